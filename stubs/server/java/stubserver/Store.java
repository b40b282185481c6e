// Part of the stand-in server: the in-memory store, seeded from the JSON files in stubs/server/seed (one table each).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final String baseUrl;

    Store(File seedDir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        File[] files = seedDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".json")) {
                    List<JsonObject> rows = table(f.getName().replace(".json", ""));
                    for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
                        rows.add(e.getAsJsonObject());
                    }
                }
            }
        }
    }

    /** The rows of a table; an unknown table is a new empty one. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && row.has(field) && value.equals(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** The field's value as text, "" when the row lacks it (the areas read each other's rows). */
    public static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** All rows whose field equals the value. */
    public List<JsonObject> all(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && row.has(field) && value.equals(row.get(field).getAsString())) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest numeric value of the field, as a string. */
    public String nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(field)) {
                max = Math.max(max, row.get(field).getAsLong());
            }
        }
        return String.valueOf(max + 1);
    }

    /** The user whose userid and token match the request, or null (the endpoint then answers 9). */
    public JsonObject auth(StubServer.Req req) {
        JsonObject user = find("users", "userid", req.p("userid"));
        if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.p("token"))) {
            return null;
        }
        return user;
    }

    /**
     * Takes the coins from the user's score and writes the ledger row that the payment and transaction records
     * read ("coin_log"; hid for a paid shared project); false, taking nothing, when there are too few.
     */
    public boolean pay(JsonObject user, int coins, String detail, String hid) {
        int score = user.has("score") ? user.get("score").getAsInt() : 0;
        if (score < coins) {
            return false;
        }
        user.addProperty("score", score - coins);
        JsonObject log = new JsonObject();
        log.add("userid", user.get("userid"));
        log.addProperty("detail", detail);
        log.addProperty("gold_coin", String.valueOf(-coins));
        log.addProperty("pubdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        if (hid != null) {
            log.addProperty("hid", hid);
        }
        table("coin_log").add(log);
        return true;
    }

    /** Gives the user a new token, ending the one before. */
    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    /** The absolute URL of a file that the seed names by a path under stubs/server/files. */
    public String url(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl + "files/" + path;
    }

    /** Rows page by page: page counts from 1, size rows each. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of the row holding just the given fields. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f));
            }
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }
}
