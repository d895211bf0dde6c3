/*
 * Adds a camera view to a layout when a licence allows it. Also stores a scanned document in the
 * shared StaticVariables, together with a map of its document number, birth date and expiry date.
 */
package nfc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.dramelin.cameralibrary.ProcessCamera;

import java.util.HashMap;

import session.StaticVariables;

public class ScanController {

    public NfcReadParser licence;
    public static ScanController instance;
    public ProcessCamera camera;

    public static class ScanViewBuilder {
        public Context context;

        public NfcReadParser licence;

        public ProcessCamera camera;

        /**
         * Returns this in every case. The view is added only with an Activity context, a licence,
         * and nfcEnabled true. It is created later on the UI thread, so camera may still be null
         * just after this returns.
         */
        public ScanViewBuilder attachCamera(LinearLayout container){
            if(this.context == null){
                return this;
            }
            //check licence
            if(this.licence == null){
                return this;
            }else {
                if (this.licence.nfcEnabled) {
                    ((Activity) this.context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            camera = new ProcessCamera(context);
                            container.addView(camera);
                        }
                    });
                }else{
                    Log.d("DOCSCAN", "Ocr lisansi bulunamadi");
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * Copies licence and camera as they are at this moment and skips the singleton check.
     */
    public ScanController(ScanViewBuilder scanViewBuilder){
        this.licence = scanViewBuilder.licence;
        this.camera = scanViewBuilder.camera;
    }


    public ScanController()
    {
        if (instance != null)
        {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    public static synchronized ScanController getInstance()
    {
        if (instance == null)
        {
            instance = new ScanController();
        }

        return instance;
    }

    /**
     * passportData is replaced before the try, so a failure below keeps the new data but leaves
     * docKeys as it was. A null data or date, or an unparsable date, ends up in the catch. Both
     * dates are rewritten as yyMMdd.
     */
    public void storeDocumentFields(PassportData data){
        StaticVariables staticVariables = StaticVariables.getInstance();
        staticVariables.passportData = data;
        try {
            HashMap<String, String> docKeys = new HashMap<>();
            docKeys.put("docNumber", staticVariables.passportData.docNumber);
            PassportData birthSource = staticVariables.passportData;
            docKeys.put("docBirth", birthSource.formatDate(birthSource.docBirth, "yyMMdd"));
            PassportData expirySource = staticVariables.passportData;
            docKeys.put("docExpiry", expirySource.formatDate(expirySource.docExpiry, "yyMMdd"));
            staticVariables.docKeys = docKeys;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
