/*
 * Replanning retry policy whose delay doubles with each retry, up to a ceiling given at
 * construction.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.navigation.replanning.DefaultReplanningRetryPolicy$Companion;
import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy;

import kotlin.ranges.RangesKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ExponentialBackoffRetryPolicy implements ReplanningRetryPolicy {
    
    static { new DefaultReplanningRetryPolicy$Companion(null); }
    /**
     * The ceiling, held in the raw long form of a Duration and read back in whole milliseconds.
     */
    public final long maxDelay;

    public ExponentialBackoffRetryPolicy(long maxDelay) {
        this.maxDelay = maxDelay;
    }

    /**
     * Delay grows as 2^retry seconds, capped at the maximum delay; no delay for non-positive retries.
     */
    @Override
    public final long calculateRetryDelay_5sfh64U(int retry) {
        long delay;
        if (retry <= 0) {
            delay = Duration.Companion.getZERO_UwyO8pc();
        } else {
            // Retry 3 gives 2^3 * 1000 = 8000 ms, and with a 5 s ceiling that becomes 5000 ms. For
            // very large retries the double exceeds the long range, the cast yields
            // Long.MAX_VALUE, and the cap then trims it.
            long delayMillis = RangesKt.coerceAtMost((long) (Math.pow(2.0, retry) * 1000L),
                    Duration.getInWholeMilliseconds_impl(this.maxDelay));
            Duration.Companion companion = Duration.Companion;
            delay = DurationKt.toDuration(delayMillis, DurationUnit.MILLISECONDS);
        }
        return delay;
    }
}
