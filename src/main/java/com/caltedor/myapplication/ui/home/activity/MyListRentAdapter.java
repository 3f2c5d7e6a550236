/*
 * Binds each rent listing in a BaseQuickAdapter list row: an ownership badge, a special-price or
 * updated-today badge, a cover image with a photo count, a selection icon, and text fields whose
 * layout depends on the item's type. The user id is read once when the adapter is built and
 * compared with each item's user_id to pick between the mine and team badges. Every text field in
 * a type branch is shown only when its value is non-empty, with an optional unit or suffix
 * appended. Clicks on the row and its photo areas are passed through the adapter's child-click
 * mechanism rather than handled here.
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
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.util.List;

public class MyListRentAdapter extends BaseQuickAdapter<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX, BaseViewHolder> {
    private final String userId;
    public Project_name project_name;


    public MyListRentAdapter() {
        super(R.layout.cent_item_buildingdetails);
        // Cached once as a string, so a change of signed-in user is not seen by an adapter that
        // already exists.
        userId = MyMethodUtils.getUserId() + "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX item) {
        // The tv_mine view is hidden for every row, whatever the item holds.
        helper.setVisible(R.id.tv_mine, false);
        String user_id = item.getUser_id();
        int rentUpdate = item.getRentUpdate();
        MyLog.e("判断是否是今日更新"+rentUpdate);
        ImageView img_jinrigengxin = helper.getView(R.id.jinrigengxin);
        ImageView iv_mineOrTeam = helper.getView(R.id.iv_mineOrTeam);
        // A user_id of "0" hides the badge but keeps its space. Otherwise the current user's own
        // listings get the mine drawable and all others get the team drawable.
        if ("0".equals(user_id)) {
            iv_mineOrTeam.setVisibility(View.INVISIBLE);
        } else {
            iv_mineOrTeam.setVisibility(View.VISIBLE);
            if (userId.equals(user_id)) {
                iv_mineOrTeam.setImageResource(R.drawable.mine);
            } else {
                iv_mineOrTeam.setImageResource(R.drawable.team);
            }
        }

        ImageView img_tejia = helper.getView(R.id.img_tejia);

        String update_times = item.getProject_name();

        int bargain_price = item.getBargain_price();

        // The two badges are never both visible. A bargain_price of 1 shows only the special-price
        // badge, and the updated-today badge appears only when there is no bargain and rentUpdate
        // is 1.
        if (bargain_price == 1) {//1 : 有
            img_tejia.setVisibility(View.VISIBLE);
            img_jinrigengxin.setVisibility(View.GONE);
        } else {
            img_tejia.setVisibility(View.GONE);
            if (rentUpdate == 1) {
                img_jinrigengxin.setVisibility(View.VISIBLE);
            } else {
                img_jinrigengxin.setVisibility(View.GONE);
            }
        }

        String exposure_type = item.getOriented();
        // Sets a default such as "  3F" for floor "3". Every type branch below hides this view
        // first, and only the rent and sale branches show it again, with new text.
        helper.setText(R.id.tv_bd_loft, "  " + item.getFloor() + "F");

        LinearLayout ll_rentitem = helper.getView(R.id.ll_rentitem);
        ImageView img_pin = helper.getView(R.id.img_pin);
        TextView tv_img_count = helper.getView(R.id.tv_img_count);
        List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX.ImageBean> image = item.getImage();
        // Only the first image is loaded. The count appears only for two or more images, for
        // example 3 images show "3".
        if (image.size() > 0) {
            String photo = image.get(0).getImage();
            Glide.with(ll_rentitem.getContext())
                    .load(MyMethodUtils.getImageUrl(photo))
                    .asBitmap()
                    .placeholder(R.drawable.moren)
                    .transform(new GlideRoundTransform(ll_rentitem.getContext(),12))
                    .into(img_pin);
            if (image.size() > 1) {
                tv_img_count.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_img_count, image.size() + "");
            } else {
                tv_img_count.setVisibility(View.GONE);
                MyLog.e("yincang l ");
            }
        } else {
            tv_img_count.setVisibility(View.GONE);
            // Clears any Glide request left on this recycled view, so a late load cannot replace
            // the placeholder set next.
            Glide.clear(img_pin);
            img_pin.setImageResource(R.drawable.moren);
        }
        // These ids are reported through the adapter's child-click listener, which the owner of
        // the adapter sets.
        helper.addOnClickListener(R.id.ll_rentitem);
        helper.addOnClickListener(R.id.rl_photo);
        helper.addOnClickListener(R.id.rl_photo1);
        int layoutPosition = helper.getLayoutPosition();

        ImageView iv_selectitem = helper.getView(R.id.iv_selectitem);

        // Users of type 2 get no selection icon. The icon's image is still set from isLocalSelect
        // below.
        if (MyMethodUtils.getUserType() == 2) {
            iv_selectitem.setVisibility(View.GONE);
        } else {
            iv_selectitem.setVisibility(View.VISIBLE);
        }

        if (item.isLocalSelect()) {
            iv_selectitem.setImageResource(R.drawable.select_yes_new);
        } else {
            iv_selectitem.setImageResource(R.drawable.select_no);
        }
        int type = item.getType();
        // Each type branch hides tv_bd_loft first. Item types outside these four run no branch, so
        // the row keeps the loft text set above.
        if (type == MyConstants.RENTTYPE) {
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            // The building number is shown only when floor_num is non-empty, with floor_nums
            // appended if present.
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
            // Builds the floor text, for example floor "12", floors "/F" and oriented "S" give
            // "12/F·S". The orientation is appended only when floors is also present.
            if (!TextUtils.isEmpty(floor)) {
                tv_bd_loft.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloors())) {
                    if (!TextUtils.isEmpty(exposure_type)) {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors() + "·" + exposure_type);
                    } else {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors());
                    }
                } else {
                    helper.setText(R.id.tv_bd_loft, floor);
                }
            } else {
                tv_bd_loft.setVisibility(View.GONE);
            }

           // The decoration status view is shown only when dec_status has text. The same rule is
           // repeated in every branch.
           if (!TextUtils.isEmpty(item.getDec_status())){
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
               helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
               helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
           }
            String area = item.getArea();
            // The area is shown with its unit when one is present, for example area "120" and
            // areas "m²" give "120m²". An empty area hides the view.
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
            // The price row is shown only for a non-empty rent, with getRents as the unit text
            // beside it.
            if (!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            } else {
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }
        } else if (type == MyConstants.OFFICETYPE) {
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingnum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(exposure_type)) {
                helper.setText(R.id.tv_bd_buildingnum, item.getFloor_num() + "·" + exposure_type);
            } else {
                helper.setText(R.id.tv_bd_buildingnum, item.getFloor_num());
            }
            if (!TextUtils.isEmpty(item.getDec_status())){
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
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
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
            String floor_num = item.getFloor_num();
            tv_bd_buildingnum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bd_buildingnum, item.getFloor());
            if (!TextUtils.isEmpty(item.getDec_status())){
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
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
                        if (!TextUtils.isEmpty(exposure_type)) {
                            helper.setText(R.id.tv_bd_loft, floor + item.getFloors() + "·" + exposure_type);
                        } else {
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
            if (!TextUtils.isEmpty(item.getDec_status())){
                helper.setText(R.id.tv_decorationstatus,item.getDec_status());
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            }else{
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




    }

    /**
     * Returns the public project_name field as it stands, which may be null.
     */
    public Project_name getProject_name() {
        return project_name;
    }



    /**
     * A single callback that receives a project name string.
     */
    private interface Project_name {
        void show(String project_name);

    }


}
