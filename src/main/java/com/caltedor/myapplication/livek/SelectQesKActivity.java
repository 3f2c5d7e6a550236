/*
 * Lets the user pick one quiz question for a live session and hands it back to the calling screen.
 * onCreate binds the views, reads the caller's extras, sets up the list adapter, then posts the
 * saved live id to the question-list endpoint. The response fills the shared data list and copies
 * the selected row into the question, answer, worth, times and right-answer fields. Taps on rows
 * select, delete or edit a question; both edit and add open SetQesKActivity for a result, and that
 * result reloads the list. The commit button returns the selected question's id, its stored
 * position and the copied fields with RESULT_OK.
 */
package com.caltedor.myapplication.livek;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.livek.adapter.MySelectQesListKAdapter;
import com.caltedor.myapplication.livek.bean.SelectQuesListKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择问题
 */

public class SelectQesKActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these are null before that call and after unbind.
     */
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.rv_selectques)
    RecyclerView rvSelectques;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_setquestion)
    LinearLayout llSetquestion;
    private MySelectQesListKAdapter mySelectQesListAdapter;
    /**
     * Rows from the last successful list response, and null until one arrives; the row handlers
     * index into it by adapter position, and commit checks it for null.
     */
    private List<SelectQuesListKBean.DataBean> data;
    private String quesId; //当前问题的id
    /**
     * One-based index of the selected row as text, for example row index 2 gives "3". It is also
     * saved to preferences under "selectposition", and commit returns the saved copy rather than
     * this field.
     */
    private String selectPosition; //当前选择的问题的下标
    private String liveId = "";
    /**
     * These fields hold the values last copied from a row by a load, a tap or an edit; commit
     * returns them, and edit forwards them to SetQesKActivity.
     */
    private String question = ""; //问题
    private String answer1 = ""; //答案1
    private String answer2 = "";
    private String answer3 = "";
    private String answer4 = "";
    private String worth = "";
    private String times = "";
    private String rightAnswer = "";
    private String answer_num = "";
    /**
     * Id passed in by the caller under "quesid"; after each load the row whose id text equals it
     * is marked selected. If the extra is absent this is null and matches no row.
     */
    private String quesidFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_qes_k);
        ButterKnife.bind(this);
        // This call must follow bind because it sets btnCommit's visibility. initView must run
        // before initData so that the adapter exists when the response arrives.
        getInentData();
        initView();
        initData();
    }

    private void getInentData() {
        Intent intent = getIntent();
        if (null != intent) {
            quesidFrom = intent.getStringExtra("quesid");
            // When isno is true the commit button is hidden, so this screen cannot return a
            // selection.
            boolean isNoCommit = intent.getBooleanExtra("isno", false);
            if (isNoCommit) {
                btnCommit.setVisibility(View.GONE);
            } else {
                btnCommit.setVisibility(View.VISIBLE);
            }

        }
    }

    private void initData() {
        // Falls back to the literal text "null" when no live id is saved, and that text is posted
        // as is.
        liveId = SharePrefUtil.getString(SelectQesKActivity.this, "liveid", "null");

        MyLog.e("tag", "========liveId:" + liveId + "=======");

        // The dialog is not cancelable; both callbacks dismiss it.
        showProgressDialog("正在加载...",false);
        OkGo.<String>post(Urls.selectQuesList)
                .params("live_id",liveId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("qes","=====设置问题的数据===" + response.body());
                        dialogDismiss();
                        try {
                            // Any exception in this block, including one from a null data list,
                            // ends in the parse-error toast and leaves the old rows on screen.
                            SelectQuesListKBean selectQuesListBean = new Gson().fromJson(response.body(),SelectQuesListKBean.class);
                            if (selectQuesListBean.getStatus()==200) {
                                data = selectQuesListBean.getData();
                                // worth starts from the first row here and is replaced by the
                                // selected row below, or when a row is tapped or opened for
                                // editing.
                                if (data.size()>0) {
                                    worth = data.get(0).getWorth();
                                }
                                Log.e("tag","====携带过来的id是====" + quesidFrom);
                                // Marks the row matching quesidFrom, then copies each selected row
                                // into the fields. If server flags and quesidFrom select several
                                // rows, the last one wins; if none is selected, the fields keep
                                // their earlier values.
                                for (int i = 0; i < data.size(); i++) {
                                    if ((data.get(i).getId()+"").equals(quesidFrom)) {
                                        data.get(i).setSelect(true);
                                    }
                                    if (data.get(i).isSelect()) {
                                        selectPosition = (i + 1) + "";
                                        SharePrefUtil.saveString(SelectQesKActivity.this,"selectposition",selectPosition);
                                        quesId = data.get(i).getId()+"";
                                        question = data.get(i).getQuestion();
                                        worth = data.get(i).getWorth();
                                        answer1 = data.get(i).getAnswer1();
                                        answer2 = data.get(i).getAnswer2();
                                        answer3 = data.get(i).getAnswer3();
                                        answer4 = data.get(i).getAnswer4();
                                        rightAnswer = data.get(i).getRight_answer()+"";
                                        times = data.get(i).getTimes()+"";
                                        MyLog.e("选择里边的条目==" + rightAnswer);
                                        answer_num = data.get(i).getAnswer_num()+"";
                                    }
                                }
                                // Shows the rows with their select flags; the click handler uses
                                // adapter positions as indexes into data.
                                mySelectQesListAdapter.setNewData(data);
                        } else {
                                // A status other than 200 shows the server's msg and keeps the
                                // previous rows.
                                ToastUtils.showLong(selectQuesListBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("后台返回数据gson解析错误");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    MyLog.e("tag","=======获取选择问题里列表失败=" + response.body());
                    }
                });
    }
    private void initView() {
        rvSelectques.setLayoutManager(new LinearLayoutManager(this));
        mySelectQesListAdapter = new MySelectQesListKAdapter(null);
        rvSelectques.setAdapter(mySelectQesListAdapter);
        mySelectQesListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a row clears every flag so that only one row stays selected, copies
                // that row into the fields, redraws all rows and saves the one-based position. For
                // example, tapping index 0 saves "1".
                if (view.getId() == R.id.ll_isShelect) {
                    Log.e("tag","========大方块点击了");
                    //点击的哪条，这个问题就是当前问题
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    quesId = data.get(position).getId()+"";
                    question = data.get(position).getQuestion();
                    worth = data.get(position).getWorth();
                    answer1 = data.get(position).getAnswer1();
                    answer2 = data.get(position).getAnswer2();
                    answer3 = data.get(position).getAnswer3();
                    answer4 = data.get(position).getAnswer4();
                    answer_num = data.get(position).getAnswer_num()+"";
                    rightAnswer = data.get(position).getRight_answer()+"";
                    times = data.get(position).getTimes() + "";
                    mySelectQesListAdapter.notifyDataSetChanged();
                    selectPosition = (position+1) + "";
                    SharePrefUtil.saveString(SelectQesKActivity.this,"selectposition",selectPosition);
                } else if(view.getId() == R.id.iv_delete_ques) {
                    // Deleting only asks for confirmation here; the row leaves the list only after
                    // the server accepts the delete in delQues.
                    int id = data.get(position).getId();
                    deletQues(id, position);
                } else if(view.getId() == R.id.iv_edit) {
                    //点击了编辑按钮，跳转
                    question = data.get(position).getQuestion();
                    quesId = data.get(position).getId()+"";
                    answer1 = data.get(position).getAnswer1();
                    answer2 = data.get(position).getAnswer2();
                    answer3 = data.get(position).getAnswer3();
                    answer4 = data.get(position).getAnswer4();
                    answer_num = data.get(position).getAnswer_num()+"";
                    rightAnswer = data.get(position).getRight_answer()+"";
                    times = data.get(position).getTimes() + "";
                    worth = data.get(position).getWorth();
                    //进入到编辑的页面
                    Intent intent = new Intent(SelectQesKActivity.this,SetQesKActivity.class);
                    // Passes isCreat false along with the row's id and values, whereas the add
                    // button sends no extras; any RESULT_OK reply reloads the list.
                    intent.putExtra(MyConstants.isCreat,false);
                    intent.putExtra("a1",answer1);
                    intent.putExtra("a2",answer2);
                    intent.putExtra("a3",answer3);
                    intent.putExtra("a4",answer4);
                    intent.putExtra("rightnum",rightAnswer);
                    intent.putExtra("times",times);
                    intent.putExtra("que",question);
                    intent.putExtra("worth",worth);
                    intent.putExtra("quesid",quesId);
                    startActivityForResult(intent,MyConstants.ADDQUES);
                }
            }
        });
    }

    private void deletQues(int id, final int position) {
        //判断你是否真的要删除这条问题
        AlertDialog dialog = new AlertDialog.Builder(SelectQesKActivity.this).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否删除该问题！");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Copy captured for the listener below; position is already a final parameter.
        final int finalId = id;
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delQues(finalId,position);

            }
        });
        dialog.show();
    }

    private void delQues(final int id,final int position) {
        // The dialog is not cancelable and is dismissed in both callbacks.
        showProgressDialog("正在删除...",false);
        //网络请求，删除后台数据中的问题
        OkGo.<String>post(Urls.delQues)
                .params("question_id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status")==200) {
                                MyLog.e("tag", "========" + response.body());
                                // Removes the row at the tapped position from the adapter, then
                                // rescans data for the selected row and saves its one-based
                                // position again.
                                mySelectQesListAdapter.remove(position);
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).isSelect()) {
                                        selectPosition = (i + 1) + "";
                                        SharePrefUtil.saveString(SelectQesKActivity.this,"selectposition",selectPosition);
                                    }
                                }
                            } else {
                                ToastUtils.showLong(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialogDismiss();
                        super.onError(response);
                        MyLog.e("删除联网失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置问题页面成功返回后，重新加载列表
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @OnClick({R.id.btn_commit,R.id.ll_back, R.id.ll_setquestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                //确定按钮，把选中的问题返回给上一个页面
                btnCommit.setFocusable(true);
                List<String> list = new ArrayList<>();
                // The null check covers a commit before the first load succeeds; that case ends in
                // the prompt toast.
                for (int i = 0; data != null && i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        list.add(data.get(i).getId()+"");
                    }
                }
                if (list.size()>0) {
                    Intent intent = new Intent();
                    // Only the first selected id is returned. The position comes from preferences
                    // ("" if never saved), and the other extras come from the fields last copied
                    // by a load, tap or edit.
                    intent.putExtra("quesid",list.get(0));
                    selectPosition = SharePrefUtil.getString(SelectQesKActivity.this, "selectposition","");
                    intent.putExtra("selp",selectPosition);
                    intent.putExtra("que",question);
                    intent.putExtra("a1",answer1);
                    intent.putExtra("a2",answer2);
                    intent.putExtra("a3",answer3);
                    intent.putExtra("a4",answer4);
                    intent.putExtra("answernum",answer_num);
                    MyLog.e("选择里边设置yintent的条目" + rightAnswer);
                    intent.putExtra("rightnum",rightAnswer);
                    intent.putExtra("times",times);
                    intent.putExtra("worth",worth);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtils.showLong("请先选择问题");
                }
                break;
            case R.id.ll_setquestion:
                // Opens the question screen with no extras to add a question; a RESULT_OK reply
                // reloads the list.
                startActivityForResult(new Intent(SelectQesKActivity.this,SetQesKActivity.class),MyConstants.ADDQUES);
                break;
        }
    }
}
