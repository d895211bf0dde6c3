package app.binding;

import android.content.Intent;
import android.provider.ContactsContract;

import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when READ_CONTACTS is already granted: opens the phone contact picker, as the activity's
 * contactsPermissionLauncher does on grant.
 */
public final class ContactsPermissionAction implements Function0<Unit> {
    public final AddFamilyUserActivity activity;

    public ContactsPermissionAction(AddFamilyUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        activity.startActivityForResult(contactPickerIntent, 1);
        return Unit.INSTANCE;
    }
}
