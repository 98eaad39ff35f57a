/*
 * Backend stand-in for tests and the start command: the server's in-memory state, loaded from
 * backend-seed.json on the class path, and the rendering of seed answers against a request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    final JsonObject seed;
    /** Like list name (the JSON key of the Like entity) to the liked ids, in insertion order. */
    final Map<String, LinkedHashSet<String>> likes = new LinkedHashMap<>();
    final List<JsonObject> history = new ArrayList<>();
    final JsonObject push;
    final JsonObject marketing;
    final JsonObject fido;
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, String> shortUrls = new LinkedHashMap<>();
    final Set<String> coupons = new LinkedHashSet<>();
    final Set<String> encores = new LinkedHashSet<>();
    final Set<String> tokens = new LinkedHashSet<>();
    final Set<String> liveAlerts = new LinkedHashSet<>();
    final List<JsonObject> events = new ArrayList<>();
    String shippingCookie = "";

    record Upload(String name, String type, byte[] bytes) {}

    State(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("likes").entrySet()) {
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            likes.put(e.getKey(), ids);
        }
        seed.getAsJsonArray("history").forEach(h -> history.add(h.getAsJsonObject().deepCopy()));
        push = seed.getAsJsonObject("push").deepCopy();
        marketing = seed.getAsJsonObject("marketing").deepCopy();
        fido = seed.getAsJsonObject("fido").deepCopy();
        seed.getAsJsonObject("shortUrls").entrySet().forEach(e -> shortUrls.put(e.getKey(), e.getValue().getAsString()));
    }

    static State load() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json is not on the class path");
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The seed member whose sign-in token (FS0) the request carries, or null. */
    JsonObject member(Map<String, String> params) {
        String fs0 = params.getOrDefault("fs0", "");
        for (JsonElement e : seed.getAsJsonArray("members")) {
            if (!fs0.isEmpty() && fs0.equals(e.getAsJsonObject().get("fs0").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject likeData() {
        JsonObject o = new JsonObject();
        likes.forEach((k, ids) -> {
            JsonArray a = new JsonArray();
            ids.forEach(a::add);
            o.add(k, a);
        });
        return o;
    }

    /**
     * Copies a seed value for one request: "{base}" becomes the server's address, "@name" tokens
     * become live state or shared seed lists, and arrays of objects keep only the elements whose
     * filter keys equal the request's values (keys written "!key": differ from them).
     */
    JsonElement render(JsonElement e, Map<String, String> params, List<String> filters, String base) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (!p.isString()) return p;
            String s = p.getAsString();
            if (s.startsWith("@")) return token(s.substring(1), params, filters, base);
            return new JsonPrimitive(s.replace("{base}", base));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement r = render(x, params, filters, base);
                if (r.isJsonObject() && !matches(r.getAsJsonObject(), params, filters)) continue;
                out.add(r);
            }
            return out;
        }
        JsonObject out = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> out.add(en.getKey(), render(en.getValue(), params, filters, base)));
        return out;
    }

    private JsonElement token(String name, Map<String, String> params, List<String> filters, String base) {
        switch (name) {
            case "likes": return likeData();
            case "push": return push.deepCopy();
            case "now": return new JsonPrimitive(now("yyyyMMddHHmmss"));
            case "user":
                JsonObject m = member(params);
                if (m == null) return com.google.gson.JsonNull.INSTANCE;
                JsonObject user = m.getAsJsonObject("user").deepCopy();
                user.addProperty("loginYn", "Y");
                return user;
            default:
                String[] parts = name.split(":");
                JsonElement shared = seed.getAsJsonObject("shared").get(parts[0]);
                if (shared == null) return new JsonPrimitive("@" + name);
                JsonElement r = render(shared, params, filters, base);
                if (parts.length > 1 && r.isJsonArray()) {
                    JsonArray cut = new JsonArray();
                    int n = Integer.parseInt(parts[1]);
                    for (int i = 0; i < Math.min(n, r.getAsJsonArray().size()); i++) cut.add(r.getAsJsonArray().get(i));
                    return cut;
                }
                return r;
        }
    }

    private static boolean matches(JsonObject o, Map<String, String> params, List<String> filters) {
        for (String key : filters) {
            boolean not = key.startsWith("!");
            String want = params.get(not ? key.substring(1) : key);
            JsonElement have = o.get(not ? key.substring(1) : key);
            if (want == null || want.isEmpty() || have == null || !have.isJsonPrimitive()) continue;
            if (want.equals(have.getAsString()) == not) return false;
        }
        return true;
    }

    /**
     * Cuts the list at a dotted path down to the requested page (1-based) and sets the paging
     * fields that the list's parent object carries.
     */
    static void page(JsonObject data, String path, Map<String, String> params, int defaultSize) {
        String[] keys = path.split("\\.");
        JsonObject parent = data;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = parent.get(keys[i]);
            if (next == null || !next.isJsonObject()) return;
            parent = next.getAsJsonObject();
        }
        JsonElement listEl = parent.get(keys[keys.length - 1]);
        if (listEl == null || !listEl.isJsonArray()) return;
        JsonArray list = listEl.getAsJsonArray();
        int page = Math.max(1, intParam(params, 1, "page", "pageNo", "curPage", "currentPage"));
        int size = Math.max(1, intParam(params, defaultSize, "pageSize", "pageCnt", "rowCount"));
        JsonArray slice = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(list.size(), from + size); i++) slice.add(list.get(i));
        parent.add(keys[keys.length - 1], slice);
        boolean more = from + size < list.size();
        if (parent.has("hasNext")) {
            String style = parent.get("hasNext").getAsString();
            boolean words = style.equals("true") || style.equals("false");
            parent.addProperty("hasNext", words ? String.valueOf(more) : more ? "Y" : "N");
        }
        setIfPresent(parent, "page", String.valueOf(page));
        setIfPresent(parent, "curPage", String.valueOf(page));
        setIfPresent(parent, "pageSize", String.valueOf(size));
        setIfPresent(parent, "totalCount", String.valueOf(list.size()));
        setIfPresent(parent, "itemCount", String.valueOf(list.size()));
    }

    private static void setIfPresent(JsonObject o, String key, String value) {
        if (o.has(key)) o.addProperty(key, value);
    }

    static int intParam(Map<String, String> params, int fallback, String... names) {
        for (String n : names) {
            try {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return Integer.parseInt(v.trim());
            } catch (NumberFormatException ignored) {
                // not a number: try the next name
            }
        }
        return fallback;
    }
}
