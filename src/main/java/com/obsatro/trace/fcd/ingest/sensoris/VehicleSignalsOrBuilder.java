/*
 * Read-only view of in-vehicle signal readings, shared by the VehicleSignals message and its
 * builder. Mode settings are MetaCodes enums, readable either as constants or as raw numbers.
 * Single measurements are wrapped as Int64Value or BoolValue with has* presence checks.
 * Multi-valued measurements, such as cabin temperatures or tire pressures, are repeated Int64Value
 * lists that can be read whole, by count or by index.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.meta.MetaCodes;

import java.util.List;

import org.sensoris.categories.vehicledevice.WiperStatus;
import org.sensoris.categories.vehicledevice.WiperStatusOrBuilder;
import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface VehicleSignalsOrBuilder extends MessageOrBuilder {

    boolean hasEnvelope();
    EventEnvelope getEnvelope();
    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    /**
     * Both getters read the same field: the Value form returns the stored number, and the other
     * maps that number onto MetaCodes.DriveMode.
     */
    int getDriverModeValue();
    MetaCodes.DriveMode getDriverMode();

    int getRegenerativeBrakingModeValue();
    MetaCodes.RegenerativeBrakingMode getRegenerativeBrakingMode();

    boolean hasCurrentOutsideTemperature();
    Int64Value getCurrentOutsideTemperature();
    Int64ValueOrBuilder getCurrentOutsideTemperatureOrBuilder();

    /**
     * Each repeated measurement offers a list, an indexed getter, a count and two OrBuilder forms.
     * Valid indexes run from 0 to count minus one, so 0 to 3 for a list of four entries.
     */
    List<Int64Value> getCabinTemperaturesList();
    Int64Value getCabinTemperatures(int index);
    int getCabinTemperaturesCount();
    List<? extends Int64ValueOrBuilder>
    getCabinTemperaturesOrBuilderList();
    Int64ValueOrBuilder getCabinTemperaturesOrBuilder(
            int index);

    List<Int64Value> getACTargetTemperaturesList();
    Int64Value getACTargetTemperatures(int index);
    int getACTargetTemperaturesCount();
    List<? extends Int64ValueOrBuilder>
    getACTargetTemperaturesOrBuilderList();
    Int64ValueOrBuilder getACTargetTemperaturesOrBuilder(
            int index);

    List<Int64Value> getACFanSpeedsList();
    Int64Value getACFanSpeeds(int index);
    int getACFanSpeedsCount();
    List<? extends Int64ValueOrBuilder>
    getACFanSpeedsOrBuilderList();
    Int64ValueOrBuilder getACFanSpeedsOrBuilder(
            int index);

    /**
     * The AC mode has no has* method, so an unset mode cannot be told apart from the enum's
     * default.
     */
    int getACModeValue();
    MetaCodes.ACMode getACMode();

    /**
     * Counts such as the number of open windows are wrapped, so a reported 0 can be told apart
     * from a value that was not reported.
     */
    boolean hasNumberOpenWindows();
    Int64Value getNumberOpenWindows();
    Int64ValueOrBuilder getNumberOpenWindowsOrBuilder();

    /**
     * The wiper state uses the WiperStatus message from the sensoris vehicle-device category
     * rather than a MetaCodes enum.
     */
    boolean hasWindshieldWiperStateDeprecated();
    WiperStatus getWindshieldWiperStateDeprecated();
    WiperStatusOrBuilder getWindshieldWiperStateDeprecatedOrBuilder();

    List<Int64Value> getTireInflationPressuresList();
    Int64Value getTireInflationPressures(int index);
    int getTireInflationPressuresCount();
    List<? extends Int64ValueOrBuilder>
    getTireInflationPressuresOrBuilderList();
    Int64ValueOrBuilder getTireInflationPressuresOrBuilder(
            int index);

    List<Int64Value> getTireTemperaturesList();
    Int64Value getTireTemperatures(int index);
    int getTireTemperaturesCount();
    List<? extends Int64ValueOrBuilder>
    getTireTemperaturesOrBuilderList();
    Int64ValueOrBuilder getTireTemperaturesOrBuilder(
            int index);

    boolean hasTrailerAttached();
    BoolValue getTrailerAttached();
    BoolValueOrBuilder getTrailerAttachedOrBuilder();

    boolean hasSeatOccupancy();
    Int64Value getSeatOccupancy();
    Int64ValueOrBuilder getSeatOccupancyOrBuilder();

    /**
     * Boolean signals are BoolValue wrappers, so a false from has* means the state is unknown,
     * which differs from a reported false.
     */
    boolean hasEvChargePortConnected();
    BoolValue getEvChargePortConnected();
    BoolValueOrBuilder getEvChargePortConnectedOrBuilder();
}
