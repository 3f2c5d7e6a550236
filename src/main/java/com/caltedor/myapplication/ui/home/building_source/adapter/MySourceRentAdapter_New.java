/*
 * Binds rows of the same cent_item_buildingdetails layout from followed rent items of a
 * MyFoucksBean response. Per bind it hides tv_mine, shows a mine, team or hidden owner badge by
 * comparing the item's user id with the id read at construction, loads the first image or falls
 * back to the placeholder, and registers child click listeners. The selection icon is removed on
 * every bind, and no select flags or row clickability are handled here. The item's type then
 * chooses among four field layouts for floor, decoration, area and price, using the same rules as
 * MySourceRentAdapter.
 */
package com.caltedor.myapplication.ui.home.building_source.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.MyFoucksBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.util.List;

public class MySourceRentAdapter_New extends BaseQuickAdapter<MyFoucksBean.DataBean.FollowsBean.RentsBean,BaseViewHolder> {
    /**
     * User id captured as a string when the adapter is constructed and compared with each row's
     * uid.
     */
    private final String userId;

    public MySourceRentAdapter_New() {
        super(R.layout.cent_item_buildingdetails);
        userId=MyMethodUtils.getUserId()+"";
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFoucksBean.DataBean.FollowsBean.RentsBean item) {
        // Reset on each bind because row views are reused.
        helper.setVisible(R.id.tv_mine,false);
        String oriented = item.getOriented();
        // Two spaces, floor, "F": floor "4" gives "  4F". Every type branch hides this view, and
        // rent and sale rows refill it.
        helper.setText(R.id.tv_bd_loft,"  "+ item.getFloor()+"F");//楼层
        LinearLayout ll_rentitem = helper.getView(R.id.ll_rentitem);
        TextView tv_img_count = helper.getView(R.id.tv_img_count);
        ImageView img_pin = helper.getView(R.id.img_pin);
        List<MyFoucksBean.DataBean.FollowsBean.RentsBean.ImageBean> image = item.getImage();

        // The uid is turned into text so that it matches the "0" check and the string userId.
        String uid=item.getUser_id()+"";
        ImageView iv_mineOrTeam = helper.getView(R.id.iv_mineOrTeam);


        // Uid "0" hides the badge but keeps its layout space. Otherwise the badge shows mine for
        // the current user's rows and team for any other row.
        if ("0".equals(uid)) {
            iv_mineOrTeam.setVisibility(View.INVISIBLE);
        } else {
            iv_mineOrTeam.setVisibility(View.VISIBLE);
            if(userId.equals(uid)) {
                iv_mineOrTeam.setImageResource(R.drawable.mine);
            }
            else{
                iv_mineOrTeam.setImageResource(R.drawable.team);
            }
        }


        // The first entry's image goes to img_pin through Glide, with moren as placeholder and
        // GlideRoundTransform applied.
        if (image.size() > 0) {
            String imgurl = image.get(0).getImage();
            Glide.with(ll_rentitem.getContext()).load(MyMethodUtils.getImageUrl(imgurl)).asBitmap().placeholder(R.drawable.moren)
                    .transform(new GlideRoundTransform(ll_rentitem.getContext(),12)).into(img_pin);
            // A single image hides the count, and two or more show the size, for example "2".
            if (image.size() <= 1) {
                tv_img_count.setVisibility(View.GONE);
                MyLog.e("yincang l ");
            } else {
                tv_img_count.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_img_count, image.size() +"");
            }
        }else{
            // Clearing Glide's request on the recycled view stops an earlier row's image from
            // arriving after the placeholder is set.
            Glide.clear(img_pin);
            img_pin.setImageResource(R.drawable.moren);
            tv_img_count.setVisibility(View.GONE);
        }
        // These ids route taps on the row body and the photo areas to the item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_rentitem);
        helper.addOnClickListener(R.id.rl_photo1);
        helper.addOnClickListener(R.id.rl_photo);

        int layoutPosition = helper.getLayoutPosition();
        ImageView iv= helper.getView(R.id.iv_selectitem);
        // GONE removes the selection icon and its space, since followed items offer no selection
        // here.
        iv.setVisibility(View.GONE);

        // Types outside the four constants skip all branches, leaving the type-specific views from
        // the reused row's last bind.
        int type = item.getType();
        if (type== MyConstants.RENTTYPE){
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            String floor_num = item.getFloor_num();
            // floor_num "7" with floor_nums "B" shows "7B". When floor_num is empty the view is
            // hidden.
            if(!TextUtils.isEmpty(floor_num)) {
                tv_bd_buildingnum.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getFloor_nums())) {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num + item.getFloor_nums());
                }else{
                    helper.setText(R.id.tv_bd_buildingnum,floor_num);
                }
            }else{
                tv_bd_buildingnum.setVisibility(View.GONE);
            }

            String floor = item.getFloor();
            TextView tv_bd_loft = helper.getView(R.id.tv_bd_loft);
            // The orientation is added only when floors is also present. Floor "2", floors "/9"
            // and oriented "E" give "2/9·E".
            if(!TextUtils.isEmpty(floor)) {
                tv_bd_loft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getFloors())) {
                    if(!TextUtils.isEmpty(oriented)) {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors()+"·"+oriented);
                    }else{
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors());
                    }
                }else{
                    helper.setText(R.id.tv_bd_loft,floor);
                }
            }else{
                tv_bd_loft.setVisibility(View.GONE);
            }

            // Both outcomes set visibility so reused rows stay correct.
            if(!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            String area = item.getArea();
            // The area view shows area with areas appended when present, and it is hidden when
            // area is empty.
            if(!TextUtils.isEmpty(area)) {
                if(!TextUtils.isEmpty(item.getAreas())) {
                    if(!TextUtils.isEmpty(item.getAreas())) {
                        helper.setText(R.id.tv_bd_area, area + item.getAreas());
                    }else{
                        helper.setText(R.id.tv_bd_area, area );
                    }
                }else{
                    helper.setText(R.id.tv_bd_area, area );
                }
                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }

            String rent = item.getRent();
            // A non-empty rent shows the block with price and unit, and an empty rent hides it.
            if(!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }


        }else if(type==MyConstants.OFFICETYPE){
            // Office rows use tv_bd_buildingnum for floor_num and orientation, and never show the
            // loft view.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingnum.setVisibility(View.VISIBLE);
            // floor_num is used without an emptiness check. An orientation, when present, follows
            // after "·".
            if(!TextUtils.isEmpty(oriented)) {
                helper.setText(R.id.tv_bd_buildingnum,  item.getFloor_num()+ "·" +oriented);
            }else{
                helper.setText(R.id.tv_bd_buildingnum,  item.getFloor_num());
            }

            if(!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            String area = item.getArea();
            // Area handling matches rent rows.
            if(!TextUtils.isEmpty(area)) {
                if(!TextUtils.isEmpty(item.getAreas())) {
                    if(!TextUtils.isEmpty(item.getAreas())) {
                        helper.setText(R.id.tv_bd_area, area + item.getAreas());
                    }else{
                        helper.setText(R.id.tv_bd_area, area );
                    }
                }else{
                    helper.setText(R.id.tv_bd_area, area );
                }
                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }

            String rent = item.getRent();
            // The price block follows the rent value only.
            if(!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }


        }else if(type==MyConstants.WORKTYPE){
            // Work rows put floor into tv_bd_buildingnum and floor_num into tv_bd_area.
            // tv_bd_area is always made visible here, whatever the reused row last had.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingnum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bd_buildingnum, item.getFloor() );

            if(!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_bd_area, item.getFloor_num());
            helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);

            String rent = item.getRent();
            // Empty rent hides the whole price block for work rows too.
            if(!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }


        }else if(type==MyConstants.SALETYPE){
            // Sale rows reuse the rent-row rules field by field.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            String floor_num = item.getFloor_num();
            if(!TextUtils.isEmpty(floor_num)) {
                tv_bd_buildingnum.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getFloor_nums())) {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num + item.getFloor_nums());
                }else{
                    helper.setText(R.id.tv_bd_buildingnum,floor_num);
                }
            }else{
                tv_bd_buildingnum.setVisibility(View.GONE);
            }

            String floor = item.getFloor();
            TextView tv_bd_loft = helper.getView(R.id.tv_bd_loft);
            // Floor "6", floors "/18", oriented "W" give "6/18·W". Missing floors shows the floor
            // alone, and missing floor hides the view.
            if(!TextUtils.isEmpty(floor)) {
                tv_bd_loft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getFloors())) {
                    if(!TextUtils.isEmpty(item.getFloors())) {
                        if (!TextUtils.isEmpty(oriented)) {
                            helper.setText(R.id.tv_bd_loft, floor + item.getFloors()+"·"+oriented);
                        }else{
                            helper.setText(R.id.tv_bd_loft, floor + item.getFloors());
                        }
                    }else{
                        helper.setText(R.id.tv_bd_loft,floor);
                    }
                }else{
                    helper.setText(R.id.tv_bd_loft,floor);
                }
            }else{
                tv_bd_loft.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            String area = item.getArea();
            // Area and areas join when both exist, otherwise area alone, and the view is hidden
            // when area is empty.
            if(!TextUtils.isEmpty(area)) {
                if(!TextUtils.isEmpty(item.getAreas())) {
                    helper.setText(R.id.tv_bd_area, area + item.getAreas());
                }else{
                    helper.setText(R.id.tv_bd_area, area);
                }
                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }

            String rent = item.getRent();
            // Rent decides the price block's visibility, and the unit text comes from getRents.
            if(!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            }else{
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }


        }
    }

}
