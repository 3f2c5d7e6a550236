/*
 * Single-method callback that hands a MakeBuildDefault to its implementer through onSuccess.
 */
package com.caltedor.myapplication.ui.home.myinterface;

import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;

public interface MakeListListenner {
    void onSuccess(MakeBuildDefault makeBuildDefault);
}
