package com.player.panoplayer.plugin;

import com.player.panoplayer.Plugin;

/**
 * Stand-in for PanoPlayer's VideoPlugin. There is no native video decoder here, so the player never
 * creates one (getCurPlugin() stays null); the controls the app calls only exist.
 */
public final class VideoPlugin extends Plugin {
    private VideoPlugin() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void release() {
    }

    public void seekTo(int position) {
    }

    public void setLogLevel(int level) {
    }
}
