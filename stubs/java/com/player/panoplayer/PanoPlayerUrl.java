package com.player.panoplayer;

/** Stand-in for PanoPlayer's source: the scene XML the app builds. */
public class PanoPlayerUrl {
    private String xmlContent;

    public void setXmlContent(String xmlContent) {
        this.xmlContent = xmlContent;
    }
}
