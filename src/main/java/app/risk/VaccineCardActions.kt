package app.risk

import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail

/**
 * Actions a vaccine card item raises on its screen.
 */
interface VaccineCardActions {

    interface DeleteCallback {
        fun onDelete(position: Int, item: VaccineCardDetail)
    }

    interface DetailCallback {
        fun onDetail(position: Int, item: VaccineCardDetail)
    }
}
