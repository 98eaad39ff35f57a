/*
 * Backend stand-in for tests and the start command: the product detail's routes (the item market,
 * the related items), computed from the request over the seed's items and item markets.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class DetailRoutes {
    interface On {
        void on(String method, String path, Function<BackendServer.Req, BackendServer.Reply> handler);
    }

    private DetailRoutes() {
    }

    static void register(On on, State state) {
        on.on("POST", "/api/item/itemMarket/datas.ssg", r -> itemMarket(state, r));
        on.on("POST", "/api/item/relayAssoItem/datas.ssg", r -> relayAssoItem(state, r));
    }

    private static BackendServer.Reply notFound(String what) {
        return BackendServer.Reply.json(200, BackendServer.result("404", "No " + what, null));
    }

    /** The item's sellers (itemMarkets.{itemId}): those of filterCol, by price when sortCol is 04, page by page. */
    static BackendServer.Reply itemMarket(State state, BackendServer.Req r) {
        String itemId = r.params().getOrDefault("itemId", "");
        JsonElement market = state.seed.getAsJsonObject("itemMarkets").get(itemId);
        if (market == null) return notFound("itemId " + itemId);
        JsonObject colect = state.render(market, Map.of(), List.of(), r.base()).getAsJsonObject();
        String filter = r.params().getOrDefault("filterCol", "");
        List<JsonObject> sellers = new ArrayList<>();
        for (JsonElement e : colect.getAsJsonArray("itemSsgColectList")) {
            JsonObject o = e.getAsJsonObject();
            if (filter.isEmpty() || filter.equals(o.get("filterCol").getAsString())) sellers.add(o);
        }
        if ("04".equals(r.params().get("sortCol"))) {
            sellers.sort(Comparator.comparingInt(o -> Integer.parseInt(o.get("sellprc").getAsString())));
        }
        JsonArray list = new JsonArray();
        sellers.forEach(list::add);
        colect.add("itemSsgColectList", list);
        State.page(colect, "itemSsgColectList", r.params(), 10);
        JsonObject data = new JsonObject();
        data.add("itemSsgColect", colect);
        return BackendServer.Reply.json(200, BackendServer.ok(data));
    }

    /** The items of the item's mall (the seed's items of its siteNo) but itself. */
    static BackendServer.Reply relayAssoItem(State state, BackendServer.Req r) {
        String itemId = r.params().getOrDefault("itemId", "");
        JsonArray items = state.render(state.seed.getAsJsonObject("shared").get("items"), Map.of(), List.of(), r.base()).getAsJsonArray();
        String siteNo = null;
        for (JsonElement e : items) {
            if (itemId.equals(e.getAsJsonObject().get("itemId").getAsString())) siteNo = e.getAsJsonObject().get("siteNo").getAsString();
        }
        if (siteNo == null) return notFound("itemId " + itemId);
        JsonArray related = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (siteNo.equals(o.get("siteNo").getAsString()) && !itemId.equals(o.get("itemId").getAsString())) related.add(o);
        }
        JsonObject list = new JsonObject();
        list.addProperty("relayNm", "함께 보면 좋은 상품");
        list.add("itemList", related);
        JsonObject data = new JsonObject();
        data.add("relayItemList", list);
        return BackendServer.Reply.json(200, BackendServer.ok(data));
    }
}
