package app.dispatch2

import android.content.Intent
import androidx.lifecycle.Observer
import app.binding3.FormContentBinding
import app.hes.HesRepository
import app.ui.AccountFragment
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity
import app.helper.ViewUtils
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.data.repository.network.helper.PassportAlreadyExistsException
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel
import com.caldetra.guvenlekal.viewmodel.PassportAddVM
import com.caldetra.guvenlekal.viewmodel.ReportContactVM
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

/**
 * Callbacks that hand a request's result to its receiver; `type` records which constructor built
 * it. Mode 0 ends the load of the children's HES codes (two-argument accept). Modes 1 to 3 and 5
 * take a single value (accept), modes 4 and 6 observe a LiveData (onChanged).
 */
class ResultDispatcher private constructor(
    val type: Int,
    val receiver: Any
) : BiConsumer<List<CymeTraForChild>?, Throwable?>, Consumer<Any?>, Observer<Any?> {

    // mode 0
    constructor(viewModel: CymeTraViewModel) : this(0, viewModel)

    // mode 1: stores the user a check returned
    constructor(repository: HesRepository) : this(1, repository)

    // mode 2: the passport country codes
    constructor(viewModel: PassportAddVM) : this(2, viewModel)

    // mode 3: an error of the passport check
    constructor(viewModel: MernisCheckViewModel) : this(3, viewModel)

    // mode 4: the loading state of the identity form
    constructor(binding: FormContentBinding) : this(4, binding)

    // mode 5: a failed contact report goes to the view model's handleError
    constructor(viewModel: ReportContactVM) : this(5, viewModel)

    // mode 6: the outcome of the logout asked for on the account screen
    constructor(fragment: AccountFragment) : this(6, fragment)

    /**
     * Mode 0: runs on the request's thread, so the list (empty on an error) and the end of loading
     * are posted, as CymeTraListCallback does for the user's own codes.
     */
    override fun accept(codes: List<CymeTraForChild>?, error: Throwable?) {
        val viewModel = receiver as CymeTraViewModel
        viewModel.hesCodesForChild.postValue(codes ?: emptyList())
        viewModel.loading.postValue(false)
    }

    override fun accept(value: Any?) {
        when (type) {
            1 -> (receiver as HesRepository).saveUser(value as User)
            5 -> (receiver as ReportContactVM).handleError(value as Throwable)
            2 -> {
                val viewModel = receiver as PassportAddVM
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<String>?
                // Loading is hidden before the list is checked, so it also clears on the empty
                // path.
                viewModel.hideLoading()
                if (list != null && list.isNotEmpty()) {
                    // The first "TUR" entry (any case) moves to the top; the rest keep their order.
                    val first = list.firstOrNull { it.equals("TUR", ignoreCase = true) }
                    if (first != null) {
                        list.remove(first)
                        list.add(0, first)
                    }
                    viewModel.passportIds.postValue(list)
                } else {
                    // A null or empty list is reported as a failed load of the country codes.
                    viewModel.passportResult.postValue(Unit)
                }
            }
            else -> {
                // Mode 3: only PassportAlreadyExistsException sets a type; other errors leave it.
                if (value is PassportAlreadyExistsException) {
                    (receiver as MernisCheckViewModel).selectedType
                        .postValue(MernisCheckViewModel.IdentityType.PASSPORT)
                }
            }
        }
    }

    /** Mode 4: the progress container is shown while the value is true. */
    override fun onChanged(value: Any?) {
        // Mode 6: once logged out, the BLE command is restarted and onboarding replaces the task,
        // as after a changed account number.
        if (type == 6) {
            val activity = (receiver as AccountFragment).activity
            if (value == true && activity != null) {
                Application.startBleCommand(activity)
                activity.startActivity(Intent(activity, OnboardingActivity::class.java).addFlags(335577088))
            }
            return
        }
        val progressContainer = (receiver as FormContentBinding).flProgressContainer
        if (value == true) {
            ViewUtils.show(progressContainer)
        } else {
            ViewUtils.hide(progressContainer)
        }
    }
}
