package app.security;

import android.text.TextUtils;

import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * Used for checking the subject of a certificate, as in pinning a certificate to an expected owner
 * name.
 */
public class CertificateSubjects {

    /**
     * Checks whether the subject DN of the certificate holds the given field with the expected value.
     */
    public static boolean matchesSubjectField(X509Certificate certificate, String field, String expectedValue) {
        boolean match = false;
        String subjectDN;

        // Returns false when the certificate is null or when field or expectedValue is empty.
        if (certificate != null && !TextUtils.isEmpty(field) && !TextUtils.isEmpty(expectedValue)) {
            subjectDN = certificate.getSubjectDN().getName();
            // Only the search runs on the upper-cased DN, so field must be given in upper case to
            // be found.
            String uc = subjectDN.toUpperCase(Locale.getDefault());
            int i1 = indexOfComponent(uc, field.concat("="));
            String value = null;
            if (i1 != -1) {
                // The value runs up to the next comma or to the end of the DN. For example,
                // "CN=host,O=Org" with field "CN" gives "host".
                int i2 = subjectDN.indexOf(",", i1);
                if (i2 != -1) value = subjectDN.substring(field.length() + i1 + 1, i2);
                else value = subjectDN.substring(field.length() + i1 + 1);
            }
            // If the field is not found, value stays null and the match is false.
            match = expectedValue.equals(value);
        }

        return match;
    }

    /**
     * Returns the index at which an attribute of the DN starts with key, or -1. Text inside
     * quoted or escaped values is not taken as the start of an attribute.
     */
    private static int indexOfComponent(String dn, String key) {
        boolean quoted = false;
        boolean start = true;
        for (int i = 0; i < dn.length(); i++) {
            char c = dn.charAt(i);
            if (start && c == ' ') continue;
            if (start && dn.startsWith(key, i)) return i;
            start = false;
            if (c == '\\') i++;
            else if (c == '"') quoted = !quoted;
            else if (!quoted && (c == ',' || c == '+')) start = true;
        }
        return -1;
    }
}
