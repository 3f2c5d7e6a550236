/*
 * Lists a building's contacts in an AlertDialog and acts on the one tapped. When type is 1 the
 * rows show name plus phone and a tap dials that phone. Any other type shows names only and opens
 * ChatActivityNew with the contact's chat id, name and phone.
 */
package com.caltedor.myapplication.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

/**
 * 联系人选择: the building's contacts by name; type 1 dials the chosen one, type 0 opens a chat
 * with them.
 */
public class ChatDialog {
    private Context context;

    public ChatDialog(Context context) {
        this.context = context;
    }

    public void showWidthDatas(final List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> users, final int type) {
        // The names array is built in the same order as users, so the index a tap reports selects
        // the matching user below.
        String[] names = new String[users.size()];
        for (int i = 0; i < users.size(); i++) {
            MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean user = users.get(i);
            // For type 1 the phone is joined to the name with two spaces, e.g. a name and a phone
            // of 123 give the row text name followed by "  123".
            names[i] = user.getReal_name() + (type == 1 ? "  " + user.getPhone() : "");
        }
        new AlertDialog.Builder(context)
                .setTitle(type == 1 ? "拨打电话" : "在线咨询")
                .setItems(names, (dialog, which) -> {
                    MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean user = users.get(which);
                    // Only type 1 dials; every other value falls through to the chat branch.
                    if (type == 1) {
                        MyMethodUtils.CallProperty(context, user.getPhone());
                    } else {
                        Intent intent = new Intent(context, ChatActivityNew.class);
                        // ChatActivityNew reads these three extras by the keys "userId", "name"
                        // and "phone", so the keys must match what that screen expects.
                        intent.putExtra("userId", user.getHx_id());
                        intent.putExtra("name", user.getReal_name());
                        intent.putExtra("phone", user.getPhone());
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
