package app.dispatch2

import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import com.caldetra.guvenlekal.viewmodel.ReportContactVM
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

/**
 * Callbacks that hand a request's result to its receiver; `type` records which constructor built
 * it. Mode 0 ends the load of the children's HES codes (accept); mode 1 hands a failed contact
 * report to the view model's handleError.
 */
class ResultDispatcher private constructor(
    val type: Int,
    val receiver: Any
) : BiConsumer<List<CymeTraForChild>?, Throwable?>, Consumer<Throwable> {

    // mode 0
    constructor(viewModel: CymeTraViewModel) : this(0, viewModel)

    // mode 1
    constructor(viewModel: ReportContactVM) : this(1, viewModel)

    /**
     * Mode 0: runs on the request's thread, so the list (empty on an error) and the end of loading
     * are posted, as CymeTraListCallback does for the user's own codes.
     */
    override fun accept(codes: List<CymeTraForChild>?, error: Throwable?) {
        val viewModel = receiver as CymeTraViewModel
        viewModel.hesCodesForChild.postValue(codes ?: emptyList())
        viewModel.loading.postValue(false)
    }

    /** Mode 1: the contact report request failed. */
    override fun accept(error: Throwable) {
        (receiver as ReportContactVM).handleError(error)
    }
}
