/*
 * Binds customer activity records. Each row shows a time, a name followed by an action, a
 * description, and one of three sections chosen by the record's template type: a rent list, rent
 * lines as plain text, or signing details. The record's image URLs feed three three-column grids
 * that are shown or hidden together. Tapping an image in any grid opens PhotoSimpleActivty with
 * that record's full URL list. Adapters and listeners are rebuilt on each bind, and the only state
 * kept between binds is the three adapter fields.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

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
import com.caltedor.myapplication.ui.me.business.bean.CustomerDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;

import java.io.Serializable;
import java.util.List;

/**
 * 客户动态适配器
 */
public class CustomerSercviceAdapter extends BaseQuickAdapter<CustomerDetailsBean.DataBeanX.ModelBean.DataBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so after a pass each field refers to the adapters of the most
     * recently bound row.
     */
    private Img2Adaper img2Adaper;
    private Img1Adaper img1Adaper;
    private ImgAdaper imgAdaper;

    public CustomerSercviceAdapter(@Nullable List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean> data) {
        super(R.layout.layout_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailsBean.DataBeanX.ModelBean.DataBean item) {
        LinearLayout item1 = helper.getView(R.id.item1);
        LinearLayout item2 = helper.getView(R.id.item2);
        LinearLayout item3 = helper.getView(R.id.item3);
        ImageView img_sync = helper. getView(R.id.img_sync);
        TextView time = helper. getView(R.id.time);
        TextView tv_nmae = helper. getView(R.id.tv_nmae);
        TextView tv_title = helper. getView(R.id.tv_title);
        LinearLayout ll_title = helper. getView(R.id.ll_title);
        TextView tv_num = helper. getView(R.id.tv_num);
        TextView content = helper. getView(R.id.content);
        TextView name = helper. getView(R.id.name);
        TextView tv2 = helper. getView(R.id.tv2);
        TextView tv3 = helper. getView(R.id.tv3);
        TextView tv4 = helper. getView(R.id.tv4);
        TextView tv5 = helper. getView(R.id.tv5);
        TextView tv6 = helper. getView(R.id.tv6);
        TextView tv7 = helper. getView(R.id.tv7);
        TextView tv8 = helper. getView(R.id.tv8);
        TextView content2 = helper. getView(R.id.tv9);
        TextView tv10 = helper. getView(R.id.tv10);
        TextView tv11 = helper. getView(R.id.tv11);
        TextView tv12 = helper. getView(R.id.tv12);
        RecyclerView rv2 = helper. getView(R.id.rv2);
        TextView content3 = helper. getView(R.id.tv_content3);
        TextView tv_rent = helper. getView(R.id.tv_rent);
        RecyclerView rv_img = helper. getView(R.id.rv_img);
        RecyclerView rv3 = helper. getView(R.id.rv3);
        RecyclerView rv = helper. getView(R.id.rv);
        // All three grids share this one list, and an empty list hides all of them.
        List<String> image = item.getImage();
        if (image.size() != 0){
            rv_img.setVisibility(View.VISIBLE);
            rv3.setVisibility(View.VISIBLE);
            rv2.setVisibility(View.VISIBLE);
        }else{
            rv_img.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
        }
        imgAdaper = new ImgAdaper(image);
        img1Adaper = new Img1Adaper(image);
        img2Adaper = new Img2Adaper(image);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the outer
        // list.
        rv_img.setNestedScrollingEnabled(false);
        // Each grid has three columns, so seven images fill three rows of 3, 3 and 1.
        rv_img.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
        rv_img.setAdapter(imgAdaper);
        rv3.setNestedScrollingEnabled(false);
        rv3.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
        rv3.setAdapter(img1Adaper);
        rv2.setNestedScrollingEnabled(false);
        rv2.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
        rv2.setAdapter(img2Adaper);
        imgAdaper.setNewData(image);
        img1Adaper.setNewData(image);
        img2Adaper.setNewData(image);
      // The same description is written to three views whatever the template type.
      String desc = item.getDescribe();
        content3.setText(desc);
        time.setText(item.getCreated_time());
        // The name and action are joined with one space; for example, show_name X and action Y
        // give "X Y".
        tv_nmae.setText(item.getShow_name()+" "+item.getAction());
        content.setText(desc);
        content2.setText(desc);
        // Template type 0 shows only item1, type 1 shows only item3, and any other value shows
        // only item2.
        if (item.getTemplate_type() == 0){
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
            List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean.Rents1Bean> rents1 = item.getRents1();
            // With no rents, the title row is hidden and rv is left as it was. Otherwise a new
            // RvAdapter over rents1 is attached with a vertical layout.
            if (rents1.size() == 0){
                ll_title.setVisibility(View.GONE);
            }else{
                ll_title.setVisibility(View.VISIBLE);
                rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
                RvAdapter rvAdapter = new RvAdapter(rents1);
                rv.setAdapter(rvAdapter);
                rvAdapter.setNewData(rents1);
            }
        }else if (item.getTemplate_type() == 1){
            item1.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.VISIBLE);
            List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean.Rents2Bean> rents2 = item.getRents2();
            // Each rent becomes one line of floor, floor number, room number, area and rent,
            // separated by spaces. For example, values A, 3, 301, 120 and 5000 give "A 3 301 120
            // 5000" and a newline. An empty list leaves tv_rent with empty text.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rents2.size(); i++) {
                String s = rents2.get(i).getFloor() + " "+rents2.get(i).getFloor_number() + " "+rents2.get(i).getRoom_number() +
                        " "+rents2.get(i).getArea() +" "+rents2.get(i).getRent()+"\n";
                sb.append(s);
            }
            tv_rent.setText(sb);
        }else{
            item1.setVisibility(View.GONE);
            item2.setVisibility(View.VISIBLE);
            item3.setVisibility(View.GONE);
            List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean.SigningBean> signing = item.getSigning();
            // Each entry's key is compared with a fixed set of labels, and each label sends its
            // value to its own TextView. Keys outside the set are skipped, and when a key appears
            // twice the later value wins because it is written last.
            for (int i = 0; i < signing.size(); i++) {
                if (signing.get(i).getKey().equals("项目")){
                    name.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("签约日期")){
                    tv10.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("签约空间")){
                    tv2.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("合同期")){
                    tv3.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("押金")){
                    tv12.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("支付方式")){
                    tv4.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("首付款日期")){
                    tv11.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("首付款金额")){
                    tv5.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("免租期(天)")){
                    tv6.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("日租金")){
                    tv7.setText(signing.get(i).getValue());
                }else if (signing.get(i).getKey().equals("年均租金")){
                    tv8.setText(signing.get(i).getValue());
                }
            }
   }

        // The tapped position is not used: the viewer always receives this row's whole image list,
        // captured at bind time, together with an empty pname extra.
        imgAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imgAdaper.getData();
                // Logs each URL of the row before the viewer opens.
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据"+image.get(i));
                }

                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                // The list travels as a Serializable extra under the key img, so its runtime class
                // must implement Serializable or the cast fails.
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname","");
                // The activity is started from the application context rather than from an
                // Activity, which Android allows only when FLAG_ACTIVITY_NEW_TASK is set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });
        // Same handler as the first grid's, attached to the second grid's adapter.
        img1Adaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                img1Adaper.getData();
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据"+image.get(i));
                }

                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname","");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });
        // Same handler again, attached to the third grid's adapter.
        img2Adaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                img2Adaper.getData();
                for (int i = 0; i < image.size(); i++) {
                    MyLog.e("测试图片点击为什么没数据"+image.get(i));
                }

                Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                intent.putExtra("img", (Serializable) image);
                intent.putExtra("pname","");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });


    }
}
