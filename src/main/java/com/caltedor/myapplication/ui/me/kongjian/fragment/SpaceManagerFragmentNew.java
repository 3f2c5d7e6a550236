/*
 * Shows a building-picker header over two child pages held in a pager that does not scroll by
 * swiping. onCreateView reads the building beans from the arguments and builds the parallel name
 * and id lists, with an all-projects entry first. It then sets up a drop-down popup whose
 * RecyclerView lists buildList and can be filtered by text, and finally calls initView, which
 * passes the same arguments on to AdministrationFragment and RewardFragment. Choosing a row marks
 * it as the selected row in buildList, closes the popup and calls setItem on whichever child
 * reports itself visible. The header tabs switch pager pages, and the all area opens the popup.
 */
package com.caltedor.myapplication.ui.me.kongjian.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.huanxinchat.TabFindAdapter;
import com.caltedor.myapplication.ui.me.kongjian.adapter.PopuNewlyKAdapter;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.SpaceNewBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpaceManagerFragmentNew extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_kongjian)
    TextView tvKongjian;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.tv_quanbu)
    LinearLayout tvQuanbu;
    @BindView(R.id.framelayot)
    NoScrollViewPager framelayot;
    @BindView(R.id.img_fanhui)
    ImageView imgFanhui;

    @BindView(R.id.kj_bg)
    LinearLayout kjBg;
    @BindView(R.id.kj_jl)
    LinearLayout kjJl;
    @BindView(R.id.rl_top)
    RelativeLayout rvTop;
    @BindView(R.id.view_top)
    View viewtop;

    private AdministrationFragment administrationFragment;
    private RewardFragment rewardFragment; //空间奖励

    private BottomDialog switchProjectDialog;
    private Bundle arguments;
    private int witchBuild = 0; //从前个页面上传过来的编号，想要进入需要的楼宇
    private int witchRent = 0;
    private String buidingName;
    private String buildingId;
    /**
     * buildNames and buildIds are parallel lists: the id for buildNames.get(i) is buildIds.get(i).
     */
    ArrayList<String> buildNames = new ArrayList<>();
    ArrayList<Integer> buildIds = new ArrayList<>();
    ArrayList<String> buildThums = new ArrayList<>();
    /**
     * buildList mirrors buildNames one row per name, in the same order, and each row carries the
     * selected flag the popup draws.
     */
    ArrayList<SpaceNewBean> buildList = new ArrayList<>();
    List<BnameAndIdBean> bnameAndIdBeanList;
    List<Integer> buildBeans;
    private List<String> rentTypes = new ArrayList<>();
    private int kj;

    private FragmentManager supportFragmentManager;
    Unbinder unbinder;

    /**
     * Holds the filtered copies shown while the search text is non-empty; it is cleared and
     * refilled on every text change.
     */
    private ArrayList<SpaceNewBean> Newlist = new ArrayList<>();
    private PopuNewlyKAdapter newlyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space_manager_fragment_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Stays up until initView, which runs at the end of this method and calls dialogDismiss
        // first.
        showProgressDialog("正在加载请稍等...", true);
        arguments = getArguments();
        if (arguments != null) {
            // Any exception thrown while reading the arguments is caught and ignored. For example,
            // a missing "bidandname" list fails at the loop, and rows added before that point
            // remain, so the popup may hold only the all-projects row.
            try {
                witchBuild = arguments.getInt("position");//进入需要展示的位置
                // The unchecked cast fails only when the stored object is not a List; that
                // ClassCastException also lands in the catch below.
                bnameAndIdBeanList = (List<BnameAndIdBean>) arguments.getSerializable("bidandname");
                buildBeans = (List<Integer>) arguments.getSerializable("beans");
                arguments.getInt("building_id");
                arguments.getInt("finshi");
                arguments.getInt("bbbb");
                kj = arguments.getInt("kj");
                int fanhui = arguments.getInt("fanhui");
                // Entry 0 of buildNames and buildIds is the all-projects choice with id 0, so the
                // i-th distinct name lands at index i + 1 in buildIds.
                buildNames.add("全部项目");
                buildIds.add(0);
                // Only a "fanhui" value of 1 shows the back arrow, and a missing key reads as 0,
                // which hides it.
                if (fanhui == 1) {
                    imgFanhui.setVisibility(View.VISIBLE);
                } else {
                    imgFanhui.setVisibility(View.GONE);
                }

                // Example: beans named A, B, A with ids 5, 7, 9 give buildNames [all, A, B] and
                // buildIds [0, 5, 7]; the second A and its id 9 are dropped.
                for (int i = 0; i < bnameAndIdBeanList.size(); i++) {
                    String name = bnameAndIdBeanList.get(i).getBuidingName();
                    int ids = bnameAndIdBeanList.get(i).getBuidingId();
                    String thums = bnameAndIdBeanList.get(i).getThumb();
                    // A name is skipped, with its id, when buildNames already holds it, so buildIds
                    // stays aligned with buildNames. buildThums still grows by one entry per bean.
                    if (!buildNames.contains(name)) {
                        buildIds.add(ids);
                        buildNames.add(name);//相当于是几栋楼
                    }
                    buildThums.add(thums);
                    // rentTypes gains the same four labels once per bean, so n beans give 4n
                    // entries.
                    rentTypes.add("写字楼（出租）");
                    rentTypes.add("写字楼（出售）");
                    rentTypes.add("办公室");
                    rentTypes.add("工位");
                    MyLog.e("拿取账号中所有id" + ids);
                }
            } catch (Exception e) {

            }
        }

        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_sp, null);//为popuwindow引入自定义布局
        popupWindow = new PopupWindow();
        RecyclerView recyclerView_poput = popView.findViewById(R.id.recyclerview_poput);//为recycleview引入需要搜索框下方的布局文件
        // The cast requires recyclerview_poput's parent in layout_popup_sp to be a LinearLayout;
        // otherwise this line throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView_poput.getLayoutParams();
        LinearLayout img_edt_delete = popView.findViewById(R.id.img_edt_delete);//搜索框 删除图标
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emsty_null, null);
        MyLog.e("测试数据多少的强开下" + buildNames.size());

        // More than six rows means the all-projects row plus at least six distinct names. That
        // list gets a fixed height of 700 pixels so it scrolls inside the popup; shorter lists
        // keep the layout's height.
        if (buildNames.size() > 6) {
            layoutParams.height = 700;
            recyclerView_poput.setLayoutParams(layoutParams);
        } else {
            int height = layoutParams.height;
            MyLog.e("测试高度吗，" + height + "::");
            layoutParams.height = height;
            popView.setLayoutParams(layoutParams);
        }

        EditText edt_text = popView.findViewById(R.id.edt_text);
        // Emptying the field fires onTextChanged, which hides this icon and puts the full
        // buildList back.
        img_edt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_text.setText("");//清除搜索框内容
            }
        });

        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        // A background drawable combined with outside-touchable and focusable lets a tap outside
        // the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Restores full window opacity whenever the popup closes, however it was closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams windowAttributes = getActivity().getWindow().getAttributes();
                windowAttributes.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(windowAttributes);
            }
        });
        //背景色
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        edt_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // newlyAdapter is assigned further down in this method, before the popup can be
                // shown and text typed, so it is never null here.
                Newlist.clear();
                if (edt_text.getText().toString().equals("")) {
                    img_edt_delete.setVisibility(View.GONE);
                    newlyAdapter.setNewData(buildList);
                    newlyAdapter.notifyDataSetChanged();


                } else {
                    img_edt_delete.setVisibility(View.VISIBLE);
                    // The match is a case-sensitive substring test, so typing "B" over [all, A, B]
                    // leaves only [B]. The all-projects row stays only if its own name contains
                    // the text.
                    for (int i = 0; i < buildList.size(); i++) {
                        //第一项是加上了的,所以默认了索引为0的全部项目
                        if (buildList.get(i).getName().contains(edt_text.getText().toString())) {
                            // Copies name and flag into new beans, so selection changes made on
                            // click are written to buildList rows, not to these copies.
                            SpaceNewBean myBean = new SpaceNewBean();
                            myBean.setName(buildList.get(i).getName());
                            myBean.setIs(buildList.get(i).getIs());

                            Newlist.add(myBean);
                        }
                    }
                    newlyAdapter.setNewData(Newlist);
                    newlyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        recyclerView_poput.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with row 0, the all-projects entry, as the only selected row.
        for (int i = 0; i < buildNames.size(); i++) {
            SpaceNewBean spaceNewBean = new SpaceNewBean();
            if (i == 0) {
                spaceNewBean.setIs(true);
            } else {
                spaceNewBean.setIs(false);
            }
            spaceNewBean.setName(buildNames.get(i));
            buildList.add(spaceNewBean);
        }
        newlyAdapter = new PopuNewlyKAdapter(buildList);
        // The empty view appears when the adapter's list is empty, for example when the filter
        // matches nothing.
        newlyAdapter.setEmptyView(view1);
        recyclerView_poput.setAdapter(newlyAdapter);

        //点击跳转 某一楼栋
        newlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                witchRent = 0;
                // the position refers to the list currently shown, which may be the filtered one
                SpaceNewBean clicked = (SpaceNewBean) adapter.getItem(position);
                buidingName = clicked.getName();
                // Finds the id through buildNames rather than the position, because the position
                // may refer to the filtered list. Names are unique after the dedupe above, so
                // indexOf finds the one matching entry. Example: clicking B in the filtered list
                // [B] gives position 0, indexOf gives 2, and buildIds[2] is 7, so buildingId is
                // "7".
                buildingId = buildIds.get(buildNames.indexOf(buidingName)) + "";
                WindowManager.LayoutParams windowAttributes = getActivity().getWindow().getAttributes();
                windowAttributes.alpha = 1f;
                // Clearing the text fires onTextChanged, which sets the adapter back to buildList
                // before the selection flags below are updated.
                edt_text.setText("");//清除搜索框内容
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(windowAttributes);

                popupWindow.dismiss();

                // The administration page is targeted when it reports getUserVisibleHint as true,
                // and the reward page otherwise. Both branches update the flags in the same way.
                if (administrationFragment.getUserVisibleHint()) {
                    // For the all-projects row, the label itself is passed to setItem instead of
                    // its id 0.
                    if (buidingName.toString().equals("全部项目")) {
                        administrationFragment.setItem("全部项目");
                        // Because names are unique, exactly one row ends up selected.
                        for (int i = 0; i < buildList.size(); i++) {
                            if (buildList.get(i).getName().equals("全部项目")) {
                                buildList.get(i).setIs(true);
                            } else {
                                buildList.get(i).setIs(false);
                            }
                        }
                    } else {
                        for (int i = 0; i < buildList.size(); i++) {
                            if (buildList.get(i).getName().equals(buidingName)) {
                                buildList.get(i).setIs(true);
                            } else {
                                buildList.get(i).setIs(false);
                            }
                        }
                        administrationFragment.setItem(buildingId);
                    }
                    newlyAdapter.setNewData(buildList);
                    newlyAdapter.notifyDataSetChanged();
                } else {
                    if (buidingName.toString().equals("全部项目")) {
                        rewardFragment.setItem("全部项目");
                        for (int i = 0; i < buildList.size(); i++) {
                            if (buildList.get(i).getName().equals("全部项目")) {
                                buildList.get(i).setIs(true);
                            } else {
                                buildList.get(i).setIs(false);
                            }
                        }
                    } else {
                        for (int i = 0; i < buildList.size(); i++) {
                            if (buildList.get(i).getName().equals(buidingName)) {
                                buildList.get(i).setIs(true);
                            } else {
                                buildList.get(i).setIs(false);
                            }
                        }
                        rewardFragment.setItem(buildingId);
                    }
                    newlyAdapter.setNewData(buildList);
                    newlyAdapter.notifyDataSetChanged();
                }

            }
        });


        initView();
        return view;
    }

    /**
     * Assigned in onCreateView, so initpopuWindow only works after onCreateView has run.
     */
    PopupWindow popupWindow;

    public void initpopuWindow() {

        // Anchors the popup directly below the rl_top header.
        popupWindow.showAsDropDown(rvTop);

    }


    private void initView() {
        // Closes the loading dialog opened in onCreateView.
        dialogDismiss();
        tvKongjian.setOnClickListener(this);
        tvJiangli.setOnClickListener(this);
        tvQuanbu.setOnClickListener(this);
        imgFanhui.setOnClickListener(this);


        // Both children receive the same Bundle instance, so they start from the same building
        // list, ids, position and kj.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bidandname", (Serializable) bnameAndIdBeanList);

        // Throws ClassCastException if the arguments held a List of another type under "beans"; a
        // null value passes through.
        bundle.putSerializable("beans", (ArrayList<Integer>) buildBeans);
        bundle.putInt("position", witchBuild);//传递过去，请求到哪一栋楼空间列表
        bundle.putInt("kj", kj);

        administrationFragment = new AdministrationFragment();
        rewardFragment = new RewardFragment();

        administrationFragment.setArguments(bundle);
        rewardFragment.setArguments(bundle);
        list.add(administrationFragment);
        list.add(rewardFragment);

        // The pager adapter is given the activity's fragment manager and an empty title list.
        TabFindAdapter tabFindAdapter = new TabFindAdapter(getActivity().getSupportFragmentManager(), list, new ArrayList<String>());
        framelayot.setAdapter(tabFindAdapter);
        framelayot.setCurrentItem(0);

    }

    /**
     * Pager order matters: index 0 is the administration page and index 1 is the reward page,
     * which match the setCurrentItem values in onClick.
     */
    private List<Fragment> list = new ArrayList<Fragment>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                getActivity().finish();
                break;
            case R.id.tv_kongjian:
                //空间
                tvKongjian.setSelected(false);
                tvJiangli.setSelected(true);
                tvKongjian.setTextColor(Color.parseColor("#000000"));
                tvJiangli.setTextColor(Color.parseColor("#C5C7CD"));
                framelayot.setCurrentItem(0);
                kjBg.setVisibility(View.VISIBLE);
                kjJl.setVisibility(View.GONE);

                break;
            case R.id.tv_jiangli:
                //激励
                tvKongjian.setSelected(true);
                tvJiangli.setSelected(false);
                tvJiangli.setTextColor(Color.parseColor("#000000"));
                tvKongjian.setTextColor(Color.parseColor("#C5C7CD"));
                framelayot.setCurrentItem(1);
                kjBg.setVisibility(View.GONE);
                kjJl.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_quanbu:
                // buildList is empty only if the arguments were null or reading them threw before
                // the all-projects row was added.
                if (buildList.size() == 0) {
                    Toast.makeText(getActivity(), "请通知管理员选择您负责的项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                initpopuWindow();
                break;
        }
    }

    /**
     * 弹起用户选择项目页面
     */
    private void switchProject() {
        switchProjectDialog = new BottomDialog(getContext(), R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = contentView.findViewById(R.id.wheel_view);
        TextView tvOK = contentView.findViewById(R.id.tv_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
            }
        });
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchProjectDialog != null) {
                    switchProjectDialog.dismiss();
                }
            }
        });
        wheelView.setItems(buildNames, 0);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                MyLog.e("selectedIndex:" + selectedIndex);
                // The wheel shows buildNames in order, so selectedIndex indexes buildNames and the
                // parallel buildIds list directly.
                buidingName = buildNames.get(selectedIndex);
                buildingId = String.valueOf(buildIds.get(selectedIndex));
                MyLog.e("这里的姓名是" + buidingName + "楼宇id" + buildingId);
            }
        });

        switchProjectDialog.setContentView(contentView);
        switchProjectDialog.show();
    }
}
