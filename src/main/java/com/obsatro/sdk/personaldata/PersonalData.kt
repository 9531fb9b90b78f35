package com.obsatro.sdk.personaldata

/**
 * Access to the personal data of the user: the [UserProfile] with its locations and settings.
 */
interface PersonalData {

    /**
     * Loads the user profile and reports it, or the failure, to [callback].
     */
    fun loadUserProfile(callback: UserProfileCallback)

    /**
     * Adds a listener that is told about every change of the user profile.
     */
    fun addUserProfileUpdatedListener(listener: UserProfileUpdatedListener)
}
