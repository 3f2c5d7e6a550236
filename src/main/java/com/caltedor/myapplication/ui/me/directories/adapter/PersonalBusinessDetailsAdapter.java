/*
 * Binds one record row per ValueBean, showing its description, creation time, author with follow
 * text, and a three-column image grid. Tapping an image opens PhotoSimpleActivty with the row's
 * full image list. The three ll_button views are registered as child-click targets for the
 * adapter's owner. Three setter overloads store callbacks of three separate interface types in
 * public fields.
 */
package com.caltedor.myapplication.ui.me.directories.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.adapter.ImgAdaper;
import com.caltedor.myapplication.ui.me.directories.bean.CompanyDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.List;

public class PersonalBusinessDetailsAdapter extends BaseQuickAdapter<CompanyDetailsBean.DataBean.InfoBean.ValueBean, BaseViewHolder> {

    public PersonalBusinessDetailsAdapter(@Nullable List<CompanyDetailsBean.DataBean.InfoBean.ValueBean> data) {
        super(R.layout.layout_record_item, data);
    }

    /**
     * A single field shared by all rows. Each convert call replaces it with a new ImgAdaper for
     * the row being bound.
     */
    private ImgAdaper imgAdaper;

    @Override
    protected void convert(final BaseViewHolder helper, CompanyDetailsBean.DataBean.InfoBean.ValueBean item) {

        LinearLayout item1 = helper.getView(R.id.item1);
        LinearLayout item2 = helper.getView(R.id.item2);
        LinearLayout item3 = helper.getView(R.id.item3);
        ImageView img_sync = helper.getView(R.id.img_sync);
        TextView time = helper.getView(R.id.time);
        TextView tvRealName = helper.getView(R.id.tv_nmae);
        TextView tv_title = helper.getView(R.id.tv_title);
        LinearLayout ll_title = helper.getView(R.id.ll_title);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView content = helper.getView(R.id.content);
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
        TextView tv_content3 = helper.getView(R.id.tv_content3);
        TextView tv_rent = helper.getView(R.id.tv_rent);


        RecyclerView rv_img = helper.getView(R.id.rv_img);

        RecyclerView rv3 = helper.getView(R.id.rv3);
        RecyclerView rv = helper.getView(R.id.rv);
        final SwitchButton sbtn_iswhow1 = helper.getView(R.id.sbtn_iswhow1);
        final SwitchButton sbtn_isshow2 = helper.getView(R.id.sbtn_isshow2);
        final SwitchButton sbtn_isshow3 = helper.getView(R.id.sbtn_isshow3);
        TextView tv_name1 = helper.getView(R.id.tv_name1);
        TextView tv_name2 = helper.getView(R.id.tv_name2);
        TextView tv_name3 = helper.getView(R.id.tv_name3);

        final List<String> image = item.getImage();
        // An empty image list hides the grid. The adapter is still created and set below, so a
        // recycled row never shows another row's images.
        if (image.size() == 0) {
            rv_img.setVisibility(View.GONE);
        } else {
            rv_img.setVisibility(View.VISIBLE);
        }
        imgAdaper = new ImgAdaper(image);
        rv_img.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off so the grid sizes to its content inside the outer list
        // instead of scrolling by itself.
        rv_img.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));

        rv_img.setAdapter(imgAdaper);
        imgAdaper.setNewData(image);

        content.setText(item.getDescribe());
        time.setText(item.getCreated_time());
        // The author line is the real name and the follow text joined by one space, for example
        // "Wang called".
        tvRealName.setText(item.getReal_name() + " " + item.getFollow());

        //图片点击后打开大图浏览
        imgAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                imgAdaper.getData();
                // The log loop reads from the row's captured image list, not from the grid
                // adapter.
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据" + image.get(i));
                }
                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                // Every image of the row is passed as a Serializable list whatever image was
                // tapped, and pname is sent as "".
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname", "");
                // The activity is started from the application context, not an Activity, so
                // Android requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);

            }
        });

        //点击事件
        helper.addOnClickListener(R.id.ll_button1);
        helper.addOnClickListener(R.id.ll_button2);
        helper.addOnClickListener(R.id.ll_button3);

    }

    /**
     * The three setItemOnClickInterface overloads differ only in parameter type, so the compiler
     * chooses which field to set from the interface the caller passes.
     */
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickCallback) {
        this.itemOnClickInterface = itemOnClickCallback;
    }

    public ItemOnClickInterface itemOnClickInterface;

    public interface ItemOnClickInterface {
        void onItemClick(View view, int position, boolean read);
    }

    public void setItemOnClickInterface(ItemOnClickInterface1 itemOnClickInterface1) {
        this.itemOnClickInterface1 = itemOnClickInterface1;
    }

    public ItemOnClickInterface1 itemOnClickInterface1;

    public interface ItemOnClickInterface1 {
        void onItemClick(View view, int position, boolean read);
    }

    public void setItemOnClickInterface(ItemOnClickInterface2 itemOnClickInterface2) {
        this.itemOnClickInterface2 = itemOnClickInterface2;
    }

    public ItemOnClickInterface2 itemOnClickInterface2;

    public interface ItemOnClickInterface2 {
        void onItemClick(View view, int position, boolean read);
    }


}
