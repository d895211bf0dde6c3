// The view properties that the Kotlin Android Extensions plugin made for
// layout/activity_report_wristband_issue.xml (the plugin is gone from Kotlin 2): each is the
// activity's view of that id.
package kotlinx.android.synthetic.main.activity_report_wristband_issue

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import tr.gov.saglik.hayatevesigar.R

val Activity.tvMacID: TextView get() = findViewById(R.id.tvMacID)
val Activity.etIssueType: EditText get() = findViewById(R.id.etIssueType)
val Activity.etIssueDetail: EditText get() = findViewById(R.id.etIssueDetail)
val Activity.btnSubmit: Button get() = findViewById(R.id.btnSubmit)
