/*
 * Binds editable contact rows, each with a name, a title and a phone field plus an action label.
 * Typed text is written straight back into the row's ContactBean. Because rows are recycled,
 * convert first removes the TextWatcher left by the previous binding, fills the fields, and only
 * then attaches new watchers, so the initial setText writes into no item. Focus listeners lock a
 * field for contacts created by another user, and losing focus saves the text. The action label
 * reads as "add" or "remove" depending on isAdd, and taps on it reach the adapter's child-click
 * listener.
 */
package com.caltedor.myapplication.ui.me.directories.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.utils.SoftUtil;
import com.caltedor.myapplication.ui.me.directories.bean.EditPhoneDetailsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class EditPhoneAdapte extends BaseQuickAdapter<EditPhoneDetailsBean.DataBean.ContactBean, BaseViewHolder> {

    public EditPhoneAdapte(@Nullable List<EditPhoneDetailsBean.DataBean.ContactBean> data) {
        super(R.layout.layout_edit_phone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EditPhoneDetailsBean.DataBean.ContactBean item) {

        TextView tvAction = helper.getView(R.id.tv_action);
        // Registering tv_action routes its taps to whatever OnItemChildClickListener the owner set
        // on this adapter.
        helper.addOnClickListener(R.id.tv_action);

        final EditText ed_company_name = helper.getView(R.id.ed_company_name);
        final EditText ed_agent_name = helper.getView(R.id.ed_agent_name);
        final EditText ed_company_type = helper.getView(R.id.ed_company_type);

        // Each EditText keeps its current watcher in its view tag. Removing it before setText
        // stops the old watcher from copying this row's text into the previously bound
        // ContactBean.
        removeWatcher(ed_company_name);
        removeWatcher(ed_agent_name);
        removeWatcher(ed_company_type);
        // ed_company_name holds the contact name, ed_agent_name the title, and ed_company_type the
        // phone, matching the setters used in the listeners below.
        ed_company_name.setText(item.getContacts_name());
        ed_agent_name.setText(item.getContacts_title());
        ed_company_type.setText(item.getContacts_phone());

        // A recycled field may have been made unfocusable for another user's contact.
        ed_company_name.setFocusableInTouchMode(true);
        ed_agent_name.setFocusableInTouchMode(true);
        ed_company_type.setFocusableInTouchMode(true);

        // isAdd selects the label and its colour: blue for the add entry and red for remove.
        boolean add = item.isAdd();
        if (add) {
            tvAction.setText("添加更多联系人");
            tvAction.setTextColor(Color.parseColor("#FF3961D5"));
        } else {
            tvAction.setText("移除");
            tvAction.setTextColor(Color.parseColor("#FFEC7373"));
        }

        // setOnFocusChangeListener replaces any earlier listener, so each binding leaves exactly
        // one focus listener per field.
        ed_company_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int user_id = item.getUser_id();
                    // Only the contact's creator may edit. For anyone else, the field becomes
                    // unfocusable the first time it gains focus. convert makes it focusable
                    // again when the row is bound.
                    if (MyMethodUtils.getUserId() != user_id) {
                        Toast.makeText(MyApplication.getContext(), "仅可编辑自己创建的联系人", Toast.LENGTH_SHORT).show();
                        ed_company_name.setFocusableInTouchMode(false);
                        ed_company_name.setFocusable(false);
                    }
                } else {
                    // On focus loss, non-empty text is saved into the item, and empty text leaves
                    // the previous value in place. For example, clearing "Li" to "" keeps
                    // contacts_name as "Li".
                    String trim = ed_company_name.getText().toString();
                    if (!trim.equals("")) {
                        item.setContacts_name(trim);
                    }
                    MyLog.e("tag", "===变化了没呢=====" + item.getContacts_name());
                    SoftUtil.okKey(MyApplication.getContext(), ed_company_name);
                }
            }
        });

        // Saves on every edit, so the item is current even if focus never leaves the field. The
        // same empty-text rule applies here.
        addWatcher(ed_company_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = ed_company_name.getText().toString();
                if (!trim.equals("")) {
                    item.setContacts_name(trim);
                }
            }

        });

        //联系人职位
        ed_agent_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int user_id = item.getUser_id();
                    if (MyMethodUtils.getUserId() != user_id) {
                        Toast.makeText(MyApplication.getContext(), "仅可编辑自己创建的联系人", Toast.LENGTH_SHORT).show();
                        ed_agent_name.setFocusableInTouchMode(false);
                        ed_agent_name.setFocusable(false);
                    }
                } else {
                    String trim = ed_agent_name.getText().toString();
                    if (!trim.equals("")) {
                        item.setContacts_title(trim);
                    }
                    MyLog.e("tag", "===变化了没呢=====" + item.getContacts_title());
                    SoftUtil.okKey(MyApplication.getContext(), ed_agent_name);
                }
            }
        });

        addWatcher(ed_agent_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = ed_agent_name.getText().toString();
                if (!trim.equals("")) {
                    item.setContacts_title(trim);
                }
            }

        });

        ed_company_type.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int user_id = item.getUser_id();
                    if (MyMethodUtils.getUserId() != user_id) {
                        Toast.makeText(MyApplication.getContext(), "仅可编辑自己创建的联系人", Toast.LENGTH_SHORT).show();
                        ed_company_type.setFocusableInTouchMode(false);
                        ed_company_type.setFocusable(false);
                    }
                } else {
                    String trim = ed_company_type.getText().toString();
                    if (!trim.equals("")) {
                        item.setContacts_phone(trim);
                    }
                    MyLog.e("tag", "===变化了没呢=====" + item.getContacts_phone());
                    SoftUtil.okKey(MyApplication.getContext(), ed_company_type);
                }
            }
        });

        addWatcher(ed_company_type, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = ed_company_type.getText().toString();
                if (!trim.equals("")) {
                    item.setContacts_phone(trim);
                }
            }

        });



    }

    /**
     * A tag that is not a TextWatcher, such as null on a newly created row, is ignored.
     */
    private static void removeWatcher(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * The tag is overwritten with the new watcher so the next convert on this view can find and
     * remove it.
     */
    private static void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

}
