package com.obsatro.sdk.common.preferences

import android.content.Context

/**
 * Key-value storage in the app's private shared preferences file [name].
 */
public class PreferencesStorage(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * @return The string stored under [key], or [defaultValue] if there is none.
     */
    public fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    /**
     * Stores [value] under [key]. The write happens in the background.
     */
    public fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
