package com.caltedor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import static com.caltedor.backend.BackendStandIn.*;
import static com.caltedor.backend.StartAndLogin.need;
import static com.caltedor.backend.StartAndLogin.num;
import static com.caltedor.backend.StartAndLogin.page;

/**
 * Stand-in backend handlers for a developer's spaces (rents nested in the seeded buildings: list,
 * add, edit, delete, photo and VR groups), incentive settings per building (set, list, copy),
 * recommendations ("books": made from the cart, one building, my listings or a sales control;
 * list, delete, poster data, mini-program code image, poster page), sales-control shares, the VR
 * share home, and teams: broker teams, developer teams with roles and permissions, and phone
 * invitations that the invited user accepts or declines (teammate-list / teammate-join).
 */
final class SpaceTeamApi {
    static final String QR = "/api/v2/program/applets-share-getQrCode/";
    static final String[] RENT_KEYS = {"amount", "division", "time_appointment", "admissible", "floor_num", "floor", "number", "area",
            "rent", "dec_status", "is_show", "image_type", "image", "oriented", "bargain_price"};
    static final String[] UNIT = {"", "元/㎡·天", "元/月", "元/月", "万元/㎡"};
    static final String[] REWARD_UNIT = {"", "个月", "%", "元/㎡", "元"};
    static final String[] DEAL = {"", "带看认定", "独家", "签约认定"};
    static final List<String> DECOR = Arrays.asList("", "毛坯", "简装", "精装", "豪装");
    static final Random RANDOM = new Random();

    static void register() {
        // ---- spaces (RS-08..13)
        on("/api/v4/dev/space-management", r -> {
            JsonArray out = new JsonArray();
            String type = r.param("type") == null ? "" : r.param("type");
            for (JsonObject b : buildingsOf(me(r), r.param("building_id"))) {
                JsonObject o = pick(b, "id", "name", "thumb_img");
                o.addProperty("commission", writing(b));
                JsonArray rents = new JsonArray();
                for (JsonElement e : rents(b)) if (type.isEmpty() || type.equals("" + rentType(e.getAsJsonObject()))) rents.add(rentOut(b, e.getAsJsonObject()));
                o.add("rent", rents);
                out.add(o);
            }
            return ok(out);
        });
        on("/api/v2/dev/return-group", r -> {
            JsonObject b = need404(find("buildings", "id", r.param("building_id")), "楼盘不存在"), x = rentIn(b, r.param("rent_id")), d = new JsonObject();
            JsonArray groups = new JsonArray(), images = new JsonArray();
            for (JsonObject g : rows("vr_groups", g -> num(g, "building_id") == num(b, "id"))) {
                JsonObject o = pick(g, "id"), p = pick(g, "imgPath");
                o.addProperty("sync", x != null && num(x, "image_type") == 1 && s(x, "image").equals(s(g, "id")));
                o.add("group", p);
                groups.add(o);
            }
            if (x != null && num(x, "image_type") == 0) for (String k : csv(s(x, "image"))) images.add(obj("image", k));
            d.add("group", groups);
            d.add("image", images);
            return ok(d);
        });
        on("/api/v2/dev/add-rent", r -> {
            JsonObject b = ownBuilding(r), x = new JsonObject();
            int id = 1;
            for (JsonElement e : table("buildings")) for (JsonElement y : rents(e.getAsJsonObject())) id = Math.max(id, num(y.getAsJsonObject(), "id") + 1);
            x.addProperty("id", id);
            x.addProperty("is_show", 1);
            setRent(x, r);
            rents(b).add(x);
            return reply(200, "添加成功", null);
        });
        on("/api/v2/dev/edit-rent", r -> {
            setRent(need404(rentIn(ownBuilding(r), r.param("rent_id")), "空间不存在"), r);
            return reply(200, "修改成功", null);
        });
        on("/api/v1/dev/remove-rent", r -> {
            JsonObject b = ownBuilding(r);
            rents(b).remove(need404(rentIn(b, r.param("rent_id")), "空间不存在"));
            return reply(200, "删除成功", null);
        });
        // ---- incentives (RS-14..20): one record per building in "incentives"
        on("/api/v4/dev/commisson-list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : buildingsOf(me(r), r.param("building_id"))) {
                JsonObject o = pick(b, "id", "name", "thumb_img");
                o.addProperty("commissionWriting", writing(b));
                o.add("commission", rules(incentive(b)));
                out.add(o);
            }
            return ok(out);
        });
        on("/api/v4/dev/created-commission", r -> {
            JsonObject i = incentive(ownBuilding(r));
            int n = 0;
            for (String k : new String[]{"commission", "commission_type", "personal_reward", "personal_reward_type", "deal_type", "red_envelopes", "supplementary_rewards"})
                if (r.param(k) != null) { i.addProperty(k, r.param(k).trim()); n++; }
            return n == 0 ? reply(400, "参数不正确", null) : reply(200, "设置成功", null);
        });
        on("/api/v4/dev/copy-index", r -> {
            JsonObject u = me(r), src = ownBuilding(r), rules = rules(incentive(src)), d = new JsonObject();
            JsonArray rows = new JsonArray(), others = new JsonArray();
            String[] keys = {"deal", "commission", "personal_reward", "red_envelopes", "supplementary_rewards"}, names = {"成交认定", "基本佣金", "个人奖励", "带看红包", "更多奖励"};
            for (int n = 0; n < 5; n++) {
                JsonObject rule = rules.getAsJsonObject(keys[n]), o = new JsonObject();
                String text = n == 0 ? s(rule, "value") : s(rule, "value").isEmpty() ? "" : s(rule, "value") + s(rule, "unit");
                o.addProperty("num", n);
                o.add("type", rule.get("type"));
                o.addProperty("val", names[n] + "：" + (text.isEmpty() ? "未设置" : text));
                o.add("value", rule.get("value"));
                rows.add(o);
            }
            for (JsonObject b : buildingsOf(u, r.param("building_ids")))
                if (b != src) {
                    JsonObject o = pick(b, "id", "name", "thumb_img");
                    o.addProperty("commission", writing(b));
                    others.add(o);
                }
            d.add("commission", rows);
            d.add("buildingCommission", others);
            return ok(d);
        });
        on("/api/v4/dev/copy-commisson", r -> {
            List<JsonObject> targets = r.param("building_id") == null || r.param("building_id").isEmpty() ? new ArrayList<>() : buildingsOf(me(r), r.param("building_id"));
            if (targets.isEmpty()) return reply(400, "请选择要复制到的楼盘", null);
            for (JsonObject b : targets) {
                JsonObject i = incentive(b);
                for (String k : new String[]{"commission", "commission_type", "personal_reward", "personal_reward_type", "deal_type", "red_envelopes", "supplementary_rewards"})
                    if (r.param(k) != null) i.addProperty(k, r.param(k));
            }
            return reply(200, "复制成功", null);
        });
        // ---- recommendations / posters (PB-01..06, PB-11)
        on("/api/v5/rent/scheme/data", r -> {
            JsonObject b = need404(find("buildings", "id", r.param("building_id")), "楼盘不存在"), it = new JsonObject();
            it.add("building_id", b.get("id"));
            it.add("rent_ids", new JsonArray());
            JsonArray items = new JsonArray();
            items.add(it);
            return carList(me(r), items, r.param("rent_id"));
        });
        on("/api/v3/int/return-bookdata", r -> carList(me(r), items(r.param("buildings")), null));
        on("/api/v3/int/second", r -> makeBook(r, items(r.param("shop_ids"))));
        on("/api/v2/int/building-todo", r -> makeBook(r, items(r.param("shop_ids"))));
        on("/api/v3/int/intermediary-makebook", r -> makeBook(r, items(r.param("buildings"))));
        on("/api/v2/dev/makeBuilding", r -> {
            JsonObject it = new JsonObject();
            it.add("building_id", ownBuilding(r).get("id"));
            JsonArray ids = new JsonArray(), items = new JsonArray();
            for (String id : csv(r.param("rents_id"))) ids.add(Integer.parseInt(id));
            it.add("rent_ids", ids);
            items.add(it);
            return ids.size() == 0 ? reply(400, "请选择房源", null) : makeBook(r, items);
        });
        on("/api/v3/int/my-panoconfig", r -> {
            int uid = num(me(r), "id");
            JsonArray out = new JsonArray();
            for (JsonObject k : newestFirst(rows("books", k -> num(k, "user_id") == uid))) {
                JsonObject o = pick(k, "id", "share_title", "share_content", "thumb_img", "created_at", "message");
                o.add("status", k.get("type"));
                o.addProperty("count", k.getAsJsonArray("visitors").size());
                o.add("user", k.get("visitors"));
                o.addProperty("isSelect", 0);
                out.add(o);
            }
            return ok(out);
        });
        // the visitors of one of my books, once each, as contacts to pick (VistorBean); keyword matches the nickname or phone
        on("/api/v3/int/my-panoconfig-visitor", r -> {
            JsonObject k = find("books", "id", r.param("pano_config_id"));
            if (k == null || num(k, "user_id") != num(me(r), "id")) return reply(400, "方案不存在", null);
            String key = r.param("keyword") == null ? "" : r.param("keyword").trim();
            JsonArray out = new JsonArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (JsonElement e : k.getAsJsonArray("visitors")) {
                JsonObject v = e.getAsJsonObject(), u = find("users", "id", v.get("user_id"));
                if (u == null || !(s(u, "nickname") + " " + s(u, "phone")).contains(key) || !seen.add(num(u, "id"))) continue;
                JsonObject o = obj("id", num(u, "id"));
                for (String x : new String[]{"access_token", "openid", "openid_applets", "refresh_token", "unionid", "client_remarks"}) o.addProperty(x, "");
                o.addProperty("nickname", s(u, "nickname"));
                o.addProperty("headimgurl", s(v, "headimgurl"));
                o.addProperty("hx_id", (num(u, "user_type") == 2 ? "c" : "") + num(u, "id"));
                o.addProperty("phone_number", s(u, "phone"));
                o.addProperty("created_at", s(v, "viewed_at"));
                o.addProperty("updated_at", s(v, "viewed_at"));
                o.addProperty("sex", 0);
                o.addProperty("isSelect", 0);
                out.add(o);
            }
            return ok(page(out, r.intParam("page", 1), 10));
        });
        on("/api/v1/int/remove-vr", r -> {
            table("books").remove(myBook(r, r.param("vr_id")));
            return reply(200, "删除成功", null);
        });
        on("/api/v3/int/direct-production", r -> ok(bookData(myBook(r, r.param("pano_id")))));
        on("/api/v3/int/new-building-poster", r -> {
            JsonObject k = find("books", "id", r.param("panoConfigId"));
            if (k == null) return html("海报", "方案不存在");
            StringBuilder h = new StringBuilder("<h1>").append(s(k, "share_title")).append("</h1><p>").append(s(k, "share_content")).append("</p>");
            for (JsonElement e : bookData(k).getAsJsonArray("building")) {
                JsonObject b = e.getAsJsonObject();
                h.append("<h2>").append(s(b, "name")).append("</h2><img src=\"").append(s(b, "thumb_img")).append("\"><ul>");
                for (JsonElement x : b.getAsJsonArray("rent")) h.append("<li>").append(s(x.getAsJsonObject(), "area")).append("㎡ ").append(s(x.getAsJsonObject(), "rent")).append(s(x.getAsJsonObject(), "rents")).append("</li>");
                h.append("</ul>");
            }
            return html("海报", h.toString());
        });
        on(QR, SpaceTeamApi::qr); // .../{book id}
        // ---- share pages (BC-03, PB-04) and a book's visitors (PB-05); their script answers the app's bridges
        on("/api/v2/program/applets-share/", r -> { // .../{user id}[?type=2]: the card, drawn and handed to makePic
            JsonObject u = find("users", "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (u == null) return html("名片", "<script>makePic.getPicErro('用户不存在')</script>");
            boolean moments = "2".equals(r.param("type")); // a tall image for moments, else a mini-program thumbnail
            return html("名片", "<canvas id=\"c\" width=\"500\" height=\"" + (moments ? 800 : 400) + "\"></canvas><script>"
                    + "var c=document.getElementById('c'),g=c.getContext('2d');g.fillStyle='#fff';g.fillRect(0,0,c.width,c.height);"
                    + "g.fillStyle='#333';g.font='32px sans-serif';g.fillText(" + GSON.toJson(s(u, "real_name")) + ",40,120);"
                    + "g.font='22px sans-serif';g.fillText(" + GSON.toJson(s(u, "company_name") + " " + s(u, "title")) + ",40,180);"
                    + "g.fillText(" + GSON.toJson(s(u, "phone")) + ",40,230);makePic.getPic(c.toDataURL('image/png'))</script>");
        });
        on("/api/v2/program/applets-share", r -> { // ?pano_config_id=: a book's page, captured by the app
            JsonObject k = find("books", "id", r.param("pano_config_id"));
            return k == null ? html("方案", "方案不存在") : html(s(k, "share_title"),
                    "<h1>" + s(k, "share_title") + "</h1><p>" + s(k, "share_content") + "</p><img src=\"" + s(k, "thumb_img") + "\">");
        });
        on("/api/v2/footprint", r -> {
            JsonObject k = find("books", "id", r.param("pano_config_id"));
            if (k == null) return html("访客", "方案不存在");
            StringBuilder h = new StringBuilder();
            for (JsonElement e : k.getAsJsonArray("visitors")) {
                JsonObject v = e.getAsJsonObject(), u = find("users", "id", v.get("user_id")), b = find("buildings", "id", v.get("building_id"));
                if (u == null || b == null) continue;
                h.append("<p class=\"v\" data-type=\"").append(s(v, "type")).append("\"><img src=\"").append(s(v, "headimgurl")).append("\">")
                        .append(s(u, "real_name")).append(" ").append(s(v, "viewed_at")).append(" 查看了 <a href=\"javascript:BenjiClicent.toDetail('")
                        .append(num(b, "id")).append("')\">").append(s(b, "name")).append("</a> <a href=\"javascript:BenjiClicent.toChat('")
                        .append(num(u, "id")).append("','").append(s(u, "real_name")).append("','").append(s(u, "phone")).append("')\">联系TA</a></p>");
            }
            return html(s(k, "share_title"), h + "<script>function filterUser(t){var p=document.getElementsByClassName('v');"
                    + "for(var i=0;i<p.length;i++)p[i].style.display=(t=='0'||p[i].getAttribute('data-type')==t)?'':'none';}</script>");
        });
        // ---- sales control (PB-09..11), VR share (PB-12)
        on("/api/v1/dev/share-rents", r -> {
            JsonObject u = me(r), b = ownBuilding(r), d = new JsonObject();
            JsonArray out = new JsonArray();
            for (JsonElement e : rents(b)) {
                JsonObject x = e.getAsJsonObject(), o = pick(rentOut(b, x), "admissible", "amount", "area", "floor", "id", "is_show", "number", "rent", "type");
                o.addProperty("dec_status", DECOR.contains(s(x, "dec_status")) ? DECOR.indexOf(s(x, "dec_status")) : toInt(s(x, "dec_status")));
                o.addProperty("floor_num", toInt(s(x, "floor_num")));
                o.addProperty("check", false);
                out.add(o);
            }
            d.add("rents", out);
            d.add("user", card(u));
            return ok(d);
        });
        on("/api/v2/dev/userWx", r -> me(r).has("unionid") ? reply(200, "已绑定微信", null) : reply(300, "请先绑定微信", null));
        on("/api/v2/dev/storageWxData", r -> {
            JsonObject u = me(r);
            if (r.param("unionid") == null || r.param("unionid").isEmpty()) return reply(400, "微信授权失败", null);
            StartAndLogin.bindWx(u, r);
            return reply(200, "绑定成功", null);
        });
        on("/api/v1/share-rent-log", r -> {
            JsonObject log = obj("user_id", num(me(r), "id"));
            log.addProperty("building_id", ownBuilding(r).get("id").getAsInt());
            log.addProperty("created_at", now());
            table("share_logs").add(log);
            return reply(200, "分享成功", null);
        });
        on("/api/v3/dev/home-new", r -> {
            r.user = me(r);
            return StartAndLogin.home(r);
        });
        // ---- broker teams (TM-01..04) in "int_teams"; company_id of a team is its own id
        on("/api/v2/int/team-list", r -> {
            JsonObject u = me(r), root = intRoot(u);
            String q = r.param("search") == null ? "" : r.param("search");
            JsonArray out = new JsonArray();
            if (root != null) for (JsonObject t : tree("int_teams", root)) if (matches(t, q)) out.add(teamOut(t, true));
            JsonObject o = ok(out);
            o.add("power", power(root != null && num(root, "manage_id") == num(u, "id"), true, true));
            return o;
        });
        on("/api/v2/int/team-store", r -> {
            JsonObject u = me(r), root = intRoot(u), t = new JsonObject();
            if (blank(r.param("username"))) return reply(400, "请输入团队名称", null);
            if (root != null && num(root, "manage_id") != num(u, "id")) return reply(400, "您没有权限", null);
            t.addProperty("id", nextId("int_teams"));
            t.addProperty("parent_id", root == null ? 0 : num(root, "id"));
            t.addProperty("manage_id", root == null ? num(u, "id") : toInt(r.param("manage_id")));
            t.addProperty("username", r.param("username").trim());
            t.add("members", new JsonArray());
            if (root == null) t.getAsJsonArray("members").add(member(num(u, "id"), 0, 1));
            table("int_teams").add(t);
            return reply(200, "创建成功", null);
        });
        on("/api/v2/int/team-update", r -> {
            if (blank(r.param("username"))) return reply(400, "请输入团队名称", null);
            intTeam(r, "team_id").addProperty("username", r.param("username").trim());
            return reply(200, "修改成功", null);
        });
        on("/api/v2/int/team-del", r -> removeTeam("int_teams", intTeam(r, "team_id")));
        on("/api/v2/int/power-index", r -> {
            JsonObject m = need404(find("users", "id", r.param("user_id")), "成员不存在"), t = need404(find("int_teams", "id", r.param("company_id")), "团队不存在"), d = new JsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject x : tree("int_teams", root("int_teams", t))) {
                JsonObject o = pick(x, "id", "username"), mm = memberIn(x, num(m, "id"));
                o.addProperty("status", mm != null ? 0 : 1);
                o.addProperty("sync", mm != null && num(mm, "is_manage") == 1 ? 0 : 1);
                out.add(o);
            }
            d.add("user", obj("real_name", s(m, "real_name")));
            d.add("team", out);
            return ok(d);
        });
        on("/api/v2/int/edit-team", r -> {
            JsonObject t = need404(find("int_teams", "id", r.param("company_id")), "团队不存在");
            int uid = num(need404(find("users", "id", r.param("user_id")), "成员不存在"), "id");
            for (JsonObject x : tree("int_teams", root("int_teams", t))) x.getAsJsonArray("members").remove(memberIn(x, uid));
            t.getAsJsonArray("members").add(member(uid, 0, r.intParam("manager", 1) == 0 ? 1 : 0));
            return reply(200, "设置成功", null);
        });
        on("/api/v2/int/delete-team-personal", r -> {
            int uid = toInt(r.param("user_id")), n = 0;
            for (JsonObject t : rows("int_teams", t -> memberIn(t, uid) != null)) {
                if (num(t, "parent_id") == 0 && num(t, "manage_id") == uid) return reply(400, "不能删除团队创建人", null);
                t.getAsJsonArray("members").remove(memberIn(t, uid));
                n++;
            }
            return n == 0 ? reply(400, "成员不存在", null) : reply(200, "删除成功", null);
        });
        on("/api/v2/int/team-invite", r -> invitation(intTeam(r, "team_id"), "int", 0));
        on("/api/v2/int/invite", r -> invite(intTeam(r, "team_id"), "int", 0, r.param("phone_numbers")));
        // ---- developer teams (TM-05..11) in "dev_teams", roles in "dev_roles", permissions in "dev_powers"
        on("/api/v3/dev/company-user-list", r -> {
            JsonObject u = me(r);
            String q = r.param("search") == null ? "" : r.param("search");
            JsonArray out = new JsonArray();
            for (JsonObject t : rows("dev_teams", t -> num(t, "company") == num(u, "company_id"))) if (matches(t, q)) out.add(teamOut(t, false));
            if (out.size() == 0 && q.isEmpty()) return reply(400, "暂无团队", null);
            JsonObject o = ok(out);
            o.add("power", devPower(u));
            return o;
        });
        on("/api/v3/dev/add-team", r -> {
            JsonObject u = allowed(r, "CJ"), root = first(rows("dev_teams", t -> num(t, "company") == num(u, "company_id") && num(t, "parent_id") == 0)), t = new JsonObject();
            if (blank(r.param("team_name"))) return reply(400, "请输入团队名称", null);
            t.addProperty("id", nextId("dev_teams"));
            t.addProperty("company", num(u, "company_id"));
            t.addProperty("parent_id", root == null ? 0 : num(root, "id"));
            t.addProperty("manage_id", 0);
            t.addProperty("username", r.param("team_name").trim());
            t.add("building_ids", ownIds(u, r.param("building_id")));
            t.add("members", new JsonArray());
            table("dev_teams").add(t);
            return reply(200, "创建成功", null);
        });
        on("/api/v3/dev/building-list", r -> {
            JsonObject t = devTeam(r, null);
            JsonArray out = new JsonArray();
            for (JsonObject b : buildingsOf(me(r), null)) {
                JsonObject o = pick(b, "id", "name", "thumb_img");
                o.addProperty("status", t.getAsJsonArray("building_ids").contains(b.get("id")) ? 1 : 0);
                out.add(o);
            }
            return ok(out);
        });
        on("/api/v3/dev/editorial-team", r -> {
            JsonObject t = devTeam(r, "CJ");
            if (blank(r.param("team_name"))) return reply(400, "请输入团队名称", null);
            t.addProperty("username", r.param("team_name").trim());
            t.add("building_ids", ownIds(me(r), r.param("building_id")));
            return reply(200, "修改成功", null);
        });
        on("/api/v3/dev/delete-team", r -> removeTeam("dev_teams", devTeam(r, "CJ")));
        on("/api/v3/dev/role-list", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            for (JsonObject role : roles(u)) {
                JsonObject o = pick(role, "id", "role_name", "type", "config_id");
                JsonArray cfg = new JsonArray();
                for (String id : csv(s(role, "config_id"))) {
                    JsonObject p = find("dev_powers", "id", id);
                    if (p != null) cfg.add(pick(p, "title"));
                }
                o.add("config", cfg);
                out.add(o);
            }
            return ok(out);
        });
        on("/api/v2/dev/team-invite", r -> invitation(devTeam(r, "TJ"), "dev", role(r).get("id").getAsInt()));
        on("/api/v2/dev/invite", r -> invite(devTeam(r, "TJ"), "dev", role(r).get("id").getAsInt(), r.param("phone_numbers")));
        on("/api/v3/dev/role-building", r -> {
            JsonObject t = need404(find("dev_teams", "id", r.param("company_id")), "团队不存在"), mm = null;
            for (JsonObject x : rows("dev_teams", y -> num(y, "company") == num(t, "company"))) if (mm == null) mm = memberIn(x, toInt(r.param("user_id")));
            JsonArray ids = mm == null ? new JsonArray() : mm.getAsJsonArray("building_ids"), out = new JsonArray();
            for (JsonElement e : table("buildings")) {
                JsonObject b = e.getAsJsonObject();
                if (num(b, "company_id") != num(t, "company") || t.getAsJsonArray("building_ids").size() > 0 && !t.getAsJsonArray("building_ids").contains(b.get("id"))) continue;
                JsonObject o = pick(b, "id", "name", "thumb_img");
                o.addProperty("status", ids.contains(b.get("id")) ? 1 : 0);
                out.add(o);
            }
            return ok(out);
        });
        on("/api/v3/dev/role-setting", r -> {
            JsonObject u = allowed(r, "GL"), t = devTeam(r, null), role = role(r);
            int uid = toInt(r.param("user_dev_id"));
            if (find("users", "id", uid) == null) return reply(400, "成员不存在", null);
            JsonObject m = null;
            for (JsonObject x : rows("dev_teams", y -> num(y, "company") == num(u, "company_id"))) {
                JsonObject mm = memberIn(x, uid);
                if (mm != null) { m = mm; x.getAsJsonArray("members").remove(mm); }
            }
            m = m == null ? member(uid, 0, 0) : m;
            m.add("role_id", role.get("id"));
            m.add("building_ids", ownIds(u, r.param("building_id")));
            t.getAsJsonArray("members").add(m);
            return reply(200, "设置成功", null);
        });
        on("/api/v3/dev/delete-user", r -> {
            JsonObject u = allowed(r, "GL");
            int uid = toInt(r.param("user_dev_id")), n = 0;
            if (uid == num(u, "id")) return reply(400, "不能删除自己", null);
            for (JsonObject t : rows("dev_teams", t -> num(t, "company") == num(u, "company_id") && memberIn(t, uid) != null)) {
                t.getAsJsonArray("members").remove(memberIn(t, uid));
                n++;
            }
            return n == 0 ? reply(400, "成员不存在", null) : reply(200, "删除成功", null);
        });
        on("/api/v3/dev/power-list", r -> {
            JsonObject role = find("dev_roles", "id", r.param("role_id"));
            List<String> has = csv(role == null ? "" : s(role, "config_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : table("dev_powers")) {
                JsonObject o = pick(e.getAsJsonObject(), "id", "title", "content");
                o.addProperty("status", has.contains(s(o, "id")) ? 1 : 0);
                out.add(o);
            }
            return ok(out);
        });
        on("/api/v3/dev/permission-config", r -> {
            JsonObject role = role(r);
            if (num(role, "type") == 1) return reply(400, "默认角色不能修改", null);
            if (blank(r.param("role_name"))) return reply(400, "请输入角色名称", null);
            role.addProperty("role_name", r.param("role_name").trim());
            role.addProperty("config_id", r.param("config_id") == null ? "" : r.param("config_id"));
            return reply(200, "编辑成功", null);
        });
        on("/api/v3/dev/adding-roles", r -> {
            JsonObject u = allowed(r, "CJ"), role = new JsonObject();
            String name = r.param("role_name") == null ? "" : r.param("role_name").trim();
            if (name.isEmpty()) return reply(400, "请输入角色名称", null);
            for (JsonObject x : roles(u)) if (s(x, "role_name").equals(name)) return reply(400, "角色已存在", null);
            role.addProperty("id", nextId("dev_roles"));
            role.addProperty("company_id", num(u, "company_id"));
            role.addProperty("role_name", name);
            role.addProperty("type", 2);
            role.addProperty("config_id", r.param("config_id") == null ? "" : r.param("config_id"));
            table("dev_roles").add(role);
            return reply(200, "创建成功", null);
        });
        on("/api/v3/dev/delete-role", r -> {
            JsonObject u = allowed(r, "CJ"), role = role(r), plain = first(rows("dev_roles", x -> "普通招商".equals(s(x, "role_name")) && num(x, "type") == 1));
            if (num(role, "type") == 1) return reply(400, "默认角色不能删除", null);
            for (JsonObject t : rows("dev_teams", t -> num(t, "company") == num(u, "company_id")))
                for (JsonElement m : t.getAsJsonArray("members")) if (num(m.getAsJsonObject(), "role_id") == num(role, "id")) m.getAsJsonObject().add("role_id", plain.get("id"));
            table("dev_roles").remove(role);
            return reply(200, "删除成功", null);
        });
        // ---- invitations (TM-12), in "team_invites"
        on("/api/v1/int/teammate-list", r -> {
            JsonObject u = me(r);
            JsonArray all = new JsonArray();
            for (JsonObject i : newestFirst(rows("team_invites", i -> s(i, "phone").equals(s(u, "phone"))))) all.add(pick(i, "company_name", "created_at", "status", "code"));
            int p = r.intParam("page", 1);
            JsonArray out = page(all, p, 10);
            return out.size() == 0 && p > 1 ? reply(400, "没有更多了", null) : ok(out);
        });
        on("/api/v1/int/teammate-join", r -> {
            JsonObject i = find("team_invites", "code", r.param("code"));
            if (i == null) return reply(400, "邀请不存在", null);
            if (num(i, "status") != 0) return reply(400, "该邀请已处理", null);
            int action = r.intParam("action", 0);
            if (action == 2) {
                i.addProperty("status", 2);
                return reply(200, "已拒绝邀请", null);
            }
            if (action != 1) return reply(400, "参数不正确", null);
            JsonObject u = s(i, "phone").isEmpty() ? r.needUser() : need404(find("users", "phone", s(i, "phone")), "请先注册");
            boolean dev = "dev".equals(s(i, "kind"));
            JsonObject t = need404(find(dev ? "dev_teams" : "int_teams", "id", i.get("team_id")), "团队已解散");
            for (JsonObject x : tree(dev ? "dev_teams" : "int_teams", root(dev ? "dev_teams" : "int_teams", t))) x.getAsJsonArray("members").remove(memberIn(x, num(u, "id")));
            t.getAsJsonArray("members").add(member(num(u, "id"), num(i, "role_id"), 0));
            if (dev && num(u, "company_id") == 0) u.addProperty("company_id", num(t, "company"));
            i.addProperty("status", 1);
            return reply(200, "已加入团队", null);
        });
    }

    // ---------- spaces, incentives ----------

    /** The token's or user_id's user; none ends with 1000 (session expired). */
    static JsonObject me(Recorded r) { return need(r.userOrId()); }

    /** The request's building_id, which must belong to the user's company. */
    static JsonObject ownBuilding(Recorded r) {
        JsonObject u = me(r), b = find("buildings", "id", r.param("building_id"));
        if (b == null || num(u, "company_id") == 0 || num(b, "company_id") != num(u, "company_id")) throw new Answer(reply(400, "无权操作该项目", null));
        return b;
    }

    /** The company's buildings named in a comma list (in its order), or all of them when the list is null. */
    static List<JsonObject> buildingsOf(JsonObject u, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows("buildings", b -> num(u, "company_id") != 0 && num(b, "company_id") == num(u, "company_id")))
            if (ids == null || csv(ids).contains(s(b, "id"))) out.add(b);
        if (ids != null) out.sort((a, b) -> csv(ids).indexOf(s(a, "id")) - csv(ids).indexOf(s(b, "id")));
        return out;
    }

    static JsonArray ownIds(JsonObject u, String ids) {
        JsonArray out = new JsonArray();
        for (JsonObject b : buildingsOf(u, ids == null ? "" : ids)) out.add(b.get("id"));
        return out;
    }

    static JsonArray rents(JsonObject b) {
        if (!b.has("rents")) b.add("rents", new JsonArray());
        return b.getAsJsonArray("rents");
    }

    static JsonObject rentIn(JsonObject b, String id) {
        for (JsonElement e : rents(b)) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static int rentType(JsonObject x) { return Math.max(1, Math.min(4, num(x, "type") == 0 ? 1 : num(x, "type"))); }

    static void setRent(JsonObject x, Recorded r) {
        int type = r.intParam("type", rentType(x));
        if (type < 1 || type > 4) throw new Answer(reply(400, "请选择空间类型", null));
        String rent = r.param("rent") != null ? r.param("rent") : s(x, "rent");
        if (blank(rent) && blank(s(x, "price"))) throw new Answer(reply(400, "请填写价格", null));
        x.addProperty("type", type);
        for (String k : RENT_KEYS) if (r.param(k) != null) x.addProperty(k, r.param(k));
        try { x.addProperty("price", Double.parseDouble(s(x, "rent"))); } catch (RuntimeException ignored) { }
    }

    /** A rent as RvRentBeanNew / CarListBean read it. */
    static JsonObject rentOut(JsonObject b, JsonObject x) {
        JsonObject o = new JsonObject();
        int type = rentType(x);
        for (String k : new String[]{"admissible", "amount", "area", "dec_status", "division", "floor", "floor_num", "number", "oriented", "time_appointment"}) o.addProperty(k, s(x, k));
        o.add("id", x.get("id"));
        o.addProperty("type", type);
        o.addProperty("rent", x.has("rent") ? s(x, "rent") : s(x, "price"));
        o.addProperty("rents", UNIT[type]);
        o.addProperty("areas", "㎡");
        o.addProperty("floors", s(x, "floor").endsWith("层") ? "" : "层");
        o.addProperty("floor_nums", s(x, "floor_num").isEmpty() ? "" : "座");
        o.addProperty("is_show", x.has("is_show") ? num(x, "is_show") : 1);
        o.addProperty("image_type", num(x, "image_type"));
        o.add("project_id", b.get("id"));
        o.add("project_name", b.get("name"));
        JsonArray img = new JsonArray();
        if (num(x, "image_type") == 1) {
            JsonObject g = find("vr_groups", "id", s(x, "image"));
            if (g != null) img.add(image(b, x, num(g, "id"), s(g, "imgPath"), 1, s(g, "scene_name"), s(g, "view_uuid")));
        } else {
            int i = 0;
            for (String k : csv(s(x, "image"))) img.add(image(b, x, ++i, k, 0, "", ""));
        }
        o.add("image", img);
        o.addProperty("imageCount", img.size());
        return o;
    }

    static JsonObject image(JsonObject b, JsonObject x, int id, String path, int type, String scene, String uuid) {
        JsonObject o = obj("id", id);
        o.add("building_id", b.get("id"));
        o.add("rent_id", x.get("id"));
        o.addProperty("image", path);
        o.addProperty("image_type", type);
        o.addProperty("scene_name", scene);
        o.addProperty("view_uuid", uuid);
        return o;
    }

    static JsonObject incentive(JsonObject b) {
        JsonObject i = find("incentives", "building_id", b.get("id").getAsInt());
        if (i == null) table("incentives").add(i = obj("building_id", b.get("id").getAsInt()));
        return i;
    }

    /** The five rules ({type, unit, value}) RewaedBean reads; an unset value is "". */
    static JsonObject rules(JsonObject i) {
        JsonObject o = new JsonObject();
        int ct = Math.max(1, Math.min(2, toInt(s(i, "commission_type")))), pt = Math.max(1, Math.min(4, toInt(s(i, "personal_reward_type")))), dt = toInt(s(i, "deal_type"));
        dt = dt < 0 || dt > 3 ? 0 : dt;
        o.add("commission", rule(ct, REWARD_UNIT[ct], s(i, "commission")));
        o.add("personal_reward", rule(pt, REWARD_UNIT[pt], s(i, "personal_reward")));
        o.add("deal", rule(dt, DEAL[dt], DEAL[dt]));
        o.add("red_envelopes", rule(1, "元", s(i, "red_envelopes")));
        o.add("supplementary_rewards", rule(1, "", s(i, "supplementary_rewards")));
        return o;
    }

    static JsonObject rule(int type, String unit, String value) {
        JsonObject o = obj("type", type);
        o.addProperty("unit", unit);
        o.addProperty("value", value);
        return o;
    }

    /** A one-line summary of a building's incentives. */
    static String writing(JsonObject b) {
        JsonObject rules = rules(incentive(b));
        StringBuilder w = new StringBuilder();
        String[][] parts = {{"commission", "佣金"}, {"personal_reward", "奖励"}, {"red_envelopes", "带看红包"}};
        for (String[] p : parts) {
            JsonObject rule = rules.getAsJsonObject(p[0]);
            if (!s(rule, "value").isEmpty()) w.append(w.length() > 0 ? " · " : "").append(p[1]).append(s(rule, "value")).append(s(rule, "unit"));
        }
        return w.length() == 0 ? "暂未设置激励政策" : w.toString();
    }

    // ---------- books ----------

    /** Normalises [{building_id, rents_ids|rents: [{rent_id}]}] to [{building_id, rent_ids}]. */
    static JsonArray items(String json) {
        JsonArray out = new JsonArray();
        if (blank(json)) return out;
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject(), it = new JsonObject();
                JsonArray ids = new JsonArray();
                it.addProperty("building_id", o.get("building_id").getAsInt());
                JsonElement rs = o.has("rents_ids") ? o.get("rents_ids") : o.get("rents");
                if (rs != null && rs.isJsonArray()) for (JsonElement x : rs.getAsJsonArray()) ids.add(x.getAsJsonObject().get("rent_id").getAsInt());
                it.add("rent_ids", ids);
                out.add(it);
            }
        } catch (RuntimeException e) {
            throw new Answer(reply(400, "参数不正确", null));
        }
        return out;
    }

    /** The buildings and their chosen rents (all when none chosen) as CarListBean reads them; sync "1" marks the rent asked for. */
    static JsonObject carList(JsonObject u, JsonArray items, String syncId) {
        JsonArray data = new JsonArray(), cards = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject(), b = find("buildings", "id", it.get("building_id").getAsInt());
            if (b == null) continue;
            JsonObject o = obj("id", num(b, "id")), bo = pick(b, "id", "name", "address", "thumb_img");
            o.add("building_id", b.get("id"));
            o.addProperty("bargain_price", 0);
            o.addProperty("flag", false);
            bo.addProperty("building_image_type", 0);
            bo.add("district_name", b.get("district"));
            bo.add("landmark_name", b.get("landmark"));
            o.add("building", bo);
            o.add("user", card(u));
            JsonArray rents = new JsonArray(), ids = it.getAsJsonArray("rent_ids");
            for (JsonElement x : rents(b))
                if (ids.size() == 0 || ids.contains(x.getAsJsonObject().get("id"))) {
                    JsonObject ro = rentOut(b, x.getAsJsonObject());
                    ro.addProperty("sync", syncId == null || syncId.isEmpty() || "0".equals(syncId) || syncId.equals(s(ro, "id")) ? "1" : "0");
                    ro.addProperty("vr_id", num(x.getAsJsonObject(), "image_type") == 1 ? s(x.getAsJsonObject(), "image") : "");
                    ro.addProperty("money", "");
                    ro.addProperty("check", false);
                    ro.add("users", new JsonArray());
                    rents.add(ro);
                }
            o.add("rents", rents);
            data.add(o);
        }
        cards.add(obj("user", card(u)));
        JsonObject out = ok(data);
        out.add("card", cards);
        return out;
    }

    static JsonObject card(JsonObject u) {
        JsonObject c = pick(u, "real_name", "title", "phone", "head_img");
        c.addProperty("company", s(u, "company_name"));
        c.addProperty("massage", s(u, "massage"));
        return c;
    }

    /** Stores a book of these items for the user and answers its share data (BookBean / PosterDataBean). */
    static JsonObject makeBook(Recorded r, JsonArray items) {
        JsonObject u = me(r), k = new JsonObject();
        JsonArray kept = new JsonArray();
        for (JsonElement e : items) if (find("buildings", "id", e.getAsJsonObject().get("building_id").getAsInt()) != null) kept.add(e);
        if (kept.size() == 0) return reply(400, "请选择房源", null);
        JsonObject b = find("buildings", "id", kept.get(0).getAsJsonObject().get("building_id").getAsInt());
        int id = nextId("books");
        k.addProperty("id", id);
        k.add("user_id", u.get("id"));
        k.addProperty("type", r.intParam("type", 1));
        k.addProperty("share_title", blank(r.param("share_title")) ? s(b, "share_title") : r.param("share_title"));
        k.addProperty("share_content", blank(r.param("share_content")) ? s(b, "share_content") : r.param("share_content"));
        k.addProperty("thumb_img", blank(r.param("thumb_img")) ? s(b, "thumb_img") : r.param("thumb_img"));
        k.addProperty("view_uuid", "pano-" + id);
        k.addProperty("created_at", now());
        k.addProperty("message", "");
        k.add("items", kept);
        k.add("visitors", new JsonArray());
        JsonObject settings = new JsonObject();
        for (String key : new String[]{"detail", "gyro", "auto_rotate", "description", "vr", "writer_name", "logo", "pv", "share", "littleplanet", "phone", "dev_sign"})
            if (r.param(key) != null) settings.addProperty(key, r.param(key));
        k.add("settings", settings);
        table("books").add(k);
        return reply(200, "制作成功", bookData(k));
    }

    static JsonObject myBook(Recorded r, String id) {
        JsonObject u = me(r), k = find("books", "id", id);
        if (k == null || num(k, "user_id") != num(u, "id")) throw new Answer(reply(400, "方案不存在", null));
        return k;
    }

    /** The book's share fields plus the poster's user and buildings. */
    static JsonObject bookData(JsonObject k) {
        JsonObject d = pick(k, "id", "share_title", "share_content", "thumb_img", "view_uuid");
        d.add("user", pick(need(find("users", "id", k.get("user_id"))), "real_name", "nickname", "title", "phone", "head_img"));
        JsonArray out = new JsonArray();
        for (JsonElement e : k.getAsJsonArray("items")) {
            JsonArray cars = carList(new JsonObject(), jsonArray(e), null).getAsJsonArray("data");
            if (cars.size() == 0) continue;
            JsonObject car = cars.get(0).getAsJsonObject();
            JsonObject b = find("buildings", "id", car.get("building_id")), o = pick(b, "name", "thumb_img");
            o.add("theme", k.get("share_title"));
            o.add("introduction", b.get("describe"));
            o.addProperty("rentUnit", UNIT[1]);
            String[] station = Home.station(b);
            o.addProperty("station_name", station[0]);
            o.addProperty("metro_distance", station[1]);
            o.add("district_name", b.get("district"));
            o.add("landmark_name", b.get("landmark"));
            o.addProperty("firstSelected", out.size() == 0);
            o.addProperty("secondSelected", out.size() == 0);
            JsonArray rents = new JsonArray();
            for (JsonElement x : car.getAsJsonArray("rents"))
                rents.add(pick(x.getAsJsonObject(), "type", "floor", "floors", "floor_num", "floor_nums", "area", "areas", "rent", "rents", "dec_status"));
            o.add("rent", rents);
            out.add(o);
        }
        d.add("building", out);
        return d;
    }

    static JsonArray jsonArray(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** The mini-program code of a book (path .../getQrCode/{id}): a PNG whose pattern follows the book, page and width. */
    static Object qr(Recorded r) throws Exception {
        JsonObject k = find("books", "id", r.path.substring(r.path.lastIndexOf('/') + 1));
        if (k == null) return reply(400, "方案不存在", null);
        JsonObject opt = r.param("data") == null ? new JsonObject() : new JsonParser().parse(r.param("data")).getAsJsonObject();
        int n = 25, cell = Math.max(2, Math.min(12, num(opt, "width") / n));
        // The picture is a 25 by 25 grid of black or white squares drawn from a Random seeded with
        // the book's view_uuid plus the page, so one book and page give the same picture each
        // time. Each square is the requested width divided by 25 pixels, held between 2 and 12;
        // for example, width 430 gives 17, which is capped to 12 for a 300-pixel image. In this
        // stub it is random noise that cannot be scanned, unlike a real WeChat mini-program code,
        // which opens the given page.
        Random bits = new Random((s(k, "view_uuid") + s(opt, "page")).hashCode());
        BufferedImage img = new BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n * cell; y += cell)
            for (int x = 0; x < n * cell; x += cell) {
                int rgb = bits.nextBoolean() ? 0 : 0xFFFFFF;
                for (int i = 0; i < cell * cell; i++) img.setRGB(x + i % cell, y + i / cell, rgb);
            }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return ok(obj("base64", Base64.getEncoder().encodeToString(png.toByteArray())));
    }

    // ---------- teams ----------

    static JsonObject member(int uid, int role, int manage) {
        JsonObject m = obj("user_id", uid);
        m.addProperty("role_id", role);
        m.addProperty("is_manage", manage);
        m.add("building_ids", new JsonArray());
        return m;
    }

    static JsonObject memberIn(JsonObject t, int uid) {
        for (JsonElement m : t.getAsJsonArray("members")) if (num(m.getAsJsonObject(), "user_id") == uid) return m.getAsJsonObject();
        return null;
    }

    static JsonObject root(String table, JsonObject t) {
        while (t != null && num(t, "parent_id") != 0) t = find(table, "id", num(t, "parent_id"));
        return t;
    }

    /** The root team and the teams below it, root first. */
    static List<JsonObject> tree(String table, JsonObject root) {
        List<JsonObject> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            int id = num(out.get(i), "id");
            out.addAll(rows(table, t -> num(t, "parent_id") == id));
        }
        return out;
    }

    static JsonObject intRoot(JsonObject u) { return root("int_teams", first(rows("int_teams", t -> memberIn(t, num(u, "id")) != null))); }

    /** The user's broker team named by this param; others end with 400. */
    static JsonObject intTeam(Recorded r, String key) {
        JsonObject root = intRoot(me(r)), t = find("int_teams", "id", r.param(key));
        if (root == null || t == null || root(("int_teams"), t) != root) throw new Answer(reply(400, "团队不存在", null));
        return t;
    }

    /** The developer team named by company_id, of the user's company; with a power key the user needs it. */
    static JsonObject devTeam(Recorded r, String power) {
        JsonObject u = power == null ? me(r) : allowed(r, power), t = find("dev_teams", "id", r.param("company_id"));
        if (t == null || num(t, "company") != num(u, "company_id")) throw new Answer(reply(400, "团队不存在", null));
        return t;
    }

    static JsonObject allowed(Recorded r, String power) {
        JsonObject u = me(r);
        if (num(devPower(u), power) != 1) throw new Answer(reply(400, "您没有权限", null));
        return u;
    }

    static JsonObject power(boolean cj, boolean tj, boolean gl) {
        JsonObject p = obj("CJ", cj ? 1 : 0);
        p.addProperty("TJ", tj ? 1 : 0);
        p.addProperty("GL", gl ? 1 : 0);
        return p;
    }

    /** A company account has every right; staff get those of their role (permission ids 1 create, 2 add, 3 manage). */
    static JsonObject devPower(JsonObject u) {
        if (num(u, "user_type") == 2) return power(true, true, true);
        JsonObject m = null;
        for (JsonObject t : rows("dev_teams", t -> num(t, "company") == num(u, "company_id"))) if (m == null) m = memberIn(t, num(u, "id"));
        JsonObject role = m == null ? null : find("dev_roles", "id", m.get("role_id"));
        List<String> cfg = csv(role == null ? "" : s(role, "config_id"));
        return power(cfg.contains("1"), cfg.contains("2"), cfg.contains("3"));
    }

    static List<JsonObject> roles(JsonObject u) { return rows("dev_roles", x -> num(x, "company_id") == 0 || num(x, "company_id") == num(u, "company_id")); }

    static JsonObject role(Recorded r) {
        JsonObject u = me(r);
        for (JsonObject x : roles(u)) if (s(x, "id").equals(r.param("role_id"))) return x;
        throw new Answer(reply(400, "请选择角色", null));
    }

    static boolean matches(JsonObject t, String q) {
        if (q.isEmpty() || s(t, "username").contains(q)) return true;
        for (JsonElement m : t.getAsJsonArray("members")) {
            JsonObject u = find("users", "id", m.getAsJsonObject().get("user_id"));
            if (u != null && (s(u, "real_name").contains(q) || s(u, "phone").contains(q))) return true;
        }
        return false;
    }

    /** A team row (groupmanager Data / groupmanagernew Data). */
    static JsonObject teamOut(JsonObject t, boolean broker) {
        JsonObject o = pick(t, "id", "manage_id", "parent_id", "username");
        o.add("company_id", t.get("id"));
        JsonArray users = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject(), u = find("users", "id", m.get("user_id"));
            if (u == null) continue;
            JsonObject x = pick(u, "id", "head_img", "phone", "real_name"), role = find("dev_roles", "id", m.get("role_id"));
            x.add("is_manage", m.get("is_manage"));
            x.add("role_id", m.get("role_id"));
            x.addProperty("role_name", role == null ? "" : s(role, "role_name"));
            x.addProperty("config_id", role == null ? "" : s(role, "config_id"));
            users.add(x);
        }
        o.add("users", users);
        if (broker) o.add("teamUsers", users);
        return o;
    }

    /** Deletes a team that is not the root; its members move to the root. */
    static JsonObject removeTeam(String table, JsonObject t) {
        if (num(t, "parent_id") == 0) return reply(400, "不能删除总团队", null);
        JsonObject root = root(table, t);
        for (JsonElement m : t.getAsJsonArray("members")) root.getAsJsonArray("members").add(m);
        for (JsonObject c : rows(table, c -> num(c, "parent_id") == num(t, "id"))) c.addProperty("parent_id", num(root, "id"));
        table(table).remove(t);
        return reply(200, "删除成功", null);
    }

    static JsonObject newInvite(JsonObject t, String kind, int role, String phone) {
        JsonObject i = obj("code", kind.charAt(0) + Integer.toString(t.get("id").getAsInt()) + "-" + Integer.toHexString(RANDOM.nextInt(1 << 24)));
        i.addProperty("kind", kind);
        i.add("team_id", t.get("id"));
        i.addProperty("role_id", role);
        i.addProperty("phone", phone);
        i.addProperty("company_name", s(root("dev".equals(kind) ? "dev_teams" : "int_teams", t), "username"));
        i.addProperty("created_at", now());
        i.addProperty("status", 0);
        table("team_invites").add(i);
        return i;
    }

    /** The team's open invitation code (for the QR code), made once per team and role. */
    static JsonObject invitation(JsonObject t, String kind, int role) {
        JsonObject i = first(rows("team_invites", x -> s(x, "phone").isEmpty() && s(x, "kind").equals(kind) && num(x, "team_id") == num(t, "id") && num(x, "role_id") == role));
        JsonObject d = obj("invitation", s(i != null ? i : newInvite(t, kind, role, ""), "code"));
        d.addProperty("project_name", s(t, "username"));
        return ok(d);
    }

    static JsonObject invite(JsonObject t, String kind, int role, String phones) {
        List<String> list = csv(phones == null ? "" : phones.replace("，", ",").replace(" ", ""));
        if (list.isEmpty()) return reply(400, "请输入手机号", null);
        for (String p : list) if (!p.matches("1\\d{10}")) return reply(400, "手机号格式不正确: " + p, null);
        for (String p : list) newInvite(t, kind, role, p);
        return reply(200, "邀请已发送", null);
    }

    // ---------- small helpers ----------

    static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    static JsonObject first(List<JsonObject> l) { return l.isEmpty() ? null : l.get(0); }

    static JsonObject need404(JsonObject o, String msg) {
        if (o == null) throw new Answer(reply(400, msg, null));
        return o;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
    }

    static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, GSON.toJsonTree(v));
        return o;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : (s == null ? "" : s).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static int toInt(String s) {
        try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }
}
