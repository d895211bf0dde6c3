package app.ui.hilt2

import app.event.ResultEvent
import com.caldetra.guvenlekal.valradex.api.model.QRData

/**
 * Posted by a tapped row of the venue-code list: open the detail of this code.
 */
class ShowQRDetailEvent(val qrData: QRData) : ResultEvent()
