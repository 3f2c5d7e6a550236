/*
 * Binds one row for each rent entry of the building picked by selectPosition into template_layout.
 * Each holder looks up two groups of views; layoutMode 1 shows and fills the group ending in 3,
 * mode 2 the group ending in 1, and other modes fill nothing. Within a mode the rent's type
 * decides which fields are combined into each text. getItemCount and onBindViewHolder walk the
 * same path through the data, so selectPosition must index an existing building with a non-null
 * rent list.
 */
package com.caltedor.myapplication.booktemplate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;

import java.util.List;

public class TeamplateAdapterNew extends RecyclerView.Adapter<TeamplateAdapterNew.ViewHodel> {

    /**
     * Index into the building list, fixed for the adapter's life.
     */
    private int selectPosition;
    /**
     * Whole parsed response; bindings and the count read from it on every call.
     */
    private PosterDataBean buildingBean;
    private Context context;
    private int layoutMode;//布局模式
    /**
     * Reassigned on every bind rather than in the constructor.
     */
    private List<PosterDataBean.DataBean.BuildingBean> building;
    /**
     * Rent list of the selected building, refreshed together with building on each bind.
     */
    private List<PosterDataBean.DataBean.RentBean> rent;

    public TeamplateAdapterNew(int selectPosition, PosterDataBean buildingBean, Context context, int layoutMode) {
        this.selectPosition = selectPosition;
        this.buildingBean = buildingBean;
        this.context = context;
        this.layoutMode = layoutMode;
    }

    /**
     * Holds both view groups, since the layout contains them both and layoutMode picks which one
     * is used.
     */
    public class ViewHodel extends RecyclerView.ViewHolder {

        private final TextView tv_pirec3;
        private final TextView tv_pirec_t3;
        private final TextView tv_gallery3;
        private final TextView tv_gallery_z3;
        private final TextView tv_pirec1;
        private final TextView tv_pirec_t1;
        private final TextView tv_gallery1;
        private final TextView tv_gallery_z1;
        private final LinearLayout lv_gosn1;
        private final LinearLayout lv_gosn3;

        public ViewHodel(View view) {
            super(view);
            tv_pirec3 = view.findViewById(R.id.tv_pirec3);
            tv_pirec_t3 = view.findViewById(R.id.tv_pirec_t3);
            tv_gallery3 = view.findViewById(R.id.tv_gallery3);
            tv_gallery_z3 = view.findViewById(R.id.tv_gallery_z3);
            tv_pirec1 = view.findViewById(R.id.tv_pirec1);
            tv_pirec_t1 = view.findViewById(R.id.tv_pirec_t1);
            tv_gallery1 = view.findViewById(R.id.tv_gallery1);
            tv_gallery_z1 = view.findViewById(R.id.tv_gallery_z1);

            lv_gosn1 = view.findViewById(R.id.lv_gosn1);
            lv_gosn3 = view.findViewById(R.id.lv_gosn3);
        }
    }

    @Override
    public ViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the RecyclerView supplies default layout params to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.template_layout,null);

        return new ViewHodel(view);
    }

    @Override
    public void onBindViewHolder(ViewHodel holder, int position) {
        // Reads from buildingBean each time, so changes to the bean appear on the next bind.
        building = buildingBean.getData().getBuilding();
        rent = building.get(selectPosition).getRent();
        int type = rent.get(position).getType();
        if(layoutMode==1){
            // Groups are only made visible and never hidden; since layoutMode is fixed for the
            // adapter, each holder shows just one group.
            holder.lv_gosn3.setVisibility(View.VISIBLE);
            // Type 3 shows the floor in place of the area and clears the gallery field.
            // Types 1 and 4 share one format, and other types set nothing.
            if(type==3){
                holder.tv_pirec3.setText(rent.get(position).getFloor());
                holder.tv_gallery3.setText("");
                // Combines getRent with getRents; getArea and getAreas are combined the same way
                // in the other types.
                holder.tv_pirec_t3.setText(rent.get(position).getRent()+rent.get(position).getRents());
                holder.tv_gallery_z3.setText(rent.get(position).getDec_status());
            }
            else if(type==2){
                // Type 2 shows area with floor_num alone in the gallery field.
                holder.tv_pirec3.setText(rent.get(position).getArea()+rent.get(position).getAreas());
                holder.tv_gallery3.setText(rent.get(position).getFloor_num());
                holder.tv_gallery3.setText(rent.get(position).getFloor_num());
                holder.tv_pirec_t3.setText(rent.get(position).getRent()+rent.get(position).getRents());
                holder.tv_gallery_z3.setText(rent.get(position).getDec_status());
            }
            else if (type==1 || type == 4){
                holder.tv_pirec3.setText(rent.get(position).getArea()+rent.get(position).getAreas());
                // Types 1 and 4 combine four floor values into the gallery field.
                holder.tv_gallery3.setText(rent.get(position).getFloor_num()+rent.get(position).getFloor_nums()+rent.get(position).getFloor()+rent.get(position).getFloors());
                holder.tv_pirec_t3.setText(rent.get(position).getRent()+rent.get(position).getRents());
                holder.tv_gallery_z3.setText(rent.get(position).getDec_status());
            }
        }
        else if(layoutMode == 2){
            // Mode 2 repeats the mode 1 type rules on the views ending in 1.
            holder.lv_gosn1.setVisibility(View.VISIBLE);
            if(type==3){
                holder.tv_pirec1.setText(rent.get(position).getFloor());
                holder.tv_gallery1.setText("");
                holder.tv_pirec_t1.setText(rent.get(position).getRent()+rent.get(position).getRents());
                holder.tv_gallery_z1.setText(rent.get(position).getDec_status());
            }
            else if(type==2){
                holder.tv_pirec1.setText(rent.get(position).getArea()+rent.get(position).getAreas());
                holder.tv_gallery1.setText(rent.get(position).getFloor_num());
                holder.tv_gallery1.setText(rent.get(position).getFloor_num());
                holder.tv_pirec_t1.setText(rent.get(position).getRent()+rent.get(position).getRents());
                holder.tv_gallery_z1.setText(rent.get(position).getDec_status());
            }
            else if(type==1||type == 4){
                holder.tv_pirec1.setText(rent.get(position).getArea()+rent.get(position).getAreas());
                holder.tv_gallery1.setText(rent.get(position).getFloor_num()+rent.get(position).getFloor_nums()+rent.get(position).getFloor()+rent.get(position).getFloors());
                holder.tv_pirec_t1.setText(rent.get(position).getRent()+rent.get(position).getRents());
                holder.tv_gallery_z1.setText(rent.get(position).getDec_status());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Walks the same path as onBindViewHolder, so the count always matches the rent list that
        // binding reads.
        return buildingBean.getData().getBuilding().get(selectPosition).getRent().size();
    }
}
