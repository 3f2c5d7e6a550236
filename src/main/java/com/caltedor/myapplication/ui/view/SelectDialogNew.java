/*
 * Bottom-anchored string picker built from the dialog_chat_new layout. showWidthDatas loads the
 * rows, sets a title from the type key and shows the dialog. Tapping a row hands its text, the
 * type and its index to the listener and closes the dialog. The RecyclerView keeps the height from
 * its layout whatever the number of rows.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

public class SelectDialogNew extends Dialog {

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
     * Set by showWidthDatas and passed back on row clicks; it is null until the first call.
     */
    private String type;

    public SelectDialogNew(@NonNull Context context, selectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        initView();
    }


    /**
     * Use this rather than plain show() so rows and title are set. type must be non-null, and any
     * key other than the two checked gets the status-picker title.
     */
    public void showWidthDatas(List<String> datas, String type) {
        infoAdapter.setNewData(datas);
        this.type = type;
        if (type.equals("位置")) {
            tvTitle.setText("选择公司所在城区");
        } else if (type.equals("行业")) {
            tvTitle.setText("选择公司所属行业");
        } else {
            tvTitle.setText("选择查看状态");
        }
        show();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_new, null, false);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        getWindow().setWindowAnimations(R.style.dialogStyle2);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height, with the window placed at the bottom of the
        // screen.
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
                // Reads the tapped row from the adapter's data. With no listener set, the tap does
                // nothing and the dialog stays open.
                String s = infoAdapter.getData().get(position);
                if (listener != null) {
                    listener.select(s, type, position);
                    dismiss();
                }
            }
        });
    }

    /**
     * Bound by ButterKnife to the cancel view, which closes without notifying the listener.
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
     * Each row uses the text_info layout and shows the string in tv_report.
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
