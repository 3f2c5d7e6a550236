/*
 * Extends the chat fragment with a three-slot quick-reply bar. onCreateView inserts the bar layout
 * and binds its views. Each onResume posts the user id with type 1 and writes up to three returned
 * phrases into the slots. onClick sends a slot's trimmed text as a message, and for any other id
 * opens EditTalkActivity with the loaded bean as extra "bean".
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.businesscard.EditTalkActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * One-to-one chat with a bar of three quick replies above the input: a tap on a reply sends it,
 * "编辑" opens EditTalkActivity to change them. The replies are reloaded on every resume.
 */
public class EaseChatFragmentNew extends EaseChatFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and null before it. The response handler checks
     * tvTag1 for that reason.
     */
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    /**
     * Null until the first successful response. The edit branch of onClick waits on this.
     */
    private CustomerLanguageBean languageBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Inserting at childCount - 1 places the bar just before the view that was last. With
        // three children it lands at index 2, ahead of the former third child.
        view.addView(inflater.inflate(R.layout.layout_chat_quick_reply, view, false), view.getChildCount() - 1);
        // Binding runs after the bar is added, so the tag views are found inside the combined
        // hierarchy.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up phrases changed while another screen was in front.
        getLanguage();
    }

    private void getLanguage() {
        OkGo.<String>post(Urls.customerLanguage)
                .tag(this)
                .params("login_id", MyMethodUtils.getUserId())
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips the update when the response is not a success or the tag views are
                        // not bound.
                        if (MyMethodUtils.isSuccess(response.body()) && tvTag1 != null) {
                            languageBean = GsonUtil.getGson().fromJson(response.body(), CustomerLanguageBean.class);
                            List<CustomerLanguageBean.DataBean> data = languageBean.getData();
                            TextView[] tags = {tvTag1, tvTag2, tvTag3};
                            for (int i = 0; i < tags.length; i++) {
                                // Slots beyond the returned list are cleared. With two phrases,
                                // tags 1 and 2 get them and tag 3 is set to an empty string.
                                tags[i].setText(i < data.size() ? data.get(i).getLanguage() : "");
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id. Only ll_tag1 to ll_tag3 send a message, and every other
     * id reaches the edit branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tag1:
                sendTextMessage(tvTag1.getText().toString().trim());
                break;
            case R.id.ll_tag2:
                sendTextMessage(tvTag2.getText().toString().trim());
                break;
            case R.id.ll_tag3:
                sendTextMessage(tvTag3.getText().toString().trim());
                break;
            default:
                // tv_edit: only once the replies have loaded
                if (languageBean != null) {
                    Intent intent = new Intent(getActivity(), EditTalkActivity.class);
                    intent.putExtra("bean", languageBean);
                    startActivity(intent);
                }
                break;
        }
    }
}
