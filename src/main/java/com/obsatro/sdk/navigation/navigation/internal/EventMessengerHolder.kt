/*
 * Holds a synchronous event messenger for events of type Event.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.SyncEventMessenger

internal class EventMessengerHolder(
    val eventMessenger: SyncEventMessenger<Event>,
)
