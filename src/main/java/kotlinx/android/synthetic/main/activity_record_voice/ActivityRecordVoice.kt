package kotlinx.android.synthetic.main.activity_record_voice

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldetra.guvenlekal.ui.view.RecordButton
import io.gresse.hugo.vumeterlibrary.VuMeterView
import tr.gov.saglik.hayatevesigar.R

// The views of layout activity_record_voice by their ids, as the Kotlin Android Extensions plugin
// made them for an activity (the plugin is gone from Kotlin 2).

val Activity.infoButton: ImageView get() = findViewById(R.id.infoButton)

val Activity.recordButton: RecordButton get() = findViewById(R.id.recordButton)

val Activity.dataText: TextView get() = findViewById(R.id.dataText)

val Activity.vumeter: VuMeterView get() = findViewById(R.id.vumeter)

val Activity.loadingGroup: View get() = findViewById(R.id.loadingGroup)
