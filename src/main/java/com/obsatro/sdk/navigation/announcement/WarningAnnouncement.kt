package com.obsatro.sdk.navigation.announcement

/**
 * An announcement that warns about something ahead rather than guiding through a maneuver.
 */
public interface WarningAnnouncement : Announcement
