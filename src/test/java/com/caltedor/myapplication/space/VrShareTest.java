/*
 * Checks VrshareActivity as user 1002. The home request carries that user id, and choosing another
 * entry in the building dialog (spin(1) then tv_ok) changes the shown name to the other seeded
 * building. The share sheet's first target reports that its client is missing.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.VrshareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** PB-12: pick one of the company's buildings and share its VR link. */
public class VrShareTest extends SpaceBase {

    @Test
    public void picksBuildingAndSharesVrLink() {
        loginAs(1002);
        VrshareActivity a = start(VrshareActivity.class, new Intent());
        assertEquals("1002", last("/api/v3/dev/home-new").get("user_id"));
        TextView name = a.findViewById(R.id.tv_name);
        String first = name.getText().toString();
        click(name);
        spin(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The name must change, which shows the selection moved off the initially shown building.
        assertNotEquals(first, name.getText().toString());
        assertTrue(name.getText().toString(), name.getText().toString().matches("国贸中心|中关村大厦"));

        click(a.findViewById(R.id.ll_fenxiang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat));
        assertEquals("客户端未安装", toast()); // no WeChat on this device
    }
}
