/*
 * Builds, at class initialization, the protocol buffer file descriptor for VehicleSignals and the
 * reflection table that maps its fields to accessor names. The static block parses the embedded
 * serialized descriptor against four imported file descriptors and takes the first message type.
 * It then re-reads the descriptor's options with an extension registry holding the sensoris
 * exponent extension, so that those option values become readable as known extensions.
 * getDescriptor exposes the finished descriptor, and the registration methods add nothing.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class VehicleSignalsOuterClass {
    /**
     * The constructor is private because the class holds only static state.
     */
    private VehicleSignalsOuterClass() {}

    /**
     * Casts to the lite registry and delegates, so both registry kinds get the same behaviour.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so this overload adds no extensions to the registry passed in.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }


    /**
     * Returns the descriptor assigned in the static block; a caller outside the class sees it only
     * after initialization finishes.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because the static block assigns it after building; the later option update
     * changes the same object in place and does not reassign the field.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    /**
     * Package-private, so other classes in this package can reach the message descriptor and its
     * accessor table.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleSignals_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleSignals_fieldAccessorTable;
    static {
        String[] descriptorData = {
                "\n5tomtom/public/sensorisextension/vehicle" +
                        "_signals.proto\022-com.obsatro.trace.fcd.inges" +
                        "t.sensorisextension\032\036google/protobuf/wrap" +
                        "pers.proto\032\"sensoris/protobuf/types/base." +
                        "proto\032$tomtom/public/codes/meta_codes.pro" +
                        "to\0321sensoris/protobuf/categories/vehicle_" +
                        "device.proto\"\245\010\n\016VehicleSignals\022=\n\010envelo" +
                        "pe\030\001 \001(\0132+.sensoris.protobuf.types.base.E" +
                        "ventEnvelope\022O\n\013driver_mode\030\002 \001(\0162:.com.t" +
                        "omtom.trace.fcd.event.codes.meta.MetaCode" +
                        "s.DriveMode\022k\n\031regenerative_braking_mode\030" +
                        "\003 \001(\0162H.com.tomtom.trace.fcd.event.codes.m" +
                        "eta.MetaCodes.RegenerativeBrakingMode\022F\n\033" +
                        "current_outside_temperature\030\004 \001(\0132\033.googl" +
                        "e.protobuf.Int64ValueB\004\210\265\030\001\022=\n\022cabin_temp" +
                        "eratures\030\005 \003(\0132\033.google.protobuf.Int64Val" +
                        "ueB\004\210\265\030\001\022A\n\026AC_target_temperatures\030\006 \003(\0132" +
                        "\033.google.protobuf.Int64ValueB\004\210\265\030\001\0228\n\rAC_f" +
                        "an_speeds\030\007 \003(\0132\033.google.protobuf.Int64Va" +
                        "lueB\004\210\265\030\001\022H\n\007AC_mode\030\010 \001(\01627.com.tomtom.t" +
                        "race.fcd.event.codes.meta.MetaCodes.ACMod" +
                        "e\0228\n\023number_open_windows\030\t \001(\0132\033.google.p" +
                        "rotobuf.Int64Value\022b\n!windshield_wiper_st" +
                        "ate_deprecated\030\n \001(\01327.sensoris.protobuf" +
                        ".categories.vehicledevice.WiperStatus\022C\n\030t" +
                        "ire_inflation_pressures\030\013 \003(\0132\033.google.p" +
                        "rotobuf.Int64ValueB\004\210\265\030\002\022<\n\021tire_temperat" +
                        "ures\030\014 \003(\0132\033.google.protobuf.Int64ValueB\004\210" +
                        "\265\030\001\0224\n\020trailer_attached\030\r \001(\0132\032.google.pr" +
                        "otobuf.BoolValue\0223\n\016seat_occupancy\030\016 \001(\0132" +
                        "\033.google.protobuf.Int64Value\022<\n\030ev_charge" +
                        "_port_connected\030\017 \001(\0132\032.google.protobuf.B" +
                        "oolValueB+\n$com.obsatro.trace.fcd.ingest.se" +
                        "nsorisP\001\370\001\001b\006proto3"
        };
        // The descriptor of each imported file must be passed here; building fails if a referenced
        // dependency is missing.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.google.protobuf.WrappersProto.getDescriptor(),
                                org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
                                com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass.getDescriptor(),
                                org.sensoris.categories.vehicledevice.SensorisVehicleDeviceCategory.getDescriptor(),
                        });
        // get(0) assumes VehicleSignals is the first message type declared in the file.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleSignals_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Fifteen camel-case names in field order, from Envelope to EvChargePortConnected. The
        // table uses them to find accessor methods reflectively, so renaming or reordering on
        // either side breaks reflective access.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleSignals_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleSignals_descriptor,
                new String[] { "Envelope", "DriverMode", "RegenerativeBrakingMode", "CurrentOutsideTemperature", "CabinTemperatures", "ACTargetTemperatures", "ACFanSpeeds", "ACMode", "NumberOpenWindows", "WindshieldWiperStateDeprecated", "TireInflationPressures", "TireTemperatures", "TrailerAttached", "SeatOccupancy", "EvChargePortConnected", });
        // A new registry holding only the exponent extension. Custom option values in the
        // serialized field options stay as unknown fields until the options are re-parsed against
        // a registry that knows the extension.
        com.google.protobuf.ExtensionRegistry registry =
                com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(org.sensoris.types.base.SensorisBaseTypes.exponent);
        // Re-parses the descriptor's options in place using that registry. It must run after the
        // descriptor is built, and any exponent option read before this call would still be
        // unresolved.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        // The return values are discarded; these calls only make sure each dependency class has
        // been initialized.
        com.google.protobuf.WrappersProto.getDescriptor();
        org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
        com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass.getDescriptor();
        org.sensoris.categories.vehicledevice.SensorisVehicleDeviceCategory.getDescriptor();
    }

}
