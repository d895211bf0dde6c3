/*
 * Room database with one table of QrCodeEntity rows, reached through QrCodeDao, with DateConverter
 * used to store the Date fields.
 */
package com.caldetra.guvenlekal.valradex.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converter.DateConverter
import app.qrcode.QrCodeDao
import app.qrcode.QrCodeEntity

@Database(
    entities = [
        QrCodeEntity::class
    ],
    views = [],
    version = 2111241547
)
@TypeConverters(
    DateConverter::class
)
abstract class SafeZoneDatabase : RoomDatabase() {
    abstract fun qrDao(): QrCodeDao
}
