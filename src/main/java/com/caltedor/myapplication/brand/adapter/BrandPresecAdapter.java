/*
 * Binds each brand row of an outer list: the brand name, its introduction, its logo, and a
 * horizontal nested list of that brand's buildings drawn by BrandPresecItemAdapter. Tapping a
 * building opens the building details screen. Scrolling the nested list to its end can arm the
 * row's SmartRefreshHorizontal load-more, and triggering it opens the brand details screen instead
 * of loading data. The paging fields belong to the adapter, not to a row, so the scroll listener
 * of every bound row reads and moves the same counter.
 */
package com.caltedor.myapplication.brand.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MateHeader;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.bean.BrandPresecBean;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BrandPresecAdapter extends BaseQuickAdapter<BrandPresecBean.DataBean.BrandBean, BaseViewHolder> {
    private List<BrandPresecBean.DataBean.BrandBean.BuildingsBean> buildings;
    private List<BrandPresecBean.DataBean.BrandBean.BuildingsBean> list = new ArrayList<>();
    /**
     * Gates the page counter: while false, reaching the end of a nested list leaves mainPage and
     * the load-more switch untouched.
     */
    private boolean isSlidingToLeft = false;
    /**
     * Stays in the range 1 to 2; it starts at 1 and is reset to 1 as soon as it reaches 3.
     */
    private int mainPage = 1;

    public BrandPresecAdapter(@Nullable List<BrandPresecBean.DataBean.BrandBean> data) {
        super(R.layout.layout_presec_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final BrandPresecBean.DataBean.BrandBean item) {
        helper.addOnClickListener(R.id.img_bg);
        helper.addOnClickListener(R.id.rl_item);
        ImageView img = helper.getView(R.id.img_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView textView = helper.getView(R.id.tv_name);
        final SmartRefreshHorizontal refreshLayout = helper.getView(R.id.shview);


        textView.setText(item.getBrand_name());
        tv_content.setText(item.getIntroduction());


        // Placeholder, error and fallback share one drawable, so the same icon shows while
        // loading, after a failed load, and when the logo URL is null.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getBrand_logo())).
                placeholder(R.drawable.icon_brand_zw)
                .error(R.drawable.icon_brand_zw)
                .fallback(R.drawable.icon_brand_zw)
                .into(img);

        buildings = item.getBuildings();
        list.addAll(buildings);
        RecyclerView recyclerView1 = helper.getView(R.id.rv_presec_item);
        // Turning off nested scrolling keeps horizontal swipes in this inner list from driving the
        // enclosing scrolling parent.
        recyclerView1.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        // A new inner adapter is built on every bind, so a recycled row shows the current brand's
        // buildings and not those of the row it last held.
        final BrandPresecItemAdapter brandPresecAdapter = new BrandPresecItemAdapter(buildings);
        recyclerView1.setAdapter(brandPresecAdapter);
        brandPresecAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the inner adapter's data, so position indexes this brand's buildings;
                // this local item hides the outer brand item.
                BrandPresecBean.DataBean.BrandBean.BuildingsBean item = brandPresecAdapter.getData().get(position);
                Intent intent = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);

                Bundle bundle = new Bundle();
                bundle.putInt("building_id", item.getBuilding_id());
                bundle.putInt("brand_id", item.getBrand_id());
                bundle.putString("name", "BrandProjectView");
                intent.putExtras(bundle);
                // NEW_TASK is required because the launch goes through the application context
                // rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        });

        refreshLayout.setEnableRefresh(false);//禁止下拉
        recyclerView1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Acts only once scrolling stops with the last building fully visible. Starting
                // from mainPage 1, the first such stop makes it 2 and disables load-more; the
                // second reaches 3, resets it to 1 and enables load-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)) {
                    if (isSlidingToLeft) {
                        mainPage = mainPage + 1;
                        if (mainPage == 3) {
                            mainPage = 1;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height of the wrapped footer
        // view.
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(new MateHeader(MyApplication.getContext())), -1, -2);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                Intent intent = new Intent(MyApplication.getContext(), BrandDetilsActivity.class);
                intent.putExtra("company_id", item.getCompany_id());
                intent.putExtra("id", item.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
                // No data is fetched here, so the load-more is finished right after the launch to
                // return the footer to idle.
                refreshLayout.finishLoadMore(true);

            }
        });
    }

}
