/** Stand-in for SmartRefreshLayout 1.x's footer interface. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
