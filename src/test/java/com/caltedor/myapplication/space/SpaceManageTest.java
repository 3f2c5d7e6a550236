package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.content.Intent;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;

import org.junit.Test;

import java.util.ArrayList;

/** RS-08: a developer's spaces per building (楼宇管理 → 空间). */
public class SpaceManageTest extends SpaceBase {

    static ContainerActivity open(int kj) {
        ArrayList<BnameAndIdBean> bs = new ArrayList<>();
        for (int id : new int[]{101, 102}) {
            BnameAndIdBean b = new BnameAndIdBean();
            b.setBuidingId(id);
            b.setBuidingName(id == 101 ? "国贸中心" : "中关村大厦");
            bs.add(b);
        }
        Intent i = new Intent(app(), ContainerActivity.class).putExtra("wf", 2).putExtra("bidandname", bs)
                .putExtra("beans", new ArrayList<>()).putExtra("bbbb", 1).putExtra("kj", kj);
        return start(ContainerActivity.class, i);
    }

    @Test
    public void listsSpacesOfMyBuildings() {
        loginAs(1001);
        ContainerActivity a = open(1);
        assertEquals("101,102", last("/api/v4/dev/space-management").get("building_id"));
        String s = text(a);
        System.out.println(s);
        assertTrue(s, s.contains("国贸中心") && s.contains("中关村大厦"));
    }
}
