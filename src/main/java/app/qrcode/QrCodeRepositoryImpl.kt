/*
 * Implements the repository by delegating to QrCodeDao and setting timestamps and send state
 * itself before writing.
 */
package app.qrcode

import io.reactivex.Single
import java.util.Date

class QrCodeRepositoryImpl(private val dao: QrCodeDao) : QrCodeRepository {

    override fun getAll() = dao.getAll()

    override fun getUnsent() = dao.getUnsent()

    override fun getUnsentOrdered() = dao.getUnsentOrdered()

    override fun getSentOrdered() = dao.getSentOrdered()

    /**
     * Save mutates the caller's entity, setting the current check-in time and marking it unsent.
     */
    override fun save(qrCodeEntity: QrCodeEntity): Single<QrCodeEntity> {
        qrCodeEntity.checkInTime = Date()
        qrCodeEntity.sendStatus = 0

        // The inserted row id is discarded, and the emitted entity is the same object with its id
        // unchanged.
        return dao.insert(qrCodeEntity).map { qrCodeEntity }
    }

    override fun update(qrCodeEntity: QrCodeEntity) = dao.update(qrCodeEntity)

    /**
     * Every listed id gets the same current time as its updateTime.
     */
    override fun markSent(qrCodes: List<QrCodeEntity>) = dao.markSent(qrCodes.map { it.id }, Date())

    override fun markUnsent(qrCodes: List<QrCodeEntity>) = dao.markUnsent(qrCodes.map { it.id }, Date())

    override fun updateCheckout(qrCodeEntity: QrCodeEntity): Single<Int> {
        // The passed entity is changed in place before the update, even if the write later fails.
        qrCodeEntity.checkoutTime = Date()
        return dao.update(qrCodeEntity)
    }

    override fun deleteBefore(thresholdDate: Date) = dao.deleteBefore(thresholdDate)

    override fun countBefore(thresholdDate: Date): Single<Int> = dao.countBefore(thresholdDate)

}
