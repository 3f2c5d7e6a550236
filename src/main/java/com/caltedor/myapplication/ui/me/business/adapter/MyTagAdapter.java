/*
 * Feeds a tag flow layout from MyTagBean items. setData replaces the list and asks for a redraw.
 * Each tag is drawn as highlighted or grey according to isColor, and a tap reports its index
 * through onClickListener.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.MyTagBean;

import java.util.ArrayList;
import java.util.List;

public class MyTagAdapter extends TagFlowAdapter {
    private Context mContext;
    /**
     * The adapter owns this list. setData copies the incoming items into it, so later changes to
     * the caller's list are not seen.
     */
    private ArrayList<MyTagBean> mList = new ArrayList<>();

    public interface onClickListener {
        void onItemClick(View view, int postion);
    }

    public MyTagAdapter(Context context) {
        mContext = context;
    }

    /**
     * infos must not be null; an empty list leaves no tags.
     */
    public void setData(List<MyTagBean> infos) {
        mList.clear();
        mList.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(final int position) {
        // Each call inflates a new view; no view is reused.
        LinearLayout ll = (LinearLayout) View.inflate(mContext, R.layout.fragment_demand_item, null);
        TextView view = ll.findViewById(R.id.contents);

        view.setText(mList.get(position).getName());
        // isColor selects the blue text with tv_bg1; otherwise the text is grey with tv_bg.
        if (mList.get(position).isColor()) {
            view.setTextColor(Color.parseColor("#FF3961D5"));
            view.setBackgroundResource(R.drawable.tv_bg1);
        } else {
            view.setTextColor(Color.parseColor("#FF999999"));
            view.setBackgroundResource(R.drawable.tv_bg);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setOnclickListener must be called before any tag is tapped, otherwise this
                // throws a NullPointerException.
                onclickListener.onItemClick(v, position);
            }
        });

        return ll;
    }
    //创建对象
    public onClickListener onclickListener;

    //拿到接口,初始化
    public void setOnclickListener(onClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return fixed placeholders; tags are reached by position through
        // mList.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
