/*
 * Provides the screens that extend it with toolbar setup, alert dialogs, status-bar styling, page
 * analytics and cleanup of RxJava subscriptions. onCreate makes the status bar transparent,
 * onResume recolours it and reports getPageName() to HiAnalytics, and onStop clears
 * lifecycleCleaner. Subscriptions added to it therefore last only until the next stop. The dialog
 * helpers are thin wrappers over three AlertDialog builders that differ only in the title and the
 * OK listener. simpleDialog instead shows an InfoMessageDialog fragment and reports its closing
 * through a fragment result.
 */
package com.caldetra.guvenlekal.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.huawei.hms.analytics.HiAnalytics
import com.caldetra.guvenlekal.Application
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import app.binding.DismissBaseActivityDialogListener
import app.binding.DismissBaseDialogListener
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.ClickHandler
import app.ui.InfoMessageDialog
import com.caldetra.guvenlekal.data.model.DialogContent

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    /**
     * Screens that do not override this report an empty page name to analytics.
     */
    open fun getPageName(): String {
        return ""
    }

    /**
     * onStop calls clear(), not dispose(), so the same container accepts new subscriptions after
     * the activity restarts.
     */
    val lifecycleCleaner = CompositeDisposable()

    /**
     * Must run after setContentView with a layout holding R.id.toolbar; otherwise the !! throws,
     * the error is printed and the screen has no action bar. The title is hidden and the up arrow
     * calls onBackPressed.
     */
    fun setupToolbar() {
        try {
            val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener(ClickHandler { onBackPressed() })
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title is empty and the dialog is not cancelable, so only the OK button closes it.
     */
    fun showMessageDialog(message: String?) {
        val dialog = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.DialogTheme)
        )
            .setTitle("")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                    this@BaseActivity.getString(R.string.ok),
                    DismissBaseActivityDialogListener.INSTANCE
            )
        dialog.show()
    }

    fun showTitledDialog(title : String?, message: String?) {
        val dialog = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.DialogTheme)
        )
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                    this@BaseActivity.getString(R.string.ok),
                    DismissBaseDialogListener.INSTANCE
            )
        dialog.show()
    }

    /**
     * A null callback still gives a working OK button, because AlertDialog dismisses itself after
     * any button click.
     */
    fun showDialogWithListener(title: String?, message: String?, callback: DialogInterface.OnClickListener?) {
        val dialog = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.DialogTheme)
        )
                .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                    this@BaseActivity.getString(R.string.ok),
                    callback
            )
        dialog.show()
    }

    /** The voice and face screens' names for the dialogs above and for [lifecycleCleaner]. */
    val compositeDisposable: CompositeDisposable
        get() = lifecycleCleaner

    /**
     * showInfoDialog and showAlert show the same titled dialog; showMessage and showWarning both
     * end in showMessageDialog.
     */
    fun showInfoDialog(title: String?, message: String?) = showTitledDialog(title, message)

    fun showAlert(title: String?, message: String?) = showTitledDialog(title, message)

    fun showMessage(message: String?) = showMessageDialog(message)

    fun showActionDialog(title: String?, message: String?, callback: DialogInterface.OnClickListener?) =
        showDialogWithListener(title, message, callback)

    /** A warning the user acknowledges with OK. */
    fun showWarning(message: String?) {
        showMessageDialog(message)
    }

    /** A titled alert whose OK runs the action. */
    fun showAlertWithAction(title: String?, message: String?, action: () -> Unit) {
        // The lambda adapts the no-argument action to OnClickListener and ignores the dialog and
        // button arguments.
        showDialogWithListener(title, message) { _, _ -> action() }
    }

    /** Shows the content in the app's message dialog; onClosed runs once the dialog is closed. */
    fun simpleDialog(content: DialogContent<*>, onClosed: () -> Unit) {
        // The content and the listener use the same key. The fragment manager keeps one listener
        // per key, so a second simpleDialog call replaces the first onClosed, and the listener is
        // dropped when this activity is destroyed.
        content.fragmentResultRequestKey = "simpleDialog"
        supportFragmentManager.setFragmentResultListener("simpleDialog", this) { _, _ -> onClosed() }
        InfoMessageDialog.newInstance(content).show(supportFragmentManager, InfoMessageDialog::class.java.simpleName)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // Drawing the system bar backgrounds is required for statusBarColor to take effect,
            // and the translucent-status flag is cleared so it does not override that colour.
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        // Replaces the transparent colour set in onCreate on every resume.
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        val pageName = getPageName()
        // pageStart and pageEnd are sent back to back, so the page is recorded at each resume
        // instead of being timed until the screen leaves.
        HiAnalytics.getInstance(Application.getAppContext()).pageStart(pageName, pageName)
        HiAnalytics.getInstance(Application.getAppContext()).pageEnd(pageName)
    }

    /**
     * The view model follows this activity's lifecycle from here on (its @OnLifecycleEvent hooks).
     */
    fun registerViewModel(viewModel: LifecycleObserver) {
        // Lifecycle replays the events up to the current state to a newly added observer, so
        // registering after onCreate still delivers the earlier events.
        lifecycle.addObserver(viewModel)
    }

    override fun onStop() {
        super.onStop()
        // Disposes every subscription added since the last stop; any made in onCreate are not
        // recreated when the activity comes back from onRestart.
        lifecycleCleaner.clear()
    }

}
