// Part of the stand-in server: shared projects, products, publishing and bargain meetings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.status;

class AssistApi {

    static void register(final StubServer s) {
        final Store store = s.store;
        s.on(Contants.HOME_ASSIST_SALE, req -> list(store, "sales", "hid", req));
        s.on(Contants.HOME_ASSIST_REWORD, req -> list(store, "rewords", "bid", req));
        s.on(Contants.HOME_ASSIST_SALE_DETAILS, req -> details(store, "sales", "hid", req,
                "title", "realname", "price", "city", "stage_name", "promise", "detail", "userid", "mobile"));
        s.on(Contants.HOME_ASSIST_REWORD_DETAISL, req -> details(store, "rewords", "bid", req,
                "bid", "title", "realname", "price", "city", "detail", "userid", "mobile"));
        s.on(Contants.ASSIST_PAY, req -> buy(store, "sales", "hid", req));
        s.on(Contants.ASSIST_REWORD_COIN, req -> buy(store, "rewords", "bid", req));
        s.on(Contants.HOME_ASSIST_MY_SALE, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            return status(publish(store, "sales", "hid", req, user, "title", "realname", "mobile", "price", "city",
                    "class_name", "stage_name", "promise_words", "promise", "detail") == null ? 0 : 1);
        });
        //a user's product post stays pending; a second one is refused with 2
        s.on(Contants.HOME_ASSIST_MY_REWORD, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            for (JsonObject row : store.all("rewords", "userid", user.get("userid").getAsString())) {
                if (row.has("pending") && row.get("pending").getAsBoolean()) {
                    return status(2);
                }
            }
            JsonObject row = publish(store, "rewords", "bid", req, user, "title", "realname", "mobile", "price", "city", "detail");
            if (row == null) {
                return status(0);
            }
            row.addProperty("pending", true);
            return status(1);
        });
        s.on(Contants.HOME_ASSIST_BARGAIN, req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : newestFirst(store.table("bargains"), "mtid")) {
                JsonObject item = Store.pick(row, "mtid", "title", "start_date");
                item.addProperty("pic_title", store.url(row.get("pic_title").getAsString()));
                item.addProperty("is_meeting", open(row) ? "1" : "0");
                out.add(item);
            }
            return answer(Store.page(out, req.i("page_num", 1), 10));
        });
        s.on(Contants.HOME_ASSIST_BARGAIN_DETAILS, req -> {
            JsonObject row = store.find("bargains", "mtid", req.p("mtid"));
            if (row == null) {
                return status(0);
            }
            JsonObject msg = Store.pick(row, "title", "meet_date", "cost_mode", "province", "city", "address",
                    "closing_date", "preface", "sketch", "matters_attention");
            msg.addProperty("pic_title", store.url(row.get("pic_title").getAsString()));
            msg.addProperty("pic_process", store.url(row.get("pic_process").getAsString()));
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HOME_ASSIST_BARGAIN_DETAILS_CONTACTS, req -> {
            JsonObject row = store.find("bargains", "mtid", req.p("mtid"));
            if (row == null) {
                return status(0);
            }
            JsonObject answer = status(1);
            answer.add("custom_service", row.get("custom_service"));
            return answer;
        });
        //prefill: the user's latest sign-up, else the account's own data
        s.on(Contants.HOME_ASSIST_MY_SIGN_UP, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(0);
            }
            List<JsonObject> earlier = store.all("signups", "userid", user.get("userid").getAsString());
            JsonObject from = earlier.isEmpty() ? user : earlier.get(earlier.size() - 1);
            JsonObject answer = status(1);
            answer.add("msg", Store.pick(from, "realname", "mobile", "companyname", "mainproduct", "jobname", "email"));
            return answer;
        });
        //a sign-up for an open meeting; signing up again replaces the user's earlier one
        s.on(Contants.HOME_ASSIST_MY_SIGN_UP_NEXT, req -> {
            JsonObject user = store.auth(req);
            JsonObject meeting = store.find("bargains", "mtid", req.p("mtid"));
            if (user == null) {
                return status(9);
            }
            if (meeting == null || !open(meeting) || missing(req, "realname", "mobile", "jobname", "mainproduct", "companyname", "email")) {
                return status(0);
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"mtid", "userid", "realname", "mobile", "jobname", "mainproduct", "companyname", "email"}) {
                row.addProperty(f, req.p(f));
            }
            List<JsonObject> signups = store.table("signups");
            for (JsonObject old : store.all("signups", "userid", req.p("userid"))) {
                if (old.get("mtid").getAsString().equals(req.p("mtid"))) {
                    signups.remove(old);
                }
            }
            signups.add(row);
            return status(1);
        });
    }

    /** Posts whose title holds the search text, newest first, 10 a page. */
    private static JsonObject list(Store store, String table, String id, StubServer.Req req) {
        String search = req.p("search") == null ? "" : req.p("search").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : newestFirst(store.table(table), id)) {
            if (row.get("title").getAsString().contains(search)) {
                out.add(Store.pick(row, id, "title", "publishdate", "price", "userid"));
            }
        }
        return answer(Store.page(out, req.i("page_num", 1), 10));
    }

    /** One post with its pictures; the mobile goes in full, the app masks it unless isbuy is "1". */
    private static JsonObject details(Store store, String table, String id, StubServer.Req req, String... fields) {
        JsonObject user = store.auth(req);
        JsonObject row = store.find(table, id, req.p(id));
        if (user == null || row == null) {
            return status(user == null ? 9 : 0);
        }
        JsonObject msg = Store.pick(row, fields);
        msg.addProperty("isbuy", bought(store, table, row.get(id).getAsString(), user) ? "1" : "0");
        JsonArray pics = new JsonArray();
        for (JsonElement pic : row.getAsJsonArray("pic")) {
            pics.add(store.url(pic.getAsString()));
        }
        msg.add("pic", pics);
        if (row.has("promise_words")) {
            JsonArray words = new JsonArray();
            for (String w : row.get("promise_words").getAsString().split(",")) {
                if (!w.isEmpty()) {
                    words.add(w);
                }
            }
            msg.add("promise_words", words);
        }
        JsonObject answer = status(1);
        answer.add("msg", msg);
        return answer;
    }

    /** Buys a post's contact: 1 with the mobile, 2 too few coins (score), 3 bought before, 9 not logged in. */
    private static JsonObject buy(Store store, String table, String id, StubServer.Req req) {
        JsonObject user = store.auth(req);
        JsonObject row = store.find(table, id, req.p(id));
        if (user == null || row == null) {
            return status(user == null ? 9 : 0);
        }
        if (bought(store, table, req.p(id), user)) {
            return status(3);
        }
        //a paid shared project is a payment record that opens its details by hid
        if (!store.pay(user, Integer.parseInt(row.get("price").getAsString().trim()), Store.str(row, "title"), "hid".equals(id) ? req.p(id) : null)) {
            return status(2);
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("table", table);
        purchase.addProperty("id", req.p(id));
        purchase.addProperty("userid", user.get("userid").getAsString());
        store.table("contact_buys").add(purchase);
        JsonObject answer = status(1);
        answer.add("mobile", row.get("mobile"));
        return answer;
    }

    private static boolean bought(Store store, String table, String id, JsonObject user) {
        for (JsonObject p : store.all("contact_buys", "userid", user.get("userid").getAsString())) {
            if (p.get("table").getAsString().equals(table) && p.get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Stores a new post of the user with the uploaded pictures; null when a field is empty or the price is no number. */
    private static JsonObject publish(Store store, String table, String id, StubServer.Req req, JsonObject user, String... fields) {
        if (missing(req, "title", "realname", "mobile", "price", "city") || !req.p("price").trim().matches("\\d+")) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty(id, store.nextId(table, id));
        row.addProperty("userid", user.get("userid").getAsString());
        for (String f : fields) {
            row.addProperty(f, req.p(f) == null ? "" : req.p(f));
        }
        JsonArray pics = new JsonArray();
        for (String url : req.files.values()) {
            pics.add(url);
        }
        row.add("pic", pics);
        row.addProperty("publishdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        store.table(table).add(row);
        return row;
    }

    private static boolean missing(StubServer.Req req, String... fields) {
        for (String f : fields) {
            if (req.p(f) == null || req.p(f).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Sign-up is open until the closing date (yyyy-MM-dd) has passed. */
    private static boolean open(JsonObject meeting) {
        return meeting.get("closing_date").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String id) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(b.get(id).getAsLong(), a.get(id).getAsLong()));
        return out;
    }

    private static JsonObject answer(List<JsonObject> rows) {
        JsonObject answer = status(1);
        answer.add("msg", Store.array(rows));
        return answer;
    }
}
