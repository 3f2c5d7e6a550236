package com.caltedor.myapplication.ui.view;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caltedor.myapplication.ui.me.bean.MyAdviceBookBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.window.BookShareDialogNew;

/**
 * 推荐书分享弹窗: BookShareDialogNew filled from one advice book row (its share page, cover,
 * title and text); delete reports the row's position.
 */
public class BookShareDialog extends BookShareDialogNew {

    public BookShareDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public void setData(MyAdviceBookBean.DataBean bean, int positon) {
        super.setData(bean, positon);
        setData(Urls.rootUrl + "api/v2/program/applets-share?pano_config_id=" + bean.getId(),
                MyMethodUtils.getImageUrl(bean.getThumb_img()), bean.getShare_title(), bean.getShare_content());
    }
}
