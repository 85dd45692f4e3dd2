/*
 * Sends form-style HTTP calls through one shared Volley queue and routes each reply to a pair of
 * callbacks. requestGet and requestPost first drop null keys and values, then both go through add,
 * which builds a StringRequest, tags it and queues it. Before the caller's listener sees a reply,
 * isReLogin inspects its JSON, so a session-expired answer reaches onReLogin instead of
 * onResponse. The static queue must be assigned before the first request or cancel. The
 * process-wide cookie handler installed at class load carries the session from one call to the
 * next.
 */
package cn.com.pelrara.common.netutil;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

/**
 * 网络请求：Volley StringRequest，参数按 UTF-8 编码（GET 放在查询串，POST 放在表单体），
 * 请求的 tag 取参数 "TAG"，cookie（会话）在请求之间保留。应答由 Volley 在主线程交给监听器；
 * 应答中 "login" 为 false 时调用 onReLogin。
 */
public class NetUtil {
    private static final String TAG = "NetUtil";

    /**
     * Shared by every request and by cancel. Nothing here creates it, so a call made while it is
     * still null throws NullPointerException in add or cancel.
     */
    public static RequestQueue queue;

    static {
        // HttpURLConnection stores and sends cookies through the process-wide CookieHandler. A
        // CookieManager is installed only when none exists, so the login cookie is kept and a
        // handler set elsewhere is not replaced.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    public interface NetListener {
        /**
         * Receives the raw reply text. A ParseException thrown here is caught in add and passed on
         * to onErrorResponse with its message.
         */
        void onResponse(String response) throws ParseException;
    }

    public interface NetListenerError {
        void onErrorResponse(String error);

        /**
         * Called instead of NetListener, never together with it, when a reply has the boolean
         * field login set to false.
         */
        void onReLogin();
    }

    public static void requestGet(String url, Map<String, String> params, NetListener listener,
                                  NetListenerError errorListener) {
        Map<String, String> p = cleanParams(params);
        StringBuilder sb = new StringBuilder(url);
        // Example: url "/a?x=1" with {b: "c d"} becomes "/a?x=1&b=c+d", and without a '?' in url
        // the first pair starts with '?'. URLEncoder turns spaces into '+'.
        char sep = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this only converts the checked exception.
            throw new RuntimeException(e);
        }
        // The cleaned map is passed along so that its "TAG" entry becomes the request tag. For
        // GET, Volley writes no body from getParams.
        add(Request.Method.GET, sb.toString(), p, listener, errorListener);
    }

    public static void requestPost(String url, Map<String, String> params, NetListener listener,
                                   NetListenerError errorListener) {
        // POST sends no query string. The cleaned map is what getParams returns, and Volley
        // encodes it as the form body.
        add(Request.Method.POST, url, cleanParams(params), listener, errorListener);
    }

    /** null values are left out: Volley and URLEncoder cannot encode them. */
    private static Map<String, String> cleanParams(Map<String, String> params) {
        // LinkedHashMap keeps the caller's iteration order, so parameters appear in that order. A
        // null params map gives an empty map.
        Map<String, String> p = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    p.put(e.getKey(), e.getValue());
                }
            }
        }
        return p;
    }

    private static void add(int method, final String url, final Map<String, String> params,
                            final NetListener listener, final NetListenerError errorListener) {
        LogUtil.i(TAG, url);
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Checked first, so a session-expired payload never reaches the caller's parser.
                // After onReLogin the listener is skipped.
                if (isReLogin(response)) {
                    errorListener.onReLogin();
                    return;
                }
                try {
                    listener.onResponse(response);
                } catch (ParseException e) {
                    // ParseException's message may be null, and it is passed to onErrorResponse
                    // unchanged.
                    LogUtil.e(TAG, url + " " + e.getMessage());
                    errorListener.onErrorResponse(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors such as timeouts often carry no message, so toString is used
                // instead, which gives at least the class name.
                String msg = error.getMessage() != null ? error.getMessage() : error.toString();
                LogUtil.e(TAG, url + " " + msg);
                errorListener.onErrorResponse(msg);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the cleaned map captured by add. Volley reads it only when it builds a
                // request body.
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Chinese text: a reply without a charset is read as UTF-8, not ISO-8859-1.
                try {
                    String s = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    return Response.success(s, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Reached when the header names a charset the runtime does not know.
                    // StringRequest's own parsing then decodes the bytes.
                    return super.parseNetworkResponse(response);
                }
            }
        };
        // The tag is the "TAG" parameter value, or null when the caller gave none. cancel(tag)
        // finds requests by this value.
        request.setTag(params.get("TAG"));
        // Each call goes to the network and no reply is kept in Volley's cache, so repeated list
        // queries get fresh data.
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Only a JSON object whose "login" field is the boolean false counts. {"login":false} gives
     * true. {"login":"false"}, {"login":true}, a missing field, an array and text that fails to
     * parse all give false, and the reply goes to the listener.
     */
    private static boolean isReLogin(String response) {
        try {
            JsonElement element = new JsonParser().parse(response);
            if (element != null && element.isJsonObject()) {
                JsonElement login = element.getAsJsonObject().get("login");
                return login != null && login.isJsonPrimitive() && login.getAsJsonPrimitive().isBoolean()
                        && !login.getAsBoolean();
            }
        } catch (RuntimeException e) {
            // not JSON: handed to the listener as is
        }
        return false;
    }

    public static void cancel(String tag) {
        // Uses Volley's cancelAll to drop queued or running requests with this tag. Their
        // callbacks are not delivered after that.
        queue.cancelAll(tag);
    }

    public static String getRandomID() {
        // A random version-4 UUID string, 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }

    /**
     * 获取车辆业务类型，存入 ACache "carBusinessType"
     */
    public static void queryBusinessType(final Context context) {
        // The empty map means no parameters and no "TAG", so this request has a null tag and
        // cannot be cancelled by tag.
        requestGet(SysConfig.getServerURL() + "/app/park/car/carbusinesstypelist", new HashMap<String, String>(),
                new NetListener() {
                    @Override
                    public void onResponse(String response) {
                        ResultInfo resultInfo = JsonParse.parseConditionList(response);
                        // The cache is written only when the reply parses as a success with a
                        // non-null "conditionList". Otherwise any list cached earlier stays.
                        if (resultInfo.isSuccess() && resultInfo.getData() != null
                                && resultInfo.getData().get("conditionList") != null) {
                            // Copied into an ArrayList because ACache.put takes a Serializable,
                            // and the parsed List type does not guarantee that.
                            ArrayList<ConditionItem> list = new ArrayList<>(
                                    (List<ConditionItem>) resultInfo.getData().get("conditionList"));
                            ACache.get(context).put("carBusinessType", list);
                        }
                    }
                }, new NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        // Failures and re-login are only logged, so readers of "carBusinessType"
                        // in ACache then see the old value or null.
                        LogUtil.e(TAG, "carbusinesstypelist: " + error);
                    }

                    @Override
                    public void onReLogin() {
                        LogUtil.e(TAG, "carbusinesstypelist: login");
                    }
                });
    }
}
