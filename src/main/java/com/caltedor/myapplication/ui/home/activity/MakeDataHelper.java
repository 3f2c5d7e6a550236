/*
 * Fetches the default building list for the make-building screen and hands it to a
 * MakeListListenner. getDefaultData posts one request, checks the body with
 * MyMethodUtils.isSuccess, parses it with Gson into MakeBuildDefault, and calls the listener only
 * when parsing yields an object. Failures are only logged, so the caller gets no callback on
 * error.
 */
package com.caltedor.myapplication.ui.home.activity;

import com.caltedor.myapplication.ui.home.myinterface.MakeListListenner;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MakeDataHelper {
    private MakeBuildDefault makeBuildDefault;
    public void getDefaultData(String city_id, final MakeListListenner makeListListenner) {
        // The city_id argument is sent under the "user_id" parameter, with the stored token as the
        // api-token header.
        PostRequest<String> tag = OkGo.<String>post(Urls.makeBuildingDefaultNew)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", city_id)
                ;
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean success = MyMethodUtils.isSuccess(response.body());
                if (success){
                    // The parsed result is kept in a field, so each later successful call replaces
                    // it.
                    makeBuildDefault = GsonUtil.getGson().fromJson(response.body(), MakeBuildDefault.class);
                    if (makeBuildDefault!=null)
                        makeListListenner.onSuccess(makeBuildDefault);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //请求列表页面失败
                MyLog.e("列表页请求失败"+response.body());
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
