/*
 * RxJava helper with a transformer that subscribes on the io scheduler and delivers on the main
 * thread, a 60-second countdown on a TextView, and a periodic poll. Countdown subscriptions go
 * into one CompositeDisposable that onDestory disposes. The poll's Disposable goes to the caller's
 * observer instead.
 */
package com.caltedor.myapplication.utils;

import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtil {

    private CompositeDisposable disposable=new CompositeDisposable();
    public  <I,T> ObservableTransformer<I,T> SchdelThread(){


        return new ObservableTransformer<I, T>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // The order of observeOn and subscribeOn does not matter here: subscription
                // happens on io and callbacks arrive on the main thread, so TextView updates are
                // allowed.
                return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            }
        };

    }

    public void downTime(final TextView tv){

        // Emits 0 to 58, the first at once and then one per second. The text therefore runs from
        // 60s down to 2s, and the view is re-enabled when the range completes, 58 seconds in.
        Observable.intervalRange(0,59,0,1,TimeUnit.SECONDS)
                  .compose(this.<Long,Long>SchdelThread())
                  .subscribe(new Observer<Long>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          disposable.add(d);
                      }

                      @Override
                      public void onNext(Long aLong) {
                          tv.setText(60-aLong+"s");
                          tv.setEnabled(false);
                      }

                      @Override
                      public void onError(Throwable e) {
                          tv.setText("重新获取");
                          tv.setEnabled(true);
                      }

                      @Override
                      public void onComplete() {
                          tv.setText("重新获取");
                          tv.setEnabled(true);
                      }
                  });
    }
    public void pollAll(long perodtime, Observer observer){

        Observable.interval(perodtime,TimeUnit.SECONDS)
        .compose(this.<Long,Long>SchdelThread())
                  .subscribe(observer);

    }

    public void onDestory() {
        // Once disposed, the composite also disposes anything added later, so a downTime call
        // after this never updates the view.
        if(!disposable.isDisposed()) disposable.dispose();
    }
}
