/*
 * Keeps the personal locations in step with later user profile updates: each successful update
 * replaces them, while a failed one is logged and changes nothing.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.UserProfile
import com.obsatro.sdk.personaldata.UserProfileFailure
import com.obsatro.sdk.personaldata.UserProfileUpdatedListener
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativePersonalLocations
import com.obsatro.sdk.search.offline.infrastructure.toProto

internal class ProfileUpdateListener(
    private val locations: OnboardNativePersonalLocations
) : UserProfileUpdatedListener {

    override fun onUpdate(result: Result<UserProfile, UserProfileFailure>) {
        // The failure message is read, and the template built, only when ERROR is loggable.
        if (result.isFailure()) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    OfflineSearchSession.TAG,
                    LogLevel.ERROR,
                    "User profile update failed: ${result.failure().message}",
                    null
                )
            }
            // Returning early keeps the locations from the last good profile instead of clearing
            // them.
            return
        }

        // Clear followed by upsert swaps in exactly the updated profile's locations rather than
        // merging them into the old ones.
        locations.clear()
        locations.upsert(result.value().locations.toProto())
    }
}
