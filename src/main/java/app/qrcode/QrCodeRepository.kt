package app.qrcode

import ng.q_2
import java.util.Date

interface QrCodeRepository {

    /** Kayıtlı QR kodları getir */
    fun getAll(): q_2<List<QrCodeEntity>>
    fun getUnsent(): q_2<List<QrCodeEntity>>
    fun getUnsentOrdered(): q_2<List<QrCodeEntity>>
    fun getSentOrdered(): q_2<List<QrCodeEntity>>

    /** QR kod kaydet */
    fun save(qrCodeEntity: QrCodeEntity): q_2<QrCodeEntity>
    fun update(qrCodeEntity: QrCodeEntity): q_2<Int>

    /** Gönderildi Olarak işaretle */
    fun markSent(qrCodes: List<QrCodeEntity>)
    fun markUnsent(qrCodes: List<QrCodeEntity>)

    fun updateCheckout(qrCodeEntity: QrCodeEntity): q_2<Int>

    fun deleteBefore(thresholdDate: Date)
    fun countBefore(thresholdDate: Date): q_2<Int>
}
