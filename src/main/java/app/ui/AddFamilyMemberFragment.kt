/*
 * Shows the user's family members in a list and opens the dialogs for acting on each one. The
 * fragment inflates its view only once and keeps it, wiring the list to a FamilyUserAdapter whose
 * actions go through FamilyUserClickListener and come back here as showUserActions calls. Each
 * resume reloads the family users from the view model's repository on the io scheduler, turns a
 * failed load into an empty list, and hands the result to this fragment through a LiveData.
 * showUserActions picks the dialog's message and buttons from the request status, whether the
 * current user owns the entry, and whether the entry is being removed.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogClickListener
import app.binding.DismissClickListener
import app.callbacks.LiveDataResultCallback
import app.dispatch3.ListenerAdapter
import app.util.MathUtils
import app.helper.FamilyUserFormatter
import app.helper.SpacingItemDecoration
import app.risk.FamilyUserAdapter
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.family.FamilyUserRequestStatus
import com.caldetra.guvenlekal.viewmodel.FamilyViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class AddFamilyMemberFragment : HiltAddFamilyMemberFragment() {

    /**
     * Holds the inflated view across onCreateView calls, and both lazy view lookups below read
     * from it, so they must not be touched before onCreateView has run.
     */
    lateinit var fragmentView: View

    @Inject
    lateinit var userContext: UserContext

    /**
     * Each lookup runs once and is then cached, which holds only because fragmentView is never
     * replaced after it is first set; the !! throws if the id is missing from the layout.
     */
    private val familyRecyclerView by lazy { fragmentView.findViewById<RecyclerView>(R.id.family_recycler_view)!! }
    private val loadingSpinner by lazy { fragmentView.findViewById<ProgressBar>(R.id.loadingSpinner)!! }

    val viewModel by viewModels<FamilyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated only on the first call; later calls return the same view, so the
        // adapter and the two item decorations are not added a second time, which would add the
        // spacing twice.
        if (!::fragmentView.isInitialized) {
            fragmentView = inflater.inflate(R.layout.holder_add_member, container, false)

            val adapter = FamilyUserAdapter()
            adapter.actionListener = FamilyUserClickListener(this)
            familyRecyclerView.adapter = adapter

            // The 4 dp value is converted to pixels once and passed to both decorations, in
            // different argument positions.
            val dp = MathUtils.dpToPx(4)
            familyRecyclerView.addItemDecoration(SpacingItemDecoration(0, dp, 0, dp))
            familyRecyclerView.addItemDecoration(SpacingItemDecoration(dp, 0, dp, 0))
        }
        return fragmentView
    }

    /**
     * The list is reloaded on every resume, so members added in AddFamilyUserActivity, which the
     * click listener opens, appear once the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadFamilyMembers()
    }

    /**
     * The spinner is shown first and hidden only when the LiveData delivers a list. Each call
     * creates its own LiveData and adds its own observer, which lives as long as the fragment's
     * lifecycle.
     */
    fun loadFamilyMembers() {
        loadingSpinner.visibility = View.VISIBLE
        val model = viewModel
        val familyUsersLiveData = MutableLiveData<List<FamilyUser>>()
        // Loads the family users off the main thread and posts the result to familyUsersLiveData
        val observer = ConsumerSingleObserver<List<FamilyUser>>(LiveDataResultCallback(familyUsersLiveData, 1), Functions.ON_ERROR_MISSING)
        model.repository.locationStore.getFamilyUsers()
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(ArrayList())
            .subscribe(observer)
        // Disposing the view model's composite disposable also disposes this subscription.
        model.compositeDisposable.add(observer)
        // The observer gets the list only while the fragment is at least started; each list goes
        // to a new ListenerAdapter built on this fragment.
        familyUsersLiveData.observe(this) { familyUsers ->
            ListenerAdapter(this).onChanged(familyUsers)
            loadingSpinner.visibility = View.GONE
        }
    }

    /**
     * remove is true when the call comes from onUserRemoved; onUserClicked passes false only for
     * SENT entries, so with remove false the else branch is not reached from that listener. Cases:
     * SENT and owned by the current user shows a not-yet-added message; SENT and owned by someone
     * else shows an approval message, a custom view and an approve button; every case gets a
     * remove button.
     */
    fun showUserActions(user: FamilyUser, remove: Boolean) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        if (user.familyRequestStatus == FamilyUserRequestStatus.SENT && !remove) {
            if (user.ownerId == userContext.user.userId) {
                val message =
                    getString(R.string.family_user_not_yet_added, FamilyUserFormatter.formatName(user, userContext.user))
                dialogBuilder.setMessage(message)
            } else {
                val message = getString(
                    R.string.family_user_approve_request_message,
                    FamilyUserFormatter.formatName(user, userContext.user)
                )
                dialogBuilder.setMessage(message)

                val customView = LayoutInflater.from(context)
                    .inflate(R.layout.family_accept_user_alert_layout, null, false)
                dialogBuilder.setView(customView)

                dialogBuilder.setPositiveButton(
                    R.string.family_user_approve_request,
                    FamilyDialogClickListener(customView, this, user)
                )
            }
            dialogBuilder.setNeutralButton(
                R.string.family_user_remove_from_list,
                DialogClickListener(this, user)
            )
        } else {
            dialogBuilder.setNeutralButton(R.string.family_user_remove_from_list, DialogClickListener(this, user))
        }

        // Set after the branches above, so in remove mode the delete message replaces any message
        // chosen earlier.
        if (remove) {
            val message = getString(
                R.string.family_user_delete_message,
                FamilyUserFormatter.formatName(user, userContext.user)
            )
            dialogBuilder.setMessage(message)
        }

        dialogBuilder.setNegativeButton(R.string.close, DismissClickListener.instance)
        // The buttons can only be looked up after show(), because AlertDialog creates them when it
        // is shown.
        val dialog = dialogBuilder.show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))

        // For a request sent by someone else, approval stays disabled until the name field in the
        // custom view has text; the safe call skips the watcher if that field is not found.
        if (user.familyRequestStatus == FamilyUserRequestStatus.SENT && user.ownerId != userContext.user.userId) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            (dialog.findViewById<EditText>(R.id.nameEditText))?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        // Typing one character enables the approve button, and clearing the field
                        // disables it again.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = s.isNotEmpty()
                    }
                })
        }
    }

    override fun getScreenName(): Int = R.string.screen_name_family
}
