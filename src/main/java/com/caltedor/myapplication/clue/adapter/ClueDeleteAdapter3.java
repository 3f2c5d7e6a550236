/*
 * Shows clue rows, each with a creation time, a title joined from demand type, area and budget,
 * and the item's landmark names as tags wrapped to the screen width. convert fills the title,
 * copies the landmark names into the shared list buffer and calls initAutoLL. initAutoLL appends
 * row LinearLayouts to ll_parent and clears the buffer when it finishes.
 */
package com.caltedor.myapplication.clue.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.bean.ClueDetailBean;
import com.caltedor.myapplication.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class ClueDeleteAdapter3 extends BaseQuickAdapter<ClueDetailBean.DataBeanX.DataBean, BaseViewHolder> {
    private List<String> position_landmark_name;
    /**
     * Scratch buffer for one bind's tags. convert fills it and initAutoLL clears it at the end, so
     * tags from earlier rows never carry over.
     */
    private List<String> list = new ArrayList<>();
    /**
     * convert sets this to the current row's container before initAutoLL runs.
     */
    private LinearLayout llParent;
    private Activity activity;


    public ClueDeleteAdapter3(Activity activity, @Nullable List<ClueDetailBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_clue_item3, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClueDetailBean.DataBeanX.DataBean item) {
        TextView tvName = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        llParent = helper.getView(R.id.ll_parent);
        time.setText(item.getCreated_time());


        // Each bind appends tag rows to ll_parent without removing old ones. Keeping the holder
        // out of recycling stops it being reused for another item with stale tags still in place.
        helper.setIsRecyclable(false);
        // The title joins the non-empty parts of type, area and budget with "/", in that order.
        // For example, type "Office", an empty area and budget "5000" give "Office/5000". If all
        // three are empty, the title text is left unchanged.
        if (!TextUtils.isEmpty(item.getDemand_type_name())) {
            tvName.setText(item.getDemand_type_name());
            if (!TextUtils.isEmpty(item.getDemand_area())) {
                tvName.setText(item.getDemand_type_name() + "/" + item.getDemand_area());
                if (!TextUtils.isEmpty(item.getBudget())) {
                    tvName.setText(item.getDemand_type_name() + "/" + item.getDemand_area() + "/" + item.getBudget());
                }
            } else {
                if (!TextUtils.isEmpty(item.getBudget())) {
                    tvName.setText(item.getDemand_type_name() + "/" + item.getBudget());
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getDemand_area())) {
                tvName.setText(item.getDemand_area());
                if (!TextUtils.isEmpty(item.getBudget())) {
                    tvName.setText(item.getDemand_area() + "/" + item.getBudget());
                }
            } else {
                if (!TextUtils.isEmpty(item.getBudget())) {
                    tvName.setText(item.getBudget());
                }
            }
        }
        helper.addOnClickListener(R.id.item);
        position_landmark_name = item.getPosition_landmark_name();
        // addAll throws NullPointerException on null, so the bean must supply a list, which may be
        // empty.
        list.addAll(position_landmark_name);
        initAutoLL(list);
    }

    /**
     * Wraps tags into horizontal rows inside ll_parent. w holds the width still free in the
     * current row; newRow set to 1 means the current row must be flushed before the next tag.
     */
    private void initAutoLL(List<String> list) {
        int newRow = 0;
        // Every row is limited to the screen width minus 30 dp.
        float maxWidth = getScreenWidth() - dipToPx(30);//预留的总宽度
        float w = maxWidth;
        LinearLayout linearLayout0 = new LinearLayout(MyApplication.getContext());
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params0.setMargins(0, (int) dipToPx(10), 0, 0);
        linearLayout0.setLayoutParams(params0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) dipToPx(8), 0, 0, 0);
        for (int i = 0; i < list.size(); i++) {
            MyLog.e("测试数据为啥不成功" + i + "||||" + list.size());
            if (newRow != 0) {  //进入第二行
                llParent.addView(linearLayout0);
                LinearLayout linearLayout1 = new LinearLayout(MyApplication.getContext());
                linearLayout0 = linearLayout1;
                linearLayout0.setLayoutParams(params0);
                newRow = 0;
            }

            // A fresh TextView is inflated on every pass, including the repeated pass for a tag
            // pushed to the next row.
            TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.fragment_demand_item3, null);
            tv.setText(list.get(i));

            // measure(0, 0) passes an unspecified spec, so the measured width is the text's
            // natural width.
            tv.measure(0, 0);
            // A tag wider than a whole row gets a row to itself, and newRow = 1 forces the next tag
            // onto a new row.
            if (maxWidth < tv.getMeasuredWidth()) {  //文字长度大于一行最长长度，添加一行
                if (linearLayout0.getChildCount() > 0) {
                    llParent.addView(linearLayout0);
                    LinearLayout linearLayout1 = new LinearLayout(MyApplication.getContext());
                    linearLayout0 = linearLayout1;
                    linearLayout0.setLayoutParams(params0);
                }
                linearLayout0.addView(tv);
                w = maxWidth;
                newRow = 1;
            } else {
                if (w < tv.getMeasuredWidth()) {  //判断这个子控件是让控件另起一行继续绘制  子控件总宽度大于父容器总宽度，换行
                    w = maxWidth;//预留的总宽度恢复
                    // Decrementing i repeats this tag on the next pass, where newRow flushes the
                    // full row first. For example, with maxWidth 300 px and 8 px gaps, tags of
                    // 120, 120 and 80 leave w at 172 and then 44. Since 80 is more than 44, the
                    // third tag opens a second row and w becomes 212.
                    i = i - 1; //返回上一步
                    newRow = 1;
                } else {//否则子控件直接绘制到这一行
                    w = w - tv.getMeasuredWidth() - dipToPx(8);//减去子孩子的宽度
                    if (linearLayout0.getChildCount() == 0) {
                        linearLayout0.addView(tv);
                    } else {
                        tv.setLayoutParams(params);
                        linearLayout0.addView(tv);
                    }
                }
            }
        }
        // The last row is still open after the loop and is appended here. With no tags, this adds
        // one empty row that has only its top margin.
        llParent.removeView(linearLayout0);
        llParent.addView(linearLayout0);
        list.clear();
    }

    /**
     * Converts dp to pixels using the display density; at density 2, 30 dp gives 60 px.
     */
    private float dipToPx(int n) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, MyApplication.getContext().getResources().getDisplayMetrics());
    }

    private float getScreenWidth() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
