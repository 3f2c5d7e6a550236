/*
 * Binds each liked-building row to the inneryoulike_item layout and toggles its follow state over
 * the network. convert fills in the name, thumbnail and heart icon from the item, then installs a
 * click handler on the heart. Depending on follow_status, that handler posts to Urls.foucBuilding
 * or Urls.unFouck. Only after the server reports success does it flip the item's status and redraw
 * the list, so the icon changes only on a confirmed reply.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.HomeBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class YouLikeAdapter extends BaseQuickAdapter<HomeBean.DataBean.LikeBuildingsBean,BaseViewHolder> {

    public YouLikeAdapter(List<HomeBean.DataBean.LikeBuildingsBean> data) {
        // The layout id is fixed here. The data list goes to BaseQuickAdapter, which calls convert
        // for each bound position.
        super(R.layout.inneryoulike_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.DataBean.LikeBuildingsBean item) {

        helper.setText(R.id.tv_inneryoulike_position,item.getName());
        // Registers the thumbnail for the adapter's child-click callback, so taps on it go to
        // whatever OnItemChildClickListener the host sets instead of being handled here.
        helper.addOnClickListener(R.id.iv_inneryoulike);
        // Only 0 counts as not followed. Any other value, such as 1 or 2, shows the filled heart,
        // which matches the branch in the click handler.
        if (item.getFollow_status()==0) {
            ((ImageView)helper.getView(R.id.iv_inneryoulike_foucks)).setImageResource(R.drawable.home_love_gray);
        } else {
            ((ImageView)helper.getView(R.id.iv_inneryoulike_foucks)).setImageResource(R.drawable.home_love);
        }
        // The image path is first turned into a full URL, and 4 is passed through as the corner
        // argument.
        MyMethodUtils.loadConnerImage(MyMethodUtils.getImageUrl(item.getThumb_img() ), (ImageView) helper.getView(R.id.iv_inneryoulike),4);

        (helper.getView(R.id.iv_inneryoulike_foucks)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in, the tap does nothing.
                if (MyMethodUtils.isLogin()) {
                    final int user_id = MyMethodUtils.getUserId();
                    final int company_id = item.getCompany_id();

                    Log.e("tag","======关注参数=="+item.getFollow_status()+"=="+item.getName()+"=="+item.getCompany_id());
                    // The branch reads follow_status at tap time, so a tap on a followed item
                    // sends the unfollow request.
                    if (item.getFollow_status()== 0) {
                        OkGo.<String>post(Urls.foucBuilding)
                                .params("user_id", user_id)
                                .params("company_id",company_id)
                                .params("building_id",item.getBuilding_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // If the request fails, or isSuccess rejects the body, the
                                        // item and icon stay as they were.
                                        if(MyMethodUtils.isSuccess(response.body())){
                                            Log.e("tag","====关注成功====");
                                            item.setFollow_status(1);
                                            // notifyDataSetChanged reruns convert for every row,
                                            // which redraws this heart from the updated status.
                                            notifyDataSetChanged();
                                            ToastUtils.showShort("收藏成功");
                                        }
                                    }
                                });
                    } else {
                        OkGo.<String>post(Urls.unFouck)
                                .params("user_id", user_id)
                                .params("company_id",company_id)
                                .params("building_id",item.getBuilding_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if(MyMethodUtils.isSuccess(response.body())){
                                            Log.e("tag","====取消成功====");
                                            ToastUtils.showShort("取消成功");
                                            // Resetting to 0 makes the next bind show the gray
                                            // heart, and the next tap follows again.
                                            item.setFollow_status(0);
                                            notifyDataSetChanged();
                                        }

                                    }
                                });
                    }
                }
            }
        });
    }
}
