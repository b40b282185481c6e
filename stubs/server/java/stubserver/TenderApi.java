// Part of the stand-in server: tender notices, search, details, purchase and collect.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntBiFunction;

import static stubserver.StubServer.status;

/**
 * Tables: tenders {id, city (the code TenderFragment.getCityNum sends), fulltitle, column_name, adddate, gold_coin,
 * share_pic, articlecontent (HTML)}, tender_columns {foldername}, tender_buys and tender_collects {userid, id}.
 * The details gate reads the user's groupid, closedate (membership live while not past: isclose "1"), tidid (the region
 * a level-6 member may read: tid is the tender's city) and ks_nobidding; a new account has none of them.
 */
class TenderApi {

    static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        final Store store = s.store;
        s.on(Contants.HOME_TENDER, req -> list(store, req, t ->
                (empty(req.p("column")) || req.p("column").equals(t.get("column_name").getAsString()))
                        && (empty(req.p("city")) || req.p("city").equals(t.get("city").getAsString()))));
        s.on(Contants.HOME_SEARCH_TENDER_RESULT, req -> list(store, req, t ->
                t.get("fulltitle").getAsString().contains(req.p("title") == null ? "" : req.p("title"))));
        s.on(Contants.HOME_TENDER_COLUMN, req -> {
            JsonObject answer = status(1);
            answer.add("msg", Store.array(store.table("tender_columns")));
            return answer;
        });
        s.on(Contants.HOME_TENDER_DETAILS, req -> {
            JsonObject t = store.find("tenders", "id", req.p("tenid"));
            if (t == null) {
                return status(0);
            }
            JsonObject user = store.auth(req);
            JsonObject msg = Store.pick(t, "id", "fulltitle", "articlecontent", "adddate", "gold_coin");
            msg.addProperty("tid", t.get("city").getAsString());
            msg.addProperty("share_pic", store.url(t.get("share_pic").getAsString()));
            msg.addProperty("tidid", field(user, "tidid", ""));
            msg.addProperty("groupid", field(user, "groupid", ""));
            msg.addProperty("ks_nobidding", field(user, "ks_nobidding", "0"));
            String closedate = field(user, "closedate", "");
            msg.addProperty("isclose", !closedate.isEmpty() && !LocalDate.parse(closedate).isBefore(LocalDate.now()) ? "1" : "0");
            msg.addProperty("is_buy", has(store, "tender_buys", user, t) ? "1" : "0");
            msg.addProperty("iscollect", has(store, "tender_collects", user, t) ? "1" : "0");
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        //the coins (score) pay for the notice: 2 too few, 3 bought before
        s.on(Contants.HOME_BUY_TENDER_DETAILS, req -> status(record(store, req, "tenid", "tender_buys", 3, (user, t) -> {
            return store.pay(user, t.get("gold_coin").getAsInt(), "购买招标信息", null) ? 1 : 2;
        })));
        s.on(Contants.HOME_TENDER_DETAILS_COLLECT, req -> status(record(store, req, "biaoid", "tender_collects", 2, (user, t) -> 1)));
        s.on(Contants.HOME_TENDER_DETAILS_CANCEL_COLLECT, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            store.table("tender_collects").removeIf(c -> mine(c, user, req.p("biaoid")));
            return status(1);
        });
    }

    /** The notices that pass the filter, newest first, the page page_num (counted from 1) of them. */
    private static JsonObject list(Store store, StubServer.Req req, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("tenders")) {
            if (filter.test(t)) {
                rows.add(Store.pick(t, "id", "fulltitle", "articlecontent", "column_name", "adddate"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> t.get("adddate").getAsString()).reversed());
        JsonArray msg = Store.array(Store.page(rows, req.i("page_num", 1), PAGE_SIZE));
        JsonObject answer = status(1);
        answer.add("msg", msg);
        return answer;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String field(JsonObject user, String name, String otherwise) {
        return user != null && user.has(name) ? user.get(name).getAsString() : otherwise;
    }

    /**
     * Adds the user's row {userid, id} for the notice that the param names to the table: 9 without a login, 0 no such
     * notice, repeated when the row is there already, else what pay answers (the row is added when that is 1).
     */
    private static int record(Store store, StubServer.Req req, String param, String table, int repeated,
                              ToIntBiFunction<JsonObject, JsonObject> pay) {
        JsonObject user = store.auth(req);
        JsonObject tender = store.find("tenders", "id", req.p(param));
        if (user == null) {
            return 9;
        }
        if (tender == null) {
            return 0;
        }
        if (has(store, table, user, tender)) {
            return repeated;
        }
        int answer = pay.applyAsInt(user, tender);
        if (answer == 1) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", user.get("userid").getAsString());
            row.addProperty("id", tender.get("id").getAsString());
            store.table(table).add(row);
        }
        return answer;
    }

    private static boolean has(Store store, String table, JsonObject user, JsonObject tender) {
        return user != null && store.table(table).stream().anyMatch(r -> mine(r, user, tender.get("id").getAsString()));
    }

    private static boolean mine(JsonObject row, JsonObject user, String id) {
        return row.get("userid").getAsString().equals(user.get("userid").getAsString()) && row.get("id").getAsString().equals(id);
    }
}
