/*
 * Backend stand-in: the special stores of backend-seed.json ("specialStores", by spcshopId). Their
 * main page and category pages are built from the store's categories, items and corners for each
 * request: the page's category, its products under the sort and page asked for.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SpecialStores {
    private SpecialStores() {
    }

    /** The main page: the store's menus, its corners and the first page of its first category's items. */
    static BackendServer.Reply main(State state, BackendServer.Req r) {
        JsonObject store = store(state, r);
        if (store == null) return noStore(r);
        JsonObject d = page(store);
        JsonArray corners = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("cornrList")) {
            JsonObject corner = e.getAsJsonObject().deepCopy();
            JsonArray data = null;
            if (corner.has("items")) {
                data = new JsonArray();
                for (JsonElement id : corner.remove("items").getAsJsonArray()) data.add(item(store, id.getAsString()));
            } else if (corner.has("ctgs")) {
                corner.remove("ctgs");
                data = roots(store);
            }
            if (data != null) {
                JsonObject set = new JsonObject();
                set.add("cornrDataList", data);
                corner.add("cornrSet", new JsonArray());
                corner.getAsJsonArray("cornrSet").add(set);
            }
            corners.add(corner);
        }
        d.add("cornrList", corners);
        JsonArray roots = roots(store);
        JsonObject best = new JsonObject();
        best.add("dispCtgList", roots);
        if (!roots.isEmpty()) {
            JsonObject first = roots.get(0).getAsJsonObject();
            JsonObject firstData = products(store, first, "best", 1, store.get("bestPageSize").getAsInt());
            firstData.add("dispCtgId", first.get("dispCtgId"));
            firstData.add("dispCtgNm", first.get("dispCtgNm"));
            firstData.addProperty("pageSize", store.get("bestPageSize").getAsInt());
            firstData.addProperty("hasNext", "true".equals(firstData.get("hasNext").getAsString()));
            best.add("firstItemData", firstData);
        }
        d.add("bestItemData", best);
        return reply(state, r, d);
    }

    /** A category page: the category, its siblings and sub categories, the sorts and a page of its items. */
    static BackendServer.Reply sub(State state, BackendServer.Req r) {
        JsonObject store = store(state, r);
        if (store == null) return noStore(r);
        String ctgId = r.params().getOrDefault("dispCtgId", "");
        List<JsonObject> path = path(store.getAsJsonArray("ctgs"), ctgId);
        if (path == null) return BackendServer.Reply.json(200, BackendServer.result("404", "No dispCtgId " + ctgId, null));
        JsonObject ctg = path.get(path.size() - 1);
        JsonObject d = page(store);
        JsonObject current = new JsonObject();
        current.addProperty("dispCtgId", ctgId);
        current.add("dispCtgNm", ctg.get("dispCtgNm"));
        current.addProperty("dispCtgLvl", String.valueOf(path.size() + 1));
        if (path.size() > 1) {
            current.add("dispCtgMclsId", path.get(path.size() - 2).get("dispCtgId"));
            current.add("dispCtgMclsNm", path.get(path.size() - 2).get("dispCtgNm"));
        }
        d.add("currentCtg", current);
        JsonArray siblings = new JsonArray();
        for (JsonElement s : path.size() > 1 ? path.get(path.size() - 2).getAsJsonArray("subDispCtgList") : store.getAsJsonArray("ctgs")) {
            JsonObject sibling = brief(s.getAsJsonObject());
            sibling.addProperty("selected", ctgId.equals(sibling.get("dispCtgId").getAsString()));
            siblings.add(sibling);
        }
        d.add("siblingCtgList", siblings);
        JsonArray subs = new JsonArray();
        if (ctg.has("subDispCtgList")) ctg.getAsJsonArray("subDispCtgList").forEach(s -> subs.add(brief(s.getAsJsonObject())));
        d.add("subCtgList", subs);
        String sort = r.params().getOrDefault("sort", "");
        JsonObject items = products(store, ctg, sort.isEmpty() ? "best" : sort, State.intParam(r.params(), 1, "page"), State.intParam(r.params(), 20, "pageSize"));
        d.add("ctgItemData", items);
        d.add("sortList", store.get("sortList"));
        JsonObject total = new JsonObject();
        total.add("itemCount", items.get("itemCount"));
        total.add("sortList", store.get("sortList"));
        d.add("total", total);
        d.addProperty("noItemYn", "0".equals(items.get("itemCount").getAsString()) ? "Y" : "N");
        return reply(state, r, d);
    }

    /**
     * A brand store's header (its menus as a tree of its categories): the menu that the page's
     * link (subUrl) names as the current one, with its siblings, else the store's home menu.
     */
    static BackendServer.Reply header(State state, BackendServer.Req r) {
        JsonObject store = store(state, r);
        if (store == null) return noStore(r);
        JsonObject d = page(store);
        String id = r.params().get("spcshopId");
        d.addProperty("spcshopId", id);
        d.add("gnbTitle", store.get("spcshopNm"));
        JsonArray tree = menus(store, store.getAsJsonArray("ctgs"), r.base(), id);
        d.add("menuTree", tree);
        String ctgId = query(r.params().getOrDefault("subUrl", ""), "dispCtgId");
        List<JsonObject> path = ctgId.isEmpty() ? null : path(store.getAsJsonArray("ctgs"), ctgId);
        if (path == null) {
            JsonObject home = new JsonObject();
            home.addProperty("menuId", "HOME");
            home.addProperty("dispMenuNm", "Home");
            home.addProperty("linkUrl", r.base() + "/brandStore/template.ssg?spcshopId=" + id);
            d.add("menuCurrent", home);
        } else {
            JsonArray level = path.size() > 1 ? path.get(path.size() - 2).getAsJsonArray("subDispCtgList") : store.getAsJsonArray("ctgs");
            JsonArray siblings = menus(store, level, r.base(), id);
            for (JsonElement e : siblings) {
                JsonObject m = e.getAsJsonObject();
                m.remove("subMenus");
                m.addProperty("selected", ctgId.equals(m.get("dispCtgId").getAsString()) ? "Y" : "N");
                if (ctgId.equals(m.get("dispCtgId").getAsString())) d.add("menuCurrent", m);
            }
            d.add("menuSibling", siblings);
        }
        return front(state, r, d);
    }

    /** A brand store's category page: a page of its products (sort, page), its total and sorts, its parent and sub menus. */
    static BackendServer.Reply brandCategory(State state, BackendServer.Req r) {
        JsonObject store = store(state, r);
        if (store == null) return noStore(r);
        String id = r.params().get("spcshopId");
        String ctgId = r.params().getOrDefault("dispCtgId", "");
        JsonObject ctg;
        List<JsonObject> path = null;
        if (ctgId.isEmpty()) {
            ctg = new JsonObject();
            ctg.addProperty("dispCtgId", "");
            ctg.add("subDispCtgList", store.get("ctgs"));
        } else {
            path = path(store.getAsJsonArray("ctgs"), ctgId);
            if (path == null) return BackendServer.Reply.json(200, BackendServer.result("404", "No dispCtgId " + ctgId, null));
            ctg = path.get(path.size() - 1);
        }
        JsonObject d = page(store);
        String sort = r.params().getOrDefault("sort", "");
        JsonObject items = products(store, ctg, sort.isEmpty() ? "best" : sort, State.intParam(r.params(), 1, "page"), State.intParam(r.params(), store.get("bestPageSize").getAsInt(), "pageSize"));
        d.add("ctgItemData", items);
        JsonObject total = new JsonObject();
        total.add("itemCount", items.get("itemCount"));
        total.add("sortList", store.get("sortList"));
        d.add("total", total);
        if (path != null && path.size() > 1) d.add("menuPrior", menus(store, one(path.get(path.size() - 2)), r.base(), id).get(0));
        d.add("menuSub", ctg.has("subDispCtgList") ? menus(store, ctg.getAsJsonArray("subDispCtgList"), r.base(), id) : new JsonArray());
        return reply(state, r, d);
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The menus of categories: each links to its category page of the store (of the store's type). */
    private static JsonArray menus(JsonObject store, JsonArray ctgs, String base, String id) {
        JsonArray menus = new JsonArray();
        if (ctgs == null) return menus;
        for (JsonElement e : ctgs) {
            JsonObject ctg = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.add("menuId", ctg.get("dispCtgId"));
            m.add("dispMenuNm", ctg.get("dispCtgNm"));
            m.add("dispCtgId", ctg.get("dispCtgId"));
            m.addProperty("linkUrl", base + "/brandStore/category.ssg?spcshopId=" + id + "&dispCtgId=" + ctg.get("dispCtgId").getAsString()
                    + "&storeType=" + store.get("storeType").getAsString());
            m.add("subMenus", menus(store, ctg.getAsJsonArray("subDispCtgList"), base, id));
            menus.add(m);
        }
        return menus;
    }

    private static String query(String url, String key) {
        int q = url.indexOf('?');
        if (q < 0) return "";
        for (String kv : url.substring(q + 1).split("&")) {
            if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
        }
        return "";
    }

    private static BackendServer.Reply front(State state, BackendServer.Req r, JsonObject d) {
        synchronized (state) {
            return BackendServer.Reply.json(200, BackendServer.front(r, state.render(d, r.params(), List.of(), r.base())));
        }
    }

    private static JsonObject store(State state, BackendServer.Req r) {
        JsonElement store = state.seed.getAsJsonObject("specialStores").get(r.params().getOrDefault("spcshopId", ""));
        return store == null ? null : store.getAsJsonObject();
    }

    private static BackendServer.Reply noStore(BackendServer.Req r) {
        return BackendServer.Reply.json(200, BackendServer.result("404", "No spcshopId " + r.params().getOrDefault("spcshopId", ""), null));
    }

    private static BackendServer.Reply reply(State state, BackendServer.Req r, JsonObject d) {
        synchronized (state) {
            return BackendServer.Reply.json(200, BackendServer.ok(state.render(d, r.params(), List.of(), r.base())));
        }
    }

    /** What both pages carry: the store, its options and colours, like and share targets and category tree. */
    private static JsonObject page(JsonObject store) {
        JsonObject d = new JsonObject();
        for (String key : List.of("spcshopNm", "siteNo", "spcshopDivCd", "option", "optionColor", "clipInfo", "shareInfo")) {
            d.add(key, store.get(key));
        }
        JsonObject tree = new JsonObject();
        tree.add("subDispCtgList", store.get("ctgs"));
        d.add("ctgTree", tree);
        return d;
    }

    private static JsonArray roots(JsonObject store) {
        JsonArray roots = new JsonArray();
        store.getAsJsonArray("ctgs").forEach(c -> roots.add(brief(c.getAsJsonObject())));
        return roots;
    }

    private static JsonObject brief(JsonObject ctg) {
        JsonObject o = new JsonObject();
        o.add("dispCtgId", ctg.get("dispCtgId"));
        o.add("dispCtgNm", ctg.get("dispCtgNm"));
        return o;
    }

    /** The categories from the top down to the one with id, or null when the store has none such. */
    private static List<JsonObject> path(JsonArray ctgs, String id) {
        if (ctgs == null) return null;
        for (JsonElement e : ctgs) {
            JsonObject ctg = e.getAsJsonObject();
            List<JsonObject> below = ctg.get("dispCtgId").getAsString().equals(id) ? new ArrayList<>() : path(ctg.getAsJsonArray("subDispCtgList"), id);
            if (below != null) {
                below.add(0, ctg);
                return below;
            }
        }
        return null;
    }

    private static JsonObject item(JsonObject store, String id) {
        for (JsonElement e : store.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("itemId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new IllegalStateException("No item " + id);
    }

    /** One page of the items of ctg and of the categories below it, in sort ("best": the seed's order; "prcasc", "prcdsc": by price). */
    private static JsonObject products(JsonObject store, JsonObject ctg, String sort, int page, int pageSize) {
        List<String> ids = new ArrayList<>();
        collectIds(ctg, ids);
        List<JsonObject> items = new ArrayList<>();
        store.getAsJsonArray("items").forEach(e -> {
            if (ids.contains(e.getAsJsonObject().get("dispCtgId").getAsString())) items.add(e.getAsJsonObject());
        });
        Comparator<JsonObject> byPrice = Comparator.comparingInt(o -> Integer.parseInt(o.get("displayPrc").getAsString()));
        if (sort.equals("prcasc")) items.sort(byPrice);
        if (sort.equals("prcdsc")) items.sort(byPrice.reversed());
        int size = Math.max(1, pageSize);
        int from = (Math.max(1, page) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) list.add(items.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("itemCount", String.valueOf(items.size()));
        d.addProperty("page", String.valueOf(Math.max(1, page)));
        d.addProperty("pageSize", String.valueOf(size));
        d.addProperty("sort", sort);
        d.addProperty("hasNext", String.valueOf(from + size < items.size()));
        d.add("ctgItemList", list);
        return d;
    }

    private static void collectIds(JsonObject ctg, List<String> ids) {
        ids.add(ctg.get("dispCtgId").getAsString());
        if (ctg.has("subDispCtgList")) ctg.getAsJsonArray("subDispCtgList").forEach(c -> collectIds(c.getAsJsonObject(), ids));
    }
}
