package text;

/**
 * Joins the string forms of its parts, as the + operator would.
 */
public final class StringConcat {

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
