/*
 * Navigation event carrying fasterDuration as the raw long of a Kotlin Duration. Equality and
 * hashing delegate to Duration's helpers on that value.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import kotlin.time.Duration;

public final class Early extends NavigationEvent2 {
    public final long fasterDuration;

    public Early(long fasterDuration) {
        this.fasterDuration = fasterDuration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Early)) {
            return false;
        }
        if (!Duration.equals_impl0(this.fasterDuration, ((Early) obj).fasterDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Duration.hashCode_impl(this.fasterDuration);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Early(fasterDuration=");
        // Appends Duration's readable text rather than the internal long encoding, so the printed
        // value is meaningful.
        sb.append(Duration.toString_impl(this.fasterDuration));
        sb.append(")");
        return sb.toString();
    }
}
