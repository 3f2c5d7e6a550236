/*
 * Binds each shortlisted building item to a card that shows the building and one inflated row per
 * rent, and keeps a caller-supplied list of selected rents per item in step with row taps. convert
 * fills the card and wires row clicks: photo taps open a gallery or a web scene, taps on the
 * choose area add or drop a rent in the shared list and notify the listener, and taps on the price
 * open a single shared dialog. The dialog's confirm callback writes the edited price into the
 * matching entry of that list and posts a PriceEvent on the default EventBus. The row-view fields
 * are reassigned for every row, so bindRentData and the setXxxUnClick methods act on whichever row
 * was assigned last.
 */
package com.caltedor.myapplication.ui.home.adapter;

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
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.home.activity.PhotoActivty;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.PhotoBean;
import com.caltedor.myapplication.ui.view.ModifyPriceDialog;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the click listener for the choose area, price and tv_price1 of every row, and
 * tells them apart in onClick by view id.
 */
public class AdviceBookMakeAdapter extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Like the other row-view fields below, this is overwritten for each inflated row, so after a
     * bind it points at the last rent row of the last item bound.
     */
    private ImageView img_choose;
    /**
     * Selection state, one AdviceIdsJson per item with at least one chosen rent; onClick changes
     * this exact list and hands it to the listener.
     */
    private List<AdviceIdsJson> beanList = new ArrayList<>();
    private onDataChangeListener listener;
    /**
     * One dialog per adapter; every price tap reuses it and every convert call replaces its
     * confirm listener.
     */
    private final ModifyPriceDialog modifyPriceDialog;
    RelativeLayout ll_choose;
    TextView tv_price_unit;
    TextView tvdescribe;
    TextView tvfloor;
    TextView tvprice;
    private LinearLayout tvprice1;
    TextView tv_buildnum;
    TextView tv_area;
    TextView tv_areaunit;
    private LinearLayout ll_renttop;
    private TextView tvDelete;
    RelativeLayout rl_changerent;

    /**
     * The context is kept to inflate rent rows and to start the photo activity, and it is also
     * used to build the shared price dialog.
     */
    public AdviceBookMakeAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        modifyPriceDialog = new ModifyPriceDialog(context);
    }


    public void setOnSelectDataChangeListener(onDataChangeListener listener) {
        this.listener = listener;

    }

    /**
     * Stores the reference without copying, so later taps on the choose area change the caller's
     * list directly.
     */
    public void setList(List<AdviceIdsJson> beanList) {
        this.beanList = beanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.DataBean item) {
        List<AdviceIdsJson.RentBean> rentBeanlist = new ArrayList<>();
        final AdviceIdsJson adviceIdsJson = new AdviceIdsJson();
        ImageView imageView = helper.getView(R.id.img_photo);

        // The thumbnail is loaded with corners rounded by GlideRoundTransform at radius 12.
        Glide.with(imageView.getContext()).load(MyMethodUtils.getImageUrl(item.getBuilding().getThumb_img())).transform(new GlideRoundTransform(imageView.getContext(), 12)).into(imageView);

        helper.setText(R.id.tv_buildname, item.getBuilding().getName());
        helper.setText(R.id.tv_station, item.getBuilding().getDistrict_name() + "  " + item.getBuilding().getLandmark_name());
        ImageView imageView_tejia = helper.getView(R.id.img_tejia);
        LinearLayout fl_container = helper.getView(R.id.fl_container);
        List<CarListBean.DataBean.RentsBean> rents = item.getRents();
        // Holders are recycled, so rows from the item bound before are cleared before this item's
        // rents are inflated.
        fl_container.removeAllViews();

        // The special-price badge shows only when getBargain_price() is exactly 1; any other value
        // hides it.
        if (item.getBargain_price() == 1) {
            imageView_tejia.setVisibility(View.VISIBLE);
        } else {
            imageView_tejia.setVisibility(View.GONE);
        }
        // One row is inflated per rent and the row-view fields are pointed at that row, which
        // bindRentData then fills.
        for (int i = 0; i < rents.size(); i++) {
            final CarListBean.DataBean.RentsBean bean = rents.get(i);
            final AdviceIdsJson.RentBean rentBean = new AdviceIdsJson.RentBean();
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_itembook, null, false);
            tvfloor = inflate.findViewById(R.id.tv_floor);
            LinearLayout ll = inflate.findViewById(R.id.ll);
            LinearLayout ll_bg = inflate.findViewById(R.id.ll_bg);
            tv_buildnum = inflate.findViewById(R.id.tv_buildnum);
            tvdescribe = inflate.findViewById(R.id.tv_describe);
            tv_area = inflate.findViewById(R.id.tv_area);
            tv_areaunit = inflate.findViewById(R.id.tv_areaunit);
            tvprice = inflate.findViewById(R.id.tv_price);
            tvprice1 = inflate.findViewById(R.id.tv_price1);
            ll_choose = inflate.findViewById(R.id.ll_choose);
            img_choose = inflate.findViewById(R.id.img_choose);

            tv_price_unit = inflate.findViewById(R.id.tv_price_unit);
            ll_renttop = inflate.findViewById(R.id.ll_renttop);
            RelativeLayout rl_photo = inflate.findViewById(R.id.rl_photo);
            ImageView img_pin = inflate.findViewById(R.id.img_pin);
            final TextView textView = inflate.findViewById(R.id.tv_img_count);
            TextView tv_orientation = inflate.findViewById(R.id.tv_orientation);

            final List<CarListBean.DataBean.RentsBean.ImageBean> image = bean.getImage();

            // With no image list the pin and count badge keep their layout defaults; with one
            // image the pin loads it and the badge hides; with more, the badge shows the count,
            // e.g. 3 images gives "3".
            if (image != null) {
                if (image.size() > 0) {
                    String
                            image2 = image.get(0).getImage();

                    Glide.with(imageView.getContext()).load(MyMethodUtils.getImageUrl(image2)).asBitmap().placeholder(R.drawable.moren).transform(new GlideRoundTransform(imageView.getContext(), 12)).into(img_pin);
                }
                if (image.size() <= 1) {
                    textView.setVisibility(View.GONE);

                } else {
                    textView.setVisibility(View.VISIBLE);

                    textView.setText(image.size() + "");
                }
            }

            // Both the row body and its photo area share this handler; nothing happens unless the
            // rent has at least one image.
            View.OnClickListener onPhotoClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyLog.e("测试数据补充方案信息图片");
                    if (image != null && image.size() > 0) {
                        // Image type 0 opens PhotoActivty with all of this rent's images; any
                        // other type opens the first image's scene in the web view activity.
                        if (bean.getImage_type() == 0) {
                            PhotoBean photoBean = new PhotoBean();
                            List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> image1 = new ArrayList<>();
                            // The images are copied field by field into the type that PhotoBean
                            // holds.
                            for (CarListBean.DataBean.RentsBean.ImageBean imageBean : image) {
                                BuildingDetailsBean.StatisticsBean.RentBean.ImageBean imageBean1 = new BuildingDetailsBean.StatisticsBean.RentBean.ImageBean();
                                imageBean1.setBuilding_id(imageBean.getBuilding_id());
                                imageBean1.setId(imageBean.getId());
                                imageBean1.setImage(imageBean.getImage());
                                imageBean1.setImage_type(imageBean.getImage_type());
                                imageBean1.setRent_id(imageBean.getRent_id());
                                imageBean1.setScene_name(imageBean.getScene_name());
                                imageBean1.setView_uuid(imageBean.getView_uuid());
                                image1.add(imageBean1);
                            }
                            List<CarListBean.DataBean.RentsBean>
                                    rents1 = item.getRents();
                            List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user = new ArrayList<>();
                            // Contacts are gathered from every rent of the item, not only the
                            // tapped one, and users with an empty real name are skipped.
                            for (CarListBean.DataBean.RentsBean bean1 : rents1) {
                                List<CarListBean.DataBean.RentsBean.UsersBean> usersBeans = bean1.getUsers();
                                for (CarListBean.DataBean.RentsBean.UsersBean userInfo : usersBeans) {
                                    MyLog.e("测试为啥传过去3个数据111" + rents1.size() + "==" + usersBeans.size() + "====" + userInfo.getReal_name());
                                    if (!TextUtils.isEmpty(userInfo.getReal_name())) {
                                        MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean userInfoBean = new MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean();


                                        // The first user is added directly; later ones are added
                                        // only if no collected user has the same real name, e.g.
                                        // "A" on two rents yields a single entry.
                                        if (user.size() > 0) {

                                            // add the user only once per real name
                                            boolean exists = false;
                                            for (int k = 0; k < user.size(); k++) {
                                                if (user.get(k).getReal_name().equals(userInfo.getReal_name())) {
                                                    exists = true;
                                                    break;
                                                }
                                            }
                                            if (!exists) {
                                                userInfoBean.setHx_id(userInfo.getHx_id() + "");
                                                userInfoBean.setBuilding_id(userInfo.getBuilding_id());
                                                userInfoBean.setCompany_id(userInfo.getCompany_id());
                                                userInfoBean.setEncryptPhone(userInfo.getEncryptPhone());
                                                userInfoBean.setHead_img(userInfo.getHead_img());
                                                userInfoBean.setNickname(userInfo.getNickname());
                                                userInfoBean.setPhone(userInfo.getPhone());
                                                userInfoBean.setReal_name(userInfo.getReal_name());
                                                userInfoBean.setTitle(userInfo.getTitle());
                                                userInfoBean.setUser_id(userInfo.getUser_id());
                                                user.add(userInfoBean);
                                            }
                                        } else {

                                            userInfoBean.setHx_id(userInfo.getHx_id() + "");
                                            userInfoBean.setBuilding_id(userInfo.getBuilding_id());
                                            userInfoBean.setCompany_id(userInfo.getCompany_id());
                                            userInfoBean.setEncryptPhone(userInfo.getEncryptPhone());
                                            userInfoBean.setHead_img(userInfo.getHead_img());
                                            userInfoBean.setNickname(userInfo.getNickname());
                                            userInfoBean.setPhone(userInfo.getPhone());
                                            userInfoBean.setReal_name(userInfo.getReal_name());
                                            userInfoBean.setTitle(userInfo.getTitle());
                                            userInfoBean.setUser_id(userInfo.getUser_id());
                                            user.add(userInfoBean);
                                        }
                                    }
                                }
                            }
                            photoBean.setImage(image1);
                            photoBean.setUser(user);
                            // Type 2 is passed to PhotoActivty together with the building name and
                            // all rents of the item.
                            photoBean.setType(2);
                            photoBean.setBuildingName(item.getBuilding().getName());
                            photoBean.setRent3(item.getRents());

                            Intent intent = new Intent(AdviceBookMakeAdapter.this.context, PhotoActivty.class);
                            intent.putExtra("photoBean", photoBean);
                            AdviceBookMakeAdapter.this.context.startActivity(intent);

                        } else {
                            if (image.size() > 0) {
                                CarListBean.DataBean.RentsBean.ImageBean imageBean = image.get(0);
                                // The context comes from tvDelete, which convert assigns after the
                                // row loop, so by the time a tap arrives it holds the last bound
                                // item's delete view.
                                Intent intent = new Intent(tvDelete.getContext(), MyX5WebVIewActivity.class);
                                if (imageBean != null) {

                                    // The scene URL joins webRootUrl, a fixed path, the rent's
                                    // project id and the first image's scene name as a query
                                    // parameter.
                                    String url = Urls.webRootUrl + "web/v1/dev-home/" + bean.getProject_id() + "?scene_name=" + image.get(0).getScene_name();
                                    MyLog.e("自己加载的url" + url);
                                    intent.putExtra("isShowShare", false);
                                    intent.putExtra("vrUrl", url);
                                    intent.putExtra("buildingid", imageBean.getBuilding_id());
                                    tvDelete.getContext().startActivity(intent);
                                }
                            }

                        }
                    }


                }
            };
            ll.setOnClickListener(onPhotoClick);
            rl_photo.setOnClickListener(onPhotoClick);

            // setOnClickListener makes a view clickable, so the flag check below has to come after
            // it for the false case to stick.
            ll_choose.setOnClickListener(this);
            tvprice.setOnClickListener(this);
            if (item.isFlag()) {
                tvprice.setClickable(true);
                ll_choose.setClickable(true);
            } else {
                tvprice.setClickable(false);
                ll_choose.setClickable(false);
            }
            fl_container.addView(inflate);
            // This must follow the findViewById assignments of this iteration, since bindRentData
            // writes into the row-view fields rather than into the inflated view.
            bindRentData(bean);

            tvprice1.setOnClickListener(this);


            if (bean.getType() == 2 || bean.getType() == 3) {
                tvprice.setTag(R.id.name1, bean.getRents());
                tvprice.setTag(R.id.name4, bean.getType());
                tvprice.setTag(R.id.name2, rentBean);
            }
            // These tags are read back on a price tap: name1 as the unit text, name4 as the rent
            // type and name5 as the area; modifySure reads name2 to find the rent.
            tvprice.setTag(R.id.name1, bean.getRents());
            tvprice.setTag(R.id.name2, rentBean);

            tvprice.setTag(R.id.name3, tvprice);
            tvprice.setTag(R.id.name4, bean.getType());
            tvprice.setTag(R.id.name5, bean.getArea());
            rentBean.setId(bean.getId());
            // The price starts as the rent's display text and modifySure may later overwrite it
            // with a converted value.
            rentBean.setPrice(bean.getRent() + "");
            if (bean.isCheck()) {
                img_choose.setSelected(true);

            } else {
                img_choose.setSelected(false);
            }
            // Only rents already marked checked go into the item's group, so the group mirrors
            // what the check icons show.
            if (bean.isCheck()) {
                rentBeanlist.add(rentBean);
            }
            // All rows of one item share a single rentBeanlist and AdviceIdsJson. After the loop,
            // getRentsIds() holds every checked rent of the item, and that list is what onClick
            // adds to and removes from.
            adviceIdsJson.setRentsIds(rentBeanlist);
            // Every row's check icon carries the same group object, which onClick reaches as child
            // 0 of the choose area.
            img_choose.setTag(adviceIdsJson);
            ll_choose.setTag(rentBean);
        }
        // These are set after the loop on the shared group, so every row's tag sees the shop and
        // building ids too.
        adviceIdsJson.setShop_id(item.getId() + "");
        adviceIdsJson.setBuilding_id(item.getBuilding_id());
        // tv_delete taps go to the adapter's item-child click listener, not to this class's
        // onClick.
        helper.addOnClickListener(R.id.tv_delete);
        tvDelete = helper.getView(R.id.tv_delete);
        if (item.isFlag()) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvDelete.setClickable(false);
        }
        // Each bind replaces the dialog's listener; the callback uses only the price view passed
        // back to it and beanList, not the item captured here.
        modifyPriceDialog.setModifyListener(new ModifyPriceDialog.modifyListener() {
            @Override
            public void modifySure(String price, TextView tvprice, String tv_price_unit, TextView tv_areaunit, int type, String area) {
                // The price text must parse as a double, since it is converted with Double.valueOf
                // when a matching rent is found.
                modifyPriceDialog.dismiss();

                tvprice.setText(price + "");
                Double aDouble = 0.0;
                AdviceIdsJson.RentBean rentBean2 = (AdviceIdsJson.RentBean) tvprice.getTag(R.id.name2);
                PriceEvent priceEvent = new PriceEvent();
                // The first rent in any group whose id matches the edited row's RentBean is
                // updated; the labelled break stops the search there.
                findRent:
                for (int i = 0; i < beanList.size(); i++) {
                    List<AdviceIdsJson.RentBean> rentsIds = beanList.get(i).getRentsIds();
                    for (int j = 0; j < rentsIds.size(); j++) {
                        if (rentBean2.getId() == rentsIds.get(j).getId()) {
                            Double aDouble1 = Double.valueOf(price);
                            priceEvent.setRentId(rentsIds.get(j).getId());

                            // For types 1 and 4 the event gets the price as typed; for other types
                            // it gets the converted number, e.g. "2.5" with a unit containing 万元
                            // gives "25000.0", and "120" without it gives "120.0".
                            if (type == 1 || type == 4) {
                                priceEvent.setPrice(price + "");
                                // A unit containing 万元 stores the price multiplied by 10000, e.g.
                                // "1.5" becomes "15000.0"; otherwise the typed text is stored as
                                // is.
                                if (tv_price_unit.contains("万元")) {
                                    rentsIds.get(j).setPrice(aDouble1 * 10000 + "");
                                } else {
                                    rentsIds.get(j).setPrice(price);
                                }
                            } else {
                                if (tv_price_unit.contains("万元")) {
                                    priceEvent.setPrice(aDouble1 * 10000 + "");
                                    rentsIds.get(j).setPrice(aDouble1 * 10000 + "");
                                } else {
                                    priceEvent.setPrice(aDouble1 + "");
                                    rentsIds.get(j).setPrice(price);
                                }
                            }

                            EventBus.getDefault().post(priceEvent);
                            break findRent;

                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the row-view fields last assigned in convert and picks the layout by rent type; other
     * type values leave the row as inflated, and any exception is caught and ignored so the row
     * stays partly filled.
     */
    private void bindRentData(CarListBean.DataBean.RentsBean rentDatas) {
        try {
            int type = rentDatas.getType();
            final String orientation = rentDatas.getOriented();
            // Rent rows show floor number plus its suffix, and floor plus its suffix, with the
            // orientation after a middle dot only when the suffix is present, e.g. "5", "F", "S"
            // gives "5F·S".
            if (type == MyConstants.RENTTYPE) {
                tvfloor.setVisibility(View.GONE);

                String buildNum = rentDatas.getFloor_num();
                if (!TextUtils.isEmpty(buildNum)) {
                    tv_buildnum.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rentDatas.getFloor_nums())) {
                        tv_buildnum.setText(buildNum + rentDatas.getFloor_nums());
                    } else {
                        tv_buildnum.setText(buildNum);
                    }
                } else {
                    tv_buildnum.setVisibility(View.GONE);
                }
                String floor = rentDatas.getFloor();
                if (!TextUtils.isEmpty(floor)) {
                    tvfloor.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rentDatas.getFloors())) {
                        if (!TextUtils.isEmpty(orientation)) {
                            tvfloor.setText(floor + rentDatas.getFloors() + "·" + orientation);
                        } else {
                            tvfloor.setText(floor + rentDatas.getFloors());
                        }
                    } else {
                        tvfloor.setText(floor);
                    }
                } else {
                    tvfloor.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(rentDatas.getDec_status())) {
                    tvdescribe.setText(rentDatas.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }
                String area = rentDatas.getArea();
                if (!TextUtils.isEmpty(area)) {
                    if (!TextUtils.isEmpty(rentDatas.getAreas())) {
                        if (!TextUtils.isEmpty(rentDatas.getAreas())) {
                            tv_area.setText(area + rentDatas.getAreas());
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
                // The rent text goes into the price view and getRents() into the unit view; with
                // no rent the whole price block hides.
                String renttop = rentDatas.getRent(); //租金
                if (!TextUtils.isEmpty(renttop)) {
                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(renttop);
                    tv_price_unit.setText(rentDatas.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }

            } else if (type == MyConstants.OFFICETYPE) {
                tvfloor.setVisibility(View.GONE);

                tv_buildnum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orientation)) {
                    tv_buildnum.setText(rentDatas.getFloor() + "·" + orientation);
                } else {
                    tv_buildnum.setText(rentDatas.getFloor());
                }
                if (!TextUtils.isEmpty(rentDatas.getDec_status())) {
                    tvdescribe.setText(rentDatas.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }
                String area = rentDatas.getArea();
                if (!TextUtils.isEmpty(area)) {
                    if (!TextUtils.isEmpty(rentDatas.getAreas())) {
                        if (!TextUtils.isEmpty(rentDatas.getAreas())) {
                            tv_area.setText(area + rentDatas.getAreas());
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
                String renttop = rentDatas.getRent(); //租金
                if (!TextUtils.isEmpty(renttop)) {
                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(renttop);
                    tv_price_unit.setText(rentDatas.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }
            } else if (type == MyConstants.WORKTYPE) {
                tvfloor.setVisibility(View.GONE);

                rentDatas.getFloor_num();

                tv_buildnum.setVisibility(View.VISIBLE);
                tv_buildnum.setText(rentDatas.getFloor());
                if (!TextUtils.isEmpty(rentDatas.getDec_status())) {
                    tvdescribe.setText(rentDatas.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }
                tv_area.setText(rentDatas.getFloor_num());
                String renttop = rentDatas.getRent(); //租金
                if (!TextUtils.isEmpty(renttop)) {
                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(renttop);
                    tv_price_unit.setText(rentDatas.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }

            } else if (type == MyConstants.SALETYPE) {
                tvfloor.setVisibility(View.GONE);

                String buildNum = rentDatas.getFloor_num();

                if (!TextUtils.isEmpty(buildNum)) {
                    tv_buildnum.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rentDatas.getFloor_nums())) {
                        tv_buildnum.setText(buildNum + rentDatas.getFloor_nums());
                    } else {
                        tv_buildnum.setText(buildNum);
                    }
                } else {
                    tv_buildnum.setVisibility(View.GONE);
                }
                String floor = rentDatas.getFloor();
                if (!TextUtils.isEmpty(floor)) {
                    tvfloor.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(rentDatas.getFloors())) {

                        if (!TextUtils.isEmpty(rentDatas.getFloors())) {
                            if (!TextUtils.isEmpty(orientation)) {
                                tvfloor.setText(floor + rentDatas.getFloors() + "·" + orientation);
                            } else {
                                tvfloor.setText(floor + rentDatas.getFloors());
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
                if (!TextUtils.isEmpty(rentDatas.getDec_status())) {
                    tvdescribe.setText(rentDatas.getDec_status());
                    tvdescribe.setVisibility(View.VISIBLE);
                } else {
                    tvdescribe.setVisibility(View.GONE);
                }
                String area = rentDatas.getArea();
                if (!TextUtils.isEmpty(area)) {
                    if (!TextUtils.isEmpty(rentDatas.getAreas())) {
                        tv_area.setText(area + rentDatas.getAreas());
                    } else {
                        tv_area.setText(area);
                    }
                    tv_area.setVisibility(View.VISIBLE);

                } else {
                    tv_area.setVisibility(View.GONE);
                }
                String renttop = rentDatas.getRent(); //租金
                if (!TextUtils.isEmpty(renttop)) {
                    ll_renttop.setVisibility(View.VISIBLE);
                    tvprice.setText(renttop);
                    tv_price_unit.setText(rentDatas.getRents());
                } else {
                    ll_renttop.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * BigDecimal.valueOf(double) uses the shortest decimal text of the value before rounding to one
     * decimal, half up. As a result, 2.25 becomes 2.3 and 2.15 becomes 2.2. A null argument throws
     * on unboxing.
     */
    public static Double saveOneBitOneRound(Double value) {
        BigDecimal b = BigDecimal.valueOf(value);
        //保留1位小数
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Choose taps toggle the rent in its item's group and in beanList, then pass beanList to the
     * listener; price taps open the dialog for that price view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose:
                Log.e("mylist", GsonUtil.getGson().toJson(beanList));
                AdviceIdsJson.RentBean rentBean = (AdviceIdsJson.RentBean) v.getTag();
                Integer building_id = rentBean.getId();
                // The tapped view must be a ViewGroup whose first child carries the AdviceIdsJson
                // tag set in convert.
                View childAt = ((ViewGroup) v).getChildAt(0);
                AdviceIdsJson adviceIdsJson = (AdviceIdsJson) childAt.getTag();
                List<AdviceIdsJson.RentBean> rentsIds = adviceIdsJson.getRentsIds();
                if (childAt.isSelected()) {
                    childAt.setSelected(false);
                    // On deselect the group is taken out and added back at the end only if rents
                    // remain, so an emptied group leaves beanList and a group that still has rents
                    // moves to the end.
                    beanList.remove(adviceIdsJson);

                    for (int i = 0; i < rentsIds.size(); i++) {
                        if (building_id.intValue() == rentsIds.get(i).getId()) {
                            rentsIds.remove(rentsIds.get(i));
                        }
                    }
                    adviceIdsJson.setRentsIds(rentsIds);
                    if (rentsIds.size() > 0) {
                        beanList.add(adviceIdsJson);
                    }
                } else {
                    // On select the rent is appended to the group; the group joins beanList only
                    // when this is its first rent, which keeps one entry per group.
                    if (rentsIds.size() == 0) {
                        rentsIds.add(rentBean);
                        beanList.add(adviceIdsJson);
                    } else {
                        rentsIds.add(rentBean);
                    }

                    childAt.setSelected(true);
                }
                Log.e("mylist", GsonUtil.getGson().toJson(beanList));
                if (listener != null) {
                    listener.onDataChanged(beanList);
                }
                break;
            case R.id.tv_price:
                TextView price = (TextView) v;
                // The dialog gets the current text, the price view itself, the unit from tag
                // name1, a null area-unit view, the type from name4 and the area from name5.
                modifyPriceDialog.setData(price.getText().toString(), price, (String) v.getTag(R.id.name1), null, (Integer) v.getTag(R.id.name4), (String) v.getTag(R.id.name5));
                modifyPriceDialog.show();
                break;
            // A tap on tv_price1 only logs; the price dialog opens from tv_price above.
            case R.id.tv_price1:
                MyLog.e("修改价格点击了");
                break;
            default:
                break;
        }
    }


    /**
     * Posted after a confirmed price edit; price holds the typed text for types 1 and 4, and the
     * converted number text for other types.
     */
    public class PriceEvent {
        @Override
        public String toString() {
            return "PriceEvent{" +
                    "rentId=" + rentId +
                    ", price='" + price + '\'' +
                    '}';
        }

        private int rentId;
        private String price;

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

    /**
     * Receives the adapter's own beanList, so a receiver that keeps the list sees later selection
     * changes.
     */
    public interface onDataChangeListener {
        void onDataChanged(List<AdviceIdsJson> list);
    }

    /**
     * Acts only on the choose area held in the field, i.e. the last row bound; other rows keep
     * their state.
     */
    public void setImgChooseUnClick() {
        if (ll_choose != null) {
        ll_choose.setClickable(false);}
    }

    /**
     * Changes only the delete view of the item bound last.
     */
    public void setDeleteUnClick() {
        if (tvDelete != null) {
        tvDelete.setClickable(false);}
    }

    /**
     * Only the price view of the last bound row is made unclickable.
     */
    public void setChangePriceUnClick() {

        if (tvprice != null) {
        tvprice.setClickable(false);}
    }
}
