/*
 * Document kinds, each identified by a one-letter code; fromCode turns a code back into its type.
 */
package com.dramelin.cameralibrary;

/**
 * Document type.
 */
public enum DocumentType {

    Passport('P'),
    IdCard('I');

    public final char code;

    DocumentType(char code) {
        this.code = code;
    }

    public static DocumentType fromCode(char code) {
        switch (code) {
            case 'I':
                return IdCard;
            case 'P':
                return Passport;
            default:
                // Any other character, including a lower-case 'i' or 'p', throws instead of
                // returning null.
                throw new RuntimeException("Invalid cardType: " + code);
        }
    }
}
