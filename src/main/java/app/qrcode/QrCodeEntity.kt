/*
 * Room row for a scanned QR code check-in, holding place, category, location, check-in and
 * checkout times, and its send state.
 */
package app.qrcode

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Public fields let Room read and write columns directly; because id has no autoGenerate, it is
 * stored as given.
 */
@Entity(tableName = "qr_code")
data class QrCodeEntity(
        @JvmField
        @PrimaryKey @ColumnInfo var id: Long,
        @JvmField
        @ColumnInfo var qrId: String,
        @JvmField
        @ColumnInfo var subjectDetail: String?,
        @JvmField
        @ColumnInfo var plate: String?,
        @JvmField
        @ColumnInfo val cityId: Long?,
        @JvmField
        @ColumnInfo val cityName: String?,
        @JvmField
        @ColumnInfo val neighborhoodId: Long?,
        @JvmField
        @ColumnInfo val neighborhoodName: String?,
        @JvmField
        @ColumnInfo val countyName: String?,
        @JvmField
        @ColumnInfo var addressDetail: String?,
        @JvmField
        @ColumnInfo var subjectName: String,
        @JvmField
        @ColumnInfo var rootCategoryId: Long?,
        @JvmField
        @ColumnInfo var subCategoryId: Long?,
        @JvmField
        @ColumnInfo var checkInTime: Date,
        @JvmField
        @ColumnInfo var checkoutTime: Date?,
        @JvmField
        @ColumnInfo var longitude: Double?,
        @JvmField
        @ColumnInfo var latitude: Double?,
        @JvmField
        @ColumnInfo var sendStatus: Int,
        @JvmField
        @ColumnInfo var updateTime: Date,
        @JvmField
        @ColumnInfo var sendTime: Date?
) {
    /**
     * Equality and hash use only id, so two copies of one row with different field values are
     * equal.
     */
    override fun equals(other: Any?) = id == (other as? QrCodeEntity)?.id ?: false
    override fun hashCode() = id.hashCode()
}
