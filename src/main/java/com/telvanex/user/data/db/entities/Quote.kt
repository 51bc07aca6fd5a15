/*
 * Maps one quote, with its author and thumbnail, to a row of the Room quotes table.
 */
package com.telvanex.user.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on quote and author rejects a second row with the same pair, even under a
 * different id.
 */
@Entity(tableName = "quotes", indices = [Index(value = ["quote", "author"], unique = true)])
data class Quote(
        @PrimaryKey @ColumnInfo(name = "id") val id: Int,
        @ColumnInfo(name = "quote") val quote: String,
        @ColumnInfo(name = "author") val author: String,
        @ColumnInfo(name = "thumbnail") val thumbnail: String,
        @ColumnInfo(name = "created_at") val created_at: String,
        @ColumnInfo(name = "updated_at") val updated_at: String
)
