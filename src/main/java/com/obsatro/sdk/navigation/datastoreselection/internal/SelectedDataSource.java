package com.obsatro.sdk.navigation.datastoreselection.internal;

import com.obsatro.sdk.datamanagement.datasource.DataSource;

/**
 * Pairs a selected data source with a flag saying whether an optimal reachable distance is
 * available.
 */
public final class SelectedDataSource {
    public final boolean hasOptimalReachableDistance;
    /**
     * Raw int form of the DataSource value class. Compare, hash and print it through the
     * DataSource helpers, never as a plain int.
     */
    public final int dataSource;

    public SelectedDataSource(int dataSource, boolean hasOptimalReachableDistance) {
        this.dataSource = dataSource;
        this.hasOptimalReachableDistance = hasOptimalReachableDistance;
    }

@Override
public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SelectedDataSource))
            return false;
        SelectedDataSource that = (SelectedDataSource) other;
        // Both fields must match. This uses the same two fields as hashCode, so equal objects
        // always hash alike.
        return !DataSource.equals_impl0(this.dataSource, that.dataSource) ? false : this.hasOptimalReachableDistance == that.hasOptimalReachableDistance;
    }

/**
     * Returns the hash code for this object.
     *
     * The hash code of an object is an arbitrary integer value used by some of its implementations, to organize an internal structure of instances of the class.
     * For example, they are stored in and retrieved from hash tables.
     *
     * The hash code is not guaranteed to be consistent between different runs of an application or between different applications.
     */
@Override
public final int hashCode() {
        int result = DataSource.hashCode_impl(this.dataSource);
        // Standard 31-multiplier combine. The flag adds 1 when true and 0 when false, so two
        // otherwise equal objects differ by exactly 1.
        result = (31 * result) + (this.hasOptimalReachableDistance ? 1 : 0);
        return result;
    }

/**
     * Returns a string representation of the object.
     */
@Override
public final String toString() {
        return "SelectedDataSource(dataSource=" + DataSource.toString_impl(this.dataSource) + ", hasOptimalReachableDistance=" + this.hasOptimalReachableDistance + ')';
    }
}
