/*
 * Room access to the qr_code table, where sendStatus 0 marks unsent rows and 1 marks sent ones.
 * Methods returning Single run when subscribed, while the others block on the calling thread.
 */
package app.qrcode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import java.util.Date

@Dao
interface QrCodeDao {

    /**
     * Emits the row id of the inserted row.
     */
    @Insert
    fun insert(qrCodeEntity: QrCodeEntity): Single<Long>

    @Update
    fun update(qrCodeEntity: QrCodeEntity): Single<Int>

    /**
     * Newest changes come first because rows are ordered by updateTime.
     */
    @Query("SELECT * from qr_code ORDER BY updateTime DESC")
    fun getAll(): Single<List<QrCodeEntity>>

    @Query(
            "SELECT * from qr_code WHERE qr_code.sendStatus == 0" +
                    " ORDER BY updateTime DESC"
    )
    fun getUnsent(): Single<List<QrCodeEntity>>

    @Query(
            "SELECT * from qr_code WHERE qr_code.sendStatus == 1" +
                    " ORDER BY updateTime DESC"
    )
    fun getSentOrdered(): Single<List<QrCodeEntity>>

    @Query(
            "SELECT * from qr_code WHERE qr_code.sendStatus == 0" +
                    " ORDER BY updateTime DESC"
    )
    fun getUnsentOrdered(): Single<List<QrCodeEntity>>

    /**
     * Marking also stamps updateTime, which restarts the age that deleteBefore checks.
     */
    @Query("UPDATE qr_code SET sendStatus = 1, updateTime = :date WHERE id IN (:ids)")
    fun markSent(ids: List<Long>, date: Date)

    @Query("UPDATE qr_code SET sendStatus = 0, updateTime = :date WHERE id IN (:ids)")
    fun markUnsent(ids: List<Long>, date: Date)

    /**
     * Removes only sent rows older than the threshold, and unsent rows are always kept.
     */
    @Query("DELETE FROM qr_code WHERE  sendStatus = 1 AND updateTime <  :thresholdDate")
    fun deleteBefore(thresholdDate: Date)

    /**
     * Counts the same rows that deleteBefore with the same date would remove.
     */
    @Query("SELECT count(*) FROM qr_code WHERE sendStatus == 1 AND updateTime <  :thresholdDate")
    fun countBefore(thresholdDate: Date): Single<Int>
}
