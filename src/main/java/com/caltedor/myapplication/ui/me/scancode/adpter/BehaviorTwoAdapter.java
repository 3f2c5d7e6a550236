/*
 * Fills one listing card inside a behaviour record. It sets a caption, loads the first image with
 * Glide, and lays out floor, orientation, decoration, area and price lines according to
 * item.getRent().getType(). That type is compared with MyConstants.RENTTYPE, OFFICETYPE, WORKTYPE
 * and SALETYPE, and each branch sets the text and visibility of tv_bd_loft, tv_bd_buildingnum,
 * tv_decorationstatus, tv_bd_area and ll_renttop. A type matching none of them leaves those views
 * as the recycled card last had them. Suffix fields such as getFloors(), getAreas() and getRents()
 * are appended to, or shown beside, their base values.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.BehaviorBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.util.List;

public class BehaviorTwoAdapter extends BaseQuickAdapter<BehaviorBean.DataBeanX.RecordBean.DataBean, BaseViewHolder> {

    public BehaviorTwoAdapter(@Nullable List<BehaviorBean.DataBeanX.RecordBean.DataBean> data) {
        super(R.layout.layout_behavior_item_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BehaviorBean.DataBeanX.RecordBean.DataBean item) {
        ImageView ivTOp = helper.getView(R.id.img_pin);
        TextView mRenttoptop = helper.getView(R.id.tv_bd_area);
        TextView mRenttople=helper.getView(R.id.tv_bd_buildingnum);
        TextView mRenttopCen = helper.getView(R.id.tv_bd_price);
        TextView mRenttopRight = helper.getView(R.id.tv_bd_price_unit);
        TextView topOfficeDetail = helper.getView(R.id.tv_decorationstatus);
        TextView contentTop= helper.getView(R.id.tv_name);
        contentTop.setText(item.getString());
       // getRent() is read without a null check, so every listing needs a rent object. Its type
       // chooses the branch below.
       final int houseType = item.getRent().getType();

        final BehaviorBean.DataBeanX.RecordBean.DataBean.RentBean rentBean = item.getRent();
        final String oriented=rentBean.getOriented();
        // When the image list is null or empty nothing is loaded, so img_pin keeps whatever image
        // the recycled card showed before.
        if(item.getRent().getImage()!=null && !item.getRent().getImage().isEmpty()){
            // Only the first image is used. Its value passes through MyMethodUtils.getImageUrl
            // before Glide loads it into img_pin.
            Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getRent().getImage().get(0).getImage())).into(ivTOp);
        }
        // In the rent branch, tv_bd_loft is hidden first and shown again below only when a floor
        // value exists, so each bind sets it afresh.
        if (houseType == MyConstants.RENTTYPE) {
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            String  floorNum = rentBean.getFloor_num();
            // tv_bd_buildingnum shows floor_num followed by floor_nums when the latter is
            // non-empty; for example, "12" and "F" give "12F". With no floor_num the view is
            // hidden.
            if(!TextUtils.isEmpty(floorNum)){
                mRenttople.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentBean.getFloor_nums())){
                    helper.setText(R.id.tv_bd_buildingnum,floorNum+rentBean.getFloor_nums());
                }else{
                    helper.setText(R.id.tv_bd_buildingnum,floorNum);
                }
            }else {
                mRenttople.setVisibility(View.GONE);
            }


            String floor = rentBean.getFloor();
            TextView tvBdLoft=helper.getView(R.id.tv_bd_loft);
            // tv_bd_loft joins floor and floors, then adds "·" and the orientation only when
            // floors is present too. For example, floor "3", floors "/10" and oriented "S" give
            // "3/10·S". With floors empty, only floor shows and the orientation is dropped.
            if(!TextUtils.isEmpty(floor)){

                tvBdLoft.setVisibility(View.VISIBLE);
                String floors=rentBean.getFloors();
                if(!TextUtils.isEmpty(floors)){
                    if(!TextUtils.isEmpty(oriented)){
                        helper.setText(R.id.tv_bd_loft, floor +rentBean.getFloors()+"·"+oriented);
                    }else{
                        helper.setText(R.id.tv_bd_loft, floor +rentBean.getFloors());
                    }
                }else{
                    helper.setText(R.id.tv_bd_loft,floor);
                }

            }else {
                tvBdLoft.setVisibility(View.GONE);
            }

            // Decoration status is shown only when non-empty, and the same rule holds in every
            // branch.
            if(!TextUtils.isEmpty(rentBean.getDec_status())){
                helper.setText(R.id.tv_decorationstatus, rentBean.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }


            String area=rentBean.getArea();
            // The area line is area plus areas when both are non-empty; for example, "120" and
            // "m²" give "120m²". With area empty the view is hidden whatever areas holds.
            if(!TextUtils.isEmpty(area)){
                String areas=rentBean.getAreas();
                if(!TextUtils.isEmpty(areas)){
                    if(!TextUtils.isEmpty(rentBean.getAreas())){
                        helper.setText(R.id.tv_bd_area,area+rentBean.getAreas());
                    }else{
                        helper.setText(R.id.tv_bd_area,area);
                    }
                }else{
                    helper.setText(R.id.tv_bd_area,area);
                }

                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }

            String rent=rentBean.getRent();
            // ll_renttop holds the price and its unit and is hidden when rent is empty. Otherwise
            // rent "80" and rents "/month" show as "80" and "/month" in separate views, and the
            // unit is not checked for emptiness.
            if(!TextUtils.isEmpty(rent)){

                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent );
                helper.setText(R.id.tv_bd_price_unit, rentBean.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }

        }else if(houseType== MyConstants.OFFICETYPE){
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            mRenttople.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(oriented)){
                helper.setText(R.id.tv_bd_buildingnum, rentBean.getFloor_num()+"·"+oriented);
            }else {
                helper.setText(R.id.tv_bd_buildingnum, rentBean.getFloor_num());
            }


            if(!TextUtils.isEmpty(rentBean.getDec_status())){
                helper.setText(R.id.tv_decorationstatus, rentBean.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }


            // Area and price follow the same rules as in the rent branch.
            String area=rentBean.getArea();
            if(!TextUtils.isEmpty(area)){
                String areas=rentBean.getAreas();
                if(!TextUtils.isEmpty(areas)){
                    if(!TextUtils.isEmpty(rentBean.getAreas())){
                        helper.setText(R.id.tv_bd_area,area+rentBean.getAreas());
                    }else{
                        helper.setText(R.id.tv_bd_area,area);
                    }
                }else{
                    helper.setText(R.id.tv_bd_area,area);
                }

                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }

            String rent=rentBean.getRent();
            if(!TextUtils.isEmpty(rent)){

                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent );
                helper.setText(R.id.tv_bd_price_unit, rentBean.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }

        }else if(houseType== MyConstants.WORKTYPE){
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);

            String  floorNum = rentBean.getFloor_num();
            mRenttople.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bd_buildingnum, rentBean.getFloor());
            if(!TextUtils.isEmpty(rentBean.getDec_status())){
                helper.setText(R.id.tv_decorationstatus, rentBean.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_bd_area, rentBean.getFloor_num());
            String rent=rentBean.getRent();
            if(!TextUtils.isEmpty(rent)){
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent );
                helper.setText(R.id.tv_bd_price_unit, rentBean.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }
        }else if(houseType== MyConstants.SALETYPE){

            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);

            String floorNum = rentBean.getFloor_num();
            if(!TextUtils.isEmpty(floorNum)){
                mRenttople.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentBean.getFloor_nums())){
                    helper.setText(R.id.tv_bd_buildingnum, floorNum+rentBean.getFloor_nums());
                }else{
                    helper.setText(R.id.tv_bd_buildingnum, floorNum);
                }
            }else {
                mRenttople.setVisibility(View.GONE);
            }

            String floor = rentBean.getFloor();
            TextView tvBdLoft=helper.getView(R.id.tv_bd_loft);
            if(!TextUtils.isEmpty(floor)){
                tvBdLoft.setVisibility(View.VISIBLE);
                String floors=rentBean.getFloors();
                if(!TextUtils.isEmpty(floors)){
                    if(!TextUtils.isEmpty(floors)){
                        if(!TextUtils.isEmpty(oriented)){
                            helper.setText(R.id.tv_bd_loft, floor +rentBean.getFloors()+"·"+oriented);
                        }else{
                            helper.setText(R.id.tv_bd_loft, floor +rentBean.getFloors());
                        }
                    }else{
                        helper.setText(R.id.tv_bd_loft,floor);
                    }

                }else{
                    helper.setText(R.id.tv_bd_loft,floor);
                }

            }else {
                tvBdLoft.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(rentBean.getDec_status())){
                helper.setText(R.id.tv_decorationstatus, rentBean.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }


            String area=rentBean.getArea();
            if(!TextUtils.isEmpty(area)){
                String areas=rentBean.getAreas();
                if(!TextUtils.isEmpty(areas)){
                    if(!TextUtils.isEmpty(rentBean.getAreas())){
                        helper.setText(R.id.tv_bd_area,area+rentBean.getAreas());
                    }else{
                        helper.setText(R.id.tv_bd_area,area);
                    }
                }else{
                    helper.setText(R.id.tv_bd_area,area);
                }

                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }

            String rent=rentBean.getRent();
            if(!TextUtils.isEmpty(rent)){

                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price,rent);
                helper.setText(R.id.tv_bd_price_unit, rentBean.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }

        }
    }
}
