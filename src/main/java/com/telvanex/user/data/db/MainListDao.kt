/*
 * Saves Quote lists into quotes, replacing rows whose primary keys already exist, and exposes the
 * whole table as LiveData that emits again after each save.
 */
package com.telvanex.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telvanex.user.data.db.entities.Quote

@Dao
interface MainListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllData(quotes: List<Quote>)

    @Query("SELECT * FROM quotes")
    fun getData(): LiveData<List<Quote>>
}
