/*
 * Creates a tag, or edits one passed in through the intent, from a name and one of five colors.
 * initView gathers the five check icons in index order and, for an existing tag, prefills its name
 * and stores its id. Each color row calls setSelect, which shows one check icon and records a
 * color code in tagBean. The finish button checks that a name and a color are set, then commit
 * posts them. sync_id and sign_id are added only for an existing tag, because both stay 0
 * otherwise.
 */
package com.caltedor.myapplication.businesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.bean.TagBean;
import com.caltedor.myapplication.businesscard.bean.TagListBean;
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class TagActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.ll_zise)
    LinearLayout llZise;
    @BindView(R.id.ll_yellow)
    LinearLayout llYellow;
    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.ll_blue)
    LinearLayout llBlue;
    @BindView(R.id.ll_green)
    LinearLayout llGreen;
    @BindView(R.id.edt)
    ClearEditText edt;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    /**
     * Check icons in order img1 to img5; the index k passed to setSelect points into this list.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Holds the chosen name and color between taps; a color of 0 means none has been picked yet.
     */
    private TagBean tagBean;
    /**
     * id and sync_id are both set from the passed bean's id and stay 0 for a new tag, which is how
     * commit tells the two cases apart.
     */
    private int userId, id, sync_id;
    private String flag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        initView();
    }

    private void initView() {
        middleTv.setText("标签");
        rightTv.setText("完成");
        // The insertion order matters, because list position is the index setSelect receives.
        imageViewList.add(img1);
        imageViewList.add(img2);
        imageViewList.add(img3);
        imageViewList.add(img4);
        imageViewList.add(img5);
        tagBean = new TagBean();
        Intent intent = getIntent();
        if (intent != null) {
            // Without a bean, the screen creates a new tag and both ids stay 0.
            TagListBean.DataBean dataBean = (TagListBean.DataBean) intent.getSerializableExtra("bean");
            if (dataBean != null) {
                edt.setVisibility(View.VISIBLE);
                edt.setText(dataBean.getSync());
                id = dataBean.getId();
                sync_id = dataBean.getId();
            }
        }
    }

    @OnClick({R.id.ll_left_back, R.id.right_tv, R.id.ll_zise, R.id.ll_yellow, R.id.ll_red, R.id.ll_blue, R.id.ll_green})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.right_tv:
                String name = edt.getText().toString().trim();
                // The name is stored before the empty check, but only a non-empty name ever
                // reaches commit.
                tagBean.setName(name);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入标签名");
                    return;
                }
                // A color must have been picked through setSelect first; the field starts at 0.
                if (tagBean.getColor() == 0) {
                    ToastUtils.showShort("请选择标签颜色");
                    return;
                }
                Log.e("==onClick==", tagBean.toString());
                commit();
                break;
            // Each row maps to a fixed index: ll_zise 2, ll_yellow 3, ll_red 1, ll_blue 0,
            // ll_green 4. For example, ll_red shows img2 and records color 2.
            case R.id.ll_zise:
                setSelect(2);
                break;
            case R.id.ll_yellow: {
                setSelect(3);
            }
            break;
            case R.id.ll_red: {
                setSelect(1);
            }
            break;
            case R.id.ll_blue: {
                setSelect(0);
            }
            break;
            case R.id.ll_green: {
                setSelect(4);
            }
            break;
        }
    }

    private void commit() {
        showProgressDialog("正在执行...", true);
        PostRequest<String> post = OkGo.<String>post(Urls.addTag)
                .params("login_id", userId)
                .params("sync", tagBean.getName());
        // Added only when editing an existing tag; a new tag sends just login_id, sync, color and
        // type.
        if (sync_id != 0) {
            post.params("sync_id", sync_id);
        }
        post.params("color", tagBean.getColor())
                .params("type", 1);
        if (id != 0) {
            post.params("sign_id", id);
        }
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                // On failure the dialog closes but the screen stays open so the user can retry.
                if (MyMethodUtils.isSuccess(response.body())) {
                    ToastUtils.showShort("操作成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
            }
        });

    }

    /**
     * Shows the check mark only on the icon at index k and hides the other four. A k outside 0 to
     * 4 hides all five but still records k + 1.
     */
    public void setSelect(int k) {
        for (int j = 0; j < imageViewList.size(); j++) {
            ImageView icon = imageViewList.get(j);
            if (j == k) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.xuanzhong2);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        // Color codes start at 1; 0 means no color chosen
        int color = k + 1;
        tagBean.setColor(color);
    }


}
