/*
 * Builds a full-width popup from three_menu_pop with three RecyclerViews, the third of which
 * starts hidden, plus a dismiss area and a clear control. The constructor only wires views: the
 * dismiss area closes the popup, and the clear text calls onClear on the listener passed to the
 * constructor. Fields hold the district, train-line and landmark data, the first-, second- and
 * third-level adapters and the isLine flag. reSetBEBeans unchecks and then empties the collected
 * landmark list.
 */
package com.caltedor.myapplication.utils.myview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;
import com.caltedor.myapplication.ui.home.activity.ThreeAdapterBc;
import com.caltedor.myapplication.ui.home.activity.ThreeAdapterLine;
import com.caltedor.myapplication.ui.home.adapter.FirstAdapter;
import com.caltedor.myapplication.ui.home.adapter.TwoAdapterBc;
import com.caltedor.myapplication.ui.home.adapter.TwoAdapterLine;
import com.caltedor.myapplication.ui.home.bean.FirstBean;
import com.caltedor.myapplication.ui.home.bean.PositionStatusBean;

import java.util.ArrayList;
import java.util.List;

public class MyPositionPopupWindow extends PopupWindow {
    private ThreeAdapterLine threeAdapterLine;
    private TwoAdapterLine twoAdapterLine;
    /**
     * The Activity used as the inflation context.
     */
    private Activity makeFragment;
    /**
     * Copied from the constructor argument and true by default.
     */
    private boolean isLine = true;


    private RecyclerView rv_01;
    private RecyclerView rv_02;
    private RecyclerView rv_03;
    private FirstAdapter firstAdapter;
    private List<FirstBean> firstData = new ArrayList<>();

    /**
     * Created empty with the popup.
     */
    private PositionStatusBean positionStatusBean = new PositionStatusBean();
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean> trainLines;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks;


    /**
     * Landmark entries gathered as checked; reSetBEBeans clears their flags and then the list.
     */
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarksBeans = new ArrayList<>();
    private TwoAdapterBc twoAdapterBc;
    private ThreeAdapterBc threeAdapterBc;

    /**
     * Of these callbacks, only onClear is invoked in this class.
     */
    public interface OnPositonSelectListenner {
        void onBusinessSelect();
        void onStationSelect();
        void onBcAllClick();
        void onClear();
    }
    /**
     * This field is separate from the constructor parameter of the same name; the clear handler
     * calls the parameter.
     */
    private OnPositonSelectListenner OnPositonSelectListenner;

    public MyPositionPopupWindow(List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districtList
            , List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean> trainLineList
            , boolean isLine, Activity makeFragment, OnPositonSelectListenner onPositonSelectListenner) {
        this.makeFragment = makeFragment;
        this.isLine = isLine;

        //动态添加布局进去
        View contentView = LayoutInflater.from(makeFragment).inflate(R.layout.three_menu_pop, null, false);
        super.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background with outside touch enabled lets a tap outside the popup close it.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOutsideTouchable(true);
        this.setFocusable(true);
        LinearLayout ll_dismiss = contentView.findViewById(R.id.ll_dismiss);
        TextView tv_clear = contentView.findViewById(R.id.tv_pop_clear);
        TextView tv_jump = contentView.findViewById(R.id.tv_pop_confirm);

        // Tapping the dismiss area closes the popup without calling any listener.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the captured constructor argument, and the popup stays open after
                // clearing.
                onPositonSelectListenner.onClear();
            }
        });



        rv_01 = contentView.findViewById(R.id.rv_01);
        rv_02 = contentView.findViewById(R.id.rv_02);
        rv_03 = contentView.findViewById(R.id.rv_03);
        // The third list starts hidden, and nothing in the constructor shows it.
        rv_03.setVisibility(View.GONE);


    }

    /**
     * Unchecks each collected landmark before emptying the list, so the bean objects the list
     * referenced no longer carry a checked flag afterwards.
     */
    private void reSetBEBeans() {


        //重置
        for (int i = 0; i < landmarksBeans.size(); i++) {
            landmarksBeans.get(i).setChecked(false);
        }

        landmarksBeans.clear();
    }



}
