/*
 * Binds editable contact rows holding a name, a title and a phone number, and writes every edit
 * straight back into the row's EditPhoneBean, so the adapter's list holds what the user typed.
 * Each bind first detaches the previous watchers, loads the bean's values into the fields, and
 * then attaches new watchers and focus listeners bound to this item. setWatcher keeps the current
 * watcher in each field's tag so that the next bind can remove it. The action button shows add or
 * remove depending on isAdd, and taps on it are reported as a child click.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.EditPhoneBean;
import com.caltedor.myapplication.ui.me.business.utils.SoftUtil;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class EditPhoneAdapter extends BaseQuickAdapter<EditPhoneBean, BaseViewHolder> {

    public EditPhoneAdapter(@Nullable List<EditPhoneBean> data) {
        super(R.layout.layout_edit_phone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditPhoneBean item) {

        final TextView add_rimove = helper.getView(R.id.add_rimove);
        // Taps on add_rimove go to whatever OnItemChildClickListener is set on this adapter; the
        // text set below only labels the action.
        helper.addOnClickListener(R.id.add_rimove);
        final EditText ed_company_name = helper.getView(R.id.ed_company_name);
        final EditText ed_agent_name = helper.getView(R.id.ed_agent_name);
        final EditText ed_company_type = helper.getView(R.id.ed_company_type);

        
        // The watchers are cleared before setText. Otherwise a reused row's old watcher would copy
        // the new item's text into the previous item's bean.
        setWatcher(ed_company_name, null);
        setWatcher(ed_agent_name, null);
        setWatcher(ed_company_type, null);
        // The third field, ed_company_type, holds contacts_phone.
        ed_company_name.setText(item.getContacts_name());
        ed_agent_name.setText(item.getContacts_title());
        ed_company_type.setText(item.getContacts_phone());

        // isAdd true labels the button "添加更多联系人" (add more contacts); false labels it "移除"
        // (remove).
        if (item.isAdd()) {
            add_rimove.setText("添加更多联系人");
            add_rimove.setTextColor(Color.parseColor("#FF3961D5"));
        } else {
            add_rimove.setText("移除");
            add_rimove.setTextColor(Color.parseColor("#FFEC7373"));
        }

        // When the field loses focus, its text is saved again, logged, and the field is passed to
        // SoftUtil.okKey. setOnFocusChangeListener replaces any earlier listener, so it needs no
        // cleanup like the watchers do.
        ed_company_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String companyName = ed_company_name.getText().toString();
                    item.setContacts_name(companyName);
                    MyLog.e("tag","===变化了没呢====="+item.getContacts_name());
                    SoftUtil.okKey(MyApplication.getContext(), ed_company_name);
                }
            }
        });

        // Added only after setText, so loading the bean's own values does not fire it. From here
        // on, every change updates contacts_name.
        setWatcher(ed_company_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String companyName = ed_company_name.getText().toString();
                item.setContacts_name(companyName);

            }
        });

        // Same focus-loss save as the name field, for contacts_title.
        ed_agent_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String agentName = ed_agent_name.getText().toString();
                    item.setContacts_title(agentName);
                    MyLog.e("tag","===变化了没呢====="+item.getContacts_title());
                    SoftUtil.okKey(MyApplication.getContext(), ed_agent_name);
                }
            }
        });

        setWatcher(ed_agent_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String agentName = ed_agent_name.getText().toString();
                item.setContacts_title(agentName);
            }
        });

        // Same focus-loss save, for contacts_phone.
        ed_company_type.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String type = ed_company_type.getText().toString();
                    item.setContacts_phone(type);
                    MyLog.e("tag","===变化了没呢====="+item.getContacts_phone());
                    SoftUtil.okKey(MyApplication.getContext(), ed_company_type);

                }
            }
        });

        setWatcher(ed_company_type, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String type = ed_company_type.getText().toString();
                item.setContacts_phone(type);
            }
        });

    }

    /**
     * Keeps at most one adapter-managed watcher per field: the tag under R.id.ed_company_name
     * holds the current watcher, and it is removed before the new one is added. Passing null just
     * detaches it and clears the tag. All three fields use the same key, but each view has its own
     * tags, so they do not clash.
     */
    private static void setWatcher(EditText editText, TextWatcher watcher) {
        Object old = editText.getTag(R.id.ed_company_name);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        editText.setTag(R.id.ed_company_name, watcher);
    }
}
