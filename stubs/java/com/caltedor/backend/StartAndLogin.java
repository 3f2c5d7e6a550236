package com.caltedor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static com.caltedor.backend.BackendStandIn.*;

/**
 * Stand-in backend handlers for program start (home, power, update, push, today, hot spots,
 * live), the logins (sms codes, sms / password / developer login, role choice, trial
 * application; WeChat login, phone binding, registration, v1 sms login, password reset) and the paid checks, which answer "unpaid" unless setPaid marked the user.
 */
final class StartAndLogin {
    private static final Random RANDOM = new Random();
    private static final String[] USER_HIDDEN = {"password", "sms_code", "token", "account", "power", "active", "company_id", "wxStatus", "liveStatus",
            "unionid", "openid", "pass_reset"};
    private static final String[] WX_KEYS = {"unionid", "openid", "wx_headimgurl"};

    static void register() {
        on("/api/v5/index", StartAndLogin::home);
        on("/api/v3/dev/user-power", r -> ok(power(need(r.userOrId()))));
        on("/app/update", StartAndLogin::update);
        on("/api/v5/recordPushInfo", r -> { r.needUser(); return ok(null); });
        on("/api/v3/int/today-recommendation", StartAndLogin::today);
        on("/api/v3/int/surrounding-hotSpots", StartAndLogin::hotSpots);
        on("/api/v4/userWhether-live", r -> {
            JsonObject u = need(r.userOrId()), d = new JsonObject();
            d.addProperty("wxStatus", num(u, "wxStatus"));
            d.addProperty("liveStatus", num(u, "liveStatus"));
            return ok(d);
        });
        on("/api/v5/sms", StartAndLogin::sms);
        on("/api/v1/sms", StartAndLogin::sms);
        on("/api/v5/login/sms", r -> {
            String phone = r.param("phone");
            String code = phone == null ? null : smsCodes.get(phone);
            if (code == null || !code.equals(r.param("sms_code"))) return reply(400, "验证码错误", null);
            JsonObject u = find("users", "phone", phone);
            return login(u != null ? u : newUser(phone));
        });
        on("/api/v5/login/pass", r -> passLogin(find("users", "phone", r.param("phone")), r.param("password"), "该手机号未注册"));
        on("/api/v5/login/dev/pass", r -> {
            JsonObject u = find("users", "account", r.param("username"));
            if (u == null) u = find("users", "phone", r.param("username"));
            return passLogin(u == null || num(u, "user_type") > 2 || num(u, "user_type") < 1 ? null : u, r.param("password"), "账号不存在");
        });
        on("/api/v5/login/updateType", r -> {
            JsonObject u = r.needUser();
            int type = r.intParam("type", 0);
            if (type != 1 && type != 2) return reply(400, "请选择身份", null);
            u.addProperty("user_type", type == 1 ? 3 : 4);
            return login(u);
        });
        on("/api/v5/login/onTrial", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("user_id", r.needUser().get("id").getAsInt());
            for (String k : new String[]{"business_card", "building_id", "building_name"}) a.addProperty(k, r.param(k));
            a.addProperty("state", "pending");
            table("trials").add(a);
            return reply(200, "申请已提交，请等待审核", null);
        });
        on("/api/v3/dev/building-lists", r -> {
            String name = r.param("name") == null ? "" : r.param("name");
            JsonArray all = new JsonArray();
            for (JsonElement e : table("buildings")) {
                JsonObject b = pick(e.getAsJsonObject(), "id", "name", "address", "thumb_img");
                if (b.get("name").getAsString().contains(name)) all.add(b);
            }
            JsonObject d = new JsonObject();
            d.add("buildings", page(all, r.intParam("page", 1), 10));
            return ok(d);
        });
        on("/api/v1/get-qiniu", r -> ok("up-token-" + System.currentTimeMillis()));
        // WeChat login: a known unionid logs in, an unknown one must bind a phone first (1005)
        on("/api/v5/login/weChat", r -> {
            JsonObject u = find("users", "unionid", r.param("unionid"));
            return u == null ? reply(1005, "请绑定手机号", null) : login(u);
        });
        on("/api/v5/login/bindPhone", r -> {
            boolean known = find("users", "phone", r.param("phone")) != null;
            JsonObject u = userByCode(r, true);
            bindWx(u, r);
            if (r.param("nickname") != null && !known) u.addProperty("nickname", r.param("nickname")); // a new phone's account takes the WeChat name
            return login(u);
        });
        on("/api/v1/login-register-nowechat", r -> {
            if (userByCode(r, false) != null) return reply(400, "该手机号已注册", null);
            newUser(r.param("phone"));
            return reply(200, "注册成功", null);
        });
        // v1 sms login: 201 when no WeChat is bound yet (the app then offers to bind one)
        on("/api/v1/phone-login-v2", r -> {
            JsonObject u = userByCode(r, true), o = login(u);
            if (!u.has("unionid")) o.addProperty("status", 201);
            return o;
        });
        // 501: the WeChat already belongs to another account; data.user carries its phone as primary_phone
        on("/api/v1/login-bind-wx", r -> {
            JsonObject u = need(find("users", "id", r.param("user_id")));
            JsonObject other = find("users", "unionid", r.param("unionid"));
            if (other == null || other == u) {
                bindWx(u, r);
                return login(u);
            }
            JsonObject o = login(u), user = o.getAsJsonObject("data").getAsJsonObject("user");
            user.add("primary_phone", other.get("phone"));
            user.addProperty("wx_headimgurl", r.param("headimgurl"));
            user.addProperty("nickname", r.param("nickname"));
            o.addProperty("status", 501);
            o.addProperty("msg", "该微信已绑定其他手机号");
            return o;
        });
        // moves the WeChat binding from the primary phone's account to the renewed phone's account
        on("/api/v1/change-bind-phone", r -> {
            JsonObject from = find("users", "phone", r.param("primary_phone")), to = find("users", "phone", r.param("renewed_phone"));
            if (from == null || to == null) return reply(400, "手机号不存在", null);
            for (String k : WX_KEYS) if (from.has(k) && from != to) { to.add(k, from.get(k)); from.remove(k); }
            return login(to);
        });
        on("/api/v1/forget-pass-v2", r -> {
            JsonObject u = userByCode(r, false);
            if (u == null) return reply(400, "该手机号未注册", null);
            u.addProperty("pass_reset", true);
            return login(u);
        });
        // the change-password screen's forgotten password: the phone's sms code sets the new one at once
        on("/api/v1/forget-pass", r -> {
            JsonObject u = userByCode(r, false);
            if (u == null) return reply(400, "该手机号未注册", null);
            if (r.param("password") == null || r.param("password").isEmpty()) return reply(400, "密码不能为空", null);
            u.addProperty("password", r.param("password"));
            return reply(200, "密码重置成功", null);
        });
        // a new password needs a verified phone (forget-pass-v2) or the user's own token
        on("/api/v1/wechat-set-pass", r -> {
            JsonObject u = find("users", "id", r.param("user_id"));
            String pass = r.param("password");
            if (u == null || !(u.has("pass_reset") || u == r.user)) return reply(400, "请先验证手机号", null);
            if (pass == null || pass.isEmpty()) return reply(400, "密码不能为空", null);
            u.addProperty("password", pass);
            u.remove("pass_reset");
            return login(u);
        });
        // paid checks
        on("/api/v3/dev/add-friend-new", r -> { // paid: the visitor's phone, for the screens that call next
            JsonArray phones = new JsonArray();
            JsonObject v = find("users", "id", r.param("visitor_id") == null ? "" : r.param("visitor_id").replaceFirst("^c", ""));
            if (v != null) phones.add(pick(v, "phone"));
            return isPaid(r.userOrId()) ? reply(200, "可以沟通", phones) : reply(300, "开通会员后可继续沟通", table("managers"));
        });
        on("/api/v5/user/info/getPower", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("pay", isPaid(r.user) ? 1 : 0);
            d.add("manager", table("managers").get(0));
            return reply(r.user == null ? 1000 : 200, r.user == null ? "登录已过期，请重新登录" : "成功", d);
        });
        on("/api/v5/user/clue/getPhone", r -> {
            if (!isPaid(r.needUser())) return reply(10001, "开通会员后可查看电话", table("managers"));
            JsonObject clue = find("clues", "id", r.param("id"));
            return clue == null ? reply(400, "线索不存在", null) : ok(pick(clue, "phone"));
        });
    }

    /** The phone's user once its sms code checks out (a new one when create is set); a wrong code ends with 400. */
    static JsonObject userByCode(Recorded r, boolean create) {
        String phone = r.param("phone"), code = phone == null ? null : smsCodes.get(phone);
        if (code == null || !code.equals(r.param("sms_code"))) throw new Answer(reply(400, "验证码错误", null));
        JsonObject u = find("users", "phone", phone);
        return u == null && create ? newUser(phone) : u;
    }

    static void bindWx(JsonObject u, Recorded r) {
        for (String[] k : new String[][]{{"unionid", "unionid"}, {"openid", "openid"}, {"wx_headimgurl", "headimgurl"}})
            if (r.param(k[1]) != null && !r.param(k[1]).isEmpty()) u.addProperty(k[0], r.param(k[1]));
    }

    static JsonObject need(JsonObject user) {
        if (user == null) throw new Answer(reply(1000, "登录已过期，请重新登录", null));
        return user;
    }

    static int num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static JsonObject power(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"XM", "XK", "SJ"}) p.addProperty(k, u != null && u.has("power") ? num(u.getAsJsonObject("power"), k) : 0);
        return p;
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }

    /** Buildings of a city; all of them when the city has none. */
    static JsonArray buildings(String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("buildings")) if (e.getAsJsonObject().get("city").getAsString().equals(city)) out.add(e);
        return out.size() == 0 ? table("buildings") : out;
    }

    static JsonArray pushTags(JsonObject u) {
        JsonArray tags = new JsonArray();
        if (u != null) {
            tags.add("user_" + u.get("id").getAsInt());
            tags.add("type_" + num(u, "user_type"));
        }
        return tags;
    }

    /** The home data; the keys are those MainBeanNew reads. An absent or unknown token gives token "". */
    static Object home(Recorded r) {
        JsonObject u = r.user, home = db().getAsJsonObject("home"), d = new JsonObject();
        String city = r.param("city_name") == null ? "北京" : r.param("city_name");
        d.addProperty("token", u == null ? "" : r.token);
        d.addProperty("is_review", num(u, "is_review"));
        d.addProperty("show", num(home, "show"));
        JsonArray cities = new JsonArray(), mine = new JsonArray();
        for (JsonElement c : table("cities")) {
            JsonObject o = new JsonObject();
            o.add("city", c);
            cities.add(o);
        }
        d.add("city", cities);
        for (JsonElement e : table("buildings"))
            if (u != null && num(u, "user_type") <= 2 && num(u, "company_id") == num(e.getAsJsonObject(), "company_id"))
                mine.add(pick(e.getAsJsonObject(), "id", "name", "thumb_img", "district", "landmark", "share_title", "share_content", "share_url", "view_uuid"));
        d.add("buildings", mine);
        d.add("power", power(u));
        d.add("account_manager", pick(table("managers").get(0).getAsJsonObject(), "real_name", "title", "phone", "head_img"));
        JsonObject active = u != null && u.has("active") ? u.getAsJsonObject("active") : new JsonObject();
        d.add("active", active);
        d.add("pushTags", pushTags(u));
        d.addProperty("buildingCount", buildings(city).size());
        for (String k : new String[]{"bargainPriceCount", "yesterdayCount", "live", "commissionKey"}) d.add(k, home.get(k));
        d.add("banners", table("banners"));
        d.add("popup", table("popup"));
        d.add("headline", new JsonArray());
        d.add("brands", table("brands"));
        d.add("article", table("articles"));
        return ok(d);
    }

    /** Exactly four picks per page (the home screen asks again until it gets four). */
    static Object today(Recorded r) {
        JsonArray all = table("buildings"), items = new JsonArray();
        int pages = (all.size() + 3) / 4, start = (Math.max(r.intParam("page", 1), 1) - 1) % pages * 4;
        for (int i = 0; i < 4; i++) {
            JsonObject b = all.get((start + i) % all.size()).getAsJsonObject(), o = new JsonObject();
            o.add("building_id", b.get("id"));
            o.add("name", b.get("name"));
            o.add("image", b.get("thumb_img"));
            o.add("describe", b.get("describe"));
            items.add(o);
        }
        return ok(paged(items, pages));
    }

    /**
     * The buildings around the last point of "map" ([{latitude, longitude}], the app puts the longitude under "latitude"),
     * nearest first, in the city of the nearest one, with their distance; without a point all of them.
     */
    static Object hotSpots(Recorded r) {
        JsonArray all = new JsonArray(), items = new JsonArray(), map = r.param("map") == null ? new JsonArray() : new com.google.gson.JsonParser().parse(r.param("map")).getAsJsonArray();
        JsonObject last = map.size() == 0 ? null : map.get(map.size() - 1).getAsJsonObject();
        double[] at = last == null ? null : new double[]{last.get("latitude").getAsDouble(), last.get("longitude").getAsDouble()};
        java.util.List<JsonObject> near = new java.util.ArrayList<>();
        for (JsonElement e : table("buildings")) near.add(e.getAsJsonObject());
        if (at != null) near.sort(java.util.Comparator.comparingDouble(b -> Home.km(Home.point(b), at)));
        for (JsonObject b : near) if (at == null || b.get("city").equals(near.get(0).get("city"))) all.add(b);
        for (JsonElement e : page(all, r.intParam("page", 1), 3)) {
            JsonObject o = pick(e.getAsJsonObject(), "id", "name", "thumb_img", "district", "landmark", "address", "price");
            if (at != null) o.addProperty("distance", String.format("%.1fkm", Home.km(Home.point(e.getAsJsonObject()), at)));
            items.add(o);
        }
        return ok(paged(items, (all.size() + 2) / 3));
    }

    static JsonObject paged(JsonArray items, int pageSize) {
        JsonObject d = new JsonObject();
        d.addProperty("pageSize", pageSize);
        d.add("data", items);
        return d;
    }

    /**
     * The release db().add("update", {version, note, url, force}) when the app's version (its versionCode) is below the
     * release's version. Otherwise no note, force or url: the launcher then shows no dialog (it reads all three) and the
     * settings page, finding no url, says it is the latest version.
     */
    static Object update(Recorded r) {
        JsonObject o = reply(200, "已是最新版本", null);
        JsonElement up = db().get("update");
        if (up != null && up.isJsonObject() && r.intParam("version", 0) < num(up.getAsJsonObject(), "version"))
            for (String k : up.getAsJsonObject().keySet()) o.add(k, up.getAsJsonObject().get(k));
        return o;
    }

    static Object sms(Recorded r) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return reply(400, "请输入正确的手机号", null);
        JsonObject u = find("users", "phone", phone);
        smsCodes.put(phone, u != null && u.has("sms_code") ? u.get("sms_code").getAsString() : String.format("%06d", RANDOM.nextInt(1000000)));
        return reply(200, "短信发送成功", null);
    }

    /** A user first seen at sms login: no role yet (user_type 0), so the app asks for one. */
    static JsonObject newUser(String phone) {
        int id = 2000;
        for (JsonElement e : table("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("user_type", 0);
        u.addProperty("phone", phone);
        u.addProperty("token", "tok-" + id);
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("is_review", 0);
        u.addProperty("parent_id", 0);
        table("users").add(u);
        return u;
    }

    static JsonObject passLogin(JsonObject u, String password, String unknown) {
        if (u == null) return reply(400, unknown, null);
        if (!u.has("password") || !u.get("password").getAsString().equals(password)) return reply(400, "密码错误", null);
        return login(u);
    }

    /** The login reply read by LoginUtil (LoginBean, ComponeyInfoBean, PeopleInfoBean). */
    static JsonObject login(JsonObject u) {
        JsonObject user = u.deepCopy(), d = new JsonObject();
        for (String k : USER_HIDDEN) user.remove(k);
        user.addProperty("type", num(u, "user_type"));
        d.add("token", u.get("token"));
        d.addProperty("user_type", num(u, "user_type"));
        d.addProperty("pushTag", "user_" + u.get("id").getAsInt());
        d.add("pushTages", pushTags(u));
        d.add("user", user);
        return reply(200, "登录成功", d);
    }
}
