/*
 * Shows the breach report list by inflating the layout, requiring each child view and building a
 * ListContentBinding that includes the bound navbar. After the title and toolbar are set, it
 * observes the view model's breaches LiveData with a BreachListCallback and then starts loading
 * breaches from the alert store. Results go to a UserResultCallback on the main thread, errors go
 * to NoOpErrorCallback, and the subscription is added to the view model's composite disposable.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.BreachListCallback
import app.callbacks.NoOpErrorCallback
import com.caldetra.guvenlekal.viewmodel.BreachViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ListContentBinding
import app.binding3.NavbarBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.helper.addTo
import io.reactivex.schedulers.Schedulers
import app.callbacks.UserResultCallback
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.observeLiveData

@AndroidEntryPoint
class BreachDetailActivity : Hilt_BreachDetailActivity() {

    /**
     * Public so that other classes, such as the callbacks given this binding, can reach the views;
     * it is set in onCreate.
     */
    lateinit var binding: ListContentBinding

    private val viewModel by viewModels<BreachViewModel>()

    /**
     * Returns a fixed name for this screen.
     */
    override fun getPageName(): String = "BreachDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_breach_reports, null, false)
        // Reports the first required child view that is absent from the layout.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val emptyWarning =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout_emptyWarning)
                ?: throw missingView(R.id.linearLayout_emptyWarning)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            ?: throw missingView(R.id.recycler)
        val textView9 = ViewBindings.findChildViewById<TextView>(view, R.id.textView9)
            ?: throw missingView(R.id.textView9)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val toolbarBinding = NavbarBinding.bind(toolbarView)
        // Assumes the layout root is a ConstraintLayout; otherwise this throws ClassCastException.
        val root = view as ConstraintLayout
        binding = ListContentBinding(root, emptyWarning, recycler, textView9, toolbarBinding)
        setContentView(binding.root)

        // The title is written through the navbar binding built from the included toolbar view.
        binding.toolbarInclude.navbarTitle.text = getString(R.string.app_name)
        setupToolbar()

        // The observer is registered before the fetch below starts.
        observeLiveData(viewModel.breaches, BreachListCallback(binding, this))
        // The fetch runs on the IO scheduler and is delivered on the main thread, and adding the
        // subscription to compositeDisposable lets the view model dispose of it.
        viewModel.repository.alertStore.getBreaches()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserResultCallback(viewModel), NoOpErrorCallback.INSTANCE)
            .addTo(viewModel.compositeDisposable)
    }

}
