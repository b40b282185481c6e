// Part of the stand-in server: the Mine tab's screens (balance, records, card, tasks, subscriptions, collections, sales, history).
package stubserver;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.status;

/**
 * Tables: "cards" {userid, realname, card_number}; "coin_log" {userid, detail, gold_coin (signed), pubdate, hid for a
 * paid sale}, newest last; "subscriptions" {userid, city, class_name, section, keywords}. Read: users (score = coins,
 * app_tixian = withdrawable coins, 1 coin = 1 yuan), projects, tenders, project_collects, tender_collects, visits,
 * sales, rewords.
 */
class MineApi {

    private static final int PAGE = 10;

    static void register(final StubServer s) {
        final Store store = s.store;
        s.on(Contants.MINE_DEPOSIT, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            JsonObject answer = status(1);
            answer.addProperty("income", number(user, "score"));
            answer.addProperty("cash_money", number(user, "app_tixian"));
            return answer;
        });
        s.on(Contants.MINE_GO_DEPOSIT, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            int money = req.i("money", 0);
            if (money <= 0) {
                return status(2);
            }
            if (money > number(user, "app_tixian") || !store.pay(user, money, "提现", null)) {
                return status(3);
            }
            user.addProperty("app_tixian", number(user, "app_tixian") - money);
            return status(1);
        });
        //one card a user; EditCardActivity sends edit=1 to replace it
        s.on(Contants.MINE_BIND_CARD, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            if (empty(req.p("realname"))) {
                return status(2);
            }
            if (empty(req.p("card_number"))) {
                return status(3);
            }
            JsonObject card = store.find("cards", "userid", req.p("userid"));
            if (card != null && !"1".equals(req.p("edit"))) {
                return status(4);
            }
            if (card == null) {
                card = new JsonObject();
                card.addProperty("userid", req.p("userid"));
                store.table("cards").add(card);
            }
            card.addProperty("realname", req.p("realname"));
            card.addProperty("card_number", req.p("card_number"));
            return status(1);
        });
        s.on(Contants.MINE_CARD_INFO, req -> {
            JsonObject card = store.find("cards", "userid", req.p("userid"));
            if (card == null) {
                return status(0);
            }
            JsonObject answer = status(1);
            answer.add("msg", Store.pick(card, "realname", "card_number"));
            return answer;
        });
        s.on(Contants.MINE_PAY_RECORD, req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : newest(store.all("coin_log", "userid", req.p("userid")))) {
                if (log.has("hid")) {
                    JsonObject pay = Store.pick(log, "pubdate", "gold_coin", "hid");
                    pay.add("title", log.get("detail"));
                    rows.add(pay);
                }
            }
            return list(req, rows);
        });
        //newest first; the balance after a row is the current score less the rows after it
        s.on(Contants.MINE_TRANSACTION_RECORD, req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return status(9);
            }
            int balance = number(user, "score");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : newest(store.all("coin_log", "userid", req.p("userid")))) {
                JsonObject tran = Store.pick(log, "detail", "pubdate", "gold_coin");
                tran.addProperty("sum_glod", String.valueOf(balance));
                balance -= log.get("gold_coin").getAsInt();
                rows.add(tran);
            }
            return list(req, rows);
        });
        s.on(Contants.GET_SUBSCRIBE, req -> {
            JsonObject sub = store.find("subscriptions", "userid", req.p("userid"));
            JsonObject answer = status(1);
            answer.add("msg", sub != null ? sub : subscription(req.p("userid"), "", "", "", ""));
            return answer;
        });
        s.on(Contants.SET_SUBSCRIBE, req -> {
            store.table("subscriptions").remove(store.find("subscriptions", "userid", req.p("userid")));
            store.table("subscriptions").add(subscription(req.p("userid"), req.p("city"), req.p("class_name"), req.p("section"), req.p("keywords")));
            return status(1);
        });
        //projects matching every saved filter; nothing saved, nothing listed
        s.on(Contants.MINE_SUBSCRIBE, req -> {
            JsonObject sub = store.find("subscriptions", "userid", req.p("userid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : sub == null ? new ArrayList<JsonObject>() : newest(store.table("projects"))) {
                if (matches(sub, p)) {
                    rows.add(Store.pick(p, "id", "title", "intro", "tzze", "adddate"));
                }
            }
            return list(req, rows);
        });
        s.on(Contants.MINE_COLLECT, req -> list(req, joined(store, "project_collects", req, "projects", "id", "title", "intro", "tzze", "adddate")));
        s.on(Contants.MINE_TENDER_COLLECT, req -> list(req, joined(store, "tender_collects", req, "tenders", "id", "fulltitle", "articlecontent", "column_name", "adddate")));
        s.on(Contants.MINE_VISIT_RECORD, req -> list(req, joined(store, "visits", req, "projects", "id", "title", "intro", "tzze", "adddate")));
        s.on(Contants.EMPTY_HISTORY, req -> {
            store.table("visits").removeAll(store.all("visits", "userid", req.p("userid")));
            return status(1);
        });
        s.on(Contants.MY_SELL_PROJECT, req -> list(req, picked(newest(store.all("sales", "userid", req.p("userid"))), "hid", "title", "publishdate", "price", "userid")));
        s.on(Contants.MY_SELL_PRODUCT, req -> list(req, picked(newest(store.all("rewords", "userid", req.p("userid"))), "bid", "title", "publishdate", "price", "userid")));
    }

    /** A page of the rows as {status 1, msg}; page_num counts from 1. */
    private static JsonObject list(StubServer.Req req, List<JsonObject> rows) {
        JsonObject answer = status(1);
        answer.add("msg", Store.array(Store.page(rows, req.i("page_num", 1), PAGE)));
        return answer;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static List<JsonObject> picked(List<JsonObject> rows, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(Store.pick(r, fields));
        }
        return out;
    }

    /** The user's rows of a link table {userid, id}, newest first and each id once, as rows of the target table. */
    private static List<JsonObject> joined(Store store, String links, StubServer.Req req, String target, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject link : newest(store.all(links, "userid", req.p("userid")))) {
            JsonObject row = store.find(target, "id", link.get("id").getAsString());
            if (row != null && seen.add(link.get("id").getAsString())) {
                out.add(Store.pick(row, fields));
            }
        }
        return out;
    }

    private static JsonObject subscription(String userid, String city, String className, String section, String keywords) {
        JsonObject sub = new JsonObject();
        sub.addProperty("userid", userid);
        sub.addProperty("city", city == null ? "" : city);
        sub.addProperty("class_name", className == null ? "" : className);
        sub.addProperty("section", section == null ? "" : section);
        sub.addProperty("keywords", keywords == null ? "" : keywords);
        return sub;
    }

    /** City ("市" aside) and industry equal, total investment (its leading number) within "min-max", title holding a keyword. */
    private static boolean matches(JsonObject sub, JsonObject p) {
        String city = sub.get("city").getAsString().replace("市", "");
        if (!city.isEmpty() && !city.equals(Store.str(p, "city").replace("市", ""))) {
            return false;
        }
        String className = sub.get("class_name").getAsString();
        if (!className.isEmpty() && !className.equals(Store.str(p, "class_name"))) {
            return false;
        }
        String[] section = sub.get("section").getAsString().split("-");
        if (section.length == 2) {
            Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(Store.str(p, "tzze"));
            double tzze = m.find() ? Double.parseDouble(m.group()) : -1;
            try {
                if (tzze < Double.parseDouble(section[0].trim()) || tzze > Double.parseDouble(section[1].trim())) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        String keywords = sub.get("keywords").getAsString();
        if (keywords.isEmpty()) {
            return true;
        }
        for (String k : keywords.split(",")) {
            if (!k.trim().isEmpty() && Store.str(p, "title").contains(k.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Coins a new account may not hold yet count as 0. */
    private static int number(JsonObject user, String field) {
        return user.has(field) ? user.get(field).getAsInt() : 0;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
