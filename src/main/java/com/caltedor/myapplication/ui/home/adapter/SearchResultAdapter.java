/*
 * Lists building search results and colors the search key inside each name. addData replaces the
 * adapter's copy of the results and the key together, then redraws the list. The click listener is
 * set once per inflated row. It reports the row through the view tag that onBindViewHolder writes.
 * Results of type "1" get the position icon, and all others get the building icon.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyHolder>{
    /**
     * Filled by copying in addData, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean> beans = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * Must be non-null once rows exist, since binding calls name.contains(key).
     */
    private String key;

    public void addData(List<MakeBuilSearchBean.DataBean.BuildingsBean> beans, String key) {
        this.beans.clear();
        this.beans.addAll(beans);
        this.key = key;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_new, parent, false);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tag holds the position from the latest bind, so a recycled view reports
                    // the row it currently shows.
                    listener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = beans.get(position);
        // Has to be written on every bind for the click listener to read the right index.
        holder.itemView.setTag(position);
        if ("1".equals(buildingsBean.getType())) {
            holder.img.setImageResource(R.drawable.page_position);
        } else {
            holder.img.setImageResource(R.drawable.page_build_search);
        }

        String name = buildingsBean.getName();
        // Only the first occurrence is colored: for the name "Tower Plaza" and the key "Plaza",
        // indexOf gives 6 and the span covers 6 to 11.
        if (name.contains(key)) {
            int index = buildingsBean.getName().indexOf(key);
            SpannableString spannableString = new SpannableString(buildingsBean.getName());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1e90ff"));
            spannableString.setSpan(foregroundColorSpan, index, index + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tv_name.setText(spannableString);
        }else{
            holder.tv_name.setText(buildingsBean.getName());
        }
        // The address line is hidden only when district and landmark are both empty; if just one
        // is empty the text still shows the hyphen, as in "-Central Station".
        if (TextUtils.isEmpty(buildingsBean.getDistrict_name())&&TextUtils.isEmpty(buildingsBean.getLandmark_name())) {
            holder.tv_address.setVisibility(View.GONE);
            holder.tv_name.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            holder.tv_name.setGravity(Gravity.BOTTOM);
            holder.tv_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText(buildingsBean.getDistrict_name() + "-" + buildingsBean.getLandmark_name());
        }

    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv_name;
        TextView tv_address;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_type);
            tv_name = itemView.findViewById(R.id.tv_street);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }



    public interface onItemClickListener {
        /**
         * Receives the clicked row view and its adapter position as stored in the tag.
         */
        void onItemClick(View v, int position);
    }
}
