/*
 * Reads fields out of one MRZ text: the constructor splits it into rows on newlines and detects
 * its layout once, and each read takes a ColumnRange whose count picks the row and whose start and
 * end pick the columns. parse and parseDate go through rawValue, so a range past the rows or past
 * a row's end throws MrzParseException. The static parse picks a passport or ID card record by
 * layout and lets it fill itself.
 */
package app.range;

import com.dramelin.cameralibrary.mrz.MrzParseException;

import records.IdCardData;
import records.PassportRecord;
import types.DateFields;
import types.MrzFormat;

/**
 * Reads the fields of one MRZ text (ICAO 9303 TD1/TD3) by their row and column ranges.
 */
public class MrzParser {
    public final String mrz;
    public final String[] rows;
    public final MrzFormat format;

    public MrzParser(String mrz) {
        this.mrz = mrz;
        this.rows = mrz.split("\n");
        this.format = MrzFormat.get(mrz);
    }

    /**
     * The text of the range with fillers as spaces, trimmed.
     */
    public String parse(ColumnRange range) {
        return rawValue(range).replace('<', ' ').trim();
    }

    public String rawValue(ColumnRange range) {
        // count is the row index; both the row and the end column are checked before substring.
        if (range.count >= rows.length || range.end > rows[range.count].length()) {
            throw new MrzParseException("Invalid range", mrz, range, format);
        }
        return rows[range.count].substring(range.start, range.end);
    }

    public DateFields parseDate(ColumnRange range) {
        String text = rawValue(range);
        try {
            // Six digits split into three two-digit numbers, e.g. 850412 gives 85, 4, 12.
            return new DateFields(Integer.parseInt(text.substring(0, 2)), Integer.parseInt(text.substring(2, 4)),
                    Integer.parseInt(text.substring(4, 6)));
        } catch (NumberFormatException e) {
            throw new MrzParseException("Invalid date " + text, mrz, range, format);
        }
    }

    /**
     * Whether checkDigit is the ICAO check digit (weights 7, 3, 1) of text.
     */
    public boolean checkDigit(String text, char checkDigit) {
        int sum = 0;
        int[] weights = {7, 3, 1};
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value;
            if (c >= '0' && c <= '9') {
                value = c - '0';
            } else if (c >= 'A' && c <= 'Z') {
                value = c - 'A' + 10;
            } else if (c == '<') {
                value = 0;
            } else {
                return false;
            }
            // Weights cycle 7, 3, 1: for "1A" the sum is 1*7 + 10*3 = 37, so the digit must be
            // '7'.
            sum += value * weights[i % 3];
        }
        char expected = (char) ('0' + sum % 10);
        // A filler '<' stands for a zero check digit.
        return checkDigit == expected || (checkDigit == '<' && expected == '0');
    }

    public boolean checkDigit(int col, int row, ColumnRange range) {
        return checkDigit(rawValue(range), rows[row].charAt(col));
    }

    /**
     * Parses a TD3 passport or TD1 ID card MRZ; other layouts throw MrzParseException.
     */
    public static ScanData parse(String mrz) {
        MrzFormat format = MrzFormat.get(mrz);
        ScanData record;
        if (format == MrzFormat.PASSPORT) {
            record = new PassportRecord();
        } else if (format == MrzFormat.MRTD_TD1) {
            record = new IdCardData();
        } else {
            // Any other layout throws with an empty range and no format.
            throw new MrzParseException("Unsupported MRZ layout", mrz, new ColumnRange(0, 0, 0), null);
        }
        record.fromMrz(mrz);
        return record;
    }
}
