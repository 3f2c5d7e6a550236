package com.player.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.player.panoplayer.PanoPlayer;

/** Stand-in for PanoPlayer's GL view: a plain View owning the (engine-less) PanoPlayer. */
public class PanoPlayerSurfaceView extends View {
    private final PanoPlayer render = new PanoPlayer();

    public PanoPlayerSurfaceView(Context context) {
        this(context, null);
    }

    public PanoPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanoPlayer getRender() {
        return render;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
