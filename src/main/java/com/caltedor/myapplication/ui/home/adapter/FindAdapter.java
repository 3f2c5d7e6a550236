/*
 * Renders each post of a feed in one row layout that holds two alternative blocks: ll_vivi for
 * posts of type "system" and ll_view for posts written by a user. convert chooses the block from
 * the post's type and style, switches sections on or off, fills in text and loads images with
 * Glide. It also registers child view ids, and taps on those views reach the hosting screen
 * through the adapter's child click listener. User posts also get a nested three-column image
 * grid, and a tap on any of its items opens PhotoSimpleActivty with the whole image list.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.MyImageAdapter;
import com.caltedor.myapplication.ui.home.bean.FindBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.caltedor.myapplication.utils.Urls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindBean.DataBeanX.PostBean, BaseViewHolder> {
    public FindAdapter(@Nullable List<FindBean.DataBeanX.PostBean> data) {
        super(R.layout.layout_find_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindBean.DataBeanX.PostBean item) {
        // Holders are not recycled. Several branches set a view only in some cases, for example
        // tv_address1 is hidden but never made visible again, so a reused holder could show state
        // left over from an earlier post.
        helper.setIsRecyclable(false);
        ImageView imgfindhead = helper.getView(R.id.img_find_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_details = helper.getView(R.id.tv_details);
        TextView tv_action = helper.getView(R.id.tv_action);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_Commission = helper.getView(R.id.tv_Commission);
        TextView tv_describe = helper.getView(R.id.tv_describe);
        LinearLayout ll_content = helper.getView(R.id.lyoute_content);
        ImageView img_Marketing = helper.getView(R.id.img_Marketing);
        TextView tv_area = helper.getView(R.id.tv_area);
        TextView tv_Gallery = helper.getView(R.id.tv_Gallery);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_state = helper.getView(R.id.tv_state);
        LinearLayout img_follow = helper.getView(R.id.img_follow);
        TextView tv_Number = helper.getView(R.id.tv_Number);
        TextView tv_follow = helper.getView(R.id.tv_follow);
        RelativeLayout rl_content=helper.getView(R.id.rl_content);
        LinearLayout img_follow1 = helper.getView(R.id.img_follow1);



        //用户的信息的展示
        LinearLayout ll_vivi=helper.getView(R.id.ll_vivi);
        ImageView img_find_head1= helper.getView(R.id.img_find_head1);
        TextView tv_name1 =  helper.getView(R.id.tv_name1);
        TextView tv_address1=  helper.getView(R.id.tv_address1);
        TextView tv_type1= helper.getView(R.id.tv_type1);
        TextView  tv_body=helper.getView(R.id.tv_body);
        TextView tv_created_at= helper.getView(R.id.tv_created_at);
        TextView tv_browse= helper.getView(R.id.tv_browse);
        RecyclerView rv_img=helper.getView(R.id.rv_img);
        LinearLayout ll_view=helper.getView(R.id.ll_view);
        LinearLayout ll_commission=helper.getView(R.id.ll_commission);


        // A new nested adapter, with its own image list, and a 3-column grid are created on every
        // bind.
        List<String> list=new ArrayList<>();
        // The nested adapter is given this list, and the user-post branch refills the same list
        // instance further down.
        MyImageAdapter adapter=new MyImageAdapter(list);
        rv_img.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
        rv_img.setAdapter(adapter);

        FindBean.DataBeanX.PostBean.BuildingsBean buildings = item.getBuildings();
       // When the post has no building, the name, address and round thumbnail keep whatever the
       // layout inflated.
       if(item.getBuildings()!=null){
           tv_name.setText(buildings.getName());
           tv_address.setText(buildings.getDistrict_name()+"·"+buildings.getLandmark_name());
           MyLog.e("楼的图片"+buildings.getThumb_img());
           // The image URL is the backend base from Urls.backend followed by the thumbnail path; a
           // placeholder shows while loading and the result is cropped to a circle.
           Glide.with(MyApplication.getContext()).load(Urls.backend("http://static.images.example/") + buildings.getThumb_img()).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(MyApplication.getContext())).into(imgfindhead);
       }


        String style = item.getStyle();
        // A count of 3, for example, reads "3条新动态" ("3 new updates").
        tv_Number.setText(item.getCount()+"条新动态");
        String type = item.getType();
        // The type must not be null, because equals is called on it; every type other than
        // "system" is treated as a user post.
        if(type.equals("system")){
            // For system posts the style must also be non-null. A style other than "commission" or
            // "rent" fills neither section but still gets the follow and details clicks below.
            if(style.equals("commission")){
                ll_vivi.setVisibility(View.VISIBLE);
                ll_view.setVisibility(View.GONE);

                rl_content.setVisibility(View.GONE);
                ll_commission.setVisibility(View.VISIBLE);

                // Shows "adjusted the commission policy".
                tv_action.setText("调整了佣金政策");
                FindBean.DataBeanX.PostBean.DataBean data = item.getData();
                 // Status 0 shows a percentage and status 1 a number of months, so a
                 // commission_month of 5 reads "佣金: 5%" or "佣金: 5个月". Any other status leaves
                 // tv_Commission unset.
                 if(data.getStatus()==0){
                     //系数
                     tv_Commission.setText("佣金: "+data.getCommission_month()+"%");
                 }else if(data.getStatus()==1){
                     //固定
                     tv_Commission.setText("佣金: "+data.getCommission_month()+"个月");
                 }
                 tv_describe.setText(data.getCommission()+"");
                tv_date.setText(data.getUpdated_at());
            }else  if(style.equals("rent")){
                ll_vivi.setVisibility(View.VISIBLE);
                ll_view.setVisibility(View.GONE);

                rl_content.setVisibility(View.VISIBLE);
                ll_commission.setVisibility(View.GONE);

                // Shows "found new sales control".
                tv_action.setText("发现了新的销控");
                FindBean.DataBeanX.PostBean.DataBean data = item.getData();
                tv_date.setText(data.getUpdated_at());
                // The four columns hold different fields depending on the listing type. Type 3
                // puts the floor in tv_area and the rent in tv_Gallery. Types 1 and 4 join
                // floor_num, floor_nums, floor and floors into tv_Gallery. Any other type leaves
                // all four columns unset.
                if(data.getType()==3){
                    tv_area.setText(data.getFloor());
                    tv_Gallery.setText(data.getRent() + data.getRents());
                    tv_price.setText(data.getFloor_num());
                    tv_state.setText(data.getDec_status());
                }
               else if(data.getType()==2){
                    tv_area.setText(data.getArea() + data.getAreas());
                    tv_Gallery.setText(data.getFloor_num());
                    tv_price.setText(data.getRent() + data.getRents());
                    tv_state.setText(data.getDec_status());
                }else  if(data.getType()==1 || (data.getType()==4)) {
                    tv_area.setText(data.getArea() + data.getAreas());
                    tv_Gallery.setText(data.getFloor_num() + data.getFloor_nums() + data.getFloor() + data.getFloors());
                    tv_price.setText(data.getRent() + data.getRents());
                    tv_state.setText(data.getDec_status());
                }
                
                
                // Only the first image is shown; a null or empty list leaves img_Marketing
                // untouched.
                List<FindBean.DataBeanX.PostBean.DataBean.ImageBean> image = data.getImage();
                if(image!=null&&image.size()>0){
                    Glide.with(MyApplication.getContext()).load(Urls.backend("http://static.images.example/") +image.get(0).getImage()).into(img_Marketing);
                }

            }
            // tv_details is registered for every system post, whatever its style.
            helper.addOnClickListener(R.id.tv_details);
            // A follow value of 0 shows img_follow and 1 shows img_follow1. Both ids are
            // registered, so the host can tell which one was tapped; any other value leaves both
            // as inflated.
            if(item.getFollow()==0){
                img_follow.setVisibility(View.VISIBLE);
                img_follow1.setVisibility(View.GONE);
            }else if(item.getFollow()==1){
                img_follow1.setVisibility(View.VISIBLE);
                img_follow.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.img_follow);
            helper.addOnClickListener(R.id.img_follow1);

        }else{
            // Non-system posts must carry a user, because its fields are read without a null
            // check.
            FindBean.DataBeanX.PostBean.UserBean user = item.getUser();

            String head_img = user.getHead_img();
           Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(user.getHead_img())).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(MyApplication.getContext())).into(img_find_head1);
            tv_name1.setText(user.getTrue_name());
            // User type 1 is labelled "经纪人" (agent), and every other value is labelled "开发商"
            // (developer).
            if(item.getUser_type()==1){
                tv_type1.setText("经纪人");
            }else{
                tv_type1.setText("开发商");
            }
            ll_view.setVisibility(View.VISIBLE);
            ll_vivi.setVisibility(View.GONE);

            // For user type 2, the tag shows the building name plus "项目招租" on a gold background,
            // or is hidden when there is no building. Other user types are tagged by post type,
            // and a type that matches neither case leaves the tag text unset.
            if(item.getUser_type()==2){
                //楼盘的判断
                if(item.getBuildings()!=null){
                    tv_address1.setText(buildings.getName()+"项目招租");
                    tv_address1.setBackgroundColor(Color.parseColor("#E8B03C"));

                }else{
                    tv_address1.setVisibility(View.GONE);
                }
            }else{
                if(type.equals("tourist_source")){
                    tv_address1.setText("有房找客");
                    tv_address1.setBackgroundColor(Color.parseColor("#97C69B"));
                }else if(type.equals("housing_resources")){
                    tv_address1.setText("房源出租");
                    tv_address1.setBackgroundColor(Color.parseColor("#77ABE0"));
                }
            }
            tv_body.setText(item.getContent());
            tv_created_at.setText(item.getCreated_at());
            tv_browse.setText(item.getView_count()+"");
            // The image list must not be null, since size is called on it directly.
            List<String> images = item.getImages();
            if(images.size()>0){
                // The list is cleared and refilled in place, because the nested adapter was handed
                // this same instance.
                list.clear();
                rv_img.setVisibility(View.VISIBLE);
                list.addAll(images);
                adapter.setNewData(list);
                // loadMoreComplete resets the nested adapter's load-more state after the new data
                // is set.
                adapter.loadMoreComplete();
            }else{
                rv_img.setVisibility(View.GONE);
            }
            // Any tap sends the adapter's full image list, not the tapped position, to the photo
            // viewer under the "img" extra. The cast to Serializable works because the data is the
            // ArrayList created above.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List data = adapter.getData();

                    Intent intent=new Intent(MyApplication.getContext(),PhotoSimpleActivty.class);
                    intent.putExtra("img", (Serializable) data);
                    // Android requires this flag to start an activity from the application
                    // context, which is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            });

            // ll_view is registered so that the host's child click listener receives taps on a
            // user post.
            helper.addOnClickListener(R.id.ll_view);   //点击查看
        }




    }
}
