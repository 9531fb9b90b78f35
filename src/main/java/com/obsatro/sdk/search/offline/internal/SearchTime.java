/*
 * Holds a mutable start and finish time, both starting at 0, with value equality and hashing over
 * the two longs.
 */
package com.obsatro.sdk.search.offline.internal;

public final class SearchTime {
    public long startTime = 0;
    public long finishTime = 0;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchTime)) return false;
        if (this.startTime != ((SearchTime) other).startTime) return false;
        return this.finishTime == ((SearchTime) other).finishTime;
    }

    /**
     * Both fields are public and mutable, so changing either one after the object is placed in a
     * hash-based collection changes its hash.
     */
    public final int hashCode() {
        return Long.hashCode(this.startTime) * 31 + Long.hashCode(this.finishTime);
    }

    public final String toString() {
        return "SearchTime(startTime=" + this.startTime + ", finishTime=" + this.finishTime + ')';
    }
}
