/*
 * Shows live visitor counts for one QR-tagged place. The QR id and display name arrive as intent
 * extras. The name is shown immediately, while the stats request fills in the total and risky
 * counts when it succeeds. Any error closes the screen, and the up arrow behaves like back.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.Menu
import com.caldetra.guvenlekal.valradex.api.response.QRInstantStats
import com.caldetra.guvenlekal.valradex.qr.QRService
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.LayoutQrInstantStatisticsBinding
import javax.inject.Inject
import app.rx.RxUtils.subscribe
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QRResultActivity : Hilt_QRResultActivity() {

    @Inject
    lateinit var qrService: QRService

    lateinit var binding: LayoutQrInstantStatisticsBinding
    /**
     * A missing extra becomes an empty string, which is still passed to the stats request.
     */
    private val qrId: String by lazy {
        intent.getStringExtra("qrid") ?: ""
    }
    private val qrName: String by lazy {
        intent.getStringExtra("qrName") ?: ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutQrInstantStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarCoordinator.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        binding.placeName.text = qrName

        subscribe(qrService.getQRInstantStats(qrId),
                { qrStats: QRInstantStats ->
                    if (!isFinishing) {
                        // Both counts use the same n_person format string, with the number
                        // converted to text first.
                        binding.placeCountText.text = getString(R.string.n_person, qrStats.instantlyCount.toString())
                        binding.placeRiskyCountText.text = getString(R.string.n_person, qrStats.instantlyCountRisky.toString())
                    }

                }, {
            // Any failure closes the screen without showing a message.
            finish()
        })


    }

    override fun onSupportNavigateUp(): Boolean {
         onBackPressed()
        return true
     }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
