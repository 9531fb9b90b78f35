/*
 * Navigation event carrying remainingDuration as the raw long value of a Kotlin Duration.
 * Equality, hashing and text all go through Duration's own helpers, so two instances match exactly
 * when their durations match.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import kotlin.time.Duration;

public final class ConfirmChange extends NavigationEvent2 {
    public final long remainingDuration;

    public ConfirmChange(long remainingDuration) {
        this.remainingDuration = remainingDuration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmChange)) {
            return false;
        }
        // Uses Duration's equality on the two raw values rather than plain ==, which keeps equals
        // consistent with the Duration-based hashCode.
        if (!Duration.equals_impl0(this.remainingDuration, ((ConfirmChange) obj).remainingDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Duration.hashCode_impl(this.remainingDuration);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConfirmChange(remainingDuration=");
        sb.append(Duration.toString_impl(this.remainingDuration));
        sb.append(")");
        return sb.toString();
    }
}
