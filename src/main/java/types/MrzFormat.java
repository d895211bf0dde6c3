package types;

/**
 * The MRZ layouts the camera reads: passport (TD3, two lines of 44) and ID card (TD1, three lines
 * of 30).
 */
public enum MrzFormat {
    PASSPORT(2, 44),
    MRTD_TD1(3, 30);

    public final int rows;
    public final int columns;

    MrzFormat(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * The format whose row count and row length match the text, or null.
     */
    public static MrzFormat get(String mrz) {
        String[] rows = mrz.split("\n");
        for (MrzFormat format : values()) {
            if (rows.length == format.rows && rows[0].length() == format.columns) {
                return format;
            }
        }
        return null;
    }
}
