/*
 * Binds each service record from a scanned-code detail to one row of a recycler list, choosing one
 * of three sections by template type and filling it from the record's fields. For each row,
 * convert sets the visibility of three panels by user type, builds three new image grids over the
 * record's image list, fills one section, and sets three switches from on_off. Tapping an image in
 * any grid opens a photo activity with the row's whole image list. Three listener fields are set
 * through overloads of setItemOnClickInterface. Three button views are registered as child-click
 * targets, so the owning screen receives their taps through the base adapter.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.adapter.Img1Adaper;
import com.caltedor.myapplication.ui.me.business.adapter.Img2Adaper;
import com.caltedor.myapplication.ui.me.business.adapter.ImgAdaper;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.List;

public class PersonalBusinessAdapter extends BaseQuickAdapter<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean, BaseViewHolder> {

    /**
     * Callbacks stored by the setItemOnClickInterface overloads, one field per listener interface
     * type.
     */
    public ItemOnClickInterface itemOnClickInterface;
    public ItemOnClickInterface1 itemOnClickInterface1;
    public ItemOnClickInterface2 itemOnClickInterface2;
    /**
     * Grid adapters replaced on every convert call, so each field holds the adapters of the row
     * bound most recently.
     */
    private ImgAdaper imgAdaper;
    private Img1Adaper img1Adaper;
    private Img2Adaper img2Adaper;


    /**
     * The list may be null, as the annotation allows; every row inflates layout_record_item.
     */
    public PersonalBusinessAdapter(@Nullable List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean> data) {
        super(R.layout.layout_record_item, data);

    }

    /**
     * The base adapter calls this each time a row is bound, including when a recycled row is
     * reused, so every view it touches must be set for this item and not left from an earlier one.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean item) {
        LinearLayout linearLayout1 = helper.getView(R.id.item1);
        LinearLayout linearLayout2 = helper.getView(R.id.item2);
        LinearLayout linearLayout3 = helper.getView(R.id.item3);
        ImageView imageView = helper.getView(R.id.img_sync);
        TextView time = helper.getView(R.id.time);
        TextView name = helper.getView(R.id.tv_nmae);
        TextView title = helper.getView(R.id.tv_title);
        LinearLayout ll_title = helper.getView(R.id.ll_title);
        TextView number = helper.getView(R.id.tv_num);
        TextView content = helper.getView(R.id.content);
        TextView tvProject = helper.getView(R.id.tv1);
        TextView tvSignSpace = helper.getView(R.id.tv2);

        TextView tvContractPeriod = helper.getView(R.id.tv3);

        TextView tvPayWay = helper.getView(R.id.tv4);
        TextView tvFirstPayAmount = helper.getView(R.id.tv5);


        TextView tvRentFreeDays = helper.getView(R.id.tv6);


        TextView tvDailyRent = helper.getView(R.id.tv7);

        TextView tvYearRent = helper.getView(R.id.tv8);


        TextView tvDescribe = helper.getView(R.id.tv9);
        TextView tvSignDate = helper.getView(R.id.tv10);
        TextView tvFirstPayDate = helper.getView(R.id.tv11);

        TextView tvDeposit = helper.getView(R.id.tv12);

        RecyclerView rv2 = helper.getView(R.id.rv2);

        TextView tvContent3 = helper.getView(R.id.tv_content3);

        TextView tvRent = helper.getView(R.id.tv_rent);

        RecyclerView rv_img = helper.getView(R.id.rv_img);
        RecyclerView rv3 = helper.getView(R.id.rv3);
        RecyclerView rv = helper.getView(R.id.rv);
        SwitchButton sbtn_iswhow = helper.getView(R.id.sbtn_iswhow1);
        SwitchButton sbtn_iswhow2 = helper.getView(R.id.sbtn_isshow2);
        SwitchButton sbtn_iswhow3 = helper.getView(R.id.sbtn_isshow3);
        LinearLayout ll1 = helper.getView(R.id.ll1);
        LinearLayout ll2 = helper.getView(R.id.ll2);
        LinearLayout ll3 = helper.getView(R.id.ll3);
        // The three panels are visible only for user type 4 and gone for every other type.
        if (MyMethodUtils.getUserType() == 4) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
        }

        TextView name1 = helper.getView(R.id.tv_name1);
        TextView name2 = helper.getView(R.id.tv_name2);
        TextView name3 = helper.getView(R.id.tv_name3);
        // All three name labels show the same synchronization text.
        name1.setText(item.getSynchronization());
        name2.setText(item.getSynchronization());
        name3.setText(item.getSynchronization());
        // getImage must not return null, since size is read at once; an empty list hides all three
        // grids, but they still get adapters below.
        List<String> list = item.getImage();
        if (list.size() != 0) {
            rv_img.setVisibility(View.VISIBLE);
            rv3.setVisibility(View.VISIBLE);
            rv2.setVisibility(View.VISIBLE);
        } else {
            rv_img.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
        }

        // Each call builds new adapters over the same list, so all three grids show the same
        // images.
        imgAdaper = new ImgAdaper(list);
        img1Adaper = new Img1Adaper(list);
        img2Adaper = new Img2Adaper(list);

        // Nested scrolling is off so the inner three-column grids do not scroll on their own
        // inside the outer list.
        rv_img.setNestedScrollingEnabled(false);
        rv_img.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        rv_img.setAdapter(imgAdaper);
        rv3.setNestedScrollingEnabled(false);
        rv3.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        rv3.setAdapter(img1Adaper);
        rv2.setNestedScrollingEnabled(false);
        rv2.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        rv2.setAdapter(img2Adaper);

        imgAdaper.setNewData(list);
        img1Adaper.setNewData(list);
        img2Adaper.setNewData(list);

        // The describe text goes into three separate views, one per section, so it appears in
        // whichever section is visible.
        String describe = item.getDescribe();
        tvContent3.setText(describe);

        time.setText(item.getCreated_time());
        // For example, a show name A and an action B give the text "A B".
        name.setText(item.getShow_name() + " " + item.getAction());
        content.setText(describe);
        tvDescribe.setText(describe);


        // Template type 0 shows section one, 1 shows section three, and any other value shows
        // section two; each branch hides the other two, so a recycled row never shows two
        // sections.
        if (item.getTemplate_type() == 0) {


            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.GONE);
            List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean.Rents1Bean> rents1 = item.getRents1();
            // A null or empty rents1 hides the title row and leaves rv with whatever layout
            // manager and adapter it already had.
            if (rents1 != null) {
                if (rents1.size() == 0) {
                    ll_title.setVisibility(View.GONE);
                } else {
                    ll_title.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
                    rv.setLayoutManager(layoutManager);
                    // A new list adapter is made on each bind; its rows pair the left and right
                    // text of each rent entry.
                    RvNewAdapter rvAdapter = new RvNewAdapter(rents1);
                    rv.setAdapter(rvAdapter);
                    rvAdapter.setNewData(rents1);
                }
            } else {
                ll_title.setVisibility(View.GONE);
            }

        } else if (item.getTemplate_type() == 1) {

            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.VISIBLE);
            // Clearing first matters because append adds to the existing text, which on a recycled
            // row would still hold the previous record's rents.
            tvRent.setText("");
            // getRents2 must not return null here. Two entries give two lines, each made of floor,
            // floor number, room number, area and rent joined by single spaces and ended by a
            // newline, so the text also ends with a newline.
            for (int i = 0; i < item.getRents2().size(); i++) {

                tvRent.append(item.getRents2().get(i).getFloor() + " " + item.getRents2().get(i).getFloor_number() + " " + item.getRents2().get(i).getRoom_number() + " " + item.getRents2().get(i).getArea() + " " + item.getRents2().get(i).getRent() + "\n");

            }
        } else {

            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
            linearLayout3.setVisibility(View.GONE);
            // All eleven fields are blanked first, so a key missing from this record leaves its
            // field empty and does not show a value from the row this view last held.
            tvProject.setText(""); tvSignDate.setText(""); tvSignSpace.setText(""); tvContractPeriod.setText(""); tvDeposit.setText(""); tvPayWay.setText("");
            tvFirstPayDate.setText(""); tvFirstPayAmount.setText(""); tvRentFreeDays.setText(""); tvDailyRent.setText(""); tvYearRent.setText("");
            // getSigning must not return null, and no key may be null. Each entry whose key equals
            // one of the fixed labels fills that label's field, and other keys are ignored; when a
            // key repeats, the later entry's value wins.
            for (int i = 0; i < item.getSigning().size(); i++) {

                if (item.getSigning().get(i).getKey().equals("项目")) {

                    tvProject.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("签约日期")) {
                    tvSignDate.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("签约空间")) {
                    tvSignSpace.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("合同期")) {
                    tvContractPeriod.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("押金")) {
                    tvDeposit.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("支付方式")) {
                    tvPayWay.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("首付款日期")) {
                    tvFirstPayDate.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("首付款金额")) {
                    tvFirstPayAmount.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("免租期(天)")) {
                    tvRentFreeDays.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("日租金")) {
                    tvDailyRent.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("年均租金")) {
                    tvYearRent.setText(item.getSigning().get(i).getValue());
                }

            }
        }

        // All three switches mirror on_off: they are checked only when it equals 1 and unchecked
        // for 0 or any other value.
        if (item.getOn_off() == 1) {

            sbtn_iswhow3.setChecked(true);
        } else {

            sbtn_iswhow3.setChecked(false);
        }
        if (item.getOn_off() == 1) {

            sbtn_iswhow2.setChecked(true);
        } else {

            sbtn_iswhow2.setChecked(false);
        }
        if (item.getOn_off() == 1) {

            sbtn_iswhow.setChecked(true);
        } else {
            sbtn_iswhow.setChecked(false);
        }


        // Fires on child clicks inside an image cell. The position is not read, and the intent
        // carries the whole image list of the row this listener was built for.
        imgAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 点击图片查看大图
                 */

                imgAdaper.getData();
                // Logs each image entry of the row before opening the viewer.
                for (int i = 0; i < list.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + list.get(i));
                }
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                // The list is passed as Serializable, and the cast succeeds only if the concrete
                // list type implements it, as ArrayList does.
                intent.putExtra("img", (Serializable) list);
                intent.putExtra("pname", "");
                // The application context is not an activity, so starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);


            }
        });
        // Launches the viewer the same way as the first grid; because all three grids share the
        // row's list, they open the same images.
        img1Adaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 点击图片查看大图
                 */

                img1Adaper.getData();
                for (int i = 0; i < list.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + list.get(i));
                }
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                intent.putExtra("img", (Serializable) list);
                intent.putExtra("pname", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);


            }
        });
        img2Adaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 点击图片查看大图
                 */

                img2Adaper.getData();
                for (int i = 0; i < list.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + list.get(i));
                }
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                intent.putExtra("img", (Serializable) list);
                intent.putExtra("pname", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);


            }
        });

        // Registers the three buttons as child-click views, so taps on them reach the item-child
        // listener that the owner sets on this adapter, together with the row position.
        helper.addOnClickListener(R.id.ll_button1);
        helper.addOnClickListener(R.id.ll_button2);
        helper.addOnClickListener(R.id.ll_button3);


    }

    /**
     * 接口回调
     *
     * @param itemOnClickInterface
     */
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Listener that receives the clicked view, the row position and a checked state. The three
     * interfaces declare the same method, and their separate types are what let
     * setItemOnClickInterface overload on them.
     */
    public interface ItemOnClickInterface {
        public void onItemClick(View view, int position, boolean isChecked);
    }

    /**
     * This overload is chosen for an ItemOnClickInterface1 argument. A lambda argument would be
     * ambiguous among the three overloads, so callers must pass a typed instance.
     */
    public void setItemOnClickInterface(ItemOnClickInterface1 itemOnClickInterface1) {
        this.itemOnClickInterface1 = itemOnClickInterface1;
    }

    public interface ItemOnClickInterface1 {
        public void onItemClick(View view, int position, boolean isChecked);
    }

    public void setItemOnClickInterface(ItemOnClickInterface2 itemOnClickInterface2) {
        this.itemOnClickInterface2 = itemOnClickInterface2;
    }

    public interface ItemOnClickInterface2 {
        public void onItemClick(View view, int position, boolean isChecked);
    }


}
