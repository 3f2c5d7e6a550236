/*
 * WebView that classifies each scroll change as reaching the bottom, resting at the top, or in
 * between, and reports it to one listener through the matching callback.
 */
package com.caltedor.myapplication.utils.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NewWebView extends WebView{

    private OnScrollChangeListener mOnScrollChangeListener;

    public NewWebView(Context context,AttributeSet attrs) {

        super(context,attrs);

    }
    @Override

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        // The bottom check runs first and passes when the scaled content height minus (view height
        // + scrollY) is within 1px. Example: content 1000 at scale 2.0, height 800 and scrollY
        // 1200 give 0, so onPageEnd fires. With scrollY 1100 the difference is 100, so the top and
        // middle checks decide.
        if(Math.abs((getContentHeight() * getScale() - (getHeight() + getScrollY() )))<1){
            // Precondition: setOnScrollChangeListener has been called before the first scroll,
            // since every branch calls the listener.
            mOnScrollChangeListener.onPageEnd(l,t,oldl,oldt);
        }else if(getScrollY() == 0){
            mOnScrollChangeListener.onPageTop(l,t,oldl,oldt);
        }else {
            mOnScrollChangeListener.onScrollChanged(l,t,oldl,oldt);
        }


    }
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {

        this.mOnScrollChangeListener = onScrollChangeListener;

    }


    //内部接口
    public interface OnScrollChangeListener {

        //滚动到页面底部
        void onPageEnd(int scrollX,int scrollY,int oldScrollX,int oldScrollY);
        //滚动到页面顶部
        void onPageTop(int scrollX,int scrollY,int oldScrollX,int oldScrollY);
        //页面中间滚动
        void onScrollChanged(int scrollX,int scrollY,int oldScrollX,int oldScrollY);

    }
}
