package nfc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dramelin.cameralibrary.ScanMode;

import ij.b0_2;
import ij.d0_2;
import ij.g0_2;
import ij.h0_2;
import ij.z_2;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LicenceClient {


    public String licenceKey;
    public static LicenceClient instance;

    public Context context;


   

    public static final z_2 JSON_MEDIA_TYPE = z_2.c(
            "application/json; charset=utf-8");




    public LicenceClient(Context context) {
        this.licenceKey = "";
        this.context = context;

        try {

            ApplicationInfo app = ((Activity) context).getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            this.licenceKey = bundle.getString("com.dramelin.cameralibrary");

        } catch (Exception e) {
            Log.e("ContentValues","Licence key not found.");
        }


        if (instance != null)
        {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    public static synchronized LicenceClient getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LicenceClient(context);
        }

        return instance;

    }


    public String buildTokenJson(String token) throws Exception {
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
        jsonBody.put("type",scanMode.name());
        jsonBody.put("option",option);

        return jsonBody.toString();
    }
    public LicenceParser checkLicence() throws Exception {

        try{
            // First attempt with short timeouts; on failure it is retried once without them
            b0_2.a_2 builder = new b0_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.w = okhttp3.internal.a_2.b("timeout", 2L, unit);
            builder.b(2L, unit);
            builder.c(2L, unit);
            builder.f = true;
            b0_2 client = new b0_2(builder);
            String json = this.buildTokenJson(this.licenceKey);
            g0_2 body = g0_2.c(JSON_MEDIA_TYPE, json);
            d0_2.a_2 request = new d0_2.a_2().a("Connection", "close").i(("https://login.docscan.example/api/licence/check")).e(body);

            okhttp3.internal.connection.e_2 call = (okhttp3.internal.connection.e_2) client.a(request.b());
            h0_2 response = call.execute();

            String text = response.g.o();

            response.g.close();
            return LicenceParser.getInstance3().parse(text);
        }catch(Exception e){

            Log.d("DOCSCAN_timeout: ", e.getMessage() + e.getCause());

            b0_2.a_2 builder = new b0_2.a_2();
            builder.f = true;
            b0_2 client = new b0_2(builder);
            String json = this.buildTokenJson(this.licenceKey);
            g0_2 body = g0_2.c(JSON_MEDIA_TYPE, json);
            d0_2.a_2 request = new d0_2.a_2().i(("https://login.docscan.example/api/licence/check")).e(body);
            okhttp3.internal.connection.e_2 call = (okhttp3.internal.connection.e_2) client.a(request.b());
            h0_2 response = call.execute();

            String text = response.g.o();

            response.g.close();
            return LicenceParser.getInstance3().parse(text);
        }

    }

    public LicenceParser fetchCount(String option, ScanMode scanMode) throws Exception {


        try{
            // First attempt with short timeouts; on failure it is retried once without them
            b0_2.a_2 builder = new b0_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.w = okhttp3.internal.a_2.b("timeout", 2L, unit);
            builder.b(2L, unit);
            builder.c(2L, unit);
            builder.f = true;
            b0_2 client = new b0_2(builder);

            String json = buildRequestJson(this.licenceKey, option, scanMode);
            g0_2 body = g0_2.c(JSON_MEDIA_TYPE, json);
            d0_2.a_2 request = new d0_2.a_2().a("Connection", "close").i(("https://login.docscan.example/api/licence/count")).e(body);

            okhttp3.internal.connection.e_2 call = (okhttp3.internal.connection.e_2) client.a(request.b());
            h0_2 response = call.execute();

            String text = response.g.o();

            response.g.close();

            return LicenceParser.getInstance3().parse(text);
        }catch(Exception e){
            Log.d("DOCSCAN_timeout: ", e.getMessage() + e.getCause());
            b0_2.a_2 builder = new b0_2.a_2();
            builder.f = true;
            b0_2 client = new b0_2(builder);
            String json = this.buildRequestJson(this.licenceKey, option, scanMode);
            g0_2 body = g0_2.c(JSON_MEDIA_TYPE, json);
            d0_2.a_2 request = new d0_2.a_2().i(("https://login.docscan.example/api/licence/count")).e(body);
            okhttp3.internal.connection.e_2 call = (okhttp3.internal.connection.e_2) client.a(request.b());
            h0_2 response = call.execute();

            String text = response.g.o();


            response.g.close();

            return LicenceParser.getInstance3().parse(text);
        }

    }
}
