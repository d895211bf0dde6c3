/*
 * Repository contract for stored QR code records, covering listing by send state, saving,
 * updating, marking sent or unsent, and age-based cleanup of sent records.
 */
package app.qrcode

import io.reactivex.Single
import java.util.Date

interface QrCodeRepository {

    /** Kayıtlı QR kodları getir */
    fun getAll(): Single<List<QrCodeEntity>>
    fun getUnsent(): Single<List<QrCodeEntity>>
    fun getUnsentOrdered(): Single<List<QrCodeEntity>>
    fun getSentOrdered(): Single<List<QrCodeEntity>>

    /** QR kod kaydet */
    fun save(qrCodeEntity: QrCodeEntity): Single<QrCodeEntity>
    fun update(qrCodeEntity: QrCodeEntity): Single<Int>

    /** Gönderildi Olarak işaretle */
    fun markSent(qrCodes: List<QrCodeEntity>)
    /**
     * Takes the entities, but only their ids are used to find rows.
     */
    fun markUnsent(qrCodes: List<QrCodeEntity>)

    /**
     * Stamps the checkout time on the given record and persists it.
     */
    fun updateCheckout(qrCodeEntity: QrCodeEntity): Single<Int>

    /**
     * Pairs with countBefore, which reports how many records a delete with the same date would
     * remove.
     */
    fun deleteBefore(thresholdDate: Date)
    fun countBefore(thresholdDate: Date): Single<Int>
}
