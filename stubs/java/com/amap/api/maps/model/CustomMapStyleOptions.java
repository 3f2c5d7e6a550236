package com.amap.api.maps.model;

/** Stand-in for AMap's CustomMapStyleOptions: the style files the app hands over. */
public class CustomMapStyleOptions {
    private byte[] styleData, styleExtraData;

    public CustomMapStyleOptions setStyleData(byte[] data) {
        styleData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] data) {
        styleExtraData = data;
        return this;
    }
}
