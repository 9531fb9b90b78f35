/*
 * Callback interface that receives a LastLocation through onEvent.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public interface NavigationEventListener {
    void onEvent(LastLocation location);
}
