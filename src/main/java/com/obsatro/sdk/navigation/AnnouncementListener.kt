package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.announcement.Announcement

/**
 * A listener that is notified about generated announcements.
 */
public fun interface AnnouncementListener {

    /**
     * Called when announcements have been generated.
     *
     * @param announcements The generated announcements.
     */
    public fun onAnnouncementsGenerated(announcements: List<Announcement>)
}
