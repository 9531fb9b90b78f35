/*
 * Abstract base class with no fields and an empty constructor.
 */
package com.obsatro.sdk.routing.online.internal;

public abstract class OnlineRoutingBase {

    public OnlineRoutingBase() {
    }
}
