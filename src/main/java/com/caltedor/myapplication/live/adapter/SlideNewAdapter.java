/*
 * Binds the same data type into the same row layout as SlideAdapter, for an AdapterView, using a
 * holder cached in each row's tag. Each getView call rewrites all row content and replaces the
 * click listeners with ones bound to the current position. The item_to_top tap goes to this
 * class's ItemOnClickInterface, while the other five tap targets go to a listener typed by
 * SlideAdapter's nested interface. Both listeners must be set before the user taps a row.
 */
package com.caltedor.myapplication.live.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.ListBatBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class SlideNewAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<ListBatBean.DataBeanX.DataBean> dataList;
    ItemOnClickInterface itemOnClickInterface;
    /**
     * Typed as SlideAdapter's nested interface, so the setter below accepts that type and not the
     * ItemOnClickInterfaceitem declared in this class.
     */
    SlideAdapter.ItemOnClickInterfaceitem itemOnClickInterfaceitem;

    public SlideNewAdapter(Context mContext, List<ListBatBean.DataBeanX.DataBean> dataList) {
        context = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);//LayoutInflater.from(mContext)与inflater = (LayoutInflater)mContext.getSystemService 都可以
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHodler = null;
        // Without a recyclable row, a new one is inflated and its holder is attached as the tag; a
        // reused row yields its holder from that tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.layout_bat_item, null);
            viewHodler = new ViewHolder(convertView);

            convertView.setTag(viewHodler);

        } else {

            viewHodler = (ViewHolder) convertView.getTag();
        }

        // The listener set on itemTvToTop further down replaces this one, because a View keeps
        // only its latest click listener.
        viewHodler.itemTvToTop.setOnClickListener(this);

        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(dataList.get(position).getThumb_img())).transform(new GlideRoundTransform(MyApplication.getContext())).into(viewHodler.img_bg);
        viewHodler.tv_name.setText(dataList.get(position).getLive_name());
        viewHodler.tv_time.setText(dataList.get(position).getCreated_at());
        dataList.get(position).getApproval_status();
        // Status 2 and 1 each select an icon; any other value leaves the icon from the row's last
        // binding.
        if (dataList.get(position).getStatus() == 2) {
            viewHodler.tv_y.setImageDrawable(MyApplication.getContext().getResources().getDrawable(R.drawable.icon3_no));
        }else if(dataList.get(position).getStatus() == 1){
            viewHodler.tv_y.setImageDrawable(MyApplication.getContext().getResources().getDrawable(R.drawable.icon3_yes));
        }
        //是否通过
        if (dataList.get(position).getApproval_status() == 0) {

            viewHodler.tv_yesno.setTextColor(viewHodler.tv_yesnoColors);
            viewHodler.tv_yesno.setText(dataList.get(position).getStatusApprovalStr());
            viewHodler.tv_yesno.setVisibility(View.VISIBLE);

        } else  if (dataList.get(position).getApproval_status() == 1) {

            viewHodler.tv_yesno.setTextColor(Color.parseColor("#29BB9C"));
            viewHodler.tv_yesno.setText(dataList.get(position).getStatusApprovalStr());
            viewHodler.tv_yesno.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getApproval_status() == 2) {
            viewHodler.tv_yesno.setVisibility(View.GONE);

        }




        // The final position is captured per call, so a tap on a recycled row reports the index
        // currently shown in it.
        viewHodler.itemTvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setItemOnClickInterface must have been
                // called before this row can be tapped.
                SlideNewAdapter.this.itemOnClickInterface.onItemClick(v, position);
            }
        });
        //点击跳转
        viewHodler.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container, image, name, time and label all route to this one listener, each
                // passing itself so the receiver can tell the views apart.
                SlideNewAdapter.this.itemOnClickInterfaceitem.onItemClick(v, position);
            }
        });
        viewHodler.img_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideNewAdapter.this.itemOnClickInterfaceitem.onItemClick(v, position);
            }
        });
        viewHodler.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideNewAdapter.this.itemOnClickInterfaceitem.onItemClick(v, position);
            }
        });
        viewHodler.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideNewAdapter.this.itemOnClickInterfaceitem.onItemClick(v, position);
            }
        });
        viewHodler.tv_yesno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideNewAdapter.this.itemOnClickInterfaceitem.onItemClick(v, position);
            }
        });


        return convertView;
    }


    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;

    }

    /**
     * This setter must be called before any of the five row targets is tapped, since their
     * handlers call the field without a null check.
     */
    public void setItemOnClickInterfaceitem(SlideAdapter.ItemOnClickInterfaceitem itemOnClickInterfaceitem) {
        this.itemOnClickInterfaceitem = itemOnClickInterfaceitem;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    public interface ItemOnClickInterface {
        void onItemClick(View viewItem, int rowNum);
    }

    public interface ItemOnClickInterfaceitem {
        void onItemClick(View viewItem, int rowNum);
    }

    /**
     * Caches a row's child views and the label's initial colors, built once per inflated row and
     * reused on every later bind.
     */
    class ViewHolder {
        ImageView img_bg;
        TextView tv_name;
        LinearLayout itemTvToTop;
        TextView tv_time;
        TextView tv_yesno;
        ColorStateList tv_yesnoColors;
        ImageView tv_y;
        LinearLayout llItem;


        public ViewHolder(View view) {

            itemTvToTop = view.findViewById(R.id.item_to_top);
            img_bg = view.findViewById(R.id.img_bg);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_yesno = view.findViewById(R.id.tv_yesno);
            // The colors are read immediately after inflation, so they are the layout's defaults
            // and not a color left by an earlier bind.
            tv_yesnoColors = tv_yesno.getTextColors();
            tv_y = view.findViewById(R.id.tv_y);
            llItem = view.findViewById(R.id.ll_item);
        }
    }
}
