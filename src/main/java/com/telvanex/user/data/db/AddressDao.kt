/*
 * Room access to address_list: insertAddress replaces any row with the same primary key and
 * returns its rowid, getAddress observes the row keyed CURRENT_ADDRESS_ID, and deleteAddress
 * clears the table.
 */
package com.telvanex.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CURRENT_ADDRESS_ID

@Dao
interface AddressDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddress(address: AddressRequest): Long

    /**
     * SQLite matches column names regardless of case, so uid here finds the entity's uId column.
     */
    @Query("SELECT * FROM address_list WHERE uid = $CURRENT_ADDRESS_ID")
    fun getAddress(): LiveData<AddressRequest>

    @Query("DELETE FROM address_list")
    fun deleteAddress()

}
