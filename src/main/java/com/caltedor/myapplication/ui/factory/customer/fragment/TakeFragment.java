/*
 * Lists the current user's viewing records in a paged RecyclerView, filtered by a relation type
 * and a keyword, and sends taps to customer, chat, detail and binding screens. getTakeList is the
 * one loader, called from onResume, searchKey, select and the adapter's load-more listener; page,
 * isLoadMode, is_relation and keyword are the shared state it sends and updates. One
 * FactorySelectDialog serves both the type list and the bind list, and its callback select tells
 * them apart by title. initView must run after ButterKnife binding because it configures the bound
 * RecyclerView. getBefore and getAfter step a year, month and day triple by one day.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.factory.customer.ChooseCustomerActivity;
import com.caltedor.myapplication.ui.factory.customer.CreateCustomerActivity;
import com.caltedor.myapplication.ui.factory.customer.CustomerInfoActivity;
import com.caltedor.myapplication.ui.factory.customer.TakeDetailsActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.TakeListAdapter;
import com.caltedor.myapplication.ui.factory.customer.bean.TakeBean;
import com.caltedor.myapplication.ui.view.FactorySelectDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.calendarutils.DateUtils;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements FactorySelectDialog.selectListener so the dialog created in initView reports each
 * choice back to select.
 */
@SuppressWarnings("unchecked")
public class TakeFragment extends BaseFragment implements FactorySelectDialog.selectListener {


    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null when onDestroyView
     * unbinds.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Kept from onCreateView so that onDestroyView can release the view binding.
     */
    Unbinder unbinder;


    private TakeListAdapter takeListAdapter;

    /**
     * Relation filter sent with every request: 0, 1 or 2 as chosen in select, starting at 0.
     */
    private int is_relation;


    /**
     * Row whose child view was tapped last; select reads its id when a binding choice comes back,
     * so it has to be set before the bind dialog opens.
     */
    private TakeBean.DataBean clickBean;
    /**
     * True only between a load-more request and its reply; it tells getTakeList to keep page
     * instead of restarting at 1 and to append rows instead of replacing them.
     */
    private boolean isLoadMode;
    /**
     * One-based page number sent to the server; load-more adds one, and a failed load-more takes
     * it back.
     */
    private int page=1;
    private int userId;
    private FactorySelectDialog factorySelectDialog;
    /**
     * Items for the type dialog, filled from strs in initView.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Items for the bind dialog, filled from strBind in initView.
     */
    private List<String> bindList = new ArrayList<>();
    /**
     * The order matches is_relation in select: the first label gives 0, the second 1 and the third
     * 2.
     */
    private String[] strs={"全部带看","已关联客户","未关联客户"};
    private String[] strBind={"创建新客户","关联到老客户"};
    /**
     * Starts empty, so requests send no search text until searchKey replaces it.
     */
    private String keyword="";
    private List<TakeBean.DataBean> list=new ArrayList<>();

    /**
     * Attaches an empty Bundle; nothing in this class reads the arguments back.
     */
    public static TakeFragment newInstance() {
        Bundle bundle = new Bundle();
        TakeFragment fragment = new TakeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Stores the keyword and reloads at once from page 1; the relation filter keeps its current value.
     */
    public void searchKey(String key){
        keyword=key;
        getTakeList();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take, container, false);
        // Binding comes first because initView uses recyclerview, which stays null until bind
        // assigns it.
        unbinder = ButterKnife.bind(this, view);
        // Read here, before onResume issues the first request that sends it.
        userId = MyMethodUtils.getUserId();
        initView();
        return view;
    }



    /**
     * A success in load-more mode appends the page, otherwise it replaces the list. An
     * unsuccessful reply clears the list, or during load-more only resets page to 1. Every reply
     * path leaves load mode; a non-empty page completes load-more, any other reply ends it.
     */
    public void getTakeList() {
        showProgressDialog("正在加载...", true);
        // Every request that is not a load-more starts over at page 1, so a new filter or keyword
        // never asks for a later page.
        if (!isLoadMode) {
            page = 1;
        }

        // The date parameter is sent as the literal text null; page, keyword and is_relation come
        // from the shared fields.
        OkGo.<String>post(Urls.lookList)
                .params("user_id", userId)
                .params("is_relation",is_relation)
                .params("date","null")
                .params("page",page)
                .params("keyword",keyword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        // MyMethodUtils.isSuccess judges the raw body before Gson parses anything.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            TakeBean takeBean = GsonUtil.getGson().fromJson(response.body(), TakeBean.class);
                            List<TakeBean.DataBean> data = takeBean.getData();
                            // Example: load-more asks for page 2 and gets 10 rows, which are added
                            // below the shown rows and the footer is completed; an empty page 2
                            // adds nothing and marks the end of data.
                            if (isLoadMode) {
                                list.addAll(takeBean.getData());
                                takeListAdapter.addData(takeBean.getData());
                                isLoadMode = false;
                                if (data == null || data.isEmpty()) {
                                    takeListAdapter.loadMoreEnd();
                                } else {
                                    takeListAdapter.loadMoreComplete();
                                }

                            } else {
                                takeListAdapter.setNewData(takeBean.getData());
                                if (data == null || data.isEmpty()) {
                                    takeListAdapter.loadMoreEnd();
                                } else {
                                    takeListAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            if (isLoadMode) {
                                // A failed load-more leaves the shown rows untouched and drops
                                // back to page 1, so the next load-more asks for page 2.
                                page = 1;
                                isLoadMode = false;
                                takeListAdapter.loadMoreEnd();
                            } else {
                                // A failed first-page reply empties the list, which brings up the
                                // empty view set in initView.
                                takeListAdapter.setNewData(new ArrayList<>());
                                takeListAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The list stays as it was; during load-more the page steps back, load
                        // mode ends and the load-more footer is marked as failed.
                        super.onError(response);
                        dialogDismiss();
                        if (isLoadMode) {
                            // Example: a load-more for page 3 fails, page returns to 2, and the
                            // next load-more asks for page 3 again.
                            page--;
                            isLoadMode = false;
                            takeListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Opens the type filter; its title is the one select checks before it updates is_relation and
     * reloads.
     */
    public void showDialog(){
        factorySelectDialog.showWidthDatas(stringList,"带看类型");
    }





    /**
     * Reloads every time the fragment resumes, starting at page 1 unless a load-more is still
     * pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTakeList();
    }

    private void initView() {
        stringList.addAll(Arrays.asList(strs));
        bindList.addAll(Arrays.asList(strBind));
        factorySelectDialog = new FactorySelectDialog(mActivity, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        takeListAdapter = new TakeListAdapter();
        recyclerview.setAdapter(takeListAdapter);
        // Inflated with a null parent and set as the adapter's empty view, which shows whenever
        // the adapter has no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_empty, null, false);
        TextView tv_mes = view.findViewById(R.id.tv_mes);
        tv_mes.setText("暂无带看记录");
        takeListAdapter.setEmptyView(view);

        takeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so that the bind branch can use it later from select,
                // after the dialog answers.
                clickBean = takeListAdapter.getData().get(position);

                if (view.getId()==R.id.ct){
                    Intent intent=new Intent(mActivity, CustomerInfoActivity.class);
                    intent.putExtra("clientId", takeListAdapter.getData().get(position).getInt_client_id());
                    startActivity(intent);
                }else if (view.getId()==R.id.ct_recepet){
                    if (clickBean!=null){
                        List<String> phoneList = clickBean.getReception_phone();
                        String username = clickBean.getHx_id();
                        Intent intent = new Intent(mActivity, ChatActivityNew.class);
                        intent.putExtra("userId",username);
                        intent.putExtra("name", clickBean.getReception_name());
                        // The phone extra is added only when there is at least one reception
                        // phone, and the chat screen opens only for a non-empty hx id.
                        if (phoneList.size()>0){
                            intent.putExtra("phone",phoneList.get(0));
                        }
                        if (!username.equals(""))
                            startActivity(intent);
                    }

                }else {
                    // Any other child view opens the bind dialog; its answer reaches select with a
                    // title that neither of the first two branches there matches.
                    factorySelectDialog.showWidthDatas(bindList,"关联客户");
                }
            }
        });
        takeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, TakeDetailsActivity.class);

                intent.putExtra("look_id",takeListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        takeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Order matters: isLoadMode is set before page++ and the call, otherwise
                // getTakeList would reset page to 1 and replace the list.
                isLoadMode = true;
                page++;
                getTakeList();
            }
        }, recyclerview);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerview; a second unbind of the same binding throws IllegalStateException.
        unbinder.unbind();
    }



    /**
     * Returns the previous day as year, month and day strings; example: (2020, 1, 1) gives 2019,
     * 12, 31 and (2020, 5, 10) gives 2020, 5, 9. For day 1 of a month from 2 up, the day count
     * comes from DateUtils.getMonthDays with month-2 as its second argument, since case 2, case 3
     * and the default all reduce to that.
     */
    public String[] getBefore(int year,int month,int day){
        int yearTemp=year;
        int monthTemp=0;
        int dayTemp=0;
        String[] after = new String[3];
        switch (month){
            case 1:
                if (day==1){
                    monthTemp=12;
                    yearTemp=year-1;
                    dayTemp=31;
                }else {
                    monthTemp=month;
                    dayTemp=day-1;
                }
                break;
            case 2:
                monthTemp=month;
                if (day==1){
                    monthTemp=month-1;
                    dayTemp=DateUtils.getMonthDays(year,monthTemp-1);

                }else {
                    dayTemp=day-1;
                }
                break;
            case 3:
                monthTemp=month;
                if (day==1){
                    dayTemp=DateUtils.getMonthDays(year,monthTemp-2);
                    monthTemp=monthTemp-1;
                }else {
                    dayTemp=day-1;
                }
                break;
            default:
                monthTemp = month;
                if (day==1){
                    monthTemp = month-1;
                    dayTemp=DateUtils.getMonthDays(year,monthTemp-1);
                }else {
                    dayTemp=day-1;
                }
        }
        after[0] = String.valueOf(yearTemp);
        after[1] = String.valueOf(monthTemp);
        after[2] = String.valueOf(dayTemp);
        return after;
    }

    /**
     * Returns the next day as year, month and day strings; example: (2020, 12, 31) gives 2021, 1,
     * 1 and (2020, 5, 10) gives 2020, 5, 11.
     */
    public String[] getAfter(int year,int month ,int day){
        int yearTemp=year;
        int monthTemp=0;
        int dayTemp=0;
        String[] before = new String[3];
        if (month==12){
            if (day==31){
                yearTemp=year+1;
                monthTemp=1;
                dayTemp=1;
            }else {
                monthTemp=month;
                dayTemp=day+1;
            }
        }else {
            monthTemp=month;
            // When day equals the count DateUtils.getMonthDays gives for year and month-1, the
            // date rolls to day 1 of the next month in the same year.
            if (day==DateUtils.getMonthDays(year,month-1)){
                monthTemp=month+1;
                dayTemp=1;
            }else {
                dayTemp=day+1;
            }
        }
        before[0] = String.valueOf(yearTemp);
        before[1] = String.valueOf(monthTemp);
        before[2] = String.valueOf(dayTemp);
        return before;
    }

    @Override
    public void select(String select, String title) {

        // Both dialogs answer through this one callback, and the title picks the branch.
        if (title.equals("带看类型")){
            switch (select){
                case "全部带看":
                    is_relation=0;
                    break;
                case "已关联客户":
                    is_relation=1;
                    break;
                case "未关联客户":
                    is_relation=2;
                    break;

                    // A label that matches none of the cases keeps the current is_relation, and
                    // the list still reloads.
                    default:
            }
            getTakeList();

        }else if (title.equals("联系方式")){
           // A third title hands the chosen text to MyMethodUtils.CallProperty.
           MyMethodUtils.CallProperty(mActivity,select);
        }else {
            // Reached by the bind dialog; clickBean holds the row tapped before it opened, and
            // that row's id goes to the create or choose screen as look_id.
            switch (select){
                case "创建新客户":
                    Intent intent=new Intent(mActivity, CreateCustomerActivity.class);
                    intent.putExtra("from","bind");
                    intent.putExtra("look_id",clickBean.getId());
                    startActivity(intent);
                    break;
                case "关联到老客户":
                    Intent intent1=new Intent(mActivity, ChooseCustomerActivity.class);
                    intent1.putExtra("look_id",clickBean.getId());
                    startActivity(intent1);
                    break;
            }
        }
    }
}
