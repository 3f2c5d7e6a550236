/*
 * Maps app request paths to handlers that read request params, then read or change shared
 * in-memory JSON tables (buildings with their nested rents, carts, follows, me_history and several
 * log tables) and wrap each result with ok or reply. The list, map, rent-list and my-rents
 * handlers pass through found and rentsFor to filter buildings and rents, and buildingRow or
 * rentRow to shape each row, so a change to those helpers shows up in all of these responses and
 * in the history lists. A building or rent id that is not found stops the request by throwing
 * Answer carrying a 400 reply, so callers of building and rentAndBuilding get no null back.
 * addCart works by building a request for each entry and calling editCart twice, once with type 1
 * to add and once with type 3 to remove.
 */
package com.caltedor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.caltedor.backend.BackendStandIn.*;
import static com.caltedor.backend.StartAndLogin.buildings;
import static com.caltedor.backend.StartAndLogin.num;
import static com.caltedor.backend.StartAndLogin.page;

/**
 * Stand-in backend handlers for the home area: filter options, the building list and its map
 * search, spaces (rents), building and rent details, search, follow, the selection cart, phone /
 * chat / share logs, error reports, brands, browsing history, help-you demands and settle-in
 * requests. Rents are the "rents" of each seeded building (type 1, rent per ㎡ and day); filter
 * options are the seed's building_filter, map points its building_points.
 */
final class Home {
    private static final String RENT_UNIT = "元/㎡·天";

    static void register() {
        on("/api/v6/building/filterNew", r -> ok(filters()));
        on("/api/v5/building/building-list", r -> buildingList(r, found(r, ids(r.param("buildings")))));
        on("/api/v5/building/map/mapList", r -> buildingList(r, found(r, ids(r.param("buildings")))));
        on("/api/v5/rent/list", Home::rentList);
        on("/api/v5/building/map/draw", Home::mapDraw);
        on("/api/v6/building/detail", Home::buildingDetail);
        on("/api/v6/rent/detail", Home::rentDetail);
        on("/api/v5/phone/encrypt", r -> ok(pick(GSON.toJsonTree(r.params).getAsJsonObject(), "phone")));
        on("/api/v5/user/clue/trackTrigger", r -> ok(null));
        on("/api/v5/building/search/hotWords", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(table("buildings"), 1, 6)) out.add(pick(e.getAsJsonObject(), "id", "name"));
            return ok(out);
        });
        on("/api/v5/building/search/list", Home::search);
        on("/api/v2/int/follow", r -> follow(r, true));
        on("/api/v2/int/un-follow", r -> follow(r, false));
        on("/api/v3/int/cart", Home::cart);
        on("/api/v1/int/cart", Home::cart);
        on("/api/v1/int/edit-cart", Home::editCart);
        on("/api/v3/int/add-cart", Home::addCart);
        on("/api/v1/int/remove-cart", r -> {
            JsonObject u = user(r);
            removeWhere("carts", c -> num(c, "user_id") == num(u, "id") && c.get("building_id").getAsString().equals(r.param("building_id")));
            return reply(200, "删除成功", null);
        });
        Handler clear = r -> {
            JsonObject u = user(r);
            removeWhere("carts", c -> num(c, "user_id") == num(u, "id"));
            return reply(200, "清空成功", null);
        };
        on("/api/v2/int/delShopCart", clear);
        on("/api/v3/int/delShopCart", clear);
        for (String path : new String[]{"/api/v1/int/add-addrbook-log", "/api/v2/int/building-add-im", "/api/v1/share-buizld-log"})
            on(path, r -> {
                table("home_logs").add(log(r));
                return reply(200, "成功", null);
            });
        on("/api/v5/user/push/click", r -> {
            table("push_clicks").add(log(r));
            return ok(null);
        });
        on("/api/v2/easemob", r -> ok(null)); // the app's event messages (SendMesUtil)
        on("/api/v2/int/error", r -> {
            if (blank(r.param("message"))) return reply(400, "请填写纠错内容", null);
            table("error_reports").add(log(r));
            return reply(200, "提交成功", null);
        });
        on("/api/v5/company/brand/list", Home::brandList);
        on("/api/v5/company/brand/buildings", Home::brandBuildings);
        on("/api/v4/int/brand-info", Home::brandInfo);
        on("/api/v5/user/history/rents", r -> history(r, "rent"));
        on("/api/v5/user/history/buildings", r -> history(r, "building"));
        on("/api/v3/int/my-rents", Home::myRents);
        on("/api/v3/int/my-buildingrent", r -> {
            JsonObject u = user(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : table("buildings"))
                for (JsonElement x : rents(e.getAsJsonObject()))
                    if (num(x.getAsJsonObject(), "user_id") == num(u, "id") && !mine.contains(e.getAsJsonObject())) mine.add(e.getAsJsonObject());
            return projects(r, mine);
        });
        on("/api/v3/int/buildingList", r -> projects(r, found(r, null)));
        on("/api/v3/int/add-rent", r -> addRent(r, false));
        on("/api/v2/dev/add-rent", r -> addRent(r, true));
        on("/api/v3/int/edit-rent", r -> editRent(r, false));
        on("/api/v2/dev/edit-rent", r -> editRent(r, true));
        on("/api/v3/int/remove-rent", r -> removeRent(r, false));
        on("/api/v1/dev/remove-rent", r -> removeRent(r, true));
        on("/api/v3/int/return-group", r -> ok(groups(building(r.param("building_id")))));
        on("/api/v2/dev/return-group", r -> ok(groups(building(r.param("building_id")))));
        on("/api/v3/int/project/plan/plan-rent", r -> {
            JsonObject d = new JsonObject();
            d.add("building_id", rentAndBuilding(r.param("rent_id"))[1].get("id"));
            return ok(d);
        });
        for (String path : new String[]{"/api/v3/dev/source-map", "/api/v3/int/map", "/api/v3/int/map-landmarkAggregation", "/api/v3/dev/circle-map"})
            on(path, r -> brokers(r, null));
        on("/api/v3/dev/user-int-list", r -> brokers(r, ids(r.param("userIds"))));
        on("/api/v5/home/want/demand", r -> {
            if (blank(r.param("landmark_ids"))) return reply(400, "请选择商圈", null);
            table("demands").add(log(r));
            return reply(200, "发布成功，我们会尽快联系您", null);
        });
        on("/api/v5/home/want/settleIn", r -> {
            for (String k : new String[]{"project_name", "name", "phone"}) if (blank(r.param(k))) return reply(400, "请填写完整信息", null);
            table("settle_ins").add(log(r));
            return reply(200, "提交成功", null);
        });
    }

    interface Test { boolean of(JsonObject o); }

    static void removeWhere(String t, Test test) {
        JsonArray a = table(t);
        for (int i = a.size() - 1; i >= 0; i--) if (test.of(a.get(i).getAsJsonObject())) a.remove(i);
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static JsonObject user(Recorded r) { return StartAndLogin.need(r.userOrId()); }

    /** The request's params with the user's id, kept for tests to read. */
    static JsonObject log(Recorded r) {
        JsonObject o = GSON.toJsonTree(r.params).getAsJsonObject();
        if (r.userOrId() != null) o.add("user_id", r.userOrId().get("id"));
        return o;
    }

    static List<Integer> ids(String json) {
        if (blank(json)) return null;
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) out.add(e.getAsInt());
        return out;
    }

    // ---- filters, ids and points

    /** The seed's options, with the districts of the seed's districts table (ids from 1, in order). */
    static JsonObject filters() {
        JsonObject d = db().getAsJsonObject("building_filter").deepCopy(), pos = d.getAsJsonObject("position");
        JsonArray districts = new JsonArray();
        JsonArray all = table("districts");
        for (int i = 0; i < all.size(); i++) {
            JsonObject src = all.get(i).getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.add("district_name", src.get("district_name"));
            JsonArray marks = new JsonArray();
            for (JsonElement m : src.getAsJsonArray("landmarks")) {
                JsonObject l = pick(m.getAsJsonObject(), "landmark_name");
                l.addProperty("id", m.getAsJsonObject().get("id").getAsString());
                l.addProperty("district_id", i + 1);
                l.addProperty("checked", false);
                marks.add(l);
            }
            o.add("landmarks", marks);
            districts.add(o);
        }
        pos.add("districts", districts);
        return d;
    }

    static int districtId(String name) {
        JsonArray all = table("districts");
        for (int i = 0; i < all.size(); i++) if (str(all.get(i).getAsJsonObject(), "district_name").equals(name)) return i + 1;
        return 0;
    }

    static int landmarkId(String name) {
        for (JsonElement d : table("districts"))
            for (JsonElement m : d.getAsJsonObject().getAsJsonArray("landmarks"))
                if (str(m.getAsJsonObject(), "landmark_name").equals(name)) return num(m.getAsJsonObject(), "id");
        return 0;
    }

    /** {x: lng, y: lat} of a building. */
    static double[] point(JsonObject b) {
        JsonArray p = db().getAsJsonObject("building_points").getAsJsonArray(b.get("id").getAsString());
        return new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()};
    }

    /** Kilometres between two {lng, lat} points (flat within a city). */
    static double km(double[] a, double[] b) {
        return Math.hypot((a[0] - b[0]) * 111.32 * Math.cos(Math.toRadians((a[1] + b[1]) / 2)), (a[1] - b[1]) * 110.57);
    }

    /** The metro station (seed station_points) nearest to a building and its distance in km, one decimal. */
    static String[] station(JsonObject b) {
        String[] near = {"", ""};
        double best = Double.MAX_VALUE;
        for (java.util.Map.Entry<String, JsonElement> e : db().getAsJsonObject("station_points").entrySet()) {
            JsonArray p = e.getValue().getAsJsonArray();
            double d = km(point(b), new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()});
            if (d < best) near = new String[]{e.getKey(), String.format("%.1f", best = d)};
        }
        return near;
    }

    static String mapJson(JsonObject b) {
        double[] p = point(b);
        return "[{\"x\":\"" + p[0] + "\",\"y\":\"" + p[1] + "\"}]";
    }

    // ---- rows

    static JsonArray rents(JsonObject b) { return b.has("rents") ? b.getAsJsonArray("rents") : new JsonArray(); }

    static int rentType(JsonObject rent) { return rent.has("type") ? num(rent, "type") : 1; }

    static JsonObject company(JsonObject b) {
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "user_type") == 1 && num(u, "company_id") == num(b, "company_id")) return u;
        }
        return table("managers").get(0).getAsJsonObject();
    }

    /** The building's contact in the keys of the user/users/phone beans. */
    static JsonObject contact(JsonObject b) {
        JsonObject u = company(b), o = new JsonObject();
        o.addProperty("user_id", num(u, "id"));
        o.add("building_id", b.get("id"));
        o.add("company_id", b.get("company_id"));
        o.addProperty("hx_id", "hx_" + num(u, "id"));
        for (String k : new String[]{"real_name", "nickname", "title", "phone", "head_img"}) o.addProperty(k, str(u, k));
        o.addProperty("username", str(u, "real_name"));
        o.addProperty("encryptPhone", "{base}/api/v5/phone/encrypt?phone=" + str(u, "phone"));
        return o;
    }

    static boolean inCart(JsonObject u, int rentId) {
        if (u != null) for (JsonElement e : table("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "user_id") == num(u, "id")) for (JsonElement x : c.getAsJsonArray("rents")) if (num(x.getAsJsonObject(), "id") == rentId) return true;
        }
        return false;
    }

    /** One rent in the keys of every rent bean (list, cart, details, spaces, history). */
    static JsonObject rentRow(JsonObject b, JsonObject rent, JsonObject u) {
        JsonObject o = new JsonObject();
        int id = num(rent, "id");
        o.addProperty("id", id);
        o.addProperty("type", rentType(rent));
        o.add("project_id", b.get("id"));
        o.add("project_name", b.get("name"));
        o.add("user_id", contact(b).get("user_id"));
        o.addProperty("floor", str(rent, "floor"));
        o.addProperty("area", str(rent, "area"));
        o.addProperty("areas", "㎡");
        o.addProperty("rent", str(rent, "price"));
        o.addProperty("rents", RENT_UNIT);
        o.addProperty("rentString", str(rent, "price") + RENT_UNIT);
        o.addProperty("string", str(rent, "area") + "㎡   " + str(rent, "floor"));
        for (String k : new String[]{"floors", "floor_num", "floor_nums", "dec_status", "oriented", "division", "time_appointment", "commission_month", "number", "amount", "admissible", "owner_phone"})
            o.addProperty(k, str(rent, k));
        o.add("district_name", b.get("district"));
        o.add("landmark_name", b.get("landmark"));
        o.addProperty("image_type", 0);
        String[] paths = (str(rent, "image").isEmpty() ? str(b, "thumb_img") : str(rent, "image")).split(","); // every picture of the rent, else the building's
        o.addProperty("imageCount", paths.length);
        JsonArray imgs = new JsonArray(), users = new JsonArray();
        for (String path : paths) {
            JsonObject img = new JsonObject();
            img.addProperty("id", id);
            img.addProperty("rent_id", id);
            img.add("building_id", b.get("id"));
            img.addProperty("image", path);
            img.addProperty("image_type", 0);
            img.addProperty("scene_name", "");
            img.add("view_uuid", b.get("view_uuid"));
            imgs.add(img);
        }
        o.add("image", imgs);
        users.add(contact(b));
        o.add("users", users);
        boolean cart = inCart(u, id);
        o.addProperty("check", cart);
        o.addProperty("shopCartStatus", cart ? 1 : 0);
        o.addProperty("status", cart ? 1 : 0);
        o.addProperty("mine", u != null && num(u, "company_id") == num(b, "company_id") ? 1 : 0);
        return o;
    }

    static double[] range(String s) {
        if (blank(s) || s.contains("全部") || !s.contains("-")) return null;
        String[] p = s.split("-");
        try {
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The rents of b that pass the type / area / rent filters. */
    static JsonArray rentsFor(Recorded r, JsonObject b) {
        JsonArray out = new JsonArray();
        String type = r.param("type");
        double[] area = range(r.param("area")), rent = range(r.param("rent"));
        for (JsonElement e : rents(b)) {
            JsonObject x = e.getAsJsonObject();
            if (!blank(type) && !type.equals("0") && !type.equals(String.valueOf(rentType(x)))) continue;
            if (area != null && (x.get("area").getAsDouble() < area[0] || x.get("area").getAsDouble() > area[1])) continue;
            if (rent != null && (x.get("price").getAsDouble() < rent[0] || x.get("price").getAsDouble() > rent[1])) continue;
            out.add(x);
        }
        return out;
    }

    /** Buildings of the city (or the given ids) that match name, district, landmark and have matching rents. */
    static List<JsonObject> found(Recorded r, List<Integer> only) {
        List<JsonObject> out = new ArrayList<>();
        String name = r.param("name") == null ? r.param("search") : r.param("name");
        for (JsonElement e : only == null ? buildings(blank(r.param("city_name")) ? "北京" : r.param("city_name")) : table("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (only != null && !only.contains(num(b, "id"))) continue;
            if (!blank(name) && !str(b, "name").contains(name)) continue;
            if (r.intParam("district_id", 0) != 0 && districtId(str(b, "district")) != r.intParam("district_id", 0)) continue;
            if (!blank(r.param("landmark_id")) && !("," + r.param("landmark_id") + ",").contains("," + landmarkId(str(b, "landmark")) + ",")) continue;
            if ("1".equals(r.param("pay")) && !b.has("activities")) continue;
            if (rentsFor(r, b).size() == 0 && (!blank(r.param("area")) || !blank(r.param("rent")) || !blank(r.param("type")))) continue;
            out.add(b);
        }
        String c = r.param("condition");
        if ("2".equals(c)) out.sort(Comparator.comparingDouble(b -> b.get("price").getAsDouble()));
        if ("3".equals(c)) out.sort(Comparator.comparingDouble(b -> -b.get("price").getAsDouble()));
        return out;
    }

    static JsonObject buildingRow(Recorded r, JsonObject b, JsonObject u) {
        JsonObject o = pick(b, "id", "name", "thumb_img", "company_id", "view_uuid");
        o.add("district_name", b.get("district"));
        o.add("landmark_name", b.get("landmark"));
        o.addProperty("map", mapJson(b));
        o.addProperty("type", "2");
        o.addProperty("station_distance", str(b, "describe"));
        o.addProperty("activities", str(b, "activities"));
        o.addProperty("commission_month", "");
        o.addProperty("fraction", "");
        o.addProperty("rentMonth", str(b, "price"));
        o.addProperty("rentUnit", str(b, "price") + RENT_UNIT);
        double min = Double.MAX_VALUE, max = 0;
        JsonArray rents = new JsonArray();
        boolean cart = false;
        for (JsonElement e : rentsFor(r, b)) {
            JsonObject row = rentRow(b, e.getAsJsonObject(), u);
            cart |= row.get("check").getAsBoolean();
            rents.add(row);
            min = Math.min(min, e.getAsJsonObject().get("area").getAsDouble());
            max = Math.max(max, e.getAsJsonObject().get("area").getAsDouble());
        }
        o.addProperty("areaUnit", rents.size() == 0 ? "" : (int) min + "-" + (int) max + "㎡");
        o.add("rents", rents);
        o.addProperty("cart_status", cart ? 1 : 0);
        JsonArray users = new JsonArray();
        users.add(contact(b));
        o.add("user", users);
        o.addProperty("set_num", String.valueOf(rents(b).size()));
        o.addProperty("rent", str(b, "price"));
        double[] p = point(b);
        o.addProperty("lng", p[0]);
        o.addProperty("lat", p[1]);
        return o;
    }

    static JsonArray cartsOf(JsonObject u) {
        JsonArray out = new JsonArray();
        if (u != null) for (JsonElement e : table("carts")) if (num(e.getAsJsonObject(), "user_id") == num(u, "id")) out.add(e);
        return out;
    }

    // ---- lists

    static Object buildingList(Recorded r, List<JsonObject> all) {
        JsonObject u = r.userOrId(), d = new JsonObject();
        JsonArray rows = new JsonArray(), carts = new JsonArray();
        int p = r.intParam("page", 1);
        for (int i = (Math.max(p, 1) - 1) * 10; i < all.size() && rows.size() < 10; i++) rows.add(buildingRow(r, all.get(i), u));
        int count = 0;
        for (JsonElement c : cartsOf(u)) {
            carts.add(pick(c.getAsJsonObject(), "building_id"));
            count += c.getAsJsonObject().getAsJsonArray("rents").size();
        }
        d.addProperty("total", all.size());
        d.add("buildings", rows);
        d.add("carts", carts);
        d.addProperty("cart_rent_count", count);
        return ok(d);
    }

    static Object rentList(Recorded r) {
        JsonObject u = r.userOrId(), d = new JsonObject();
        JsonArray all = new JsonArray();
        for (JsonObject b : found(r, null)) for (JsonElement e : rentsFor(r, b)) all.add(rentRow(b, e.getAsJsonObject(), u));
        d.addProperty("count", all.size());
        d.add("data", page(all, r.intParam("page", 1), 10));
        return ok(d);
    }

    /** Modes 1/2: one point per district / landmark with its building count; 3: buildings; 4: buildings inside the polygon. */
    static Object mapDraw(Recorded r) {
        int mode = r.intParam("mode", 3);
        List<JsonObject> all = found(r, null);
        JsonArray out = new JsonArray();
        if (mode == 1 || mode == 2) {
            String key = mode == 1 ? "district" : "landmark";
            for (JsonObject b : all) {
                JsonObject g = null;
                for (JsonElement e : out) if (str(e.getAsJsonObject(), key).equals(str(b, key))) g = e.getAsJsonObject();
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty(key, str(b, key));
                    g.addProperty("id", mode == 1 ? districtId(str(b, key)) : landmarkId(str(b, key)));
                    g.add("district_name", b.get("district"));
                    g.add("landmark_name", b.get("landmark"));
                    g.addProperty("lng", String.valueOf(point(b)[0]));
                    g.addProperty("lat", String.valueOf(point(b)[1]));
                    out.add(g);
                }
                g.addProperty("building_num", num(g, "building_num") + 1);
            }
            for (JsonElement e : out) e.getAsJsonObject().remove(key);
        } else {
            JsonArray poly = blank(r.param("polygon")) ? null : new JsonParser().parse(r.param("polygon")).getAsJsonArray();
            for (JsonObject b : all) if (mode != 4 || poly != null && inside(point(b), poly)) out.add(buildingRow(r, b, r.userOrId()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", out.size());
        d.add("data", out);
        return ok(d);
    }

    /** Ray casting over the drawn points ({lat, lng}). */
    static boolean inside(double[] p, JsonArray poly) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            JsonObject a = poly.get(i).getAsJsonObject(), c = poly.get(j).getAsJsonObject();
            double ax = a.get("lng").getAsDouble(), ay = a.get("lat").getAsDouble(), cx = c.get("lng").getAsDouble(), cy = c.get("lat").getAsDouble();
            if ((ay > p[1]) != (cy > p[1]) && p[0] < (cx - ax) * (p[1] - ay) / (cy - ay) + ax) in = !in;
        }
        return in;
    }

    static Object search(Recorded r) {
        String q = r.param("search") == null ? "" : r.param("search");
        JsonArray out = new JsonArray();
        for (JsonElement e : buildings(blank(r.param("city_name")) ? "北京" : r.param("city_name"))) {
            JsonObject b = e.getAsJsonObject();
            if (q.isEmpty() || !str(b, "name").contains(q) && !str(b, "address").contains(q)) continue;
            JsonObject o = pick(b, "id", "name", "thumb_img");
            o.addProperty("param", "buildings");
            o.add("district_name", b.get("district"));
            o.add("landmark_name", b.get("landmark"));
            out.add(o);
        }
        JsonArray districts = table("districts");
        for (int i = 0; i < districts.size(); i++) {
            JsonObject d = districts.get(i).getAsJsonObject();
            for (JsonElement m : d.getAsJsonArray("landmarks")) {
                String name = str(m.getAsJsonObject(), "landmark_name");
                boolean district = str(d, "district_name").contains(q);
                if (q.isEmpty() || !district && !name.contains(q)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("param", district ? "district" : "landmark");
                o.addProperty("id", district ? i + 1 : num(m.getAsJsonObject(), "id"));
                o.addProperty("district_id", i + 1);
                o.addProperty("landmark1_id", district ? "" : str(m.getAsJsonObject(), "id"));
                o.add("district_name", d.get("district_name"));
                o.addProperty("landmark_name", district ? "" : name);
                o.addProperty("name", district ? str(d, "district_name") : name);
                int n = 0;
                for (JsonElement b : table("buildings")) if (str(b.getAsJsonObject(), district ? "district" : "landmark").equals(district ? str(d, "district_name") : name)) n++;
                o.addProperty("num", String.valueOf(n));
                out.add(o);
                if (district) break;
            }
        }
        return ok(out);
    }

    // ---- details

    static JsonObject building(String id) {
        JsonObject b = find("buildings", "id", id);
        if (b == null) throw new Answer(reply(400, "楼盘不存在", null));
        return b;
    }

    /** Records a view in me_history (user_id + building_id or rent_id, newest last), which the history lists read. */
    static void seen(JsonObject u, String kind, int id) {
        if (u == null) return;
        String key = kind + "_id";
        removeWhere("me_history", h -> num(h, "user_id") == num(u, "id") && h.has(key) && num(h, key) == id);
        JsonObject h = new JsonObject();
        h.add("user_id", u.get("id"));
        h.addProperty(key, id);
        table("me_history").add(h);
    }

    static JsonObject stat(String type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        return o;
    }

    static Object buildingDetail(Recorded r) {
        JsonObject b = building(r.param("building_id")), u = r.userOrId(), d = new JsonObject(), bd = pick(b, "id", "name", "district", "landmark", "company_id", "view_uuid");
        seen(u, "building", num(b, "id"));
        bd.addProperty("map", mapJson(b));
        bd.addProperty("station_distance", str(b, "describe"));
        bd.addProperty("activities", str(b, "activities"));
        bd.addProperty("building_image_type", 0);
        boolean vr = !str(b, "view_uuid").isEmpty(); // a VR tour: its cover leads the pictures
        bd.addProperty("groupStatus", vr ? 1 : 0);
        bd.addProperty("group_url", vr ? "{base}/vr/" + str(b, "view_uuid") : "");
        JsonObject cover = new JsonObject();
        cover.add("image", b.get("thumb_img"));
        cover.addProperty("image_type", 2);
        bd.add("cover_group_image", vr ? one(cover) : new JsonArray());
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        img.add("image", b.get("thumb_img"));
        img.addProperty("image_type", 0);
        images.add(img);
        bd.add("image", images);
        bd.add("video", new JsonArray());
        d.add("building", bd);
        d.add("share_phone", b.get("share_url"));
        d.addProperty("follow_status", followed(u, num(b, "id")) ? 1 : 0);
        d.add("building_record_id", b.get("id"));
        d.addProperty("clueTrackId", 0);

        JsonObject c = contact(b), phone = pick(c, "phone", "encryptPhone", "username", "head_img", "hx_id");
        phone.addProperty("company_id", c.get("company_id").getAsString());
        phone.addProperty("encryptPhone_Im_From", "im");
        JsonArray stats = new JsonArray(), companies = new JsonArray(), comms = new JsonArray(), rentRows = new JsonArray();
        JsonObject companyTab = stat("12", "合作方"), comp = new JsonObject();
        comp.add("company_id", b.get("company_id"));
        comp.addProperty("username", str(company(b), "company_name").isEmpty() ? str(company(b), "real_name") : str(company(b), "company_name"));
        companies.add(comp);
        companyTab.add("company", companies);
        stats.add(companyTab);

        JsonObject tabs = stat("13", "租售"), t = new JsonObject();
        t.addProperty("ty", 1);
        t.addProperty("na", "出租");
        JsonArray ts = new JsonArray();
        ts.add(t);
        tabs.add("typeName", ts);
        stats.add(tabs);

        JsonObject reward = stat("11", "奖励政策"), rc = new JsonObject();
        comms.addAll(policy(b));
        rc.add("company_id", b.get("company_id"));
        rc.addProperty("count", comms.size());
        rc.add("commission", comms);
        reward.add("data", one(rc));
        stats.add(reward);

        for (JsonElement e : rents(b)) rentRows.add(rentRow(b, e.getAsJsonObject(), u));
        JsonObject rentStat = stat("1", "房源"), group = new JsonObject();
        group.addProperty("type1", 1);
        group.addProperty("name", "出租");
        group.add("rent", rentRows);
        rentStat.add("data", one(group));
        stats.add(rentStat);

        JsonObject phones = stat("2", "联系人"), pc = new JsonObject();
        pc.add("company_id", b.get("company_id"));
        pc.add("username", comp.get("username"));
        pc.add("phoneData", one(phone));
        phones.add("data", one(pc));
        JsonObject task = new JsonObject(); // the post's building page reads whether a contact task is picked
        task.addProperty("isSelected", 0);
        phones.add("task", task);
        stats.add(phones);

        JsonObject brand = find("brands", "company_id", b.get("company_id").getAsString());
        if (brand != null) {
            JsonObject bs = stat("15", "品牌");
            bs.add("brand_name", brand.get("brand_name"));
            bs.addProperty("introduction", str(brand, "introduction"));
            bs.add("brand_logo", brand.get("thumb_img"));
            bs.add("company_id", brand.get("company_id"));
            bs.add("brand_ids", brand.get("id"));
            JsonArray items = new JsonArray();
            for (JsonObject x : brandBuildingsOf(brand)) {
                JsonObject o = pick(x, "name", "thumb_img");
                o.add("building_id", x.get("id"));
                o.add("district_name", x.get("district"));
                o.add("landmark_name", x.get("landmark"));
                items.add(o);
            }
            bs.add("data", items);
            stats.add(bs);
        }
        d.add("statistics", stats);
        return ok(d);
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** The building's incentives (set on the developer's reward pages) as the policy rows {name, value, type} of both details pages; type 4 is free text. */
    static JsonArray policy(JsonObject b) {
        JsonObject rules = SpaceTeamApi.rules(SpaceTeamApi.incentive(b));
        JsonArray out = new JsonArray();
        String[][] parts = {{"commission", "基本佣金"}, {"personal_reward", "个人奖励"}, {"red_envelopes", "带看红包"}, {"deal", "成交认定"}, {"supplementary_rewards", "补充奖励"}};
        for (String[] p : parts) {
            JsonObject rule = rules.getAsJsonObject(p[0]);
            if (str(rule, "value").isEmpty()) continue;
            JsonObject o = nameValue(p[1], str(rule, "value") + (p[0].equals("deal") ? "" : str(rule, "unit")));
            o.addProperty("type", p[0].equals("supplementary_rewards") ? 4 : 1);
            out.add(o);
        }
        return out;
    }

    static JsonObject[] rentAndBuilding(String rentId) {
        for (JsonElement e : table("buildings"))
            for (JsonElement x : rents(e.getAsJsonObject()))
                if (x.getAsJsonObject().get("id").getAsString().equals(rentId)) return new JsonObject[]{x.getAsJsonObject(), e.getAsJsonObject()};
        throw new Answer(reply(400, "房源不存在", null));
    }

    static JsonObject info(int type, String name, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.add("data", data);
        return o;
    }

    static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    static Object rentDetail(Recorded r) {
        JsonObject[] rb = rentAndBuilding(r.param("rent_id"));
        JsonObject rent = rb[0], b = rb[1], u = r.userOrId(), row = rentRow(b, rent, u), head = pick(b, "name", "address");
        seen(u, "rent", num(rent, "id"));
        head.add("building_id", b.get("id"));
        head.addProperty("metro_distance", str(b, "describe"));
        head.addProperty("map", mapJson(b));
        head.addProperty("groupStatus", 0);
        head.addProperty("group_url", "");
        JsonArray pictures = new JsonArray(); // every picture of the rent, else the building's
        for (String path : (str(rent, "image").isEmpty() ? str(b, "thumb_img") : str(rent, "image")).split(",")) {
            JsonObject img = row.getAsJsonArray("image").get(0).getAsJsonObject().deepCopy();
            img.addProperty("image", path);
            img.addProperty("url", "");
            pictures.add(img);
        }
        head.add("rentImage", pictures);
        head.add("video", new JsonArray());
        double price = rent.get("price").getAsDouble(), area = rent.get("area").getAsDouble();
        JsonObject a = new JsonObject(), day = new JsonObject(), month = new JsonObject();
        a.addProperty("valArea", str(rent, "area"));
        a.addProperty("unitArea", "面积(㎡)");
        day.addProperty("valRentDay", str(rent, "price"));
        day.addProperty("unitRentDay", "单价(" + RENT_UNIT + ")");
        month.addProperty("valRentMonth", String.valueOf(Math.round(price * area * 30)));
        month.addProperty("unitRentMonth", "月租金(元)");
        JsonArray information = new JsonArray();
        information.add(a);
        information.add(day);
        information.add(month);
        head.add("information", information);
        JsonArray ri = new JsonArray();
        ri.add(nameValue("楼层", str(rent, "floor")));
        ri.add(nameValue("区域", str(b, "district") + "·" + str(b, "landmark")));
        head.add("rentInformation", ri);

        JsonObject c = contact(b), person = pick(c, "user_id", "company_id", "hx_id", "phone", "encryptPhone", "real_name", "username", "title", "head_img");
        person.addProperty("name", str(c, "real_name"));
        person.addProperty("value", str(c, "phone"));
        JsonArray infos = new JsonArray();
        JsonObject brief = info(2, str(b, "name"), new JsonArray()), pic = new JsonObject();
        brief.add("address", b.get("address"));
        brief.addProperty("groupStatus", 0);
        brief.add("share_title", b.get("share_title"));
        brief.add("share_content", b.get("share_content"));
        brief.add("share_phone", b.get("share_url"));
        brief.add("view_uuid", b.get("view_uuid"));
        pic.add("image", b.get("thumb_img"));
        pic.add("phone", c.get("phone"));
        pic.add("encryptPhone", c.get("encryptPhone"));
        brief.getAsJsonArray("data").add(pic);
        infos.add(brief);
        infos.add(info(1, "奖励政策", policy(b))); // after the brief: the page takes the phone from the first group's first row
        infos.add(info(5, "创建人", one(person)));

        JsonObject d = new JsonObject();
        d.add("head", head);
        d.add("info", infos);
        d.add("recordId", rent.get("id"));
        d.addProperty("clueTrackId", 0);
        return ok(d);
    }

    // ---- follow and cart

    static boolean followed(JsonObject u, int buildingId) {
        if (u != null) for (JsonElement e : table("follows"))
            if (num(e.getAsJsonObject(), "user_id") == num(u, "id") && num(e.getAsJsonObject(), "building_id") == buildingId) return true;
        return false;
    }

    static Object follow(Recorded r, boolean on) {
        JsonObject u = user(r), b = building(r.param("building_id"));
        boolean was = followed(u, num(b, "id"));
        if (on && !was) {
            JsonObject f = new JsonObject();
            f.add("user_id", u.get("id"));
            f.add("building_id", b.get("id"));
            f.add("company_id", b.get("company_id"));
            table("follows").add(f);
        }
        if (!on) removeWhere("follows", f -> num(f, "user_id") == num(u, "id") && num(f, "building_id") == num(b, "id"));
        return reply(200, on ? "关注成功" : "取消关注成功", null);
    }

    /** The user's cart: one entry per building with its rents (all checked) and the broker's card. */
    static Object cart(Recorded r) {
        JsonObject u = r.userOrId();
        JsonArray data = new JsonArray();
        for (JsonElement e : cartsOf(u)) {
            JsonObject c = e.getAsJsonObject(), b = building(c.get("building_id").getAsString()), o = new JsonObject();
            o.add("id", c.get("building_id"));
            o.add("building_id", c.get("building_id"));
            o.addProperty("bargain_price", 0);
            JsonObject bb = pick(b, "id", "name", "address", "thumb_img");
            bb.add("district_name", b.get("district"));
            bb.add("landmark_name", b.get("landmark"));
            bb.addProperty("building_image_type", 0);
            o.add("building", bb);
            JsonArray rows = new JsonArray();
            for (JsonElement x : c.getAsJsonArray("rents")) {
                for (JsonElement rent : rents(b))
                    if (num(rent.getAsJsonObject(), "id") == num(x.getAsJsonObject(), "id")) {
                        JsonObject row = rentRow(b, rent.getAsJsonObject(), u);
                        if (!blank(str(x.getAsJsonObject(), "rent"))) row.add("rent", x.getAsJsonObject().get("rent"));
                        row.addProperty("money", row.get("rent").getAsString());
                        row.addProperty("sync", "1");
                        row.addProperty("vr_id", "");
                        rows.add(row);
                    }
            }
            o.add("rents", rows);
            o.add("user", card(u));
            data.add(o);
        }
        JsonObject out = ok(data), holder = new JsonObject();
        holder.add("user", card(u));
        out.add("card", one(holder));
        return out;
    }

    static JsonObject card(JsonObject u) {
        JsonObject o = new JsonObject();
        if (u == null) return o;
        for (String k : new String[]{"real_name", "title", "phone", "head_img"}) o.addProperty(k, str(u, k));
        o.addProperty("company", str(u, "company_name"));
        o.addProperty("massage", "");
        return o;
    }

    /** carts: [{building_id, rents:[{id, rent}]}]; type 1 adds the rents, type 2 replaces the building's rents (edit price), else removes them. */
    static Object editCart(Recorded r) {
        JsonObject u = user(r);
        if (blank(r.param("carts"))) return reply(400, "参数不正确", null);
        int type = r.intParam("type", 1);
        for (JsonElement e : new JsonParser().parse(r.param("carts")).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            int bid = num(in, "building_id") != 0 ? num(in, "building_id") : r.intParam("building_id", 0);
            building(String.valueOf(bid));
            JsonObject cart = null;
            for (JsonElement c : cartsOf(u)) if (num(c.getAsJsonObject(), "building_id") == bid) cart = c.getAsJsonObject();
            if (cart == null) {
                cart = new JsonObject();
                cart.add("user_id", u.get("id"));
                cart.addProperty("building_id", bid);
                cart.add("rents", new JsonArray());
                table("carts").add(cart);
            }
            JsonArray list = cart.getAsJsonArray("rents");
            for (JsonElement x : in.getAsJsonArray("rents")) {
                int id = num(x.getAsJsonObject(), "id");
                for (int i = list.size() - 1; i >= 0; i--) if (num(list.get(i).getAsJsonObject(), "id") == id) list.remove(i);
                if (type != 3) {
                    JsonObject k = new JsonObject();
                    k.addProperty("id", id);
                    k.addProperty("rent", str(x.getAsJsonObject(), "rent"));
                    list.add(k);
                }
            }
            if (list.size() == 0) removeWhere("carts", c -> num(c, "user_id") == num(u, "id") && num(c, "building_id") == bid);
        }
        return reply(200, "操作成功", null);
    }

    /** building_rent: [{building_id, rents:[{rent_id, bool}]}]: bool true puts the rent in the cart, false takes it out; no rents keeps the building's cart. */
    static Object addCart(Recorded r) {
        JsonObject u = user(r);
        if (blank(r.param("building_rent"))) return reply(400, "请先选择房源", null);
        for (JsonElement e : new JsonParser().parse(r.param("building_rent")).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), edit = new JsonObject();
            JsonArray on = new JsonArray(), off = new JsonArray();
            for (JsonElement x : in.getAsJsonArray("rents")) {
                JsonObject k = new JsonObject();
                k.add("id", x.getAsJsonObject().get("rent_id"));
                (!x.getAsJsonObject().has("bool") || x.getAsJsonObject().get("bool").getAsBoolean() ? on : off).add(k);
            }
            for (int type = 1; type <= 3; type += 2) {
                edit.add("building_id", in.get("building_id"));
                edit.add("rents", type == 1 ? on : off);
                Recorded one = new Recorded("POST", r.path, "");
                one.user = u;
                one.params.put("carts", "[" + edit + "]");
                one.params.put("type", String.valueOf(type));
                editCart(one);
            }
        }
        return reply(200, "添加成功", null);
    }

    // ---- my rents (broker) and spaces (developer)

    /** sync 1: the rents I added, 2: those of my company's people, else all; grouped by building. */
    static Object myRents(Recorded r) {
        JsonObject u = user(r);
        String sync = r.param("sync") == null ? "0" : r.param("sync");
        JsonArray out = new JsonArray();
        for (JsonObject b : found(r, null)) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : rentsFor(r, b)) {
                JsonObject x = e.getAsJsonObject(), owner = find("users", "id", num(x, "user_id"));
                if (sync.equals("1") && num(x, "user_id") != num(u, "id")) continue;
                if (sync.equals("2") && (owner == null || !str(owner, "company_name").equals(str(u, "company_name")))) continue;
                JsonObject row = rentRow(b, x, u);
                row.addProperty("is_show", x.has("is_show") ? num(x, "is_show") : 1);
                row.addProperty("user_id", num(x, "user_id"));
                rows.add(row);
            }
            if (rows.size() == 0) continue;
            JsonObject o = project(b);
            o.addProperty("rentUnit", str(b, "price") + RENT_UNIT);
            o.addProperty("activities", str(b, "activities"));
            o.add("rents", rows);
            out.add(o);
        }
        return ok(page(out, r.intParam("page", 1), 10));
    }

    static JsonObject project(JsonObject b) {
        JsonObject o = pick(b, "id", "name", "thumb_img");
        o.add("district_name", b.get("district"));
        o.add("landmark_name", b.get("landmark"));
        o.addProperty("line_name", "");
        o.addProperty("station_name", "");
        return o;
    }

    static Object projects(Recorded r, List<JsonObject> all) {
        JsonArray out = new JsonArray();
        for (JsonObject b : all) out.add(project(b));
        JsonObject d = new JsonObject();
        d.add("buildings", page(out, r.intParam("page", 1), 10));
        return ok(d);
    }

    static final String[] RENT_FIELDS = {"floor", "floor_num", "number", "dec_status", "oriented", "division", "time_appointment", "amount", "admissible", "owner_phone", "image", "image_type", "is_show", "bargain_price"};

    /** Fills a rent from the form; area and rent must be numbers (the area kept as written: 275 stays 275, not 275.0). */
    static void fill(JsonObject x, Recorded r) {
        try {
            x.addProperty("area", new java.math.BigDecimal(r.param("area").trim()));
            x.addProperty("price", Double.parseDouble(r.param("rent")));
        } catch (RuntimeException e) {
            throw new Answer(reply(400, "请填写正确的面积和租金", null));
        }
        x.addProperty("type", r.intParam("type", 1));
        for (String k : RENT_FIELDS) if (r.param(k) != null) x.addProperty(k, r.param(k));
    }

    static Object addRent(Recorded r, boolean developer) {
        JsonObject u = user(r), b = building(r.param("building_id")), x = new JsonObject();
        if (developer && num(u, "company_id") != num(b, "company_id")) return reply(400, "无权操作该项目", null);
        int id = 1;
        for (JsonElement e : table("buildings")) for (JsonElement y : rents(e.getAsJsonObject())) id = Math.max(id, num(y.getAsJsonObject(), "id") + 1);
        x.addProperty("id", id);
        x.add("user_id", u.get("id"));
        fill(x, r);
        if (!b.has("rents")) b.add("rents", new JsonArray());
        b.getAsJsonArray("rents").add(x);
        return reply(200, "添加成功", id);
    }

    /** The rent, after checking it belongs to the user (developer: to the user's company). */
    static JsonObject[] ownRent(Recorded r, boolean developer) {
        JsonObject u = user(r);
        JsonObject[] rb = rentAndBuilding(r.param("rent_id"));
        if (developer ? num(u, "company_id") != num(rb[1], "company_id") : num(rb[0], "user_id") != num(u, "id"))
            throw new Answer(reply(400, "无权操作该房源", null));
        return rb;
    }

    static Object editRent(Recorded r, boolean developer) {
        fill(ownRent(r, developer)[0], r);
        return reply(200, "修改成功", null);
    }

    static Object removeRent(Recorded r, boolean developer) {
        JsonObject[] rb = ownRent(r, developer);
        rents(rb[1]).remove(rb[0]);
        return reply(200, "删除成功", null);
    }

    /** The photos and VR groups a rent can use: the building's picture, and its VR scene when it has one. */
    static JsonObject groups(JsonObject b) {
        JsonObject d = new JsonObject(), img = new JsonObject(), g = new JsonObject(), path = new JsonObject();
        img.add("image", b.get("thumb_img"));
        d.add("image", one(img));
        path.add("imgPath", b.get("thumb_img"));
        g.add("id", b.get("id"));
        g.addProperty("sync", false);
        g.add("group", path);
        d.add("group", str(b, "view_uuid").isEmpty() ? new JsonArray() : one(g));
        return d;
    }

    /** Brokers with a position (seed broker_points, "lng,lat"): all, those in the drawn polygon, or the given ids (10 a page). */
    static Object brokers(Recorded r, List<Integer> only) {
        StartAndLogin.need(r.userOrId());
        JsonArray users = new JsonArray();
        JsonArray poly = blank(r.param("polygon")) ? null : new JsonParser().parse(r.param("polygon")).getAsJsonArray();
        JsonObject points = db().getAsJsonObject("broker_points");
        for (String id : points.keySet()) {
            JsonObject u = find("users", "id", id), o = pick(u, "id", "real_name", "nickname", "phone", "head_img", "company_name");
            JsonArray p = points.getAsJsonArray(id);
            if (only != null && !only.contains(num(u, "id"))) continue;
            if (poly != null && !inside(new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()}, poly)) continue;
            o.addProperty("writing", str(u, "title"));
            o.addProperty("map", p.get(0).getAsString() + "," + p.get(1).getAsString());
            users.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("userCount", users.size());
        d.add("users", only == null ? users : page(users, r.intParam("page", 1), 10));
        return ok(d);
    }

    // ---- brands and history

    static List<JsonObject> brandBuildingsOf(JsonObject brand) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("buildings")) if (num(e.getAsJsonObject(), "company_id") == num(brand, "company_id")) out.add(e.getAsJsonObject());
        return out;
    }

    /** condition 1..4 only orders the brands (by id; 2 and 3 reversed); 10 a page. */
    static Object brandList(Recorded r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : table("brands")) all.add(e.getAsJsonObject());
        if (r.intParam("condition", 4) == 2 || r.intParam("condition", 4) == 3) all.sort(Comparator.comparingInt(b -> -num(b, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject brand : all) {
            JsonObject o = pick(brand, "id", "company_id", "brand_name");
            o.addProperty("introduction", str(brand, "introduction"));
            o.add("brand_logo", brand.get("thumb_img"));
            JsonArray bs = new JsonArray();
            for (JsonObject b : brandBuildingsOf(brand)) {
                JsonObject x = pick(b, "name", "thumb_img");
                x.add("building_id", b.get("id"));
                x.add("brand_id", brand.get("id"));
                x.add("district_name", b.get("district"));
                x.add("landmark_name", b.get("landmark"));
                bs.add(x);
            }
            o.add("buildings", bs);
            out.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("brand", page(out, r.intParam("page", 1), 10));
        return ok(d);
    }

    static Object brandBuildings(Recorded r) {
        JsonObject brand = find("brands", "id", r.param("brand_id"));
        if (brand == null) brand = find("brands", "company_id", r.param("company_id"));
        if (brand == null) return reply(400, "品牌不存在", null);
        JsonArray rows = new JsonArray();
        for (JsonObject b : brandBuildingsOf(brand)) {
            JsonObject o = pick(b, "id", "name", "address", "thumb_img");
            o.add("brand_id", brand.get("id"));
            o.addProperty("brief_introduction", str(b, "describe"));
            o.addProperty("commission_month", "");
            o.addProperty("typeMsg", "写字楼");
            o.addProperty("typeMsgUnit", "");
            o.addProperty("rentMsg", str(b, "price"));
            o.addProperty("rentMsgUnit", RENT_UNIT);
            JsonArray labels = new JsonArray();
            labels.add(str(b, "district"));
            labels.add(str(b, "landmark"));
            o.add("typeLabel", labels);
            rows.add(o);
        }
        JsonObject d = new JsonObject(), company = new JsonObject();
        company.add("head_img", brand.get("thumb_img"));
        company.addProperty("introduction", str(brand, "introduction"));
        d.add("building", page(rows, r.intParam("page", 1), 10));
        d.add("company", company);
        d.add("page", new JsonObject());
        return ok(d);
    }

    /** type 7 groups are the settled companies (three columns), others name / value rows. */
    static Object brandInfo(Recorded r) {
        JsonObject b = building(r.param("building_id")), brand = find("brands", "company_id", b.get("company_id").getAsString());
        JsonArray out = new JsonArray();
        JsonObject basic = new JsonObject();
        basic.addProperty("name", "基本信息");
        basic.addProperty("type", "1");
        JsonArray rows = new JsonArray();
        rows.add(nameValue("品牌", brand == null ? "" : str(brand, "brand_name")));
        rows.add(nameValue("地址", str(b, "address")));
        rows.add(nameValue("简介", str(b, "describe")));
        basic.add("data", rows);
        out.add(basic);
        return ok(out);
    }

    static Object history(Recorded r, String kind) {
        JsonObject u = user(r), d = new JsonObject();
        JsonArray rows = new JsonArray(), hs = table("me_history");
        String key = kind + "_id";
        for (int i = hs.size() - 1; i >= 0; i--) {
            JsonObject h = hs.get(i).getAsJsonObject();
            if (num(h, "user_id") != num(u, "id") || !h.has(key)) continue;
            if (kind.equals("rent")) {
                JsonObject[] rb = rentAndBuilding(h.get(key).getAsString());
                rows.add(rentRow(rb[1], rb[0], u));
            } else {
                rows.add(buildingRow(r, building(h.get(key).getAsString()), u));
            }
        }
        d.add(kind.equals("rent") ? "data" : "buildings", rows);
        return ok(d);
    }
}
