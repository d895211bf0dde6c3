// The view properties that the Kotlin Android Extensions plugin made for
// layout/activity_wristband.xml (the plugin is gone from Kotlin 2): each is the activity's view of
// that id.
package kotlinx.android.synthetic.main.activity_wristband

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import tr.gov.saglik.hayatevesigar.R

val Activity.clWristbandInfo: View get() = findViewById(R.id.clWristbandInfo)
val Activity.llReportIssue: View get() = findViewById(R.id.llReportIssue)
val Activity.btnTempHistory: Button get() = findViewById(R.id.btnTempHistory)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
