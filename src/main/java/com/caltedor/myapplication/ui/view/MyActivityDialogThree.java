/*
 * Shows a dialog from a fixed layout with a close view, and keeps an RxJava interval subscription
 * alive only between show() and dismiss().
 */
package com.caltedor.myapplication.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyActivityDialogThree extends Dialog{

    private int rz = 0;
    private TextView tv_yes;
    private Disposable subscribe;
    private List<MainBeanNew.DataBean.PopupBean> data = new ArrayList<>();
    public MyActivityDialogThree(@NonNull Activity context) {
        super(context);
        MyMethodUtils.isCheck();
        // Any exception thrown while inflating or wiring the layout is caught and dropped, so
        // construction itself never fails.
        try {
            initView(context);
        }catch (Exception e){
        }
    }

    private Context context;
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.activitycount_new, null, false);
        tv_yes = view.findViewById(R.id.tv_yes);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void time() {
         // Disposing the earlier subscription first keeps repeated show() calls from stacking
         // timers.
         if (subscribe != null && !subscribe.isDisposed()) {
             subscribe.dispose();
         }
         // Ticks every 5000 ms, with the first tick 5000 ms after subscribing, and each tick is
         // observed on the main thread.
         subscribe= Observable.interval(5000,5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        // The timer starts only once the window is shown.
        time();
    }

    @Override
    public void dismiss() {
        // Stops the ticks once the dialog is gone; a later show() starts a fresh interval through
        // time().
        super.dismiss();
        if (subscribe != null){
            subscribe.dispose();
        }
    }
}
