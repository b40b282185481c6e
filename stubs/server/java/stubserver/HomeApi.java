// Part of the stand-in server: the home tab's map, filters, project list and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static stubserver.Store.str;
import static stubserver.StubServer.status;

class HomeApi {

    /** Rows a page of the project list and of the search results. */
    static final int PAGE = 10;

    static void register(final StubServer s) {
        final Store store = s.store;
        //the map: projects of the city (sent without 市) and district that have coordinates
        s.on(Contants.HOME_BUILD, req -> markers(store, req, null, null, ""));
        //the map filter: the same, within the publish window (its label, "" any) and the checked stages and types
        s.on(Contants.HOME_PROJECT_FILTER, req -> markers(store, req, sent(req, "pubsh_arr["), sent(req, "class_arr["), req.p("date_time")));
        s.on(Contants.HOME_PROJECT_TYPE, req -> list(store.table("project_types")));
        s.on(Contants.HOME_PROJECT_PERIOD, req -> list(store.table("project_periods")));
        s.on(Contants.HOME_SEARCH_HOT, req -> list(store.table("hot_words")));
        //the list: city, class_name and stage (the code of a stage, 1-7) narrow it, "" is any; page_num from 1
        s.on(Contants.HOME_FOOT_PRINT, req -> {
            String stage = req.p("stage");
            JsonObject period = store.find("project_periods", "id", stage);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : projects(store)) {
                if (any(req.p("city"), p, "city") && any(req.p("class_name"), p, "class_name")
                        && (stage == null || stage.isEmpty() || period != null && is(p, "typename", period.get("typename").getAsString()))) {
                    rows.add(p);
                }
            }
            return rows(rows, req);
        });
        //search: the projects whose title holds the words, page_num from 1
        s.on(Contants.HOME_SEARCH_RESULT, req -> {
            String words = req.p("title") == null ? "" : req.p("title").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : projects(store)) {
                if (str(p, "title").contains(words) || str(p, "fulltitle").contains(words)) {
                    rows.add(p);
                }
            }
            return rows(rows, req);
        });
    }

    /** The projects, newest first. */
    private static List<JsonObject> projects(Store store) {
        List<JsonObject> rows = new ArrayList<>(store.table("projects"));
        rows.sort((a, b) -> str(b, "adddate").compareTo(str(a, "adddate")));
        return rows;
    }

    private static JsonObject markers(Store store, StubServer.Req req, Collection<String> stages, Collection<String> types, String window) {
        LocalDate since = since(window);
        JsonArray msg = new JsonArray();
        for (JsonObject p : projects(store)) {
            if (is(p, "city", req.p("city")) && is(p, "area", req.p("area"))
                    && !str(p, "mapmarker1").isEmpty() && !str(p, "mapmarker2").isEmpty()
                    && (stages == null || stages.isEmpty() || stages.contains(str(p, "typename")))
                    && (types == null || types.isEmpty() || types.contains(str(p, "class_name")))
                    && (since == null || str(p, "adddate").compareTo(since.toString()) >= 0)) {
                JsonObject m = Store.pick(p, "id", "fulltitle", "intro", "mapmarker1", "mapmarker2");
                if (p.has("pic")) {
                    JsonArray pics = new JsonArray();
                    for (JsonElement pic : p.getAsJsonArray("pic")) {
                        pics.add(store.url(pic.getAsString()));
                    }
                    m.add("pic", pics);
                }
                msg.add(m);
            }
        }
        JsonObject answer = status(1);
        answer.add("msg", msg);
        return answer;
    }

    /** The first day of the publish window that the filter's date label names, or null for any. */
    private static LocalDate since(String label) {
        LocalDate today = LocalDate.now();
        switch (label == null ? "" : label) {
            case "一周内":
                return today.minusWeeks(1);
            case "一个月内":
                return today.minusMonths(1);
            case "三个月内":
                return today.minusMonths(3);
            case "六个月内":
                return today.minusMonths(6);
            default:
                return null;
        }
    }

    /** The values of the indexed params name[i] (the app leaves gaps in i). */
    private static List<String> sent(StubServer.Req req, String prefix) {
        List<String> values = new ArrayList<>();
        req.params.forEach((k, v) -> {
            if (k.startsWith(prefix)) {
                values.add(v);
            }
        });
        return values;
    }

    private static boolean is(JsonObject row, String field, String value) {
        return row.has(field) && row.get(field).getAsString().equals(value);
    }

    private static boolean any(String value, JsonObject row, String field) {
        return value == null || value.isEmpty() || is(row, field, value);
    }

    private static JsonObject rows(List<JsonObject> rows, StubServer.Req req) {
        JsonArray msg = new JsonArray();
        for (JsonObject p : Store.page(rows, req.i("page_num", 1), PAGE)) {
            msg.add(Store.pick(p, "id", "title", "intro", "tzze", "adddate"));
        }
        JsonObject answer = status(1);
        answer.add("msg", msg);
        return answer;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject answer = status(1);
        answer.add("msg", Store.array(rows));
        return answer;
    }
}
