/*
 * Binds feed entries of several kinds into one layout_find_item_k row, showing or hiding sections
 * by the entry's type and by who posted it. Every row gets the poster's round avatar, name and
 * role. "system" entries fill the company, time and extend lines, while "tourist_source" entries
 * and the current user's own posts fill the body section. For user type 2, "housing_resources"
 * entries also get the body plus a nested image grid. Each grid uses FindImagAdapter, whose image
 * taps launch PhotoKActivty; ll_lin taps go to the host.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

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
import com.caltedor.myapplication.ui.me.workmessage.bean.FindKBean;
import com.caltedor.myapplication.ui.me.workmessage.util.PhotoKActivty;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.io.Serializable;
import java.util.List;

public class FindKAdapter extends BaseQuickAdapter<FindKBean.DataBeanX.DataBean,BaseViewHolder> {

    public FindKAdapter(@Nullable List<FindKBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_find_item_k,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindKBean.DataBeanX.DataBean item) {
        //防止数据重复加载
        helper.setIsRecyclable(false);
        //头像
        ImageView img_find_head=helper.getView(R.id.img_find_head);
        //名字
        TextView tv_find_name=helper.getView(R.id.tv_find_name);
        //职位
        TextView tv_find_position=helper.getView(R.id.tv_find_position);
        //哪个公司
        TextView tv_find_company=helper.getView(R.id.tv_find_company);
        TextView tv_find_details=helper.getView(R.id.tv_details);
        //时间
        TextView tv_find_glbyl=helper.getView(R.id.tv_find_glbyl);
        //价格区间
        TextView tv_price=helper.getView(R.id.tv_price);
        //面积区域
        TextView tv_Range=helper.getView(R.id.tv_Range);
        //合作项目
        TextView tv_number=helper.getView(R.id.tv_number);
        //目标区域
        TextView ll_qyu=helper.getView(R.id.ll_qyu);
        //最下面点赞和查看图片
        LinearLayout ll_lin=helper.getView(R.id.ll_lin);

        //图片信息
        //body
        RelativeLayout rl_body=helper.getView(R.id.rl_body);
        //内容
        TextView tv_body=helper.getView(R.id.tv_body);
        //时间
        TextView tv_time1=helper.getView(R.id.tv_time1);
        //浏览次数
        TextView tv_browse=helper.getView(R.id.tv_browse);

        //图片
        RecyclerView rv_img=helper.getView(R.id.rv_img);//9宫格图片

        LinearLayout ll_body=helper.getView(R.id.ll_body);//最外层结构

        //详情
        TextView tv_xiangqing=helper.getView(R.id.tv_xiangqing);


        MyLog.e("测试接口返回的数据"+item.getType());

        // getUser() is dereferenced directly, so each entry must carry a user; the avatar, name
        // and role come from it for every type.
        FindKBean.DataBeanX.DataBean.UserBean user = item.getUser();
        tv_find_name.setText(user.getName());
        //加载头像
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(user.getHead_img()))
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .placeholder(R.drawable.head_boy2)
                .into(img_find_head);

        tv_find_position.setText(user.getRole_name());

        //系统动态
        if (item.getType().equals("system")){
            rl_body.setVisibility(View.VISIBLE);
            //哪家公司

            tv_find_company.setText(user.getCompany_name());
            //时间
            tv_find_glbyl.setText(item.getExtend_at());
            //描述
            List<FindKBean.DataBeanX.DataBean.ExtendBean> extend = item.getExtend();
            StringBuffer sb=new StringBuffer();
            StringBuffer sb1=new StringBuffer();
            StringBuffer sbPrice=new StringBuffer();
            //设置目标区域和价格区间
            if (extend!=null){
                // Each extend entry fills either the target-area line or the price line. tv_number
                // is rewritten on every pass with the same extend_count, so its final text does
                // not depend on the number of entries.
                for(int i=0;i<extend.size();i++){
                    //目标区域
                    if (extend.get(i).getName().equals("目标区域")){

                        // A target-area entry shows the area views and hides tv_price. A later
                        // non-area entry in the same list shows tv_price again.
                        ll_qyu.setVisibility(View.VISIBLE);
                        tv_Range.setVisibility(View.VISIBLE);
                        tv_price.setVisibility(View.GONE);

                        List<FindKBean.DataBeanX.DataBean.ExtendBean.ValueBean> value = extend.get(i).getValue();
                        // Values are joined with two trailing spaces each, so "A" and "B" give "A
                        // B  ". sb is emptied afterwards so that the next area entry starts fresh.
                        for(int y=0;y<value.size();y++){
                            sb.append(value.get(y).getValue()+"  ");
                        }
                        tv_Range.setText(sb.toString());
                        sb.delete(0,sb.length());

                    }else {
                        //或者价格区间
                        tv_price.setVisibility(View.VISIBLE);
                        List<FindKBean.DataBeanX.DataBean.ExtendBean.ValueBean> value = extend.get(i).getValue();
                        String name = extend.get(i).getName();
                        // The "/" separator is added only from the second pair on. Name N with
                        // pairs (3,u) and (5,u) gives "N/3/u/5/u". sb1 is then cleared, and a
                        // later price entry overwrites this text.
                        for(int y=0;y<value.size();y++){
                            if (y>0){
                                sb1.append("/");
                            }
                            sb1.append(value.get(y).getValue()+"/"+value.get(y).getUnit());
                        }

                        tv_price.setText(name+"/"+sb1.toString());
                        sb1.delete(0,sb1.length());
                    }
                    //设置改动多少次
                    tv_number.setText(item.getExtend_count()+"条新动态");
                }
            }

        }else
            //看客发布的信息
            if(item.getType().equals("tourist_source")){
            //设置底部的详情为可见
            tv_xiangqing.setVisibility(View.VISIBLE);
            //看客图片信息
            //设置body部分为可见
            ll_body.setVisibility(View.VISIBLE);
            //图片部分隐藏
            rv_img.setVisibility(View.GONE);

            tv_body.setText(item.getContent());
            //设置抬头部分
            tv_find_company.setText("有客找房");
            tv_find_company.setBackgroundColor(Color.parseColor("#97C69B"));
            tv_find_company.setTextColor(Color.parseColor("#ffffff"));
            //设置时间和浏览的次数
            tv_time1.setText(item.getCreated_at());
            tv_browse.setText(item.getView_count()+"");

        }
            //资源库信息 用户等于自身的时候
            else if((item.getUser_id()+"").equals(MyMethodUtils.getUserId()+"")){
                //设置底部的详情为可见
                tv_xiangqing.setVisibility(View.VISIBLE);
                //图片部分可见
                rv_img.setVisibility(View.VISIBLE);
                //设置body部分为可见
                ll_body.setVisibility(View.VISIBLE);
                //设置标题
                tv_find_company.setText(item.getBuilding_name()+"项目招租");
                //设置标题的颜色
                tv_find_company.setBackgroundColor(Color.parseColor("#E8B03C"));
                tv_find_company.setTextColor(Color.parseColor("#ffffff"));
                //设置资源的信息
                tv_body.setText(item.getContent());
                //显示时间
                tv_time1.setText(item.getCreated_at());
                //显示浏览的人数
                tv_browse.setText(item.getView_count()+"");
                //图片为九宫格
                rv_img.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
                List<String> images = item.getImages();
                // A new grid adapter is built on each bind. It is handed this entry's image list,
                // then refreshed with setNewData and notifyDataSetChanged.
                FindImagAdapter adapter=new FindImagAdapter(images);
                rv_img.setAdapter(adapter);
                adapter.setNewData(images);
                adapter.notifyDataSetChanged();

               // The listener captures this entry, so any image cell opens PhotoKActivty with the
               // entry's full image list under "img", whatever position was tapped. The list must
               // be Serializable for the cast to succeed.
               adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                   @Override
                   public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                       //点击图片打开图片页
                       Intent intent=new Intent(MyApplication.getContext(), PhotoKActivty.class);
                       //图片
                       intent.putExtra("img", (Serializable) item.getImages());

                       // The activity is started from the application context rather than an
                       // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       MyApplication.getContext().startActivity(intent);


                   }
               });

        }

        // This check runs after the chain above. For user type 2, a housing_resources entry posted
        // by the current user is therefore bound twice, and the second grid adapter replaces the
        // first.
        if (MyMethodUtils.getUserType()==2){
            //资源库
            if(item.getType().equals("housing_resources")){
                //设置底部的详情为可见
                tv_xiangqing.setVisibility(View.VISIBLE);
                //图片部分可见
                rv_img.setVisibility(View.VISIBLE);
                //设置body部分为可见
                ll_body.setVisibility(View.VISIBLE);
                //设置标题
                tv_find_company.setText(item.getBuilding_name()+"项目招租");
                //设置标题的颜色
                tv_find_company.setBackgroundColor(Color.parseColor("#E8B03C"));
                tv_find_company.setTextColor(Color.parseColor("#ffffff"));
                //设置资源的信息
                tv_body.setText(item.getContent());
                //显示时间
                tv_time1.setText(item.getCreated_at());
                //显示浏览的人数
                tv_browse.setText(item.getView_count()+"");
                //图片为九宫格
                rv_img.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
                List<String> images = item.getImages();
                FindImagAdapter adapter=new FindImagAdapter(images);
                rv_img.setAdapter(adapter);
                adapter.setNewData(images);
                adapter.notifyDataSetChanged();

                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        //点击图片打开图片页
                        Intent intent=new Intent(MyApplication.getContext(), PhotoKActivty.class);
                        //图片
                        intent.putExtra("img", (Serializable) item.getImages());

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);


                    }
                });

            }
        }


        // ll_lin taps reach the host's OnItemChildClickListener for every entry type.
        helper.addOnClickListener(R.id.ll_lin);

    }
}
