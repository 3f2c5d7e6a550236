/*
 * Lists buildings as rows, and each row holds one inflated sub-view per rent, tracking which rents
 * the user picks and what prices they set. convert fills a row and, for each rent, inflates a
 * layout, points the shared view fields at its widgets, calls bindRentData to fill them by rent
 * type, then hangs tags on the views that onClick reads later. A tap on a rent's choose area
 * toggles that rent in the row's AdviceIdsJson, keeps beanList holding the rows with any picked
 * rent, and notifies the listener. A tap on a price opens ModifyPriceDialog, whose confirm posts a
 * PriceEvent on EventBus.
 */
package com.caltedor.myapplication.ui.home.building_source.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.AdviceIdsJson;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.view.ModifyPriceDialog;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AdviceBookSourceAdapter extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Told after every choose toggle. It gets beanList itself, not a copy.
     */
    private onDataChangeListener listener;
    private Context context;
    RelativeLayout rl_changerent;
    RelativeLayout ll_choose;
    /**
     * Rows that have at least one picked rent. onClick adds and removes on this very list, so a
     * list given through setList must allow add and remove.
     */
    private List<AdviceIdsJson> beanList = new ArrayList<>();
    /**
     * These view fields are reassigned for each inflated rent in convert and are read by
     * bindRentData in the same loop step. After binding ends they point at the last rent view
     * bound.
     */
    TextView tvfloor;//楼层
    TextView tv_buildnum;//楼号
    TextView tvdescribe;//装修
    TextView tv_area;//面积
    TextView tv_areaunit;//面积单位
    TextView tvprice;//价格
    TextView tv_price_unit;//价格单位
    private ImageView img_choose;
    private LinearLayout ll_renttop;
    /**
     * Set at the end of each convert. The VR branch of the photo click also borrows its Context
     * when the tap happens.
     */
    private TextView tvDelete;
    private final ModifyPriceDialog modifyPriceDialog;

    public AdviceBookSourceAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        // One dialog is shared by every price view. Which row it edits depends only on the
        // TextView handed to setData.
        modifyPriceDialog = new ModifyPriceDialog(context);
        // A confirmed price replaces the tapped row's, in the unit the row shows, and is posted
        // for the screen to keep with its rent.
        modifyPriceDialog.setModifyListener(new ModifyPriceDialog.modifyListener() {
            @Override
            public void modifySure(String content, TextView textView, String extra, TextView tvlittle, int type, String area) {
                modifyPriceDialog.dismiss();
                textView.setText(content);
                PriceEvent priceEvent = new PriceEvent();
                // Reads the RentBean tagged under name2 in convert. Its id is filled after the tag
                // is set, but it is the same object, so the id is present by the time the user
                // confirms.
                priceEvent.setRentId(((AdviceIdsJson.RentBean) textView.getTag(R.id.name2)).getId());
                priceEvent.setPrice(content);
                EventBus.getDefault().post(priceEvent);
            }
        });
    }

    public void setOnSelectDataChangeListener(onDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list as it is, so later toggles change the caller's list directly.
     */
    public void setList(List<AdviceIdsJson> beanList) {
        this.beanList = beanList;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBean dataBean) {
        // One AdviceIdsJson per row, shared as the img_choose tag of every rent in the row.
        // Selection changes to any rent therefore edit one object.
        AdviceIdsJson adviceIdsJson = new AdviceIdsJson();
        List<AdviceIdsJson.RentBean> rentBeans = new ArrayList<>();
        ImageView imgPhoto = helper.getView(R.id.img_photo);

        // The thumbnail is loaded through GlideRoundTransform with 12. The same setting is used
        // for each rent's cover image below.
        Glide.with(imgPhoto.getContext()).load(MyMethodUtils.getImageUrl(dataBean.getBuilding().getThumb_img())).transform(new GlideRoundTransform(imgPhoto.getContext(), 12)).into(imgPhoto);
        helper.setText(R.id.tv_buildname, dataBean.getBuilding().getName());
        //行政区+板块
        helper.setText(R.id.tv_station, dataBean.getBuilding().getDistrict_name() + "  " + dataBean.getBuilding().getLandmark_name());


        LinearLayout flContainer = helper.getView(R.id.fl_container);
        // Recycled holders still hold the rent views of an earlier binding. Without clearing,
        // rents from different buildings would pile up.
        flContainer.removeAllViews();

        List<CarListBean.DataBean.RentsBean> rentsBeans = dataBean.getRents();
        for (int i = 0; i < rentsBeans.size(); i++) {
            CarListBean.DataBean.RentsBean rentsBean = rentsBeans.get(i);
            AdviceIdsJson.RentBean rentBean = new AdviceIdsJson.RentBean();
            // A fresh view per rent means any visibility not set below stays at the layout
            // default.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_itembook, null, false);
            tvfloor = view.findViewById(R.id.tv_floor);
            LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
            tv_buildnum = view.findViewById(R.id.tv_buildnum);
            tvdescribe = view.findViewById(R.id.tv_describe);
            tv_area = view.findViewById(R.id.tv_area);
            tv_areaunit = view.findViewById(R.id.tv_areaunit);
            tvprice = view.findViewById(R.id.tv_price);
            ll_choose = view.findViewById(R.id.ll_choose);
            img_choose = view.findViewById(R.id.img_choose);
            tv_price_unit = view.findViewById(R.id.tv_price_unit);
            ll_renttop = view.findViewById(R.id.ll_renttop);
            RelativeLayout rlPhoto = view.findViewById(R.id.rl_photo);
            ImageView imgPin = view.findViewById(R.id.img_pin);
            TextView tvImgCount = view.findViewById(R.id.tv_img_count);
            TextView tv_orientation = view.findViewById(R.id.tv_orientation);
            final List<CarListBean.DataBean.RentsBean.ImageBean> image = rentsBean.getImage();
            // Only the first image serves as the cover. The count badge shows only from two images
            // up, so one image hides it, and a null list leaves it at the layout default.
            if (image != null) {
                if (image.size() > 0) {
                    String pin_img = image.get(0).getImage();
                    Glide.with(imgPhoto.getContext())
                            .load(MyMethodUtils.getImageUrl(pin_img))
                            .asBitmap().placeholder(R.drawable.img_1)
                            .transform(new GlideRoundTransform(imgPhoto.getContext(), 12))
                            .into(imgPin);
                }

                if (image.size() <= 1) {
                    tvImgCount.setVisibility(View.GONE);
                } else {
                    tvImgCount.setVisibility(View.VISIBLE);
                    tvImgCount.setText(image.size() + "");
                }
            }



            rlPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Image_type 0 opens a gallery of all image URLs, with the building name as
                    // "pname" when it is not empty. Any other value opens the web view on a URL
                    // built from the rent's project id and the first image's scene_name.
                    if (image != null && image.size() > 0) {
                        int imageType = rentsBean.getImage_type();
                        if (imageType == 0) {
                            List<String> photoList = new ArrayList<>();
                            Intent intent = new Intent(context, PhotoSimpleActivty.class);
                            if (image.size() > 0) {
                                for (int i = 0; i < image.size(); i++) {
                                    photoList.add(image.get(i).getImage());
                                }

                                intent.putExtra("img", (Serializable) photoList);
                                if (!TextUtils.isEmpty(dataBean.getBuilding().getName())) {
                                    intent.putExtra("pname", dataBean.getBuilding().getName());
                                }

                                context.startActivity(intent);
                            }
                        } else {
                            if (image.size() > 0) {
                                CarListBean.DataBean.RentsBean.ImageBean imgInfo = image.get(0);

                                Intent intent = new Intent(tvDelete.getContext(), MyX5WebVIewActivity.class);

                                if (imgInfo != null) {
                                    String realVr = Urls.webRootUrl + "web/v1/dev-home/" + rentsBean.getProject_id() + "?scene_name=" + image.get(0).getScene_name();

                                    MyLog.e("自己加载的url" + realVr);
                                    intent.putExtra("isShowShare", false);
                                    intent.putExtra("vrUrl", realVr);
                                    intent.putExtra("buildingid", imgInfo.getBuilding_id());
                                    tvDelete.getContext().startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
            // setOnClickListener makes a view clickable, so the isFlag check must come after it.
            // In the other order, rows without the flag would still respond.
            ll_choose.setOnClickListener(this);
            tvprice.setOnClickListener(this);
            if (dataBean.isFlag()) {
                tvprice.setClickable(true);
                ll_choose.setClickable(true);
            } else {
                tvprice.setClickable(false);
                ll_choose.setClickable(false);
            }
            flContainer.addView(view);

            // Must run after the findViewById calls above, because bindRentData writes through the
            // fields that now point at this rent's view.
            bindRentData(rentsBean);

            if (rentsBean.getType() == 2 || rentsBean.getType() == 3) {
                tvprice.setTag(R.id.name1, rentsBean.getMoney());//报价
                tvprice.setTag(R.id.name4, rentsBean.getType());//房源类型
                tvprice.setTag(R.id.name2, rentBean);//报价房源id
            }
            // onClick reads these tags back with casts. The money and area under name1 and name5
            // must be Strings and the type under name4 an Integer, or the price tap throws
            // ClassCastException.
            tvprice.setTag(R.id.name1, rentsBean.getMoney());//报价
            tvprice.setTag(R.id.name2, rentBean);//报价房源id
            tvprice.setTag(R.id.name3, tvprice);//要修改的view
            tvprice.setTag(R.id.name4, rentsBean.getType());//房源类型
            tvprice.setTag(R.id.name5, rentsBean.getArea());//面积


            // A null rent becomes the text "null" here, because string concatenation turns null
            // into that word.
            rentBean.setId(rentsBean.getId());
            rentBean.setPrice(rentsBean.getRent() + "");
            if (rentsBean.isCheck()) {
                img_choose.setSelected(true);

            } else {
                img_choose.setSelected(false);
            }

            // Rents already checked in the data start in the row's list. The row object enters
            // beanList only through setList or a later tap.
            if (rentsBean.isCheck()) rentBeans.add(rentBean);
            adviceIdsJson.setRentsIds(rentBeans);
            img_choose.setTag(adviceIdsJson);
            ll_choose.setTag(rentBean);
        }

        // Set after the loop, but every rent's img_choose tag is this same object, so all of them
        // see the shop and building ids.
        adviceIdsJson.setShop_id(dataBean.getId() + "");
        adviceIdsJson.setBuilding_id(dataBean.getBuilding_id());

        // Delete taps go to BaseQuickAdapter's item child click listener rather than to onClick
        // here.
        helper.addOnClickListener(R.id.tv_delete);
        tvDelete = helper.getView(R.id.tv_delete);
        if (dataBean.isFlag()) {

            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvDelete.setClickable(false);
        }

    }

    private void bindRentData(CarListBean.DataBean.RentsBean rentsBean) {
        // Any exception thrown in here is logged and swallowed. The row then keeps whatever text and
        // visibility were set before the failing call.
        try {
            int type = rentsBean.getType();
            String oriented = rentsBean.getOriented();
            // Rent and sale types share one layout rule. The floor shows the unit, and orientation
            // is added only when the unit is present. For example, floor "12", unit "F" and
            // oriented "S" give "12F·S"; with no unit the text is just "12". A type matching no
            // constant leaves every widget at its layout default.
            if (type == MyConstants.RENTTYPE) {//租房
                tvfloor.setVisibility(View.GONE);
                String floor_num = rentsBean.getFloor_num();
                if (!TextUtils.isEmpty(floor_num)) {//楼号
                    tv_buildnum.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rentsBean.getFloor_nums())) {//楼号单位
                        tv_buildnum.setText(floor_num + rentsBean.getFloor_nums());
                    } else {
                        tv_buildnum.setText(floor_num);
                    }

                } else {
                    tv_buildnum.setVisibility(View.GONE);
                }

                String floor = rentsBean.getFloor();
                if (!TextUtils.isEmpty(floor)) {//楼层
                    tvfloor.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(rentsBean.getFloors())) {//楼层单位
                        if (!TextUtils.isEmpty(oriented)) {
                            tvfloor.setText(floor + rentsBean.getFloors() + "·" + oriented);
                        } else {
                            tvfloor.setText(floor + rentsBean.getFloors());
                        }
                    } else {
                        tvfloor.setText(floor);
                    }


                } else {
                    tvfloor.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(rentsBean.getDec_status())) {
                    tvdescribe.setText(rentsBean.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }

                String area = rentsBean.getArea();
                if (!TextUtils.isEmpty(area)) {
                    if (!TextUtils.isEmpty(rentsBean.getAreas())) {
                        if (!TextUtils.isEmpty(rentsBean.getAreas())) {
                            tv_area.setText(area + rentsBean.getAreas());
                        } else {
                            tv_area.setText(area);
                        }
                    } else {
                        tv_area.setText(area);
                    }

                    tv_area.setVisibility(View.VISIBLE);
                } else {
                    tv_area.setVisibility(View.GONE);
                }
                String rent = rentsBean.getRent();
                if (!TextUtils.isEmpty(rent)) {

                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(rent);
                    tv_price_unit.setText(rentsBean.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }
            } else if (type == MyConstants.OFFICETYPE) {//办公
                tvfloor.setVisibility(View.GONE);


                tv_buildnum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(oriented)) {
                    tv_buildnum.setText(rentsBean.getFloor() + "·" + oriented);
                } else {
                    tv_buildnum.setText(rentsBean.getFloor());
                }


                if (!TextUtils.isEmpty(rentsBean.getDec_status())) {
                    tvdescribe.setText(rentsBean.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }

                String area = rentsBean.getArea();
                if (!TextUtils.isEmpty(area)) {
                    if (!TextUtils.isEmpty(rentsBean.getAreas())) {
                        if (!TextUtils.isEmpty(rentsBean.getAreas())) {
                            tv_area.setText(area + rentsBean.getAreas());
                        } else {
                            tv_area.setText(area);
                        }

                    } else {
                        tv_area.setText(area);
                    }

                    tv_area.setVisibility(View.VISIBLE);
                } else {
                    tv_area.setVisibility(View.GONE);
                }

                String rent = rentsBean.getRent();
                if (!TextUtils.isEmpty(rent)) {
                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(rent);
                    tv_price_unit.setText(rentsBean.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }
            } else if (type == MyConstants.WORKTYPE) {//工厂
                // The factory type puts getFloor_num into the area text and leaves the area's
                // visibility at its layout default.
                tvfloor.setVisibility(View.GONE);
                String floornum = rentsBean.getFloor_num();
                tv_buildnum.setVisibility(View.VISIBLE);
                tv_buildnum.setText(rentsBean.getFloor());


                if (!TextUtils.isEmpty(rentsBean.getDec_status())) {
                    tvdescribe.setText(rentsBean.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }

                tv_area.setText(rentsBean.getFloor_num());

                String rent = rentsBean.getRent();
                if (!TextUtils.isEmpty(rent)) {
                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(rent);
                    tv_price_unit.setText(rentsBean.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }
            } else if (type == MyConstants.SALETYPE) {//出售
                tvfloor.setVisibility(View.GONE);
                String floor_num = rentsBean.getFloor_num();
                if (!TextUtils.isEmpty(floor_num)) {//楼号
                    tv_buildnum.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rentsBean.getFloor_nums())) {//楼号单位
                        tv_buildnum.setText(floor_num + rentsBean.getFloor_nums());
                    } else {
                        tv_buildnum.setText(floor_num);
                    }

                } else {
                    tv_buildnum.setVisibility(View.GONE);
                }

                String floor = rentsBean.getFloor();
                if (!TextUtils.isEmpty(floor)) {//楼层
                    tvfloor.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(rentsBean.getFloors())) {//楼层单位
                        if (!TextUtils.isEmpty(rentsBean.getFloors())) {//楼层单位

                            if (!TextUtils.isEmpty(oriented)) {
                                tvfloor.setText(floor + rentsBean.getFloors() + "·" + oriented);
                            } else {
                                tvfloor.setText(floor + rentsBean.getFloors());
                            }
                        } else {
                            tvfloor.setText(floor);
                        }

                    } else {
                        tvfloor.setText(floor);
                    }


                } else {
                    tvfloor.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(rentsBean.getDec_status())) {
                    tvdescribe.setText(rentsBean.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }

                String area = rentsBean.getArea();
                if (!TextUtils.isEmpty(area)) {
                    if (!TextUtils.isEmpty(rentsBean.getAreas())) {
                        tv_area.setText(area + rentsBean.getAreas());
                    } else {
                        tv_area.setText(area);
                    }

                    tv_area.setVisibility(View.VISIBLE);
                } else {
                    tv_area.setVisibility(View.GONE);
                }
                String rent = rentsBean.getRent();
                if (!TextUtils.isEmpty(rent)) {

                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(rent);
                    tv_price_unit.setText(rentsBean.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("AdviceBookSourceAdapter", "bindRentData failed", e);
        }


    }


    /**
     * The list received is the adapter's live list, so later toggles keep changing what a kept
     * reference sees.
     */
    public interface onDataChangeListener {
        void onDataChanged(List<AdviceIdsJson> beanList);
    }

    /**
     * 保留一位小数 四舍五入
     */
    public static Double saveOneBitOneRound(Double d) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so halves round up.
        // For example, 0.15 gives 0.2 and 2.25 gives 2.3. A null d throws on unboxing, and NaN
        // or infinity throws NumberFormatException.
        BigDecimal b = BigDecimal.valueOf(d);
        // Java docs list ROUND_HALF_UP as deprecated in favour of RoundingMode.HALF_UP. Both round
        // halves away from zero, so -0.15 gives -0.2.
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_choose) {//加入待选
            Log.e("mylist", GsonUtil.getGson().toJson(beanList));
            // ll_choose carries its rent's RentBean. Its first child must be the img_choose view,
            // whose tag is the row's shared AdviceIdsJson.
            AdviceIdsJson.RentBean rentBean = (AdviceIdsJson.RentBean) v.getTag();
            Integer id1 = rentBean.getId();
            ViewGroup item = (ViewGroup) v;
            View chooseimg = item.getChildAt(0);
            //tag  adviceJson
            AdviceIdsJson adviceJson = (AdviceIdsJson) chooseimg.getTag();
            List<AdviceIdsJson.RentBean> rentsIds = adviceJson.getRentsIds();
            // Deselecting removes the row from beanList and drops every rent with the tapped id,
            // looping backward so removals skip nothing. The row is added back only if rents
            // remain, which moves it to the end. For a row with rents 5 and 7: tap 5 gives [5] and
            // adds the row, tap 7 gives [5,7], tap 5 again gives [7] with the row re-added, and
            // tap 7 gives an empty list with the row gone.
            if (chooseimg.isSelected()) {//已选中
                chooseimg.setSelected(false);
                // List.remove(Object) matches by equals, so which entry goes depends on
                // AdviceIdsJson's equals.
                beanList.remove(adviceJson);
                for (int i = rentsIds.size() - 1; i >= 0; i--) {
                    if (id1.intValue() == rentsIds.get(i).getId()) {
                        rentsIds.remove(rentsIds.get(i));
                    }
                }
                adviceJson.setRentsIds(rentsIds);
                if (rentsIds.size() > 0)
                    beanList.add(adviceJson);
            } else {
                // The row is added to beanList only when its first rent is picked. A non-empty
                // list is taken to mean the row is already there.
                if (rentsIds.size() == 0) {
                    rentsIds.add(rentBean);
                    beanList.add(adviceJson);
                } else {
                    rentsIds.add(rentBean);
                }


                chooseimg.setSelected(true);
            }
            Log.e("mylist", GsonUtil.getGson().toJson(beanList));
            if (listener != null) listener.onDataChanged(beanList);

        } else if (v.getId() == R.id.tv_price) {//修改报价
            TextView price = (TextView) v;
            // Passes the current text, the view itself (which modifySure edits later), and the
            // quote, type and area tags. Passing null for the small unit view means the dialog
            // gets no second view to update.
            modifyPriceDialog.setData(price.getText().toString(), price, (String) v.getTag(R.id.name1), null, (Integer) v.getTag(R.id.name4), (String) v.getTag(R.id.name5));
            modifyPriceDialog.show();
        }
    }


    /**
     * Like the other two setters below, this affects only the view the field last pointed at,
     * which is the last rent or row bound. Any later convert resets clickability from isFlag.
     */
    public void setImgChooseUnClick() {
        if (ll_choose != null)
            ll_choose.setClickable(false);
    }

    public void setDeleteUnClick() {
        if (tvDelete != null)
            tvDelete.setClickable(false);
    }

    public void setChangePriceUnClick() {
        if (tvprice != null)
            tvprice.setClickable(false);
    }


    /**
     * A non-static inner class, so every event keeps a reference to its adapter. Subscribers match
     * it by this nested type.
     */
    public class PriceEvent {
        private int rentId;
        private String price;

        @Override
        public String toString() {
            return "PriceEvent{" +
                    "rentId=" + rentId +
                    ", price='" + price + '\'' +
                    '}';
        }

        public int getRentId() {
            return rentId;
        }

        public void setRentId(int rentId) {
            this.rentId = rentId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
