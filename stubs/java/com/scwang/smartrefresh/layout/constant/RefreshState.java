/** Stand-in for SmartRefreshLayout 1.x's RefreshState: only the states this stand-in enters. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false),
    Refreshing(true, false),
    Loading(false, true);

    public final boolean isHeader;
    public final boolean isFooter;

    RefreshState(boolean isHeader, boolean isFooter) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
    }
}
