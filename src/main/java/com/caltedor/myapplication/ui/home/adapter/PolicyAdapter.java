/*
 * Renders one row per commission entry of a building, with the layout chosen by entry type. Type 4
 * puts the name in the title and the value on a separate visible content line. Every other type
 * joins name and value on the title line and hides the content line.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class PolicyAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean, BaseViewHolder> {

      public PolicyAdapter(@Nullable List<BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean> data) {
            super(R.layout.layout_policy_item, data);
      }

      @Override
      protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean item) {
            TextView tv_main = helper.getView(R.id.tv_title);

            TextView tv_content = helper.getView(R.id.tv_content);
            MyLog.e("测试佣金政策" + item.getName() + "===" + item.getValue());
            // Visibility is set in both branches because rows are recycled; without that, a row
            // last bound as type 4 would keep showing its old content line.
            if (item.getType() == 4) {
                  tv_main.setText(item.getName() + "：");

                  tv_content.setText(item.getValue());
                  tv_content.setVisibility(View.VISIBLE);
            } else {
                  tv_main.setText(item.getName() + "：" + item.getValue());
                  tv_content.setVisibility(View.GONE);
            }
      }
}
