/*
 * Registers route handlers that read and change in-memory JSON tables (clues, users, le_looks,
 * le_clients, buildings) and answer through ok or reply. Per-record helpers (clue, look, client,
 * record, contact) check that the record belongs to the calling user and otherwise throw an Answer
 * that carries a 400 reply. List handlers filter rows first and then page them 10 at a time. The
 * track handler ranks buildings and rents by descending view_count, starting at 1. A new contact
 * id is one more than the largest contact id on any client, including the client being filled, and
 * is never below 6000.
 */
package com.caltedor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.caltedor.backend.BackendStandIn.*;
import static com.caltedor.backend.StartAndLogin.need;
import static com.caltedor.backend.StartAndLogin.num;
import static com.caltedor.backend.StartAndLogin.page;

/**
 * Stand-in backend handlers for the developer's clues (list, staff filter, records, browsing
 * track, demand, invalid mark, follow-up options, conversion to a customer; the paid phone is in
 * StartAndLogin) and the broker's take-looks and customers (the "le" APIs: look list, detail and
 * edit; client list, info, create, link to a look; contacts; status; data centre check).
 */
final class Clue {

    static void register() {
        on("/api/v5/user/clue/list", Clue::list);
        on("/rest/api3.do", r -> { // the network time CodeActivity puts in the take-look code (SC-02)
            JsonObject d = new JsonObject(), out = new JsonObject();
            d.addProperty("t", "" + System.currentTimeMillis());
            out.add("data", d);
            return out;
        });
        on("/api/v5/user/clue/subAccount", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : table("users"))
                if (num(e.getAsJsonObject(), "parent_id") == r.needUser().get("id").getAsInt()) out.add(pick(e.getAsJsonObject(), "id", "real_name"));
            return ok(out);
        });
        on("/api/v5/user/clue/detail", Clue::detail);
        on("/api/v5/user/clue/detailTrack", Clue::track);
        on("/api/v5/user/clue/detailDemandHouse", r -> {
            JsonObject c = clue(r, r.param("clue_id")), d = new JsonObject();
            d.add("user", c.get("visitor"));
            d.add("data", pick(record(c, r.param("demand_id")), "project_type_name", "position_landmark_name", "demand_area", "budget", "remark", "created_time"));
            return ok(d);
        });
        on("/api/v5/user/clue/statusMark", r -> {
            clue(r, r.param("id")).addProperty("status", r.intParam("status", 1));
            return reply(200, r.intParam("status", 1) == 2 ? "已标记为无效线索" : "操作成功", null);
        });
        on("/api/v5/user/clue/getConfig", r -> ok(table("clue_follow_config")));
        on("/api/v5/user/clue/customersConvert", r -> {
            JsonObject c = find("clues", "id", r.param("id"));
            if (c == null) return reply(400, "线索不存在", null);
            if (num(c, "conversion_status") == 1) return reply(400, "该线索已转化为客户", null);
            c.addProperty("conversion_status", 1);
            c.add("conversion", pick(GSON.toJsonTree(r.params).getAsJsonObject(), "behavior", "client", "describe", "follow_up", "id2", "img"));
            return reply(200, "转换成功", null);
        });

        on("/api/v2/int/le/look-list", Clue::looks);
        on("/api/v2/int/le/look-detail", r -> ok(lookDetail(look(r))));
        on("/api/v2/int/le/look-edit", r -> {
            JsonObject l = look(r);
            JsonArray files = new JsonArray();
            for (String f : (r.param("look_files") == null ? "" : r.param("look_files")).split(",")) if (!f.isEmpty()) files.add(f);
            l.add("files", files);
            l.addProperty("int_content", r.param("int_content") == null ? "" : r.param("int_content"));
            l.addProperty("updated_at", now());
            return reply(200, "编辑成功", null);
        });
        on("/api/v2/int/le/client-list", Clue::clients);
        on("/api/v2/int/le/client-info", r -> ok(clientInfo(client(r))));
        on("/api/v2/int/le/client-store", r -> {
            JsonObject u = need(r.userOrId()), c = new JsonObject();
            if (r.param("client_name") == null || r.param("client_name").trim().isEmpty()) return reply(400, "请填写客户名称", null);
            c.addProperty("id", nextId("le_clients"));
            c.add("user_id", u.get("id"));
            c.addProperty("client_name", r.param("client_name"));
            c.addProperty("client_type", r.intParam("client_type", 1));
            for (String k : new String[]{"max_area", "max_price", "client_remarks"}) c.addProperty(k, r.param(k) == null ? "" : r.param(k));
            c.addProperty("status", 1);
            c.addProperty("created_at", now());
            c.addProperty("updated_at", now());
            c.add("client_tracks", new JsonArray());
            c.add("contacts", new JsonArray());
            addContacts(c, r.param("client"));
            table("le_clients").add(c);
            return ok(pick(c, "id"));
        });
        on("/api/v2/int/le/client-relation", r -> {
            JsonObject l = look(r), c = client(r);
            l.add("int_client_id", c.get("id"));
            l.addProperty("updated_at", now());
            c.addProperty("updated_at", now());
            return reply(200, "关联成功", null);
        });
        on("/api/v2/int/le/client-contact-store", r -> {
            addContacts(client(r), r.param("client"));
            return reply(200, "添加成功", null);
        });
        on("/api/v2/int/le/client-contact-update", r -> {
            JsonObject ct = contact(client(r), r.param("contact_id"));
            for (String k : new String[]{"client_name", "client_avatar", "client_remarks"}) if (r.param(k) != null) ct.addProperty(k, r.param(k));
            if (r.param("client_phone") != null) ct.add("client_phones", phones(r.param("client_phone")));
            return reply(200, "修改成功", null);
        });
        on("/api/v2/int/le/client-contact-remove", r -> {
            JsonObject c = client(r);
            c.getAsJsonArray("contacts").remove(contact(c, r.param("contact_id")));
            return reply(200, "删除成功", null);
        });
        on("/api/v2/int/le/client-status-update", r -> {
            JsonObject c = client(r);
            c.addProperty("status", r.intParam("status", num(c, "status")));
            c.addProperty("updated_at", now());
            return reply(200, "修改成功", null);
        });
        on("/api/v2/int/le/client-user-power", r -> num(need(r.userOrId()), "user_type") == 4 ? reply(200, "成功", null)
                : reply(400, "暂无数据中心权限", null));
    }

    // ---- clues ----

    /** A clue the token's user may see: assigned to them, or (company account) in their company. */
    static JsonObject clue(Recorded r, String id) {
        JsonObject u = r.needUser(), c = find("clues", "id", id);
        if (c == null || !(num(c, "user_id") == num(u, "id") || num(u, "user_type") == 2 && num(c, "company_id") == num(u, "company_id")))
            throw new Answer(reply(400, "线索不存在", null));
        return c;
    }

    static JsonObject record(JsonObject c, String id) {
        for (JsonElement e : arr(c, "records")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Answer(reply(400, "记录不存在", null));
    }

    static Object list(Recorded r) {
        JsonObject u = r.needUser();
        String staff = r.param("user_id");
        JsonArray all = new JsonArray();
        for (JsonElement e : table("clues")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = num(c, "user_id") == num(u, "id") || num(u, "user_type") == 2 && num(c, "company_id") == num(u, "company_id");
            if (!mine || num(c, "client") != r.intParam("client", 1) || num(c, "status") != r.intParam("status", 1)) continue;
            if (staff != null && !staff.isEmpty() && !staff.equals("0") && !staff.equals(c.get("user_id").getAsString())) continue;
            JsonObject row = pick(c, "id", "client", "goPage", "read", "msg", "created_time");
            row.add("user", c.get("visitor"));
            all.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("data", page(all, r.intParam("page", 1), 10));
        return ok(d);
    }

    /** goPage 3: the visitor's own note; otherwise the demand / browsing records. Opening marks the clue read. */
    static Object detail(Recorded r) {
        JsonObject c = clue(r, r.param("id")), d = new JsonObject();
        c.addProperty("read", 1);
        d.add("user", c.get("visitor"));
        if (num(c, "goPage") == 3) {
            d.add("data", c.get("demand"));
            return ok(d);
        }
        for (String k : new String[]{"id", "goPage", "conversion_status"}) d.add(k, c.get(k));
        JsonArray recs = new JsonArray();
        for (JsonElement e : arr(c, "records"))
            recs.add(pick(e.getAsJsonObject(), "id", "demand_type_name", "demand_area", "budget", "created_time", "position_landmark_name"));
        d.add("data", recs);
        return ok(d);
    }

    /** The buildings and rents a visitor looked at, most viewed first (rank 1). */
    static Object track(Recorded r) {
        JsonObject c = clue(r, r.param("clue_id")), rec = record(c, r.param("record_id")), d = new JsonObject();
        d.add("created_time", rec.get("created_time"));
        d.add("demand_position_landmark", rec.get("position_landmark_name"));
        d.add("user", c.get("visitor"));
        JsonArray buildings = new JsonArray(), rents = new JsonArray(), types = new JsonArray();
        for (JsonObject v : byViews(arr(rec, "buildings"))) {
            JsonObject b = find("buildings", "id", v.get("id").getAsString()), o = pick(b, "name", "thumb_img");
            views(o, v, buildings.size() + 1);
            buildings.add(o);
        }
        for (JsonObject v : byViews(arr(rec, "rents"))) {
            for (JsonElement e : table("buildings"))
                for (JsonElement re : arr(e.getAsJsonObject(), "rents")) {
                    JsonObject b = e.getAsJsonObject(), rent = re.getAsJsonObject(), o = new JsonObject(), img = new JsonObject();
                    if (!rent.get("id").equals(v.get("id"))) continue;
                    o.add("project_name", b.get("name"));
                    img.add("image", b.get("thumb_img"));
                    o.add("images", new JsonArray());
                    o.getAsJsonArray("images").add(img);
                    o.addProperty("areaUnit2", rent.get("area").getAsString() + "㎡");
                    o.add("floor_text", rent.get("floor"));
                    o.addProperty("rentUnit2", rent.get("price").getAsString() + "元/㎡/天");
                    o.addProperty("dec_status", rent.has("dec_status") ? rent.get("dec_status").getAsString() : "");
                    views(o, v, rents.size() + 1);
                    rents.add(o);
                }
        }
        JsonObject type = new JsonObject();
        type.add("name", rec.get("demand_type_name"));
        type.add("demand", pick(rec, "demand_area", "budget"));
        types.add(type);
        d.add("buildings", buildings);
        d.add("rents", rents);
        d.add("rent_type", types);
        return ok(d);
    }

    static List<JsonObject> byViews(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        out.sort((x, y) -> num(y, "view_count") - num(x, "view_count"));
        return out;
    }

    static void views(JsonObject o, JsonObject v, int rank) {
        int s = num(v, "view_duration");
        o.add("view_count", v.get("view_count"));
        o.addProperty("view_duration_text", (s >= 60 ? s / 60 + "分" : "") + s % 60 + "秒");
        o.addProperty("rank", rank);
    }

    // ---- take-looks and customers ----

    /** The request's look (look_id), one of the broker's own. */
    static JsonObject look(Recorded r) {
        JsonObject u = need(r.userOrId()), l = find("le_looks", "id", r.param("look_id"));
        if (l == null || num(l, "int_id") != num(u, "id")) throw new Answer(reply(400, "带看记录不存在", null));
        return l;
    }

    /** The request's client (client_id), one of the broker's own. */
    static JsonObject client(Recorded r) {
        JsonObject u = need(r.userOrId()), c = find("le_clients", "id", r.param("client_id"));
        if (c == null || num(c, "user_id") != num(u, "id")) throw new Answer(reply(400, "客户不存在", null));
        return c;
    }

    static JsonObject contact(JsonObject c, String id) {
        for (JsonElement e : arr(c, "contacts")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Answer(reply(400, "联系人不存在", null));
    }

    static String clientName(JsonObject look) {
        JsonObject c = find("le_clients", "id", num(look, "int_client_id"));
        return c == null ? "" : c.get("client_name").getAsString();
    }

    /** is_relation: 0 all, 1 linked to a customer, 2 not linked; keyword matches building, customer or receptionist. */
    static Object looks(Recorded r) {
        JsonObject u = need(r.userOrId());
        int rel = r.intParam("is_relation", 0);
        String key = r.param("keyword") == null ? "" : r.param("keyword");
        JsonArray all = new JsonArray();
        for (JsonElement e : table("le_looks")) {
            JsonObject l = e.getAsJsonObject(), o = pick(l, "id", "dev_id", "dev_company_id", "int_id", "dev_client_id", "int_client_id", "created_at", "updated_at", "look_building_name", "hx_id");
            boolean linked = num(l, "int_client_id") != 0;
            if (num(l, "int_id") != num(u, "id") || rel == 1 && !linked || rel == 2 && linked) continue;
            if (!(l.get("look_building_name").getAsString() + clientName(l) + l.get("dev_name").getAsString()).contains(key)) continue;
            o.add("reception_name", l.get("dev_name"));
            o.add("reception_phone", new JsonArray());
            o.getAsJsonArray("reception_phone").add(l.get("dev_phone"));
            o.addProperty("client_name", clientName(l));
            o.addProperty("is_relation", linked ? 1 : 2);
            all.add(o);
        }
        return ok(page(all, r.intParam("page", 1), 10));
    }

    static JsonObject lookDetail(JsonObject l) {
        JsonObject d = pick(l, "id", "channel_name", "created_at", "updated_at", "dev_client_id", "dev_company_id", "dev_head_img", "dev_id", "dev_name", "dev_phone",
                "int_client_id", "int_id", "look_building_name", "look_building_id", "int_content");
        d.addProperty("activity_id", 0);
        d.addProperty("single_num", 0);
        d.addProperty("type", 1);
        d.addProperty("client_name", clientName(l));
        JsonArray files = new JsonArray(), rents = new JsonArray();
        for (JsonElement f : arr(l, "files")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", files.size() + 1);
            o.add("look_id", l.get("id"));
            o.add("file", f);
            o.add("created_at", l.get("updated_at"));
            o.add("updated_at", l.get("updated_at"));
            files.add(o);
        }
        JsonObject b = find("buildings", "id", num(l, "look_building_id"));
        for (JsonElement re : arr(b, "rents")) {
            JsonObject rent = re.getAsJsonObject(), o = new JsonObject();
            if (!arr(l, "rent_ids").contains(rent.get("id"))) continue;
            o.add("id", rent.get("id"));
            o.add("project_id", b.get("id"));
            o.add("project_name", b.get("name"));
            o.addProperty("type", 1);
            o.addProperty("user_id", "0");
            o.addProperty("area", rent.get("area").getAsString());
            o.addProperty("areas", "㎡");
            o.addProperty("rent", rent.get("price").getAsString());
            o.addProperty("rents", "元/㎡/天");
            o.add("floor", rent.get("floor"));
            o.addProperty("image_type", 0);
            o.addProperty("imageCount", 0);
            o.add("image", new JsonArray());
            rents.add(o);
        }
        d.add("files", files);
        d.add("rent", rents);
        d.add("users", new JsonArray());
        return d;
    }

    static Object clients(Recorded r) {
        JsonObject u = need(r.userOrId()), d = new JsonObject();
        String name = r.param("client_name") == null ? "" : r.param("client_name");
        int status = r.intParam("status", 0);
        JsonArray all = new JsonArray();
        for (JsonElement e : table("le_clients")) {
            JsonObject c = e.getAsJsonObject(), o = pick(c, "id", "client_name", "max_area", "max_price", "status", "created_at", "updated_at");
            if (num(c, "user_id") != num(u, "id") || !c.get("client_name").getAsString().contains(name) || status != 0 && num(c, "status") != status) continue;
            o.addProperty("take_num", looksOf(c).size());
            o.addProperty("select", 0);
            all.add(o);
        }
        d.add("clients", page(all, r.intParam("page", 1), 10));
        if (r.intParam("page", 1) > 1 && d.getAsJsonArray("clients").size() == 0) return reply(400, "没有更多了", null); // the app ends loading more on a refusal
        return ok(d);
    }

    static List<JsonObject> looksOf(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("le_looks")) if (num(e.getAsJsonObject(), "int_client_id") == num(c, "id")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject clientInfo(JsonObject c) {
        JsonObject d = pick(c, "id", "client_name", "client_type", "max_area", "max_price", "client_remarks", "status", "contacts", "client_tracks");
        JsonArray looks = new JsonArray();
        for (JsonObject l : looksOf(c)) {
            JsonObject o = pick(l, "id", "look_building_name", "channel_name", "created_at", "int_content");
            o.add("look_rent", new JsonArray());
            looks.add(o);
        }
        d.add("look_building", looks);
        return d;
    }

    /** client: the app's JSON array of contacts (client_name, client_phone "a,b", client_avatar, client_remarks, hx_id). */
    static void addContacts(JsonObject c, String json) {
        if (json == null || json.trim().isEmpty()) return;
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), ct = pick(in, "client_name", "client_remarks", "client_avatar", "hx_id");
            if (!in.has("client_name") || in.get("client_name").getAsString().trim().isEmpty()) throw new Answer(reply(400, "联系人姓名不能为空", null));
            int id = 6000;
            for (JsonElement y : table("le_clients"))
                for (JsonElement x : arr(y.getAsJsonObject(), "contacts")) id = Math.max(id, num(x.getAsJsonObject(), "id") + 1);
            for (JsonElement x : arr(c, "contacts")) id = Math.max(id, num(x.getAsJsonObject(), "id") + 1); // a new client is not in the table yet
            ct.addProperty("id", id);
            ct.add("client_id", c.get("id"));
            ct.add("client_phones", phones(in.has("client_phone") && !in.get("client_phone").isJsonNull() ? in.get("client_phone").getAsString() : ""));
            c.getAsJsonArray("contacts").add(ct);
        }
        c.addProperty("updated_at", now());
    }

    static JsonArray phones(String s) {
        JsonArray a = new JsonArray();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) a.add(p.trim());
        return a;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }
}
