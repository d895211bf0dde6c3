package nfc;

/**
 * Shared state of the document-scan SDK: the context the licence check runs with, and whether the
 * check has been started.
 */
public class NfcSdkManager {

    public static NfcSdkManager instance;

    public Object context;

    public Boolean initialized = Boolean.FALSE;

    public NfcSdkManager() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    public static synchronized NfcSdkManager getInstance() {
        if (instance == null) {
            instance = new NfcSdkManager();
        }
        return instance;
    }
}
