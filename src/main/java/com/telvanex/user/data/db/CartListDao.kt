/*
 * Room access to cart_data. Bulk and single-item inserts overwrite rows whose primary keys clash,
 * getCartData emits the whole table as LiveData, and deleteCartList empties it.
 */
package com.telvanex.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telvanex.user.data.db.entities.CartData

@Dao
interface CartListDao {
    /**
     * This is not a suspend function, so the write runs on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCartData(quotes: List<CartData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartItem(cartData: CartData)

    @Query("SELECT * FROM cart_data")
    fun getCartData(): LiveData<List<CartData>>

    @Query("DELETE FROM cart_data")
    fun deleteCartList()
}
