/*
 * Reacts to tab selection on the identity form. Tab 0 shows the citizen content and resets the MRZ
 * button. On any other tab, if the view model reports no validation errors, it starts a
 * callback-driven Single and a background load of hesCodes, with loading raised first. If there
 * are errors, it switches to the foreigner content. Subscriptions go to the fragment's disposables
 * and to the view model's composite disposable.
 */
package app.ui

import app.binding3.FormContentBinding
import app.dispatch.CallbackDispatcher2
import app.dispatch.CallbackHandler
import app.dispatch3.CallbackAdapter
import dispatch.CallbackDispatcher
import app.handlers.ItemsLoadedConsumer
import app.helper.ViewUtils
import app.helper.addTo
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CitizenForeignerTabListener(
    val binding: FormContentBinding,
    val fragment: MernisCheckFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 is the citizen tab; every other position takes the foreigner path.
        if (tab.position == 0) {
            ViewUtils.show(binding.citizenTabContent)
            // The serial number field is hidden only when checked is exactly true; a null or false
            // value leaves its visibility unchanged.
            if (fragment.viewModel.checked.value == true) ViewUtils.hide(binding.serialNumberLayout)
            ViewUtils.hide(binding.foreignerTabContent)
            fragment.setupMrzButton()
        } else {
            if (fragment.viewModel.validationErrors.value.isNullOrEmpty()) {
                // The result and the error are handled by separate objects that both receive the
                // fragment and the binding.
                Single.create(CallbackAdapter(fragment))
                    .subscribe(
                        CallbackDispatcher2(fragment, binding),
                        CallbackHandler(fragment, binding)
                    )
                    .addTo(fragment.disposables)
                val viewModel = fragment.viewModel
                // Loading is raised before the repository subscription starts; ItemsLoadedConsumer
                // and CallbackDispatcher receive the outcome.
                viewModel.loading.value = true
                // Loads the list only when it has not been loaded yet
                if (viewModel.validationErrors.value.isNullOrEmpty()) {
                    // Runs on the io scheduler and is held by the view model's own composite
                    // disposable rather than the fragment's.
                    viewModel.compositeDisposable.add(
                        viewModel.repository.hesCodes
                            .subscribeOn(Schedulers.io())
                            .subscribe(ItemsLoadedConsumer(viewModel), CallbackDispatcher(viewModel))
                    )
                }
            } else {
                // When validation errors exist, the view switches straight to the foreigner
                // content and nothing is loaded.
                ViewUtils.hide(binding.citizenTabContent)
                ViewUtils.show(binding.foreignerTabContent)
                fragment.setupMrzButton()
            }
        }
    }
}
