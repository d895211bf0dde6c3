package app.qrcode

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "qr_code")
data class QrCodeEntity(
        @PrimaryKey @ColumnInfo var id: Long,
        @ColumnInfo var qrId: String,
        @ColumnInfo var subjectDetail: String?,
        @ColumnInfo var plate: String?,
        @ColumnInfo val cityId: Long?,
        @ColumnInfo val cityName: String?,
        @ColumnInfo val neighborhoodId: Long?,
        @ColumnInfo val neighborhoodName: String?,
        @ColumnInfo val countyName: String?,
        @ColumnInfo var addressDetail: String?,
        @ColumnInfo var subjectName: String,
        @ColumnInfo var rootCategoryId: Long?,
        @ColumnInfo var subCategoryId: Long?,
        @ColumnInfo var checkInTime: Date,
        @ColumnInfo var checkoutTime: Date?,
        @ColumnInfo var longitude: Double?,
        @ColumnInfo var latitude: Double?,
        @ColumnInfo var sendStatus: Int,
        @ColumnInfo var updateTime: Date,
        @ColumnInfo var sendTime: Date?
) {
    override fun equals(other: Any?) = id == (other as? QrCodeEntity)?.id ?: false
}
