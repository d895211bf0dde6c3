/*
 * Finishes the identity check for MernisCheckFragment and acts as both the callback for the
 * document-reading activity's result and the observer of the check outcome. onActivityResult takes
 * a RESULT_OK result carrying a DocumentModel and builds MRZCheckData from the birth year,
 * nationality, document id and last name. It runs the check through the repository, turns any
 * error into false, and then registers this same object on the result LiveData. onChanged then
 * sends a successful result to the host activity's next screen or, for other hosts, to
 * sendFragmentResult.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ble2.LiveDataResultConsumer
import app.helper.addTo
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel
import com.caldetra.guvenlekal.data.model.user.MRZCheckData
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.caldetra.guvenlekal.ui.fragment.mask.MaskRequestContainerActivity
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import repository.MernisResultMapper
import repository.RepositoryResponseHandler

class MernisResultObserver(private val fragment: MernisCheckFragment) : ActivityResultCallback<ActivityResult>,
    Observer<Boolean> {

    /**
     * Failed checks are ignored, and so is a fragment that is no longer added or is detached,
     * because navigation needs a live host activity.
     */
    override fun onChanged(successful: Boolean): Unit = with(fragment) {
        if (!successful || !isAdded || isDetached) return

        val activity = activity
        if (activity is HomeActivity) {
            // Values 0 to 2 pick the next HomeActivity screen; any other value does nothing and
            // still returns, so no fragment result is sent.
            when (homeDestination) {
                0 -> activity.showMapFragment()
                1 -> activity.showDestinationFragment(0)
                2 -> activity.showHomeFragment()
            }
            return
        } else if (activity is MaskRequestContainerActivity) {
            activity.showFirstFragment()
            return
        } else if (activity is CymeTraActivity) {
            activity.showCymeTraFragment(true)
            return
        }

        // Reached only when the host is none of the three activities above.
        sendFragmentResult()
    }

    override fun onActivityResult(result: ActivityResult): Unit = with(fragment) {
        // A cancelled or failed read starts no check and leaves the fragment as it is.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val data = result.data ?: return
        // A result without the NFCActivityResult extra also ends here silently.
        val documentModel = data.getParcelableExtra<DocumentModel>("NFCActivityResult") ?: return
        val model = viewModel
        val checkResult = MutableLiveData<Boolean>()
        val repository = model.repository
        // The year is the first four characters of birthDate, so "1985" at the start gives 1985;
        // toInt throws if those characters are not digits.
        val mrzCheckData = MRZCheckData(
            documentModel.birthDate.take(4).toInt(),
            documentModel.nationality, documentModel.documentId, documentModel.lastName
        )
        // Checks the MRZ data off the main thread and posts the outcome to checkResult
        repository.cymeTraSource.checkMrz(mrzCheckData)
            .flatMap(RepositoryResponseHandler(repository, 0))
            .map(MernisResultMapper)
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(false)
            .subscribe(LiveDataResultConsumer(checkResult, 2), Functions.ON_ERROR_MISSING)
            .addTo(model.compositeDisposable)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // and the call throws if the fragment has no view at this point.
        checkResult.observe(viewLifecycleOwner, this@MernisResultObserver)
    }
}
