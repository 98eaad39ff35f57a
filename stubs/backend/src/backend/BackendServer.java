/*
 * Backend stand-in for tests and the start command: a small HTTP server on 127.0.0.1 that answers
 * every path the app's Req* requests call. Each answer is built from the request and the server's
 * in-memory state over one seed file (backend-seed.json on the class path), wrapped in the app's
 * response envelope ({"resultCode": "200", "resultMsg", "data"}). Unknown paths answer 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final State state;
    private final Map<String, Function<Req, Reply>> handlers = new LinkedHashMap<>();

    /** One incoming request: its flattened parameters, JSON body, multipart parts and address. */
    record Req(String method, String path, Map<String, String> params, JsonObject body,
               Map<String, Part> parts, String base) {}

    record Part(String fileName, String type, byte[] bytes) {}

    record Reply(int status, String type, byte[] bytes, String location) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private BackendServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
        register();
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer b = new BackendServer(http, State.load());
        http.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(b.baseUrl());
    }

    // ---- envelopes

    static JsonObject ok(JsonElement data) {
        return result("200", "OK", data);
    }

    static JsonObject result(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    /** The front envelope adds the method and detail keys to the common one. */
    static JsonObject front(Req r, JsonElement data) {
        JsonObject o = ok(data);
        o.addProperty("method", r.path());
        o.addProperty("resultDtlCode", "");
        o.addProperty("resultDtlMsg", "");
        return o;
    }

    // ---- routes

    private void on(String method, String path, Function<Req, Reply> h) {
        handlers.put(method + " " + path, h);
    }

    private void register() {
        DetailRoutes.register(this::on, state);
        BabyRoutes.register(this::on, state);
        ProductLists lists = new ProductLists(state);
        on("POST", "/api/brandNew/comm/datas.ssg", lists::brandProducts);
        on("POST", "/api/category/bundle/datas.ssg", lists::bundleProducts);
        on("POST", "/api/search/itemDtl.ssg", lists::searchItemDtl);
        on("POST", "/planshop/store/info.ssg", lists::planShopInfo);
        on("POST", "/planshop/store/item/plain.ssg", lists::planShopItems);
        on("POST", "/planshop/store/item/hotel.ssg", lists::planShopItems);
        on("POST", "/itemunit/replace-item", lists::replaceItems);
        on("POST", "/api/clip/datas/insertclip.ssg", this::insertLike);
        on("POST", "/api/clip/datas/deleteclip.ssg", this::deleteLike);
        on("POST", "/api/clip/datas/myclip.ssg", r -> Reply.json(200, ok(state.likeData())));
        on("POST", "/history/historyList", r -> Reply.json(200, front(r, historyList(r))));
        on("POST", "/history/historyListPaginated", this::historyPage);
        on("POST", "/history/deleteHistory", this::deleteHistory);
        on("POST", "/push/status/update", this::updatePush);
        on("GET", "/member/query/client/internal/v1/agree/marketing-and-info-receivers",
                r -> Reply.json(200, front(r, marketing(r))));
        on("POST", "/member/command/client/internal/v1/agree/info-receivers/optional", this::updateMarketing);
        on("POST", "/upload/0/image.ssg", this::upload);
        on("POST", "/api/comm/checkversion/datas.ssg", this::checkVersion);
        on("POST", "/api/event/1.0/coupon.ssg", this::downloadCoupon);
        on("POST", "/api/myssg/datas.ssg", this::myssg);
        on("POST", "/api/postunit/postDetail.ssg", this::postDetail);
        on("POST", "/api/mobile/mlnb", this::mlnb);
        on("POST", "/m/cookie/setBascShpploc.ssg", this::shippingCookie);
        on("POST", "/appApi/mbrProgOrdCnt.ssg", r -> countOrders(r, "mbrProgOrdCnt", "orders"));
        on("POST", "/api/trip/myssg/tripRsvtCnt.ssg", r -> countOrders(r, "rsvtCnt", "tripReservations"));
        on("POST", "/sns/share/info", this::shareInfo);
        on("POST", "/appApi/datas/originurl.ssg", this::originUrl);
        on("POST", "/api/urr/saveItemFundRereq.ssg", this::encore);
        on("POST", "/api/specialStore/main.ssg", r -> SpecialStores.main(state, r));
        on("POST", "/api/specialStore/sub.ssg", r -> SpecialStores.sub(state, r));
        on("POST", "/api/brandStore/category.ssg", r -> SpecialStores.brandCategory(state, r));
        on("POST", "/api/urr/datas.ssg", this::urrMain);
        on("POST", "/api/ssgtv/pushList.ssg", r -> {
            JsonObject d = new JsonObject();
            synchronized (state) {
                d.add("pushList", GSON.toJsonTree(state.liveAlerts));
            }
            return Reply.json(200, ok(d));
        });
        on("POST", "/getFidoStat", r -> fido(r, null));
        on("POST", "/request", r -> fido(r, null));
        on("POST", "/registration", r -> fido(r, "Y"));
        on("POST", "/authentication", r -> fido(r, null));
        on("GET", "/api/activation/token", this::talkToken);
        on("GET", "/api/account/token", this::accountToken);
        on("POST", "/api/member/adult/clear", this::clearAdultVerification);
        on("POST", "/live/noti/register.ssg", this::liveNoti);
        on("GET", "/api/activation/terms-of-use", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("termsUrl", r.base() + "/terms/talk.html");
            return Reply.json(200, ok(d));
        });
        for (String p : List.of("GET /appApi/tr/appStart.ssg", "GET /appApi/tr/appStatus.ssg",
                "GET /appApi/tr/nativeLanding.ssg", "POST /api/eventreport/sendReport.ssg",
                "POST /api/monitoring/send.ssg")) {
            handlers.put(p, this::record);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(read(ex));
        } catch (RuntimeException e) {
            reply = Reply.json(500, result("500", "Server error: " + e, null));
        }
        if (reply.location() != null) ex.getResponseHeaders().add("Location", reply.location());
        ex.getResponseHeaders().add("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.bytes().length == 0 ? -1 : reply.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes());
        }
    }

    private Reply dispatch(Req r) {
        String path = r.path();
        Function<Req, Reply> h = handlers.get(r.method() + " " + path);
        if (h != null) return h.apply(r);
        if (r.method().equals("GET") && path.startsWith("/img/") && path.endsWith(".png")) return image(r);
        if (r.method().equals("GET") && path.startsWith("/upload/files/")) return uploaded(path);
        if (r.method().equals("GET") && path.startsWith("/s/") && state.shortUrls.containsKey(path.substring(3))) {
            return new Reply(302, "text/plain", new byte[0], state.shortUrls.get(path.substring(3)));
        }
        if (r.method().equals("GET") && state.seed.getAsJsonObject("configs").has(path)) {
            JsonElement c = state.render(state.seed.getAsJsonObject("configs").get(path), r.params(), List.of(), r.base());
            return Reply.json(200, c);
        }
        Map<String, String> shop = match("/specialbrand/plain/header/{spcshopId}.ssg", path);
        if (r.method().equals("GET") && shop != null) {
            r.params().putAll(shop);
            return SpecialStores.header(state, r);
        }
        for (Map.Entry<String, JsonElement> e : state.seed.getAsJsonObject("routes").entrySet()) {
            String[] mp = e.getKey().split(" ", 2);
            if (!mp[0].equals(r.method())) continue;
            Map<String, String> vars = match(mp[1], path);
            if (vars != null) {
                r.params().putAll(vars);
                return seedRoute(r, e.getValue().getAsJsonObject(), vars);
            }
        }
        return Reply.json(404, result("404", "No such path: " + r.method() + " " + path, null));
    }

    /** Matches a route like "/pickup/salestr/{siteNo}"; the last variable may span several segments. */
    static Map<String, String> match(String pattern, String path) {
        Map<String, String> vars = new LinkedHashMap<>();
        int pi = 0;
        int si = 0;
        while (pi < pattern.length()) {
            char c = pattern.charAt(pi);
            if (c == '{') {
                int close = pattern.indexOf('}', pi);
                String name = pattern.substring(pi + 1, close);
                String rest = pattern.substring(close + 1);
                int end = rest.isEmpty() ? path.length() : path.indexOf(rest, si);
                if (end < 0 || end <= si) return null;
                if (!rest.isEmpty() && path.substring(si, end).contains("/")) return null;
                vars.put(name, path.substring(si, end));
                si = end;
                pi = close + 1;
            } else {
                if (si >= path.length() || path.charAt(si) != c) return null;
                pi++;
                si++;
            }
        }
        return si == path.length() ? vars : null;
    }

    /**
     * A seed route: its "data" (with "by", the entry of data named by that request parameter, an
     * error envelope when there is none) rendered for this request, filtered by the route's "filter"
     * keys, its "page" lists cut to the requested page, wrapped in the route's envelope ("common" or
     * "front"); path variables fill the data's keys of the same name.
     */
    private Reply seedRoute(Req r, JsonObject route, Map<String, String> vars) {
        List<String> filters = new ArrayList<>();
        if (route.has("filter")) route.getAsJsonArray("filter").forEach(f -> filters.add(f.getAsString()));
        JsonElement source = route.get("data");
        if (route.has("by")) {
            String key = route.get("by").getAsString();
            String want = r.params().getOrDefault(key, "");
            source = source.getAsJsonObject().get(want);
            if (source == null) return Reply.json(200, result("404", "No " + key + " " + want, null));
        }
        JsonElement data;
        synchronized (state) {
            data = state.render(source, r.params(), filters, r.base());
        }
        if (route.has("page") && data.isJsonObject()) {
            int size = route.has("pageSize") ? route.get("pageSize").getAsInt() : 5;
            for (JsonElement p : route.getAsJsonArray("page")) State.page(data.getAsJsonObject(), p.getAsString(), r.params(), size);
        }
        if (data.isJsonObject()) {
            JsonObject o = data.getAsJsonObject();
            vars.forEach((k, v) -> {
                if (o.has(k)) o.addProperty(k, v);
            });
        }
        boolean isFront = route.has("env") && route.get("env").getAsString().equals("front");
        return Reply.json(200, isFront ? front(r, data) : ok(data));
    }

    // ---- menus

    /**
     * The mall menu (the seed route's data); a request that names a "tabId" (the MLNB menu's) for a
     * mall of "mlnbMenus" gets its MLNB tabs and the tab answered for (vsbTabTypCd): the asked tab
     * when the mall has it, else its first tab, whose categories and services replace the common ones.
     */
    private Reply mlnb(Req r) {
        JsonObject route = state.seed.getAsJsonObject("routes").getAsJsonObject("POST /api/mobile/mlnb");
        synchronized (state) {
            JsonObject data = state.render(route.get("data"), r.params(), List.of(), r.base()).getAsJsonObject();
            JsonObject menu = state.seed.getAsJsonObject("mlnbMenus").getAsJsonObject(r.params().getOrDefault("siteNo", ""));
            if (menu != null && r.params().containsKey("tabId")) {
                JsonObject tabs = menu.getAsJsonObject("tabs");
                String tab = r.params().getOrDefault("tabId", "");
                if (!tabs.has(tab)) tab = menu.get("firstTab").getAsString();
                data.addProperty("vsbTabTypCd", tab);
                for (String k : List.of("tabList", "groceryFoodTab")) {
                    if (menu.has(k)) data.add(k, state.render(menu.get(k), r.params(), List.of(), r.base()));
                }
                data.remove("ctgList");
                state.render(tabs.get(tab), r.params(), List.of(), r.base()).getAsJsonObject().entrySet()
                        .forEach(e -> data.add(e.getKey(), e.getValue()));
            }
            return Reply.json(200, front(r, data));
        }
    }

    // ---- likes

    private String likeList(Req r) {
        JsonObject kinds = state.seed.getAsJsonObject("likeKinds");
        String cd = r.params().getOrDefault("attnDivCd", "");
        return kinds.has(cd) ? kinds.get(cd).getAsString() : "itemClipList";
    }

    private static String likeId(Req r) {
        String id = r.params().get("attnTgtIdnfNo1");
        return id == null || id.isEmpty() ? r.params().getOrDefault("refUrlPrmtVal", "") : id;
    }

    private Reply likeReply(Req r, String list, String id, boolean liked) {
        JsonObject d = new JsonObject();
        d.addProperty("attnDivCd", r.params().getOrDefault("attnDivCd", ""));
        d.addProperty("attnTgtIdnfNo1", id);
        d.addProperty("likeYn", liked ? "Y" : "N");
        d.addProperty("likeCnt", String.valueOf(state.likes.get(list).size()));
        return Reply.json(200, ok(d));
    }

    private Reply insertLike(Req r) {
        String id = likeId(r);
        if (id.isEmpty()) return Reply.json(200, result("400", "attnTgtIdnfNo1 is missing", null));
        String list = likeList(r);
        synchronized (state) {
            state.likes.computeIfAbsent(list, k -> new LinkedHashSet<>()).add(id);
            JsonObject d = new JsonObject();
            JsonObject store = new JsonObject();
            store.addProperty("likeCnt", String.valueOf(state.likes.get(list).size()));
            store.addProperty("attnTgtIdnfNo1", id);
            d.add("store", store);
            return Reply.json(200, ok(d));
        }
    }

    private Reply deleteLike(Req r) {
        String id = likeId(r);
        String list = likeList(r);
        synchronized (state) {
            boolean removed = state.likes.computeIfAbsent(list, k -> new LinkedHashSet<>()).remove(id);
            if (!removed) return Reply.json(200, result("404", "Not in " + list + ": " + id, null));
            return likeReply(r, list, id, false);
        }
    }

    // ---- history

    private JsonArray historyList(Req r) {
        JsonArray a = new JsonArray();
        synchronized (state) {
            state.history.forEach(a::add);
            return state.render(a, r.params(), List.of(), r.base()).getAsJsonArray();
        }
    }

    private Reply historyPage(Req r) {
        JsonObject d = new JsonObject();
        d.add("historyList", historyList(r));
        d.addProperty("page", "1");
        d.addProperty("pageSize", "");
        d.addProperty("totalCount", "");
        d.addProperty("hasNext", "N");
        State.page(d, "historyList", r.params(), 5);
        return Reply.json(200, front(r, d));
    }

    /** Removes the items named in the body (any "histId"/"itemId" value or string in a list); none named clears all. */
    private Reply deleteHistory(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        collectIds(r.body(), ids);
        synchronized (state) {
            if (ids.isEmpty()) state.history.clear();
            else state.history.removeIf(h -> ids.contains(str(h, "histId")) || ids.contains(str(h, "itemId")));
        }
        return Reply.json(200, front(r, historyList(r)));
    }

    private static void collectIds(JsonElement e, Set<String> ids) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) ids.addAll(Arrays.asList(x.getAsString().split(",")));
                else collectIds(x, ids);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && en.getKey().matches("histIds?|itemIds?|histIdList")) {
                    for (String s : v.getAsString().split(",")) if (!s.isBlank()) ids.add(s.trim());
                } else if (!v.isJsonPrimitive()) {
                    collectIds(v, ids);
                }
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- push and marketing consent

    private Reply updatePush(Req r) {
        synchronized (state) {
            String yn = r.params().get("pushRcvYn");
            if ("Y".equalsIgnoreCase(yn) || "N".equalsIgnoreCase(yn)) state.push.addProperty("pushRcvYn", yn.toUpperCase());
            for (String k : List.of("mbrDvicUniqNo", "dvicTokenNm2", "autoLoginYn")) {
                if (r.params().containsKey(k)) state.push.addProperty(k, r.params().get(k));
            }
            JsonObject d = new JsonObject();
            d.add("pushRcvYn", state.push.get("pushRcvYn"));
            d.add("advertPushRcvYn", state.push.get("advertPushRcvYn"));
            return Reply.json(200, front(r, d));
        }
    }

    private JsonElement marketing(Req r) {
        synchronized (state) {
            return state.render(state.marketing, r.params(), List.of(), r.base());
        }
    }

    private Reply updateMarketing(Req r) {
        synchronized (state) {
            String yn = r.params().get("receiveEventAgreeYn");
            if (yn != null && !yn.isEmpty()) state.marketing.addProperty("agreeYn", yn);
            JsonElement reqs = r.body().get("infoRcvAgreeRequests");
            if (reqs != null && reqs.isJsonArray()) {
                JsonArray agrees = state.marketing.getAsJsonArray("infoRcvAgrees");
                for (JsonElement q : reqs.getAsJsonArray()) {
                    String media = str(q.getAsJsonObject(), "infoRcvMediaCd");
                    String agree = str(q.getAsJsonObject(), "agreeYn");
                    JsonObject entry = null;
                    for (JsonElement a : agrees) if (media.equals(str(a.getAsJsonObject(), "infoRcvMediaCd"))) entry = a.getAsJsonObject();
                    if (entry == null) {
                        entry = new JsonObject();
                        entry.add("mbrId", state.marketing.get("mbrId"));
                        entry.addProperty("infoRcvMediaCd", media);
                        agrees.add(entry);
                    }
                    entry.addProperty("rcvAgreeYn", agree);
                    entry.addProperty("rcvEffStrtDt", State.now("yyyyMMdd"));
                    if ("50".equals(media)) state.push.addProperty("advertPushRcvYn", agree);
                }
            }
            return Reply.json(200, front(r, marketing(r)));
        }
    }

    // ---- upload and images

    private Reply upload(Req r) {
        Part file = null;
        for (Part p : r.parts().values()) if (p.fileName() != null) file = p;
        if (file == null) return Reply.json(200, result("400", "No file part", null));
        String id;
        synchronized (state) {
            id = String.valueOf(state.uploads.size() + 1);
            state.uploads.put(id, new State.Upload(file.fileName(), file.type(), file.bytes()));
        }
        String url = r.base() + "/upload/files/" + id + "/" + file.fileName();
        JsonObject o = ok(null);
        o.addProperty("imgUrl", url);
        o.addProperty("fileNm", file.fileName());
        o.addProperty("fileSize", String.valueOf(file.bytes().length));
        return Reply.json(200, o);
    }

    private Reply uploaded(String path) {
        String[] seg = path.substring("/upload/files/".length()).split("/");
        State.Upload u = state.uploads.get(seg[0]);
        if (u == null) return Reply.json(404, result("404", "No upload " + seg[0], null));
        return new Reply(200, u.type() == null ? "application/octet-stream" : u.type(), u.bytes(), null);
    }

    /** /img/NAME.png?w=&h= : a solid PNG in the seed's colour for NAME (or one derived from the name). */
    private Reply image(Req r) {
        String name = r.path().substring(5, r.path().length() - 4);
        JsonObject colours = state.seed.getAsJsonObject("images");
        Color c = colours.has(name) ? Color.decode(colours.get(name).getAsString()) : new Color(name.hashCode() & 0xffffff);
        int w = Math.min(1200, Math.max(1, State.intParam(r.params(), 120, "w")));
        int h = Math.min(1200, Math.max(1, State.intParam(r.params(), 120, "h")));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray(), null);
    }

    // ---- others

    /**
     * Compares the app's version name (any of the usual keys; a bare version code counts as unknown)
     * with the seed's latest and minimum; "F" in force_renew_yn forces the update.
     */
    private Reply checkVersion(Req r) {
        JsonObject v = state.seed.getAsJsonObject("version");
        String mine = "";
        for (String k : List.of("mobilAppVer", "appVer", "appVersion", "apl_ver")) {
            if (r.params().containsKey(k)) {
                mine = r.params().get(k).matches("\\d+(\\.\\d+)+") ? r.params().get(k) : "";
                break;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("apl_ver", v.get("latest").getAsString());
        d.addProperty("apl_ver_desc", compare(mine, v.get("latest").getAsString()) < 0 ? v.get("desc").getAsString() : "");
        d.addProperty("apl_ver_link_url1", v.get("linkUrl").getAsString().replace("{base}", r.base()));
        d.addProperty("force_renew_yn", !mine.isEmpty() && compare(mine, v.get("minimum").getAsString()) < 0 ? "F" : "N");
        return Reply.json(200, ok(d));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0;
            int q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private Reply downloadCoupon(Req r) {
        String id = r.params().getOrDefault("offerId", "") + "-" + r.params().getOrDefault("offerDtlSeq", "");
        if (id.equals("-")) return Reply.json(200, result("400", "offerId is missing", null));
        boolean fresh;
        synchronized (state) {
            fresh = state.coupons.add(id);
        }
        JsonObject d = new JsonObject();
        d.addProperty("offerId", r.params().getOrDefault("offerId", ""));
        d.addProperty("dwldYn", "Y");
        d.addProperty("alreadyDwldYn", fresh ? "N" : "Y");
        return Reply.json(200, result("200", fresh ? "Coupon downloaded" : "Coupon already downloaded", d));
    }

    /** The signed-in member's points and money; coupons are the member's own plus those downloaded. */
    private Reply myssg(Req r) {
        JsonObject m = state.member(r.params());
        if (m == null) return Reply.json(200, result("401", "Sign-in required", null));
        Set<String> coupons = new LinkedHashSet<>();
        m.getAsJsonArray("coupons").forEach(c -> coupons.add(c.getAsString()));
        synchronized (state) {
            coupons.addAll(state.coupons);
        }
        JsonObject d = new JsonObject();
        d.add("ssgPoint", m.get("ssgPoint"));
        d.add("ssgMoney", m.get("ssgMoney"));
        d.addProperty("couponCnt", String.valueOf(coupons.size()));
        d.addProperty("pointLnkdUrl", r.base() + "/myssg/point.ssg");
        return Reply.json(200, ok(d));
    }

    /** The post named by postId with its seller, and what sharing it shares (its link). */
    private Reply postDetail(Req r) {
        String id = r.params().getOrDefault("postId", "");
        for (JsonElement p : state.seed.getAsJsonObject("shared").getAsJsonArray("posts")) {
            if (!id.equals(str(p.getAsJsonObject(), "postId"))) continue;
            JsonObject d = new JsonObject();
            JsonObject post = state.render(p, r.params(), List.of(), r.base()).getAsJsonObject();
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", str(post, "postTitle"));
            share.addProperty("shareUrl", r.base() + "/openmarket/storeDetail.ssg?postId=" + id);
            share.addProperty("shareImgUrl", str(post, "postImgUrl"));
            post.add("shareInfo", share);
            d.add("postUnit", post);
            d.add("selrh", state.seed.getAsJsonObject("sellers").get(str(p.getAsJsonObject(), "selrhId")));
            d.addProperty("postEndMessage", "");
            return Reply.json(200, ok(d));
        }
        return Reply.json(200, result("404", "No post " + id, null));
    }

    private Reply shippingCookie(Req r) {
        String previous;
        synchronized (state) {
            previous = state.shippingCookie;
            state.shippingCookie = r.params().getOrDefault("cookieVal", "");
        }
        return Reply.json(200, result("200", previous.equals(state.shippingCookie) ? "Unchanged" : "Saved", null));
    }

    /** Counts the signed-in member's orders (or reservations) still in progress, optionally of one site. */
    private Reply countOrders(Req r, String key, String list) {
        JsonObject m = state.member(r.params());
        if (m == null) return Reply.json(200, result("401", "Sign-in required", null));
        int n = 0;
        String site = r.params().get("siteNo");
        for (JsonElement e : state.seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (!"Y".equals(str(o, "progressYn")) || !str(m.getAsJsonObject("user"), "mbrId").equals(str(o, "mbrId"))) continue;
            if (site != null && !site.isEmpty() && o.has("siteNo") && !site.equals(str(o, "siteNo"))) continue;
            n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty(key, String.valueOf(n));
        return Reply.json(200, ok(d));
    }

    private Reply shareInfo(Req r) {
        String url = r.params().getOrDefault("url", "");
        if (url.isEmpty()) return Reply.json(200, result("400", "url is missing", null));
        String code;
        synchronized (state) {
            code = null;
            for (Map.Entry<String, String> e : state.shortUrls.entrySet()) if (e.getValue().equals(url)) code = e.getKey();
            if (code == null) {
                code = Integer.toString(state.shortUrls.size() + 1000, 36);
                state.shortUrls.put(code, url);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("webShort", r.base() + "/s/" + code);
        return Reply.json(200, front(r, d));
    }

    private Reply originUrl(Req r) {
        String url = r.params().getOrDefault("url", "");
        int at = url.indexOf("/s/");
        String code = at < 0 ? null : url.substring(at + 3);
        JsonObject d = new JsonObject();
        d.addProperty("url", code != null && state.shortUrls.containsKey(code) ? state.shortUrls.get(code) : url);
        return Reply.json(200, ok(d));
    }

    /** An encore of a finished funding, once per device (the common deviceId) and item; it counts on the funding page. */
    private Reply encore(Req r) {
        String item = r.params().getOrDefault("itemId", r.params().getOrDefault("fundId", ""));
        if (item.isEmpty()) return Reply.json(200, result("400", "itemId is missing", null));
        boolean fresh;
        synchronized (state) {
            fresh = state.encores.add(r.params().getOrDefault("deviceId", "") + ":" + item);
        }
        return fresh ? Reply.json(200, result("200", "Encore requested", null))
                : Reply.json(200, result("409", "Encore already requested", null));
    }

    /** The funding page's sections; each encore funding counts the encores asked for it. */
    private Reply urrMain(Req r) {
        synchronized (state) {
            JsonObject d = state.render(state.seed.get("urr"), r.params(), List.of(), r.base()).getAsJsonObject();
            for (JsonElement e : d.getAsJsonObject("urr_encore").getAsJsonArray("itemList")) {
                JsonObject item = e.getAsJsonObject();
                long asked = state.encores.stream().filter(k -> k.endsWith(":" + str(item, "itemId"))).count();
                item.addProperty("recomRegCnt", String.valueOf(num(str(item, "recomRegCnt")) + asked));
            }
            return Reply.json(200, ok(d));
        }
    }

    /** The banners' notiRegUrl: each call turns the broadcast alert for one banner on or off. */
    private Reply liveNoti(Req r) {
        String id = r.params().getOrDefault("scomBrocOrgaId", r.params().getOrDefault("id", ""));
        if (id.isEmpty()) return Reply.json(200, result("400", "scomBrocOrgaId is missing", null));
        boolean on;
        synchronized (state) {
            on = state.liveAlerts.add(id) || !state.liveAlerts.remove(id);
        }
        return Reply.json(200, result("200", on ? "Alert on" : "Alert off", null));
    }

    /** FIDO status; registration sets it, authentication needs it. */
    private Reply fido(Req r, String set) {
        synchronized (state) {
            if (set != null) state.fido.addProperty("fido", set);
            JsonObject o = new JsonObject();
            boolean denied = r.path().equals("/authentication") && !"Y".equals(str(state.fido, "fido"));
            o.addProperty("resultCode", denied ? "401" : "200");
            o.addProperty("resultMsg", denied ? "Not registered" : "OK");
            o.add("result", state.fido.deepCopy());
            return Reply.json(200, o);
        }
    }

    private Reply talkToken(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("activationToken", newToken(r));
        return Reply.json(200, ok(d));
    }

    private String newToken(Req r) {
        synchronized (state) {
            String token = "tk" + Integer.toHexString((r.params().toString() + state.tokens.size()).hashCode());
            state.tokens.add(token);
            return token;
        }
    }

    /** The signed-in member's talk account: member id, login id and a new token; 401 when nobody signs in. */
    private Reply accountToken(Req r) {
        JsonObject m = state.member(r.params());
        if (m == null) return Reply.json(401, result("401", "Not signed in", null));
        JsonObject o = result("200", "OK", null);
        o.addProperty("mbrId", str(m.getAsJsonObject("user"), "mbrId"));
        o.addProperty("loginId", str(m.getAsJsonObject("user"), "mbrId"));
        o.addProperty("token", newToken(r));
        return Reply.json(200, o);
    }

    /**
     * Clears the adult verification of the member named in the body: from then on the member's
     * user info ("@user") carries adultVerifyYn "N". Answered as {status, message, data}.
     */
    private Reply clearAdultVerification(Req r) {
        String id = r.params().getOrDefault("mbrId", "");
        JsonObject o = new JsonObject();
        synchronized (state) {
            for (JsonElement e : state.seed.getAsJsonArray("members")) {
                JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
                if (!id.equals(str(user, "mbrId"))) continue;
                user.addProperty("adultVerifyYn", "N");
                o.addProperty("status", "200");
                o.addProperty("message", "OK");
                o.addProperty("data", id);
                return Reply.json(200, o);
            }
        }
        o.addProperty("status", "404");
        o.addProperty("message", "No such member: " + id);
        return Reply.json(200, o);
    }

    /** Report-like calls (start, status, errors, monitoring): stored, answered with the running count. */
    private Reply record(Req r) {
        JsonObject ev = new JsonObject();
        ev.addProperty("path", r.path());
        ev.add("params", GSON.toJsonTree(r.params()));
        int n;
        synchronized (state) {
            state.events.add(ev);
            n = (int) state.events.stream().filter(e -> r.path().equals(str(e, "path"))).count();
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(n));
        return Reply.json(200, result("200", "Recorded " + n, r.path().endsWith("appStart.ssg") ? d : null));
    }

    // ---- request reading

    private static Req read(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        Map<String, String> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new LinkedHashMap<>();
        if (type.startsWith("multipart/")) {
            parts = multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            parts.forEach((k, p) -> {
                if (p.fileName() == null) params.put(k, new String(p.bytes(), StandardCharsets.UTF_8));
            });
        } else if (type.contains("x-www-form-urlencoded") && !new String(raw, StandardCharsets.UTF_8).trim().startsWith("{")) {
            form(new String(raw, StandardCharsets.UTF_8), params);
        } else if (raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: no body parameters
            }
            flatten(body, params, 0);
        }
        String fs0 = params.getOrDefault("fs0", "");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (fs0.isEmpty() && cookie != null) {
            for (String c : cookie.split(";")) if (c.trim().startsWith("FS0=")) fs0 = c.trim().substring(4);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (fs0.isEmpty() && auth != null) fs0 = auth;
        if (!fs0.isEmpty()) params.put("fs0", fs0);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), params, body, parts, base);
    }

    /** Top-level values first; values of nested objects fill the keys still missing. */
    private static void flatten(JsonObject o, Map<String, String> params, int depth) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) params.put(e.getKey(), v.getAsString());
        }
        if (depth > 1) return;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            Map<String, String> inner = new LinkedHashMap<>();
            flatten(e.getValue().getAsJsonObject(), inner, depth + 1);
            inner.forEach(params::putIfAbsent);
        }
    }

    private static void form(String s, Map<String, String> params) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            params.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Part> multipart(byte[] raw, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            String ctype = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            byte[] bytes = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (name != null) parts.put(name, new Part(fileName, ctype, bytes));
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
