package com.caltedor.myapplication.chat;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;

import org.robolectric.RuntimeEnvironment;

/** Keeps a seed user's session as LoginUtil does, including the IM login under the user id. */
final class ImSession {
    static JsonObject loginAs(int id) {
        JsonObject u = AppTestBase.loginAs(id);
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(c, "real_name", u.get("real_name").getAsString());
        EaseSharePrefUtil.saveString(c, "EsuserId", id + "");
        imLogin(id + "");
        return u;
    }

    /** A text that an IM id sends to another, ageDays old, with attribute key/value pairs. */
    static void send(String from, String to, String text, int ageDays, String... attributes) {
        imLogin(from);
        EMMessage m = EMMessage.createTxtSendMessage(text, to);
        m.setMsgTime(System.currentTimeMillis() - ageDays * 86400000L);
        for (int i = 0; i < attributes.length; i += 2) m.setAttribute(attributes[i], attributes[i + 1]);
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    static void imLogin(String hx) {
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(hx, hx + "pw", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { throw new AssertionError(error); }
            @Override public void onProgress(int progress, String status) { }
        });
    }

    /** The row of a list at an adapter position, scrolled into view (placeholder rows are tall). */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
