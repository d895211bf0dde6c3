package app.passport;

import nfc.PassportData;

public interface ReaderCallback {
    /*
    * fieldName: messages dizininde ilgili string değeri, ya da değerin kendisi
    * value: "0" başladı, "1" tamamlandı anlamına gelir.
    * */
    void setField(String fieldName, String value);
    void showData(PassportData pasaport);
    void onError(Exception ex, String errorText);
}
