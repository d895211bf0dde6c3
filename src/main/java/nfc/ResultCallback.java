/*
 * Callback that hands a PassportData to its implementer through onResult.
 */
package nfc;

public interface ResultCallback {
    void onResult(PassportData passport);
}
