/*
 * Shows the signed-in user's spaces for one or more buildings and lets the user preview a
 * building, share it, or start adding a space to it. A list is posted for with the user id, the
 * user type, a comma-joined building id string and a type filter. The result fills a list that the
 * RvRentsAdapterNew instance shares. Five tabs change the type filter, and setItem changes the
 * building ids; both then fetch the list again. A floating header mirrors the first visible row,
 * tracked in mCurrentPosition, and is pushed upward as the next row scrolls under it. The header's
 * buttons and the rows' buttons lead to the same detail, share and add-space screens.
 */
package com.caltedor.myapplication.ui.me.kongjian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.space.AddSpaceKActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlAppletActivity;
import com.caltedor.myapplication.ui.me.kongjian.adapter.RvRentsAdapterNew;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.NewHomeKBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.RvRentBeanNew;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdministrationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * tv1–tv5, ll1–ll5 and tvLine1–tvLine5 form five filter tabs. onClick darkens one label, greys
     * the other four and shows only the chosen tab's underline.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Held so that onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_line_4)
    TextView tvLine4;
    @BindView(R.id.tv_line_5)
    TextView tvLine5;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;


    /**
     * Kept as a field because the scroll listener asks it for the first visible position and for
     * the view of the next row.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list instance is handed to the adapter's constructor and later to setNewData.
     * Clearing or filling it therefore changes what the adapter holds.
     */
    private List<RvRentBeanNew.DataBean> list = new ArrayList<>();
    private RvRentsAdapterNew adapterNew;
    /**
     * Replaced by a fresh dialog on each addRent call. The confirm and cancel handlers dismiss
     * whichever dialog is current.
     */
    private BottomDialog addSpaceDialog;
    /**
     * Read only by the switch in addRent. While it matches none of the four labels, the wheel's
     * starting index stays 0.
     */
    private String selectRent = "";
    /**
     * Code sent to AddSpaceKActivity as "renttype". The wheel listener maps position 0→"1", 1→"4",
     * 2→"2" and 3→"3". It returns to "1" whenever the dialog is confirmed or cancelled.
     */
    private String rentType = "1";
    /**
     * buildNames, buildIds and buildThums are parallel lists filled in one loop in initIntent, so
     * one index names the same building in all three. They are passed whole to both share screens.
     */
    ArrayList<String> buildNames = new ArrayList<>();
    ArrayList<Integer> buildIds = new ArrayList<>();
    ArrayList<String> buildThums = new ArrayList<>();
    /**
     * Index into buildIds for the building being shared. It is recomputed with indexOf before each
     * share, which yields -1 when the row's id is not among the argument ids.
     */
    private int witchBuild = 0;
    /**
     * Tab filter sent as the "type" parameter. The first tab uses "", and tabs two to five use "1"
     * to "4".
     */
    private String type = "";
    /**
     * Comma-joined building ids sent as "building_id". For ids 3, 8 and 12 it holds "3,8,12".
     * setItem clears and rebuilds it.
     */
    private StringBuilder Building_id = new StringBuilder();
    private Bundle arguments;
    List<NewHomeKBean.DataBean.BuildingsBean> buildBeans;
    List<BnameAndIdBean> bnameAndIdBeanList;
    /**
     * Adapter position of the first visible row. The floating header and its preview, share and
     * add buttons all read the row at this index.
     */
    private int mCurrentPosition = 0;
    private List<String> rentTypes = new ArrayList<>();
    /**
     * Id of the row whose child view was last tapped. It is set before the switch in the
     * item-child handler.
     */
    private int id;
    /**
     * Permission flag from the arguments, also passed to the adapter. A value of 0 shows the
     * no-permission toast instead of opening the add dialog; any other value allows it.
     */
    private int kj;


    /**
     * The order matters. Views are bound first, because initIntent may already call initData,
     * which touches rvTop. initView then creates the adapter and the layout manager that initTop's
     * scroll listener depends on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_administration, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initIntent();
        initView();
        initTop();
        return inflate;
    }


    /**
     * Drives the floating header. mSuspensionHeight holds rvTop's measured height. For example,
     * with a height of 120 and the next row's top at 80, setY(-(120-80)) moves the header up 40
     * px, so the next row appears to push it out. Once the first visible row changes, the header
     * is rebound to that row and reset to y=0.
     */
    private void initTop() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (rvTop != null){
                    // The height is only measured on scroll-state changes, so it stays 0 until the
                    // first such change.
                    mSuspensionHeight = rvTop.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Looks at the row right below the current one. findViewByPosition returns null
                // when that row is not laid out, and the offset step is then skipped.
                View viewByPosition = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (viewByPosition != null){
                    int top = viewByPosition.getTop();
                    if (top <= mSuspensionHeight) {
                        rvTop.setY(-(mSuspensionHeight - top));
                    }else {
                        rvTop.setY(0);
                    }
                }
                // Runs only when a different row becomes first, so the header is rebound once per
                // row change rather than on every scroll pixel.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    rvTop.setY(0);
                }
            }
        });
    }
    /**
     * Hides the header while row 0 is first and shows it for any later row. Both branches rebind
     * it to the current row. Any exception, such as an index past the end of the data, is caught
     * and ignored, which leaves the header as it was.
     */
    private void updateSuspensionBar() {
        try{
            MyLog.e("当前位置是"+mCurrentPosition);
            if (mCurrentPosition == 0) {
                if (rvTop != null)
                    rvTop.setVisibility(View.GONE);
                bindstickyHeadView();
                tvName1.setText(adapterNew.getData().get(mCurrentPosition).getName());
            }else {
                if (rvTop != null)
                    rvTop.setVisibility(View.VISIBLE);
                bindstickyHeadView();
                tvName1.setText(adapterNew.getData().get(mCurrentPosition).getName());

            }
        }catch (Exception e){}
    }
    /**
     * Height in pixels by which the header can be pushed up. It is updated in
     * onScrollStateChanged.
     */
    private int mSuspensionHeight = 0;
    /**
     * Header views that mirror the current row's image, name and commission and its add, preview
     * and share controls.
     */
    @BindView(R.id.img_bg1)
    ImageView imgBg1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.rv_top)
    RelativeLayout rvTop;
    @BindView(R.id.tv_add1)
    RelativeLayout tvAdd1;
    @BindView(R.id.ll_yulan1)
    LinearLayout llYulan1;
    @BindView(R.id.ll_zhuanfa1)
    LinearLayout llZhuanfa1;


    /**
     * Copies name, commission and thumbnail from the row at mCurrentPosition into the header. The
     * image URL is built by MyMethodUtils.getImageUrl and loaded with Glide. Any exception is
     * swallowed, so an empty list leaves the header's previous content.
     */
    private void bindstickyHeadView() {
        try{
            MyLog.e("测试悬浮头数据" + adapterNew.getData().get(mCurrentPosition).getName() + "==" + mCurrentPosition);
            tvName1.setText(adapterNew.getData().get(mCurrentPosition).getName());
            tvContent1.setText(adapterNew.getData().get(mCurrentPosition).getCommission());
            String imgThums = (adapterNew.getData().get(mCurrentPosition).getThumb_img());
            Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(imgThums)).into(imgBg1);
        }catch (Exception e){}
    }

    /**
     * Empties the list and redraws before refetching, so the screen shows no rows while the
     * request runs. This also reloads data when the user comes back from an activity opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        adapterNew.notifyDataSetChanged();
        initData();
    }

    /**
     * Reads the "beans", "position", "bidandname" and "kj" arguments. It fills the parallel
     * building lists, joins every id into Building_id and then fetches. If "bidandname" is absent,
     * the size() call throws inside the try. The exception is caught, so no ids are added and this
     * call to initData is skipped, while kj has already been read.
     */
    private void initIntent() {
        arguments = getArguments();
        if (arguments != null) {
            try{
                buildBeans = (List<NewHomeKBean.DataBean.BuildingsBean>) arguments.getSerializable("beans");
                witchBuild = arguments.getInt("position");
                bnameAndIdBeanList = (List<BnameAndIdBean>) arguments.getSerializable("bidandname");
                kj = arguments.getInt("kj");
                for (int i = 0; i < bnameAndIdBeanList.size(); i++) {
                    String buidingName = bnameAndIdBeanList.get(i).getBuidingName();
                    int buidingId = bnameAndIdBeanList.get(i).getBuidingId();
                    String thums = bnameAndIdBeanList.get(i).getThumb();
                    buildIds.add(buidingId);
                    buildNames.add(buidingName);
                    buildThums.add(thums);
                    // Adds a comma only once something is already present, so ids 3 and 7 give
                    // "3,7" with no leading comma.
                    if (Building_id.toString().length() != 0){
                        Building_id.append(",");
                    }
                    Building_id.append(""+buidingId);
                    MyLog.e("拿取账号中所有id"+buidingId);
                }
                initData();
            }catch (Exception e){}
        }
    }

    /**
     * Narrows or widens the building filter and refetches. If item equals 全部项目, every id in
     * buildIds is joined again as in initIntent. Otherwise the item text alone becomes the
     * building_id value.
     */
    public void setItem(String item) {
        Building_id.delete(0,Building_id.length());
        if (item.equals("全部项目")){
            for (int i = 0 ; i < buildIds.size();i++){
                if (Building_id.length() != 0){
                    Building_id.append(",");
                }
                Building_id.append(""+buildIds.get(i));
            }
            initData();
        }else {
            Building_id.delete(0, Building_id.length());
            Building_id.append(item);
            initData();
        }
    }

    /**
     * Posts the current user, building ids and type filter. On a response with status 200 it
     * replaces the list contents, hands the list to the adapter and rebinds the header. It also
     * sets the header's three click listeners on each call; each new listener replaces the one
     * before.
     */
    private void initData() {
        // The header starts hidden for each fetch and reappears only through updateSuspensionBar
        // after scrolling.
        rvTop.setVisibility(View.GONE);
        MyLog.e("测试数据ToJson" + Building_id.toString());
        OkGo.<String>post(Urls.AdminUrl)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("building_id",Building_id.toString())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Any other status leaves the list as it is, including an empty list
                            // if the caller cleared it. A body that is not JSON only has its stack
                            // trace printed.
                            if (200 == jsonObject.getInt("status")) {
                                list.clear();
                                // The same body is parsed a second time with Gson, and only its
                                // data array is kept.
                                List<RvRentBeanNew.DataBean> beans = GsonUtil.getGson().fromJson(response.body(), RvRentBeanNew.class).getData();
                                list.addAll(beans);
                                adapterNew.setNewData(list);
                                adapterNew.loadMoreComplete();
                                dialogDismiss();
                                // Rebinds the header to whatever row mCurrentPosition now points
                                // at in the new data.
                                bindstickyHeadView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Opens building details for the header's row. The row is read when the click happens, not
        // when the listener is set.
        llYulan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", adapterNew.getData().get(mCurrentPosition).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
        llZhuanfa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same share flow as the row's share button. The header row's id is mapped back to
                // an index in buildIds.
                witchBuild = buildIds.indexOf(adapterNew.getData().get(mCurrentPosition).getId());
                // User type "1" goes to the applet share screen, which also receives the building
                // beans. Every other type goes through intoShareControlerActivity, which does not
                // pass them.
                if ("1".equals("" + MyMethodUtils.getUserType())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),ShareSaleControlAppletActivity.class);
                    intent.putExtra("position", witchBuild);
                    intent.putExtra("buildNames", buildNames);
                    intent.putExtra("buildIds", buildIds);
                    intent.putExtra("buildThumb", buildThums);
                    intent.putExtra("beans", (ArrayList) buildBeans);
                    getActivity().startActivity(intent);
                } else {
                    intoShareControlerActivity(witchBuild);
                }

            }
        });

        // Add-space from the header. It is blocked when kj is 0; otherwise it uses the header
        // row's id.
        tvAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kj == 0){
                    Toast.makeText(mActivity, "没有管理权限,请联系管理员", Toast.LENGTH_SHORT).show();
                }else {
                    // addRent appends the four rent labels on every call. Clearing first keeps the
                    // wheel from showing them twice.
                    rentTypes.clear();
                    if (adapterNew.getData() != null) {
                        addRent(adapterNew.getData().get(mCurrentPosition).getId()+"");
                    }                }
            }
        });

    }

    /**
     * Wires the tab rows and header image to onClick. It creates the adapter over the shared list
     * and attaches a linear layout manager.
     */
    private void initView() {
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll5.setOnClickListener(this);
        imgBg1.setOnClickListener(this);
        adapterNew = new RvRentsAdapterNew(list, getActivity(),kj);
        rvList.setAdapter(adapterNew);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);

        // Handles taps on child views inside a row. It records the tapped row's id in the id field
        // and then acts on which child view was hit.
        adapterNew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<RvRentBeanNew.DataBean> data = adapterNew.getData();
                if (data.size() >= position) {
                    id = data.get(position).getId();
                }
                switch (view.getId()) {
                    // Row add-space, gated by the same kj check as the header button.
                    case R.id.tv_add:{
                        if (kj == 0){
                            Toast.makeText(mActivity, "没有管理权限,请联系管理员", Toast.LENGTH_SHORT).show();
                        }else {
                            rentTypes.clear();
                            addRent(id+"");
                        }
                        break;
                    }

                    // The row image and the row preview button both open building details for the
                    // tapped row.
                    case R.id.img_bg:{
                        Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("building_id", id);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    }

                    case R.id.ll_yulan:{
                        Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("building_id", id);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    }

                    // Row share. witchBuild becomes the tapped id's index in buildIds, or -1 if
                    // that id is not there, and the screen is chosen by user type as in the header
                    // handler.
                    case R.id.ll_zhuanfa:{
                        witchBuild = buildIds.indexOf(id);
                        if ("1".equals("" + MyMethodUtils.getUserType())) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(),ShareSaleControlAppletActivity.class);
                            MyLog.e("跳转到分享界面的时候的哪个项目" + id);
                            intent.putExtra("position", witchBuild);
                            intent.putExtra("buildNames", buildNames);
                            intent.putExtra("buildIds", buildIds);
                            intent.putExtra("buildThumb", buildThums);
                            intent.putExtra("beans", (ArrayList) buildBeans);
                            getActivity().startActivity(intent);
                        } else {
                            intoShareControlerActivity(witchBuild);
                        }
                        break;
                    }


                }
            }
        });
    }

    /**
     * Starts ShareSaleControlActivity with the chosen index and the three parallel building lists.
     */
    private void intoShareControlerActivity(int witchBuild) {
        Intent intent = new Intent(getContext(), ShareSaleControlActivity.class);
        MyLog.e("跳转到分享界面的时候的哪个项目" + witchBuild);
        intent.putExtra("position", witchBuild);
        intent.putExtra("buildNames", buildNames);
        intent.putExtra("buildIds", buildIds);
        intent.putExtra("buildThumb", buildThums);
        startActivity(intent);
    }


    /**
     * Shows a bottom sheet with a wheel of rent types for building id. On confirm,
     * AddSpaceKActivity is started for a result with request code 0, with rentType as "renttype"
     * and id as "bdselect". The id is captured by the confirm handler when the dialog is built.
     */
    private void addRent(String id) {
        addSpaceDialog = new BottomDialog(getContext(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_date_time, null); //获取自定义布局

        WheelView wheelView = view.findViewById(R.id.wheel_view);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addSpaceDialog != null) {
                    Intent intent = new Intent(getActivity(), AddSpaceKActivity.class);
                    intent.putExtra("renttype", rentType);
                    MyLog.e("空间管理中选择的buidingid："+id);
                    intent.putExtra("bdselect",""+id);
                    startActivityForResult(intent, 0);
                    addSpaceDialog.dismiss();
                    // Resets the code so the next dialog, whose wheel starts at position 0,
                    // matches "1" if the user confirms without scrolling.
                    rentType = "1";
                }

            }
        });
        view.findViewById(R.id.tv_cancer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addSpaceDialog != null) {
                    addSpaceDialog.dismiss();
                    rentType = "1";
                }
            }
        });

        int index = 0;
        switch (selectRent) {
            case "写字楼（出租）": {
                index = 1;
                break;
            }

            case "写字楼（出售）": {
                index = 4;
                break;
            }

            case "办公室": {
                index = 2;
                break;
            }

            case "工位": {
                index = 3;
                break;
            }

        }
        // Wheel order is rental office, sale office, office, workstation. The position picked here
        // is what the listener below maps to a code.
        rentTypes.add("写字楼（出租）");
        rentTypes.add("写字楼（出售）");
        rentTypes.add("办公室");
        rentTypes.add("工位");

        // index is the wheel's starting position. The listener only fires when the user selects an
        // item, so rentType keeps its prior value until then.
        wheelView.setItems(rentTypes, index);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // For example, picking position 1, the sale-office label, sets rentType to "4".
                // Position 3, or any value above 2, gives "3".
                if (index == 0) {//写字楼（出租）
                    MyLog.e("tag", "====选择了===="+index);
                    rentType = "1";
                } else if (index == 1) {//写字楼（出售）
                    MyLog.e("tag", "====选择了===="+index);
                    rentType = "4";
                } else if (index == 2) {//办公室
                    MyLog.e("tag", "====选择了===="+index);
                    rentType = "2";
                } else {
                    MyLog.e("tag", "====选择了===="+index);
                    rentType = "3";
                }
            }
        });

        addSpaceDialog.setContentView(view);
        addSpaceDialog.show();

    }

    /**
     * Releases the ButterKnife bindings once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the header image and the five tabs. Each tab highlights itself, sets its type value,
     * clears the list and refetches. For example, tapping ll_3 sends type "2".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens details for the row the floating header currently shows.
            case R.id.img_bg1:{
                int id = adapterNew.getData().get(mCurrentPosition).getId();
                Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", id);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }

            // The first tab sends an empty type, while tabs two to five send "1" to "4".
            case R.id.ll_1:{
                tv1.setTextColor(Color.parseColor("#FF333333"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv4.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);
                type = "";
                list.clear();
                initData();

                break;
            }

            case R.id.ll_2:{
                tv2.setTextColor(Color.parseColor("#FF333333"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv4.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvLine2.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);
                type = "1";
                list.clear();
                initData();
                break;
            }

            case R.id.ll_3:{
                tv3.setTextColor(Color.parseColor("#FF333333"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv4.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvLine3.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);
                type = "2";
                list.clear();
                initData();
                break;
            }

            case R.id.ll_4:{
                tv4.setTextColor(Color.parseColor("#FF333333"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvLine4.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);
                type = "3";
                list.clear();
                initData();
                break;
            }

            case R.id.ll_5:{
                tv5.setTextColor(Color.parseColor("#FF333333"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv4.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvLine5.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                type = "4";
                list.clear();
                initData();
                break;
            }

        }
    }
}
