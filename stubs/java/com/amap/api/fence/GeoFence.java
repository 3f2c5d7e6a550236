package com.amap.api.fence;

/** Stand-in for AMap's GeoFence: the app only names the type in its listener. */
public class GeoFence {
}
