/*
 * Fills the ScanData fields from a passport MRZ through one MrzParser. Check digits set the valid
 * flags rather than failing the scan, and the name goes to setName unparsed, through rawValue.
 */
package records;

import app.range.ColumnRange;
import app.range.MrzParser;
import app.range.ScanData;
import types.MrzFormat;

/**
 * A passport MRZ (TD3): two rows of 44.
 */
public class PassportRecord extends ScanData {
    public String issuingState;

    public PassportRecord() {
        super(MrzFormat.PASSPORT);
    }

    @Override
    public void fromMrz(String mrz) {
        MrzParser p = new MrzParser(mrz);
        mrzLine = mrz;
        photoRef = p.parse(new ColumnRange(0, 2, 0));
        issuingState = p.parse(new ColumnRange(2, 5, 0));
        setName(p.rawValue(new ColumnRange(5, 44, 0)));
        docNumber = p.parse(new ColumnRange(0, 9, 1));
        validDocNumber = p.checkDigit(9, 1, new ColumnRange(0, 9, 1));
        validityNote = p.parse(new ColumnRange(10, 13, 1));
        birthDate = p.parseDate(new ColumnRange(13, 19, 1));
        validBirthDate = p.checkDigit(19, 1, new ColumnRange(13, 19, 1));
        sex = p.parse(new ColumnRange(20, 21, 1));
        expiryDate = p.parseDate(new ColumnRange(21, 27, 1));
        validExpiryDate = p.checkDigit(27, 1, new ColumnRange(21, 27, 1));
        personalNumber = p.parse(new ColumnRange(28, 42, 1));
        String row = p.rows[1];
        // The composite takes 10, 7 and 22 characters of row 1 (skipping columns 10 to 12 and 20),
        // 39 in all, and checks them against column 43. If row 1 is shorter than 44, substring
        // throws.
        validComposite = p.checkDigit(row.substring(0, 10) + row.substring(13, 20) + row.substring(21, 43), row.charAt(43));
    }
}
