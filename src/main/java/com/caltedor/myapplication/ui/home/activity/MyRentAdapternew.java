/*
 * Binds one rent listing from the building-detail statistics into a recycled list row, so every
 * bind must reset each view it touches. It tags the row as mine or team by comparing the item's
 * user_id with the current user's id, which is captured once when the adapter is built. It loads
 * the first image with rounded corners and fills the floor, loft, decoration, area and price views
 * using one of four branches chosen by the item's type constant. Clicking the row toggles the
 * item's status between selected and unselected. The selection therefore lives in the data item,
 * where the host can read it back.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.util.List;

public class MyRentAdapternew extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.RentBean,BaseViewHolder> {
    /**
     * The current user's id as a String, read once in the constructor, so it reflects the user who
     * was signed in when the adapter was created.
     */
    private final String userId;

    public MyRentAdapternew (){
        super(R.layout.cent_item_buildingdetails);
        // Appending "" turns the int id into a String, so it can be compared with the item's
        // String user_id through equals.
        userId = MyMethodUtils.getUserId()+"";
    }

    @Override
    protected void convert(final BaseViewHolder helper,final BuildingDetailsBean.StatisticsBean.RentBean item) {
        LinearLayout linearLayout1 = helper.getView(R.id.ll_rentitem);
        LinearLayout ll_renttitle = helper.getView(R.id.ll_renttitle);
        final ImageView iv_selectitem = helper.getView(R.id.iv_selectitem);
        ll_renttitle.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.VISIBLE);
        //隐藏旧的
        helper.setVisible(R.id.tv_mine,false);
        String oriented = item.getOriented();
        // These register the two photo areas with the library's item-child click mechanism, so
        // photo taps go to the host's child-click listener rather than the row listener below.
        helper.addOnClickListener(R.id.rl_photo);
        helper.addOnClickListener(R.id.rl_photo1);
        final ImageView img = helper.getView(R.id.img_pin);
        ImageView jinrigengxin = helper.getView(R.id.jinrigengxin);
        String user_id = item.getUser_id();
        ImageView iv_mineOrTeam = helper.getView(R.id.iv_mineOrTeam);
        // Only a rentUpdate of exactly 1 shows the badge; any other value hides it.
        if (item.getRentUpdate()==1){
            jinrigengxin.setVisibility(View.VISIBLE);
        }else {
            jinrigengxin.setVisibility(View.GONE);
        }
        // A user_id of "0" means no owner, and INVISIBLE keeps the icon's space in the layout.
        // Example: with a current id of 42, "42" shows the mine icon and "17" shows the team icon.
        // A null user_id fails both equals checks and falls through to the team icon.
        if ("0".equals(user_id)) {
            iv_mineOrTeam.setVisibility(View.INVISIBLE);
        }else {
            iv_mineOrTeam.setVisibility(View.VISIBLE);
            if (userId.equals(user_id)) {
                iv_mineOrTeam.setImageResource(R.drawable.mine);
            } else {
                iv_mineOrTeam.setImageResource(R.drawable.team);
            }
        }
        // User type 2 hides the selection icon, but its image is still set further down, so it is
        // correct if the icon is shown again later.
        if (MyMethodUtils.getUserType() == 2){
            iv_selectitem.setVisibility(View.GONE);
        }else {
            iv_selectitem.setVisibility(View.VISIBLE);
        }
        // Only the first image is loaded. When the list is null or empty img_pin shows the
        // placeholder.
        List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> buildImages = item.getImage();
        //楼栋图片地址
        if (buildImages != null && buildImages.size() > 0) {
            final String name = buildImages.get(0).getImage();

            // The request is tied to the row's context, shows the moren drawable while loading and
            // rounds the bitmap with a radius of 12.
            Glide.with(linearLayout1.getContext())
                    .load(MyMethodUtils.getImageUrl(name))
                    .asBitmap()
                    .placeholder(R.drawable.moren)
                    .transform(new GlideRoundTransform(linearLayout1.getContext(),12))
                    .into(img);

        } else {
            // Clearing cancels any load still pending on this recycled ImageView, so an earlier
            // row's image cannot arrive after the placeholder is set.
            Glide.clear(img);
            img.setImageResource(R.drawable.moren);
        }
        // With the library's setGone, false means GONE. A count of 0 or 1 hides the badge, and a
        // count of 3 shows the text "3".
        if (item.getImageCount() <= 1) {
            helper.setGone(R.id.tv_img_count, false);
        } else {
            helper.setGone(R.id.tv_img_count, true);
            helper.setText(R.id.tv_img_count, item.getImageCount() + "");
        }
        // A status of 0 shows the unselected icon, and any other value shows the selected icon.
        if (item.getStatus() == 0) {
            iv_selectitem.setImageResource(R.drawable.select_no);
        } else {
            iv_selectitem.setImageResource(R.drawable.select_yes);
        }

        // The four branches below are matched against MyConstants values. A type matching none of
        // them leaves these text views as the recycled row last had them.
        int type = item.getType();
        if (type == MyConstants.RENTTYPE) {
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            // The building number is floor_num followed by the floor_nums suffix when there is
            // one; an empty floor_num hides the view.
            String floor_num = item.getFloor_num();
            if (!TextUtils.isEmpty(floor_num)) {
                tv_bd_buildingnum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloor_nums())) {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num + item.getFloor_nums());
                } else {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num);
                }
            } else {
                tv_bd_buildingnum.setVisibility(View.GONE);
            }
            String floor = item.getFloor();
            TextView tv_bd_loft = helper.getView(R.id.tv_bd_loft);
            // Orientation is appended only when floors is also present. Example: floor "12",
            // floors "F" and oriented "S" give "12F·S", but if floors is empty the text is just
            // "12".
            if (!TextUtils.isEmpty(floor)) {
                tv_bd_loft.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloors())) {
                    if (!TextUtils.isEmpty(oriented)){
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors()  + "·" + oriented);
                    }else {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors());
                    }
                } else {
                    helper.setText(R.id.tv_bd_loft, floor);
                }
            } else {
                tv_bd_loft.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus, item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            // Area text is the value followed by its unit when the unit is present, so "120" with
            // "m²" becomes "120m²".
            String area = item.getArea();
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(item.getAreas())) {
                    if (!TextUtils.isEmpty(item.getAreas())) {
                        helper.setText(R.id.tv_bd_area, area + item.getAreas());
                    } else {
                        helper.setText(R.id.tv_bd_area, area);
                    }
                } else {
                    helper.setText(R.id.tv_bd_area, area);
                }
                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }
            String rent = item.getRent();
            // The whole price row depends only on rent; the unit from getRents is written without
            // its own emptiness check.
            if (!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            } else {
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }

        } else if (type == MyConstants.OFFICETYPE) {
            // Office rows never show the loft view. The building-number view is always shown with
            // the floor, followed by "·" and the orientation when one is present.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingnum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(oriented)){
                helper.setText(R.id.tv_bd_buildingnum,item.getFloor() +  "·" + oriented);
            }else {
                helper.setText(R.id.tv_bd_buildingnum,item.getFloor());
            }

            if (!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus, item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }
            String area = item.getArea();
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(item.getAreas())) {
                    if (!TextUtils.isEmpty(item.getAreas())) {
                        helper.setText(R.id.tv_bd_area, area + item.getAreas());
                    } else {
                        helper.setText(R.id.tv_bd_area, area);
                    }
                } else {
                    helper.setText(R.id.tv_bd_area, area);
                }
                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }
            String rent = item.getRent();
            if (!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            } else {
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }
        } else if (type == MyConstants.WORKTYPE) {
            // Work rows show floor in the building-number view and put floor_num into the area
            // view, which is shown.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            item.getFloor_num();
            tv_bd_buildingnum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bd_buildingnum,item.getFloor());
            MyLog.e("费代码");
            if (!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus, item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            } else {
            helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
        }
            helper.setText(R.id.tv_bd_area, item.getFloor_num());
            helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            String rent = item.getRent();
            if (!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            } else {
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }
        } else if (type == MyConstants.SALETYPE) {

            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            // Sale rows use the same building-number, loft, area and price rules as rent rows.
            String floor_num = item.getFloor_num();
            if (!TextUtils.isEmpty(floor_num)) {
                tv_bd_buildingnum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloor_nums())) {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num + item.getFloor_nums());
                } else {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num);
                }
            } else {
                tv_bd_buildingnum.setVisibility(View.GONE);
            }
            String floor = item.getFloor();
            TextView tv_bd_loft = helper.getView(R.id.tv_bd_loft);
            if (!TextUtils.isEmpty(floor)) {
                tv_bd_loft.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloors())) {
                    if (!TextUtils.isEmpty(item.getFloors())) {
                        if (!TextUtils.isEmpty(oriented)){

                            helper.setText(R.id.tv_bd_loft, floor + item.getFloors() + "·"+ oriented );
                        }else {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors());
                        }
                    } else {
                        helper.setText(R.id.tv_bd_loft, floor);
                    }
                } else {
                    helper.setText(R.id.tv_bd_loft, floor);
                }
            } else {
                tv_bd_loft.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getDec_status())) {
                helper.setText(R.id.tv_decorationstatus, item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            String area = item.getArea();
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(item.getAreas())) {
                    helper.setText(R.id.tv_bd_area, area + item.getAreas());
                } else {
                    helper.setText(R.id.tv_bd_area, area);
                }
                helper.getView(R.id.tv_bd_area).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }
            String rent = item.getRent();
            if (!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            } else {
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }
        }
        
        // A new listener replaces the old one on each bind, so it always captures this row's item
        // and icon. A status of 1 becomes 0, and any other value becomes 1. The icon is updated
        // directly without notifying the adapter.
        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getStatus()==1){
                    iv_selectitem.setImageResource(R.drawable.select_no);
                    item.setStatus(0);
                }else {
                    iv_selectitem.setImageResource(R.drawable.select_yes);
                    item.setStatus(1);
                }

            }
        });
    }
}
