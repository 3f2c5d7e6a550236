package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;

import org.junit.Test;

/** HB-12..HB-16: a building's details and what can be done there. */
public class BuildingDetailsTest extends HomeBase {

    @Test
    public void detailsShowBuildingAndRents() {
        loginAs(1004);
        BuildingdetailsActivity a = details(101);
        String screen = screenText(a.getWindow().getDecorView());
        System.out.println(screen);
        assertEquals("101", BackendStandIn.received("/api/v6/building/detail").get(0).param("building_id"));
        assertTrue(screen, screen.contains("国贸中心"));
    }
}
