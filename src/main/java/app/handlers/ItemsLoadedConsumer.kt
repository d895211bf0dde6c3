package app.handlers

import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel
import io.reactivex.functions.Consumer

/**
 * Hands the loaded passport country codes to the view model's state and ends its loading. Runs on
 * the request's thread, so both values are posted.
 */
class ItemsLoadedConsumer(private val viewModel: MernisCheckViewModel) : Consumer<List<String>> {
    override fun accept(codes: List<String>) {
        viewModel.state.postValue(codes)
        viewModel.loading.postValue(false)
    }
}
