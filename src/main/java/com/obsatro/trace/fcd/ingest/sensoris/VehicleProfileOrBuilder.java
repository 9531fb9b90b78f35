/*
 * Read-only view of a vehicle profile, shared by the message and its builder. Single attributes
 * such as model id, max speed or model year use protobuf wrapper types, so has* can tell an unset
 * value apart from zero, false or an empty string. Dimensions and weight are nested types of
 * VehicleProfile. Coded attributes (connector, vehicle, hazmat, fuel and engine types, among
 * others) are MetaCodes enums, exposed both as constants and as raw numbers.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.meta.MetaCodes;

import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface VehicleProfileOrBuilder extends MessageOrBuilder {

    boolean hasEnvelope();
    EventEnvelope getEnvelope();
    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    /**
     * When a wrapper-typed field is unset, has* returns false and the getter returns the wrapper's
     * default instance, not null.
     */
    boolean hasVehicleModelId();
    StringValue getVehicleModelId();
    StringValueOrBuilder getVehicleModelIdOrBuilder();

    boolean hasDimensions();
    VehicleProfile.VehicleDimensions getDimensions();
    VehicleProfile.VehicleDimensionsOrBuilder getDimensionsOrBuilder();

    boolean hasWeight();
    VehicleProfile.VehicleWeight getWeight();
    VehicleProfile.VehicleWeightOrBuilder getWeightOrBuilder();

    /**
     * Each repeated enum field has two parallel views: the enum constants, and the stored numbers
     * through the *Value getters. The *Value getters return numbers unchanged, so they still carry
     * a number for which the enum has no constant.
     */
    List<MetaCodes.ConnectorType> getAdaptorTypeList();
    int getAdaptorTypeCount();
    /**
     * The index must lie between 0 and getAdaptorTypeCount() minus one; for example, 0 to 2 when
     * three adaptor types are present.
     */
    MetaCodes.ConnectorType getAdaptorType(int index);

    List<Integer> getAdaptorTypeValueList();
    int getAdaptorTypeValue(int index);

    /**
     * Singular enums such as the vehicle type have no has* method, so an unset value cannot be
     * told apart from the enum's default.
     */
    MetaCodes.VehicleType getVehicleType();
    int getVehicleTypeValue();

    int getAdrTunnelRestrictionCodeValue();
    MetaCodes.AdrTunnelRestrictionCode getAdrTunnelRestrictionCode();

    List<MetaCodes.HazmatCode> getHazmatCodeList();
    int getHazmatCodeCount();
    MetaCodes.HazmatCode getHazmatCode(int index);

    List<Integer> getHazmatCodeValueList();
    int getHazmatCodeValue(int index);

    boolean hasCommercialVehicle();
    BoolValue getCommercialVehicle();
    BoolValueOrBuilder getCommercialVehicleOrBuilder();

    boolean hasMaxSpeed();
    Int32Value getMaxSpeed();
    Int32ValueOrBuilder getMaxSpeedOrBuilder();

    boolean hasVehicleManufacturer();
    StringValue getVehicleManufacturer();
    StringValueOrBuilder getVehicleManufacturerOrBuilder();

    boolean hasVehicleModel();
    StringValue getVehicleModel();
    StringValueOrBuilder getVehicleModelOrBuilder();

    boolean hasModelYear();
    Int64Value getModelYear();
    Int64ValueOrBuilder getModelYearOrBuilder();

    List<MetaCodes.FuelType> getFuelTypeList();
    int getFuelTypeCount();
    MetaCodes.FuelType getFuelType(int index);

    List<Integer> getFuelTypeValueList();
    int getFuelTypeValue(int index);

    MetaCodes.EngineType getEngineType();
    int getEngineTypeValue();

    /**
     * Because the value is wrapped, hasNominalMaxCharge separates a charge that was never reported
     * from a reported 0.
     */
    boolean hasNominalMaxCharge();
    Int64Value getNominalMaxCharge();
    Int64ValueOrBuilder getNominalMaxChargeOrBuilder();

    /**
     * Socket types reuse the ConnectorType enum of the adaptor list, so both lists draw on the
     * same code set.
     */
    List<MetaCodes.ConnectorType> getSocketTypeList();
    int getSocketTypeCount();
    MetaCodes.ConnectorType getSocketType(int index);

    List<Integer> getSocketTypeValueList();
    int getSocketTypeValue(int index);

    MetaCodes.EtcTransponderAvailabilityType getEtcTransponderAvailability();
    int getEtcTransponderAvailabilityValue();

    MetaCodes.MetaSource getSource();
    int getSourceValue();
}
