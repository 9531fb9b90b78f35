package com.obsatro.sdk.navigation.announcement

/**
 * A message that is an alert sound rather than speech.
 */
public class Alert : Message {

    override fun equals(other: Any?): Boolean = other is Alert

    override fun hashCode(): Int = Alert::class.hashCode()

    override fun toString(): String = "Alert"
}
