package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.navigation.NavigationState;

public final class StateChanged extends BaseEvent {
    /**
     * Raw int form of a NavigationState; compare and hash it only through the NavigationState
     * helpers.
     */
    public final int state;

    public StateChanged(int state) {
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
        return NavigationState.equals_impl0(this.state, ((StateChanged) obj).state);
    }

    @Override
    public int hashCode() {
        return NavigationState.hashCode_impl(this.state);
    }

    @Override
    public String toString() {
        // Prints the label NavigationStateChanged, which differs from the class name.
        StringBuilder sb = new StringBuilder("NavigationStateChanged(state=");
        sb.append(NavigationState.toString_impl(this.state));
        sb.append(")");
        return sb.toString();
    }
}
