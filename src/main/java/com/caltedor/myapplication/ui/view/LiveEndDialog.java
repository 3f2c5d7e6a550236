/*
 * Feedback dialog with seven checkable options and a free-text box. Tapping an option row toggles
 * its image's selected state and adds the row's label to list or removes it. Commit requires at
 * least one option or some text, builds the payload "options|text" and posts it with the user id
 * and the stored live id through OkGo. A reply with status 200 shows thanks and finishes the host
 * Activity. rl_close only dismisses the dialog.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveEndDialog extends Dialog {


    @BindView(R.id.img_question1)
    ImageView imgQuestion1;
    @BindView(R.id.ll_question1)
    LinearLayout llQuestion1;
    @BindView(R.id.img_question2)
    ImageView imgQuestion2;
    @BindView(R.id.ll_question2)
    LinearLayout llQuestion2;
    @BindView(R.id.img_question3)
    ImageView imgQuestion3;
    @BindView(R.id.ll_question3)
    LinearLayout llQuestion3;
    @BindView(R.id.img_question4)
    ImageView imgQuestion4;
    @BindView(R.id.ll_question4)
    LinearLayout llQuestion4;
    @BindView(R.id.img_question5)
    ImageView imgQuestion5;
    @BindView(R.id.ll_question5)
    LinearLayout llQuestion5;
    @BindView(R.id.img_question6)
    ImageView imgQuestion6;
    @BindView(R.id.ll_question6)
    LinearLayout llQuestion6;
    @BindView(R.id.img_question7)
    ImageView imgQuestion7;
    @BindView(R.id.ll_question7)
    LinearLayout llQuestion7;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    /**
     * Holds the checked options in tap order, each stored as its label text plus a trailing comma.
     */
    private List<String> list = new ArrayList<>();
    private String finalContent;
    /**
     * Used for the shared-preference read and for finishing the host once the server accepts the
     * feedback.
     */
    private Context context;

    public LiveEndDialog(@NonNull Context context) {
        super(context);
        // init binds the views before context is stored; context is only read later, on commit.
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_liveend, null, false);
        // Binding to the inflated view fills the fields before that view becomes the content.
        ButterKnife.bind(this, view);
        setContentView(view);
        // Clears the window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(null);
        getWindow().setWindowAnimations(R.style.signDialog);
    }


    @OnClick({R.id.ll_question1, R.id.ll_question2, R.id.rl_close, R.id.ll_question3, R.id.ll_question4, R.id.ll_question5, R.id.ll_question6, R.id.ll_question7, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_question1:
                setSelect(imgQuestion1, tv1);
                break;
            case R.id.ll_question2:
                setSelect(imgQuestion2, tv2);
                break;
            case R.id.ll_question3:
                setSelect(imgQuestion3, tv3);
                break;
            case R.id.ll_question4:
                setSelect(imgQuestion4, tv4);
                break;
            case R.id.ll_question5:
                setSelect(imgQuestion5, tv5);
                break;
            case R.id.ll_question6:
                setSelect(imgQuestion6, tv6);
                break;
            case R.id.ll_question7:
                setSelect(imgQuestion7, tv7);
                break;
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.bt_commit:
                String content = "";
                // Commit needs at least one checked option or some text; otherwise a toast is
                // shown and nothing is sent.
                if (list.size() == 0 && TextUtils.isEmpty(edtQuestion.getText().toString())) {
                    ToastUtils.showShort("请至少勾选一项或者填写宝贵意见");
                    return;
                }
                // Selected options joined by commas, then "|" and the free text
                if (list.size() == 0) {
                    finalContent = "|" + edtQuestion.getText().toString();
                } else {
                    for (String s : list) {
                        content += s;
                    }
                    // Joining the options leaves a trailing comma, which is cut here. Options "A,"
                    // and "B," give "A,B,", then "A,B", and with text "ok" the payload is
                    // "A,B|ok". The list is non-empty on this branch, so the cut is always in
                    // range.
                    String substring = content.substring(0, content.length() - 1);
                    Log.e("content", substring);
                    finalContent = substring + "|" + edtQuestion.getText().toString();
                }
                Log.e("live_id", SharePrefUtil.getString(context, "liveid", ""));
                // Sends the user id, the live id stored under "liveid" (empty if it is absent) and
                // the payload.
                OkGo.<String>post(Urls.commitQuestion)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("live_id", SharePrefUtil.getString(context,"liveid",""))
                        .params("content", finalContent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only status 200 shows thanks and finishes the context, which must be
                            // an Activity for the cast. Other statuses, or a body that is not
                            // JSON, leave the dialog open.
                            if (jsonObject.optInt("status") == 200) {
                                ToastUtils.showShort("感谢您的反馈");

                                ((Activity) context).finish();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
                break;
        }
    }

    /**
     * Toggles on the image's selected state, so a second tap on a row removes the entry that the
     * first tap added.
     */
    public void setSelect(ImageView imageView, TextView tv) {
        if (imageView.isSelected()) {
            list.remove(tv.getText().toString() + ",");
            imageView.setSelected(false);
        } else {
            imageView.setSelected(true);
            list.add(tv.getText().toString() + ",");
        }
    }
}
