package com.brinerex.ap.refresh_ble_sdk.net;

import c9.TypeToken;

import com.google.gson.Gson;

import ij.FormBody;
import ij.HttpUrl;
import ij.OkHttpClient;
import ij.Request;
import ij.RequestBody;
import ij.Response;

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
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.f = true;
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
        builder.i(requestUrl);
        builder.e(requestBody);
        Request request = builder.b();
        Response response = null;
        try {
            response = ((RealCall) sClient.a(request)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static RequestBody genRequestBody(Map<String, String> params) {
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            encodedNames.add(HttpUrl.Companion.a(HttpUrl.l, p.getKey(), 0, 0, "", false, false, true, false, null, 91));
            encodedValues.add(HttpUrl.Companion.a(HttpUrl.l, p.getValue(), 0, 0, "", false, false, true, false, null, 91));
        }
        String timeStamp = Long.toString(System.currentTimeMillis());
        encodedNames.add(HttpUrl.Companion.a(HttpUrl.l, TAG_TIME_STAMP, 0, 0, "", false, false, true, false, null, 91));
        encodedValues.add(HttpUrl.Companion.a(HttpUrl.l, timeStamp, 0, 0, "", false, false, true, false, null, 91));
        return new FormBody(encodedNames, encodedValues);
    }

    public static class PostParamsBuilder {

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
        return gson.c(json, new TypeToken<BaseResponse<AuthorBean>>() {
        }.getType());
    }
    public static <T> T postAndParse(Map<String, String> postParamsMap, Class<T> fromType){
        // 请求
        Response response = postExecute(postParamsMap);
        if (response != null && response.g != null) {
            // 响应
            String json;
            try {
                json = response.g.o();
                Gson gson = new Gson();
                return gson.b(json, fromType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
