/*
 * Immutable value that holds a leg index, an end offset, a predicted consumption and a starting
 * charge. The distance and energy values are kept as raw longs. Every comparison, hash and text
 * form goes through the matching Distance or Energy helper rather than through plain long
 * operations.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.quantity.Energy;

public final class CurrentLegData {
    public final long chargeAtBeginning;
    public final long endOffset;
    public final int index;
    public final long predictedConsumption;

    public CurrentLegData(int index, long endOffset, long predictedConsumption, long chargeAtBeginning) {
        this.index = index;
        this.endOffset = endOffset;
        this.predictedConsumption = predictedConsumption;
        this.chargeAtBeginning = chargeAtBeginning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentLegData)) {
            return false;
        }
        CurrentLegData other = (CurrentLegData) obj;
        if (this.index != other.index) {
            return false;
        }
        // Offsets and energies are compared with the Distance and Energy equality helpers, so two
        // instances are equal only when all four values match.
        if (!Distance.equals_impl0(this.endOffset, other.endOffset)) {
            return false;
        }
        if (!Energy.equals_impl0(this.predictedConsumption, other.predictedConsumption)) {
            return false;
        }
        if (!Energy.equals_impl0(this.chargeAtBeginning, other.chargeAtBeginning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-based mix. With hashes h1 to h4 the result is
        // ((h1*31+h2)*31+h3)*31+h4, and it overflows silently in int arithmetic. For index 2, h1
        // is 2.
        int result = Integer.hashCode(this.index);
        result = result * 31;
        result = result + Distance.hashCode_impl(this.endOffset);
        result = result * 31;
        result = result + Energy.hashCode_impl(this.predictedConsumption);
        result = result * 31;
        result = result + Energy.hashCode_impl(this.chargeAtBeginning);
        return result;
    }

    @Override
    public final String toString() {
        String str = "CurrentLegData(index=" + this.index + ", endOffset=";
        String endOffsetText = Distance.toString_impl(this.endOffset);
        return str + endOffsetText + ", predictedConsumption=" + Energy.toString_impl(this.predictedConsumption) + ", chargeAtBeginning=" + Energy.toString_impl(this.chargeAtBeginning) + ')';
    }
}
