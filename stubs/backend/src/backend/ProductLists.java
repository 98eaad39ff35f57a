/*
 * Backend stand-in for tests and the start command: the product lists (a brand's products, a
 * seller's bundle), their filter data (the LNB), the plan shop detail and an item's alternatives,
 * computed from the seed's items and the "catalog" section (each item's brand, category and
 * benefits; the categories, sort orders, bundles and plan shops).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ProductLists {
    /** Products per page of the brand and bundle lists. */
    static final int PAGE_SIZE = 3;

    private final State state;

    ProductLists(State state) {
        this.state = state;
    }

    private JsonObject catalog() {
        return state.seed.getAsJsonObject("catalog");
    }

    // ---- items

    /** The seed's items for this request, each with its catalog attributes (brand, category, benefits). */
    private List<JsonObject> items(BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject attrs = catalog().getAsJsonObject("attrs");
        synchronized (state) {
            for (JsonElement e : state.render(state.seed.getAsJsonObject("shared").get("items"), r.params(), List.of(), r.base()).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject a = attrs.getAsJsonObject(str(item, "itemId"));
                if (a != null) a.entrySet().forEach(en -> item.add(en.getKey(), en.getValue().deepCopy()));
                out.add(item);
            }
        }
        return out;
    }

    private JsonObject category(String id) {
        for (JsonElement e : catalog().getAsJsonArray("ctgs")) if (str(e.getAsJsonObject(), "dispCtgId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Whether the item is in the category or one under it; an empty id takes every item. */
    private boolean inCategory(JsonObject item, String ctgId) {
        if (ctgId.isEmpty()) return true;
        for (String id = str(item, "dispCtgId"); !id.isEmpty(); ) {
            if (id.equals(ctgId)) return true;
            JsonObject c = category(id);
            id = c == null ? "" : str(c, "priorCtgId");
        }
        return false;
    }

    private static int price(JsonObject item) {
        try {
            return Integer.parseInt(str(item, "displayPrc"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The filters of the LNB that the request names: brands, mall, price range and benefits. */
    private static Predicate<JsonObject> lnbFilters(Map<String, String> p) {
        List<String> brands = list(p.get("brandIds"));
        List<String> benefits = list(p.get("benefit"));
        String site = p.getOrDefault("filterSiteNo", "");
        int min = State.intParam(p, Integer.MIN_VALUE, "minPrc");
        int max = State.intParam(p, Integer.MAX_VALUE, "maxPrc");
        return item -> (brands.isEmpty() || brands.contains(str(item, "brandId")))
                && (site.isEmpty() || site.equals(str(item, "siteNo")))
                && price(item) >= min && price(item) <= max
                && benefits.stream().allMatch(b -> item.has("benefit") && item.getAsJsonArray("benefit").toString().contains("\"" + b + "\""));
    }

    /** Sorts by the order sent ("prcasc", "prcdsc", "new"); any other keeps the best (seed) order. */
    private static void sort(List<JsonObject> items, String sort) {
        switch (sort == null ? "" : sort) {
            case "prcasc": items.sort(Comparator.comparingInt(ProductLists::price)); break;
            case "prcdsc": items.sort(Comparator.comparingInt(ProductLists::price).reversed()); break;
            case "new": items.sort(Comparator.comparing((JsonObject i) -> str(i, "itemId")).reversed()); break;
            default: break;
        }
    }

    /** The page of items the request asks for, with the count and whether more follow. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        JsonObject item = new JsonObject();
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        item.addProperty("itemCount", String.valueOf(items.size()));
        item.addProperty("hasNext", "N");
        item.add("itemList", list);
        State.page(item, "itemList", p, PAGE_SIZE);
        return item;
    }

    // ---- the brand and bundle lists

    /**
     * A list of items (those the list holds: a brand's, a bundle's) in the category asked for:
     * "mobile_dtl" answers its filter data, "mobile_item" a page of its items (filtered by the LNB,
     * sorted), "mobile_all" the page with the category header, the sort orders, the banner and its
     * filter data.
     */
    private JsonObject productList(BackendServer.Req r, List<JsonObject> all) {
        Map<String, String> p = r.params();
        String ctgId = p.getOrDefault("dispCtgId", "");
        List<JsonObject> inCtg = new ArrayList<>();
        for (JsonObject i : all) if (inCategory(i, ctgId)) inCtg.add(i);
        JsonObject d = new JsonObject();
        String target = p.getOrDefault("target", "mobile_all");
        if (target.equals("mobile_dtl")) {
            d.add("itemDtl", itemDtl(inCtg));
            return d;
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject i : inCtg) if (lnbFilters(p).test(i)) shown.add(i);
        sort(shown, p.get("sort"));
        d.add("item", page(shown, p));
        if (target.equals("mobile_item")) return d;
        d.add("itemDtl", itemDtl(inCtg));
        JsonObject c = category(ctgId);
        d.addProperty("dispCtgLvl", c == null ? "0" : str(c, "dispCtgLvl"));
        d.addProperty("dispCtgNm", c == null ? "" : str(c, "dispCtgNm"));
        d.add("dispCtgList", subCategories(ctgId, all));
        String priorId = c == null ? "" : str(c, "priorCtgId");
        JsonObject prior = new JsonObject();
        JsonObject pc = category(priorId);
        prior.addProperty("dispCtgId", priorId);
        prior.addProperty("dispCtgNm", pc == null ? "" : str(pc, "dispCtgNm"));
        d.add("priorCtgInfo", prior);
        d.add("siblingCtgList", c == null ? new JsonArray() : subCategories(priorId, all));
        JsonObject total = new JsonObject();
        total.addProperty("itemCount", String.valueOf(shown.size()));
        total.add("sortList", catalog().get("sorts").deepCopy());
        d.add("total", total);
        return d;
    }

    /** The categories right under the parent (the top ones under "") that hold some of the items. */
    private JsonArray subCategories(String parentId, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog().getAsJsonArray("ctgs")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "priorCtgId").equals(parentId)) continue;
            if (items.stream().noneMatch(i -> inCategory(i, str(c, "dispCtgId")))) continue;
            JsonObject o = new JsonObject();
            for (String k : List.of("dispCtgId", "dispCtgNm", "dispCtgLvl")) o.addProperty(k, str(c, k));
            out.add(o);
        }
        return out;
    }

    /**
     * The filter data of a list: its malls (all first), brands, benefits and price ranges (steps of
     * 5,000 between its lowest and highest price), each with the request key it sets.
     */
    private JsonObject itemDtl(List<JsonObject> items) {
        JsonObject dtl = new JsonObject();
        Map<String, String> malls = new LinkedHashMap<>();
        malls.put("", "All");
        Map<String, String> brands = new LinkedHashMap<>();
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (JsonObject i : items) {
            malls.putIfAbsent(str(i, "siteNo"), str(i, "siteNm"));
            JsonObject b = catalog().getAsJsonObject("brands").getAsJsonObject(str(i, "brandId"));
            if (b != null) brands.putIfAbsent(str(i, "brandId"), str(b, "brandNm"));
            min = Math.min(min, price(i));
            max = Math.max(max, price(i));
        }
        dtl.add("mallFilterList", filters(malls, "filterSiteNo", null));
        dtl.add("brandFilterList", filters(brands, "brandIds", null));
        Map<String, String> benefits = new LinkedHashMap<>();
        for (JsonElement e : catalog().getAsJsonArray("benefits")) {
            String id = str(e.getAsJsonObject(), "id");
            if (items.stream().anyMatch(i -> i.has("benefit") && i.getAsJsonArray("benefit").toString().contains("\"" + id + "\""))) {
                benefits.put(id, str(e.getAsJsonObject(), "name"));
            }
        }
        dtl.add("benefitFilterList", filters(benefits, "benefit", "Benefits"));
        JsonArray prices = new JsonArray();
        if (!items.isEmpty()) {
            for (int from = min / 5000 * 5000; from <= max; from += 5000) {
                JsonObject range = new JsonObject();
                range.addProperty("minPrc", String.valueOf(from));
                range.addProperty("maxPrc", String.valueOf(from + 4999));
                range.addProperty("name", from + " - " + (from + 4999));
                prices.add(range);
            }
            dtl.addProperty("minPrc", String.valueOf(min));
            dtl.addProperty("maxPrc", String.valueOf(max));
        }
        dtl.add("priceFilterList", prices);
        return dtl;
    }

    private static JsonArray filters(Map<String, String> values, String key, String group) {
        JsonArray out = new JsonArray();
        values.forEach((id, name) -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("value", id);
            f.addProperty("name", name);
            f.addProperty("key", key);
            if (group != null) f.addProperty("groupName", group);
            out.add(f);
        });
        return out;
    }

    /** The filter data of a search's products: those whose name holds the query. */
    BackendServer.Reply searchItemDtl(BackendServer.Req r) {
        String query = r.params().getOrDefault("query", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject i : items(r)) if (str(i, "itemNm").contains(query)) found.add(i);
        JsonObject d = new JsonObject();
        d.add("itemDtl", itemDtl(found));
        return BackendServer.Reply.json(200, BackendServer.ok(d));
    }

    /** A brand's products (brandId), with the brand's name and banner. */
    BackendServer.Reply brandProducts(BackendServer.Req r) {
        String brandId = r.params().getOrDefault("brandId", "");
        JsonObject brand = catalog().getAsJsonObject("brands").getAsJsonObject(brandId);
        if (brand == null) return BackendServer.Reply.json(200, BackendServer.result("404", "No brand " + brandId, null));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject i : items(r)) if (brandId.equals(str(i, "brandId"))) all.add(i);
        JsonObject d = productList(r, all);
        d.addProperty("siteNo", r.params().getOrDefault("siteNo", ""));
        d.addProperty("title", str(brand, "brandNm"));
        if (brand.has("commImgMap")) {
            synchronized (state) {
                d.add("commImgMap", state.render(brand.get("commImgMap"), r.params(), List.of(), r.base()));
            }
        }
        return BackendServer.Reply.json(200, BackendServer.ok(d));
    }

    /** A bundle's products (grpAddrId: the items its mall ships together), with its delivery terms. */
    BackendServer.Reply bundleProducts(BackendServer.Req r) {
        String grpAddrId = r.params().getOrDefault("grpAddrId", "");
        JsonObject bundle = catalog().getAsJsonObject("bundles").getAsJsonObject(grpAddrId);
        if (bundle == null) return BackendServer.Reply.json(200, BackendServer.result("404", "No bundle " + grpAddrId, null));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject i : items(r)) if (str(bundle, "siteNo").equals(str(i, "siteNo"))) all.add(i);
        JsonObject d = productList(r, all);
        JsonObject info = new JsonObject();
        info.addProperty("venNm", str(bundle, "venNm"));
        info.addProperty("shppcstStrtCritnAmt", str(bundle, "shppcstStrtCritnAmt"));
        d.add("bundleInfo", info);
        return BackendServer.Reply.json(200, BackendServer.ok(d));
    }

    // ---- plan shops

    private JsonObject planShop(BackendServer.Req r) {
        String id = r.params().getOrDefault("dispCmptId", "");
        if (id.isEmpty()) id = r.params().getOrDefault("planShopId", "");
        return catalog().getAsJsonObject("planShops").getAsJsonObject(id);
    }

    /**
     * A plan shop's header and themes; one for members answers LOGIN_REQUIRED (detail code) to a
     * request that is not signed in; an unknown one an error.
     */
    BackendServer.Reply planShopInfo(BackendServer.Req r) {
        JsonObject shop = planShop(r);
        if (shop == null) return frontError(r, "No such plan shop");
        JsonObject d;
        synchronized (state) {
            d = state.render(shop, r.params(), List.of(), r.base()).getAsJsonObject();
        }
        JsonArray themes = new JsonArray();
        if (d.has("themes")) {
            for (JsonElement t : d.getAsJsonArray("themes")) {
                JsonObject theme = new JsonObject();
                for (String k : List.of("themeId", "themeNm", "cornrSetDivCd")) theme.addProperty(k, str(t.getAsJsonObject(), k));
                themes.add(theme);
            }
            d.remove("themes");
        }
        d.add("themeList", themes);
        JsonObject reply = BackendServer.front(r, d);
        if (d.has("memberOnly") && state.member(r.params()) == null) {
            reply.addProperty("resultDtlCode", "LOGIN_REQUIRED");
            reply.addProperty("resultDtlMsg", "Sign in to see this plan shop.");
        }
        return BackendServer.Reply.json(200, reply);
    }

    /** A page of a plan shop theme's items (pageSize from the request); a hotel theme pages the seed's hotels. */
    BackendServer.Reply planShopItems(BackendServer.Req r) {
        JsonObject shop = planShop(r);
        JsonObject theme = null;
        if (shop != null && shop.has("themes")) {
            for (JsonElement t : shop.getAsJsonArray("themes")) {
                if (str(t.getAsJsonObject(), "themeId").equals(r.params().getOrDefault("themeId", ""))) theme = t.getAsJsonObject();
            }
        }
        if (theme == null) return frontError(r, "No such theme");
        JsonArray list = new JsonArray();
        if (theme.has("hotels")) {
            synchronized (state) {
                list = state.render(state.seed.getAsJsonObject("shared").get("hotels"), r.params(), List.of(), r.base()).getAsJsonArray();
            }
        } else {
            List<String> ids = new ArrayList<>();
            theme.getAsJsonArray("itemIds").forEach(e -> ids.add(e.getAsString()));
            for (JsonObject i : items(r)) if (ids.contains(str(i, "itemId"))) list.add(i);
        }
        JsonObject d = new JsonObject();
        d.addProperty("cornrSetDivCd", str(theme, "cornrSetDivCd"));
        d.addProperty("hasNext", "N");
        d.add("itemList", list);
        State.page(d, "itemList", r.params(), 10);
        return BackendServer.Reply.json(200, BackendServer.front(r, d));
    }

    // ---- alternatives

    /** Other items of the item's category (sold out ones left out), under a title naming the item. */
    BackendServer.Reply replaceItems(BackendServer.Req r) {
        String itemId = r.params().getOrDefault("itemId", "");
        List<JsonObject> all = items(r);
        JsonObject item = all.stream().filter(i -> str(i, "itemId").equals(itemId)).findFirst().orElse(null);
        if (item == null) return frontError(r, "No item " + itemId);
        JsonArray list = new JsonArray();
        for (JsonObject i : all) {
            if (!str(i, "itemId").equals(itemId) && str(i, "dispCtgId").equals(str(item, "dispCtgId")) && !"Y".equals(str(i, "soldOutYn"))) list.add(i);
        }
        JsonObject d = new JsonObject();
        d.addProperty("title", "Instead of " + str(item, "itemNm"));
        d.add("itemList", list);
        return BackendServer.Reply.json(200, BackendServer.front(r, d));
    }

    // ----

    private static BackendServer.Reply frontError(BackendServer.Req r, String msg) {
        JsonObject o = BackendServer.front(r, null);
        o.addProperty("resultCode", "404");
        o.addProperty("resultMsg", msg);
        return BackendServer.Reply.json(200, o);
    }

    private static List<String> list(String csv) {
        return csv == null || csv.isEmpty() ? List.of() : Arrays.asList(csv.split(","));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
