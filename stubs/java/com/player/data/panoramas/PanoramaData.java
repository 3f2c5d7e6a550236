package com.player.data.panoramas;

/** Stand-in for PanoPlayer's scene data: the field the app reads. */
public class PanoramaData {
    public String name;
}
