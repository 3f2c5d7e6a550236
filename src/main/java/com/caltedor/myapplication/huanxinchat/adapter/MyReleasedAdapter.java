/*
 * Renders each PostBean as an adapter_released_item card: the poster's avatar and name, a role
 * label, a post-type tag, the body, the time, a view count and an image grid. Each card builds its
 * own MyImageAdapter over a fresh list and shows it in a three-column grid. A tap on any grid
 * image starts PhotoSimpleActivty with the card's whole image list. Taps on ll_view are reported
 * to the host's child-click listener.
 */
package com.caltedor.myapplication.huanxinchat.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.MyImageAdapter;
import com.caltedor.myapplication.huanxinchat.bean.MyReleasedBean;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyReleasedAdapter extends BaseQuickAdapter<MyReleasedBean.DataBeanX.PostBean, BaseViewHolder> {
    public MyReleasedAdapter( @Nullable List<MyReleasedBean.DataBeanX.PostBean> data) {
        super(R.layout.adapter_released_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MyReleasedBean.DataBeanX.PostBean item) {
        ImageView headView=helper.getView(R.id.img_find_head);
        TextView nameTextView=helper.getView(R.id.tv_quick_name);
        TextView tvName=helper.getView(R.id.tv_name);
        TextView userType=helper.getView(R.id.tv_quick_user_type);
        TextView tvContent=helper.getView(R.id.tv_body);
        TextView tvTime=helper.getView(R.id.tv_trends_time);
        TextView tvBrowse=helper.getView(R.id.tv_browse);
        RecyclerView recyclerView=helper.getView(R.id.rv_img);
        LinearLayout linearLayout=helper.getView(R.id.ll_view);
        // A new list and grid adapter are created on every bind, so the grid never carries images
        // over from another post.
        List<String> list = new ArrayList<>();
        MyImageAdapter adapter=new MyImageAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
        recyclerView.setAdapter(adapter);
        // With recycling turned off for this holder, RecyclerView does not reuse this row's views
        // for a different post.
        helper.setIsRecyclable(false);
        if(item!=null){
            MyReleasedBean.DataBeanX.PostBean.UserBean userBean= item.getUser();
                String mHeadPhoto = userBean.getHead_img();
                // The avatar is loaded from head_img as given, without getImageUrl or a
                // placeholder.
                Glide.with(MyApplication.getContext()).load(mHeadPhoto).into(headView);
                String mName = userBean.getTrue_name();
                nameTextView.setText(mName);
                int mRole = item.getUser_type();
                // Here user_type 1 maps to "经纪人" and any other value maps to "开发商".
                if (mRole == 1) {
                    userType.setText("经纪人");
                }else{
                    userType.setText("开发商");
                }
                String tag=item.getType();
                // A type other than these two leaves tv_name's text and colour as the layout
                // defines them.
                if(tag.equals("tourist_source")){
                    tvName.setText("有房找客");
                    tvName.setBackgroundColor(Color.parseColor("#97C69B"));
                }else if(tag.equals("housing_resources")){
                    tvName.setText("房源出租");
                    tvName.setBackgroundColor(Color.parseColor("#77ABE0"));
                }
                String content = item.getContent();
                tvContent.setText(content);
                String time = item.getCreated_at();
                tvTime.setText(time);
                int browseNum = item.getView_count();
                // A view_count of 12 shows as "12人".
                tvBrowse.setText(browseNum+"人");
                List<String> urls=item.getImages();
                // With an empty image list the grid is set to GONE, so the card takes no room for
                // pictures.
                if(urls.size()>0){
                    list.clear();
                    recyclerView.setVisibility(View.VISIBLE);
                    list.addAll(urls);
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        List<String> strList= adapter.getData();
                        Intent intent=new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                        // The cast holds because the grid's data is an ArrayList.
                        intent.putExtra("img", (Serializable) strList);
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }
                });
                helper.addOnClickListener(R.id.ll_view);
        }
    }

}
