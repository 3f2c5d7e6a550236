/*
 * Lists landmark names and colors the row whose layout position equals position in green1, with
 * every other row in homeblack. The starting value -1 matches no row, since layout positions start
 * at 0. setMyPositon only changes the field, so colors update when rows are next bound. Taps on a
 * name reach the adapter's child-click listener.
 */
package com.caltedor.myapplication.ui.addresList;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

class SecondPositionAdapter extends BaseQuickAdapter<MyAddressBean.DataBean.DistrictsBean.LandmarksBean, BaseViewHolder> {
    private int position= -1;
    public SecondPositionAdapter(@Nullable List<MyAddressBean.DataBean.DistrictsBean.LandmarksBean> data) {
        super(R.layout.secondpositoinitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.DataBean.DistrictsBean.LandmarksBean item) {
        helper.addOnClickListener(R.id.tv_positionName);
        helper.setText(R.id.tv_positionName,item.getLandmark_name());
        TextView tvPositionName = helper.getView(R.id.tv_positionName);
        MyLog.e("tag",position+"========"+helper.getLayoutPosition()+"========="+helper.getAdapterPosition());
        if(position==helper.getLayoutPosition()){
            tvPositionName.setTextColor(MyApplication.getContext().getResources().getColor(R.color.green1));
        }else{
            tvPositionName.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        }
    }
    public void setMyPositon(int position){
        this.position=position;
    }
}
