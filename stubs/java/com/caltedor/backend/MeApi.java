package com.caltedor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.caltedor.backend.BackendStandIn.*;
import static com.caltedor.backend.StartAndLogin.need;
import static com.caltedor.backend.StartAndLogin.num;
import static com.caltedor.backend.StartAndLogin.page;

/**
 * Stand-in backend handlers for the "Me" area: profile (read, edit, avatar, leave company, log
 * out), check-in, company search/join, password, WeChat unbind, feedback, certification,
 * followed buildings, browsing history, tasks, my account (earnings, withdrawal), reports, company profile, both phone directories,
 * the business customer pipeline (lists, details, archives, history, appointments, services, transfer) and the
 * take-look QR card. Configuration lists are read from the seed key me_config.
 */
final class MeApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] STAGES = {"", "线索", "首看", "复看", "意向", "交定", "成交", "流失"};
    static final String[] PROFILE = {"address", "company_name", "description", "email", "head_img", "nickname", "phone", "real_name", "title",
            "username", "website", "wechat"};
    static final String[][] SIGNING = {{"签约日期", "contract_date"}, {"押金", "deposit"}, {"支付方式", "payment_method"}, {"首付款日期", "first_payment_date"},
            {"首付款金额", "first_payment_money"}, {"免租期(天)", "free_period"}, {"日租金", "daily_rent"}, {"年均租金", "annual_rent"}};
    /** The archive rows that customersUpdate keeps as sent. */
    static final String[][] ARCHIVE = {{"联系电话", "customer_phone"}, {"客户公司", "company_name"}, {"公司性质", "company_nature"}, {"所属行业", "industry"},
            {"公司规模", "scale"}, {"所在区域", "region"}, {"目前办公地址", "office_address"}, {"日期", "date"}, {"代理公司", "agent_company"},
            {"代理人", "agent_name"}, {"备注", "remarks"}};
    /** Per list label, its groups' type and heading; the pending list holds three kinds of groups. */
    static final String[][] LIST_LABELS = {{"waitingFollow", "follow", "待跟进"}, {"appointment", "appointments", "预约"}, {"take_look", "takeLook", "待带看"},
            {"wait_for_processing", "appointments", "新的预约", "follow", "待跟进", "takeLook", "最近的带看计划"},
            {"customer", "customers", "客户"}, {"deal", "deal", "成交"}, {"loss", "loss", "流失"}};

    static void register() {
        // profile, settings
        on("/api/v5/user/info/get", r -> ok(profile(me(r))));
        on("/api/v5/user/info/editBasic", r -> {
            JsonObject u = me(r);
            // a user without a parent account sends company_name and website empty: they are kept
            for (String k : PROFILE)
                if (r.param(k) != null && !k.equals("phone") && !k.equals("head_img") && !(blank(r.param(k)) && (k.equals("company_name") || k.equals("website"))))
                    u.addProperty(k, r.param(k));
            return reply(200, "修改成功", null);
        });
        on("/api/v5/user/info/editAvatar", r -> {
            JsonObject u = me(r);
            if (blank(r.param("head_img"))) return reply(400, "请上传头像", null);
            u.addProperty("head_img", r.param("head_img"));
            return reply(200, "修改成功", null);
        });
        on("/api/v1/quit", r -> {
            JsonObject u = me(r);
            if (num(u, "parent_id") == 0) return reply(400, "您未绑定公司", null);
            u.addProperty("parent_id", 0);
            u.remove("company_id");
            return reply(200, "离职成功", null);
        });
        on("/api/v5/logout", r -> {
            r.needUser();
            return reply(200, "退出成功", null);
        });
        on("/api/v1/int/push-activity", r -> {
            JsonObject u = me(r), d = new JsonObject();
            String last = str(u, "sign_day");
            boolean today = last.equals(LocalDate.now().toString()), kept = today || last.equals(LocalDate.now().minusDays(1).toString());
            d.addProperty("sign_count", kept ? num(u, "sign_count") : 0);
            d.addProperty("today_status", today ? 1 : 0);
            d.add("activity_type", cfg().get("sign_activity"));
            return ok(d);
        });
        on("/api/v1/int/push-sign", r -> {
            JsonObject u = me(r), d = new JsonObject();
            String last = str(u, "sign_day");
            if (last.equals(LocalDate.now().toString())) return reply(500, "今天已经签到过了", null);
            int count = last.equals(LocalDate.now().minusDays(1).toString()) && num(u, "sign_count") < 7 ? num(u, "sign_count") + 1 : 1;
            u.addProperty("sign_count", count);
            u.addProperty("sign_day", LocalDate.now().toString());
            d.addProperty("status", count == 7 ? 1 : 0);
            return reply(200, "签到成功", d);
        });
        on("/api/v1/int/search-work", r -> {
            me(r);
            String kw = str(r, "keywords").trim();
            JsonArray out = new JsonArray();
            for (JsonObject c : rows("me_companies", c -> !kw.isEmpty() && str(c, "company_name").contains(kw))) {
                JsonObject o = new JsonObject();
                o.add("company_id", c.get("id"));
                o.add("company_name", c.get("company_name"));
                out.add(o);
            }
            if (out.size() == 0) return reply(400, "没有找到相关企业", null);
            JsonObject d = new JsonObject();
            d.add("companies", out);
            return ok(d);
        });
        on("/api/v1/int/join-work", r -> {
            JsonObject u = me(r), c = find("me_companies", "id", r.param("company_id"));
            if (!blank(r.param("company_id")) && c == null) return reply(400, "企业不存在", null);
            String name = c != null ? str(c, "company_name") : str(r, "keywords").trim();
            if (name.isEmpty()) return reply(400, "请输入公司名称", null);
            u.addProperty("company_name", name);
            if (c != null) u.add("join_company_id", c.get("id"));
            return reply(200, c != null ? "已申请加入" : "修改成功", null);
        });
        on("/api/v1/edit-pass", r -> {
            JsonObject u = me(r);
            if (u.has("password") && !str(u, "password").equals(r.param("old_password"))) return reply(400, "原密码错误", null);
            if (blank(r.param("password"))) return reply(400, "新密码不能为空", null);
            u.addProperty("password", r.param("password"));
            return reply(200, "修改成功", null);
        });
        on("/api/v1/login-del-wx", r -> {
            JsonObject u = me(r);
            if (!u.has("unionid")) return reply(400, "您还没有绑定微信", null);
            for (String k : new String[]{"unionid", "openid", "wx_headimgurl"}) u.remove(k);
            return reply(200, "解绑成功", null);
        });
        on("/api/v1/feedback", r -> {
            JsonObject u = me(r);
            if (blank(r.param("content"))) return reply(400, "请输入反馈内容", null);
            table("me_feedbacks").add(obj("user_id", u.get("id"), "content", r.param("content"), "created_at", now()));
            return reply(200, "感谢您的反馈", null);
        });
        // certification: 400 = never submitted; data.status 0 pending, 1 passed, 2 rejected
        on("/api/v1/int/review-status", r -> {
            JsonObject u = me(r), rec = find("me_reviews", "user_id", u.get("id"));
            if (rec == null && num(u, "is_review") != 1) return reply(400, "未认证", null);
            return ok(obj("status", rec == null ? 1 : num(rec, "status")));
        });
        on("/api/v1/int/review", r -> {
            JsonObject u = me(r);
            if (blank(r.param("path"))) return reply(400, "请上传资质图片", null);
            String spare = str(r, "spare_phone");
            if (!spare.isEmpty() && !str(r, "sms_code").equals(smsCode(spare))) return reply(400, "验证码错误", null);
            table("me_reviews").remove(find("me_reviews", "user_id", u.get("id")));
            table("me_reviews").add(obj("user_id", u.get("id"), "path", r.param("path"), "spare_phone", spare, "status", 0, "created_at", now()));
            u.addProperty("is_review", 0);
            return reply(200, "提交成功", null);
        });
        // followed buildings (table follows: user_id, building_id, company_id)
        on("/api/v5/user/follow-list", r -> {
            JsonObject u = me(r);
            return ok(obj("data", page(follows(u, ""), r.intParam("page", 1), 20)));
        });
        on("/api/v1/int/follows-search", r -> ok(obj("data", follows(me(r), str(r, "name").trim()))));
        on("/api/v2/int/follow", r -> {
            JsonObject u = me(r), b = find("buildings", "id", r.param("building_id"));
            if (b == null) return reply(400, "楼盘不存在", null);
            if (followOf(u, b) != null) return reply(400, "已收藏", null);
            table("follows").add(obj("user_id", u.get("id"), "building_id", b.get("id"), "company_id", b.get("company_id")));
            return reply(200, "收藏成功", null);
        });
        on("/api/v2/int/un-follow", r -> {
            JsonObject f = followOf(me(r), find("buildings", "id", r.param("building_id")));
            if (f == null) return reply(400, "未收藏该楼盘", null);
            table("follows").remove(f);
            return reply(200, "取消成功", null);
        });
        // browsing history (me_history: user_id + building_id or rent_id, newest last)
        on("/api/v5/user/history/rents", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : history(me(r), "rent_id")) {
                JsonObject[] br = rent(num(h, "rent_id"));
                if (br == null) continue;
                JsonObject b = br[0], t = br[1], o = bview(b);
                o.add("id", t.get("id"));
                o.add("project_name", b.get("name"));
                o.addProperty("string", t.get("area").getAsString() + "㎡   " + str(t, "floor"));
                o.addProperty("rentString", t.get("price").getAsString() + "元/㎡·天");
                for (String k : new String[]{"commission_month", "dec_status", "oriented", "division", "time_appointment"}) o.addProperty(k, "");
                for (String k : new String[]{"bargain_price", "my_private", "rentNew"}) o.addProperty(k, 0);
                o.addProperty("mine", num(b, "company_id") == num(r.user, "company_id") ? 1 : 0);
                o.add("image", imgs(b));
                out.add(o);
            }
            return ok(obj("data", out));
        });
        on("/api/v5/user/history/buildings", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : history(me(r), "building_id")) {
                JsonObject b = find("buildings", "id", h.get("building_id"));
                if (b != null) out.add(bview(b));
            }
            return ok(obj("buildings", out));
        });
        // tasks: status 3 running (0 once the deadline passed), 2 in review, 1 passed, 0 failed; an empty page ends with 400
        on("/api/v1/task/mine-task", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            for (JsonObject t : rows("me_tasks", t -> num(t, "user_id") == id(u))) {
                JsonObject b = find("buildings", "id", t.get("building_id")), o = obj("task_id", t.get("task_id"), "worth", t.get("worth"));
                long hours = Duration.between(LocalDateTime.now(), LocalDateTime.parse(str(t, "deadline"), TIME)).toHours();
                o.addProperty("status", num(t, "status") == 3 && hours <= 0 ? 0 : num(t, "status"));
                o.addProperty("residueTime", String.valueOf(Math.max(hours, 0)));
                o.add("project_name", b.get("name"));
                o.add("district", b.get("district"));
                o.add("landmark", b.get("landmark"));
                out.add(o);
            }
            JsonArray p = page(out, r.intParam("page", 1), 10);
            return reply(p.size() == 0 ? 400 : 200, p.size() == 0 ? "暂无更多任务" : "成功", p);
        });
        on("/api/v1/task/task-review", r -> {
            JsonObject u = me(r);
            JsonObject t = first(rows("me_tasks", x -> num(x, "user_id") == id(u) && str(x, "task_id").equals(r.param("task_id"))));
            if (t == null) return reply(400, "任务不存在", null);
            if (num(t, "status") != 3) return reply(400, "该任务已提交", null);
            if (blank(r.param("img_url"))) return reply(400, "请上传图片", null);
            t.addProperty("img_url", r.param("img_url"));
            t.addProperty("status", 2);
            return reply(200, "提交成功，请等待审核", null);
        });
        // my account: me_earnings records (type 1 income, 2 withdrawal) and the balance they leave; an empty page ends with 400
        on("/api/v1/task/mine-earning", r -> ok(obj("balance", balance(me(r)))));
        on("/api/v1/task/transaction-record", r -> {
            JsonObject u = me(r);
            List<JsonObject> l = rows("me_earnings", e -> num(e, "user_id") == id(u) && num(e, "type") == r.intParam("type", 1));
            l.sort(Comparator.comparing((JsonObject e) -> str(e, "created_at")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject e : l) out.add(pick(e, "amount", "amount_type", "created_at"));
            JsonArray p = page(out, r.intParam("page", 1), 10);
            return reply(p.size() == 0 ? 400 : 200, p.size() == 0 ? "暂无更多记录" : "成功", p);
        });
        on("/api/v1/sms-pay", r -> {
            r.params.put("phone", str(me(r), "phone"));
            return StartAndLogin.sms(r);
        });
        // a withdrawal takes the whole balance: 200 paid out (certified user), 201 kept until the certification in review passes, 202 not certified
        on("/api/v2/task/draw-cash", r -> {
            JsonObject u = me(r), rev = find("me_reviews", "user_id", u.get("id"));
            if (!str(r, "sms_code").equals(smsCode(str(u, "phone")))) return reply(400, "验证码错误", null);
            String amount = balance(u);
            if (Double.parseDouble(amount) <= 0) return reply(400, "余额不足", null);
            int status = num(u, "is_review") == 1 ? 200 : rev != null && num(rev, "status") == 0 ? 201 : 202;
            if (status == 200)
                table("me_earnings").add(obj("user_id", u.get("id"), "type", 2, "amount", amount, "amount_type", "提现到" + str(r, "pay_account"), "created_at", now()));
            return reply(status, status == 200 ? "提现成功" : status == 201 ? "身份认证审核中" : "请先完成身份认证",
                    obj("pay_username", str(r, "pay_username"), "pay_account", str(r, "pay_account"), "draw_amount", amount));
        });
        on("/api/v5/user/dateReport", r -> {
            JsonObject u = me(r);
            JsonArray all = new JsonArray();
            for (JsonObject o : rows("me_reports", o -> num(o, "type") == r.intParam("type", 1) && num(o, "company_id") == num(u, "company_id")))
                all.add(pick(o, "title", "date_text", "time", "url"));
            return ok(obj("data", page(all, r.intParam("page", 1), 10)));
        });
        // the company's task powers (web pages' message centre shows 找找 only on 200)
        on("/api/v3/chat/power", r -> {
            JsonObject u = find("users", "id", r.param("user_id"));
            JsonArray ids = new JsonArray();
            if (u != null && u.has("power")) for (String k : u.getAsJsonObject("power").keySet()) if (num(u.getAsJsonObject("power"), k) == 1) ids.add(k);
            return ids.size() == 0 ? reply(300, "暂无权限", null) : ok(ids);
        });
        // company profile (developer company account)
        on("/api/v1/dev/company-info", r -> ok(pick(company(r), "username", "website", "head_img", "qr_code", "phone", "phone2", "phone3", "phone4")));
        on("/api/v1/dev/edit-company", r -> {
            JsonObject c = company(r);
            if (r.param("project_name") != null) c.addProperty("username", r.param("project_name"));
            for (String k : new String[]{"website", "head_img", "qr_code", "phone", "phone2", "phone3", "phone4"})
                if (r.param(k) != null) c.addProperty(k, r.param(k));
            return reply(200, "保存成功", null);
        });
        directories();
        business();
        // take-look QR card
        on("/api/v5/look/take-look/buildingList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : myBuildings(me(r))) out.add(pick(b, "id", "name"));
            return ok(out);
        });
        on("/api/v5/look/take-look/QR", r -> {
            JsonObject u = me(r), b = find("buildings", "id", r.param("building_id"));
            int stage = r.intParam("stage", 0);
            if (b == null || !myBuildings(u).contains(b)) return reply(400, "楼盘不存在", null);
            if (stage != 2 && stage != 3) return reply(400, "阶段不正确", null);
            return ok(obj("QR_code", "{base}/api/v5/look/take-look/qrImage?user_id=" + id(u) + "&building_id=" + id(b) + "&stage=" + stage));
        });
        // the QR card's image: a PNG of takeLookLink, fetched by the app's image loader without a token
        on("/api/v5/look/take-look/qrImage", r -> qrPng(takeLookLink(str(r, "user_id"), str(r, "building_id"), str(r, "stage"))));
    }

    // ---- phone directories: me_directory records; views, contacts, services and conversions are kept per record
    static void directories() {
        on("/api/v5/company/directory/list", r -> {
            JsonObject u = me(r), d = new JsonObject();
            JsonArray industries = new JsonArray();
            industries.add("全部");
            for (JsonObject c : rows("me_directory", c -> true)) if (!industries.contains(c.get("industry"))) industries.add(c.get("industry"));
            d.add("condition", cfg().get("dir_districts"));
            d.add("industry", industries);
            d.add("status", GSON.toJsonTree(new String[]{"全部企业", "已查看电话", "未查看电话"}));
            JsonArray list = new JsonArray();
            for (JsonObject c : near(rows("me_directory", c -> true), r)) list.add(dirItem(c, u, true));
            d.add("list", page(list, r.intParam("page", 1), 20));
            return ok(d);
        });
        on("/api/v5/company/directory/search", r -> {
            JsonObject u = me(r);
            String name = str(r, "company_name").trim(), dist = str(r, "districts_name"), ind = str(r, "industry");
            int st = r.intParam("status", 0);
            boolean byName = "1".equals(r.param("type"));
            JsonArray list = new JsonArray();
            for (JsonObject c : near(rows("me_directory", c -> byName ? !name.isEmpty() && str(c, "company_name").contains(name)
                    : all(dist, str(c, "district_name")) && all(ind, str(c, "industry")) && (st != 1 && st != 2 || viewed(c, u) == (st == 1))), r))
                list.add(dirItem(c, u, false));
            return ok(page(list, r.intParam("page", 1), 20));
        });
        on("/api/v5/company/directory/detail", r -> {
            JsonObject c = dir(r), o = dirItem(c, me(r), true), b = find("buildings", "id", c.get("building_id"));
            o.remove("status");
            for (String k : new String[]{"created_at", "updated_at", "post"}) o.add(k, c.get(k));
            o.addProperty("deleted_at", "");
            if (b != null) {
                JsonObject v = bview(b);
                for (String k : new String[]{"id", "name", "thumb_img"}) v.add(k, b.get(k));
                for (String k : new String[]{"commission_month", "line_name", "map", "station_name", "x", "y"}) v.addProperty(k, "");
                for (String k : new String[]{"building_image_type", "landmark1_id", "station_id", "metro_distance"}) v.addProperty(k, 0);
                o.add("building", v);
            }
            return ok(o);
        });
        on("/api/v5/company/directory/getPhone", r -> {
            JsonObject c = dir(r), u = me(r);
            if (!viewed(c, u)) arr(c, "viewers").add(u.get("id"));
            return ok(pick(c, "phone"));
        });
        String tel = "/api/v5/telephoneDirectory/telephone-directory/";
        on(tel + "conditionData", r -> {
            JsonObject u = me(r), d = cfg().getAsJsonObject("dir").deepCopy();
            JsonArray districts = new JsonArray(), users = new JsonArray();
            districts.add(obj("id", 0, "district_name", "全部"));
            districts.addAll(cfg().getAsJsonArray("dir_districts"));
            d.add("districts", districts);
            for (JsonObject s : staff(num(u, "company_id"), 0)) users.add(obj("id", s.get("id"), "show_name", s.get("real_name")));
            d.add("users", users);
            return ok(d);
        });
        on(tel + "directoryList", r -> {
            JsonObject u = me(r);
            int co = num(u, "company_id"), st = r.intParam("status", 0), staffId = r.intParam("user_id", 0);
            boolean mine = "private".equals(r.param("label"));
            String ind = str(r, "industry"), dist = "";
            for (JsonElement e : cfg().getAsJsonArray("dir_districts"))
                if (num(e.getAsJsonObject(), "id") == r.intParam("district", 0)) dist = str(e.getAsJsonObject(), "district_name");
            String district = dist;
            JsonArray out = new JsonArray();
            for (JsonObject c : rows("me_directory", c -> {
                boolean served = services(c, co).size() > 0;
                if (mine ? !(served || num(c, "owner_company_id") == co) : num(c, "owner_company_id") != 0 || converted(c, co)) return false;
                if (mine && staffId != 0 && rows(arr(c, "services"), s -> num(s, "user_id") == staffId).isEmpty()) return false;
                return all(district, str(c, "district_name")) && all(ind, str(c, "industry")) && (st != 1 && st != 2 || served == (st == 1));
            })) {
                JsonObject o = pick(c, "id", "company_name", "building_name", "image_url", "industry", "scale");
                o.addProperty("commission_month", "");
                o.addProperty("customer_status", converted(c, co) ? 1 : 0);
                out.add(o);
            }
            return ok(obj("data", page(out, r.intParam("page", 1), 10)));
        });
        on(tel + "details", r -> {
            JsonObject c = dir(r), u = me(r), d = new JsonObject(), b = find("buildings", "id", c.get("building_id"));
            d.add("settled", pick(c, "building_id", "building_name", "company_name", "image_url", "industry", "scale", "work_address"));
            JsonArray info = new JsonArray(), bv = new JsonArray(), phones = new JsonArray();
            if (b != null) {
                JsonObject v = bview(b);
                v.add("name", b.get("name"));
                v.add("thumb_img", b.get("thumb_img"));
                v.add("district", b.get("district"));
                v.add("landmark", b.get("landmark"));
                v.addProperty("line_name", "");
                v.addProperty("station_name", "");
                bv.add(v);
            }
            info.add(obj("type", 1, "value", bv));
            info.add(obj("type", 2, "value", services(c, num(u, "company_id"))));
            d.add("info", info);
            for (JsonObject k : contacts(c, num(u, "company_id"))) phones.add(pick(k, "contacts_name", "contacts_phone"));
            phones.add(obj("contacts_name", "公司电话", "contacts_phone", str(c, "phone")));
            d.add("phone", phones);
            return ok(d);
        });
        on(tel + "addService", r -> {
            JsonObject c = find("me_directory", "id", r.param("id")), u = me(r);
            if (c == null) return reply(400, "企业不存在", null);
            if (blank(r.param("describe"))) return reply(400, "请填写补充描述", null);
            arr(c, "services").add(dirService(u, r));
            return reply(200, "开通服务成功", null);
        });
        on(tel + "transformCustomers", r -> {
            JsonObject c = dir(r), u = me(r);
            int co = num(u, "company_id");
            if (converted(c, co)) return reply(400, "该企业已转为客户", null);
            arr(c, "customers").add(co);
            if (!blank(r.param("describe"))) arr(c, "services").add(dirService(u, r));
            JsonObject cu = obj("id", nextId("me_biz_customers"), "company_id", co, "user_id", u.get("id"), "customer_name", str(c, "company_name"),
                    "customer_type", 1, "typeValue", 1, "stage", 1, "building_id", num(c, "building_id"), "building_name", str(c, "building_name"),
                    "demand_type", 1, "demand_type_text", "写字楼", "demand_area", str(c, "office_space").isEmpty() ? "0" : str(c, "office_space"),
                    "demand_number", "0", "perfect", 0, "look_pending", 0, "agent_id", 0, "created_at", now(), "updated_at", now());
            JsonArray ks = new JsonArray();
            for (JsonObject k : contacts(c, co)) ks.add(pick(k, "contacts_name", "contacts_phone"));
            cu.add("contacts", ks);
            cu.add("services", new JsonArray());
            table("me_biz_customers").add(cu);
            return reply(200, "已转为客户", null);
        });
        on(tel + "SettledInfo", r -> {
            JsonObject c = dir(r), u = me(r);
            int co = num(u, "company_id");
            if ("1".equals(r.param("format"))) {
                JsonObject d = obj("remarks", str(c, "remarks"), "company_id", num(c, "owner_company_id"), "login_company_id", co);
                JsonArray model = new JsonArray(), rows = new JsonArray();
                String[][] kv = {{"公司名称", "company_name"}, {"所属行业", "industry"}, {"公司规模", "scale"}, {"所在楼盘", "building_name"}, {"办公地址", "work_address"}};
                for (String[] k : kv) model.add(obj("header", "", "data", GSON.toJsonTree(new JsonObject[]{row(k[0], str(c, k[1]))})));
                for (JsonObject k : contacts(c, co)) {
                    JsonObject x = row("联系人", "");
                    for (String f : new String[]{"contacts_name", "contacts_phone", "contacts_title"}) x.addProperty(f, str(k, f));
                    x.addProperty("create_name", str(find("users", "id", k.get("user_id")), "real_name"));
                    rows.add(x);
                }
                JsonObject p = row("公司电话", "点击查看");
                p.addProperty("phone_url", "{base}/api/v5/company/directory/getPhone?settled_id=" + c.get("id").getAsInt());
                rows.add(p);
                model.add(obj("header", "客户资料", "data", rows));
                d.add("model", model);
                return ok(d);
            }
            JsonObject d = pick(c, "building_name", "company_name", "industry", "office_rent", "office_space", "remarks", "scale", "work_address");
            d.addProperty("phone", "");
            d.addProperty("company_nature_id", num(c, "company_nature_id"));
            d.addProperty("company_nature", "");
            for (JsonElement e : cfg().getAsJsonObject("dir").getAsJsonArray("companyNature"))
                if (num(e.getAsJsonObject(), "key") == num(c, "company_nature_id")) d.add("company_nature", e.getAsJsonObject().get("val"));
            JsonArray ks = new JsonArray();
            for (JsonObject k : contacts(c, co)) {
                JsonObject x = pick(k, "contacts_name", "contacts_phone", "contacts_title", "user_id", "company_id");
                x.add("settled_id", c.get("id"));
                x.addProperty("user_type", num(find("users", "id", k.get("user_id")), "user_type"));
                ks.add(x);
            }
            d.add("contact", ks);
            return ok(d);
        });
        on(tel + "editSettledInfo", r -> {
            JsonObject c = dir(r), u = me(r);
            int co = num(u, "company_id");
            JsonArray keep = new JsonArray();
            for (JsonElement e : arr(c, "contacts")) if (num(e.getAsJsonObject(), "company_id") != co) keep.add(e);
            for (JsonElement e : new JsonParser().parse(r.param("contact") == null ? "[]" : r.param("contact")).getAsJsonArray()) {
                JsonObject k = e.getAsJsonObject(), x = obj("company_id", co, "user_id", k.has("user_id") && num(k, "user_id") != 0 ? k.get("user_id") : u.get("id"));
                for (String f : new String[]{"contacts_name", "contacts_phone", "contacts_title"}) x.addProperty(f, str(k, f));
                if (!str(x, "contacts_phone").isEmpty()) keep.add(x);
            }
            c.add("contacts", keep);
            if (num(c, "owner_company_id") == co) {
                for (String k : new String[]{"company_name", "industry", "scale", "building_name", "office_space", "office_rent", "work_address", "remarks"})
                    if (r.param(k) != null) c.addProperty(k, r.param(k));
                if (r.param("company_nature") != null) c.addProperty("company_nature_id", r.intParam("company_nature", 0));
            }
            c.addProperty("updated_at", now());
            return reply(200, "保存成功", null);
        });
    }

    // ---- business customer pipeline: me_biz_customers (services inside) and me_biz_appointments
    static void business() {
        String bz = "/api/v5/user/business/";
        on(bz + "list", r -> {
            JsonObject u = me(r);
            String label = str(r, "label"), from = str(r, "start_time"), to = str(r, "end_time");
            int bid = r.intParam("building_id", 0), uid = r.intParam("user_id", 0), stage = r.intParam("stage", 0), state = r.intParam("state", 0);
            String[] kinds = {label};
            for (String[] l : LIST_LABELS) if (l[0].equals(label)) kinds = l;
            JsonArray found = new JsonArray(); // {k: the kind's index in kinds, row}
            for (int k = 1; k < kinds.length; k += 2) {
                String kind = kinds[k];
                List<JsonObject> rs = kind.equals("appointments") ? rows("me_biz_appointments", a -> num(a, "status") == 0 && sees(u, a))
                        : rows("me_biz_customers", c -> sees(u, c) && inList(kind, c, stage, state));
                rs.removeIf(c -> bid != 0 && num(c, "building_id") != bid || uid != 0 && num(c, "user_id") != uid
                        || !from.isEmpty() && str(c, "updated_at").compareTo(from) < 0 || !to.isEmpty() && str(c, "updated_at").substring(0, 10).compareTo(to) > 0);
                rs.sort(Comparator.comparing((JsonObject c) -> str(c, "updated_at")).reversed());
                for (JsonObject c : rs) found.add(obj("k", k, "row", c));
            }
            JsonArray groups = new JsonArray();
            JsonObject g = null;
            for (JsonElement e : page(found, r.intParam("page", 1), 10)) {
                int k = num(e.getAsJsonObject(), "k");
                JsonObject c = e.getAsJsonObject().getAsJsonObject("row");
                String date = str(c, "updated_at").substring(0, 10);
                if (g == null || !str(g, "date").equals(date) || !str(g, "type").equals(kinds[k]))
                    groups.add(g = obj("date", date, "type", kinds[k], "type_name", kinds[k + 1], "gone", true, "data", new JsonArray()));
                g.getAsJsonArray("data").add(kinds[k].equals("appointments") ? apptItem(c) : custItem(c));
            }
            return ok(obj("data", groups, "stage", stages()));
        });
        on(bz + "subAccount", r -> {
            JsonObject u = me(r);
            JsonArray bs = new JsonArray(), us = new JsonArray();
            for (JsonObject b : myBuildings(u)) bs.add(obj("id", b.get("id"), "name", b.get("name"), "color", false));
            for (JsonObject s : num(u, "user_type") == 2 ? staff(num(u, "company_id"), 0) : List.of(u))
                us.add(obj("id", s.get("id"), "real_name", s.get("real_name"), "color", false));
            return ok(obj("buildingData", bs, "users", us));
        });
        on(bz + "customersDetail", r -> ok(detail(cust(r, "id"), me(r))));
        on(bz + "agentPhone", r -> {
            me(r);
            JsonObject a = find("users", "id", cust(r, "customer_id").get("agent_id"));
            return a == null ? reply(400, "经纪人不存在", null) : ok(pick(a, "phone"));
        });
        on(bz + "appointmentDetail", r -> {
            JsonObject a = appt(r);
            return ok(pick(a, "name", "nickname", "user_phone", "created_at", "building_id", "user_identity"));
        });
        on(bz + "appointmentProcessing", r -> {
            JsonObject a = appt(r), u = me(r);
            if (num(a, "status") != 0) return reply(400, "该预约已处理", null);
            if ("invalid".equals(r.param("behavior"))) {
                a.addProperty("status", 2);
                return reply(200, "已标记为无效", null);
            }
            a.addProperty("status", 1);
            JsonObject c = obj("id", nextId("me_biz_customers"), "company_id", a.get("company_id"), "user_id", u.get("id"), "customer_name", a.get("nickname"),
                    "customer_type", num(a, "user_identity") == 2 ? 2 : 1, "typeValue", 1, "stage", 1, "building_id", a.get("building_id"),
                    "building_name", a.get("building_name"), "demand_type", 1, "demand_type_text", "", "demand_area", "0", "demand_number", "0",
                    "perfect", 0, "look_pending", 1, "agent_id", num(a, "agent_id"), "created_at", now(), "updated_at", now(),
                    "contacts", GSON.toJsonTree(new JsonObject[]{obj("contacts_name", a.get("nickname"), "contacts_phone", a.get("user_phone"))}),
                    "services", new JsonArray());
            r.params.put("service_type", "2");
            c.getAsJsonArray("services").add(service(u, r));
            table("me_biz_customers").add(c);
            return reply(200, "预约已确认", null);
        });
        on(bz + "buildingManages", r -> {
            JsonObject u = me(r), b = find("buildings", "id", r.param("building_id"));
            if (b == null) return reply(400, "楼盘不存在", null);
            JsonArray out = new JsonArray();
            for (JsonObject s : staff(num(b, "company_id"), id(u))) out.add(pick(s, "id", "real_name"));
            return ok(out);
        });
        on(bz + "customerTransfer", r -> {
            JsonObject c = cust(r, "customer_id"), to = find("users", "id", r.param("recipient"));
            if (to == null || num(to, "company_id") != num(c, "company_id")) return reply(400, "接收人不存在", null);
            c.add("user_id", to.get("id"));
            c.addProperty("updated_at", now());
            return reply(200, "转单成功", null);
        });
        on(bz + "serviceOnOff", r -> {
            JsonObject c = cust(r, "customer_id"), s = first(rows(arr(c, "services"), x -> str(x, "id").equals(r.param("service_id"))));
            if (s == null) return reply(400, "服务记录不存在", null);
            s.addProperty("on_off", 1 - num(s, "on_off"));
            return reply(200, num(s, "on_off") == 1 ? "已开启同步" : "已关闭同步", null);
        });
        on(bz + "serviceBasicData", r -> {
            me(r);
            JsonObject b = find("buildings", "id", r.param("building_id")), d = cfg().getAsJsonObject("biz").deepCopy();
            if (b == null && find("me_biz_customers", "id", r.param("id")) != null) b = find("buildings", "id", cust(r, "id").get("building_id"));
            JsonArray rents = new JsonArray();
            for (JsonElement e : b == null ? new JsonArray() : arr(b, "rents")) {
                JsonObject t = e.getAsJsonObject(), o = obj("id", t.get("id"), "area", t.get("area").getAsString(), "floor", str(t, "floor"),
                        "rent", t.get("price").getAsString() + "元/㎡·天", "type", 1, "image", new JsonArray());
                for (String k : new String[]{"areas", "dec_status", "floor_num", "floor_nums", "floors", "oriented", "rents", "number"}) o.addProperty(k, "");
                rents.add(o);
            }
            d.add("rents", rents);
            return ok(d);
        });
        on(bz + "serviceCreate", r -> {
            JsonObject c = cust(r, "customer_id"), u = me(r);
            int type = r.intParam("service_type", 0), stage = num(c, "stage");
            if (name(cfg().getAsJsonObject("biz").getAsJsonArray("service_type"), type).isEmpty()) return reply(400, "请选择服务类型", null);
            arr(c, "services").add(service(u, r));
            if (type == 2 || type == 3) c.addProperty("look_pending", type == 2 ? 1 : 0);
            c.addProperty("stage", type == 3 ? Math.max(stage, stage >= 2 ? 3 : 2) : type >= 4 ? Math.max(stage, type) : stage);
            c.addProperty("updated_at", now());
            return reply(200, "添加成功", null);
        });
        on(bz + "customersPerfect", r -> ok(obj("perfect", String.valueOf(num(cust(r, "id"), "perfect")))));
        on(bz + "updateCustomerService", r -> {
            JsonObject u = me(r), s = null;
            for (JsonObject c : rows("me_biz_customers", c -> sees(u, c)))
                for (JsonObject x : rows(arr(c, "services"), x -> str(x, "id").equals(r.param("service_id")))) s = x;
            if (s == null) return reply(400, "服务记录不存在", null);
            JsonObject n = service(u, r);
            for (String k : new String[]{"service_type", "describe", "image", "rent_ids", "visiting_time"}) s.add(k, n.get(k));
            return reply(200, "修改成功", null);
        });
        // a customer's archive (the filter lists, the archive and its editing, the service history)
        on(bz + "customerBasicsData", r -> {
            JsonObject biz = cfg().getAsJsonObject("biz");
            JsonArray bs = new JsonArray();
            for (JsonObject b : myBuildings(me(r))) bs.add(obj("key", b.get("id"), "value", b.get("name")));
            return ok(obj("stage", stages(), "buildings", bs, "losses", biz.get("loss"), "customerType", biz.get("customer_type"), "demandType", biz.get("demand_type")));
        });
        on(bz + "customerArchives", r -> ok(obj("model", archives(cust(r, "id"), me(r)))));
        on(bz + "customersUpdate", r -> {
            JsonObject c = cust(r, "id");
            if (blank(r.param("customer_name"))) return reply(400, "请输入客户名称", null);
            c.addProperty("customer_type", r.intParam("customer_type", num(c, "customer_type")));
            for (String k : new String[]{"customer_name", "demand_area", "demand_number"}) if (!blank(r.param(k))) c.addProperty(k, r.param(k));
            for (String[] k : ARCHIVE) if (r.param(k[1]) != null) c.addProperty(k[1], r.param(k[1]));
            JsonArray ks = new JsonArray();
            for (JsonElement e : new JsonParser().parse(blank(r.param("customers_contacts")) ? "[]" : r.param("customers_contacts")).getAsJsonArray())
                if (!str(e.getAsJsonObject(), "contacts_phone").isEmpty()) ks.add(pick(e.getAsJsonObject(), "contacts_name", "contacts_phone", "contacts_title"));
            if (ks.size() > 0) c.add("contacts", ks);
            c.addProperty("perfect", 1);
            c.addProperty("updated_at", now());
            return reply(200, "保存成功", null);
        });
        on(bz + "historyRecord", r -> {
            JsonObject c = cust(r, "id");
            List<JsonObject> l = rows(arr(c, "services"), x -> true);
            l.sort(Comparator.comparing((JsonObject x) -> str(x, "created_time")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject x : l) {
                JsonArray rents = new JsonArray();
                for (String id : str(x, "rent_ids").split("\\D+")) {
                    JsonObject[] br = id.isEmpty() ? null : rent(Integer.parseInt(id));
                    if (br != null) rents.add(obj("string", str(br[0], "name") + str(br[1], "floor"), "rent", SpaceTeamApi.rentOut(br[0], br[1])));
                }
                out.add(obj("created_at", str(x, "created_time"), "building_name", str(c, "building_name"), "data", rents, "string",
                        name(cfg().getAsJsonObject("biz").getAsJsonArray("service_type"), num(x, "service_type")) + "：" + str(c, "building_name") + " " + str(x, "describe")));
            }
            return ok(obj("record", page(out, r.intParam("page", 1), 10)));
        });
    }

    // ---- helpers
    /** What a take-look QR card holds: the registration page of one manager, building and stage. */
    static String takeLookLink(String user, String building, String stage) {
        return System.getProperty("app.backend", "/") + "h5/take-look/register?user_id=" + user + "&building_id=" + building + "&stage=" + stage;
    }

    static byte[] qrPng(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The caller: the token's user when a token was sent (else 1000), otherwise the user_id param's user. */
    static JsonObject me(Recorded r) { return r.token != null ? r.needUser() : need(r.userOrId()); }

    static int id(JsonObject u) { return u.get("id").getAsInt(); }

    static JsonObject cfg() { return db().getAsJsonObject("me_config"); }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static boolean all(String filter, String value) { return filter.isEmpty() || filter.equals("全部") || filter.equals(value); }

    static String str(Recorded r, String k) { return r.param(k) == null ? "" : r.param(k); }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    /** An object from key/value pairs (values: JsonElement, Number, Boolean or text). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject row(String key, String value) {
        JsonObject o = obj("key", key, "value", value);
        for (String k : new String[]{"contacts_name", "contacts_phone", "contacts_title", "create_name", "phone_url"}) o.addProperty(k, "");
        return o;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> rows(String table, Predicate<JsonObject> p) { return rows(table(table), p); }

    static List<JsonObject> rows(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject first(List<JsonObject> l) { return l.isEmpty() ? null : l.get(0); }

    static String name(JsonArray keyed, int key) {
        for (JsonElement e : keyed) if (num(e.getAsJsonObject(), "key") == key) return str(e.getAsJsonObject(), "value");
        return "";
    }

    static JsonArray csv(String s) {
        JsonArray a = new JsonArray();
        for (String x : (s == null ? "" : s).split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    /** The profile read by PersonBean and MyUserInfoBean; unread.clue counts the caller's unread and invalid clues. */
    static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : PROFILE) p.addProperty(k, str(u, k));
        p.add("id", u.get("id"));
        p.addProperty("parent_id", num(u, "parent_id"));
        p.addProperty("is_review", num(u, "is_review"));
        p.addProperty("wx_head_img", str(u, "wx_headimgurl"));
        p.addProperty("wx_name", u.has("unionid") ? str(u, "nickname") : "");
        p.addProperty("balance", str(u, "balance").isEmpty() ? "0.00" : str(u, "balance"));
        JsonArray ids = new JsonArray();
        int rents = 0;
        for (JsonObject b : myBuildings(u)) {
            ids.add(b.get("id"));
            rents += arr(b, "rents").size();
        }
        p.add("building_id", ids);
        p.add("pano_id", ids.deepCopy());
        p.addProperty("project_name_num", ids.size());
        p.addProperty("pano_config_num", ids.size());
        p.addProperty("rentCount", String.valueOf(rents));
        p.addProperty("settledsNum", String.valueOf(rows("me_directory", c -> services(c, num(u, "company_id")).size() > 0).size()));
        p.addProperty("message", "");
        int type = num(u, "user_type");
        Predicate<JsonObject> mine = c -> type == 1 ? num(c, "user_id") == id(u) : type == 2 && num(c, "company_id") == num(u, "company_id");
        JsonObject clue = obj("all", rows("clues", c -> mine.test(c) && num(c, "read") == 0 && num(c, "status") == 1).size(),
                "invalid", rows("clues", c -> mine.test(c) && num(c, "status") == 2).size());
        return obj("user", p, "unread", obj("clue", clue));
    }

    /** A developer's company buildings (none for customers and brokers). */
    static List<JsonObject> myBuildings(JsonObject u) {
        int co = num(u, "company_id");
        return rows("buildings", b -> num(u, "user_type") >= 1 && num(u, "user_type") <= 2 && co != 0 && num(b, "company_id") == co);
    }

    /** Staff accounts (type 1) of a company, except one user. */
    static List<JsonObject> staff(int company, int except) {
        return rows("users", s -> num(s, "user_type") == 1 && company != 0 && num(s, "company_id") == company && id(s) != except);
    }

    static JsonObject company(Recorded r) {
        JsonObject c = find("me_companies", "id", num(me(r), "company_id"));
        if (c == null) throw new Answer(reply(400, "企业信息不存在", null));
        return c;
    }

    /** Building fields shared by the list rows (district, landmark, units). */
    static JsonObject bview(JsonObject b) {
        JsonObject o = pick(b, "id", "name", "thumb_img");
        o.add("district_name", b.get("district"));
        o.add("landmark_name", b.get("landmark"));
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : arr(b, "rents")) {
            min = Math.min(min, e.getAsJsonObject().get("area").getAsDouble());
            max = Math.max(max, e.getAsJsonObject().get("area").getAsDouble());
        }
        o.addProperty("areaUnit", max == 0 ? "" : (int) min + (min == max ? "" : "-" + (int) max) + "㎡");
        o.addProperty("rentUnit", b.get("price").getAsString() + "元/㎡·天");
        o.addProperty("rentMonth", Math.round(b.get("price").getAsDouble() * 30) + "元/㎡·月");
        o.addProperty("station_name", "");
        o.addProperty("station_distance", "");
        o.addProperty("commission_month", "");
        return o;
    }

    static JsonArray imgs(JsonObject b) {
        JsonArray a = new JsonArray();
        a.add(obj("image", b.get("thumb_img")));
        return a;
    }

    /** The building and rent for a rent id, or null. */
    static JsonObject[] rent(int rentId) {
        for (JsonElement e : table("buildings"))
            for (JsonElement t : arr(e.getAsJsonObject(), "rents"))
                if (num(t.getAsJsonObject(), "id") == rentId) return new JsonObject[]{e.getAsJsonObject(), t.getAsJsonObject()};
        return null;
    }

    static JsonObject followOf(JsonObject u, JsonObject b) {
        return b == null ? null : first(rows("follows", f -> num(f, "user_id") == id(u) && num(f, "building_id") == id(b)));
    }

    /** The followed buildings in MyFoucksBean form, optionally only those whose name contains a text. */
    static JsonArray follows(JsonObject u, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject f : rows("follows", f -> num(f, "user_id") == id(u))) {
            JsonObject b = find("buildings", "id", f.get("building_id"));
            if (b == null || !str(b, "name").contains(name)) continue;
            JsonObject o = bview(b);
            o.add("company_id", b.get("company_id"));
            o.addProperty("isshou", 0);
            JsonArray rents = new JsonArray(), users = new JsonArray();
            for (JsonElement e : arr(b, "rents")) {
                JsonObject t = e.getAsJsonObject(), x = obj("id", t.get("id"), "area", t.get("area").getAsString(), "floor", str(t, "floor"),
                        "rent", t.get("price").getAsString() + "元/㎡·天", "status", 1, "type", 1, "image_type", 0, "user_id", 0, "image", new JsonArray(),
                        "project_name", b.get("name"), "my_private", "0");
                for (String k : new String[]{"areas", "dec_status", "floor_num", "floor_nums", "floors", "oriented", "rents", "time_appointment"}) x.addProperty(k, "");
                rents.add(x);
            }
            List<JsonObject> st = rows("users", s -> num(s, "user_type") >= 1 && num(s, "user_type") <= 2 && num(s, "company_id") == num(b, "company_id"));
            for (JsonObject s : st.isEmpty() ? List.of(table("managers").get(0).getAsJsonObject()) : st) {
                JsonObject x = pick(s, "id", "real_name", "title", "phone", "head_img");
                x.add("user_id", s.get("id"));
                x.addProperty("username", str(s, "real_name"));
                x.add("building_id", b.get("id"));
                x.add("company_id", b.get("company_id"));
                x.addProperty("hx_id", str(s, "id"));
                users.add(x);
            }
            o.add("rents", rents);
            o.add("users", users);
            out.add(o);
        }
        return out;
    }

    /** Income less withdrawals, as text with two decimals. */
    static String balance(JsonObject u) {
        double b = 0;
        for (JsonObject e : rows("me_earnings", e -> num(e, "user_id") == id(u))) b += (num(e, "type") == 2 ? -1 : 1) * Double.parseDouble(str(e, "amount"));
        return String.format(java.util.Locale.ROOT, "%.2f", b);
    }

    static List<JsonObject> history(JsonObject u, String key) {
        List<JsonObject> l = rows("me_history", h -> num(h, "user_id") == id(u) && h.has(key));
        java.util.Collections.reverse(l);
        return l;
    }

    // directory helpers
    static JsonObject dir(Recorded r) {
        JsonObject c = find("me_directory", "id", r.param("settled_id"));
        if (c == null) throw new Answer(reply(400, "企业不存在", null));
        return c;
    }

    static boolean viewed(JsonObject c, JsonObject u) { return arr(c, "viewers").contains(u.get("id")); }

    static boolean converted(JsonObject c, int company) { return company != 0 && arr(c, "customers").contains(new JsonPrimitive(company)); }

    static List<JsonObject> contacts(JsonObject c, int company) { return rows(arr(c, "contacts"), k -> num(k, "company_id") == company); }

    static JsonArray services(JsonObject c, int company) {
        JsonArray out = new JsonArray();
        for (JsonObject s : rows(arr(c, "services"), s -> num(s, "company_id") == company)) {
            JsonObject o = pick(s, "describe", "image", "created_time", "real_name", "follow");
            o.add("name", c.get("company_name"));
            out.add(o);
        }
        return out;
    }

    static JsonObject dirService(JsonObject u, Recorded r) {
        JsonArray follow = cfg().getAsJsonObject("dir").getAsJsonArray("follow");
        return obj("company_id", num(u, "company_id"), "user_id", u.get("id"), "real_name", str(u, "real_name"), "follow", name(follow, r.intParam("follow_up", 0)),
                "describe", str(r, "describe"), "image", csv(r.param("image")), "created_time", now());
    }

    /** A directory row (list X or search SearchCompanyBean); status 1 = the caller has seen the phone, 2 = not. */
    static JsonObject dirItem(JsonObject c, JsonObject u, boolean full) {
        JsonObject o = pick(c, "id", "building_name", "company_name", "image_url", "industry", "legal_person", "scale");
        if (full) {
            for (String k : new String[]{"building_id", "district_name", "location", "position_num", "work_address"}) o.add(k, c.get(k));
            o.addProperty("phone", "");
        }
        o.addProperty("status", viewed(c, u) ? 1 : 2);
        return o;
    }

    /** Sorted by distance from the x (longitude) / y (latitude) params when both are numbers. */
    static List<JsonObject> near(List<JsonObject> l, Recorded r) {
        try {
            double x = Double.parseDouble(r.param("x")), y = Double.parseDouble(r.param("y"));
            l.sort(Comparator.comparingDouble(c -> {
                String[] p = str(c, "location").split(",");
                return Math.hypot(Double.parseDouble(p[0]) - x, Double.parseDouble(p[1]) - y);
            }));
        } catch (RuntimeException ignored) {
            // no position: seed order
        }
        return l;
    }

    // business helpers
    /** Developer staff see their own records, a company account its company's, a broker the ones it brought. */
    static boolean sees(JsonObject u, JsonObject c) {
        int t = num(u, "user_type");
        return t == 4 ? num(c, "agent_id") == id(u) : t == 2 ? num(c, "company_id") == num(u, "company_id") : t == 1 && num(c, "user_id") == id(u);
    }

    static JsonObject cust(Recorded r, String key) {
        JsonObject u = me(r), c = find("me_biz_customers", "id", r.param(key));
        if (c == null || !sees(u, c)) throw new Answer(reply(400, "客户不存在", null));
        return c;
    }

    static JsonObject appt(Recorded r) {
        JsonObject u = me(r), a = find("me_biz_appointments", "id", r.param("appointment_id"));
        if (a == null || !sees(u, a)) throw new Answer(reply(400, "预约不存在", null));
        return a;
    }

    /** Whether a customer is in a list kind; stage filters the customer list, state the deals (customer type) and losses (loss reason). */
    static boolean inList(String kind, JsonObject c, int stage, int state) {
        int s = num(c, "stage");
        switch (kind) {
            case "follow": case "takeLook": return s < 6 && num(c, "look_pending") == (kind.equals("takeLook") ? 1 : 0);
            case "customers": return stage == 0 || s == stage;
            case "deal": return s == 6 && (state == 0 || num(c, "customer_type") == state);
            case "loss": return s == 7 && (state == 0 || !rows(arr(c, "services"), x -> num(x, "loss_record_id") == state).isEmpty());
            default: return false;
        }
    }

    static JsonArray stages() {
        JsonArray a = new JsonArray();
        for (int i = 1; i < STAGES.length; i++) a.add(obj("key", i, "value", STAGES[i]));
        return a;
    }

    /** The archive read by ArchivesBean: titled sections of key/value rows; a phone_url row is fetched for the number. */
    static JsonArray archives(JsonObject c, JsonObject u) {
        JsonObject biz = cfg().getAsJsonObject("biz"), agent = find("users", "id", c.get("agent_id"));
        JsonArray info = new JsonArray(), need = new JsonArray(), ag = new JsonArray(), model = new JsonArray();
        info.add(obj("key", "客户名称", "value", str(c, "customer_name")));
        info.add(obj("key", "客户类型", "value", name(biz.getAsJsonArray("customer_type"), num(c, "customer_type"))));
        for (String[] k : ARCHIVE)
            if (!str(c, k[1]).isEmpty()) info.add(obj("key", k[0], "value", str(c, k[1])));
        for (JsonElement e : arr(c, "contacts")) info.add(obj("key", str(e.getAsJsonObject(), "contacts_name"), "value", str(e.getAsJsonObject(), "contacts_phone")));
        need.add(obj("key", "需求类型", "value", str(c, "demand_type_text")));
        need.add(num(c, "demand_type") == 2 ? obj("key", "需求工位", "value", str(c, "demand_number") + "个") : obj("key", "需求面积", "value", str(c, "demand_area") + "㎡"));
        need.add(obj("key", "意向楼盘", "value", str(c, "building_name")));
        need.add(obj("key", "客户阶段", "value", STAGES[num(c, "stage")]));
        model.add(obj("header", "客户信息", "data", info));
        model.add(obj("header", "客户需求", "data", need));
        if (agent != null) {
            ag.add(obj("key", "经纪人", "value", str(agent, "real_name")));
            ag.add(obj("key", "所属公司", "value", str(agent, "company_name")));
            ag.add(obj("key", "经纪人电话", "value", "点击拨打", "phone_url", "{base}/api/v5/user/business/agentPhone?customer_id=" + id(c) + "&user_id=" + id(u)));
            model.add(obj("header", "代理信息", "data", ag));
        }
        return model;
    }

    static JsonObject custItem(JsonObject c) {
        JsonObject o = pick(c, "id", "building_name", "customer_type", "demand_area", "demand_number", "demand_type", "demand_type_text", "typeValue");
        o.add("name", c.get("customer_name"));
        o.addProperty("stage", String.valueOf(num(c, "stage")));
        o.addProperty("type", "customers");
        o.addProperty("click_status", num(c, "perfect"));
        return o;
    }

    static JsonObject apptItem(JsonObject a) {
        return obj("id", a.get("id"), "name", a.get("nickname"), "building_name", a.get("building_name"), "customer_type", num(a, "user_identity"),
                "type", "appointments", "typeValue", 0, "stage", "0", "click_status", 1, "demand_type", 0, "demand_type_text", "", "demand_area", "0", "demand_number", "0");
    }

    /** A service record as sent by serviceCreate / updateCustomerService / appointmentProcessing. */
    static JsonObject service(JsonObject u, Recorded r) {
        JsonObject s = obj("id", 1, "user_id", u.get("id"), "service_type", r.intParam("service_type", 1), "follow_up", r.intParam("follow_up", 0),
                "rent_ids", str(r, "rent_id"), "image", csv(r.param("image")), "on_off", r.intParam("on_off", 0), "created_time", now());
        for (String k : new String[]{"describe", "appointment_time", "visiting_time", "fixed_amount", "loss_go"}) s.addProperty(k, str(r, k));
        s.addProperty("loss_record_id", r.intParam("loss_record_id", 0));
        if (!blank(r.param("transaction_record"))) s.add("transaction", new JsonParser().parse(r.param("transaction_record")));
        for (JsonElement e : table("me_biz_customers"))
            for (JsonElement x : arr(e.getAsJsonObject(), "services")) s.addProperty("id", Math.max(num(s, "id"), num(x.getAsJsonObject(), "id") + 1));
        return s;
    }

    /** A service record in the detail form (template 0: time rows, 1: rents, 2: signing). */
    static JsonObject serviceView(JsonObject c, JsonObject s) {
        JsonObject biz = cfg().getAsJsonObject("biz"), o = pick(s, "id", "describe", "image", "on_off", "created_time");
        JsonObject by = find("users", "id", s.get("user_id"));
        o.addProperty("action", name(biz.getAsJsonArray("service_type"), num(s, "service_type")));
        o.addProperty("show_name", str(by, "real_name"));
        o.addProperty("synchronization", num(s, "on_off") == 1 ? "已同步" : "未同步");
        JsonArray rents1 = new JsonArray(), rents2 = new JsonArray(), signing = new JsonArray();
        String[][] times = {{"预约时间", "appointment_time"}, {"到访时间", "visiting_time"}, {"金额", "fixed_amount"}, {"流失去向", "loss_go"}};
        for (String[] t : times) if (!str(s, t[1]).isEmpty()) rents1.add(obj("left", t[0], "right", str(s, t[1])));
        if (num(s, "follow_up") != 0) rents1.add(obj("left", "跟进方式", "right", name(biz.getAsJsonArray("follow"), num(s, "follow_up"))));
        StringBuilder space = new StringBuilder();
        for (String id : str(s, "rent_ids").split("\\D+")) {
            JsonObject[] br = id.isEmpty() ? null : rent(Integer.parseInt(id));
            if (br == null) continue;
            rents2.add(obj("area", br[1].get("area").getAsString() + "㎡", "floor", str(br[1], "floor"), "floor_number", "", "room_number", "",
                    "rent", br[1].get("price").getAsString() + "元/㎡·天"));
            space.append(space.length() == 0 ? "" : "、").append(str(br[1], "floor"));
        }
        if (s.has("transaction")) {
            JsonObject t = s.getAsJsonObject("transaction");
            signing.add(obj("key", "项目", "value", str(c, "building_name")));
            signing.add(obj("key", "签约空间", "value", space.toString()));
            signing.add(obj("key", "合同期", "value", str(t, "contract_period_start").isEmpty() ? "" : str(t, "contract_period_start") + "至" + str(t, "contract_period_end")));
            for (String[] k : SIGNING) signing.add(obj("key", k[0], "value", str(t, k[1])));
        }
        o.addProperty("template_type", signing.size() > 0 ? 2 : rents2.size() > 0 ? 1 : 0);
        o.add("rents1", rents1);
        o.add("rents2", rents2);
        o.add("signing", signing);
        return o;
    }

    /** The customer detail read by CustomerDetailsBean and DetatilsBean; agent_phone is a URL the app posts without a token, so it names the caller. */
    static JsonObject detail(JsonObject c, JsonObject u) {
        JsonObject owner = find("users", "id", c.get("user_id")), agent = find("users", "id", c.get("agent_id"));
        int stage = num(c, "stage");
        JsonObject basic = pick(c, "customer_type", "customer_name", "building_name", "building_id", "created_at");
        basic.add("customers_contacts", arr(c, "contacts"));
        basic.addProperty("stage", stage);
        basic.addProperty("stage_text", stage > 0 && stage < STAGES.length ? STAGES[stage] : "");
        basic.addProperty("receptionist", str(owner, "real_name"));
        basic.addProperty("receptionist_phone", str(owner, "phone"));
        basic.addProperty("agent_name", str(agent, "real_name"));
        basic.addProperty("agent_phone", "{base}/api/v5/user/business/agentPhone?customer_id=" + id(c) + "&user_id=" + id(u));
        JsonArray model = new JsonArray(), all = new JsonArray(), ag = new JsonArray(), dev = new JsonArray();
        String area = str(c, "demand_area");
        model.add(obj("header", "客户需求", "type", 1, "data", GSON.toJsonTree(new JsonObject[]{row("需求类型", str(c, "demand_type_text")),
                row("需求面积", area.equals("0") ? "" : area + "㎡"), row("意向楼盘", str(c, "building_name")), row("客户阶段", basic.get("stage_text").getAsString())})));
        if (agent != null)
            model.add(obj("header", "代理信息", "type", 1, "data", GSON.toJsonTree(new JsonObject[]{row("经纪人", str(agent, "real_name")), row("所属公司", str(agent, "company_name"))})));
        for (JsonElement e : arr(c, "services")) {
            JsonObject v = serviceView(c, e.getAsJsonObject());
            all.add(v);
            (num(find("users", "id", e.getAsJsonObject().get("user_id")), "user_type") == 4 ? ag : dev).add(v);
        }
        model.add(obj("header", "服务记录", "type", 2, "data", all, "service", obj("agent", ag, "developer", dev)));
        return obj("basic", basic, "model", model, "company_id", c.get("company_id"));
    }
}
