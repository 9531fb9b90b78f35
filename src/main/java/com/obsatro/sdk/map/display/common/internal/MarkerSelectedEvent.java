/*
 * Event that identifies a selected marker by id. Two events are equal only when both are
 * MarkerSelectedEvent and their ids are equal. The hash is the id's hash, so it stays consistent
 * with equals.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.marker.domain.MarkerEvent;
import com.obsatro.sdk.map.display.marker.domain.MarkerId;

/**
 * Marker Selected will represent a marker is selected.
 */
public final class MarkerSelectedEvent extends MarkerEvent {
    private final MarkerId markerId;
    public MarkerId getMarkerId() { return markerId; }

    /**
     * @param markerId the ID of selected marker.
     */
    public MarkerSelectedEvent(MarkerId markerId) {
        super();
        this.markerId = markerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // A MarkerDeselectedEvent with the same id fails this check, so the two kinds never
        // compare equal.
        if (!(o instanceof MarkerSelectedEvent)) return false;
        MarkerSelectedEvent other = (MarkerSelectedEvent) o;
        // A null markerId throws NullPointerException here and in hashCode.
        if (!this.markerId.equals(other.markerId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.markerId.hashCode();
    }

    @Override
    public final String toString() {
        return "MarkerSelected(markerId=" + this.markerId + ")";
    }
}
