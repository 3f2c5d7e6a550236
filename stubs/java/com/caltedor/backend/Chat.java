/*
 * register binds each path to a handler through on(). Each handler reads the Recorded request and
 * takes its user from the token or from an id param. It then reads and changes the seeded tables
 * in place, so a post, packet or room made by one call is seen by later calls until reset(). A
 * failed lookup of a post, live show or room throws Answer, which ends the request with a status
 * 400 reply. The address book and live lists also answer 400 when a page after the first comes
 * back empty.
 */
package com.caltedor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static com.caltedor.backend.BackendStandIn.*;
import static com.caltedor.backend.StartAndLogin.need;
import static com.caltedor.backend.StartAndLogin.num;
import static com.caltedor.backend.StartAndLogin.page;

/**
 * Stand-in backend handlers for IM (chat partners' profiles, contacts, system messages, voice
 * setting, address book, quick replies, approvals), the find square (posts of brokers and
 * developers: list, detail, publish, delete, contact records and the poster's phone, which
 * answers "unpaid" unless setPaid marked the user), live shows (lists, state, red packets and
 * their ranking, quiz questions, company balance, viewers, viewing rooms) and the intro
 * videos.
 */
final class Chat {
    static void register() {
        // IM
        on("/api/v5/user/chat/newsList", Chat::profiles);
        on("/api/v3/chat/news-list", Chat::profiles);
        on("/api/v5/user/chat/visitors", Chat::chatList);
        on("/api/v2/user-voice-setting", r -> {
            JsonObject u = need(r.userOrId());
            for (String k : new String[]{"switch", "start_time", "end_time"}) u.addProperty("voice_" + k, r.param(k));
            return ok(null);
        });
        on("/api/v1/dev/addrbook-search", Chat::addressBook);
        on("/api/v2/int/news-language", r -> ok(replies(need(who(r, "login_id")))));
        on("/api/v5/user/chat/editQuickReply", r -> {
            JsonArray mine = replies(need(who(r, "login_id")));
            JsonObject edits = new JsonParser().parse(r.param("language")).getAsJsonObject();
            for (JsonElement e : mine) {
                JsonObject q = e.getAsJsonObject();
                if (edits.has(q.get("id").getAsString())) q.add("language", edits.get(q.get("id").getAsString()));
            }
            return ok(null);
        });
        on("/api/v3/chat/approval", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : table("approvals")) {
                JsonObject a = e.getAsJsonObject();
                if (num(a, "to_user_id") == id(need(r.userOrId())) && num(a, "status") == r.intParam("status", 0)) out.add(a);
            }
            return ok(out);
        });

        // find square (brokers)
        on("/api/v3/int/post/find", Chat::posts);
        on("/api/v3/int/post/need_detail", Chat::postDetail);
        on("/api/v3/int/post/build_detail", Home::buildingDetail);
        on("/api/v3/int/post/phone", r -> {
            JsonObject p = post(r.param("post_id"));
            if (!isPaid(r.userOrId())) return reply(300, "开通会员后可联系发布人", table("managers"));
            return ok(pick(user(num(p, "user_id")), "phone"));
        });
        on("/api/v3/int/post/landmark_list", r -> {
            JsonObject d = new JsonObject();
            d.add("districts", table("districts"));
            return ok(d);
        });
        on("/api/v3/int/post/create_need", r -> {
            JsonObject u = need(r.userOrId()), p = newPost(u, "tourist_source", r.param("content"));
            StringBuilder names = new StringBuilder();
            String district = "";
            for (JsonElement d : table("districts"))
                for (JsonElement l : d.getAsJsonObject().getAsJsonArray("landmarks"))
                    if (("," + r.param("need_landmark") + ",").contains("," + l.getAsJsonObject().get("id").getAsString() + ",")) {
                        district = d.getAsJsonObject().get("district_name").getAsString();
                        names.append(names.length() > 0 ? " " : "").append(l.getAsJsonObject().get("landmark_name").getAsString());
                    }
            if (names.length() == 0) return reply(400, "请选择区域", null);
            p.addProperty("district_landmark", district + "-" + names);
            p.addProperty("need_type", r.intParam("need_type", 1));
            p.addProperty("need_price", r.param("need_price"));
            p.addProperty("need_area", r.param("need_area"));
            return reply(200, "发布成功", null);
        });
        on("/api/v3/int/post/publish_build", Chat::publish);
        on("/api/v3/dev/post/publish_build", Chat::publish);
        on("/api/v3/int/post/build_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : table("buildings")) out.add(buildingInfo(e.getAsJsonObject()));
            return ok(out);
        });
        on("/api/v3/int/post/record_phone", r -> {
            JsonObject u = need(r.userOrId()), p = post(r.param("post_id"));
            if (r.intParam("user_type", 1) == 3) return ok(null);
            if (!isPaid(u)) return reply(300, "开通会员后可联系发布人", table("managers"));
            JsonArray contacts = p.getAsJsonArray("contacts");
            if (!contacts.contains(u.get("id"))) contacts.add(u.get("id"));
            return reply(200, "记录成功", null);
        });
        on("/api/v3/int/post/del_need", Chat::deletePost);
        on("/api/v3/dev/post/del_need", Chat::deletePost);

        // find square (developers)
        on("/api/v3/dev/post/list", Chat::devPosts);
        on("/api/v3/dev/post/need_detail", Chat::postDetail);
        on("/api/v3/dev/post/detail", r -> {
            JsonObject p = post(r.param("post_id")), poster = user(num(p, "user_id")), d = new JsonObject();
            if (!isOwner(r, p)) p.addProperty("view_count", num(p, "view_count") + 1);
            JsonObject card = pick(poster, "company_name", "head_img", "phone");
            card.add("name", poster.get("real_name"));
            card.add("role_name", poster.get("title"));
            card.addProperty("hx_id", num(poster, "id"));
            d.add("user", card);
            JsonArray sections = new JsonArray(), areas = new JsonArray(), demand = new JsonArray(), projects = new JsonArray();
            for (String l : landmarks(p)) areas.add(MeApi.obj("string", l));
            if (figures(p).size() > 0) demand.add(MeApi.obj("name", NEED[num(p, "need_type")], "data", figures(p)));
            sections.add(section("INT_TRADE_AREA", "目标区域", areas));
            sections.add(section("INT_DEMAND", "求租求购", demand));
            sections.add(section("INT_VIEW_PROJECT", "查看过的项目", projects));
            JsonArray visits = new JsonArray(); // the buildings the poster viewed (me_history), newest first
            for (JsonElement e : table("me_history")) {
                JsonObject h = e.getAsJsonObject(), b = find("buildings", "id", str(h, "building_id")), v = new JsonObject();
                if (num(h, "user_id") != num(poster, "id") || b == null) continue;
                JsonObject o = pick(b, "id", "name", "thumb_img"), rent = new JsonObject();
                o.add("district_name", b.get("district"));
                rent.addProperty("rentUnit", "元/㎡·天");
                rent.addProperty("rentValue", str(b, "price"));
                o.add("rent", rent);
                projects.add(o);
                v.addProperty("datetime", now());
                v.add("object", o);
                visits.add(v);
            }
            sections.add(section("footprint", "我的足迹", visits));
            d.add("data", sections);
            return ok(d);
        });

        // live shows
        on("/api/v2/int/live-list", Chat::lives);
        on("/api/v1/int/live-user-come", r -> {
            JsonObject l = live(r.param("live_id")), u = need(r.userOrId());
            JsonArray viewers = l.getAsJsonArray("viewers");
            if (r.intParam("status", 1) == 1 && !viewers.contains(u.get("id"))) viewers.add(u.get("id"));
            if (r.intParam("status", 1) == 2) viewers.remove(u.get("id"));
            return ok(null);
        });
        on("/api/v1/int/live-appointment", r -> {
            JsonArray booked = live(r.param("live_id")).getAsJsonArray("appointments");
            JsonElement uid = need(r.userOrId()).get("id");
            if (!booked.contains(uid)) booked.add(uid);
            return reply(200, "预约成功", null);
        });
        on("/api/v1/int/live-status", r -> ok(pick(live(r.param("live_id")), "status", "connect")));
        on("/api/v1/dev/live", r -> ok(pick(live(r.param("live_id")), "live_name", "company_name", "status", "plan_start_time")));
        on("/api/v1/dev/live-start", r -> {
            JsonObject l = live(r.param("live_id"));
            if (num(l, "company_id") != company(need(r.userOrId()))) return reply(400, "无权开启此直播", null);
            l.addProperty("status", 0);
            l.addProperty("live_start_time", System.currentTimeMillis() / 1000);
            return ok(pick(l, "connect"));
        });
        on("/api/v1/dev/live-end", r -> {
            JsonObject u = need(r.userOrId());
            for (JsonElement e : table("lives")) {
                JsonObject l = e.getAsJsonObject();
                if (num(l, "status") == 0 && num(l, "company_id") == company(u)) {
                    l.addProperty("status", 2);
                    l.addProperty("live_end_time", System.currentTimeMillis() / 1000);
                }
            }
            return reply(200, "直播已结束", null);
        });
        on("/api/v1/int/live-report", r -> {
            table("live_reports").add(pick(GSON.toJsonTree(r.params).getAsJsonObject(), "user_id", "live_id", "content"));
            return reply(200, "提交成功", null);
        });
        on("/api/v1/dev/live-user-info", r -> {
            JsonObject l = live(r.param("live_id")), d = new JsonObject();
            JsonArray all = new JsonArray();
            String search = r.param("search") == null ? "" : r.param("search");
            for (JsonElement v : l.getAsJsonArray("viewers")) {
                JsonObject u = user(v.getAsInt()), o = pick(u, "company_name", "phone");
                if (!(str(u, "real_name") + str(u, "phone")).contains(search)) continue;
                o.add("user_id", u.get("id"));
                o.add("live_id", l.get("id"));
                o.add("user_name", u.get("real_name"));
                o.add("user_head_img", u.get("head_img"));
                all.add(o);
            }
            d.add("liveUsers", page(all, r.intParam("page", 1), 10));
            return ok(d);
        });
        on("/api/v1/int/redpack-list", r -> {
            int me = id(need(r.userOrId()));
            JsonArray out = new JsonArray();
            for (JsonElement e : table("redpacks")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                if (!str(p, "live_id").equals(r.param("live_id")) || left(p) == 0 || drew(p, me)) continue;
                if (num(p, "i_user_id") != 0 && num(p, "i_user_id") != me) continue;
                o.addProperty("redpack_id", p.get("id").getAsString());
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("redpackList", out);
            return ok(d);
        });
        on("/api/v1/int/draw-redpack", Chat::draw);
        on("/api/v1/int/live-redpack-rank", Chat::rank);
        on("/api/v1/dev/company_balance", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("balance", String.format("%.2f", balance(need(who(r, "company_id"))))); // the app sends its user id as company_id
            return ok(d);
        });
        on("/api/v1/dev/live-make-redpack", Chat::makeRedpack);
        on("/api/v1/dev/live-question-list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : table("live_questions"))
                if (str(e.getAsJsonObject(), "live_id").equals(r.param("live_id"))) out.add(e);
            return ok(out);
        });
        on("/api/v1/dev/live-question-delete", r -> {
            JsonObject q = find("live_questions", "id", r.param("question_id"));
            if (q == null) return reply(400, "问题不存在", null);
            table("live_questions").remove(q);
            return reply(200, "删除成功", null);
        });
        on("/api/v1/dev/live-set-question", r -> saveQuestion(r, new JsonObject()));
        on("/api/v1/dev/live-question-update", r -> {
            JsonObject q = find("live_questions", "id", r.param("question_id"));
            return q == null ? reply(400, "问题不存在", null) : saveQuestion(r, q);
        });

        // viewing rooms ("bat")
        on("/api/v4/wx-info", r -> {
            JsonObject u = need(r.userOrId());
            u.addProperty("wxStatus", 1);
            u.addProperty("wx_nickname", r.param("nickname"));
            return ok(null);
        });
        on("/api/v4/buildings-live", r -> {
            String key = r.param("keyword") == null ? "" : r.param("keyword");
            JsonArray all = new JsonArray();
            for (JsonElement e : table("buildings")) {
                JsonObject b = e.getAsJsonObject(), o = pick(b, "id", "name", "thumb_img");
                if (!str(b, "name").contains(key)) continue;
                o.add("district_name", b.get("district"));
                o.add("landmark_name", b.get("landmark"));
                all.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("buildings", r.param("keyword") != null ? all : page(all, r.intParam("page", 1), 10));
            return ok(d);
        });
        on("/api/v4/live-create", r -> {
            JsonObject u = need(r.userOrId());
            for (JsonElement e : table("bat_rooms"))
                if (num(e.getAsJsonObject(), "user_id") == id(u)) return reply(300, "您已有直播间", pick(e.getAsJsonObject(), "id"));
            if (find("buildings", "id", r.param("building_id")) == null) return reply(400, "请选择楼盘", null);
            JsonObject room = new JsonObject();
            room.addProperty("id", nextId("bat_rooms"));
            room.addProperty("user_id", id(u));
            room.add("visitors", new JsonArray());
            room.addProperty("created_at", now());
            room.addProperty("status", 1);
            room.addProperty("approval_status", 0);
            editRoom(room, r);
            table("bat_rooms").add(room);
            u.addProperty("liveStatus", 1);
            return ok(pick(room, "id"));
        });
        on("/api/v4/edit-live", r -> {
            editRoom(room(r), r);
            return reply(200, "修改成功", null);
        });
        on("/api/v4/delete-client-live", r -> {
            table("bat_rooms").remove(room(r));
            need(r.userOrId()).addProperty("liveStatus", 0);
            return reply(200, "已解除", null);
        });
        on("/api/v4/delete-live", r -> {
            JsonObject room = find("bat_rooms", "id", r.param("live_broadcast_id"));
            if (room == null) return reply(400, "直播间不存在", null);
            if ("create".equals(r.param("list"))) {
                if (num(room, "user_id") != id(need(r.userOrId()))) return reply(400, "无权删除", null);
                table("bat_rooms").remove(room);
                need(r.userOrId()).addProperty("liveStatus", 0);
            } else {
                room.getAsJsonArray("visitors").remove(need(r.userOrId()).get("id"));
            }
            return reply(200, "删除成功", null);
        });
        on("/api/v4/live/live-list", r -> {
            JsonElement me = need(r.userOrId()).get("id");
            JsonArray out = new JsonArray();
            for (JsonElement e : table("bat_rooms")) {
                JsonObject room = e.getAsJsonObject();
                boolean mine = "create".equals(r.param("list")) ? room.get("user_id").equals(me) : room.getAsJsonArray("visitors").contains(me);
                if (!mine) continue;
                JsonObject o = pick(room, "id", "live_name", "created_at", "status", "approval_status");
                o.add("thumb_img", find("buildings", "id", str(room, "building_id")).get("thumb_img"));
                o.addProperty("statusStr", num(room, "status") == 1 ? "直播中" : "未开播");
                o.addProperty("statusApprovalStr", new String[]{"审核中", "已通过", ""}[num(room, "approval_status")]);
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("data", out);
            return ok(d);
        });

        // videos
        on("/api/v5/user/videoIntroduces/getList", r -> {
            JsonObject d = new JsonObject();
            d.add("data", page(table("videos"), r.intParam("page", 1), 10));
            return ok(d);
        });
        on("/api/v5/user/videoIntroduces/increasePlayCount", r -> {
            JsonObject v = find("videos", "id", r.param("id"));
            if (v != null) v.addProperty("play_count", num(v, "play_count") + 1);
            return ok(null);
        });
    }

    // ---------- IM ----------

    /** Profiles of the conversation partners named in hx_ids, in that order; a channel name gives a row of its own. */
    static Object profiles(Recorded r) {
        need(who(r, "login_id"));
        JsonArray out = new JsonArray();
        for (String hx : (r.param("hx_ids") == null ? "" : r.param("hx_ids")).split(",")) {
            if (hx.trim().isEmpty()) continue;
            JsonObject u = byHx(hx.trim()), o = u == null ? new JsonObject() : pick(u, "real_name", "phone", "head_img");
            o.addProperty("hx_id", hx.trim());
            if (u == null) o.addProperty("real_name", hx.trim());
            o.addProperty("sync", u == null ? 9 : new int[]{9, 3, 3, 4, 2}[num(u, "user_type")]);
            o.addProperty("type", num(u, "user_type"));
            out.add(o);
        }
        return ok(out);
    }

    /** With a type: my system (101), activity (102) or sales-control (103) messages; without: my chat contacts. */
    static Object chatList(Recorded r) {
        JsonObject me = need(r.userOrId());
        JsonArray out = new JsonArray();
        if (r.param("type") != null) {
            for (JsonElement e : table("chat_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (num(m, "user_id") == id(me) && str(m, "type").equals(r.param("type"))) out.add(m);
            }
            return ok(out);
        }
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.equals(me) || num(u, "user_type") < 1) continue;
            JsonObject o = pick(u, "id", "real_name", "nickname", "phone", "head_img", "company_name", "title");
            o.addProperty("hx_id", hx(u));
            o.addProperty("type", new int[]{1, 3, 3, 1, 2}[num(u, "user_type")]); // the filter's codes: 1 other, 2 broker, 3 developer
            o.addProperty("pure_phone", str(u, "phone"));
            o.addProperty("headimgurl", "");
            o.addProperty("unionid", "");
            o.addProperty("source", "app");
            o.addProperty("app", 1);
            o.addProperty("applets", 0);
            char c = str(u, "nickname").isEmpty() ? '#' : Character.toUpperCase(str(u, "nickname").charAt(0));
            o.addProperty("letter", c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
            out.add(o);
        }
        return ok(out);
    }

    /** The brokers of the address book, searched by name or phone; a page past the end is refused. */
    static Object addressBook(Recorded r) {
        need(r.userOrId());
        String name = r.param("name") == null ? "" : r.param("name");
        JsonArray all = new JsonArray();
        Set<String> companies = new LinkedHashSet<>();
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "user_type") != 4) continue;
            companies.add(str(u, "company_name"));
            if ((str(u, "real_name") + str(u, "phone")).contains(name)) all.add(pick(u, "id", "real_name", "phone", "head_img", "company_name"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.addProperty("company_count", String.valueOf(companies.size()));
        d.add("users", page(all, r.intParam("page", 1), 10));
        if (r.intParam("page", 1) > 1 && d.getAsJsonArray("users").size() == 0) return reply(400, "没有更多了", null);
        return ok(d);
    }

    /** A user's three quick replies, copied from the defaults (user_id 0) on first use. */
    static JsonArray replies(JsonObject u) {
        JsonArray mine = new JsonArray(), defaults = new JsonArray();
        for (JsonElement e : table("quick_replies")) {
            if (num(e.getAsJsonObject(), "user_id") == id(u)) mine.add(e);
            if (num(e.getAsJsonObject(), "user_id") == 0) defaults.add(e);
        }
        if (mine.size() == 0) {
            for (JsonElement e : defaults) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("id", nextId("quick_replies"));
                q.addProperty("user_id", id(u));
                table("quick_replies").add(q);
                mine.add(q);
            }
        }
        return mine;
    }

    // ---------- find square ----------

    static JsonObject post(String id) {
        JsonObject p = find("posts", "id", id);
        if (p == null) throw new Answer(reply(400, "该信息已删除", null));
        return p;
    }

    static boolean isOwner(Recorded r, JsonObject p) {
        JsonObject u = r.userOrId();
        return u != null && num(p, "user_id") == id(u);
    }

    static JsonObject newPost(JsonObject u, String type, String content) {
        if (content == null || content.trim().isEmpty()) throw new Answer(reply(400, "请填写内容", null));
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId("posts"));
        p.addProperty("type", type);
        p.addProperty("user_id", id(u));
        p.addProperty("user_type", num(u, "user_type") <= 2 ? 2 : 1);
        p.addProperty("content", content);
        p.add("images", new JsonArray());
        p.addProperty("view_count", 0);
        p.addProperty("created_at", now());
        p.add("contacts", new JsonArray());
        table("posts").add(p);
        return p;
    }

    static Object publish(Recorded r) {
        JsonObject u = need(r.userOrId());
        if (r.param("building_id") == null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : table("buildings"))
                if (num(e.getAsJsonObject(), "company_id") == company(u)) out.add(pick(e.getAsJsonObject(), "id", "name", "thumb_img"));
            return ok(out);
        }
        if (find("buildings", "id", r.param("building_id")) == null) return reply(400, "请选择楼盘", null);
        JsonObject p = newPost(u, "housing_resources", r.param("content"));
        p.addProperty("building_id", r.intParam("building_id", 0));
        for (String path : (r.param("path") == null ? "" : r.param("path")).split(","))
            if (!path.trim().isEmpty()) p.getAsJsonArray("images").add(path.trim());
        return reply(200, "发布成功", null);
    }

    static Object deletePost(Recorded r) {
        JsonObject p = post(r.param("post_id"));
        if (!isOwner(r, p)) return reply(400, "只能删除自己发布的信息", null);
        table("posts").remove(p);
        return reply(200, "删除成功", null);
    }

    /** One page of posts, newest first: all of them, or with mine=2 only my own. */
    static Object posts(Recorded r) {
        JsonObject me = need(r.userOrId());
        JsonArray all = new JsonArray();
        for (int i = table("posts").size() - 1; i >= 0; i--) {
            JsonObject p = table("posts").get(i).getAsJsonObject();
            if (r.intParam("mine", 1) == 2 && num(p, "user_id") != id(me)) continue;
            JsonObject poster = user(num(p, "user_id")), o = pick(p, "id", "building_id", "user_type", "view_count", "type", "content", "created_at", "images");
            o.addProperty("style", "post");
            o.addProperty("count", 0);
            JsonObject b = find("buildings", "id", str(p, "building_id"));
            if (b != null) {
                JsonObject bo = pick(b, "company_id", "name", "thumb_img");
                bo.add("district_name", b.get("district"));
                bo.add("landmark_name", b.get("landmark"));
                o.add("buildings", bo);
                o.addProperty("follow", Home.followed(me, num(b, "id")) ? 1 : 0);
            }
            o.add("user", card(poster));
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("maxId", table("posts").size() == 0 ? 0 : num(table("posts").get(table("posts").size() - 1).getAsJsonObject(), "id"));
        d.addProperty("postsUpdate", 0);
        d.add("post", page(all, r.intParam("page", 1), 10));
        return ok(d);
    }

    /** The developer's square: one page of posts, or with mine=2 only mine. */
    static Object devPosts(Recorded r) {
        JsonObject me = need(r.userOrId());
        JsonArray all = new JsonArray();
        for (int i = table("posts").size() - 1; i >= 0; i--) {
            JsonObject p = table("posts").get(i).getAsJsonObject(), poster = user(num(p, "user_id"));
            if (r.intParam("mine", 1) == 2 && num(p, "user_id") != id(me)) continue;
            JsonObject o = pick(p, "id", "user_id", "view_count", "type", "content", "created_at", "images"), card = pick(poster, "company_name", "head_img");
            JsonObject b = find("buildings", "id", str(p, "building_id"));
            o.addProperty("building_name", b == null ? "" : str(b, "name"));
            JsonArray extend = new JsonArray(), areas = new JsonArray(); // a demand's target area and figures
            for (String l : landmarks(p)) areas.add(MeApi.obj("value", l));
            if (areas.size() > 0) extend.add(MeApi.obj("name", "目标区域", "value", areas));
            if (figures(p).size() > 0) extend.add(MeApi.obj("name", NEED[num(p, "need_type")], "value", figures(p)));
            o.add("extend", extend);
            o.addProperty("extend_at", "");
            o.addProperty("extend_count", 0);
            card.add("name", poster.get("real_name"));
            card.add("role_name", poster.get("title"));
            o.add("user", card);
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("current_max_id", table("posts").size());
        d.addProperty("current_refresh_count", 0);
        d.add("data", page(all, r.intParam("page", 1), 10));
        return ok(d);
    }

    /** A post with its poster, building, demand and (for its owner) who contacted it; read as both detail beans. */
    static Object postDetail(Recorded r) {
        JsonObject p = post(r.param("post_id")), poster = user(num(p, "user_id"));
        boolean owner = isOwner(r, p);
        if (!owner) p.addProperty("view_count", num(p, "view_count") + 1);
        JsonObject d = pick(p, "id", "type", "user_id", "user_type", "view_count", "content", "images", "need_type", "district_landmark");
        d.addProperty("show_del_btn", owner ? 1 : 0);
        d.addProperty("building_id", num(p, "building_id"));
        JsonObject unit = new JsonObject();
        unit.addProperty("area_show", num(p, "need_type") == 3 ? 0 : 1);
        unit.addProperty("need_area", str(p, "need_area"));
        unit.addProperty("need_price", str(p, "need_price"));
        d.add("unit", unit);
        JsonObject u = card(poster);
        u.addProperty("hx_id", num(poster, "id"));
        u.addProperty("phone", str(poster, "phone").replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2"));
        u.addProperty("encryptPhone", "{base}/api/v3/int/post/phone?post_id=" + p.get("id").getAsString() + "&user_id=" + (r.userOrId() == null ? "" : id(r.userOrId())));
        d.add("user", u);
        JsonObject b = find("buildings", "id", str(p, "building_id"));
        if (b != null) d.add("building_info", buildingInfo(b));
        JsonArray clients = new JsonArray();
        if (owner) {
            for (JsonElement c : p.getAsJsonArray("contacts")) {
                JsonObject cu = user(c.getAsInt()), o = card(cu);
                o.addProperty("hx_id", num(cu, "id"));
                o.addProperty("user_type", num(cu, "user_type") == 1 || num(cu, "user_type") == 2 ? 3 : 1); // 3 a developer, else a broker
                o.add("company_name", cu.get("company_name"));
                o.addProperty("created_at", str(p, "created_at"));
                clients.add(o);
            }
        }
        d.add("client_user", clients);
        return ok(d);
    }

    static final String[] NEED = {"", "写字楼出租", "办公室", "工位", "写字楼出售"}, NEED_UNIT = {"", "元/㎡", "元/月", "元/月", "万元/㎡"};

    /** The landmarks of a demand post's district_landmark ("朝阳-国贸 望京": 国贸, 望京). */
    static java.util.List<String> landmarks(JsonObject p) {
        String s = str(p, "district_landmark");
        return s.contains("-") ? java.util.Arrays.asList(s.substring(s.indexOf('-') + 1).trim().split("\\s+")) : new java.util.ArrayList<>();
    }

    /** A demand post's (need_type 1..4) area, but for desks, and budget as {name, value, unit}; none for other posts. */
    static JsonArray figures(JsonObject p) {
        JsonArray out = new JsonArray();
        int t = num(p, "need_type");
        if (t < 1 || t >= NEED.length) return out;
        if (t != 3 && !str(p, "need_area").isEmpty()) out.add(MeApi.obj("name", "面积", "value", str(p, "need_area"), "unit", "㎡"));
        if (!str(p, "need_price").isEmpty()) out.add(MeApi.obj("name", "预算", "value", str(p, "need_price"), "unit", NEED_UNIT[t]));
        return out;
    }

    static JsonObject card(JsonObject u) {
        JsonObject o = pick(u, "head_img");
        o.add("true_name", u.get("real_name"));
        return o;
    }

    static JsonObject buildingInfo(JsonObject b) {
        JsonObject o = pick(b, "id", "name", "thumb_img");
        o.addProperty("district_landmark", str(b, "district") + "-" + str(b, "landmark"));
        JsonArray p = db().getAsJsonObject("building_points").getAsJsonArray(str(b, "id")); // none: no station, and 0 for the map (the app's "unknown")
        String[] station = p == null ? null : Home.station(b);
        o.addProperty("station_landmark", str(b, "landmark"));
        o.addProperty("station_distance", station == null ? "" : "距" + station[0] + "地铁站" + Math.round(Double.parseDouble(station[1]) * 1000) + "米");
        o.addProperty("rentUnit", str(b, "price") + "元/㎡·天");
        int area = 0;
        if (b.has("rents")) for (JsonElement e : b.getAsJsonArray("rents")) area += num(e.getAsJsonObject(), "area");
        o.addProperty("areaUnit", area + "㎡");
        o.addProperty("x", str(b, "x").isEmpty() ? (p == null ? "0" : p.get(0).getAsString()) : str(b, "x"));
        o.addProperty("y", str(b, "y").isEmpty() ? (p == null ? "0" : p.get(1).getAsString()) : str(b, "y"));
        return o;
    }

    // ---------- live ----------

    static JsonObject live(String id) {
        JsonObject l = find("lives", "id", id);
        if (l == null) throw new Answer(reply(400, "直播不存在", null));
        for (String k : new String[]{"viewers", "appointments"}) if (!l.has(k)) l.add(k, new JsonArray());
        return l;
    }

    /** The viewer's list (status: all, 0 live, 1 waiting, 2 ended), or with user_type my company's shows; a page past the end is refused. */
    static Object lives(Recorded r) {
        JsonObject me = need(r.userOrId());
        JsonArray all = new JsonArray();
        for (JsonElement e : table("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (r.param("user_type") != null && num(l, "company_id") != company(me)) continue;
            String status = r.param("status");
            if (status != null && !status.isEmpty() && !status.equals(str(l, "status"))) continue;
            all.add(l);
        }
        JsonObject d = new JsonObject();
        d.add("data", page(all, r.intParam("page", 1), 10));
        if (r.intParam("page", 1) > 1 && d.getAsJsonArray("data").size() == 0) return reply(400, "没有更多了", null); // the lists end loading on a refusal
        return ok(d);
    }

    static int left(JsonObject p) {
        return num(p, "redpack_size") - p.getAsJsonArray("draws").size();
    }

    static boolean drew(JsonObject p, int user) {
        for (JsonElement d : p.getAsJsonArray("draws")) if (num(d.getAsJsonObject(), "user_id") == user) return true;
        return false;
    }

    /** Opens a red packet: a quiz packet needs the right answer; the prizes, where set (a custom or quiz packet), go to the first three; otherwise (a normal packet, or a quiz packet from the question bank: amount = worth, size = times) it splits evenly. */
    static Object draw(Recorded r) {
        JsonObject me = need(r.userOrId()), p = find("redpacks", "id", r.param("redpack_id"));
        if (p == null) return reply(400, "红包不存在", null);
        if (drew(p, id(me))) return reply(400, "您已领取过该红包", null);
        if (left(p) <= 0) return reply(400, "手慢了，红包已抢完", null);
        if (num(p, "i_user_id") != 0 && num(p, "i_user_id") != id(me)) return reply(400, "这是专属红包", null);
        JsonObject q = find("live_questions", "id", str(p, "question_id"));
        if (q != null && !str(q, "right_answer").equals(r.param("right_answer"))) return reply(400, "回答错误", null);
        int n = p.getAsJsonArray("draws").size();
        String prize = n < 3 ? str(p, new String[]{"first_prize", "second_prize", "third_prize"}[n]) : "";
        double money = !prize.isEmpty() ? Double.parseDouble(prize) : Double.parseDouble(str(p, "amount")) / Math.max(num(p, "redpack_size"), 1);
        JsonObject d = new JsonObject();
        d.addProperty("user_id", id(me));
        d.addProperty("money", String.format("%.2f", money));
        p.getAsJsonArray("draws").add(d);
        return ok(pick(d, "money"));
    }

    /** Who won how much in a live show, most first; mineRank is the asking user's place. */
    static Object rank(Recorded r) {
        JsonObject me = need(r.userOrId());
        Map<Integer, Double> sums = new java.util.HashMap<>();
        for (JsonElement e : table("redpacks")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "live_id").equals(r.param("live_id"))) continue;
            for (JsonElement d : p.getAsJsonArray("draws"))
                sums.merge(num(d.getAsJsonObject(), "user_id"), Double.parseDouble(str(d.getAsJsonObject(), "money")), Double::sum);
        }
        java.util.List<Map.Entry<Integer, Double>> order = new java.util.ArrayList<>(sums.entrySet());
        order.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray top = new JsonArray(), rest = new JsonArray();
        JsonObject mine = new JsonObject(), d = new JsonObject();
        mine.addProperty("rank", "");
        for (int i = 0; i < order.size(); i++) {
            JsonObject u = user(order.get(i).getKey()), o = pick(u, "phone", "head_img");
            o.add("user_name", u.get("real_name"));
            o.addProperty("amount", String.format("%.2f", order.get(i).getValue()));
            o.addProperty("rank", i + 1);
            (i < 3 ? top : rest).add(o);
            if (order.get(i).getKey() == id(me)) mine = pick(o, "rank", "head_img", "amount");
        }
        d.add("topThree", top);
        d.add("rank", rest);
        d.add("mineRank", mine);
        return ok(d);
    }

    static int company(JsonObject u) {
        return num(u, "company_id") == 0 ? id(u) : num(u, "company_id");
    }

    static double balance(JsonObject u) {
        JsonObject b = db().getAsJsonObject("company_balance");
        return b != null && b.has(String.valueOf(company(u))) ? b.get(String.valueOf(company(u))).getAsDouble() : 0;
    }

    /** Makes a normal (redpack_size, amount), custom (three prizes), quiz (question_id) or exclusive (i_user_id) packet, paid from the company balance. */
    static Object makeRedpack(Recorded r) {
        JsonObject me = need(who(r, "d_user_id"));
        live(r.param("live_id"));
        double amount;
        try {
            amount = Double.parseDouble(r.param("amount"));
        } catch (RuntimeException e) {
            return reply(400, "请输入红包金额", null);
        }
        if (amount <= 0) return reply(400, "请输入红包金额", null);
        if (amount > balance(me)) return reply(400, "账户余额不足，请联系客户经理充值", null);
        db().getAsJsonObject("company_balance").addProperty(String.valueOf(company(me)), balance(me) - amount);
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId("redpacks"));
        for (String k : new String[]{"live_id", "type", "first_prize", "second_prize", "third_prize", "question_id"}) p.addProperty(k, r.param(k) == null ? "" : r.param(k));
        p.addProperty("amount", amount);
        p.addProperty("i_user_id", r.intParam("i_user_id", 0));
        p.addProperty("redpack_size", r.param("i_user_id") != null ? 1 : r.intParam("redpack_size", 1));
        p.add("draws", new JsonArray());
        table("redpacks").add(p);
        JsonObject d = new JsonObject();
        d.add("redpack_id", p.get("id"));
        return ok(d);
    }

    /** Creates or updates a quiz question from the JSON list in "questions". */
    static Object saveQuestion(Recorded r, JsonObject q) {
        JsonObject in = new JsonParser().parse(r.param("questions")).getAsJsonArray().get(0).getAsJsonObject();
        int answers = 0;
        for (String k : new String[]{"answer1", "answer2", "answer3", "answer4"}) if (!str(in, k).trim().isEmpty()) answers++;
        if (str(in, "question").trim().isEmpty() || str(in, "answer2").trim().isEmpty()) return reply(400, "请填写问题和至少两个答案", null);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) q.add(e.getKey(), e.getValue());
        q.addProperty("answer_num", answers);
        q.addProperty("worth", r.param("worth"));
        q.addProperty("times", r.intParam("times", 1));
        if (!q.has("id")) {
            q.addProperty("id", nextId("live_questions"));
            q.addProperty("live_id", r.param("live_id"));
            q.addProperty("hasChose", "0");
            table("live_questions").add(q);
        }
        return reply(200, "保存成功", null);
    }

    static JsonObject room(Recorded r) {
        JsonObject room = find("bat_rooms", "id", r.param("live_broadcast_id"));
        if (room == null || num(room, "user_id") != id(need(r.userOrId()))) throw new Answer(reply(400, "直播间不存在", null));
        return room;
    }

    static void editRoom(JsonObject room, Recorded r) {
        if (r.param("live_name") == null || r.param("live_name").trim().isEmpty()) throw new Answer(reply(400, "请输入直播间名称", null));
        if (find("buildings", "id", r.param("building_id")) == null) throw new Answer(reply(400, "请选择楼盘", null));
        room.addProperty("live_name", r.param("live_name"));
        room.addProperty("building_id", r.intParam("building_id", 0));
    }

    // ---------- helpers ----------

    /** The token's user, else the user named by this param. */
    static JsonObject who(Recorded r, String key) {
        return r.user != null ? r.user : find("users", "id", r.param(key));
    }

    static int id(JsonObject u) {
        return u.get("id").getAsInt();
    }

    static JsonObject user(int id) {
        JsonObject u = find("users", "id", id);
        return u == null ? new JsonObject() : u;
    }

    /** The Hyphenate id of a user: "c" + id for a developer company account, else the id. */
    static String hx(JsonObject u) {
        return (num(u, "user_type") == 2 ? "c" : "") + u.get("id").getAsString();
    }

    static JsonObject byHx(String hx) {
        return find("users", "id", hx.startsWith("c") ? hx.substring(1) : hx);
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject section(String key, String name, JsonArray value) {
        JsonObject s = new JsonObject();
        s.addProperty("key", key);
        s.addProperty("name", name);
        s.add("value", value);
        return s;
    }
}
