package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.callbacks.LiveDataValueCallback
import app.helper.addTo
import app.hes.MrzResponseMapper
import app.hes.MrzResultHandler
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel
import com.caldetra.guvenlekal.data.model.user.MRZCheckData
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.caldetra.guvenlekal.ui.fragment.mask.MaskRequestContainerActivity

/**
 * One object serves two steps: it receives the NFC activity's result, then observes the outcome of
 * the MRZ check started from it.
 */
class MernisResultObserver(private val fragment: MernisCheckFragment) : ActivityResultCallback<ActivityResult>,
    Observer<Boolean> {

    override fun onChanged(successful: Boolean): Unit = with(fragment) {
        // A failed check, or a result arriving after the fragment has left its activity, is
        // ignored.
        if (!successful || !isAdded || isDetached) return

        val activity = activity
        if (activity is HomeActivity) {
            // Any value other than 0, 1 or 2 leaves the current screen unchanged, and no fragment
            // result is sent.
            when (getHomeDestination()) {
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

        // Reached only for host activities not handled above.
        sendFragmentResult()
    }

    override fun onActivityResult(result: ActivityResult): Unit = with(fragment) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        // A cancelled run, missing data or a missing DocumentModel ends here without a check.
        val data = result.data ?: return
        val documentModel = data.getParcelableExtra<DocumentModel>("NFCActivityResult") ?: return
        val model = viewModel
        val checkResult = MutableLiveData<Boolean>()
        val repository = model.userRepository
        val mrzCheckData = MRZCheckData(
            xi.q_2.L(documentModel.birthDate, 4).toInt(),
            documentModel.nationality, documentModel.documentId, documentModel.lastName
        )
        // Checks the MRZ data off the main thread and posts the outcome to checkResult
        repository.cymeTraSource.checkMrz(mrzCheckData)
            .j(MrzResultHandler(repository, 0))
            .k(MrzResponseMapper)
            .r(lh.a_2.c)
            .n(false)
            .p(LiveDataValueCallback(checkResult, 2), tg.a_2.e)
            .addTo(model)
        // Bound to the view lifecycle, so the outcome is not delivered after the fragment's view
        // is destroyed.
        checkResult.observe(viewLifecycleOwner, this@MernisResultObserver)
    }
}
