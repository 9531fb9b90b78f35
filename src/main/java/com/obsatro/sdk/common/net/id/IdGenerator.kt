package com.obsatro.sdk.common.net.id

import android.content.Context
import java.util.UUID

/**
 * Provides the identifier of this installation of the app: a random UUID created on first use and
 * kept in the app's private preferences, so it stays the same until the app's data is cleared.
 */
public class IdGenerator private constructor(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * @return The installation identifier.
     */
    @Synchronized
    public fun installationId(): UUID {
        preferences.getString(INSTALLATION_ID_KEY, null)
            ?.let { stored -> runCatching { UUID.fromString(stored) }.getOrNull() }
            ?.let { return it }
        return UUID.randomUUID().also { preferences.edit().putString(INSTALLATION_ID_KEY, it.toString()).apply() }
    }

    public companion object {
        private const val PREFERENCES_NAME = "com.obsatro.sdk.common.net.id"
        private const val INSTALLATION_ID_KEY = "installation_id"

        @Volatile
        private var instance: IdGenerator? = null

        /**
         * @return The process-wide generator.
         */
        public fun getInstance(context: Context): IdGenerator =
            instance ?: synchronized(this) { instance ?: IdGenerator(context).also { instance = it } }
    }
}
