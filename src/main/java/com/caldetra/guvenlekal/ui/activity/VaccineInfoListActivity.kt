/*
 * Shows vaccine card information. The screen inflates its binding, registers the view model as a
 * lifecycle observer and hands it the activity. It then starts loading and wires the consent
 * stream and the vaccineCardInfo LiveData back to the view model and the screen. The card title is
 * hidden when a remote config flag is off, and its click goes through FragmentClickDispatcher.
 */
package com.caldetra.guvenlekal.ui.activity

import app.dispatch3.ListenerAdapter
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import app.dispatch.ActionCallback
import app.binding.VaccineCardCallback
import app.hilt.fragment.FragmentClickDispatcher
import com.caldetra.guvenlekal.viewmodel.VaccineInfoVM
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import app.helper.ViewUtils
import app.helper.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.util.observeLiveData
import tr.gov.saglik.hayatevesigar.R
import app.binding3.ActivityVaccineinfoBinding

@AndroidEntryPoint
class VaccineInfoListActivity : Hilt_VaccineInfoListActivity() {
    private val viewModel: VaccineInfoVM by viewModels()

    lateinit var binding: ActivityVaccineinfoBinding

    var pendingRefresh = false

    var query: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVaccineinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycle.addObserver(viewModel)

        // Assigned before loadVaccineInfo and the subscriptions below start.
        viewModel.activity = this

        setupToolbar()
        // This only ever hides the title; when the flag is true the title keeps whatever
        // visibility the layout gives it.
        if (!RemoteConfig.getConfig().getBoolean("vaccine_card_show_status")) {
            ViewUtils.hide(binding.tvVaccardTitle)
        }

        viewModel.loadVaccineInfo()

        // Consent updates are read on the IO scheduler and delivered on the main thread to
        // ActionCallback, with errors going to ListenerAdapter. The disposable joins the view
        // model's compositeDisposable, so its lifetime follows that composite.
        viewModel.repository.consentStore.observeAll().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionCallback(viewModel), ListenerAdapter(viewModel))
            .addTo(viewModel.compositeDisposable)

        observeLiveData(viewModel.vaccineCardInfo, VaccineCardCallback(this))
        binding.tvVaccardTitle.setOnClickListener(FragmentClickDispatcher(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    companion object{
        private const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0
    }
}
