package com.player.data.panoramas;

/** Stand-in for PanoPlayer's hotspot: the app only receives it in callbacks. */
public class Hotspot {
}
