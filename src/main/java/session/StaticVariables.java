package session;

import java.util.HashMap;

import nfc.PassportData;

/**
 * Holds the last scanned document and the keys (document number, birth and expiry dates) the chip
 * is opened with.
 */
public class StaticVariables {

    public static StaticVariables instance;

    public PassportData passportData;

    public HashMap<String, String> docKeys;

    public StaticVariables() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    public static synchronized StaticVariables getInstance() {
        if (instance == null) {
            instance = new StaticVariables();
        }
        return instance;
    }
}
