package com.player.panoplayer;

/** Stand-in for PanoPlayer's view modes: those the app uses. */
public enum ViewMode {
    VIEWMODE_DEF, VIEWMODE_PLANE, VIEWMODE_VR_HORIZONTAL, VIEWMODE_VR_VERTICAL, VIEWMODE_LITTLEPLANET,
    VIEWMODE_FISHEYE, VIEWMODEL_SPHERE
}
