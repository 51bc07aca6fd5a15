/*
 * Room access to languageList. updateLanguage inserts or replaces by primary key and returns the
 * rowid, getLanguage observes the row whose uId is CURRENT_LANGUAGE_ID, and deleteLanguage clears
 * the table.
 */
package com.telvanex.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telvanex.user.data.db.entities.CURRENT_LANGUAGE_ID
import com.telvanex.user.data.db.entities.MyAppLanguage

@Dao
interface LanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLanguage(myappLanguage: MyAppLanguage):Long

    @Query("SELECT * FROM languageList WHERE uId = $CURRENT_LANGUAGE_ID")
    fun getLanguage(): LiveData<MyAppLanguage>


    @Query("DELETE FROM languageList")
    fun deleteLanguage()
}
