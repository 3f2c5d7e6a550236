/*
 * Binds each DevBean record into a recycled row inflated from layout_record_item, using the
 * BaseQuickAdapter convert callback. The row holds three alternative blocks, and the item's
 * template type shows one of them: a nested list of rents, plain text lines of rents, or a grid of
 * signing fields. Each block also has a switch that mirrors the item's on/off value. The item's
 * image list feeds three three-column grids, and tapping a child in any of them opens a photo
 * viewer with the whole list. Rows are reused, so convert resets every view a previous item may
 * have filled before writing the new values.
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
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean.Rents1Bean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.List;

/**
 * Row adapter for DevBean records; the three setItemOnClickInterface overloads at the end store
 * outer callbacks, while button clicks inside a row are routed through the base adapter's
 * child-click mechanism.
 */
public class PersonalBusiness2Adapter extends BaseQuickAdapter<DevBean, BaseViewHolder> {
    /**
     * Each of these three fields holds the image grid adapter of the most recently bound row;
     * every convert call replaces all three.
     */
    private   ImgAdaper imgAdaper;
    private Img1Adaper img1Adaper;
    private Img2Adaper img2Adaper;


    /**
     * The data list may be null; the row layout is fixed for all items.
     */
    public PersonalBusiness2Adapter(@Nullable List<DevBean> data) {
        super(R.layout.layout_record_item, data);
    }

    /**
     * Runs once per bind, including when a recycled row is reused for another item, so any view
     * that only some branches write must be cleared here or it keeps stale content.
     */
    @Override
    protected void convert(BaseViewHolder helper, DevBean item) {
        LinearLayout ll1 = helper.getView(R.id.item1);
        LinearLayout ll2 = helper.getView(R.id.item2);
        LinearLayout ll3 = helper.getView(R.id.item3);
        ImageView imgsync = helper.getView(R.id.img_sync);
        TextView time = helper.getView(R.id.time);
        TextView tvname = helper.getView(R.id.tv_nmae);
        TextView tvtitle = helper.getView(R.id.tv_title);
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        TextView tvnum = helper.getView(R.id.tv_num);
        TextView tvcontent = helper.getView(R.id.content);
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        TextView tv4 = helper.getView(R.id.tv4);
        TextView tv5 = helper.getView(R.id.tv5);
        TextView tv6 = helper.getView(R.id.tv6);
        TextView tv7 = helper.getView(R.id.tv7);
        TextView tv8 = helper.getView(R.id.tv8);
        TextView tv9 = helper.getView(R.id.tv9);
        TextView tv10 = helper.getView(R.id.tv10);
        TextView tv11 = helper.getView(R.id.tv11);
        TextView tv12 = helper.getView(R.id.tv12);
        RecyclerView rv2 = helper.getView(R.id.rv2);
        TextView tvcontent3 = helper.getView(R.id.tv_content3);
        TextView tvCoontent = helper.getView(R.id.tv_rent);
        RecyclerView rvimg = helper.getView(R.id.rv_img);
        RecyclerView recyclerView = helper.getView(R.id.rv3);
        RecyclerView myrv = helper.getView(R.id.rv);
        SwitchButton sbtn_iswhow1 = helper.getView(R.id.sbtn_iswhow1);
        SwitchButton sbtn_isshow2 = helper.getView(R.id.sbtn_isshow2);
        SwitchButton sbtn_isshow3 = helper.getView(R.id.sbtn_isshow3);

        LinearLayout ll1lin = helper.getView(R.id.ll1);
        LinearLayout ll2lin = helper.getView(R.id.ll2);
        LinearLayout ll3lin = helper.getView(R.id.ll3);
        // Logs the raw on/off value of each bound item.
        MyLog.e("测试为什么不显示打开哦"+item.getOn_off());


        // User type 4 hides the three ll sections in every template; any other type shows them,
        // and both branches are needed because a recycled row may carry the other state.
        if (MyMethodUtils.getUserType() == 4) {
            ll1lin.setVisibility(View.GONE);
            ll2lin.setVisibility(View.GONE);
            ll3lin.setVisibility(View.GONE);

        }else {
            ll1lin.setVisibility(View.VISIBLE);
            ll2lin.setVisibility(View.VISIBLE);
            ll3lin.setVisibility(View.VISIBLE);
        }




        TextView tv_name1 = helper.getView(R.id.tv_name1);
        TextView tv_name2 = helper.getView(R.id.tv_name2);
        TextView tv_name3 = helper.getView(R.id.tv_name3);
        // All three name labels show the same synchronization value, so whichever template block
        // is visible displays it.
        tv_name1.setText(item.getSynchronization());
        tv_name2.setText(item.getSynchronization());
        tv_name3.setText(item.getSynchronization());

        List<String> image = item.getImage();

        // An empty image list hides all three grids together; otherwise all three are shown,
        // though only the one inside the visible template block appears on screen.
        if (image.size() != 0) {
            rvimg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            rv2.setVisibility(View.VISIBLE);
        } else {
            rvimg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
        }
        // New grid adapters are built on every bind, so a recycled row never keeps the previous
        // item's images.
        imgAdaper = new ImgAdaper(image);
        img1Adaper = new Img1Adaper(image);
        img2Adaper = new Img2Adaper(image);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list, and the three-column layout puts, for example, seven images into three rows
        // of 3, 3 and 1.
        rvimg.setNestedScrollingEnabled(false);
        rvimg.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        rvimg.setAdapter(imgAdaper);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        recyclerView.setAdapter(img1Adaper);

        rv2.setNestedScrollingEnabled(false);
        rv2.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        rv2.setAdapter(img2Adaper);



        imgAdaper.setNewData(image);
        img1Adaper.setNewData(image);
        img2Adaper.setNewData(image);

        // The description goes to three separate text views, one for each template block.
        String content = item.getDescribe();
        tvcontent3.setText(content);
        time.setText(item.getCreated_time());
        tvname.setText(item.getShow_name()+" "+item.getAction());
        tvcontent.setText(content);
        tv9.setText(content);


        // Template type 0 shows block ll1; type 1 shows ll3; any other value, including negatives,
        // falls to the signing block ll2.
        if (item.getTemplate_type() == 0) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            List<Rents1Bean> rents1 = item.getRents1();
            // A null rents list and an empty one are treated the same way: the title row is hidden
            // and the nested list keeps whatever adapter it had.
            if (rents1 != null) {
                if (rents1.size() == 0) {
                    llTitle.setVisibility(View.GONE);
                } else {
                    llTitle.setVisibility(View.VISIBLE);
                    myrv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

                    // The rents are shown one per row in a vertical nested list.
                    RvNew2Adapter rvNew2Adapter = new RvNew2Adapter(rents1);
                    myrv.setAdapter(rvNew2Adapter);
                    rvNew2Adapter.setNewData(rents1);
                }
            } else {
                llTitle.setVisibility(View.GONE);
            }
            // Only the value 1 turns the switch on; any other value, such as 0 or 2, turns it off.
            if (item.getOn_off() == 1) {
                sbtn_iswhow1.setChecked(true);
            } else {
                sbtn_iswhow1.setChecked(false);
            }
        } else if (item.getTemplate_type() == 1) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.VISIBLE);
            // one line per rent entry
            tvCoontent.setText("");
            for (int i = 0; i < item.getRents2().size(); i++) {
                // Each entry becomes the floor, floor number, room number, area and rent joined by
                // spaces; an entry with values A, 3, 301, 50 and 2000 adds the line "A 3 301 50
                // 2000" followed by a newline.
                tvCoontent.append(item.getRents2().get(i).getFloor() + " " + item.getRents2().get(i).getFloor_number() + " " + item.getRents2().get(i).getRoom_number() +
                        " " + item.getRents2().get(i).getArea() + " " + item.getRents2().get(i).getRent() + "\n");

            }
            // Same rule as the template 0 switch: checked only when on/off equals 1.
            if (item.getOn_off() == 1) {
                sbtn_isshow3.setChecked(true);
            } else {
                sbtn_isshow3.setChecked(false);
            }

        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            // Every signing field except tv9 is blanked first, so a key missing from this item
            // cannot leave the previous row's value showing; tv9 already received the description
            // above.
            tv1.setText(""); tv2.setText(""); tv3.setText(""); tv4.setText(""); tv5.setText(""); tv6.setText("");
            tv7.setText(""); tv8.setText(""); tv10.setText(""); tv11.setText(""); tv12.setText("");
            // Each signing entry is matched by exact key text to one fixed view; keys that match
            // none are ignored, and if a key appears twice the later entry's value wins.
            for (int i = 0; i < item.getSigning().size(); i++) {
                if (item.getSigning().get(i).getKey().equals("项目")) {
                    tv1.setText(item.getSigning().get(i).getValue());

                } else if (item.getSigning().get(i).getKey().equals("签约日期")) {
                    tv10.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("签约空间")) {
                    tv2.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("合同期")) {
                    tv3.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("押金")) {
                    tv12.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("支付方式")) {
                    tv4.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("首付款日期")) {
                    tv11.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("首付款金额")) {
                    tv5.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("免租期(天)")) {
                    tv6.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("日租金")) {
                    tv7.setText(item.getSigning().get(i).getValue());
                } else if (item.getSigning().get(i).getKey().equals("年均租金")) {
                    tv8.setText(item.getSigning().get(i).getValue());
                }
            }
            // Checked only when on/off equals 1, as in the other two templates.
            if (item.getOn_off() == 1) {
                sbtn_isshow2.setChecked(true);
            } else {
                sbtn_isshow2.setChecked(false);
            }
        }

        // The listener reads the image list captured from this bind, so a tap always opens this
        // row's images and not those of the most recently bound row.
        imgAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imgAdaper.getData();
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + image.get(i));
                }
                // The intent starts from the application context rather than an activity, which is
                // why FLAG_ACTIVITY_NEW_TASK must be added before startActivity.
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                // The whole list is sent rather than the tapped position; the cast succeeds only
                // if the runtime list class implements Serializable, and it throws
                // ClassCastException otherwise.
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });
        // Opens the same viewer with the same extras as the first grid's handler.
        img1Adaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                img1Adaper.getData();
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + image.get(i));
                }
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });
        // Same handler for the third grid.
        img2Adaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                img2Adaper.getData();
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + image.get(i));
                }
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });

        // Registers the three button areas as child-click views, so a tap reaches the outer
        // adapter's item child click listener along with the row position.
        helper.addOnClickListener(R.id.ll_button1);
        helper.addOnClickListener(R.id.ll_button2);
        helper.addOnClickListener(R.id.ll_button3);
    }

    /**
     * Holds the callback passed to the first setItemOnClickInterface overload, and stays null
     * until a caller sets it.
     */
    public PersonalBusiness2Adapter.ItemOnClickInterface itemOnClickInterface;

    /**
     * The three setters share one name, and the compiler picks one from the declared type of the
     * argument; because all three interfaces have the same method shape, a bare lambda matches all
     * three and the call is ambiguous.
     */
    public void setItemOnClickInterface(PersonalBusiness2Adapter.ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Receives the clicked view, the row position and the switch state.
     */
    public interface ItemOnClickInterface {
        void onItemClick(View view, int potion, boolean isChecked);
    }

    /**
     * Set only by the overload that takes ItemOnClickInterface1.
     */
    public PersonalBusiness2Adapter.ItemOnClickInterface1 itemOnClickInterface1;

    /**
     * Overload chosen when the argument is typed as ItemOnClickInterface1; it writes only
     * itemOnClickInterface1.
     */
    public void setItemOnClickInterface(PersonalBusiness2Adapter.ItemOnClickInterface1 itemOnClickInterface1) {
        this.itemOnClickInterface1 = itemOnClickInterface1;
    }

    public interface ItemOnClickInterface1 {
        void onItemClick(View view, int potion, boolean isChecked);
    }

    /**
     * Set only by the overload that takes ItemOnClickInterface2.
     */
    public PersonalBusiness2Adapter.ItemOnClickInterface2 itemOnClickInterface2;

    /**
     * Overload chosen when the argument is typed as ItemOnClickInterface2; the other two callback
     * fields are left as they were.
     */
    public void setItemOnClickInterface(PersonalBusiness2Adapter.ItemOnClickInterface2 itemOnClickInterface2) {
        this.itemOnClickInterface2 = itemOnClickInterface2;
    }

    /**
     * Same method shape as the other two interfaces, so a caller must declare the argument with
     * this interface type to reach the matching setter.
     */
    public interface ItemOnClickInterface2 {
        void onItemClick(View view, int potion, boolean isChecked);
    }
}
