/*
 * Checks the SDK credentials by posting them to the server through ToServer and mapping the reply
 * to a status code. The JSON body is parsed with Gson into a BaseResponse of AuthorBean. The
 * result is 0 when data is present and the code is 0, 2 for any other parsed reply, and 255 when
 * reading the body throws IOException.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.google.gson.Gson;
import com.brinerex.ap.refresh_ble_sdk.net.AuthorBean;
import com.brinerex.ap.refresh_ble_sdk.net.BaseResponse;
import com.brinerex.ap.refresh_ble_sdk.net.ToServer;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Task class for check sdk validity
 */
class CheckSDKValidityTask implements Callable<Integer> {

    private String appKey;
    private String appSecret;

    public CheckSDKValidityTask(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public Integer call() throws Exception {
        // Exceptions thrown by postExecute are not caught here and propagate out of call.
        Response resp = ToServer.postExecute(new ToServer.PostParamsBuilder()
                .addParamPair("OPT", "1010")
                .addParamPair("appKey", appKey)
                .addParamPair("appSecret", appSecret)
                .build());
        Gson gson = new Gson();
        try {
            // The body can be read only once, so the same string is used for logging and for
            // parsing.
            String json = resp.body().string();
            LogUtil.d("OK_Client -", " -> " + resp.toString() + ", body -> " + json);
            BaseResponse<AuthorBean> bean = gson.fromJson(json, new com.google.gson.reflect.TypeToken<BaseResponse<AuthorBean>>() {
            }.getType());
            // Both conditions are needed for 0: a zero code with null data still gives 2.
            if (bean.getData() != null && bean.getCode() == 0) {
                return 0;
            }
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 255;
    }
}
