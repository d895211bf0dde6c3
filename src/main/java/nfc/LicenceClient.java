/*
 * Sends the app's licence key to a licence server and turns the JSON reply into an NfcReadParser.
 * A single shared instance reads the key once from the app's manifest meta-data. buildTokenJson
 * and buildRequestJson make the request bodies, and checkLicence and fetchCount post them to the
 * check and count endpoints. Each post is tried first with 2-second timeouts; on any exception it
 * is tried once more with OkHttp's default timeouts, and an exception on that second try reaches
 * the caller.
 */
package nfc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dramelin.cameralibrary.ScanMode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LicenceClient {


    /**
     * Starts as an empty string and stays so if the manifest has no meta-data bundle. It becomes
     * null if the bundle lacks the entry, which makes both JSON builders throw.
     */
    public String licenceKey;
    public static LicenceClient instance;

    public Context context;


   

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get(
            "application/json; charset=utf-8");




    public LicenceClient(Context context) {
        this.licenceKey = "";
        this.context = context;

        try {

            // This cast needs an Activity context; any failure here is only logged.
            ApplicationInfo app = ((Activity) context).getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            this.licenceKey = bundle.getString("com.dramelin.cameralibrary");

        } catch (Exception e) {
            Log.e("ContentValues","Licence key not found.");
        }


        // The check runs after the fields are set, so a second direct new LicenceClient still
        // reads the manifest before it throws. Create the object only through getInstance.
        if (instance != null)
        {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    /**
     * Synchronized, so concurrent first calls build one instance. The context is used only on the
     * first call and ignored afterwards.
     */
    public static synchronized LicenceClient getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LicenceClient(context);
        }

        return instance;

    }


    public String buildTokenJson(String token) throws Exception {
        // Only a null key is refused; an empty key still goes out in the body.
        if(token == null)throw new Exception("Lisans key bulunamadi");
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("token", token );
        jsonBody.put("applicationName", this.context.getPackageName());
        jsonBody.put("liciencePlatform", "1");



        return jsonBody.toString();
    }

    public String buildRequestJson(String token, String option, ScanMode scanMode) throws Exception {
        if(token == null)throw new Exception("Lisans key bulunamadi");
        if(scanMode == null)throw new Exception("Urun tipi bulunamadi");

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("token",token);
        jsonBody.put("applicationName", this.context.getPackageName());
        jsonBody.put("liciencePlatform", "1");
        // type is the enum constant's name. org.json drops a key whose value is null, so a null
        // option leaves option out of the body.
        jsonBody.put("type",scanMode.name());
        jsonBody.put("option",option);

        return jsonBody.toString();
    }
    /**
     * execute() blocks on the network, so callers must run this off Android's main thread, which
     * refuses network calls.
     */
    public NfcReadParser checkLicence() throws Exception {

        try{
            // First attempt with short timeouts; on failure it is retried once without them
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.callTimeout(2L, unit);
            builder.connectTimeout(2L, unit);
            builder.readTimeout(2L, unit);
            builder.retryOnConnectionFailure(true);
            OkHttpClient client = new OkHttpClient(builder);
            String json = this.buildTokenJson(this.licenceKey);
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            // The base URL is joined directly to check, with no separator added. Connection: close
            // keeps this first try from reusing a pooled connection.
            Request.Builder request = new Request.Builder().header("Connection", "close").url((app.di.ServerSettings.docScanLicenceUrl + "check")).post(body);

            okhttp3.Call call = client.newCall(request.build());
            Response response = call.execute();

            // string() reads the whole body, which is then parsed whatever the HTTP status was.
            String text = response.body().string();

            response.body().close();
            return NfcReadParser.getInstance().parse(text);
        }catch(Exception e){

            // Any exception lands here: a timeout, a network error, a parse failure or a null key.
            // With a null key, the rebuild below throws again and the exception leaves the method.
            Log.d("DOCSCAN_timeout: ", e.getMessage() + e.getCause());

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.retryOnConnectionFailure(true);
            OkHttpClient client = new OkHttpClient(builder);
            String json = this.buildTokenJson(this.licenceKey);
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            // The second try drops the Connection header and uses OkHttp's default timeouts
            // instead of the 2-second ones.
            Request.Builder request = new Request.Builder().url((app.di.ServerSettings.docScanLicenceUrl + "check")).post(body);
            okhttp3.Call call = client.newCall(request.build());
            Response response = call.execute();

            String text = response.body().string();

            response.body().close();
            return NfcReadParser.getInstance().parse(text);
        }

    }

    /**
     * Uses the same two-try scheme as checkLicence, but posts buildRequestJson's body to the count
     * endpoint. A null scanMode throws on both tries.
     */
    public NfcReadParser fetchCount(String option, ScanMode scanMode) throws Exception {


        try{
            // First attempt with short timeouts; on failure it is retried once without them
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.callTimeout(2L, unit);
            builder.connectTimeout(2L, unit);
            builder.readTimeout(2L, unit);
            builder.retryOnConnectionFailure(true);
            OkHttpClient client = new OkHttpClient(builder);

            String json = buildRequestJson(this.licenceKey, option, scanMode);
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            Request.Builder request = new Request.Builder().header("Connection", "close").url((app.di.ServerSettings.docScanLicenceUrl + "count")).post(body);

            okhttp3.Call call = client.newCall(request.build());
            Response response = call.execute();

            String text = response.body().string();

            response.body().close();

            return NfcReadParser.getInstance().parse(text);
        }catch(Exception e){
            // As in checkLicence, the retry drops the header and the short timeouts; its
            // exceptions reach the caller.
            Log.d("DOCSCAN_timeout: ", e.getMessage() + e.getCause());
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.retryOnConnectionFailure(true);
            OkHttpClient client = new OkHttpClient(builder);
            String json = this.buildRequestJson(this.licenceKey, option, scanMode);
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            Request.Builder request = new Request.Builder().url((app.di.ServerSettings.docScanLicenceUrl + "count")).post(body);
            okhttp3.Call call = client.newCall(request.build());
            Response response = call.execute();

            String text = response.body().string();


            response.body().close();

            return NfcReadParser.getInstance().parse(text);
        }

    }
}
