/*
 * Lets the user write a follow-up note for a customer and optionally change that customer's
 * status, then submits both to the server. The launching Intent supplies the customer id, current
 * status code, name and title, which initView shows. select, called back by FactorySelectDialog,
 * rewrites the status field from the chosen label. commit sends the note with whatever status is
 * current at that moment and, on success, posts that status code on EventBus before closing.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.view.FactorySelectDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommitFollowInfoOrChangeStatusActivity extends BaseActivity implements FactorySelectDialog.selectListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private int userId;
    /**
     * Customer id from the "id" extra; 0 if the extra is missing.
     */
    private int id;
    /**
     * Status code shared by the display, the dialog and the request. Codes 1, 4 and 5 match the
     * three labels in strs; any other value is sent unchanged unless the user picks a label.
     */
    private int status;
    private String name;
    private String title;
    private FactorySelectDialog factorySelectDialog;
    /**
     * Labels offered in the status dialog. select maps them back to 1, 5 and 4 in that order, so
     * the array order differs from the numeric order of the codes.
     */
    private String[] strs = {"跟进中", "成交", "流失"};
    private List<String> statusList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.green1);
        setContentView(R.layout.activity_addnote_or_changestatus);
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        statusList.addAll(Arrays.asList(strs));
        initView();
    }

    private void initView() {
        factorySelectDialog = new FactorySelectDialog(this,this);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        status = intent.getIntExtra("status", 0);
        name = intent.getStringExtra("name");
        title = intent.getStringExtra("title");
        tvTitle.setText(title);
        tv_name.setText(name);
        // Codes other than 1, 4 and 5 leave the status text as the layout set it.
        switch (status) {
            case 1:
                tvStatus.setText("跟进中");
                break;
            case 4:
                tvStatus.setText("流失");
                break;
            case 5:
                tvStatus.setText("成交");
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_commit,R.id.tv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                String note = edtNote.getText().toString();
                // An empty note blocks submission; text made only of spaces is not trimmed and
                // passes.
                if (note.isEmpty()){
                    ToastUtils.showShort("请填写跟进内容");
                    return;
                }
                commit(note);
                break;
            case R.id.tv_status:
                // Opens the picker with the three labels; the chosen one comes back through
                // select.
                factorySelectDialog.showWidthDatas(statusList,"客戶");
                break;
        }
    }

    public void commit(String note) {
        showProgressDialog("正在提交...",true);
        // All values are sent as strings. status is the possibly updated field, so picking a label
        // before committing changes what is sent.
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id",userId+"");
        map.put("client_id",id+"");
        map.put("content",note);
        map.put("status",status+"");
        requestPost(Urls.clienttrackupdate, map,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                if (MyMethodUtils.isSuccess(response.body())){
                    ToastUtils.showShort("修改成功");
                    // Boxes the status so EventBus subscribers registered for Integer receive the
                    // new code, for example 4 after the user chooses "流失".
                    EventBus.getDefault().post(new Integer(status));
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
            }
        });
    }

    @Override
    public void select(String s, String type) {
        // Matches on label text, so these case strings must stay identical to strs. An unknown
        // label leaves status unchanged but still replaces the shown text.
        switch (s) {
            case "跟进中":
                status = 1;
                break;
            case "流失":
                status = 4;
                break;
            case "成交":
                status = 5;
                break;
        }
        tvStatus.setText(s);
    }
}
