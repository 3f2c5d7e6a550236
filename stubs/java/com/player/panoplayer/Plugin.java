package com.player.panoplayer;

/** Stand-in for PanoPlayer's plugin base: a plugin plays the media of a scene. */
public abstract class Plugin {
}
