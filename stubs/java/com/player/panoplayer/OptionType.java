package com.player.panoplayer;

/** Stand-in for PanoPlayer's option categories: only the one the app uses. */
public enum OptionType {
    OPT_CATEGORY_CODEC
}
