/*
 * Binds each building item, with its rent rows, into a list used to pick rents, edit their prices,
 * and open a rent's photos or panorama. For each item, convert clears the item's container and
 * inflates one row per rent. It points the shared row-widget fields at that row's views and calls
 * bindRentData to fill them by rent type. Rent choices are kept in beanList as one AdviceIdsJson
 * per building, toggled in onClick and reported through onDataChangeListener. Price edits go
 * through one shared ModifyPriceDialog whose confirm callback updates the matching chosen rent's
 * price and posts a PriceEvent on the default EventBus.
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
 * Acts as its own View.OnClickListener, so every row's choose area and price field send clicks to
 * onClick, which tells them apart by view id.
 */
public class AdviceBookMakeAdapterSingleProject extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Holds the delete button of the most recently bound item; the panorama click also borrows its
     * context to start the web activity.
     */
    private TextView tvDelete;
    /**
     * Created once in the constructor and shared by every row; convert replaces its confirm
     * listener on each bind.
     */
    private final ModifyPriceDialog modifyPriceDialog;
    /**
     * Chosen rents, grouped per building; onClick adds and removes entries, and the price callback
     * rewrites prices inside them.
     */
    private List<AdviceIdsJson> beanList = new ArrayList<>();
    /**
     * Used to inflate rent rows and to start the photo activity.
     */
    private Context context;
    /**
     * Receives beanList after every choose toggle; it may be null, and onClick checks for that.
     */
    private onDataChangeListener listener;
    private ImageView img_choose;
    /**
     * These row widgets are reassigned for each rent row inside convert; bindRentData and the
     * setXUnClick methods act on whichever row was assigned last.
     */
    TextView tv_buildnum;
    TextView tvdescribe;
    TextView tvfloor;
    TextView tv_area;
    TextView tv_areaunit;
    TextView tvprice;
    RelativeLayout ll_choose;
    RelativeLayout rl_changerent;
    TextView tv_price_unit;
    private LinearLayout ll_renttop;

    public void setOnSelectDataChangeListener(onDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the price dialog from the given context, so the dialog belongs to the same screen as
     * the list.
     */
    public AdviceBookMakeAdapterSingleProject(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        this.modifyPriceDialog = new ModifyPriceDialog(context);
    }

    /**
     * Keeps the caller's list object itself (a reference assignment, not a copy), so later choices
     * and price edits change that same list.
     */
    public void setList(List<AdviceIdsJson> beanList) {
        this.beanList = beanList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarListBean.DataBean item) {
        // A new rentList and AdviceIdsJson are made on every bind, so each building item has one
        // choice record shared by all of its rows.
        final List<AdviceIdsJson.RentBean> rentList = new ArrayList<>();
        final AdviceIdsJson adviceJsonBean = new AdviceIdsJson();
        final ImageView imageView2 = helper.getView(R.id.img_photo);
        TextView tvStation = helper.getView(R.id.tv_station);//区域，地理位置
        // Loads the building thumbnail with rounded corners of radius 12 through
        // GlideRoundTransform.
        Glide.with(imageView2.getContext()).load(MyMethodUtils.getImageUrl(item.getBuilding().getThumb_img())).transform(new GlideRoundTransform(imageView2.getContext(), 12)).into(imageView2);
        helper.setText(R.id.tv_buildname, item.getBuilding().getName());
        final LinearLayout containerLinlayout = helper.getView(R.id.fl_container);
        // Holders are recycled, so rows from a previously bound item are removed here; without
        // this, rent rows would pile up on each rebind.
        containerLinlayout.removeAllViews();
        List<CarListBean.DataBean.RentsBean> rents = item.getRents();

        String district_name = item.getBuilding().getDistrict_name();
        String landmark_name = item.getBuilding().getLandmark_name();
        // If either name is null, string concatenation shows the word null in the label.
        tvStation.setText("" + district_name + " " + landmark_name);
        for (final CarListBean.DataBean.RentsBean bean : rents) {
            final AdviceIdsJson.RentBean rentBean = new AdviceIdsJson.RentBean();
            // Inflated with no parent and attached only when it is added to the container further
            // down.
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_itembook, null, false);
            // These assignments must come before bindRentData, which reads the fields rather than
            // taking the views as arguments.
            tvfloor = view.findViewById(R.id.tv_floor);
            tv_buildnum = view.findViewById(R.id.tv_buildnum);
            tvdescribe = view.findViewById(R.id.tv_describe);
            tv_area = view.findViewById(R.id.tv_area);
            tv_areaunit = view.findViewById(R.id.tv_areaunit);
            tvprice = view.findViewById(R.id.tv_price);

            ll_choose = view.findViewById(R.id.ll_choose);
            img_choose = view.findViewById(R.id.img_choose);
            tv_price_unit = view.findViewById(R.id.tv_price_unit);
            ll_renttop = view.findViewById(R.id.ll_renttop);

            final RelativeLayout rl_photo = view.findViewById(R.id.rl_photo);
            final ImageView img_pin = view.findViewById(R.id.img_pin);
            TextView tv_count = view.findViewById(R.id.tv_img_count);
            TextView tv = view.findViewById(R.id.tv_orientation);

            // The orientation view is only shown or hidden here; no text is set on it in this
            // method.
            if(TextUtils.isEmpty(bean.getOriented())){
                tv.setVisibility(View.GONE);

            }else {

                tv.setVisibility(View.VISIBLE);


            }


            // Only the first image is used as the row's cover, with a placeholder shown while it
            // loads.
            final List<CarListBean.DataBean.RentsBean.ImageBean> image = bean.getImage();
            if (image.size() > 0) {
                String image1 = image.get(0).getImage();
                Glide.with(rl_photo.getContext()).load(MyMethodUtils.getImageUrl(image1)).asBitmap().placeholder(R.drawable.moren).transform(new GlideRoundTransform(rl_photo.getContext(), 12)).into(img_pin);
            }


            // The count badge is hidden for zero or one image and shows the total from two up, for
            // example 3.
            if (image.size() <= 1) {
                tv_count.setVisibility(View.GONE);
            } else {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText(image.size() + "");
            }
            // A click does nothing when the rent has no images; otherwise image_type 0 opens the
            // photo gallery and any other value opens the web view.
            rl_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(image.size()>0){

                        if(bean.getImage_type()==0){

                            PhotoBean photoBean = new PhotoBean();
                            List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> imageBeanList = new ArrayList<>();
                            // Copies each image into the BuildingDetailsBean image type that
                            // PhotoBean.setImage takes; this loop variable hides the outer rent
                            // bean.
                            for (CarListBean.DataBean.RentsBean.ImageBean bean : image) {
                                BuildingDetailsBean.StatisticsBean.RentBean.ImageBean imageBean = new BuildingDetailsBean.StatisticsBean.RentBean.ImageBean();
                                imageBean.setBuilding_id(bean.getBuilding_id());
                                imageBean.setId(bean.getId());
                                imageBean.setImage(bean.getImage());
                                imageBean.setImage_type(bean.getImage_type());
                                imageBean.setRent_id(bean.getRent_id());
                                imageBean.setScene_name(bean.getScene_name());
                                imageBean.setView_uuid(bean.getView_uuid());
                                imageBeanList.add(imageBean);
                            }

                            // Contacts are taken from every rent of the building, not just the
                            // clicked one.
                            List<CarListBean.DataBean.RentsBean> rent1 = item.getRents();
                            //放置联系人和图片

                            List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> userInfoBeanList = new ArrayList<>();
                            for (CarListBean.DataBean.RentsBean rentsBean : rent1) {
                                //联系人
                                List<CarListBean.DataBean.RentsBean.UsersBean> user = rentsBean.getUsers();
                                for (CarListBean.DataBean.RentsBean.UsersBean userBean : user) {

                                    MyLog.e("测试为啥传过去3个数据" + rent1.size() + "==" + user.size() + "===" + userBean.getReal_name());

                                    MyLog.e("测试real_name" + userBean.getReal_name());
                                    // Contacts with an empty real name are skipped.
                                    if(!TextUtils.isEmpty( userBean.getReal_name())){
                                        MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean userInfo = new MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean();
                                        // A contact is added only if no earlier entry has the same
                                        // real name, so the first occurrence wins; for example,
                                        // the same agent listed under two rents is passed once.
                                        if(userInfoBeanList.size()>0){

                                            // add the contact only once per real name
                                            boolean exists = false;
                                            for(int i=0;i<userInfoBeanList.size();i++){

                                                if(userInfoBeanList.get(i).getReal_name().equals(userBean.getReal_name())){
                                                    exists = true;
                                                    break;
                                                }
                                            }
                                            if(!exists){
                                                // hx_id is turned into a String by concatenation, so
                                                // a null value becomes the text null.
                                                userInfo.setHx_id(userBean.getHx_id()+"");
                                                userInfo.setBuilding_id(userBean.getBuilding_id());
                                                userInfo.setCompany_id(userBean.getCompany_id());
                                                userInfo.setEncryptPhone(userBean.getEncryptPhone());
                                                userInfo.setHead_img(userBean.getHead_img());
                                                userInfo.setNickname(userBean.getNickname());
                                                userInfo.setPhone(userBean.getPhone());
                                                userInfo.setReal_name(userBean.getReal_name());
                                                userInfo.setTitle(userBean.getTitle());
                                                userInfo.setUser_id(userBean.getUser_id());
                                                userInfoBeanList.add(userInfo);
                                            }

                                        }else
                                        {
                                            userInfo.setHx_id(userBean.getHx_id()+"");
                                            userInfo.setBuilding_id(userBean.getBuilding_id());
                                            userInfo.setCompany_id(userBean.getCompany_id());
                                            userInfo.setEncryptPhone(userBean.getEncryptPhone());
                                            userInfo.setHead_img(userBean.getHead_img());
                                            userInfo.setNickname(userBean.getNickname());
                                            userInfo.setPhone(userBean.getPhone());
                                            userInfo.setReal_name(userBean.getReal_name());
                                            userInfo.setTitle(userBean.getTitle());
                                            userInfo.setUser_id(userBean.getUser_id());
                                            userInfoBeanList.add(userInfo);
                                        }


                                    }
                                }


                            }

                            photoBean.setImage(imageBeanList);
                            photoBean.setUser(userInfoBeanList);
                            photoBean.setType(2);
                            photoBean.setBuildingName(item.getBuilding().getName());
                            // The full rent list of the building is handed to the gallery
                            // alongside the copied images and contacts.
                            photoBean.setRent3(item.getRents());

                            Intent intent = new Intent(context, PhotoActivty.class);
                            intent.putExtra("photoBean",photoBean);
                            context.startActivity(intent);

                        }else {

                            if(image.size()>0){
                                CarListBean.DataBean.RentsBean.ImageBean beanVr = image.get(0);
                                // tvDelete is assigned later in this same convert call, before any
                                // click can run, so its context is available here.
                                Intent intent = new Intent(tvDelete.getContext(), MyX5WebVIewActivity.class);
                                if (beanVr != null) {
                                    // The panorama address joins the web root, the rent's project
                                    // id and the first image's scene name as a query parameter.
                                    String shareVR = Urls.webRootUrl + "web/v1/dev-home/" + bean.getProject_id() + "?scene_name="+image.get(0).getScene_name();

                                    MyLog.e("自己加载的url"+shareVR);
                                    intent.putExtra("isShowShare", false);
                                    intent.putExtra("vrUrl", shareVR);
                                    intent.putExtra("buildingid", beanVr.getBuilding_id());
                                    tvDelete.getContext().startActivity(intent);
                                }
                            }

                        }

                    }


                }
            });
                // setOnClickListener makes the view clickable, so the isFlag check below must run
                // after it for the non-clickable case to take effect.
                ll_choose.setOnClickListener(this);

                // When the item's flag is off, the price field and choose area stop taking clicks,
                // making the row read-only.
                if (item.isFlag()) {
                    tvprice.setClickable(true);
                    ll_choose.setClickable(true);
                } else {
                    tvprice.setClickable(false);
                    ll_choose.setClickable(false);
                }

                containerLinlayout.addView(view);

                // Fills the row through the fields assigned above, so it must be called within the
                // same loop pass.
                bindRentData(bean);



                tvprice.setOnClickListener(this);
                if(bean.getType()==2||bean.getType()==3){

                    tvprice.setTag(R.id.name1, bean.getRents());
                    tvprice.setTag(R.id.name4, bean.getType());
                    tvprice.setTag(R.id.name2, rentBean);
                }
                // The price field carries what the dialog needs: the unit text (name1), the row's
                // RentBean (name2), itself (name3), the rent type (name4) and the area (name5).
                tvprice.setTag(R.id.name1, bean.getRents());
                tvprice.setTag(R.id.name2, rentBean);
                tvprice.setTag(R.id.name3, tvprice);
                tvprice.setTag(R.id.name4, bean.getType());
                tvprice.setTag(R.id.name5, bean.getArea());
                // The price is stored as text; a null rent becomes the string null.
                rentBean.setId(bean.getId());
                rentBean.setPrice(bean.getRent() + "");
                // sync is compared as text, so a value of 1 counts whether the bean holds it as a
                // number or as a string.
                if ("1".equals(bean.getSync() + "")) {
                    // Rows with sync 1 start chosen and their RentBean goes into the building's
                    // shared id list.
                    img_choose.setSelected(true);
                    rentList.add(rentBean);
                    adviceJsonBean.setRentsIds(rentList);
                } else {
                    img_choose.setSelected(false);
                }
                // Every row of the building tags its img_choose with the same AdviceIdsJson, so
                // choices in one building share one id list.
                img_choose.setTag(adviceJsonBean);
                ll_choose.setTag(rentBean);
            }
            // Set after the loop; the rows already hold this same object, so they see these values
            // too.
            adviceJsonBean.setShop_id(item.getId() + "");
            adviceJsonBean.setBuilding_id(item.getBuilding_id());

            // Routes tv_delete clicks to the adapter's item-child click callback rather than to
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

            // Replaced on every bind; the callback uses only its arguments and beanList, so the
            // last one set serves every row.
            modifyPriceDialog.setModifyListener(new ModifyPriceDialog.modifyListener() {
                @Override
                public void modifySure(String price, TextView tv, String priceUint, TextView tv_unit, int type, String area) {
                    // Closes the dialog and shows the typed price on the row before syncing it
                    // into the chosen rents.
                    modifyPriceDialog.dismiss();
                    tv.setText(price + "");
                    Double aDouble = 0.0;
                    // The row's RentBean, taken from the tag set in convert, identifies which
                    // chosen rent to update.
                    AdviceIdsJson.RentBean o = (AdviceIdsJson.RentBean) tv.getTag(R.id.name2);
                    PriceEvent dataBean = new PriceEvent();
                    // Searches every building's chosen ids for this rent; a rent that is not
                    // chosen is never found, and then no event is posted.
                    for (int i = 0; i < beanList.size(); i++) {

                        List<AdviceIdsJson.RentBean> rentsIds = beanList.get(i).getRentsIds();

                        for (int j = 0; j < rentsIds.size(); j++) {
                            if (o.getId() == rentsIds.get(j).getId()
                                    ) {

                                // A price that is not a number makes Double.valueOf throw here,
                                // before anything is updated or posted.
                                Double aDouble1 = Double.valueOf(price);
                                dataBean.setRentId(rentsIds.get(j).getId());
                                // Rent types 1 and 4 post the typed price unchanged; other types
                                // convert a 万元 unit to the base unit, for example 1.5 with 万元
                                // becomes 15000.0.
                                if (type == 1 || type == 4) {

                                    dataBean.setPrice(price + "");
                                } else {
                                    if (priceUint.contains("万元")) {
                                        dataBean.setPrice(aDouble1 * 10000 + "");
                                    } else {
                                        dataBean.setPrice(aDouble1 + "");
                                    }
                                }

                                // The stored price is converted whenever the unit contains 万元,
                                // whatever the type, so 2 becomes 20000.0 even for type 1.
                                if (priceUint.contains("万元")) {
                                    rentsIds.get(j).setPrice(aDouble1 * 10000 + "");
                                } else {
                                    rentsIds.get(j).setPrice(price);
                                }
                                EventBus.getDefault().post(dataBean);
                                // Stops after the first match, so at most one event is posted per
                                // confirm.
                                return;
                            }
                        }
                    }
                }
            });
        }


        /**
         * Fills the current row's fields by rent type; a type matching none of the four constants
         * leaves the row as inflated, and any exception stops binding partway with no log.
         */
        private void bindRentData(CarListBean.DataBean.RentsBean itemRent) {
            try {
                int type = itemRent.getType();
                String oriented = itemRent.getOriented();

                // The building-number line joins floor_num with its floor_nums suffix, for example
                // 5 and 栋 give 5栋; an empty floor_num hides the line.
                if (type == MyConstants.RENTTYPE) {
                    tvfloor.setVisibility(View.GONE);
                    String floor_num = itemRent.getFloor_num();
                    if (!TextUtils.isEmpty(floor_num)) {
                        tv_buildnum.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(itemRent.getFloor_nums())) {
                            tv_buildnum.setText(floor_num + itemRent.getFloor_nums());
                        } else {
                            tv_buildnum.setText(floor_num);
                        }
                    } else {
                        tv_buildnum.setVisibility(View.GONE);
                    }

                    // The floor line joins floor, its floors suffix and orientation after a dot,
                    // for example 3, 层 and 南 give 3层·南; without a suffix only the floor is shown.
                    String floor = itemRent.getFloor();
                    if (!TextUtils.isEmpty(floor)) {
                        tvfloor.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(itemRent.getFloors())) {

                            if (!TextUtils.isEmpty(oriented)) {
                                tvfloor.setText(floor + itemRent.getFloors() + "·" + oriented);

                            } else {
                                tvfloor.setText(floor + itemRent.getFloors());
                            }


                        } else {
                            tvfloor.setText(floor);
                        }
                    } else {
                        tvfloor.setVisibility(View.GONE);
                    }


                    // Decoration status is shown only when present.
                    String dec_status = itemRent.getDec_status();


                    if (!TextUtils.isEmpty(dec_status)) {
                        tvdescribe.setText(dec_status);
                        tvdescribe.setVisibility(View.VISIBLE);
                    } else {
                        tvdescribe.setVisibility(View.GONE);
                    }


                    // Area is shown with its areas unit appended when there is one, for example
                    // 120 and ㎡ give 120㎡; an empty area hides the view.
                    String area = itemRent.getArea();
                    if (!TextUtils.isEmpty(area)) {
                        if (!TextUtils.isEmpty(itemRent.getAreas())) {

                            if (!TextUtils.isEmpty(itemRent.getAreas())) {
                                tv_area.setText(area + itemRent.getAreas());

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




                    // An empty rent hides the whole price block; otherwise the price and its unit
                    // text from getRents are shown.
                    String rent = itemRent.getRent();

                    if (!TextUtils.isEmpty(rent)) {
                        ll_renttop.setVisibility(View.VISIBLE);
                        tvprice.setText(rent);
                        tv_price_unit.setText(itemRent.getRents());
                    } else {
                        ll_renttop.setVisibility(View.GONE);
                    }
                } else if (type == MyConstants.OFFICETYPE) {
                    //写字楼
                    tvfloor.setVisibility(View.GONE);
                    // 楼栋/楼层
                    tv_buildnum.setVisibility(View.VISIBLE);
                    // For this type, the floor line stays hidden and the building-number line
                    // shows the floor with the orientation after a dot, for example 8·东.
                    if (!TextUtils.isEmpty(oriented)) {
                        tv_buildnum.setText(itemRent.getFloor() + "·" + oriented);

                    } else {
                        tv_buildnum.setText(itemRent.getFloor());
                    }


                    String dec_status = itemRent.getDec_status();

                    if (!TextUtils.isEmpty(dec_status)) {
                        tvdescribe.setText(dec_status);
                        tvdescribe.setVisibility(View.VISIBLE);
                    } else {
                        tvdescribe.setVisibility(View.GONE);
                    }

                    //面积
                    String area = itemRent.getArea();
                    if (!TextUtils.isEmpty(area)) {

                        if (!TextUtils.isEmpty(itemRent.getAreas())) {

                            if (!TextUtils.isEmpty(itemRent.getAreas())) {
                                tv_area.setText(area + itemRent.getAreas());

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

                    String rent = itemRent.getRent();

                    if (!TextUtils.isEmpty(rent)) {
                        ll_renttop.setVisibility(View.VISIBLE);
                        tvprice.setText(rent);
                        tv_price_unit.setText(itemRent.getRents());
                    } else {
                        ll_renttop.setVisibility(View.GONE);
                    }
                } else if (type == MyConstants.WORKTYPE) {
                    // For this type, the building-number line shows the floor and the area view
                    // shows floor_num; the area view's visibility is not changed here.
                    tvfloor.setVisibility(View.GONE);
                    String we_num = itemRent.getFloor_num();
                    tv_buildnum.setVisibility(View.VISIBLE);
                    tv_buildnum.setText(itemRent.getFloor());
                    String dec_status = itemRent.getDec_status();
                    if (!TextUtils.isEmpty(dec_status)) {
                        tvdescribe.setText(dec_status);
                        tvdescribe.setVisibility(View.VISIBLE);

                    } else {
                        tvdescribe.setVisibility(View.GONE);
                    }

                    //面积
                    tv_area.setText(itemRent.getFloor_num());

                    String rent = itemRent.getRent();

                    if (!TextUtils.isEmpty(rent)) {
                        ll_renttop.setVisibility(View.VISIBLE);
                        tvprice.setText(rent);
                        tv_price_unit.setText(itemRent.getRents());
                    } else {
                        ll_renttop.setVisibility(View.GONE);
                    }
                } else if (type == MyConstants.SALETYPE) {
                    // Binds the same way as the first type: building number with suffix, floor
                    // with suffix and orientation, status, area with unit, and price.
                    tvfloor.setVisibility(View.GONE);
                    String floor_num = itemRent.getFloor_num();
                    if (!TextUtils.isEmpty(floor_num)) {
                        tv_buildnum.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(itemRent.getFloor_nums())) {

                            tv_buildnum.setText(floor_num + itemRent.getFloor_nums());

                        } else {
                            tv_buildnum.setText(floor_num);
                        }
                    } else {
                        tv_buildnum.setVisibility(View.GONE);
                    }


                    String floor = itemRent.getFloor();
                    if (!TextUtils.isEmpty(floor)) {
                        tvfloor.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(itemRent.getFloors())) {
                            if (!TextUtils.isEmpty(itemRent.getFloors())) {
                                if (!TextUtils.isEmpty(oriented)) {
                                    tvfloor.setText(floor + itemRent.getFloors() + "·" + oriented);

                                } else {
                                    tvfloor.setText(floor + itemRent.getFloors());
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


                    String dec_status = itemRent.getDec_status();


                    if (!TextUtils.isEmpty(dec_status)) {
                        tvdescribe.setText(dec_status);
                        tvdescribe.setVisibility(View.VISIBLE);
                    } else {
                        tvdescribe.setVisibility(View.GONE);
                    }


                    String area = itemRent.getArea();
                    if (!TextUtils.isEmpty(area)) {

                        if (!TextUtils.isEmpty(itemRent.getAreas())) {

                            tv_area.setText(area + itemRent.getAreas());

                        } else {
                            tv_area.setText(area);
                        }

                        tv_area.setVisibility(View.VISIBLE);

                    } else {
                        tv_area.setVisibility(View.GONE);
                    }


                    String rent = itemRent.getRent();

                    if (!TextUtils.isEmpty(rent)) {
                        ll_renttop.setVisibility(View.VISIBLE);
                        tvprice.setText(rent);
                        tv_price_unit.setText(itemRent.getRents());
                    } else {
                        ll_renttop.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }

        }


        /**
         * BigDecimal.valueOf(double) uses the shortest decimal text of the value, so halves round
         * up. For example, 0.25 gives 0.3 and 0.15 gives 0.2. A null argument fails on unboxing.
         */
        public static Double saveOneBitOneRound(Double data) {
            BigDecimal bigDecimal = BigDecimal.valueOf(data);
            // 四舍五入，保留1位小数
            BigDecimal result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return result.doubleValue();
        }

        /**
         * Handles the choose area and price field of every row, both registered in convert.
         */
        @Override
        public void onClick
        (View v){
            switch (v.getId()) {
                case R.id.ll_choose:

                    // Logs the chosen list as JSON before and after the change.
                    Log.e("mylist", GsonUtil.getGson().toJson(beanList));
                    // The clicked choose area carries the row's RentBean, and its first child is
                    // expected to carry the building's shared AdviceIdsJson, as img_choose does.
                    ViewGroup viewParent = (ViewGroup) v;

                    AdviceIdsJson.RentBean o = (AdviceIdsJson.RentBean) v.getTag();
                    Integer id = o.getId();
                    View view = viewParent.getChildAt(0);
                    AdviceIdsJson beans = (AdviceIdsJson) view.getTag();
                    List<AdviceIdsJson.RentBean> rentsIds = beans.getRentsIds();

                    //改变状态
                    if (view.isSelected()) {
                        view.setSelected(false);
                        // The building is removed, the rent id is dropped, and the building is
                        // added back only if it still has chosen rents; for example, [11, 12]
                        // minus 11 keeps [12], and then minus 12 drops the building.
                        beanList.remove(beans);
                        for (int j = 0; j < rentsIds.size(); j++) {
                            if (id.intValue() == rentsIds.get(j).getId()) {
                                rentsIds.remove(rentsIds.get(j));
                            }
                        }
                        beans.setRentsIds(rentsIds);
                        if (rentsIds.size() > 0) {
                            beanList.add(beans);
                        }

                    } else {

                        // The first chosen rent of a building also adds the building to beanList;
                        // later ones only grow its id list.
                        if (rentsIds.size() == 0) {
                            rentsIds.add(o);
                            beanList.add(beans);
                        } else {
                            rentsIds.add(o);
                        }

                        view.setSelected(true);
                    }


                    Log.e("mylist", GsonUtil.getGson().toJson(beanList));
                    // The listener gets the same list object that this adapter keeps changing.
                    if (listener != null) {
                        listener.onDataChanged(beanList);
                    }

                    break;
                case R.id.tv_price:

                    MyLog.e("修改价格点击了");
                    TextView textView1 = (TextView) v;

                    // Opens the dialog with the current text, the field itself, the unit text from
                    // tag name1, no unit view, the type from tag name4 and a fixed area of 0.0.
                    modifyPriceDialog.setData(textView1.getText().toString(), textView1, (String) textView1.getTag(R.id.name1), null, (Integer) v.getTag(R.id.name4), "0.0");
                    modifyPriceDialog.show();

                    break;
            }


        }

        /**
         * Affects only the choose area of the most recently bound row, since the field holds that
         * row's view.
         */
        public void setImgChooseUnClick() {
            if (ll_choose != null) {

                ll_choose.setClickable(false);

            }


        }

        /**
         * Affects only the delete button of the most recently bound item.
         */
        public void setDeleteUnClick() {
            if (tvDelete != null) {

                tvDelete.setClickable(false);

            }


        }

        /**
         * Affects only the price field of the most recently bound row.
         */
        public void setChangePriceUnClick() {
            if (tvprice != null) {

                tvprice.setClickable(false);

            }


        }


        /**
         * Called with beanList after every choose toggle.
         */
        public interface onDataChangeListener {
            void onDataChanged(List<AdviceIdsJson> beanList);
        }

        /**
         * Posted on the default EventBus when a chosen rent's price is confirmed; it is an inner
         * class, so each instance also refers to the adapter that made it.
         */
        public class PriceEvent {


            @Override
            public String toString() {
                return "PriceEvent{" +
                        "rentId=" + rentId +
                        ", price='" + price + '\'' +
                        '}';
            }

            /**
             * The id of the chosen rent whose price changed.
             */
            private int rentId;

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

            /**
             * The confirmed price as text, already converted from 万元 for types other than 1 and 4.
             */
            private String price;


        }
    }
