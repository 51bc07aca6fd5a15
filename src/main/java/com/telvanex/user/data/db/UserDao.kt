/*
 * Room access to the user table. upsert inserts or replaces by primary key and returns the rowid,
 * getuser observes the row whose uid is CURRENT_USER_ID, and deleteUser empties the table.
 */
package com.telvanex.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telvanex.user.data.db.entities.CURRENT_USER_ID
import com.telvanex.user.data.db.entities.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(user: User):Long

    @Query("SELECT * FROM user WHERE uid = $CURRENT_USER_ID")
    fun getuser(): LiveData<User>


    @Query("DELETE FROM user")
    fun deleteUser()
}
