package app.dispatch3;

import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult;

/**
 * Full name of a queried person: masked first name, the separator, masked last name, appended to
 * the given builder.
 */
public final class NameFormatter {
    public static String fullName(CymeTraQueryResult result, StringBuilder sb, char separator) {
        sb.append(result.getMaskedFirstName());
        sb.append(separator);
        sb.append(result.getMaskedLastName());
        return sb.toString();
    }
}
