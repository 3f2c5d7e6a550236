/*
 * Lists mixed search results for buildings, landmarks and districts, each with a thumbnail and two
 * text lines. addData swaps in a copy of the results, stores the key, and redraws the list. The
 * param value of each result decides what the two lines show. Clicks are reported with the row
 * position read from the view tag written during binding.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MainSearchBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapterNew extends RecyclerView.Adapter<SearchResultAdapterNew.MyHolder> {
    private List<MainSearchBean.DataBean> beans = new ArrayList<>();
    private onItemClickListener listener;
    private String key;

    public void addData(List<MainSearchBean.DataBean> beans, String key) {
        this.beans.clear();
        // The results are copied into the adapter's own list, so the caller can reuse or clear
        // theirs afterwards.
        this.beans.addAll(beans);
        this.key = key;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tag holds the position from the latest bind, which is correct for
                    // recycled views.
                    listener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MainSearchBean.DataBean buildingsBean = beans.get(position);
        holder.itemView.setTag(position);
        String thumb_img = buildingsBean.getThumb_img();
        // A null thumbnail falls back to a local drawable; any other value goes through
        // MyMethodUtils.getImageUrl and is loaded by Glide with the application context, not tied
        // to an Activity lifecycle.
        if (thumb_img != null) {
            Glide.with(MyApplication.getContext())
                    .load(MyMethodUtils.getImageUrl(thumb_img))
                    .into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.icon_map_qnmd);
        }
        // getParam must be non-null. A building shows its name over "district·landmark". A
        // landmark shows "district·landmark" over getNum() with a count suffix. A district shows
        // its name over that count. A param outside these three leaves both lines as a recycled
        // holder last had them.
        if (buildingsBean.getParam().equals("buildings")) {
            holder.tv_name.setText(buildingsBean.getName());
            holder.tv_address.setText(buildingsBean.getDistrict_name() + "·" + buildingsBean.getLandmark_name());
        } else if (buildingsBean.getParam().equals("landmark")) {
            holder.tv_name.setText(buildingsBean.getDistrict_name() + "·" + buildingsBean.getLandmark_name());

            holder.tv_address.setText(buildingsBean.getNum() + "个项目");
        } else if (buildingsBean.getParam().equals("district")) {
            holder.tv_name.setText(buildingsBean.getDistrict_name());
            holder.tv_address.setText(buildingsBean.getNum() + "个项目");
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
        void onItemClick(View v, int position);
    }
}
