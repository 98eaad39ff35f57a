/*
 * Backend stand-in for tests and the start command: the baby service's routes (the reviews by
 * search word, category, check filters and recommendation attributes, page by page), computed from
 * the request over the seed's ssgbaby entry; the my-baby page (the profile, news, bought items,
 * banners and the children's keyword tabs) and each child's next items, page by page.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class BabyRoutes {
    private BabyRoutes() {
    }

    static void register(DetailRoutes.On on, State state) {
        on.on("POST", "/api/ssgbaby/review/datas.ssg", r -> review(state, r));
        on.on("POST", "/api/ssgbaby/mybaby/datas.ssg", r -> myBaby(state, r));
        on.on("POST", "/api/ssgbaby/mybaby/moreItem.ssg", r -> moreItem(state, r));
    }

    /** The page's reviews: those with the query in their item or text, of dispCtgIds, with every checked filter key and picked attribute. */
    static BackendServer.Reply review(State state, BackendServer.Req r) {
        JsonObject data = state.render(state.seed.getAsJsonObject("ssgbaby").get("review"), Map.of(), List.of(), r.base()).getAsJsonObject();
        String query = r.params().getOrDefault("query", "").toLowerCase();
        String ctg = r.params().getOrDefault("dispCtgIds", "");
        JsonArray reviews = new JsonArray();
        for (JsonElement e : data.remove("reviews").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            boolean keep = (o.get("itemNm").getAsString() + " " + o.get("contents").getAsString()).toLowerCase().contains(query)
                    && (ctg.isEmpty() || ctg.equals(o.get("dispCtgId").getAsString()))
                    && hasAll(o.getAsJsonArray("filterKeys"), r.body().get("checkFilter"), null)
                    && hasAll(o.getAsJsonArray("recomAttrIds"), r.body().get("recomAttr"), "recomAttrId");
            if (keep) reviews.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("resultList", reviews);
        page.addProperty("hasNext", "false");
        page.addProperty("totalCount", "0");
        data.add("reviewPage", page);
        State.page(data, "reviewPage.resultList", r.params(), 3);
        return BackendServer.Reply.json(200, BackendServer.ok(data));
    }

    /** Whether own holds every value of wanted (an array of strings, or of objects' key), none wanted: true. */
    private static boolean hasAll(JsonArray own, JsonElement wanted, String key) {
        if (wanted == null || !wanted.isJsonArray()) return true;
        for (JsonElement w : wanted.getAsJsonArray()) {
            JsonElement v = key == null ? w : w.getAsJsonObject().get(key);
            if (!own.contains(v)) return false;
        }
        return true;
    }

    private static JsonObject myBabySeed(State state, BackendServer.Req r) {
        return state.render(state.seed.getAsJsonObject("ssgbaby").get("myBaby"), Map.of(), List.of(), r.base()).getAsJsonObject();
    }

    /** The my-baby page, without the children's next items. */
    static BackendServer.Reply myBaby(State state, BackendServer.Req r) {
        JsonObject data = myBabySeed(state, r);
        data.remove("moreItems");
        return BackendServer.Reply.json(200, BackendServer.ok(data));
    }

    /** The next items of the child mbrCldrSeq (none for an unknown one), two a page. */
    static BackendServer.Reply moreItem(State state, BackendServer.Req r) {
        JsonElement items = myBabySeed(state, r).getAsJsonObject("moreItems").get(r.params().getOrDefault("mbrCldrSeq", ""));
        JsonObject itemData = new JsonObject();
        itemData.add("itemList", items != null ? items : new JsonArray());
        itemData.addProperty("hasNext", "false");
        JsonObject data = new JsonObject();
        data.add("itemData", itemData);
        State.page(data, "itemData.itemList", r.params(), 2);
        return BackendServer.Reply.json(200, BackendServer.ok(data));
    }
}
