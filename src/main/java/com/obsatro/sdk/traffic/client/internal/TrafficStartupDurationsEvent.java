/*
 * Records three startup durations (time until the first position input, until the first traffic
 * data and until the first map-matched data) as an immutable event stamped with the time from a
 * new SystemClockTimeProvider when built. The constructor assigns every field first and then
 * rejects the whole event if any duration is zero or negative. equals and hashCode cover the three
 * durations plus the timestamp, and toString lists them in the same order.
 */
package com.obsatro.sdk.traffic.client.internal;

import com.obsatro.sdk.common.time.SystemClockTimeProvider;

public final class TrafficStartupDurationsEvent extends AnonymizedEvent {
    public final long timestamp;
    public final long untilFirstPositionInput;
    public final long untilFirstTrafficDataAvailable;
    public final long untilFirstMapMatchedDataAvailable;

    /**
     * Unlike the request event, zero is refused here too, and one shared message is thrown, so the
     * caller cannot tell which value failed: (120, 0, 300) and (0, 0, 0) give the same exception.
     */
    public TrafficStartupDurationsEvent(long untilFirstPositionInput, long untilFirstTrafficDataAvailable, long untilFirstMapMatchedDataAvailable) {
        super();
        long timestamp = new SystemClockTimeProvider().currentTimeMillis();
        this.untilFirstPositionInput = untilFirstPositionInput;
        this.untilFirstTrafficDataAvailable = untilFirstTrafficDataAvailable;
        this.untilFirstMapMatchedDataAvailable = untilFirstMapMatchedDataAvailable;
        this.timestamp = timestamp;
        if (untilFirstPositionInput <= 0 || untilFirstTrafficDataAvailable <= 0 || untilFirstMapMatchedDataAvailable <= 0) {
            throw new IllegalArgumentException("The duration values must be positive");
        }
    }


    /**
     * Events with the same three durations but different timestamps are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof TrafficStartupDurationsEvent) {
                TrafficStartupDurationsEvent tmpThat = (TrafficStartupDurationsEvent)other;
                if (this.untilFirstPositionInput != tmpThat.untilFirstPositionInput) {
                    return false;
                }

                if (this.untilFirstTrafficDataAvailable != tmpThat.untilFirstTrafficDataAvailable) {
                    return false;
                }

                if (this.untilFirstMapMatchedDataAvailable != tmpThat.untilFirstMapMatchedDataAvailable) {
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
     * Folds the four compared fields with a multiplier of 31, matching equals field for field, so
     * equal events hash alike.
     */
    @Override
    public int hashCode() {
        int tmpResult = Long.hashCode(this.untilFirstPositionInput);
        tmpResult = 31 * tmpResult + Long.hashCode(this.untilFirstTrafficDataAvailable);
        tmpResult = 31 * tmpResult + Long.hashCode(this.untilFirstMapMatchedDataAvailable);
        tmpResult = 31 * tmpResult + Long.hashCode(this.timestamp);
        return tmpResult;
    }


    @Override
    public String toString() {
        return "o(untilFirstPositionInput=" + this.untilFirstPositionInput + ", untilFirstTrafficDataAvailable=" + this.untilFirstTrafficDataAvailable + ", untilFirstMapMatchedDataAvailable=" + this.untilFirstMapMatchedDataAvailable + ", timestamp=" + this.timestamp + ')';
    }
}
