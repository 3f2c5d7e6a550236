/*
 * Renders ObjectBean.RentsBean items into layout_adapter_item rows through BaseQuickAdapter.
 * convert loads the first image with Glide and fills the price, area, floor and state text
 * according to the item's type string, writing empty text wherever a needed field is null so that
 * a recycled row does not keep an earlier item's text. It also registers rl_content as a child
 * click target, so taps reach whatever item-child click listener the owner of the adapter sets.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.bean.ObjectBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class FootprintKAdapterNew extends BaseQuickAdapter<ObjectBean.RentsBean, BaseViewHolder> {
    public FootprintKAdapterNew(@Nullable List<ObjectBean.RentsBean> data) {
        super(R.layout.layout_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjectBean.RentsBean item) {
        TextView tv_area = helper.getView(R.id.tv_area);
        TextView tv_Gallery = helper.getView(R.id.tv_Gallery);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_state = helper.getView(R.id.tv_state);
        ImageView img_Marketing = helper.getView(R.id.img_Marketing);


        // Only the first image is loaded. With no images the placeholder is shown in img_Marketing.
        List<ObjectBean.RentsBean.ImageBean> image = item == null ? null : item.getImage();
        if (image != null && image.size() > 0) {
            Glide.with(MyApplication.getContext())
                    .load(MyMethodUtils.getImageUrl(image.get(0).getImage()))
                    .placeholder(R.drawable.head_boy2)
                    .into(img_Marketing);
        } else {
            // Loading null still goes through Glide, so the placeholder replaces any picture the
            // recycled ImageView showed before.
            Glide.with(MyApplication.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.head_boy2)
                    .into(img_Marketing);
        }


        if (item!= null){
            String type = item.getType();
            // Types "1" and "4" share one layout; each field pair is joined as text with no
            // separator, so a rent of "a" and rents of "b" show "ab".
            if (type.equals("1") || type.equals("4")) {
                if (item.getRent()!=null && item.getRents()!=null) {
                    tv_price.setText(item.getRent() + item.getRents());
                }else {
                    tv_price.setText("");
                }
                if (item.getArea()!=null && item.getAreas()!=null) {
                    tv_area.setText(item.getArea() + item.getAreas());
                }else {
                    tv_area.setText("");
                }
                if (item.getFloor()!=null && item.getFloors()!=null) {
                    // With floor_nums null, the gallery text is floor_num, floor and floors
                    // joined; otherwise floor_nums is inserted after floor_num.
                    if (item.getFloor_nums() == null) {
                        tv_Gallery.setText(item.getFloor_num() + item.getFloor() + item.getFloors());
                    } else {
                        tv_Gallery.setText(item.getFloor_num() + item.getFloor_nums() + item.getFloor() + item.getFloors());
                    }
                }else {
                    tv_Gallery.setText("");
                }
                if (item.getDec_status() == null) {
                    tv_state.setText("");
                } else {
                    tv_state.setText(item.getDec_status());
                }


            } else if (type.equals("2")) {
                if (item.getRent()!=null && item.getRents()!=null) {
                    tv_price.setText(item.getRent() + item.getRents());
                }else {
                    tv_price.setText("");
                }
                if (item.getArea()!=null && item.getAreas()!=null) {
                    tv_area.setText(item.getArea() + item.getAreas());
                }else {
                    tv_area.setText("");
                }

                if (item.getFloor_num() == null) {
                    tv_Gallery.setText("");
                } else {
                    tv_Gallery.setText(item.getFloor_num());
                }
                if (item.getDec_status() == null) {
                    tv_state.setText("");
                } else {
                    tv_state.setText(item.getDec_status());
                }


            } else {
                if (item.getRent()!=null && item.getRents()!=null) {
                    tv_price.setText(item.getRent() + item.getRents());
                }else {
                    tv_price.setText("");
                }

                if (item.getFloor() == null) {
                    tv_area.setText("");
                } else {
                    tv_area.setText(item.getFloor());
                }

                if (item.getFloor_num() == null) {
                    tv_Gallery.setText("");
                } else {
                    tv_Gallery.setText(item.getFloor_num());
                }
                if (item.getDec_status() == null) {
                    tv_state.setText("");
                } else {
                    tv_state.setText(item.getDec_status());
                }

            }


        }else {
            tv_price.setText("");
            tv_state.setText("");
        }


        // Makes clicks on rl_content reach the OnItemChildClickListener together with the row
        // position.
        helper.addOnClickListener(R.id.rl_content);

    }
}
