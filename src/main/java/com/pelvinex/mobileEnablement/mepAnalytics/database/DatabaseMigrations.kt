package com.pelvinex.mobileEnablement.mepAnalytics.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The migration of the analytics databases from their first version to the second. */
class DatabaseMigrations : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The SQL of this schema change is not in the tree: nothing is run.
    }
}
