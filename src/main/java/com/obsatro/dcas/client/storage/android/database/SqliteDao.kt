package com.obsatro.dcas.client.storage.android.database

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface SqliteDao {
    /**
     * Runs a maintenance statement (VACUUM, PRAGMA ...) and returns the first column of its first
     * row, or 0 when it returns no rows.
     */
    @RawQuery
    fun runSupportSqliteQuery(query: SupportSQLiteQuery): Int
}
