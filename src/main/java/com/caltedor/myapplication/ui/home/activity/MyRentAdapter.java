/*
 * Binds one rental entry into a cent_item_buildingdetails row, showing it only when the entry's
 * type equals ty and otherwise collapsing it so positions stay aligned with the data list. For a
 * shown row it sets the update badge, the owner icon, the first image through Glide, the image
 * count and the select icon. It then fills the floor, decoration, area and price fields through
 * one of four type branches from MyConstants. Selection lives in each RentBean's status: convert
 * reads it for the icon and the row click flips it, the same field MyPinAdapter rewrites before
 * handing the list over.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.util.List;

public class MyRentAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.RentBean, BaseViewHolder> {


    /**
     * Entries whose type differs from this value are bound as hidden rows.
     */
    private int ty;
    /**
     * Current user id, read once as a string so it can be compared by equals with each entry's
     * string user_id.
     */
    private final String userId;

    /**
     * Starts with no data and the given type as ty; MyPinAdapter passes its own ty here and sets
     * it again after setNewData.
     */
    public MyRentAdapter(int type) {
        super(R.layout.cent_item_buildingdetails);
        this.userId = MyMethodUtils.getUserId() + "";
        this.ty = type;

    }

    /**
     * Only later binds see the new value; the caller must refresh the adapter for visible rows to
     * change.
     */
    public void setTy(int type) {
        this.ty = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BuildingDetailsBean.StatisticsBean.RentBean item) {
        MyLog.e("MyRentAdapter是不是空" + ty);
        LinearLayout llRentItem = helper.getView(R.id.ll_rentitem);
        LinearLayout llRentTitle = helper.getView(R.id.ll_renttitle);
        final ImageView iv_selectitem = helper.getView(R.id.iv_selectitem);

        // With ty 1, an entry of type 1 is laid out in full; an entry of type 2 falls to the final
        // else, which hides both the title block and the item block.
        if (ty == item.getType()) {
            llRentTitle.setVisibility(View.VISIBLE);
            llRentItem.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_mine, false);

            String oriented = item.getOriented();

            // Photo click targets are registered only on shown rows; taps reach the
            // OnItemChildClickListener that the owning adapter sets on this one.
            helper.addOnClickListener(R.id.rl_photo);
            helper.addOnClickListener(R.id.rl_photo1);
            ImageView pin = helper.getView(R.id.img_pin);
            ImageView img_status = helper.getView(R.id.jinrigengxin);
            String user_id = item.getUser_id();
            ImageView img_mineOrTeam = helper.getView(R.id.iv_mineOrTeam);
            if (1 == item.getRentUpdate()) {
                img_status.setVisibility(View.VISIBLE);
            } else {
                img_status.setVisibility(View.GONE);
            }

            // A user_id of "0" hides the owner icon but keeps its space (INVISIBLE, not GONE). Any
            // other value shows mine when it equals the current user and team otherwise, so a null
            // user_id also shows team.
            if ("0".equals(user_id)) {
                img_mineOrTeam.setVisibility(View.INVISIBLE);
            } else {
                img_mineOrTeam.setVisibility(View.VISIBLE);
                if (userId.equals(user_id)) {
                    img_mineOrTeam.setImageResource(R.drawable.mine);

                } else {
                    img_mineOrTeam.setImageResource(R.drawable.team);

                }
            }

            // A null or empty image list falls to the else branch, which shows the moren
            // placeholder.
            final List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> list_img = item.getImage();
            //图片
            if (list_img != null && list_img.size() > 0) {

                // Only the first image is loaded; the number in the count badge comes from
                // getImageCount, not from this list's size.
                String image = list_img.get(0).getImage();

                Glide.with(llRentItem.getContext()).load(MyMethodUtils.getImageUrl(image)).asBitmap()
                        .placeholder(R.drawable.moren).transform(new BitmapTransformation[]{new GlideRoundTransform(llRentItem.getContext(), 12)}).into(pin);

            } else {
                // Clearing the view cancels any load started for the row's previous entry, so an
                // old image cannot land on top of the placeholder.
                Glide.clear(pin);
                pin.setImageResource(R.drawable.moren);
            }

            // A count of 0 or 1 hides the badge; a count of 3 shows "3".
            if (item.getImageCount() <= 1) {
                helper.setGone(R.id.tv_img_count, false);
            } else {
                helper.setGone(R.id.tv_img_count, true);
                helper.setText(R.id.tv_img_count, item.getImageCount() + "");
            }


            // Status 0 shows select_no; any other value shows select_yes.
            if (item.getStatus() == 0) {
                iv_selectitem.setImageResource(R.drawable.select_no);
            } else {
                iv_selectitem.setImageResource(R.drawable.select_yes);
            }


            final int type = item.getType();

            // RENTTYPE and SHANGYE share one layout. A type matching none of the four branches
            // sets none of these fields, so they keep what the recycled row last showed.
            if (type == MyConstants.RENTTYPE || type == MyConstants.SHANGYE) {


                TextView tvBdBuildingnum = helper.getView(R.id.tv_bd_buildingnum);
                // The building number is floor_num followed by floor_nums when both are present,
                // so "3" and "A" give "3A"; an empty floor_num hides the view.
                String floor_num = item.getFloor_num();
                if (!TextUtils.isEmpty(floor_num)) {
                    tvBdBuildingnum.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getFloor_nums())) {
                        helper.setText(R.id.tv_bd_buildingnum, floor_num + item.getFloor_nums());
                    } else {
                        helper.setText(R.id.tv_bd_buildingnum, floor_num);

                    }
                } else {
                    tvBdBuildingnum.setVisibility(View.GONE);
                }

                String floor = item.getFloor();
                TextView tvBdLoft = helper.getView(R.id.tv_bd_loft);

                if (!TextUtils.isEmpty(floor)) {
                    tvBdLoft.setVisibility(View.VISIBLE);
                    // Orientation is appended only when floors is non-empty: floor "5", floors
                    // "/20" and oriented "S" give "5/20·S", while an empty floors shows just "5"
                    // even if oriented is set.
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
                    tvBdLoft.setVisibility(View.GONE);
                }


                String status = item.getDec_status();

                if (!TextUtils.isEmpty(status)) {
                    helper.setText(R.id.tv_decorationstatus, status);
                    helper.getView(R.id.tv_decorationstatus).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_decorationstatus).setVisibility(View.GONE);
                }

                String area = item.getArea();
                // Area gets areas appended when areas is non-empty; an empty area hides the view.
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


                // An empty rent hides the whole ll_renttop block, so price and unit disappear
                // together.
                String rent = item.getRent();
                if (!TextUtils.isEmpty(rent)) {
                    helper.getView(R.id.ll_renttop).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_bd_price, rent);
                    helper.setText(R.id.tv_bd_price_unit, item.getRents());
                } else {
                    helper.getView(R.id.ll_renttop).setVisibility(View.GONE);
                }


            } else if (type == MyConstants.OFFICETYPE) {



                // The office layout drops the loft line and shows floor, plus "·" and the
                // orientation when present, on the building-number view, which stays visible even
                // if floor is empty.
                helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_bd_buildingnum)).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(oriented)) {
                    helper.setText(R.id.tv_bd_buildingnum, item.getFloor() + "·" + oriented);
                } else {
                    helper.setText(R.id.tv_bd_buildingnum, item.getFloor());

                }

                String status = item.getDec_status();

                if (!TextUtils.isEmpty(status)) {
                    helper.setText(R.id.tv_decorationstatus, status);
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



                // The WORKTYPE layout shows floor on the building-number view and floor_num in the
                // area view, both always visible, so an empty value leaves a blank view.
                helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
                TextView tvBdBuildingnum = helper.getView(R.id.tv_bd_buildingnum);
                item.getFloor_num();
                tvBdBuildingnum.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_bd_buildingnum, item.getFloor());

                MyLog.e("费代码");


                String status = item.getDec_status();

                if (!TextUtils.isEmpty(status)) {
                    helper.setText(R.id.tv_decorationstatus, status);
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



                // The loft view is hidden first and shown again only when floor is non-empty; the
                // rest mirrors the RENTTYPE branch.
                helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
                TextView tvBdBuildingnum = helper.getView(R.id.tv_bd_buildingnum);
                String floor_num = item.getFloor_num();
                if (!TextUtils.isEmpty(floor_num)) {
                    tvBdBuildingnum.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getFloor_nums())) {
                        helper.setText(R.id.tv_bd_buildingnum, floor_num + item.getFloor_nums());
                    } else {
                        helper.setText(R.id.tv_bd_buildingnum, floor_num);

                    }
                } else {
                    tvBdBuildingnum.setVisibility(View.GONE);
                }

                String floor = item.getFloor();
                TextView tvBdLoft = helper.getView(R.id.tv_bd_loft);

                if (!TextUtils.isEmpty(floor)) {
                    tvBdLoft.setVisibility(View.VISIBLE);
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
                    tvBdLoft.setVisibility(View.GONE);
                }

                String status = item.getDec_status();

                if (!TextUtils.isEmpty(status)) {
                    helper.setText(R.id.tv_decorationstatus, status);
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
        } else {
            MyLog.e("是否隐藏" + ty);
            llRentTitle.setVisibility(View.GONE);
            llRentItem.setVisibility(View.GONE);
        }

        // Set on every bind, hidden rows included, replacing the previous listener on the recycled
        // view. It flips status between 1 and 0, turning any value other than 1 into 1, and
        // updates the icon directly without notifying the adapter.
        llRentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStatus() == 1) {
                    iv_selectitem.setImageResource(R.drawable.select_no);
                    item.setStatus(0);
                } else {
                    iv_selectitem.setImageResource(R.drawable.select_yes);
                    item.setStatus(1);
                }
            }
        });

    }
}
