package com.amap.api.maps.model;

/** Stand-in for AMap's Circle overlay: the app only declares a field of this type. */
public class Circle {
}
