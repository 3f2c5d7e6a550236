package com.hyphenate.chat;

/** Stand-in for the Easemob SDK's EMGroupManager: the app uses no groups, so there are none to load. */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
