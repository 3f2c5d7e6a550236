/*
 * Binds PhoneBean items to editable phone rows and writes the typed text back into each item when
 * the phone field loses focus, so the adapter's list reflects the user's edits. Each row shows one
 * of two delete icons, depending on the item's isdelet flag. Both icons are registered as child
 * clicks for a listener set on the adapter.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.PhoneBean;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class MyPhoneItemKAdapterextends extends BaseQuickAdapter<PhoneBean,BaseViewHolder> {

    public MyPhoneItemKAdapterextends(@Nullable List<PhoneBean> data) {
        super(R.layout.addphone_item_k, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final PhoneBean item) {

        helper.addOnClickListener(R.id.iv_deletephone);
        helper.addOnClickListener(R.id.iv_deletephone1);  //删除那个红差

        MyLog.e("tag","=====在Adapter的convert中==="+item+"值："+item.getPhone());
        // The text is set from the item and then read back trimmed, so after binding the stored
        // phone has no leading or trailing spaces.
        helper.setText(R.id.et_phone,item.getPhone());
        final EditText etphone = helper.getView(R.id.et_phone);
        String phone = etphone.getText().toString().trim();
        MyLog.e("tag","===修改之前====="+phone);
        item.setPhone(phone);
        MyLog.e("tag","===可以么====="+item.getPhone());

        ImageView  imagldelet = helper.getView(R.id.iv_deletephone);
        ImageView imagdeletzan = helper.getView(R.id.iv_deletephone1);
        // Exactly one icon is visible per row. Both branches set both views because rows are
        // recycled.
        if(item.isIsdelet()){
            imagdeletzan.setVisibility(View.VISIBLE);
            imagldelet.setVisibility(View.GONE);
        }else{
            imagldelet.setVisibility(View.VISIBLE);
            imagdeletzan.setVisibility(View.GONE);
        }

        // Each bind replaces the focus listener with one that captures the current item, so a
        // recycled EditText writes into the item it now shows. Edits are saved only when focus
        // leaves the field.
        etphone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String phone = etphone.getText().toString();
                    item.setPhone(phone);
                    MyLog.e("tag","===变化了没呢====="+item.getPhone());
                }
            }
        });
    }
}
