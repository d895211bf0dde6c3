/*
 * When the result bundle's code is RESULT_OK, reads the chosen char, maps it through
 * DocumentType.fromCode and passes it to the fragment's onCardSelected callback, if one is set.
 */
package app.ralrorex

import android.app.Activity
import android.os.Bundle
import com.dramelin.cameralibrary.DocumentType

class CardSelectionResultHandler(val mrzSelectionFragment: SelectionFragment): (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getInt("NFCSelectionResultCodeBundleKey") == Activity.RESULT_OK) {
            val code = bundle.getChar("NFCSelectionResultBundleKey")
            mrzSelectionFragment.onCardSelected?.invoke(DocumentType.fromCode(code))
        }
    }
}
