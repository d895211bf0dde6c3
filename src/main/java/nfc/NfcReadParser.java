/*
 * Keeps one shared parser that reads a JSON string of NFC read flags. It stores only isNFC and
 * fails when the JSON holds both message and status.
 */
package nfc;

import org.json.JSONObject;

public class NfcReadParser {

    public static NfcReadParser instance;

    public boolean nfcEnabled = false;

    /**
     * Once instance has been set, any further direct construction throws, which steers callers to
     * getInstance.
     */
    public NfcReadParser() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    public static synchronized NfcReadParser getInstance() {
        if (instance == null) {
            instance = new NfcReadParser();
        }
        return instance;
    }

    public NfcReadParser parse(String data) throws Exception {

        if (data == null) {
            throw new Exception("NFCREAD - Invalid Data");
        }

        JSONObject dataJson = new JSONObject(data);

        // If the isNFC key is missing, nfcEnabled keeps its previous value, which is false until
        // it is first set.
        if (dataJson.has("isNFC")) {
            nfcEnabled = dataJson.getBoolean("isNFC");
        }
        // These values are read but not kept.
        if (dataJson.has("isFaceMatching")) {
            dataJson.getBoolean("isFaceMatching");
        }
        if (dataJson.has("isLiveness")) {
            dataJson.getBoolean("isLiveness");
        }
        if (dataJson.has("remainCount")) {
            dataJson.getInt("remainCount");
        }

        // Parsing fails only when both keys are present, and the exception carries the message
        // text; either key on its own is accepted.
        if (dataJson.has("message") && dataJson.has("status")) {
            throw new Exception("NFCREAD - " + dataJson.getString("message"));
        }

        return getInstance();
    }
}
