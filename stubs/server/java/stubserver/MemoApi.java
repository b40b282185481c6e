// Part of the stand-in server: visit customers and memos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.util.List;

import static stubserver.StubServer.status;

class MemoApi {

    /** The customer fields that the visit screens send, with the names they are stored and read under. */
    private static final String[][] VISIT_FIELDS = {{"company", "ccompany"}, {"linkman", "clinkman"},
            {"mobile", "cshouji"}, {"phone", "ctel"}, {"address", "caddress"}};

    static void register(final StubServer s) {
        final Store store = s.store;
        //visit customers: table "visit_customers" {cid, userid, ccompany, clinkman, cshouji, ctel, caddress, cnexttime}
        s.on(Contants.HUB_VISIT_LIST, req -> {
            JsonArray msg = new JsonArray();
            for (JsonObject v : store.all("visit_customers", "userid", req.p("userid"))) {
                msg.add(Store.pick(v, "cid", "ccompany", "clinkman", "cshouji", "caddress", "cnexttime"));
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HUB_ADD_VISIT, req -> {
            JsonObject v = new JsonObject();
            for (String[] f : VISIT_FIELDS) {
                if (req.p(f[0]) == null || req.p(f[0]).trim().isEmpty()) {
                    return status(0);
                }
                v.addProperty(f[1], req.p(f[0]));
            }
            v.addProperty("cid", store.nextId("visit_customers", "cid"));
            v.addProperty("userid", req.p("userid"));
            v.addProperty("cnexttime", "");
            store.table("visit_customers").add(v);
            return status(1);
        });
        s.on(Contants.HUB_VISIT_DETAILS, req -> {
            JsonObject v = own(store, "visit_customers", "cid", req);
            if (v == null) {
                return status(0);
            }
            JsonArray records = new JsonArray();
            List<JsonObject> rows = store.all("visit_records", "cid", v.get("cid").getAsString());
            for (int i = rows.size() - 1; i >= 0; i--) {
                records.add(Store.pick(rows.get(i), "rcontent", "rdate"));
            }
            JsonObject answer = status(1);
            answer.add("msg", Store.pick(v, "ccompany", "clinkman", "cshouji", "ctel", "caddress", "cnexttime"));
            answer.add("records", records);
            return answer;
        });
        s.on(Contants.HUB_EDIT_VISIT_DETAILS, req -> {
            JsonObject v = own(store, "visit_customers", "cid", req);
            if (v == null) {
                return status(0);
            }
            for (String[] f : VISIT_FIELDS) {
                v.addProperty(f[1], req.p(f[0]) == null ? "" : req.p(f[0]));
            }
            return status(1);
        });
        //a record of a visit: its date is the visit time picked, which becomes the customer's next visit
        s.on(Contants.HUB_ADD_VISIT_LIST, req -> {
            JsonObject v = own(store, "visit_customers", "cid", req);
            if (v == null || req.p("rdate") == null || req.p("rdate").isEmpty()) {
                return status(0);
            }
            JsonObject r = new JsonObject();
            r.addProperty("cid", v.get("cid").getAsString());
            r.addProperty("rdate", req.p("rdate"));
            r.addProperty("rtype", req.p("rtype"));
            r.addProperty("rcontent", req.p("content") == null ? "" : req.p("content"));
            store.table("visit_records").add(r);
            v.addProperty("cnexttime", req.p("rdate"));
            return status(1);
        });
        //memos: table "memos" {recid, userid, record, record_time, friend_id, company_userid}; the names come
        //from the user's customer ("contacts", by fid) and the company ("companies", by userid)
        s.on(Contants.HUB_CLOCK_LIST, req -> {
            JsonArray msg = new JsonArray();
            for (JsonObject m : store.all("memos", "userid", req.p("userid"))) {
                JsonObject row = Store.pick(m, "recid", "record", "record_time", "friend_id", "company_userid");
                JsonObject friend = store.find("contacts", "fid", m.get("friend_id").getAsString());
                boolean mine = friend != null && req.p("userid").equals(friend.get("userid").getAsString());
                row.addProperty("friend", mine ? friend.get("fname").getAsString() : "");
                JsonObject company = store.find("companies", "userid", m.get("company_userid").getAsString());
                row.addProperty("company", company == null ? "" : company.get("ks_companyname").getAsString());
                msg.add(row);
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HUB_CLOCK_ADD, req -> {
            JsonObject m = new JsonObject();
            m.addProperty("recid", store.nextId("memos", "recid"));
            m.addProperty("userid", req.p("userid"));
            if (!memo(m, req)) {
                return status(0);
            }
            store.table("memos").add(m);
            return status(1);
        });
        s.on(Contants.HUB_CLOCK_EDIT, req -> {
            JsonObject m = own(store, "memos", "recid", req);
            return m != null && memo(m, req) ? status(1) : status(0);
        });
        s.on(Contants.HUB_CLOCK_DELETE, req -> {
            JsonObject m = own(store, "memos", "recid", req);
            return m != null && store.table("memos").remove(m) ? status(1) : status(0);
        });
    }

    /** The row of the table with the request's id, if it is the requesting user's. */
    private static JsonObject own(Store store, String table, String idField, StubServer.Req req) {
        JsonObject row = store.find(table, idField, req.p(idField));
        return row != null && row.get("userid").getAsString().equals(req.p("userid")) ? row : null;
    }

    /** Sets the memo's fields from the request; a memo needs its text and time. */
    private static boolean memo(JsonObject m, StubServer.Req req) {
        String record = req.p("record");
        String time = req.p("record_time");
        if (record == null || record.trim().isEmpty() || time == null || time.trim().isEmpty()) {
            return false;
        }
        m.addProperty("record", record);
        m.addProperty("record_time", time);
        m.addProperty("friend_id", req.p("friend_id") == null ? "" : req.p("friend_id"));
        m.addProperty("company_userid", req.p("company_userid") == null ? "" : req.p("company_userid"));
        return true;
    }
}
