/*
 * Sends a message request to the server's easemob endpoint as a GET with send_user_id, type 3,
 * operating and building_id. user_id and rent_id are added only when they are non-empty. The
 * response is parsed only to log its msg, nothing is returned to the caller, and a request error
 * has no handler here.
 */
package com.caltedor.myapplication.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMesUtil {

    public static void send(int rentid, String building_id, int operating, String rent_id) {


        Log.e("==send==", rentid + "/" + building_id + operating + "/" + rent_id);
        GetRequest ser = OkGo.<String>get(Urls.easemob)
                .params("send_user_id", rentid)
                .params("type", 3)
                .params("operating", operating)
                .params("building_id", building_id);
        // A null or empty rent_id leaves the parameter out instead of sending it blank.
        if (!TextUtils.isEmpty(rent_id)) ser.params("rent_id", rent_id);
        ser.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    // A body that is not JSON throws JSONException, which is printed and otherwise
                    // ignored.
                    final JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.optInt("status");
                    String msg=jsonObject.optString("msg");
                    Log.e("==发消息成功了onSuccess==",msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Same request as the four-argument send, plus an optional user_id.
     */
    public static void send(int rentid, String building_id, int operating, String user_id, String rent_id) {
        Log.e("==send==", rentid + "/" + building_id + operating + "/" + user_id+"rentId"+rent_id);
        GetRequest<String> ser = OkGo.<String>get(Urls.easemob)
                .params("send_user_id", rentid)
                .params("type", 3)
                .params("operating", operating)
                .params("building_id", building_id);
        // TextUtils.isEmpty treats null and "" alike, so either one omits user_id.
        if (!TextUtils.isEmpty(user_id)) ser.params("user_id", user_id);
        if (!TextUtils.isEmpty(rent_id)) ser.params("rent_id", rent_id);
        ser.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    final JSONObject jsonObject = new JSONObject(response.body());

                    int status = jsonObject.optInt("status");
                    String msg=jsonObject.optString("msg");
                    Log.e("==发消息成功了onSuccess==",msg);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
