/** Stand-in for SmartRefreshLayout 1.x's header interface. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
