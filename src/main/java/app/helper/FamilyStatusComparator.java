/*
 * Orders FamilyUserRequestStatus values by descending enum ordinal, so statuses declared later in
 * the enum sort first.
 */
package app.helper;

import com.caldetra.guvenlekal.data.model.family.FamilyUserRequestStatus;

import java.util.Comparator;

public final class FamilyStatusComparator implements Comparator {
    public static final FamilyStatusComparator INSTANCE = new FamilyStatusComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FamilyUserRequestStatus it = (FamilyUserRequestStatus) obj;
        FamilyUserRequestStatus it2 = (FamilyUserRequestStatus) obj2;
        return it2.ordinal() - it.ordinal();
    }
}
