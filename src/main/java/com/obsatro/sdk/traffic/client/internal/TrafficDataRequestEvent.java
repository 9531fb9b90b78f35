/*
 * Holds the measurements of one traffic data request as an immutable event: outgoing and incoming
 * volume, a reason code, a status code, a duration, and a timestamp read from a new
 * SystemClockTimeProvider when the object is built. The constructor reads the clock and stores
 * every field before it checks the arguments, so an invalid argument throws rather than returning
 * an object. equals and hashCode work over the same six fields, timestamp included, and toString
 * turns the reason and status codes into readable names.
 */
package com.obsatro.sdk.traffic.client.internal;

import com.obsatro.sdk.common.time.SystemClockTimeProvider;

public final class TrafficDataRequestEvent extends AnonymizedEvent {
    public final long timestamp;
    public final long outgoingVolume;
    public final long incomingVolume;
    public final int reason;
    public final int status;
    public final long duration;


    /**
     * Rejects negative volumes, negative durations and a reason of 0, while status is stored as
     * given with no check. The checks run in a fixed order, so with outgoingVolume = -1 and
     * incomingVolume = -5 the message names the outgoing volume only.
     */
    public TrafficDataRequestEvent(long outgoingVolume, long incomingVolume, int reason, int status, long duration) {
        super();
        long timestamp = new SystemClockTimeProvider().currentTimeMillis();
        this.outgoingVolume = outgoingVolume;
        this.incomingVolume = incomingVolume;
        this.reason = reason;
        this.status = status;
        this.duration = duration;
        this.timestamp = timestamp;
        if (outgoingVolume < 0) {
            throw new IllegalArgumentException("The traffic data request outgoing volume must be non-negative");
        } else if (incomingVolume < 0) {
            throw new IllegalArgumentException("The traffic data request incoming volume must be non-negative");
        } else if ((reason == 0)) {
            throw new IllegalArgumentException("There must be a valid traffic data request reason");
        } else if (duration < 0) {
            throw new IllegalArgumentException("The traffic data request duration must be non-negative");
        }
    }


    /**
     * Two events carrying identical request values are still unequal when their timestamps differ,
     * because the timestamp is compared last along with the other fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof TrafficDataRequestEvent) {
                TrafficDataRequestEvent tmpThat = (TrafficDataRequestEvent)other;
                if (this.outgoingVolume != tmpThat.outgoingVolume) {
                    return false;
                }

                if (this.incomingVolume != tmpThat.incomingVolume) {
                    return false;
                }

                // reason and status are compared as their int values, like the long fields.
                if (!(this.reason == tmpThat.reason)) {
                    return false;
                }

                if (!(this.status == tmpThat.status)) {
                    return false;
                }

                if (this.duration != tmpThat.duration) {
                    return false;
                }

                if (this.timestamp != tmpThat.timestamp) {
                    return false;
                }

                return true;
            }

            return false;
        }

    }


    /**
     * Folds the same six fields that equals compares through the usual multiply-by-31 chain, so
     * equal events always produce equal hashes.
     */
    @Override
    public int hashCode() {
        int tmpResult = Long.hashCode(this.outgoingVolume);
        tmpResult = 31 * tmpResult + Long.hashCode(this.incomingVolume);
        tmpResult = 31 * tmpResult + Integer.hashCode(this.reason);
        tmpResult = 31 * tmpResult + Integer.hashCode(this.status);
        tmpResult = 31 * tmpResult + Long.hashCode(this.duration);
        tmpResult = 31 * tmpResult + Long.hashCode(this.timestamp);
        return tmpResult;
    }


    @Override
    public String toString() {
        int reason = this.reason;
        // Codes 1 to 3 get a name and any other reason, negatives included, reads Invalid; the raw
        // number is always appended, so reason 2 gives FullUpdate(value=2).
        String reasonText = ((reason == 1) ? "InitialRequest"
                : (reason == 2) ? "FullUpdate"
                : (reason == 3) ? "IncrementalUpdate" : "Invalid") + "(value=" + reason + ")";
        int status = this.status;
        // Status falls back to Ignored rather than Invalid, so a status of 0 prints as
        // Ignored(value=0).
        String statusText = ((status == 1) ? "Success"
                : (status == 2) ? "ServerError"
                : (status == 3) ? "ClientError" : "Ignored") + "(value=" + status + ")";
        return "v(outgoingVolume=" + this.outgoingVolume + ", incomingVolume=" + this.incomingVolume + ", reason=" + reasonText + ", status=" + statusText + ", duration=" + this.duration + ", timestamp=" + this.timestamp + ')';
    }

}
