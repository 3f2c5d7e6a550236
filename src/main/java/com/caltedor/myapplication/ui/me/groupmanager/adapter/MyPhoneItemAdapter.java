/*
 * Shows each PhoneBean in a row of the addphone_item layout, with its phone in an editable field,
 * and writes what the user types back into that same bean. The caller's list therefore holds the
 * edited values. Taps on a row's delete icon go to the host as child clicks.
 */
package com.caltedor.myapplication.ui.me.groupmanager.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.PhoneBean;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class MyPhoneItemAdapter extends BaseQuickAdapter<PhoneBean, BaseViewHolder> {


    public MyPhoneItemAdapter(@Nullable List<PhoneBean> data) {
        super(R.layout.addphone_item, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, final PhoneBean item) {
        // The child-click listener set on this adapter receives these taps together with the row
        // position.
        helper.addOnClickListener(R.id.iv_deletephone);


        MyLog.e("tag", "=====在Adapter的convert中===" + item + "值：" + item.getPhone());
        helper.setText(R.id.et_phone, item.getPhone());
        EditText etphone = helper.getView(R.id.et_phone);

        // After binding, the bean's phone becomes the field's trimmed text, so a null phone ends
        // up as "".
        String s = etphone.getText().toString().trim();
        MyLog.e("tag", "===修改之前=====" + s);

        item.setPhone(s);
        MyLog.e("tag", "===可以么=====" + item.getPhone());

        // Each bind replaces the field's focus listener, so a recycled row writes to its current
        // item. When focus is lost, the untrimmed text is stored.
        etphone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String s1 = etphone.getText().toString();
                    item.setPhone(s1);
                    MyLog.e("tag", "===变化了没呢=====" + item.getPhone());

                }
            }
        });


    }
}
