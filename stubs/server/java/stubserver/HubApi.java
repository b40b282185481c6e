// Part of the stand-in server: companies, customers and the contacts feed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.status;

class HubApi {

    private static final String[] CONTACT = {"fname", "mobile", "company", "product", "job_name"};

    static void register(final StubServer s) {
        final Store store = s.store;
        //companies: table "companies" {userid, userface, ks_companyname, ks_operation, ks_hangye, mainproduct, business_area, intro}
        s.on(Contants.HUB, req -> companies(store, "", req.i("page_num", 1)));
        s.on(Contants.HUB_COMPANY_LIBRARY, req -> companies(store, req.p("company"), req.i("page_num", 1)));
        //the company's page that the WebView screen loads (GET ?userid=)
        s.on(Contants.HUB_COMPANY_HOME, req -> {
            JsonObject c = store.find("companies", "userid", req.p("userid"));
            if (c == null) {
                return "<html><body><p>没有这家公司</p></body></html>";
            }
            return "<html><head><meta charset=\"utf-8\"></head><body><img src=\"" + store.url(c.get("userface").getAsString())
                    + "\"><h2>" + c.get("ks_companyname").getAsString() + "</h2><p>主营产品：" + c.get("ks_operation").getAsString()
                    + "</p><p>主营业务：" + c.get("ks_hangye").getAsString() + "</p><p>" + c.get("intro").getAsString() + "</p></body></html>";
        });
        //customers: table "contacts" {fid, userid (owner), fname, mobile, company, product, job_name, head_pic}
        s.on(Contants.HUB_CONTACTS_LIST, req -> {
            if (store.auth(req) == null) {
                return status(9);
            }
            JsonArray msg = new JsonArray();
            for (JsonObject c : store.all("contacts", "userid", req.p("userid"))) {
                msg.add(Store.pick(c, "fid", "fname", "mobile"));
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HUB_CONTACTS_ADD, req -> {
            if (store.auth(req) == null) {
                return status(9);
            }
            if (blank(req.p("fname")) || blank(req.p("mobile"))) {
                return status(0);
            }
            JsonObject c = new JsonObject();
            c.addProperty("fid", store.nextId("contacts", "fid"));
            c.addProperty("userid", req.p("userid"));
            c.addProperty("head_pic", "");
            fill(c, req);
            store.table("contacts").add(c);
            return status(1);
        });
        s.on(Contants.HUB_CONTACTS_DETAILS, req -> {
            JsonObject c = own(store, req);
            if (c == null) {
                return status(0);
            }
            JsonObject msg = Store.pick(c, CONTACT);
            String pic = c.get("head_pic").getAsString();
            msg.addProperty("head_pic", pic.isEmpty() ? "" : store.url(pic));
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
        s.on(Contants.HUB_CONTACTS_EDIT, req -> {
            JsonObject c = own(store, req);
            if (c == null || blank(req.p("fname")) || blank(req.p("mobile"))) {
                return status(0);
            }
            fill(c, req);
            if (req.files.containsKey("photo")) {
                c.addProperty("head_pic", req.files.get("photo"));
            }
            return status(1);
        });
        s.on(Contants.HUB_CONTACTS_DELETE, req -> {
            JsonObject c = own(store, req);
            return c != null && store.table("contacts").remove(c) ? status(1) : status(0);
        });
        //the feed: the project discussions' posts, table "communion_posts" {rid, pid, userid, dcontent, keywords, pic, pubdate},
        //newest first, with their likes of table "communion_likes" {rid, userid}; a guest sends no userid and likes nothing
        s.on(Contants.HUB_CONTACTS_DYNAMIC, req -> {
            List<JsonObject> posts = new ArrayList<>(store.table("communion_posts"));
            posts.sort((a, b) -> b.get("pubdate").getAsString().compareTo(a.get("pubdate").getAsString()));
            JsonArray msg = new JsonArray();
            for (JsonObject p : posts) {
                String rid = p.get("rid").getAsString();
                JsonObject row = Store.pick(p, "rid", "userid", "dcontent", "pubdate", "keywords");
                JsonObject user = store.find("users", "userid", p.get("userid").getAsString());
                row.addProperty("realname", user == null ? "" : Store.str(user, "realname"));
                row.addProperty("userface", user == null || !user.has("userface") ? "" : store.url(user.get("userface").getAsString()));
                JsonObject project = store.find("projects", "id", p.get("pid").getAsString());
                row.addProperty("proid", p.get("pid").getAsString());
                row.addProperty("fulltitle", project == null ? "" : Store.str(project, "fulltitle"));
                JsonArray pics = new JsonArray();
                for (JsonElement name : p.getAsJsonArray("pic")) {
                    pics.add(store.url(name.getAsString()));
                }
                row.add("pic", pics);
                JsonArray names = new JsonArray();
                String isagree = "0";
                for (JsonObject like : store.all("communion_likes", "rid", rid)) {
                    JsonObject liker = store.find("users", "userid", like.get("userid").getAsString());
                    names.add(liker == null ? "" : Store.str(liker, "realname"));
                    isagree = like.get("userid").getAsString().equals(req.p("userid")) ? "1" : isagree;
                }
                row.add("name_agree", names);
                row.addProperty("count_agree", String.valueOf(names.size()));
                row.addProperty("isagree", isagree);
                msg.add(row);
            }
            JsonObject answer = status(1);
            answer.add("msg", msg);
            return answer;
        });
    }

    /** One page (10 rows) of the companies whose name holds the keyword (empty = all). */
    private static JsonObject companies(Store store, String keyword, int page) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : store.table("companies")) {
            if (keyword == null || c.get("ks_companyname").getAsString().contains(keyword.trim())) {
                hits.add(c);
            }
        }
        JsonArray msg = new JsonArray();
        int n = (page - 1) * 10;
        for (JsonObject c : Store.page(hits, page, 10)) {
            JsonObject row = Store.pick(c, "userid", "ks_companyname", "ks_operation", "ks_hangye", "mainproduct", "business_area");
            row.addProperty("row_number", String.valueOf(++n));
            row.addProperty("userface", store.url(c.get("userface").getAsString()));
            msg.add(row);
        }
        JsonObject answer = status(1);
        answer.add("msg", msg);
        return answer;
    }

    /** The customer of the request's fid if the requesting user owns it, else null. */
    private static JsonObject own(Store store, StubServer.Req req) {
        JsonObject c = store.find("contacts", "fid", req.p("fid"));
        return c != null && store.auth(req) != null && c.get("userid").getAsString().equals(req.p("userid")) ? c : null;
    }

    private static void fill(JsonObject c, StubServer.Req req) {
        for (String f : CONTACT) {
            c.addProperty(f, req.p(f) == null ? "" : req.p(f));
        }
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
