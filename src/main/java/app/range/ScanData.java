package app.range;

import types.DateFields;
import types.MrzFormat;

/**
 * A document read from the MRZ. The check digits of number, birth date, expiry and the composite
 * are kept; isValid() requires all of them.
 */
public abstract class ScanData {
    public final MrzFormat format;
    public String mrzLine;
    /** Document code, e.g. "P" or "I". */
    public String photoRef;
    public String docNumber;
    /** Nationality. */
    public String validityNote;
    public DateFields birthDate;
    public DateFields expiryDate;
    public String sex;
    /** Surname (primary identifier). */
    public String secondaryName;
    public String givenNames;
    /** The whole name field: surname and given names. */
    public String nameLine;
    public String personalNumber;
    public boolean validDocNumber;
    public boolean validBirthDate;
    public boolean validExpiryDate;
    public boolean validComposite;

    protected ScanData(MrzFormat format) {
        this.format = format;
    }

    public String getGivenNames() {
        return givenNames;
    }

    public boolean isValid() {
        return validDocNumber && validBirthDate && validExpiryDate && validComposite;
    }

    public abstract void fromMrz(String mrz);

    /**
     * Splits the name field at "<<" into surname and given names.
     */
    protected void setName(String field) {
        nameLine = field.replace('<', ' ').trim();
        int split = field.indexOf("<<");
        secondaryName = (split < 0 ? field : field.substring(0, split)).replace('<', ' ').trim();
        givenNames = split < 0 ? "" : field.substring(split + 2).replace('<', ' ').trim();
    }

    @Override
    public String toString() {
        return format + "[" + photoRef + ", " + docNumber + ", " + nameLine + ", " + validityNote + ", " + birthDate
                + ", " + sex + ", " + expiryDate + ", " + personalNumber + "]";
    }
}
