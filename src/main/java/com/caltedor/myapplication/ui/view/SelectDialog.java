/*
 * Bottom-anchored list picker for strings. showWidthDatas loads the rows into a RecyclerView,
 * picks a title from the type key and shows the dialog. Tapping a row hands its text, the type and
 * its index to the listener, then closes the dialog. Views are bound with ButterKnife in the
 * constructor, so showWidthDatas can be called any time after construction.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

public class SelectDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private Context context;
    private selectListener listener;
    private InfoAdapter infoAdapter;
    /**
     * Kept from the last showWidthDatas call so the row click can pass it back; it is null before
     * the first call.
     */
    private String type;

    public SelectDialog(@NonNull Context context, selectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        initView();
    }


    /**
     * Use this instead of plain show() so rows and title are set first. type must be non-null
     * because equals is called on it.
     */
    public void showWidthDatas(List<String> datas, String type) {
        infoAdapter.setNewData(datas);
        // Lists longer than five rows get a fixed height of 900 pixels. For example, six rows give
        // 900, while five rows keep the layout's height. Nothing restores the height, so a later
        // shorter list keeps the 900.
        if (datas.size() > 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
            params.height = 900;
            recyclerview.setLayoutParams(params);
        }
        this.type = type;
        // The title comes from the type key, and any key not listed falls back to the
        // person-picker title.
        if (type.equals("位置")) {
            tvTitle.setText("选择公司所在城区");
        } else if (type.equals("行业")) {
            tvTitle.setText("选择公司所属行业");
        } else if (type.equals("状态")) {
            tvTitle.setText("选择查看状态");
        } else if (type.equals("电话")) {
            tvTitle.setText("选择查看的电话");
        } else {
            tvTitle.setText("选择人员");
        }
        show();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat, null, false);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        getWindow().setWindowAnimations(R.style.dialogStyle2);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and is
        // as tall as its content, anchored at the bottom.
        attributes.width = -1;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.BOTTOM);


        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        infoAdapter = new InfoAdapter();
        recyclerview.setAdapter(infoAdapter);


        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row text is read from the adapter's current data at the tapped position.
                // Without a listener the tap is ignored and the dialog stays open.
                String s = infoAdapter.getData().get(position);
                if (listener != null) {
                    listener.select(s, type, position);
                    dismiss();
                }
            }
        });
    }

    /**
     * Bound by ButterKnife to the cancel view, which closes without calling the listener.
     */
    @OnClick(R.id.tv_cancle)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancle) {
            dismiss();
        }
    }

    public interface selectListener {
        void select(String s, String type, int position);
    }

    /**
     * Binds each string to tv_report inside the text_info row layout.
     */
    public class InfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public InfoAdapter() {
            super(R.layout.text_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_report, item);
        }
    }

}
