// Part of the stand-in server: project details, communion posts, likes and members.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;
import static stubserver.StubServer.status;

/**
 * Projects come from table "projects"; what only the details show lies in "project_details" (by id),
 * posts in "communion_posts" {rid, pid, userid, dcontent, keywords, pic, proinfo, pubdate}, members in
 * "communion_members" {pid, userid}, likes in "communion_likes" {rid, userid}, purchases in "project_buys",
 * favourites in "project_collects" and viewed projects in "visits".
 */
class ProjectApi {

    /** Every field that the details screen reads as a String. */
    private static final String[] DETAIL_FIELDS = {"seen_mobile", "groupid", "isclose", "ks_cityqx", "ks_hangyeqx",
            "jzjd", "sptype", "ks_seetel", "ssdq", "tid", "ks_showfaren", "iscollect", "xmkgj", "update", "typename",
            "szd", "id", "adddate", "tzze", "xingzhi", "start_end", "class_name", "shebei", "zijinlaiyuan", "intro",
            "xmgjsb", "sj", "dh", "fulltitle", "title", "jsdw", "spwh", "spjg", "diqu", "syz", "txdz", "yzbm", "fzr",
            "xmkfr", "xmkfrtel", "xmkfrphone", "gold_coin", "share_pic"};
    /** Coins for the contacts of a project whose details name no price, and for joining a group. */
    private static final int COINS = 10;

    static void register(final StubServer s) {
        final Store store = s.store;
        s.on(Contants.HOME_PROJECT_DETAILS, req -> {
            JsonObject project = store.find("projects", "id", req.p("proid"));
            if (project == null) {
                return status(0);
            }
            JsonObject msg = new JsonObject();
            for (String f : DETAIL_FIELDS) {
                msg.addProperty(f, "");
            }
            copy(project, msg);
            JsonObject details = store.find("project_details", "id", req.p("proid"));
            if (details != null) {
                copy(details, msg);
            }
            fill(msg, "fulltitle", "title");
            fill(msg, "title", "fulltitle");
            if (msg.get("gold_coin").getAsString().isEmpty()) {
                msg.addProperty("gold_coin", String.valueOf(COINS));
            }
            JsonArray follow = details != null && details.has("xmkgjarr") ? details.getAsJsonArray("xmkgjarr") : new JsonArray();
            msg.add("xmkgjarr", follow);
            msg.addProperty("xmkgj", follow.size() == 0 ? "" : follow.get(0).getAsString());
            msg.addProperty("share_pic", firstPic(store, project));
            JsonObject user = store.auth(req);
            if (user != null) {
                for (String f : new String[]{"groupid", "isclose", "ks_cityqx", "ks_hangyeqx", "ks_seetel"}) {
                    msg.addProperty(f, user.has(f) ? user.get(f).getAsString() : "");
                }
                boolean bought = mine(store, "project_buys", user, "id", req.p("proid")) != null;
                msg.addProperty("seen_mobile", bought || "1".equals(str(user, "vip")) ? "1" : "0");
                msg.addProperty("iscollect", mine(store, "project_collects", user, "id", req.p("proid")) != null ? "1" : "0");
                JsonObject visit = mine(store, "visits", user, "id", req.p("proid"));
                if (visit != null) {
                    store.table("visits").remove(visit);
                }
                store.table("visits").add(row("userid", str(user, "userid"), "id", req.p("proid"), "adddate", now()));
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HOME_PROJECT_DETAILS_COST, req -> {
            JsonObject user = store.auth(req);
            JsonObject project = store.find("projects", "id", req.p("proid"));
            if (user == null) {
                return status(9);
            }
            if (project == null) {
                return status(0);
            }
            if (mine(store, "project_buys", user, "id", req.p("proid")) != null) {
                return status(3);
            }
            JsonObject details = store.find("project_details", "id", req.p("proid"));
            String price = details != null && details.has("gold_coin") ? details.get("gold_coin").getAsString() : "";
            if (!store.pay(user, price.isEmpty() ? COINS : Integer.parseInt(price), "查看项目联系方式", null)) {
                return status(2);
            }
            store.table("project_buys").add(row("userid", str(user, "userid"), "id", req.p("proid")));
            return status(1);
        });
        s.on(Contants.HOME_BUILD_DETAILS_COLLECT, req -> once(store, req, "projects", "project_collects", "id", req.p("proid")));
        s.on(Contants.HOME_BUILD_DETAILS_CANCEL_COLLECT, req -> drop(store, req, "project_collects", "id", req.p("proid")));
        s.on(Contants.HOME_PROJECT_COMMUNION, req -> {
            JsonObject project = store.find("projects", "id", req.p("proid"));
            if (project == null) {
                return status(0);
            }
            JsonObject user = store.auth(req);
            List<JsonObject> members = store.all("communion_members", "pid", req.p("proid"));
            JsonArray faces = new JsonArray();
            for (JsonObject m : members) {
                faces.add(face(store, store.find("users", "userid", str(m, "userid"))));
            }
            JsonArray posts = new JsonArray();
            List<JsonObject> rows = store.all("communion_posts", "pid", req.p("proid"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                posts.add(post(store, rows.get(i), user));
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("fulltitle", project.has("fulltitle") ? str(project, "fulltitle") : str(project, "title"));
            msg.addProperty("photo", firstPic(store, project));
            msg.addProperty("count_num", String.valueOf(members.size()));
            msg.addProperty("comment_num", String.valueOf(rows.size()));
            msg.addProperty("is_join", user != null && member(store, req.p("proid"), user) != null ? "1" : "0");
            msg.add("head_photo", faces);
            msg.add("dis_info", posts);
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HOME_COST_COIN_ENTER, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            if (store.find("projects", "id", req.p("proid")) == null) {
                return status(0);
            }
            if (member(store, req.p("proid"), user) == null) {
                if (!store.pay(user, COINS, "加入项目跟进群", null)) {
                    return status(2);
                }
                store.table("communion_members").add(row("pid", req.p("proid"), "userid", str(user, "userid")));
            }
            return status(1);
        });
        s.on(Contants.HOME_BUILD_ENTER_GROUP, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            if (req.p("proinfo") == null || req.p("proinfo").trim().isEmpty()) {
                return status(2);
            }
            if (store.find("projects", "id", req.p("pid")) == null) {
                return status(0);
            }
            JsonArray keywords = new JsonArray();
            for (String k : (req.p("keywords") == null ? "" : req.p("keywords")).split(";")) {
                if (!k.trim().isEmpty()) {
                    keywords.add(k.trim());
                }
            }
            JsonArray pics = new JsonArray();
            for (Map.Entry<String, String> f : req.files.entrySet()) {
                pics.add(f.getValue());
            }
            JsonObject post = row("rid", store.nextId("communion_posts", "rid"), "pid", req.p("pid"), "userid", str(user, "userid"),
                    "dcontent", req.p("dcontent") == null ? "" : req.p("dcontent"), "proinfo", req.p("proinfo"), "pubdate", now());
            post.add("keywords", keywords);
            post.add("pic", pics);
            store.table("communion_posts").add(post);
            if (member(store, req.p("pid"), user) == null) {
                store.table("communion_members").add(row("pid", req.p("pid"), "userid", str(user, "userid")));
            }
            return status(1);
        });
        s.on(Contants.HOME_BUILD_COMMUNION_SHOT_PRAISE, req -> once(store, req, "communion_posts", "communion_likes", "rid", req.p("disid")));
        s.on(Contants.HOME_BUILD_COMMUNION_CANNEL_PRAISE, req -> drop(store, req, "communion_likes", "rid", req.p("disid")));
        s.on(Contants.HOME_BUILD_COMMUNION_DETETE_COMMENT, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            JsonObject post = mine(store, "communion_posts", user, "rid", req.p("disid"));
            if (post == null) {
                return status(0);
            }
            store.table("communion_posts").remove(post);
            store.table("communion_likes").removeAll(store.all("communion_likes", "rid", req.p("disid")));
            return status(1);
        });
        s.on(Contants.HOME_BUILD_GROUP_MEMBER, req -> people(store, store.all("communion_members", "pid", req.p("proid"))));
        s.on(Contants.HOME_BUILD_GROUP_MEMBER_PRAISE, req -> people(store, store.all("communion_likes", "rid", req.p("disid"))));
        s.on(Contants.HOME_BUILD_GROUP_MEMBER_DETAILS, req -> {
            JsonObject user = store.find("users", "userid", req.p("userid"));
            if (user == null) {
                return status(0);
            }
            JsonObject msg = person(store, user);
            msg.addProperty("companyname", str(user, "companyname"));
            msg.addProperty("ks_hangye", str(user, "company_type"));
            msg.addProperty("ks_about", str(user, "intro"));
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
    }

    /** One post as the communion list shows it; isagree is the asking user's own. */
    private static JsonObject post(Store store, JsonObject row, JsonObject user) {
        JsonObject author = store.find("users", "userid", str(row, "userid"));
        JsonObject out = Store.pick(row, "rid", "userid", "dcontent", "pubdate", "keywords");
        out.addProperty("realname", author == null ? "" : str(author, "realname"));
        out.addProperty("userface", face(store, author));
        JsonArray pics = new JsonArray();
        for (JsonElement p : row.getAsJsonArray("pic")) {
            pics.add(store.url(p.getAsString()));
        }
        out.add("pic", pics);
        List<JsonObject> likes = store.all("communion_likes", "rid", str(row, "rid"));
        JsonArray names = new JsonArray();
        for (JsonObject like : likes) {
            JsonObject liker = store.find("users", "userid", str(like, "userid"));
            names.add(liker == null ? "" : str(liker, "realname"));
        }
        out.addProperty("agree_count", String.valueOf(likes.size()));
        out.addProperty("isagree", user != null && mine(store, "communion_likes", user, "rid", str(row, "rid")) != null ? "1" : "0");
        out.add("agree_info", names);
        return out;
    }

    /** Adds the user's row {userid, field} to the table (a favourite, a like): 1, or 2 when it is there already, 0 when target has no such row. */
    private static JsonObject once(Store store, StubServer.Req req, String target, String table, String field, String value) {
        JsonObject user = store.auth(req);
        if (user == null) {
            return status(9);
        }
        if (store.find(target, field, value) == null) {
            return status(0);
        }
        if (mine(store, table, user, field, value) != null) {
            return status(2);
        }
        store.table(table).add(row("userid", str(user, "userid"), field, value));
        return status(1);
    }

    /** Removes the user's row of the table: 1, or 0 when there is none. */
    private static JsonObject drop(Store store, StubServer.Req req, String table, String field, String value) {
        JsonObject user = store.auth(req);
        if (user == null) {
            return status(9);
        }
        return status(store.table(table).remove(mine(store, table, user, field, value)) ? 1 : 0);
    }

    /** The users named by the rows' userid, as the member lists show them. */
    private static JsonObject people(Store store, List<JsonObject> rows) {
        JsonArray msg = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject user = store.find("users", "userid", str(r, "userid"));
            if (user != null) {
                msg.add(person(store, user));
            }
        }
        JsonObject answer = status(1);
        answer.add("msg", msg);
        return answer;
    }

    private static JsonObject person(Store store, JsonObject user) {
        JsonObject out = row("userid", str(user, "userid"), "realname", str(user, "realname"), "ks_operation", str(user, "mainproduct"));
        out.addProperty("userface", face(store, user));
        return out;
    }

    private static JsonObject member(Store store, String pid, JsonObject user) {
        return mine(store, "communion_members", user, "pid", pid);
    }

    /** The row of the table that belongs to the user and has the field's value, or null. */
    private static JsonObject mine(Store store, String table, JsonObject user, String field, String value) {
        for (JsonObject r : store.all(table, field, value)) {
            if (str(user, "userid").equals(str(r, "userid"))) {
                return r;
            }
        }
        return null;
    }

    /** Copies the plain values of a row as strings. */
    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                to.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    private static void fill(JsonObject msg, String field, String from) {
        if (msg.get(field).getAsString().isEmpty()) {
            msg.addProperty(field, msg.get(from).getAsString());
        }
    }

    private static String firstPic(Store store, JsonObject project) {
        JsonElement pic = project.get("pic");
        return pic != null && pic.isJsonArray() && pic.getAsJsonArray().size() > 0 ? store.url(pic.getAsJsonArray().get(0).getAsString()) : "";
    }

    private static String face(Store store, JsonObject user) {
        return user == null || !user.has("userface") ? "" : store.url(str(user, "userface"));
    }

    private static JsonObject row(String... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            out.addProperty(pairs[i], pairs[i + 1]);
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
