/*
 * Holds the fields read from an identity document, mostly as strings, plus front and back images
 * as bitmaps. formatDate reads a date string in one of several layouts, chosen by its length and
 * separator, and writes it in a requested pattern. toString joins most of the text and list fields
 * into one comma-separated line.
 */
package nfc;

import static android.content.ContentValues.TAG;

import android.graphics.Bitmap;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PassportData {

    
    public String docType;

    
    public String issuingState;


    public String docNumber;


    public String nationality;


    public String placeOfBirth;

    public String docBirth;

    public String sex;


    public String docExpiry;


    public String personalNumber;


    public String formerName;


    public String surname;


    public String secondaryName;


    public String givenNames;


    public String mrzLine;


    public String checkDigit;


    public String nameLine;

    public String issuer;

    public List<String> addressLines;

    public List<String> optionalData;

    public List<String> remarks;

    public String validityNote;

    public String extraInfo;

    //images
    public String photoRef;
    public String signatureRef;

    // read from the chip by NfcPassportReader
    public String ldsVersion, primaryIdentifier, secondaryIdentifier, optionalData1, optionalData2, telephone, profession, dateOfIssue;

    public Bitmap frontImage;
    public Bitmap backImage;
    /**
     * Throws on a null or unparsable date. The exception reaches the caller through sneakyThrow
     * even though the method declares none.
     */
    public String formatDate(String date, String format) {
        try {
            if(date == null){
                Log.d(TAG, "changeDateFormat:"+date);
                throw new Exception("Date is null");
            }

            // Fallback for lengths other than 10, 8 and 6: parse then expects the locale's default
            // short date-time layout.
            SimpleDateFormat dateFormat = new SimpleDateFormat();

            // Length and separator choose the input pattern. Ten characters with '/' or '-' carry
            // a four-digit year, eight with a separator a two-digit year, eight without one
            // yyyyMMdd, and six yyMMdd. Only the presence of a separator is checked, not its
            // position.
            if (date.length() == 10 && date.contains("/")) {
                dateFormat = new SimpleDateFormat("yyyy/MM/dd");

            } else if (date.length() == 10 && date.contains("-")) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            } else if (date.length() == 8 && date.contains("/")) {
                dateFormat = new SimpleDateFormat("yy/MM/dd");

            } else if (date.length() == 8 && date.contains("-")) {
                dateFormat = new SimpleDateFormat("yy-MM-dd");

            } else if (date.length() == 8) {
                dateFormat = new SimpleDateFormat("yyyyMMdd");

            } else if (date.length() == 6) {
                // For two-digit years, SimpleDateFormat places the year within 80 years before and
                // 20 after the present.
                dateFormat = new SimpleDateFormat("yyMMdd");

            }
            Date d = (dateFormat).parse(date);
            // format is any SimpleDateFormat pattern. ScanController passes yyMMdd, so a
            // four-digit year comes back as two digits.
            String sonuc = new SimpleDateFormat(format).format(d);

            Log.d(TAG, "changeDateFormat:"+sonuc);

            return sonuc;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original exception is thrown as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), yet the method
        // never returns.
        throw (T) thrown;
    }

    @Override
    public String toString() {



        // Null strings print as empty, and null or empty lists as [], so every slot is present and
        // positions stay fixed. Two slots are always empty. The chip-read fields and the bitmaps
        // are not included.
        StringBuilder sb = new StringBuilder("DOCSCAN [");
        sb.append(this.surname != null ? surname : "").append(", ");
        sb.append(this.givenNames != null ? givenNames : "").append(", ");
        sb.append(this.nationality != null ? nationality : "").append(", ");
        sb.append(this.optionalData != null && !this.optionalData.isEmpty()? this.optionalData : "[]").append(", ");
        sb.append(this.issuingState != null ? this.issuingState : "").append(", ").append("").append(", ");
        sb.append(this.addressLines != null && !this.addressLines.isEmpty()? this.addressLines : "[]").append(", ");
        sb.append(this.remarks != null && !this.remarks.isEmpty()? this.remarks : "[]").append(", ");
        sb.append(this.checkDigit != null ? checkDigit : "").append(", ");
        sb.append(this.sex != null ? sex : "").append(", ");
        sb.append(this.docType != null ? docType : "").append(", ");
        sb.append(this.issuer != null ? issuer : "").append(", ");
        sb.append("").append(", ");
        sb.append(this.nameLine != null ? nameLine : "").append(", ");
        sb.append(this.secondaryName != null ? secondaryName : "").append(", ");
        sb.append(this.placeOfBirth != null ? placeOfBirth : "").append(", ");
        sb.append(this.formerName != null ? formerName : "").append(", ");
        sb.append(this.personalNumber != null ? personalNumber : "").append(", ");
        sb.append(this.docNumber != null ? docNumber : "").append(", ");
        sb.append(this.docBirth != null ? docBirth : "").append(", ");
        sb.append(this.mrzLine != null ? mrzLine : "").append(", ");
        sb.append(this.docExpiry != null ? docExpiry : "").append(", ");
        sb.append(this.validityNote != null ? validityNote : "").append(", ");
        sb.append(this.photoRef != null ? photoRef : "").append(", ");
        sb.append(this.signatureRef != null ? signatureRef : "").append(", ");
        sb.append(this.extraInfo != null ? extraInfo : "").append("").append("");


        return sb.toString();
    }
}
