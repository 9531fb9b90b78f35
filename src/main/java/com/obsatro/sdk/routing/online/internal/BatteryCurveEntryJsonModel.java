/*
 * Holds one battery curve point as an immutable pair of long values for kotlinx.serialization. The
 * two-argument constructor builds an entry directly. The three-argument constructor also takes a
 * presence bitmask and refuses input that lacks either value. Equality, hashing and the text form
 * all use both values, so two entries match only when both numbers match.
 */
package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.calculation.BatteryCurveEntryJsonModel$$serializer;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@SerialName("")
public final class BatteryCurveEntryJsonModel {

    public static final BatteryCurveEntryCompanion Companion = new BatteryCurveEntryCompanion();
    public final long stateOfChargeInkWh;
    public final long maxPowerInkWh;

    public BatteryCurveEntryJsonModel(long stateOfChargeInkWh, long maxPowerInkWh) {
        this.stateOfChargeInkWh = stateOfChargeInkWh;
        this.maxPowerInkWh = maxPowerInkWh;
    }

    /**
     * seen1 is a bitmask of the fields that were read, with bits 0 and 1 standing for the two
     * values, so 3 means both are present.
     */
    public BatteryCurveEntryJsonModel(int seen1, long stateOfChargeInkWh, long maxPowerInkWh) {
        // both fields are required in the serialized form
        if (3 != (seen1 & 3)) {
            // For example, seen1 = 1 gives 1 & 3 = 1, not 3, so this throws and no entry is built.
            // Bits above the low two are ignored by the mask.
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, BatteryCurveEntryJsonModel$$serializer.descriptor);
        }

        this.stateOfChargeInkWh = stateOfChargeInkWh;
        this.maxPowerInkWh = maxPowerInkWh;
    }

    @Override
    public String toString() {
        return "BatteryCurveEntryJsonModel(stateOfChargeInkWh=" + this.stateOfChargeInkWh + ", maxPowerInkWh=" + this.maxPowerInkWh + ")";
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * first + second, so swapped values usually hash
        // differently. Equal entries always hash alike because equals compares the same two
        // fields.
        return (Long.hashCode(this.stateOfChargeInkWh) * 31 + Long.hashCode(this.maxPowerInkWh));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatteryCurveEntryJsonModel)) {
            return false;
        } else {
            BatteryCurveEntryJsonModel that = (BatteryCurveEntryJsonModel)other;
            if (this.stateOfChargeInkWh != that.stateOfChargeInkWh) {
                return false;
            } else {
                return this.maxPowerInkWh == that.maxPowerInkWh;
            }
        }
    }
}
