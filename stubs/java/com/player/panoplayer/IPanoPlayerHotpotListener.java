package com.player.panoplayer;

import com.player.data.panoramas.Hotspot;

/** Stand-in for PanoPlayer's hotspot callbacks. */
public interface IPanoPlayerHotpotListener {
    void PanoPlayOnTapBeforeHotPot(Hotspot hotspot);

    void PanoPlayOnTapAfterHotPot(Hotspot hotspot, String param);
}
