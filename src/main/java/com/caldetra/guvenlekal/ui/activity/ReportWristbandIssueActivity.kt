package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.viewmodel.ReportWristbandIssueVM
import com.caldetra.guvenlekal.viewmodel.state.CommonState
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_report_wristband_issue.*
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel
import tr.gov.saglik.hayatevesigar.R
import com.caldetra.guvenlekal.ui.activity.HomeActivity as IntroScreenActivity

class ReportWristbandIssueActivity : BaseActivity(), LifecycleOwner {

    private val viewModel: ReportWristbandIssueVM by viewModel()
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        setContentView(R.layout.activity_report_wristband_issue)

        viewModel.lifecycleOwner = this
        setupToolbar()

        /**
         * Observe the selected type in the type picker
         * and fill the picker text field with this value.
         */
        viewModel.selectedIssueType.observe(this, Observer { type ->
            etIssueType.setText(type.name)
        })

        /**
         * Observe the mac address of the wristband
         * and prepare the mac address text
         * to show in UI.
         */
        viewModel.lastReportedWristband.observe(this, Observer { macId ->
            tvMacID.text = "MAC: $macId"
        })

        /**
         * Observe the result of wristband issue picker query
         * and if query result is success, set an on click listener
         * to issue text field to trigger issue type picker,
         * if query result is failed, then show an error message.
         */
        viewModel.wristbandIssueTypes.observe(this, Observer {
            when(it) {
                is CommonState.Success -> {
                    val types = it.result
                    // The picker is attached only after types load successfully, so until then
                    // tapping the field does nothing here. A later Success replaces the listener
                    // with the new list.
                    etIssueType.setOnClickListener {
                        alert {
                            title = "Seçim"
                            items(types.map { it.name }) { _, i ->
                                with(viewModel) {
                                    // Setting the value triggers the selectedIssueType observer,
                                    // which writes the name into the field.
                                    selectedIssueType.value = types[i]
                                }
                            }
                        }.show()
                    }
                }
                is CommonState.Failure -> {
                    // Without issue types nothing can be reported, so the screen closes once the
                    // error is acknowledged.
                    showAlertWithAction(getString(R.string.error), getString(R.string.error_default_message)) {
                        finish()
                    }
                }
            }
        })

        /**
         * Observe issue report's submit result to show
         * success message in UI.
         */
        viewModel.submitResult.observe(this, Observer {
            when(it) {
                is CommonState.Success -> showReportSuccess()
                is CommonState.Failure -> {
                    // The screen stays open after a failed submit so the user can try again.
                    showAlertWithAction(getString(R.string.error), getString(R.string.error_default_message)) {

                    }
                }
            }
        })

        btnSubmit.setOnClickListener {
            /**
             * If issue type was picked by user
             * and description field was not empty,
             * then allow user to submit the report.
             */
            if(viewModel.selectedIssueType.value?.id == null) {
                showWarning(getString(R.string.wristband_issue_type_empty_warning))
            } else if(etIssueDetail.text.isNullOrEmpty()) {
                showWarning(getString(R.string.wristband_issue_detail_empty_warning))
            } else {
                val detail = etIssueDetail.text.toString()
                with(viewModel) {
                    onSubmitStarted()
                    // Repeats the checks above on the values captured for the request, so
                    // sendReport only runs with a picked type id and non-empty detail text.
                    if (selectedIssueType.value?.id != null && detail.isNotEmpty()) {
                        // Subscription and both result callbacks run on the io scheduler, so
                        // onSubmitSuccess and onSubmitFailure are called off the main thread.
                        repository.prepareReport()
                            .flatMap { sendReport(it, detail) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe({ onSubmitSuccess(it) }, { onSubmitFailure(it) })
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.lifecycleOwner = this
    }

    override fun onStop() {
        super.onStop()

        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * When the issue report is successfully sent
     * show user a success dialog
     */
    private fun showReportSuccess() {
        simpleDialog(DialogContent(isKeepDialog = true, message = getString(R.string.wristband_your_report_received_successfuly))) {
            IntroScreenActivity.start(this)

            finish()
        }
    }
}
