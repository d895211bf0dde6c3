/*
 * Lets the user enter a family member's name and phone number, either typed in or filled from a
 * picked contact. onCreate inflates the layout, sets up the toolbar and fills the country-code
 * dropdown with "+"-prefixed calling codes, with "+90" selected at first.
 * contactsPermissionLauncher's first branch opens a phone picker under request code 1.
 * onActivityResult then reads that contact's number and display name, parses the number with the
 * injected PhoneNumberUtil, and writes the country code, national number and name into the same
 * fields the user would type into.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.caldetra.guvenlekal.viewmodel.FamilyViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAddFamilyUserBinding
import app.ui.handlers.ClickDispatcher
import javax.inject.Inject
import app.binding.ViewClickListener
import textinput.DigitsOnlyFilter
import tr.gov.saglik.hayatevesigar.R
import app.binding.EmptyUnitFunction
import app.ui.util.registerPermissionLauncher
import app.ui.util.showPermissionDeniedDialog

@AndroidEntryPoint
class AddFamilyUserActivity : Hilt_AddFamilyUserActivity() {

    /**
     * Set in onCreate and written by onActivityResult, which runs only after a picker started by
     * this activity returns.
     */
    lateinit var binding: ActivityAddFamilyUserBinding

    /**
     * Injected by Hilt; supplies both the calling-code list for the dropdown and the parser for
     * picked contact numbers.
     */
    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    val viewModel by viewModels<FamilyViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Code 1 matches the startActivityForResult call in contactsPermissionLauncher; other
            // codes and any non-OK result, such as a cancelled picker, leave the form unchanged.
            when (requestCode) {
                1 -> {
                    val contactData: Uri? = data?.data
                    try {
                        // Only the number and display name are requested, and both are later
                        // looked up by column name, so the order of the projection does not
                        // matter.
                        val cursor: Cursor? = this.contentResolver.query(contactData!!, arrayOf(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.Contacts.DISPLAY_NAME
                        ), null, null, null)
                        if (cursor?.moveToFirst() == true) {
                            var data1 =
                                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // International "00" prefix is turned into "+"
                            if (data1.startsWith("00")) {
                                // startsWith has already matched, so index is always 0 and only
                                // the first pair is replaced: "0012345" becomes "+12345".
                                val index = data1.indexOf("00")
                                if (index >= 0) {
                                    data1 = data1.replaceRange(index, index+2,"+")
                                }
                            }
                            try {
                                // Numbers without a leading "+" are read as numbers of the region
                                // for calling code 90; a "+" number carries its own country code.
                                val phoneNumber =
                                        phoneNumberUtil.parse(data1, phoneNumberUtil.getRegionCodeForCountryCode(90))
                                // Passing false stops the dropdown from filtering and popping open
                                // its list when the text is set in code.
                                binding.familyPhoneNumberLayout.countryCodeDropdown.setText(
                                        "+" + phoneNumber.countryCode,
                                        false
                                )
                                // nationalNumber is a Long, so any leading zero of the national
                                // part is dropped from the text shown.
                                binding.familyPhoneNumberLayout.phoneNumberEditText.setText(phoneNumber.nationalNumber.toString())
                                val fullName =
                                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                                binding.familyUserNameLayout.nameEditText.setText(fullName)
                            } catch (e: Exception) {
                                // A parse failure skips all three setText calls, so the name is
                                // not filled in either.
                                e.printStackTrace()
                            }

                        }
                        cursor?.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    val contactsPermissionLauncher = registerPermissionLauncher({
        val contactPickerIntent = Intent(Intent.ACTION_PICK)
        // Restricting the picker to phone entries makes the returned URI point at a row that has
        // the NUMBER column queried in onActivityResult.
        contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(contactPickerIntent, 1)
    }, {
        showPermissionDeniedDialog(
            getString(R.string.contacts_permission_denied_message),
            EmptyUnitFunction
        )
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFamilyUserBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setupToolbar()

        binding.familyPhoneNumberLayout.phoneNumberEditText.filters = arrayOf(DigitsOnlyFilter())
        binding.contactsButton.setOnClickListener(ViewClickListener(this))
        binding.submitButton.setOnClickListener(ClickDispatcher(this))

        // The library returns an unordered set; sorting the Ints before adding "+" puts +7 ahead
        // of +20, which a sort on the strings would not. A picked contact with an excluded code is
        // still written into the dropdown text.
        val codes = phoneNumberUtil.supportedCallingCodes
            .toList()
            .sorted()
            .filter { it != 852 && it != 886 }
            .map { "+${it}" }

        binding.familyPhoneNumberLayout.countryCodeDropdown.setAdapter(
                ArrayAdapter(
                        this,
                        android.R.layout.simple_dropdown_item_1line,
                            codes
                )
        )
        // false keeps the initial value from opening the suggestion list.
        binding.familyPhoneNumberLayout.countryCodeDropdown.setText("+90", false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Reported to HiAnalytics by BaseActivity.onResume each time this screen resumes.
     */
    override fun getPageName(): String {
        return "AddFamilyPage"
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
