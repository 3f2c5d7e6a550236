/*
 * Hosts a two-page sliding pager: the map search fragment is page 0 and a MakeFragment list is
 * page 1, and both are built from one argument bundle. onCreateView reads WEBPOSITION from the
 * host activity's intent and intExtra3 from this fragment's arguments. It uses them to pick the
 * start page, then calls makeFragment.getSearchData with the WEBPOSITION value. toMapSearch and
 * toListSearch switch pages, and onDestroyView clears the static pager field again.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.home.adapter.MyMakePagerAdapter;
import com.caltedor.myapplication.ui.home.adapter.StereoPagerTransformer;
import com.caltedor.myapplication.ui.home.bean.MakeParamsBean;
import com.caltedor.myapplication.ui.map.MapSearchFragment;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.myview.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class ListAndMapContainnerActivity extends BaseFragment {

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Being static, it is shared by all instances and points at the pager of the most recently
     * created view. It is null until the first onCreateView.
     */
    public static     ViewPagerSlide                   vp_containner;
    private MyMakePagerAdapter myPagerAdapter;
    private int    intExtra2;
    private MapSearchFragment mapSearchFragment;
    private MakeFragment      makeFragment;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE           = 0x0523;
    private              int intExtra1              = 0;
    private int intExtra3;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        View view = inflater.inflate(R.layout.activity_list_and_map_containner, container,false);

        intExtra2 = getActivity().getIntent().getIntExtra(MyConstants.WEBPOSITION, 0);
        vp_containner = view.findViewById(R.id.vp_containner);
        vp_containner.setOffscreenPageLimit(0);
        Bundle arguments = getArguments();
        // Without arguments, intExtra3 keeps its default of 0.
        if (arguments!=null){
            intExtra3 = arguments.getInt("intExtra3");
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The same bundle is handed to both child fragments, so they see identical values.
        Bundle d = new Bundle();
        d.putInt("intExtra2", intExtra2);
        d.putInt("intid", 1);
        d.putInt("listnew", 1);
        d.putInt("intExtra3", intExtra3);
        d.putBoolean("makebool", true);
        makeFragment = MakeFragment.newInstance(d);
        mapSearchFragment = MapSearchFragment.newInstance(d);
        mFragmentList.clear();
        mFragmentList.add(mapSearchFragment);
        mFragmentList.add(makeFragment);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        myPagerAdapter = new MyMakePagerAdapter
                (getChildFragmentManager());
        myPagerAdapter.setData(mFragmentList);
        vp_containner.setAdapter(myPagerAdapter);
        vp_containner.setPageTransformer(false, new StereoPagerTransformer(screenWidth));
        // The map page is chosen only when both WEBPOSITION and intExtra3 are 0; any other value
        // opens the list page.
        if (intExtra2 == 0&&intExtra3 == 0){
            vp_containner.setCurrentItem(0);
            myPagerAdapter.notifyDataSetChanged();

        }else{
            vp_containner.setCurrentItem(1);
            myPagerAdapter.notifyDataSetChanged();
        }
        //TODO 按照参数，赋值   搜索，筛选   通勤 价格
        if (intExtra2==4){//搜索
            new MakeParamsBean().setPay("4");
            intExtra2 = 3;
            makeFragment.getSearchData(4);

        } else if (intExtra2==2){//4 5 1 2 3 6
            new MakeParamsBean().setPay("2");
            intExtra2 = 1;
            makeFragment.getSearchData(2);
        }else if (intExtra2==3){
            new MakeParamsBean().setPay("3");
            intExtra2 = 2;
            makeFragment.getSearchData(3);
        }else if (intExtra2==5){
            new MakeParamsBean().setPay("5");
            intExtra2 = 4;
            makeFragment.getSearchData(5);
        }else if (intExtra2==1){
            new MakeParamsBean().setPay("1");
            intExtra2 = 0;
            makeFragment.getSearchData(1);
        }else if (intExtra2==6){
            new MakeParamsBean().setPay("6");
            intExtra2 = 5;
            makeFragment.getSearchData(6);
        }



        // Reads WEBPOSITION again, now defaulting to -1, so an absent extra changes nothing. An
        // explicit 0 moves to the list page even when the check above chose the map. For 2 or 3,
        // getSearchData runs here as well as in the branches above.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            int position = intent.getIntExtra(MyConstants.WEBPOSITION, -1);
            if (position==0){
                toListSearch();
            }else if(position==2){
                toListSearch();
                makeFragment.getSearchData(2);
            }else if(position==3){
                toListSearch();
                makeFragment.getSearchData(3);
            }
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        View root = getView();
        // Clears the static pager only if it still belongs to this view, so a newer instance that
        // has already replaced it keeps its pager.
        if (root != null && vp_containner != null
                && root.findViewById(R.id.vp_containner) == vp_containner) {
            vp_containner = null;
        }
        super.onDestroyView();
    }

    public void toMapSearch() {
        vp_containner.setCurrentItem(0);
    }

    public void toListSearch() {
        vp_containner.setCurrentItem(1);
    }
}
