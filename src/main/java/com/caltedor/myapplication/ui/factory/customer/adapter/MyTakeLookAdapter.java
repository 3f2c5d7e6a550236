/*
 * Binds each rent record from a building-details response into a listing row: an update badge, a
 * mine-or-team marker, the first photo with rounded corners, an image count, then type-specific
 * text built from floor number, floor, orientation, decoration status, area and rent. The record's
 * type is compared with four MyConstants values, and the matching branch decides which of the
 * shared text views are filled and which are hidden. Rows are recycled, so each optional view is
 * shown or hidden explicitly on every bind and no previous record's state stays visible.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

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

public class MyTakeLookAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.RentBean, BaseViewHolder> {
    /**
     * The current user's id as a string, read once when the adapter is built. It is compared with
     * each record's user_id by string equality.
     */
    private final String userId;

    public MyTakeLookAdapter() {
        super(R.layout.cent_item_buildingdetails2);
        userId = MyMethodUtils.getUserId() + "";
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.RentBean item) {
        // The tv_mine view is hidden on every bind, whatever the record.
        helper.setVisible(R.id.tv_mine, false);
        String oriented = item.getOriented();
        LinearLayout layout = helper.getView(R.id.ll_rentitem);
        // Taps on the photo area are reported through the adapter's child click listener, not
        // handled here.
        helper.addOnClickListener(R.id.rl_photo);

        ImageView pin = helper.getView(R.id.img_pin);
        ImageView gengxin = helper.getView(R.id.jinrigengxin);

        String user_id = item.getUser_id();
        ImageView mineORteam = helper.getView(R.id.iv_mineOrTeam);

        // A rentUpdate of exactly 1 shows the update badge. Any other value hides it.
        if (item.getRentUpdate() == 1) {
            gengxin.setVisibility(View.VISIBLE);

        } else {
            gengxin.setVisibility(View.GONE);

        }
        MyLog.e("=======楼的名字" + item.getProject_name());
        // A user_id of "0" hides the marker but keeps its space. An id equal to the current user
        // shows the mine drawable, and any other id shows the team drawable. A null user_id fails
        // both equals checks and also gets the team drawable.
        if ("0".equals(user_id)) {
            mineORteam.setVisibility(View.INVISIBLE);
        } else {
            mineORteam.setVisibility(View.VISIBLE);
            if (userId.equals(user_id)) {
                mineORteam.setImageResource(R.drawable.mine);
            } else {
                mineORteam.setImageResource(R.drawable.team);
            }
        }

        // The image list must not be null, since its size is read directly.
        List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> file = item.getImage();
        // Only the first image is shown. With an empty list the pin view shows the placeholder.
        if (file.size() > 0) {
            String file_name = file.get(0).getImage();
            String url = MyMethodUtils.getImageUrl(file_name);
            Glide.with(layout.getContext()).load(url).asBitmap()
                    .placeholder(R.drawable.moren)
                    .transform(new GlideRoundTransform(layout.getContext(), 12))
                    .into(pin);
        } else {
            // Clearing first cancels any load still pending from the record this recycled row
            // showed before, so that load cannot later replace the placeholder.
            Glide.clear(pin);
            pin.setImageResource(R.drawable.moren);
        }

        // The count badge appears only for two or more images. For example, an imageCount of 3
        // shows "3", while 0 or 1 removes the badge.
        if (item.getImageCount() <= 1) {
            helper.setGone(R.id.tv_img_count, false);
        } else {
            helper.setGone(R.id.tv_img_count, true);
            helper.setText(R.id.tv_img_count, item.getImageCount() + "");
        }
        item.getStatus();
        // A type that matches none of the four constants skips every branch, so the type-specific
        // views keep whatever state they last had.
        int type = item.getType();
        if (type == MyConstants.RENTTYPE) {//出租
            TextView floor_num = helper.getView(R.id.tv_bd_buildingnum);
            // Rent branch: the building-number view shows floor_num with floor_nums appended
            // directly, with no separator, or floor_num alone when the suffix is empty. An empty
            // floor_num hides the view.
            String floor_num1 = item.getFloor_num();
            if (!TextUtils.isEmpty(floor_num1)) {
                floor_num.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloor_nums())) {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num1 + item.getFloor_nums());
                } else {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num1);
                }

            } else {
                floor_num.setVisibility(View.GONE);
            }
            String floor = item.getFloor();
            // The loft view shows floor, then floors, then "·" and the orientation. The
            // orientation is added only when floors is non-empty, so an empty floors shows floor
            // alone even if an orientation exists.
            TextView textView = helper.getView(R.id.tv_bd_loft);
            if (!TextUtils.isEmpty(floor)) {
                textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloors())) {
                    if (!TextUtils.isEmpty(oriented)) {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors() + "·" + oriented);
                    } else {
                        helper.setText(R.id.tv_bd_loft, floor + item.getFloors());
                    }

                } else {
                    helper.setText(R.id.tv_bd_loft, floor);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
            // Decoration status is shown verbatim when present, and the view is hidden otherwise.
            // This block is the same in all four branches.
            String dec_status = item.getDec_status();
            if (!TextUtils.isEmpty(dec_status)) {
                helper.setText(R.id.tv_decorationstatus, dec_status);
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }
            // The area view shows area with the areas suffix appended when that suffix is present.
            // An empty area hides the view.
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
            // The price row is shown only when rent is non-empty. The unit view then takes
            // getRents as it is, even when that is empty.
            String rent = item.getRent();
            if (!TextUtils.isEmpty(rent)) {
                helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_price, rent);
                helper.setText(R.id.tv_bd_price_unit, item.getRents());
            } else {
                helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
            }
        } else if (type == MyConstants.OFFICETYPE) {//写字楼
            // Office branch: the loft view is always hidden. The building-number view is shown
            // only when floor_num is non-empty, but it displays floor rather than floor_num,
            // joined to the orientation by "·" when there is one.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView floor_num = helper.getView(R.id.tv_bd_buildingnum);
            if (!TextUtils.isEmpty(item.getFloor_num())) {
                floor_num.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(oriented)) {
                    helper.setText(R.id.tv_bd_buildingnum, item.getFloor() + "·" + oriented);

                } else {
                    helper.setText(R.id.tv_bd_buildingnum, item.getFloor());
                }

            } else {
                floor_num.setVisibility(View.GONE);
            }
            String dec_status = item.getDec_status();
            if (!TextUtils.isEmpty(dec_status)) {
                helper.setText(R.id.tv_decorationstatus, dec_status);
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
            // Work type: the building-number view shows floor, again gated on floor_num, with no
            // orientation. The area view is given floor_num and is shown.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView floor_num = helper.getView(R.id.tv_bd_buildingnum);

            if (!TextUtils.isEmpty(item.getFloor_num())) {
                floor_num.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_buildingnum, item.getFloor());
            } else {
                floor_num.setVisibility(View.GONE);
            }
            MyLog.e("费代码");

            String dec_status = item.getDec_status();
            if (!TextUtils.isEmpty(dec_status)) {
                helper.setText(R.id.tv_decorationstatus, dec_status);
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

        } else if (type == MyConstants.SALETYPE) {//出售
            // Sale branch: the loft view is hidden first, and the floor block below shows it again
            // whenever floor is non-empty. The order of these two steps therefore decides its
            // final visibility.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            TextView floor_num = helper.getView(R.id.tv_bd_buildingnum);
            String floor_num1 = item.getFloor_num();
            // The building number follows the rent branch's rule: floor_num plus floor_nums, or
            // floor_num alone.
            if (!TextUtils.isEmpty(floor_num1)) {
                floor_num.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloor_nums())) {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num1 + item.getFloor_nums());
                } else {
                    helper.setText(R.id.tv_bd_buildingnum, floor_num1);
                }

            } else {
                floor_num.setVisibility(View.GONE);
            }
            String floor = item.getFloor();
            TextView textView = helper.getView(R.id.tv_bd_loft);
            if (!TextUtils.isEmpty(floor)) {
                textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFloors())) {
                    if (!TextUtils.isEmpty(item.getFloors())) {
                        if (!TextUtils.isEmpty(oriented)) {
                            helper.setText(R.id.tv_bd_loft, floor + item.getFloors() + "·" + oriented);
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
                textView.setVisibility(View.GONE);
            }
            String dec_status = item.getDec_status();
            if (!TextUtils.isEmpty(dec_status)) {
                helper.setText(R.id.tv_decorationstatus, dec_status);
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
            }

            // The area view shows area plus areas when both are present and area alone otherwise.
            // An empty area hides it.
            TextView tv_bd_area = helper.getView(R.id.tv_bd_area);
            String area = item.getArea();
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(item.getAreas())) {
                    helper.setText(R.id.tv_bd_area, area + item.getAreas());
                } else {
                    helper.setText(R.id.tv_bd_area, area);
                }
                tv_bd_area.setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_bd_area).setVisibility(View.GONE);
            }
            // The price row uses the same rent-and-unit rule as the other branches.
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
}
