/*
 * Defines the Room database for the User, CymeTra and CymeTraForChild entities at schema version
 * 12. It exposes one DAO per data area and holds the hand-written migrations that bring an older
 * on-device schema up to 12. Each Migration object runs raw SQL in migrate: the first step creates
 * the two CymeTra tables, and every later step adds columns to the user table. Versions 5, 6 and 7
 * each get their own direct step to 8, and all three add the same column set. Steps run in version
 * order, so each step relies on the columns that earlier steps added.
 */
package com.caldetra.guvenlekal.data.repository.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cymetra.CymeTraBlockConverter
import app.dao.CymeTraDao
import app.dao.UserDao
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.data.model.user.User

/**
 * Room refuses to open a database built at an older version unless a migration path reaches this
 * number or the builder allows destructive fallback.
 */
@Database(entities = [User::class, CymeTra::class, CymeTraForChild::class], version = 12)
@TypeConverters(CymeTraBlockConverter::class)
abstract class HESDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract DAO getters.
     */
    abstract fun getUserDao(): UserDao

    abstract fun getCymeTraDao(): CymeTraDao

    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both tables use the cymeTra text as primary key, so a second row with the same
                // value conflicts; IF NOT EXISTS leaves an existing table untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CymeTra` (`cymeTra` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT, `expirationDate` TEXT NOT NULL, `isBlocked` INTEGER, `blockInfo` TEXT, `cymeTraBarcode` TEXT NOT NULL, PRIMARY KEY(`cymeTra`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `CymeTraForChild` (`firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `tckn` TEXT NOT NULL, `cymeTra` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT, `expirationDate` TEXT NOT NULL, `isBlocked` INTEGER, `blockInfo` TEXT, `cymeTraBarcode` TEXT NOT NULL, PRIMARY KEY(`cymeTra`))")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 fills
                // every existing row; healthStatus stays nullable but still starts at 0.
                database.execSQL("ALTER TABLE user ADD homeIsolated INTEGER NOT NULL DEFAULT 0;")
                database.execSQL("ALTER TABLE user ADD healthStatus INTEGER DEFAULT 0;")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD speechValidationActive INTEGER NOT NULL DEFAULT 0;")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Columns added without a DEFAULT, like these dates and numberOfDaysInIsolation,
                // read back as NULL for rows that existed before the upgrade.
                database.execSQL("ALTER TABLE user ADD isolationBeginDate TEXT")
                database.execSQL("ALTER TABLE user ADD isolationEndDate TEXT")
                database.execSQL("ALTER TABLE user ADD isolationStatus INTEGER NOT NULL DEFAULT 0;")
                database.execSQL("ALTER TABLE user ADD numberOfDaysInIsolation INTEGER;")
            }
        }

        // Versions 5, 6 and 7 all upgrade straight to 8 by adding the same columns
        val MIGRATION_5_8 = object : Migration(5, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD wristbandActive INTEGER NOT NULL DEFAULT 0;")
                database.execSQL("ALTER TABLE user ADD isolationBeginTime TEXT")
                database.execSQL("ALTER TABLE user ADD isolationEndTime TEXT")
                // Existing rows start at -1 here, whereas the other NOT NULL columns in this step
                // start at 0.
                database.execSQL("ALTER TABLE user ADD numberOfMinutesInIsolation INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE user ADD inTemporaryIsolation INTEGER NOT NULL DEFAULT 0;")
            }
        }

        /**
         * Runs the same statements as MIGRATION_5_8; a change to the version 8 columns must go
         * into all three steps, or databases upgraded from 5, 6 and 7 will differ.
         */
        val MIGRATION_6_8 = object : Migration(6, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD wristbandActive INTEGER NOT NULL DEFAULT 0;")
                database.execSQL("ALTER TABLE user ADD isolationBeginTime TEXT")
                database.execSQL("ALTER TABLE user ADD isolationEndTime TEXT")
                database.execSQL("ALTER TABLE user ADD numberOfMinutesInIsolation INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE user ADD inTemporaryIsolation INTEGER NOT NULL DEFAULT 0;")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD wristbandActive INTEGER NOT NULL DEFAULT 0;")
                database.execSQL("ALTER TABLE user ADD isolationBeginTime TEXT")
                database.execSQL("ALTER TABLE user ADD isolationEndTime TEXT")
                database.execSQL("ALTER TABLE user ADD numberOfMinutesInIsolation INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE user ADD inTemporaryIsolation INTEGER NOT NULL DEFAULT 0;")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD faceValidationActive INTEGER NOT NULL DEFAULT 0;")
            }
        }

        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD mutant INTEGER NOT NULL DEFAULT 0;")
                database.execSQL("ALTER TABLE user ADD mutantText TEXT")
            }
        }

        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // REAL gives the column floating-point affinity, so a version such as 1.5 is
                // stored without truncation; existing rows start at 0.
                database.execSQL("ALTER TABLE user ADD clarificationTextVersion REAL NOT NULL DEFAULT 0;")
            }
        }

        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable with no default, so every row present at upgrade holds NULL until it is
                // written.
                database.execSQL("ALTER TABLE user ADD customIsolationType INTEGER")
            }
        }
    }
}
