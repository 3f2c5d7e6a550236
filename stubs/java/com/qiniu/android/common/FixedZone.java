package com.qiniu.android.common;

/** Stand-in for Qiniu's fixed regions (uploads stay in this process, so the region is only named). */
public class FixedZone extends Zone {
    public static final FixedZone zone0 = new FixedZone("z0");
    public static final FixedZone zone1 = new FixedZone("z1");
    public static final FixedZone zone2 = new FixedZone("z2");

    private final String name;

    private FixedZone(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
