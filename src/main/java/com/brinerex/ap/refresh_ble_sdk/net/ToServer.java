/*
 * Sends blocking HTTP POST requests through one shared OkHttp client and turns JSON replies into
 * objects with Gson. genRequestBody turns parameter maps into URL-form bodies and appends a
 * timestamp field. The overloads without a URL use the default endpoint. A network IOException is
 * printed and becomes a null Response, so callers must check for null; postAndParse does, and
 * returns null when there is no response, no body, or reading fails.
 */
package com.brinerex.ap.refresh_ble_sdk.net;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.connection.RealCall;

public class ToServer {

    private static final String DEFAULT_URL = "https://server.example/api/index/";
    private static final String TAG_TIME_STAMP = "timestamp";
    private static OkHttpClient sClient;

    static {
        // Built once at class load with retry on connection failure; every request here reuses
        // this client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        sClient = new OkHttpClient(builder);
    }

    public static Response postExecute(Map<String, String> params) {
        return postExecute(params, DEFAULT_URL);
    }

    public static Response postExecute(RequestBody requestBody) {
        return postExecute(requestBody, DEFAULT_URL);
    }

    public static Response postExecute(Map<String, String> params, String requestUrl) {
        return postExecute(genRequestBody(params), requestUrl);
    }

    public static Response postExecute(RequestBody requestBody, String requestUrl) {
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        builder.post(requestBody);
        Request request = builder.build();
        Response response = null;
        try {
            // execute() blocks the calling thread until the reply arrives, so on Android these
            // methods must run off the main thread.
            response = sClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static RequestBody genRequestBody(Map<String, String> params) {
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            // Each key and value is percent-encoded before reaching the FormBody constructor,
            // which takes already-encoded name and value lists.
            encodedNames.add(HttpUrl.Companion.canonicalize$okhttp(p.getKey(), 0, p.getKey().length(), "", false, false, true, false, null));
            encodedValues.add(HttpUrl.Companion.canonicalize$okhttp(p.getValue(), 0, p.getValue().length(), "", false, false, true, false, null));
        }
        // The timestamp is the current epoch milliseconds, added after the caller's pairs, so a
        // caller-supplied "timestamp" key appears twice in the body.
        String timeStamp = Long.toString(System.currentTimeMillis());
        encodedNames.add(HttpUrl.Companion.canonicalize$okhttp(TAG_TIME_STAMP, 0, TAG_TIME_STAMP.length(), "", false, false, true, false, null));
        encodedValues.add(HttpUrl.Companion.canonicalize$okhttp(timeStamp, 0, timeStamp.length(), "", false, false, true, false, null));
        return new FormBody(encodedNames, encodedValues);
    }

    public static class PostParamsBuilder {

        /**
         * build() returns this same map, so later addParamPair calls still change it; a repeated
         * tag overwrites the earlier value.
         */
        private Map<String, String> paramsMap = new HashMap<>();

        public PostParamsBuilder addParamPair(String tag, String value) {
            paramsMap.put(tag, value);
            return this;
        }

        public Map<String, String> build() {
            return paramsMap;
        }

    }

    public static <T> T parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<BaseResponse<AuthorBean>>() {
        }.getType());
    }
    public static <T> T postAndParse(Map<String, String> postParamsMap, Class<T> fromType){
        // 请求
        Response response = postExecute(postParamsMap);
        if (response != null && response.body() != null) {
            // 响应
            String json;
            try {
                json = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(json, fromType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
