package com.obsatro.sdk.navigation.common

/**
 * Estimator for the duration of announcements.
 */
internal class AnnouncementDurationEstimator {
    /**
     * The empty companion object gives other files a receiver for extension members called as
     * AnnouncementDurationEstimator.name.
     */
    companion object
}
