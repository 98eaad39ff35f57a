/*
 * Sends one API request per send call. The subclass builds a Retrofit call through an Api, whose
 * service proxy records the reply type. The shared OkHttp client runs the call with an interceptor
 * that adds the apiVersion header and the WebView cookies for the URL. Every outcome is posted to
 * the main thread, where success, a failed result header, an HTTP error or a network failure each
 * reach the callback. The fields params, storage, config, responseType and task describe only the
 * latest send, so a second send on the same instance replaces them and removeTask then reaches
 * only the newer call. Gson, the reply cache and the base client are static and shared by every
 * request.
 */
package com.minolio.base.data.datastore;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.minolio.base.data.entity.result.IResult;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiCallbacks;
import unnamed.AppInfo;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.RequestCallbacks;
import unnamed.RequestParams;

/**
 * Base of the app's API requests. A subclass names its host and path and builds its Retrofit call
 * in {@link #createCall()} from {@link #params}; {@code send(...)} runs the call on OkHttp, parses
 * the JSON body with Gson into the Service's return type and hands it to the callback on the main
 * thread: onResultSuccess for a 2xx reply whose result header (if any) says success, onResultError
 * with the parsed body (or null) for a failed header, an HTTP error or an unreachable server.
 *
 * <p>Common body params (see {@link #addCommonParams}): "siteNo" (from the SiteRequestConfig),
 * "deviceId", "osCd" ("20"), "appVer". {@link #wrapParams} and {@link #putParams} put the fields
 * under "params" ({"params": {...}, "siteNo": ..., ...}); {@link #defaultRequestBody} sends the
 * params flat beside the common ones.
 */
public abstract class DataStoreRequest<T> {
    /**
     * One Gson serves the converter, error bodies and the params tree, so all three read and write
     * JSON the same way.
     */
    private static final Gson GSON = new Gson();
    /**
     * Holds the replies of useCache sends, keyed by method, URL and body. Nothing in this class
     * removes an entry, so a kept reply lasts as long as the process.
     */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();
    /**
     * Built once by client(); every Api derives its own client from it.
     */
    private static OkHttpClient sClient;

    /**
     * Empty until send replaces it, so body helpers called before send see no params.
     */
    protected RequestParams params = RequestParams.create();
    /** Values a request reads besides its body fields; the same map the caller passed to send. */
    protected RequestParams storage = params;
    /**
     * Null until the first send, and while it is null the body helpers add no siteNo.
     */
    private SiteRequestConfig config;
    /**
     * Set by the Api service proxy when createCall invokes a Service method; while it is unset,
     * parseErrorBody gives null for every error body.
     */
    private Type responseType;
    /** The call of the last send, until removeTask cancels it. */
    private Call<Object> task;

    /**
     * Called once per send, after config and params are set, so the body it builds reads this
     * send's values; it must go through an Api service so that the reply type is recorded.
     */
    public abstract Call<?> createCall();

    public abstract String getReqHost();

    public abstract String getReqPath();

    /**
     * Any value above 0 is sent as the apiVersion header on every HTTP call; 0 sends no header.
     */
    public int getFrontApiVersion() {
        return 0;
    }

    public boolean isFrontDomain() {
        return false;
    }

    public boolean isSecure() {
        return true;
    }

    public boolean isCredentialed() {
        return false;
    }

    public boolean isLoginRequired() {
        return false;
    }

    /**
     * When this is false, or noErrorRetry is set, the first IOException goes straight to the error
     * path.
     */
    public boolean isRetryable() {
        return true;
    }

    public RequestParams getRequestParams() {
        return params;
    }

    /**
     * The shorter forms pass null params (meaning a fresh empty set), no cache, retries allowed
     * and no net error listener.
     */
    public void send(SiteRequestConfig config, ApiCallbacks.ResultCallback<?, ?> callback) {
        send(config, null, false, callback, null);
    }

    public void send(SiteRequestConfig config, RequestParams params, ApiCallbacks.ResultCallback<?, ?> callback) {
        send(config, params, false, callback, null);
    }

    public void send(SiteRequestConfig config, RequestParams params, ApiCallbacks.ResultCallback<?, ?> callback,
                     RequestCallbacks.NetErrorListener netErrorListener) {
        send(config, params, false, callback, netErrorListener);
    }

    public void send(SiteRequestConfig config, RequestParams params, boolean useCache,
                     ApiCallbacks.ResultCallback<?, ?> callback) {
        send(config, params, useCache, callback, null);
    }

    public void send(SiteRequestConfig config, RequestParams params, boolean useCache,
                     ApiCallbacks.ResultCallback<?, ?> callback,
                     RequestCallbacks.NetErrorListener netErrorListener) {
        send(config, params, useCache, false, callback, netErrorListener);
    }

    /**
     * With useCache, a reply kept from an earlier useCache send of the same URL and body is handed
     * back at once (fromCache = true) instead of asking the server again. An unreachable server is
     * tried once more when {@link #isRetryable()}, unless noErrorRetry.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(SiteRequestConfig config, RequestParams params, boolean useCache, boolean noErrorRetry,
                     ApiCallbacks.ResultCallback<?, ?> callback,
                     RequestCallbacks.NetErrorListener netErrorListener) {
        // These are set before createCall so the subclass body reads this send's site and params;
        // storage is pointed at the same map again.
        this.config = config;
        this.params = params != null ? params : RequestParams.create();
        this.storage = this.params;
        // A null callback becomes an empty ResultCallback, so the code below needs no null checks.
        final ApiCallbacks.ResultCallback cb = callback != null ? callback : new ApiCallbacks.ResultCallback() {
        };
        // Every outcome is posted through this handler, so callbacks run on the main thread
        // whichever OkHttp thread answers.
        final Handler main = new Handler(Looper.getMainLooper());
        final Call<Object> call = (Call<Object>) createCall();
        // Kept so removeTask can cancel it; a cache hit also sets it, although that call never
        // runs.
        task = call;
        final String cacheKey = useCache ? cacheKey(call.request()) : null;
        Object cached = useCache ? CACHE.get(cacheKey) : null;
        // A hit answers with fromCache true and skips the network, the net error listener and any
        // retry.
        if (cached != null) {
            main.post(() -> cb.onResultSuccess(true, this, cached));
            return;
        }
        call.enqueue(new Callback<Object>() {
            // Each send gets one Callback and the retry reuses it, so this flag limits a send to a
            // single retry.
            private boolean retried;

            @Override
            public void onResponse(Call<Object> c, Response<Object> response) {
                // An error reply's body is parsed with the recorded reply type so the callback can
                // read its result header; an unreadable body gives null.
                Object body = response.isSuccessful() ? response.body() : parseErrorBody(response);
                // A non-null body that is not an IResult counts as success. A 2xx reply with a
                // null body fails. Example: HTTP 200 with an IResult whose isSuccess is false is
                // not ok; it goes to deliverError with that body and bypasses the net error
                // listener.
                boolean ok = response.isSuccessful() && body != null
                        && (!(body instanceof IResult) || ((IResult) body).isSuccess());
                // Stored on the OkHttp thread before the post, so a reply whose call is canceled
                // afterwards is still cached.
                if (ok && useCache) {
                    CACHE.put(cacheKey, body);
                }
                main.post(() -> {
                    // A removeTask that lands before this post runs drops the answer here.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (ok) {
                        cb.onResultSuccess(false, DataStoreRequest.this, body);
                        return;
                    }
                    // Only non-2xx replies reach the listener, with their code and raw response.
                    if (!response.isSuccessful() && netErrorListener != null) {
                        netErrorListener.onNetError(response.code(), response);
                    }
                    deliverError(cb, body, "HTTP " + response.code());
                });
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
                // A canceled call ends here with no retry and no error.
                if (c.isCanceled()) {
                    return;
                }
                // Only IOExceptions such as timeouts or refused connections are retried. The retry
                // runs on a clone because an executed Retrofit Call cannot be enqueued again. A
                // parse failure is not an IOException, so it goes straight to the error path.
                if (t instanceof IOException && isRetryable() && !noErrorRetry && !retried && !c.isCanceled()) {
                    retried = true;
                    c.clone().enqueue(this);
                    return;
                }
                main.post(() -> {
                    if (netErrorListener != null) {
                        // -1 with a null response marks a failure that produced no HTTP reply.
                        netErrorListener.onNetError(-1, null);
                    }
                    deliverError(cb, null, String.valueOf(t));
                });
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverError(ApiCallbacks.ResultCallback cb, Object body, String reason) {
        // onResultError returns whether it handled the error. When it returns false, the reason is
        // logged, e.g. "HTTP 500" or the exception's text.
        if (!cb.onResultError(this, body)) {
            Logger.e("DataStoreRequest", getClass().getSimpleName() + " failed: " + reason);
        }
    }

    private Object parseErrorBody(Response<?> response) {
        try {
            // string() reads the whole error body and closes it, so it can be read only this once.
            String text = response.errorBody() != null ? response.errorBody().string() : null;
            // An empty body, an unset reply type, a read error and malformed JSON all give null.
            return TextUtils.isEmpty(text) || responseType == null ? null : GSON.fromJson(text, responseType);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String cacheKey(Request request) {
        return request.method() + " " + request.url() + " " + bodyText(request);
    }

    private static String bodyText(Request request) {
        // A request with no body, or one whose body fails to write, puts an empty string into the
        // key.
        if (request.body() == null) {
            return "";
        }
        try {
            okio.Buffer buffer = new okio.Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    // ---- Retrofit: every form below builds the same client for the given host.

    /** Cancels the call of the last send: its callback never runs. */
    public void removeTask() {
        if (task != null) {
            // After cancel, the enqueued callback stops at its isCanceled checks, so neither
            // success nor error is delivered.
            task.cancel();
        }
    }

    /**
     * This and every form below build a fresh Api, with its own Retrofit and derived client, on
     * each call.
     */
    public Api getRetrofit(String host) {
        return new Api(this, host);
    }

    public Api buildRetrofit(String host) {
        return new Api(this, host);
    }

    public Api createRetrofit(String host) {
        return new Api(this, host);
    }

    public Api retrofitFor(String host) {
        return new Api(this, host);
    }

    public Api retrofit(String host) {
        return new Api(this, host);
    }

    public Api buildClient(String host) {
        return new Api(this, host);
    }

    public Api getApiClient(String host) {
        return new Api(this, host);
    }

    /**
     * Built lazily under the class lock, so concurrent first sends share one client; it waits 10 s
     * to connect and 20 s per read.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /** Retrofit for one host, with this request's headers; {@link #service} gives the typed API. */
    public static final class Api {
        private final DataStoreRequest<?> request;
        private final Retrofit retrofit;

        Api(DataStoreRequest<?> request, String host) {
            this.request = request;
            String base = host;
            if (!request.isSecure() && base.startsWith("https://")) {
                base = "http://" + base.substring("https://".length());
            }
            // newBuilder keeps the shared client's pool and timeouts, and the interceptor runs
            // again for a retry's clone.
            OkHttpClient client = client().newBuilder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                if (request.getFrontApiVersion() > 0) {
                    builder.header("apiVersion", String.valueOf(request.getFrontApiVersion()));
                }
                // The member's requests (counts, points) name no member: the sign-in cookie does.
                String cookie = CookieManager.getInstance().getCookie(chain.request().url().toString());
                // header() replaces any Cookie header the Service set; when the URL has no
                // cookies, the request is left as it was.
                if (!TextUtils.isEmpty(cookie)) {
                    builder.header("Cookie", cookie);
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build();
        }

        /** The Service; each call made through it records its reply type for error bodies. */
        @SuppressWarnings("unchecked")
        public <S> S service(Class<S> service) {
            // The real Retrofit service does the HTTP work; the proxy only records the reply type
            // and forwards the call.
            S real = retrofit.create(service);
            return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
                if (method.getGenericReturnType() instanceof ParameterizedType) {
                    // Example: a method returning Call<GetCommonData<SpecialStoreMain>> records
                    // GetCommonData<SpecialStoreMain>, while a raw return type leaves the previous
                    // value.
                    request.responseType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                }
                try {
                    return method.invoke(real, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets the caller see Retrofit's own exception rather than the
                    // reflection wrapper.
                    throw e.getCause();
                }
            });
        }
    }

    // ---- Bodies.

    /** Adds the common params to body (a new object when null) and returns it. */
    public JsonObject addCommonParams(JsonObject body) {
        // The given object is changed in place and returned.
        JsonObject out = body != null ? body : new JsonObject();
        // A siteNo already in the body wins over the config's, while deviceId, osCd and appVer are
        // always overwritten.
        if (!out.has("siteNo") && config != null && !TextUtils.isEmpty(config.getSiteNo())) {
            out.addProperty("siteNo", config.getSiteNo());
        }
        out.addProperty("deviceId", AppPreferences.getDeviceId());
        out.addProperty("osCd", "20");
        out.addProperty("appVer", AppInfo.getVersionName());
        return out;
    }

    public JsonObject addCommonParam(JsonObject body) {
        return addCommonParams(body);
    }

    public JsonObject getCommonParam() {
        return addCommonParams(new JsonObject());
    }

    public JsonObject newParams() {
        return addCommonParams(new JsonObject());
    }

    /** Puts {"params": body} and the common params around body. */
    public JsonObject wrapParams(JsonObject body) {
        JsonObject out = new JsonObject();
        out.add("params", body != null ? body : new JsonObject());
        // siteNo is put here first, so addCommonParams leaves it alone. Example: body {"page":"2"}
        // for site A gives
        // {"params":{"page":"2"},"siteNo":"A","deviceId":...,"osCd":"20","appVer":...}.
        if (config != null && !TextUtils.isEmpty(config.getSiteNo())) {
            out.addProperty("siteNo", config.getSiteNo());
        }
        return addCommonParams(out);
    }

    /** The params as one flat JSON object: strings as strings, other values as their JSON form. */
    private JsonObject paramsJson() {
        JsonObject json = new JsonObject();
        // Null values are left out. The string "2" stays "2", an Integer 3 becomes the number 3,
        // and a list becomes a JSON array.
        for (int i = 0; i < params.size(); i++) {
            Object value = params.valueAt(i);
            if (value instanceof String) {
                json.addProperty(params.keyAt(i), (String) value);
            } else if (value != null) {
                json.add(params.keyAt(i), GSON.toJsonTree(value));
            }
        }
        return json;
    }

    /** Puts the params into body under "params". */
    public void putParams(JsonObject body) {
        // Replaces any "params" already in body and adds no common params.
        body.add("params", paramsJson());
    }

    /** {"params": {...}} without common params. */
    public JsonObject getParams() {
        JsonObject body = new JsonObject();
        putParams(body);
        return body;
    }

    /** The params plus the common params. */
    public JsonObject defaultRequestBody() {
        // A param named siteNo stays as given, but params named deviceId, osCd or appVer are
        // overwritten.
        return addCommonParams(paramsJson());
    }

    /** The params plus the common params; wrapped as in {@link #wrapParams} when wrap is set. */
    public JsonObject postRequestBody(boolean wrap) {
        // Example: with params page "2", true gives {"params":{"page":"2"},"siteNo":...} and false
        // gives {"page":"2","siteNo":...}.
        return wrap ? wrapParams(paramsJson()) : defaultRequestBody();
    }

    public JsonObject buildBody() {
        return defaultRequestBody();
    }

    public JsonObject getRequestBody() {
        return defaultRequestBody();
    }

    public JsonObject getNetJsonObject() {
        return defaultRequestBody();
    }

    /** The site a request is sent for. */
    public static class SiteRequestConfig {
        /**
         * A null or empty value sends no siteNo.
         */
        private final String siteNo;

        public SiteRequestConfig(String siteNo) {
            this.siteNo = siteNo;
        }

        public String getSiteNo() {
            return siteNo;
        }
    }
}
