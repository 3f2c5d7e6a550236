package com.caltedor.myapplication.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 埋点: records a tap on a home entry (banner, popup, article, building, ...) on the server.
 */
public class ClientUtils {

    /**
     * @param type     the entry's name, e.g. "Banner", "RecommendedToday"
     * @param id       the building or article tapped, 0 for none
     * @param bannerId the banner tapped, 0 for none
     * @param popupId  the popup tapped, 0 for none
     * @param name     where the tap came from, "" for none
     */
    public static void Client(String type, int id, int bannerId, int popupId, String name) {
        OkGo.<String>post(Urls.MainBanner)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", type)
                .params("id", id)
                .params("banner_id", bannerId)
                .params("popup_id", popupId)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("埋点" + type + ":" + response.body());
                    }
                });
    }
}
