/*
 * Wires the views of an AddServerActivity layout to that activity's fields and later detaches
 * them. The two-argument constructor looks up each view by its resource id inside a source view,
 * checks it against the expected widget class, and stores it in the matching activity field.
 * unbind nulls those same fields. The one-argument form uses the window's decor view as the
 * source, so it only finds views after the activity has set its content view.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class AddServerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings are already
     * gone.
     */
    private AddServerActivity target;

    @UiThread
    public AddServerActivity_ViewBinding(AddServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddServerActivity_ViewBinding(AddServerActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing from the source or
        // the view is not of the given class. The layout must therefore hold all twelve views
        // before binding.
        target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
        target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.rltypetop = Utils.findRequiredViewAsType(source, R.id.rltypetop, "field 'rltypetop'", RelativeLayout.class);
        target.imgXiaole = Utils.findRequiredViewAsType(source, R.id.img_xiaole, "field 'imgXiaole'", ImageView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photo_show, "field 'rvPhotoShow'", RecyclerView.class);
        // The tvNoPhotos field is filled from the tv_cao id rather than an id that matches its
        // name, so renaming either one must keep this pairing.
        target.tvNoPhotos = Utils.findRequiredViewAsType(source, R.id.tv_cao, "field 'tvNoPhotos'", TextView.class);
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddServerActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the check above catches any later call.
        this.target = null;

        target.finshi = null;
        target.toptitile = null;
        target.tvCompany = null;
        target.rltypetop = null;
        target.imgXiaole = null;
        target.edContent = null;
        target.rvPhotoShow = null;
        target.tvNoPhotos = null;
        target.imgContent = null;
        target.tvAdd = null;
        target.rlBottom = null;
        target.tv1 = null;
    }
}
