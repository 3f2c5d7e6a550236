/*
 * Asks the server for guide data of one app view and tracks when it was last updated in shared
 * preferences. showGuide posts app_view_id to Urls.guide. Its asynchronous success callback maps a
 * status-200 body to GuideBean, parses the data's updated_at, and compares the result with the
 * millis stored under the caller's flag key.
 */
package com.caltedor.myapplication.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.ui.GuideBean;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户引导
 */
public class GuideUtil {

    public static void showGuide(final FragmentManager manager,
                                 int app_view_id , final String flag) {

        PostRequest<String> request = OkGo.<String>post(Urls.guide)
                .params("app_view_id", app_view_id);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject object = new JSONObject(response.body());
                    // Absent keys give 0 and "", so such a body fails the 200 check. A body that
                    // is not JSON throws JSONException, which is caught below with no action.
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 200) {

                        GuideBean bean = GsonUtil.getGson().fromJson(response.body(), GuideBean.class);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            // Text that does not match the pattern throws ParseException, which is
                            // handled below, and nothing is saved.
                            Date date = sdf.parse(bean.getData().getUpdated_at());

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean);

                            long lastTime = SharePrefUtil.getLong(MyApplication.getContext() , flag , 0);
                            boolean is_frist = SharePrefUtil.getBoolean(MyApplication.getContext() , flag + "isfrist" , true);
                            // At first use lastTime is 0 and the key flag + "isfrist" defaults to
                            // true, so both keys are written. Later they change only when
                            // updated_at differs from the stored millis.
                            if (lastTime != date.getTime() || is_frist) {
                                SharePrefUtil.saveLong(MyApplication.getContext() , flag , date.getTime());
                                SharePrefUtil.saveBoolean(MyApplication.getContext() , flag + "isfrist" , false);
                            }



                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
