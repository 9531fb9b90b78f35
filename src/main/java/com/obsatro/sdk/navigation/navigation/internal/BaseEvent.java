/*
 * Common abstract base for events that implement the shared Event interface.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.common.event.Event;

public abstract class BaseEvent implements Event {
}
