/*
 * Feeds an endlessly scrolling list of entries. getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder maps each position back into the list with position % size, so the entries
 * repeat in order. Each row shows the entry's content text and head image.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.HOmeDataBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter<HomeDataAdapter.Vholder> {

    /**
     * Taken from the list at construction and stays 0 for an empty list.
     */
    private int size=0;
    private List<HOmeDataBean.DataBean.DynamicBean> dynamic=new ArrayList<>();

    public HomeDataAdapter(  List<HOmeDataBean.DataBean.DynamicBean> dynamic) {
        this.dynamic=dynamic;
        size=dynamic.size();
    }

    @Override
    public Vholder onCreateViewHolder(ViewGroup parent, int viewType) {
     // Inflated with a null parent, so layout params on the root of ani_item are not applied.
     View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ani_item,null,false);

        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(Vholder holder, int position) {
        // Guards against modulo by zero when the list was empty; the row is then left unfilled.
        // With 3 entries, position 7 shows entry 7 % 3 = 1.
        if(size!=0){
            // The "" prefix turns a null content into the text "null".
            holder.textView.setText(""+dynamic.get(position%size).getContent());

            MyMethodUtils.loadImage(""+dynamic.get(position%size).getHead_img(),holder.iv_head);
        }

    }

    @Override
    public int getItemCount() {
        return (Integer) Integer.MAX_VALUE;
    }
    public class Vholder extends  RecyclerView.ViewHolder {
          private TextView textView;
        private CircleImageView iv_head;

        public Vholder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_anime);
            iv_head = itemView.findViewById(R.id.iv_head);
        }
    }
}
