/*
 * Shows the current user's notices in a RecyclerView. onCreateView inflates and binds the layout,
 * starts a request for page 1 and then installs the adapter. When the response succeeds, its JSON
 * is parsed into NoticeBean and the feed entries are appended to the adapter. onDestroyView
 * releases the ButterKnife bindings.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class NoticeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.rl_notice)
    RecyclerView rlNotice;
    /**
     * Sent as the page query parameter; nothing in this class changes it, so only the first page
     * is requested.
     */
    private int page = 1;
    private NoticeAdapter noticeAdapter;
    private NoticeBean noticeBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.notice_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs before initView creates the adapter. This works only because the OkGo
        // callback arrives asynchronously, after onCreateView has returned.
        initData();
        initView();
        return view;
    }

    private void initView() {
        rlNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeAdapter = new NoticeAdapter(null);
        // The empty view appears whenever the list has no items, including while the first request
        // is still in flight.
        noticeAdapter.setEmptyView(View.inflate(getActivity(),R.layout.emptymessage_view,null));
        rlNotice.setAdapter(noticeAdapter);
    }

    private void initData() {
        int userId = MyMethodUtils.getUserId();
        // The user id is appended directly to the notice URL, so an id of 42 gives Urls.getNotice
        // followed by "42".
        OkGo.<String>get(Urls.getNotice + userId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Bodies that fail isSuccess are ignored, and no error callback is
                        // overridden, so failures leave the list empty.
                        if (MyMethodUtils.isSuccess(response.body())) {

                            noticeBean = GsonUtil.getGson().fromJson(response.body(), NoticeBean.class);
                            List<NoticeBean.DataBean.FeedsBean> feeds = noticeBean.getData().getFeeds();
                            // addData appends rather than replaces, so any repeated request would
                            // add duplicate rows.
                            noticeAdapter.addData(feeds);

                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind sets rlNotice back to null, so the view must not be used after this
        // point.
        unbinder.unbind();
    }
}
