/*
 * Exercises the broker map and the area's broker list for developer 1001. brokerMap logs in
 * through Session, sets a GPS fix at the broker's spot, and starts BrokerMapActivity. Tapping the
 * broker's marker or list row first shows DialogFreeChat. Once BackendStandIn marks 1001 as paid,
 * the same tap starts a dial Intent with the broker's phone. settle() follows each camera move and
 * tap before a popup is read.
 */
package com.caltedor.myapplication.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.ui.map.brokermap.BrokerListActivity;
import com.caltedor.myapplication.ui.map.brokermap.BrokerMapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** HB-23 / HB-24: a developer finds brokers on the map or in the area's list and calls one, behind ispay_find. */
public class BrokerTest extends AppTestBase {

    static BrokerMapActivity brokerMap() {
        // The fix is set before start so it is in place when the screen starts its location
        // client.
        Session.loginAs(1001);
        Session.locate(39.912, 116.465);
        return start(BrokerMapActivity.class, new Intent());
    }

    @Test
    public void tappedBrokerIsCalledOnlyWhenPaid() {
        BrokerMapActivity a = brokerMap();
        // Taps at the same coordinates as the fix, where the broker's marker is drawn.
        Session.tap(a.findViewById(R.id.map), 39.912, 116.465);
        settle();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("李经纪", ((TextView) pop.getContentView().findViewById(R.id.tv_broker_name)).getText().toString());

        click(pop.getContentView().findViewById(R.id.tv_broker_phone)); // unpaid: the offer dialog
        // While unpaid, the tap still sends an add-friend request with the broker's id 1004 as
        // visitor_id, then shows the offer dialog instead of dialing.
        assertEquals("1004", BackendStandIn.received("/api/v3/dev/add-friend-new").get(0).param("visitor_id"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFreeChat);
        assertNull(shadowOf(a).getNextStartedActivity());

        // The paid flag is set on the backend, and the same popup is clicked again without
        // reopening the screen.
        BackendStandIn.setPaid(1001, true);
        click(pop.getContentView().findViewById(R.id.tv_broker_phone));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());
    }

    /** HB-23: at a level between 14 and 15 the map's brokers can be tapped too. */
    @Test
    public void brokerTappedBetweenLevels14And15() {
        BrokerMapActivity a = brokerMap();
        TextureMapView map = a.findViewById(R.id.map);
        // Zoom 14.5 falls between levels 14 and 15. The zoom and the slight pan each get a
        // settle() before the tap.
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(14.5f));
        settle();
        map.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9121, 116.4651)));
        settle();
        Session.tap(map, 39.912, 116.465);
        settle();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("李经纪", ((TextView) pop.getContentView().findViewById(R.id.tv_broker_name)).getText().toString());
    }

    @Test
    public void areaListCallsBrokerOnlyWhenPaid() {
        BrokerMapActivity a = brokerMap();
        // The area total shows one broker.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_mapsearch_totalcount1)).getText().toString());
        click(a.findViewById(R.id.ll_mapsearch_totalcount));
        BrokerListActivity l = start(BrokerListActivity.class, shadowOf(a).getNextStartedActivity());
        // The list screen sends the broker ids from the map as a JSON array string under userIds.
        assertEquals("[\"1004\"]", BackendStandIn.received("/api/v3/dev/user-int-list").get(0).param("userIds"));
        RecyclerView rv = l.findViewById(R.id.rl_list);
        assertEquals("李经纪", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_broker_name)).getText().toString());

        click(rv.getChildAt(0).findViewById(R.id.tv_broker_phone));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFreeChat);
        BackendStandIn.setPaid(1001, true);
        click(rv.getChildAt(0).findViewById(R.id.tv_broker_phone));
        // Once paid, the list row dials the same number as the map popup does.
        assertEquals("tel:13800000004", shadowOf(l).getNextStartedActivity().getDataString());
    }
}
