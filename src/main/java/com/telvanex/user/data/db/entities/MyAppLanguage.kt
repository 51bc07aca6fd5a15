/*
 * Holds the app's language setting as a Room row.
 */
package com.telvanex.user.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "languageList")
data class MyAppLanguage(
    var language: String? = "en"
) {
    /**
     * A fixed key keeps every instance on one row.
     */
    @PrimaryKey(autoGenerate = false)
    var uid: Int = CURRENT_LANGUAGE_ID
}
