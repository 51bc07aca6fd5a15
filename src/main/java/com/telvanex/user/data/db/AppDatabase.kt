/*
 * Declares the Room database at schema version 3, holding five entity tables, using Converters for
 * non-primitive columns and handing out one DAO per table. The companion lazily builds one
 * instance, and every call to AppDatabase(context) shares it.
 */
package com.telvanex.user.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.db.entities.MyAppLanguage
import com.telvanex.user.data.db.entities.Quote
import com.telvanex.user.data.db.entities.User

@Database(
    entities = [User::class, Quote::class, MyAppLanguage::class, CartData::class, AddressRequest::class],
    version = 3
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getUserDao() : UserDao
    abstract fun getQuoteDao() : MainListDao

    abstract fun getLanguageDao() : LanguageDao

    abstract fun getCartDataDao() : CartListDao

    abstract fun getAddressDao() : AddressDao

    companion object {
        /**
         * Volatile makes an instance assigned inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * This is double-checked locking. The unlocked read skips synchronization once the
         * database is built. The second check inside the lock stops two threads that both saw null
         * from building two databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        /**
         * Using the application context keeps the singleton from holding an Activity. Main-thread
         * queries are allowed, so the non-suspend, non-LiveData DAO calls run on whatever thread
         * calls them.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java, "googuser.db"
            ).allowMainThreadQueries().build()
    }

}
