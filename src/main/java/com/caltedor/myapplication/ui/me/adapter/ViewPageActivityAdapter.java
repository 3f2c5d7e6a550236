/*
 * Pages through a fixed list of prebuilt views, using each view itself as the page key.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

public class ViewPageActivityAdapter extends PagerAdapter implements Serializable {
    private List<View> views;

    public ViewPageActivityAdapter(List<View> views) {
        this.views = views;
    }

    //返回数量
    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at this position from the container; the view stays in the list, so it
        // can be added again later.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserting at index 0 and returning the same view lets isViewFromObject match the page by
        // identity.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }


}
