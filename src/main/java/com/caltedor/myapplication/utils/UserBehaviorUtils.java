/*
 * Reports one user action with an asynchronous OkGo POST to Urls.userBehavior. It sends type and
 * user_id, with the token from MyMethodUtils.getToke() as the api-token header. A successful
 * reply's body is only logged.
 */
package com.caltedor.myapplication.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 用户行为记录: posts one behaviour code of a user to userBehavior.
 */
public class UserBehaviorUtils {

    public static void behavior(int type, int userId) {
        OkGo.<String>post(Urls.userBehavior)
                .headers("api-token", MyMethodUtils.getToke())
                .params("type", type)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("用户行为记录" + response.body());
                    }
                });
    }
}
