/*
 * Holds the fixed primary key used for the single language row.
 */
@file:JvmName("MyAppLanguageKt")

package com.telvanex.user.data.db.entities

const val CURRENT_LANGUAGE_ID = 0
