// Part of the stand-in server: login, logout and the account's own endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static stubserver.Store.str;
import static stubserver.StubServer.status;

class AccountApi {

    static void register(final StubServer s) {
        final Store store = s.store;
        s.on(Contants.PERSON_LOGIN, req -> {
            JsonObject user = store.find("users", "mobile", req.p("mobile"));
            if (user == null || !user.get("pwd").getAsString().equals(req.p("pwd"))) {
                return status(0);
            }
            JsonObject answer = status(1);
            answer.addProperty("userid", user.get("userid").getAsString());
            answer.addProperty("token", store.newToken(user));
            return answer;
        });
        s.on(Contants.PERSON_OUT_LOGIN, req -> {
            JsonObject user = store.find("users", "userid", req.p("userid"));
            if (user != null) {
                user.remove("token");
            }
            return status(1);
        });
        s.on(Contants.GET_PHONE, req -> {
            JsonObject answer = status(1);
            answer.add("phone", store.table("phones").get(0));
            return answer;
        });
        //a share of a project (flag 1) or a tender (flag 2) is recorded
        s.on(Contants.INIT_SHARE, req -> {
            JsonObject share = new JsonObject();
            share.addProperty("userid", req.p("userid"));
            share.addProperty("pro_bid", req.p("pro_bid"));
            share.addProperty("flag", req.p("flag"));
            store.table("shares").add(share);
            return status(1);
        });
        s.on(Contants.PERSON_REGISTER, req -> {
            if (req.p("mobile") == null || !req.p("mobile").matches("1[3-9]\\d{9}") || req.p("pwd") == null) {
                return status(0);
            }
            if (store.find("users", "mobile", req.p("mobile")) != null) {
                return status(2);
            }
            //a new account: no profile yet, unpaid (no paid level, no coins)
            JsonObject user = new JsonObject();
            user.addProperty("userid", store.nextId("users", "userid"));
            user.addProperty("mobile", req.p("mobile"));
            user.addProperty("pwd", req.p("pwd"));
            user.addProperty("username", req.p("mobile"));
            user.addProperty("vip", "0");
            user.addProperty("groupid", "3");
            user.addProperty("score", 0);
            user.addProperty("app_tixian", 0);
            store.table("users").add(user);
            JsonObject answer = status(1);
            answer.addProperty("userid", user.get("userid").getAsString());
            return answer;
        });
        s.on(Contants.PERSON_SEARCH_PWD, req -> {
            JsonObject user = store.find("users", "mobile", req.p("mobile"));
            if (user == null) {
                return status(2);
            }
            if (req.p("pwd") == null) {
                return status(0);
            }
            user.addProperty("pwd", req.p("pwd"));
            return status(1);
        });
        s.on(Contants.MINE_ALTER_PWD, signed(store, (req, user) -> {
            if (!user.get("pwd").getAsString().equals(req.p("old_pwd")) || req.p("new_pwd") == null) {
                return status(0);
            }
            user.addProperty("pwd", req.p("new_pwd"));
            return status(1);
        }));
        //the register step's profile: sent with the new userid and no token
        s.on(Contants.MINE_PREFECT_INFO, req -> {
            JsonObject user = store.find("users", "userid", req.p("userid"));
            if (user == null) {
                return status(0);
            }
            return set(user, req, "realname", "mainproduct", "companyname", "intro", "company_type");
        });
        s.on(Contants.MINE_BASICS_INFO, signed(store, (req, user) -> {
            JsonObject msg = new JsonObject();
            for (String[] f : new String[][]{{"username", "username"}, {"realname", "realname"}, {"vip", "vip"}, {"mobile", "mobile"},
                    {"ks_operation", "mainproduct"}, {"companyname", "companyname"}, {"ks_hangye", "company_type"}, {"ks_about", "intro"}}) {
                msg.addProperty(f[0], str(user, f[1]));
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        }));
        s.on(Contants.MINE_BASICS_INFO_EDIT, signed(store, (req, user) ->
                set(user, req, "username", "realname", "mainproduct", "companyname", "intro", "company_type")));
        //the personal centre: membership period and level, coins, avatar and the banner
        s.on(Contants.MINE, signed(store, (req, user) -> {
            JsonObject info = new JsonObject();
            for (String f : new String[]{"groupid", "begindate", "closedate", "vip"}) {
                info.addProperty(f, str(user, f));
            }
            String close = str(user, "closedate");
            info.addProperty("ks_shishou", user.has("ks_shishou") ? user.get("ks_shishou").getAsInt() : 0);
            info.addProperty("sydate", close.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(close))));
            info.addProperty("ks_companyname", str(user, "companyname"));
            info.addProperty("userface", user.has("userface") ? store.url(user.get("userface").getAsString()) : "");
            info.addProperty("score", str(user, "score"));
            info.addProperty("app_tixian", str(user, "app_tixian"));
            JsonArray banner = new JsonArray();
            for (JsonObject b : store.table("banners")) {
                banner.add(store.url(b.get("pic").getAsString()));
            }
            JsonObject answer = status(1);
            answer.add("userinfo", info);
            answer.add("banner", banner);
            return answer;
        }));
        s.on(Contants.MINE_HEAD_PIC, signed(store, (req, user) -> {
            if (req.files.get("photo") == null) {
                return status(0);
            }
            user.addProperty("userface", req.files.get("photo"));
            return status(1);
        }));
        //today's tasks: causeid 1..4 set the flags aa..dd, ee stays 0
        s.on(Contants.MINE_JUDGE_DAY_TASK, signed(store, (req, user) -> {
            JsonObject msg = new JsonObject();
            String[] flags = {"aa", "bb", "cc", "dd", "ee"};
            for (int i = 0; i < flags.length; i++) {
                msg.addProperty("is_" + flags[i], doneToday(store, user, i + 1) ? 1 : 0);
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        }));
        s.on(Contants.MINE_SHARE_DAY_TASK, signed(store, (req, user) -> {
            int cause = req.i("causeid", 0);
            if (cause < 1 || cause > 4) {
                return status(0);
            }
            if (doneToday(store, user, cause)) {
                return status(2);
            }
            JsonObject task = new JsonObject();
            task.addProperty("userid", user.get("userid").getAsString());
            task.addProperty("causeid", cause);
            task.addProperty("date", LocalDate.now().toString());
            store.table("day_tasks").add(task);
            return status(1);
        }));
        s.on(Contants.MINE_REGISTER_AGREEMENT, req -> page(store, "agreement"));
        s.on(Contants.MINE_MEMBERSERVICE, req -> page(store, "memberservice"));
    }

    private static boolean doneToday(Store store, JsonObject user, int cause) {
        for (JsonObject t : store.all("day_tasks", "userid", user.get("userid").getAsString())) {
            if (t.get("causeid").getAsInt() == cause && t.get("date").getAsString().equals(LocalDate.now().toString())) {
                return true;
            }
        }
        return false;
    }

    interface SignedHandler {
        Object answer(StubServer.Req req, JsonObject user) throws Exception;
    }

    /** A handler for the user of the request's userid and token; answers 9 without them. */
    private static StubServer.Handler signed(Store store, SignedHandler h) {
        return req -> {
            JsonObject user = store.auth(req);
            return user == null ? status(9) : h.answer(req, user);
        };
    }

    /** Copies the fields that the request sends onto the user; answers 1. */
    private static JsonObject set(JsonObject user, StubServer.Req req, String... fields) {
        for (String f : fields) {
            if (req.p(f) != null) {
                user.addProperty(f, req.p(f));
            }
        }
        return status(1);
    }

    /** A page of the table "pages" (name, title, body) as HTML. */
    private static String page(Store store, String name) {
        JsonObject p = store.find("pages", "name", name);
        return "<html><head><meta charset=\"utf-8\"><title>" + p.get("title").getAsString() + "</title></head><body><h3>"
                + p.get("title").getAsString() + "</h3>" + p.get("body").getAsString() + "</body></html>";
    }
}
