/*
 * Binds each cart entry, a building plus its rental units, into a list row, and inflates one
 * sub-row per rent with a price field and a checkbox whose changes go straight to the server. When
 * a price field loses focus, the text is normalised through MyMethodUtils.priceCanUse and posted
 * to motify with an empty type. Unchecking a unit posts the field's current text to motify with
 * type "1", while checking posts the unit to addToCarList. motify reads the shared buildingId
 * field, so each handler first writes its row's captured itemBuildingId into it. A failed motify
 * reply with status 400 leads to removeBuild for that building.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.MyRentsBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarListAdapter extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> {


    /**
     * Shared by every row: cleared and refilled with exactly one entry right before each motify
     * call, so the serialised carts array always holds one building entry with one rent.
     */
    private ArrayList<MyEditRentsBean> myEditRentsBeans = new ArrayList<>();
    /**
     * Shared scratch list for addToCarList, cleared before each use so the rents JSON is a
     * one-element array.
     */
    private ArrayList<MyRentsBean> myRentsBeans = new ArrayList<>();

    /**
     * Read once when the adapter is built, so a login or logout after that is not seen by this
     * instance; every handler compares it with MyConstants.NO_USERID before sending anything.
     */
    private final int userId = MyMethodUtils.getUserId();


    /**
     * Set by each bound item that has a building and by a row's handler just before motify. motify
     * sends whatever value it holds when it runs.
     */
    private int buildingId;

    /**
     * The list may start as null; CarlistActivity creates the adapter this way and fills it later
     * through setNewData.
     */
    public CarListAdapter(@Nullable List<CarListBean.DataBean> data) {
        super(R.layout.carlist_item, data);

    }

    /**
     * Runs for each bound row. It fills the building header only when a building is present, then
     * rebuilds all rent sub-rows from scratch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CarListBean.DataBean item) {

        final CarListBean.DataBean.BuildingBean building = item.getBuilding();


        if (building != null) {
            helper.setText(R.id.tv_carlist_name, item.getBuilding().getName() + "");
            helper.setText(R.id.tv_carlist_position, item.getBuilding().getAddress() + "");
            // The count is the number of rent entries, 0 when the list is null; for example, 3
            // rents show "面积:3个".
            helper.setText(R.id.tv_carlist_totalcount, "面积:" + (item.getRents() == null ? 0 : item.getRents().size()) + "个");
            MyMethodUtils.loadImageForBuiding(MyMethodUtils.getImageUrl(building.getThumb_img()),
                    (ImageView) helper.getView(R.id.iv_carlist_buildpic));
            // Registers the remove button as a child click, so the hosting activity's
            // OnItemChildClickListener receives it with the row position.
            helper.addOnClickListener(R.id.btn_carlist_remove);

            // When building is null this line is skipped, and the field keeps whatever an earlier
            // bind or handler last stored.
            buildingId = item.getBuilding().getId();
        }
        // Final copy captured by this row's listeners, so they can put this row's building back
        // into the shared field before calling motify.
        final int itemBuildingId = buildingId;

        //楼宇的出租信息
        List<CarListBean.DataBean.RentsBean> rents = item.getRents();
        ((LinearLayout) helper.getView(R.id.ll_showrent)).removeAllViews();
        // The container was emptied just above because a recycled holder still carries the
        // sub-rows of its previous item; without that, rows would pile up on each rebind.
        if (rents != null) {
            LinearLayout linearLayout = helper.getView(R.id.ll_showrent);

            for (int i = 0; i < rents.size(); i++) {
                String area = rents.get(i).getArea() + "";
                String floor = rents.get(i).getFloor() + "F";
                String number = rents.get(i).getNumber() + "";
                // type drives both the area text and the price unit: 1 is per square metre per
                // day, 2 per room per month, 3 per space with a count instead of an area, and any
                // other value uses ten-thousand yuan per square metre.
                final int type = rents.get(i).getType();

                String dec_status = rents.get(i).getDec_status();
                String rent = rents.get(i).getRent();


                final CarListBean.DataBean.RentsBean currRentsBean = rents.get(i);

                //加载布局从MyApplication中拿到对象
                View rentView = View.inflate(MyApplication.getContext(), R.layout.rentsitem, null);
                TextView tv_cl_floor = rentView.findViewById(R.id.tv_cl_loft);
                TextView tv_cl_area = rentView.findViewById(R.id.tv_cl_area);
                TextView tv_cl_price_unit = rentView.findViewById(R.id.tv_cl_price);

                final EditText et_cl_price = rentView.findViewById(R.id.et_cl_price);
                TextView tv_cl_dec = rentView.findViewById(R.id.tv_cl_decorationstatus);

                CheckBox cb_cl_ischoice = rentView.findViewById(R.id.cb_cl_ischoice);


                tv_cl_floor.setText(floor);

                //当出租类型为3的时候,显示面积为车库的个数
                if (type == 3) {
                    //number是数字时才显示个数
                    if (MyMethodUtils.isNumber(number)) {
                        // For example, number "5" shows "5个"; a non-numeric value shows blank
                        // spaces instead.
                        tv_cl_area.setText(number + "个");
                    } else {
                        tv_cl_area.setText("  ");
                    }

                } else {
                    tv_cl_area.setText(area + "㎡");
                }

                tv_cl_dec.setText(dec_status);

                //处理租金数据
                if (rent != null && rent.length() != 0) {
                    // A null or empty rent leaves the field blank, so the user types a price from
                    // scratch.
                    et_cl_price.setText(rent + "");
                } else {
                    et_cl_price.setText("");
                }

                //处理单位逻辑
                if (type == 1) {
                    tv_cl_price_unit.setText("元/㎡·天");
                } else if (type == 2) {
                    tv_cl_price_unit.setText("元/间/月");
                } else if (type == 3) {
                    tv_cl_price_unit.setText("元/位");
                } else {
                    tv_cl_price_unit.setText("万元/㎡");
                }


                // Gaining focus only logs; all the work happens when the field loses focus.
                et_cl_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //此处为得到焦点时的处理内容
                        if (hasFocus) {
                            Log.e("tag", "========有焦点了了");
                            // 此处为失去焦点时的处理内容
                        } else {
                            // Cleared first so the payload carries only this rent, not one left
                            // over from another row.
                            myEditRentsBeans.clear();
                            if (userId != MyConstants.NO_USERID) {
                                //点击完成之后，更新价格，但是数据如果包含了不能用的数据就不能用了

                                String rent = MyMethodUtils.priceCanUse(et_cl_price.getText().toString());
                                // Writes the normalised value back, so the field shows exactly
                                // what is being sent.
                                et_cl_price.setText(rent);


                                int id = currRentsBean.getId();
                                // project_id becomes the entry's building_id inside carts; the
                                // request's separate building_id parameter comes from the
                                // buildingId field.
                                int project_id = currRentsBean.getProject_id();

                                MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
                                MyEditRentsBean.RentsBean rentsBean = new MyEditRentsBean.RentsBean();
                                rentsBean.setId(id + "");
                                rentsBean.setRent(rent);

                                List<MyEditRentsBean.RentsBean> tempRents = new ArrayList<>();
                                tempRents.add(rentsBean);

                                myEditRentsBean.setRents(tempRents);

                                myEditRentsBean.setBuilding_id(project_id);

                                myEditRentsBeans.add(myEditRentsBean);


                                // Serialises the one-element list, so carts is a JSON array with a
                                // single building entry holding a single rent.
                                String carts = GsonUtil.getGson().toJson(myEditRentsBeans);

                                // Other rows may have been bound since this one, overwriting the
                                // shared field, so this row's id is restored just before the call.
                                buildingId = itemBuildingId;
                                // The empty type marks a price edit; motify then shows the
                                // price-changed toast on success.
                                motify(userId, carts, "");


                            } else {
                                ToastUtils.showLong("请先登录");
                            }

                        }
                    }
                });

                et_cl_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                    }
                });


                cb_cl_ischoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Cleared so the rents JSON contains only this unit.
                            myRentsBeans.clear();
                            // When no user is logged in, checking does nothing and shows no
                            // prompt, unlike the other two branches.
                            if (userId != MyConstants.NO_USERID) {
                                MyRentsBean carListRentsBean = new MyRentsBean();
                                //加入购物车
                                int id = currRentsBean.getId();
                                // Sends the rent held by the bean, not the field's text, so an
                                // edit that has not yet been saved by losing focus is not
                                // included.
                                String rent = currRentsBean.getRent();
                                // The project id goes to addToCarList as the string building_id.
                                String project_id = currRentsBean.getProject_id() + "";
                                carListRentsBean.setId(id + "");
                                carListRentsBean.setRent(rent);
                                myRentsBeans.add(carListRentsBean);
                                String rents = GsonUtil.getGson().toJson(myRentsBeans);

                                addToCarList(userId, rents, project_id);


                            }

                        } else {
                            //从购物车删除
                            if (userId != MyConstants.NO_USERID) {
                                myEditRentsBeans.clear();
                                // Unchecking sends the field's text as it stands, without the
                                // priceCanUse normalisation used on focus loss.
                                String tempRent = et_cl_price.getText().toString();
                                int id = currRentsBean.getId();
                                int project_id = currRentsBean.getProject_id();

                                MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
                                MyEditRentsBean.RentsBean rentsBean = new MyEditRentsBean.RentsBean();
                                rentsBean.setId(id + "");
                                rentsBean.setRent(tempRent);

                                List<MyEditRentsBean.RentsBean> tempRents = new ArrayList<>();
                                tempRents.add(rentsBean);

                                myEditRentsBean.setRents(tempRents);
                                myEditRentsBean.setBuilding_id(project_id);


                                myEditRentsBeans.add(myEditRentsBean);

                                String carts = GsonUtil.getGson().toJson(myEditRentsBeans);

                                buildingId = itemBuildingId;
                                // Type "1" marks a removal; motify then shows the
                                // project-cancelled toast on success.
                                motify(userId, carts, "1");
                            } else {
                                ToastUtils.showLong("请先登录");
                            }

                        }
                    }
                });


                // Sub-rows are appended in the same order as the rents list.
                linearLayout.addView(rentView);

            }

        }


    }

    /**
     * Posts user_id, the rents JSON and building_id. The reply goes only to isSuccess, its result
     * is not used, and no error handler is set.
     */
    private void addToCarList(int userId, String rents, String building_id) {


        Log.e("tag","=====购物车列表添加购物车===rents："+rents+"==building_id"+building_id+"==userId:"+userId);

        OkGo.<String>post(Urls.addCar)
                .params("user_id", userId)
                .params("rents", rents)
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        MyMethodUtils.isSuccess(response.body());

                    }
                });

    }

    /**
     * The building_id sent is the shared field's value at call time, which is why the callers set
     * it just before calling.
     */
    private void motify(int userId, String carts, final String type) {
        Log.e("tag", "====购物车列表中====" + userId + "carts:" + carts + "buiding:"+buildingId+"type:"+type);
        // Taken before the request goes out, because other rows may overwrite the field before the
        // reply arrives.
        final int currBuildingId = buildingId;
        OkGo.<String>post(Urls.motifyCar)
                .params("user_id", userId)
                .params("carts", carts)
                .params("building_id", buildingId)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean isOK = MyMethodUtils.isSuccess(response.body());
                        if (isOK) {
                            // type "1" comes from unchecking and gives the cancel toast; the empty
                            // type from a price edit gives the price-changed toast.
                            if (type.equals("1")) {
                                ToastUtils.showLong("本项目楼宇已经取消");

                            } else {
                                ToastUtils.showLong("修改价格成功");

                            }

                        } else {
                            //修改失败时,状态为400就删除当前楼宇

                            try {
                                // The body is parsed again only on failure. A body that is not
                                // JSON or has no status lands in the catch, and nothing further
                                // happens.
                                JSONObject jsonObject = new JSONObject(response.body());

                                int status = jsonObject.getInt("status");

                                Log.e("tag","===status状态是啥====="+status);
                                // Only status 400 triggers removeBuild. It uses the building id
                                // sent with this request and the userId passed in.
                                if (status == 400) {
                                    removeBuild(currBuildingId,userId);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // A network failure is only logged; the checkbox and price field keep whatever
                    // the user set.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("tag","========修改购物车联网失败");
                    }
                });
    }

    /**
     * The buildingId parameter shadows the field, so this request uses the value passed by
     * motify's callback. No tag is set, so no activity cancels it.
     */
    private void removeBuild(int buildingId, int userId) {
        OkGo.<String>post(Urls.deleteCar)
                .params("user_id", userId)
                .params("building_id", buildingId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag","========删除购物车成功");
                    }
                });
    }
}
