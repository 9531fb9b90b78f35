package com.obsatro.sdk.navigation.announcement

/**
 * What an [Announcement] tells the driver: a spoken [VerbalMessage] or an [Alert] sound.
 */
public sealed interface Message
