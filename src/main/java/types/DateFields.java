package types;

/**
 * A YYMMDD date of the MRZ, kept as its three two-digit fields.
 */
public class DateFields {
    public final int year;
    public final int month;
    public final int day;

    public DateFields(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        return year + "/" + month + "/" + day;
    }
}
