/*
 * Fills the ScanData fields from an ID card MRZ through one MrzParser. Each check digit only sets
 * its valid flag and never rejects the scan, so a misread digit still yields values.
 */
package records;

import app.range.ColumnRange;
import app.range.MrzParser;
import app.range.ScanData;
import types.MrzFormat;

/**
 * An ID card MRZ (TD1): three rows of 30. The personal number is the first optional field.
 */
public class IdCardData extends ScanData {
    public String issuingState;

    public IdCardData() {
        super(MrzFormat.MRTD_TD1);
    }

    @Override
    public void fromMrz(String mrz) {
        MrzParser p = new MrzParser(mrz);
        mrzLine = mrz;
        photoRef = p.parse(new ColumnRange(0, 2, 0));
        issuingState = p.parse(new ColumnRange(2, 5, 0));
        docNumber = p.parse(new ColumnRange(5, 14, 0));
        validDocNumber = p.checkDigit(14, 0, new ColumnRange(5, 14, 0));
        personalNumber = p.parse(new ColumnRange(15, 30, 0));
        birthDate = p.parseDate(new ColumnRange(0, 6, 1));
        validBirthDate = p.checkDigit(6, 1, new ColumnRange(0, 6, 1));
        sex = p.parse(new ColumnRange(7, 8, 1));
        expiryDate = p.parseDate(new ColumnRange(8, 14, 1));
        validExpiryDate = p.checkDigit(14, 1, new ColumnRange(8, 14, 1));
        validityNote = p.parse(new ColumnRange(15, 18, 1));
        String row0 = p.rows[0];
        String row1 = p.rows[1];
        // The composite covers 25 characters of row 0 from column 5, then 7, 7 and 11 characters
        // of row 1 (skipping columns 7 and 15 to 17), 50 in all. It is checked against row 1
        // column 29, and substring throws if either row is shorter than 30.
        validComposite = p.checkDigit(row0.substring(5, 30) + row1.substring(0, 7) + row1.substring(8, 15) + row1.substring(18, 29), row1.charAt(29));
        setName(p.rawValue(new ColumnRange(0, 30, 2)));
    }
}
