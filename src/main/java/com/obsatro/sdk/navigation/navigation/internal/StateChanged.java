/*
 * Event wrapping a NavigationState. Equality and hashing delegate to the state, and toString
 * labels the event NavigationStateChanged.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.navigation.NavigationState;

public final class StateChanged extends BaseEvent {
    /**
     * The boxed NavigationState; it is compared and hashed through its own equals and hashCode.
     */
    public final NavigationState state;

    public StateChanged(NavigationState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateChanged)) {
            return false;
        }
        // A null state makes equals and hashCode throw NullPointerException, because neither
        // method checks for null.
        return this.state.equals(((StateChanged) obj).state);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NavigationStateChanged(state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
