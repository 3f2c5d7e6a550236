/*
 * Builds a screen for inviting people to a team, either through a QR code made from an invitation
 * string the server returns, or by sending phone numbers to an invite endpoint. onCreate starts
 * the role request; its reply picks the default role_id and calls initData, which fetches the
 * invitation string and hands it to makeQrc to draw the code. A second request fills the team list
 * behind the header's team picker. The team and role labels open a wheel dialog from showChoose
 * that replaces teamId or role_id. Phone rows live in data, added blank or from the contact picker
 * via onActivityResult and getPhoneContacts. The submit button sends each row through doInivite,
 * which reads the shared phoneNumbers field.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.Data;
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.GroupBean;
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.PhoneBean;
import com.caltedor.myapplication.ui.me.groupmanagernew.adapter.MyPhoneItemKAdapterextends;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.InviteKBean;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RoleBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.commonsdk.statistics.common.MLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State here is shared by network callbacks and click handlers: teamId and role_id feed both the
 * QR request and the phone invites, and data is the list handed to the phone row adapter.
 */
public class AddmemberKActivity extends BaseActivity {

    /**
     * Rows passed to the phone list adapter; onCreate seeds one blank row, and the add-row and
     * contact-pick paths set isdelet true on the last row and false on all the others.
     */
    private List<PhoneBean> data = new ArrayList();
    private MyPhoneItemKAdapterextends myPhoneItemAdapter;

    private int userId;
    private int userType;
    /**
     * Number sent by the next doInivite call; the tv_right handler sets it right before each call,
     * because doInivite reads this field instead of taking a parameter.
     */
    private String phoneNumbers = "";
    private String name = "";
    private String comId = "";
    /**
     * Sent as company_id; starts as the intent's "teamid" extra and is replaced by the id chosen
     * in the header's team picker.
     */
    private String teamId = "";
    private TextView teamNmaeTop;
    private TextView teamNmaeTop1;
    private TextView teamName;
    private ImageView iv_qrcode;
    /**
     * Handle of the latest QR encoding subscription; each makeQrc call overwrites it.
     */
    private Disposable subscribe;
    /**
     * Team names from initGroup, index-aligned with list1, which holds the matching ids as
     * strings; the team picker shows list and reads list1 at the same index.
     */
    private List<String> list = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    /**
     * Role names index-aligned with listrole1 (role ids as strings); both are filled by initRole
     * and read the same way by the role picker.
     */
    private List<String> listrole = new ArrayList<>();
    private List<String> listrole1 = new ArrayList<>();
    private List<RoleBean.DataBean> rolelist = new ArrayList<>(); //角色列表

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_phoneitem)
    RecyclerView rlPhoneitem;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_addphone)
    TextView rl_addphone;

    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    /**
     * Starts null; initRole sets the default, the role picker replaces it, and it is sent with
     * both the invitation request and the phone invites.
     */
    private String role_id;  //角色id
    private EditText et_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_addmember_k);
        ButterKnife.bind(this);
        et_phone = findViewById(R.id.et_phone);

        userType = SharePrefUtil.getInt(this, "user_type", 0);
        userId = SharePrefUtil.getInt(this, "user_id", 0);
        if (getIntent() != null) {
            name = getIntent().getStringExtra("teamname");
            comId = getIntent().getStringExtra("comid");
            teamId = getIntent().getStringExtra("teamid");

            MyLog.e("携带过来的：" + name);
        }
        // initRole only starts a request; its reply calls initData, which writes to teamName and
        // iv_qrcode, views that initView assigns further down this method.
        initRole();
        // The list opens with one empty number row; onActivityResult drops rows with an empty
        // number once a contact is picked.
        PhoneBean phoneBean = new PhoneBean();
        phoneBean.setPhone("");
        phoneBean.setIsdelet(true);
        data.add(phoneBean);
        initGroup();
        initView();
    }

    /**
     * Fetches the company users for the team picker and appends each entry's username to list and
     * its id to list1 at the same index. A non-200 status or unparseable body leaves both lists
     * empty, so the team label then ignores taps.
     */
    private void initGroup() {
        OkGo.<String>post(Urls.CompanyUserListNew)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                GroupBean phoneBean = GsonUtil.getGson().fromJson(response.body(), GroupBean.class);
                                List<Data> data1 = phoneBean.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    String username = data1.get(i).getUsername();

                                    list.add(data1.get(i).getUsername());
                                    list1.add(data1.get(i).getId() + "");

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Fetches the role list, keeps every role in rolelist, and appends names and ids to listrole
     * and listrole1 in the same order. role_id becomes the id of the role whose name equals the
     * default label initView puts on teamNmaeTop1. With several matches the last one wins; with
     * none, role_id stays null.
     */
    private void initRole() {
        OkGo.<String>post(Urls.roleListNew)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                RoleBean myGroupBean = GsonUtil.getGson().fromJson(response.body(), RoleBean.class);
                                List<RoleBean.DataBean> data = myGroupBean.getData();
                                rolelist.addAll(data);
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getRole_name().equals("招商经理")) {
                                        role_id = data.get(i).getId() + "";
                                    }
                                    listrole.add(data.get(i).getRole_name());
                                    listrole1.add(data.get(i).getId() + "");
                                }
                                // The QR request is started only here, after role_id has its
                                // default, so the first invitation carries that role.
                                initData();

                            } else {
                                ToastUtils.showShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server for an invitation string for the current teamId and role_id, then turns it
     * into a QR code. The progress dialog shown here is closed in makeQrc's success or error
     * handler, or here when the request fails.
     */
    private void initData() {
        showProgressDialog("正在生成二维码...",true);
        MyLog.e("id" + MyMethodUtils.getUserType() + "usid" + MyMethodUtils.getUserId() + "公司" + teamId + "角色id" + role_id);
        OkGo.<String>post(Urls.getTeamInviteNew)
                .params("user_type", MyMethodUtils.getUserType())
                .params("user_id", MyMethodUtils.getUserId())
                .params("company_id", teamId)
                .params("role_id", role_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        InviteKBean kBean = GsonUtil.getGson().fromJson(response.body(), InviteKBean.class);
                        // A non-200 status closes the dialog here because makeQrc, which would
                        // otherwise close it, is not reached.
                        if (kBean.getStatus() == 200) {

                            String invitation = kBean.getData().getInvitation();
                            String project_name = kBean.getData().getProject_name();
                            // The label under the QR code shows name, the team name from the
                            // intent, even after teamId changes through the picker.
                            teamName.setText(name);
                            makeQrc(invitation);

                        } else {
                            dialogDismiss();
                            Toast.makeText(AddmemberKActivity.this, kBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request closes the progress dialog and leaves any earlier QR
                        // image in place.
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }

    //生成二维码
    private void makeQrc(String qrcodecontent) {
        MyLog.e("团队邀请" + qrcodecontent);
        // Encodes the string into a square bitmap and shows it in the header's iv_qrcode; both the
        // success and the error consumer close the progress dialog opened by initData.
        subscribe = Observable.just(qrcodecontent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // dp2px turns 170 dp into pixels for this screen, e.g. 510 px square at a
                        // density of 3.0.
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(AddmemberKActivity.this, 170));
                    }
                }).subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        //关闭加载对话框
                        dialogDismiss();
                        iv_qrcode.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //关闭加载对话框
                        dialogDismiss();
                        ToastUtils.showShort("二维码生成失败!");
                    }
                });
    }

    private void initView() {

        // Wires the phone row adapter to data, then builds the header (team and role pickers, QR
        // image) and the footer (contact picker) and attaches both.
        rlPhoneitem.setLayoutManager(new LinearLayoutManager(this));
        myPhoneItemAdapter = new MyPhoneItemKAdapterextends(data);
        rlPhoneitem.setAdapter(myPhoneItemAdapter);

        myPhoneItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon removes that row through the adapter. Any other child view
                // appends a blank row and moves the isdelet flag to it, e.g. rows [a(true)] become
                // [a(false), blank(true)].
                if (view.getId() == R.id.iv_deletephone) {
                    myPhoneItemAdapter.remove(position);
                    MyLog.e("tag", "====现在的数据是====" + data.size());
                } else {
                    PhoneBean phoneBean = new PhoneBean();
                    phoneBean.setPhone("");
                    data.add(phoneBean);
                    for (int i = 0; i < data.size(); i++) {
                        if (i == data.size() - 1) {
                            data.get(i).setIsdelet(true);
                        } else {
                            data.get(i).setIsdelet(false);
                        }
                    }
                    // The same data list is passed back so the adapter redraws with the appended
                    // row.
                    myPhoneItemAdapter.setNewData(data);
                }
            }
        });

        //头部
        View headInvite = LayoutInflater.from(this).inflate(R.layout.head_invite_k, null, false);
        // teamNmaeTop shows the team and opens the team picker; teamNmaeTop1 shows the role and is
        // preset to the name initRole matches when choosing the default role_id.
        teamNmaeTop = headInvite.findViewById(R.id.tv_teamnameTop);
        teamNmaeTop1 = headInvite.findViewById(R.id.tv_teamnameTop1);
        teamNmaeTop1.setText("招商经理");
        teamNmaeTop1.setTextColor(Color.parseColor("#333333"));
        teamName = headInvite.findViewById(R.id.tv_teamname);
        LinearLayout ll_gruop = headInvite.findViewById(R.id.ll_gruop);
        teamNmaeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until initGroup has filled list.
                if (list.isEmpty()) {
                    return;
                }
                // The wheel opens at index 0; the chosen index picks the id from list1, and
                // initData then requests a new invitation and QR code for that team with the
                // current role_id.
                showChoose(list, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int pos) {
                        String s = list1.get(pos);
                        teamId = s;
                        teamNmaeTop.setText(list.get(pos));
                        initData();
                    }
                });
            }
        });
        teamNmaeTop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listrole.isEmpty()) {
                    return;
                }
                // Choosing a role updates only role_id and its label; no new QR code is requested,
                // so the code on screen keeps the role it was made with until the team is picked
                // again.
                showChoose(listrole, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int pos) {
                        String s = listrole1.get(pos);
                        role_id = s;
                        teamNmaeTop1.setText(listrole.get(pos));
                        teamNmaeTop1.setTextColor(Color.parseColor("#333333"));
                    }
                });
            }
        });
        // The team label starts with the intent's team name, not with an entry of list.
        teamNmaeTop.setText(name);
        iv_qrcode = headInvite.findViewById(R.id.iv_qrcode);


        //尾部
        View foot_addmember = LayoutInflater.from(this).inflate(R.layout.foot_addmember, rlPhoneitem, false);
        // The footer does the same as rl_addphone: open the contact picker with request code 0,
        // once READ_CONTACTS is granted on API 23 and up. When the permission is missing, only the
        // request (code 100) is made and the picker stays closed on that tap.
        foot_addmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.e("跳转通讯录成了码？");
                Uri uri = Uri.parse("content://contacts/people");
                Intent intentCon = new Intent(Intent.ACTION_PICK, uri);
                //轮训手机联系人权限
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(AddmemberKActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddmemberKActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
                    } else {
                        startActivityForResult(intentCon, 0);
                    }
                } else {
                    startActivityForResult(intentCon, 0);
                }
            }
        });

        // The header sits above the phone rows and the footer below them.
        myPhoneItemAdapter.addHeaderView(headInvite);
        myPhoneItemAdapter.addFooterView(foot_addmember);

    }

    //底部弹框
    private void showChoose(List<String> list, int pos, onSureClickListener onSureClickListener) {
        // pos sets the wheel's first selected index. Confirm passes the wheel's current index to
        // the listener and then dismisses; cancel only dismisses, so the listener does not run.
        BottomDialog dialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, pos);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedPosition = wheel_view.getSelectedPosition();
                onSureClickListener.onClick(selectedPosition);
                dialog.dismiss();
            }
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_add, R.id.rl_addphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                tvRight.setFocusable(true);
                rlPhoneitem.clearFocus();
                myPhoneItemAdapter.notifyDataSetChanged();
                // With one row, its number is sent alone. With more, each row of data gets its own
                // request, and phoneNumbers is overwritten just before each doInivite call. No
                // rows means nothing is sent. The first 200 reply finishes the activity.
                List<PhoneBean> dataet = myPhoneItemAdapter.getData();
                if (dataet.size() > 0) {
                    if (dataet.size() == 1) {
                        phoneNumbers = dataet.get(0).getPhone();
                        doInivite();
                    } else {
                        phoneNumbers = "";
                        MyLog.e("测试长度" + phoneNumbers.length());
                        for (int i = 0; i < data.size(); i++) {
                            // doInivite reads phoneNumbers at once while building its params, so
                            // each request keeps its own number even though the field changes on
                            // the next pass.
                            phoneNumbers = data.get(i).getPhone();
                            doInivite();
                        }
                    }
                }

                break;
            // Same contact-picker path as the footer view, with request code 0 for the picker and
            // 100 for the permission request.
            case R.id.rl_addphone:
                MLog.e("跳转通讯录成了码？");
                Uri uri = Uri.parse("content://contacts/people");
                Intent intentCon = new Intent(Intent.ACTION_PICK, uri);
                //轮训手机联系人权限
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
                    } else {
                        startActivityForResult(intentCon, 0);
                    }
                } else {
                    startActivityForResult(intentCon, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the contact picker. resultCode is not checked, but a null Intent stops
        // here before any row is added.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String[] contact = getPhoneContacts(uri);
            // A contact with no phone number adds no row.
            if (contact == null || contact[1] == null) {
                return;
            }
            PhoneBean phoneBean = new PhoneBean();
            // split("") breaks the number into single characters and the loop keeps all but
            // spaces, e.g. "12 34 56" becomes "123456"; other separators such as '-' are kept.
            String[] split = contact[1].toString().split("");
            StringBuffer stringBuffer = new StringBuffer();

            for (int i = 0; i < split.length; i++) {
                MyLog.e("测试空格是否存在" + split[i]);
                if (!split[i].equals(" ")) {

                    stringBuffer.append(split[i]);
                }
            }
            phoneBean.setPhone(stringBuffer.toString());
            // The picked number is appended, then every row with an empty number is removed and
            // the rest cleared of isdelet; e.g. [""(true)] plus "123" gives ["", "123"], index 0
            // is removed, and i-- rechecks index 0, now "123".
            this.data.add(phoneBean);
            for (int i = 0; i < this.data.size(); i++) {
                if (this.data.get(i).getPhone().equals("")) {
                    this.data.remove(i);
                    // the next item has moved to index i, check it again
                    i--;
                    continue;
                }
                this.data.get(i).setIsdelet(false);
            }
            // After the loop the last row, normally the picked number, is flagged with isdelet.
            this.data.get(this.data.size() - 1).setIsdelet(true);
            myPhoneItemAdapter.setNewData(this.data);
            myPhoneItemAdapter.notifyDataSetChanged();
            stringBuffer.delete(0, stringBuffer.length());
        }
        // super runs for every request code, including 0.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns { display name, phone number } for the picked contact, or null if the query gives no
     * cursor. The name comes from the first row of the picked contact. The number comes from the
     * first phone row whose CONTACT_ID matches. contact[1] stays null if the phone query gives no
     * cursor or the contact has no phone row.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (null != cursor) {
            //取得联系人姓名
            cursor.moveToFirst();
            // The name and _ID come from the picked row; that _ID then filters the Phone table for
            // the number.
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得联系人ID
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id is bound as a selection argument to the "=?" placeholder rather than
            // joined into the SQL text.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=?",
                    new String[]{contactId}, null);
            if (phone != null && phone.moveToFirst()) {
                contact[1] = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            // The phone cursor is closed whether or not it had a row.
            if (phone != null) {
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    private void doInivite() {
        // Sends the current phoneNumbers with teamId and role_id. A 200 status closes the screen;
        // any other status dismisses the progress dialog and shows the server's msg as a long
        // toast. An unparseable body only prints the stack trace.
        MyLog.e("tag", "====最终的电话号码是====" + phoneNumbers
                + "userId" + userId
                + "团队id" + teamId
                + "角色id" + role_id);
        OkGo.<String>post(Urls.inviteK)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("phone_numbers", phoneNumbers)
                .params("company_id", teamId)
                .params("role_id", role_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                finish();
                            } else {
                                //邀请失败
                                dialogDismiss();
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
