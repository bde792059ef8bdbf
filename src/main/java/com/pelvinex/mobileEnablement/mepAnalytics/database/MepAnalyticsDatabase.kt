/*
 * Provides one Room database for analytics per process: getOrCreate builds it lazily under a lock
 * and returns that same instance on every later call.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class MepAnalyticsDatabase : RoomDatabase(), MepAnalyticsDatabase2 {

    companion object Factory {

        private val lock = Any()

        @Volatile
        private var instance: MepAnalyticsDatabase? = null

        fun getOrCreate(context: Context): MepAnalyticsDatabase {
            // The volatile read skips the lock once the database is built, and the second check
            // inside the lock stops two threads from each building a database.
            return instance ?: synchronized(lock) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): MepAnalyticsDatabase {
            val output = arrayOfNulls<Any>(1)
            decryptString("", 0, output)
            // Upgrades from version 1 run DatabaseMigrations; a downgrade drops and recreates the
            // database, so its stored data is lost.
            return Room.databaseBuilder(context, MepAnalyticsDatabase::class.java, (output[0] as String).intern())
                .addMigrations(DatabaseMigrations())
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        }

        private fun decryptString(str: String?, index: Int, output: Array<Any?>) {
            // The encoded database file name is hidden: nothing is decoded.
            output[0] = ""
        }
    }
}
