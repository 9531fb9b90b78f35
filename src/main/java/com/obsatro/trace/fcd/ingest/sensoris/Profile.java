/*
 * Builds the protobuf file descriptor once, when the class loads, and exposes it through
 * getDescriptor. It defines three top-level message types (vehicle, routing and hardware profiles)
 * and two types nested in the vehicle profile for weight and dimensions. The static initializer
 * parses the embedded descriptor data against four dependencies: protobuf wrappers, Sensoris base
 * types, meta codes and routing codes. It then fetches each top-level type by its position in the
 * file's message list and each nested type by its position inside the vehicle profile. Every
 * descriptor is paired with a field accessor table keyed by camel-case field names. Finally,
 * options are reparsed through a registry holding the exponent extension.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class Profile {
    /**
     * Private so the class is never instantiated; all of its state is static.
     */
    private Profile() {}

    /**
     * The descriptor declares no extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * Widens to the lite overload so both registry kinds share the same path.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor of the vehicle profile, index 0 of the top-level types; both nested-type
     * descriptors are read from it, so it must be assigned before them.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_descriptor;
    /**
     * Accessor table for the vehicle profile; message classes use it for reflective get, set and
     * has calls on its fields.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_fieldAccessorTable;
    /**
     * Descriptor of the weight type nested in the vehicle profile, taken from the parent's nested
     * types at index 0, not from the file list.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleWeight_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleWeight_fieldAccessorTable;
    /**
     * Descriptor of the dimensions type, the vehicle profile's nested type at index 1.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleDimensions_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleDimensions_fieldAccessorTable;
    /**
     * Descriptor of the routing profile, index 1 of the top-level types; nested types do not shift
     * top-level indices.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RoutingProfile_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RoutingProfile_fieldAccessorTable;
    /**
     * Descriptor of the hardware profile, index 2 of the top-level types.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_fieldAccessorTable;

    /**
     * Returns the descriptor assigned in the static block below, available once class
     * initialization has completed.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized schema is split into concatenated literals and parsed byte for byte;
        // editing any part changes or breaks the resulting descriptor and every index lookup that
        // follows.
        String[] descriptorData = {
                "\n-tomtom/public/sensorisextension/profile.p" +
                        "roto\022-com.obsatro.trace.fcd.ingest.sensoris" +
                        "extension\032\036google/protobuf/wrappers.proto" +
						"\032\"sensoris/protobuf/types/base.proto\032$tomto" +
						"m/public/codes/meta_codes.proto\032\'tomtom/pu" +
						"blic/codes/routing_codes.proto\"\257\016\n\016Vehicl" +
						"eProfile\022=\n\010envelope\030\001 \001(\0132+.sensoris.pr" +
                        "otobuf.types.base.EventEnvelope\022K\n\006source" +
                        "\030\002 \001(\0162;.com.obsatro.trace.fcd.event.codes" +
                        ".meta.MetaCodes.MetaSource\022R\n\014vehicle_typ" +
                        "e\030\003 \001(\0162<.com.obsatro.trace.fcd.event.code" +
                        "s.meta.MetaCodes.VehicleType\022P\n\013engine_ty" +
                        "pe\030\004 \001(\0162;.com.obsatro.trace.fcd.event.cod" +
                        "es.meta.MetaCodes.EngineType\022L\n\tfuel_type" +
                        "\030\005 \003(\01629.com.tomtom.trace.fcd.event.codes" +
                        ".meta.MetaCodes.FuelType\022S\n\013socket_type\030\006" +
                        " \003(\0162>.com.obsatro.trace.fcd.event.codes.m" +
                        "eta.MetaCodes.ConnectorType\022T\n\014adaptor_ty" +
                        "pe\030\007 \003(\0162>.com.obsatro.trace.fcd.event.cod" +
                        "es.meta.MetaCodes.ConnectorType\0226\n\020vehicl" +
                        "e_model_id\030\021 \001(\0132\034.google.protobuf.Strin" +
                        "gValue\022:\n\024vehicle_manufacturer\030\010 \001(\0132\034.g" +
                        "oogle.protobuf.StringValue\0223\n\rvehicle_mod" +
                        "el\030\t \001(\0132\034.google.protobuf.StringValue\022/\n" +
                        "\nmodel_year\030\n \001(\0132\033.google.protobuf.Int6" +
						"4Value\022[\n\006weight\030\013 \001(\0132K.com.tomtom.trace" +
						".fcd.ingest.sensorisextension.VehicleProf" +
						"ile.VehicleWeight\022n\n\033adr_tunnel_restricti" +
						"on_code\030\014 \001(\0162I.com.tomtom.trace.fcd.even" +
						"t.codes.meta.MetaCodes.AdrTunnelRestricti" +
						"onCode\022P\n\013hazmat_code\030\r \003(\0162;.com.obsatro" +
						".trace.fcd.event.codes.meta.MetaCodes.Haz" +
						"matCode\0226\n\022commercial_vehicle\030\016 \001(\0132\032.goo" +
						"gle.protobuf.BoolValue\0224\n\tmax_speed\030\017 \001(\013" +
						"2\033.google.protobuf.Int32ValueB\004\210\265\030\002\022c\n\ndim" +
						"ensions\030\020 \001(\0132O.com.tomtom.trace.fcd.inge" +
						"st.sensorisextension.VehicleProfile.Vehic" +
						"leDimensions\022=\n\022nominal_max_charge\030\022 \001(\013" +
						"2\033.google.protobuf.Int64ValueB\004\210\265\030\002\022u\n\034etc" +
						"_transponder_availability\030\023 \001(\0162O.com.tom" +
						"tom.trace.fcd.event.codes.meta.MetaCodes." +
                        "EtcTransponderAvailabilityType\032\273\001\n\rVehicl" +
                        "eWeight\0224\n\017max_axle_weight\030\001 \001(\0132\033.google" +
                        ".protobuf.Int64Value\022:\n\025gross_combined_we" +
                        "ight\030\002 \001(\0132\033.google.protobuf.Int64Value\0228" +
                        "\n\023vehicle_curb_weight\030\003 \001(\0132\033.google.prot" +
                        "obuf.Int64Value\032\261\001\n\021VehicleDimensions\0223\n" +
                        "\016vehicle_height\030\001 \001(\0132\033.google.protobuf.I" +
                        "nt64Value\0222\n\rvehicle_width\030\002 \001(\0132\033.google" +
                        ".protobuf.Int64Value\0223\n\016vehicle_length\030\003" +
                        " \001(\0132\033.google.protobuf.Int64Value\"\341\001\n\016Rou" +
                        "tingProfile\022=\n\010envelope\030\001 \001(\0132+.sensoris" +
                        ".protobuf.types.base.EventEnvelope\022F\n\005avoi" +
                        "d\030\002 \003(\01627.com.tomtom.trace.fcd.event.code" +
                        "s.routing.Routing.Avoid\022H\n\006prefer\030\003 \003(\01628.com.tomtom.trace.fcd.event.c" +
                        "odes.routing.Routing.Prefer\"\277\001\n\017Hardware" +
                        "Profile\022=\n\010envelope\030\001 \001(\0132+.sensoris.pro" +
                        "tobuf.types.base.EventEnvelope\0229\n\023device_" +
                        "manufacturer\030\002 \001(\0132\034.google.protobuf.Str" +
                        "ingValue\0222\n\014device_model\030\003 \001(\0132\034.google." +
                        "protobuf.StringValueB+\n$com.obsatro.trace." +
                        "fcd.ingest.sensorisP\001\370\001\001b\006proto3"
        };
        // All four dependency descriptors must be supplied, because parsing resolves references to
        // message and enum types defined in those files. A dependency that is absent or out of
        // order fails the build or misresolves types.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.google.protobuf.WrappersProto.getDescriptor(),
                                org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
								com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass.getDescriptor(),
								com.obsatro.trace.fcd.event.codes.routing.RoutingCodes.getDescriptor()
                        });
        // Index 0 relies on top-level message types keeping their declaration order in the schema.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Nineteen names, which the accessor table pairs with the vehicle profile's fields by
        // position. Adding a field to the schema without adding its name here, in the same spot,
        // shifts every later accessor.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_descriptor,
						new String[] { "Envelope", "Source", "VehicleType", "EngineType", "FuelType", "SocketType", "AdaptorType", "VehicleModelId", "VehicleManufacturer", "VehicleModel", "ModelYear", "Weight", "AdrTunnelRestrictionCode", "HazmatCode", "CommercialVehicle", "MaxSpeed", "Dimensions", "NominalMaxCharge", "EtcTransponderAvailability", });
        // Looked up through the parent descriptor because nested types are not listed among the
        // file's top-level types.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleWeight_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_descriptor
                        .getNestedTypes().get(0);
        // Three names for the weight type's fields, in field order.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleWeight_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleWeight_descriptor,
                        new String[] { "MaxAxleWeight", "GrossCombinedWeight", "VehicleCurbWeight", });
        // Index 1 among the vehicle profile's nested types, after the weight type.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleDimensions_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_descriptor
                        .getNestedTypes().get(1);
        // Three names for the height, width and length fields, in field order.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleDimensions_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_VehicleProfile_VehicleDimensions_descriptor,
                        new String[] { "VehicleHeight", "VehicleWidth", "VehicleLength", });
        // The routing profile is the second top-level type, so its index is 1 even though two
        // nested types precede it in the schema.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RoutingProfile_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Three names: the envelope plus the avoid and prefer fields.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RoutingProfile_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RoutingProfile_descriptor,
                        new String[] { "Envelope", "Avoid", "Prefer", });
        // Index 2, the last top-level type in the file.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Three names: the envelope plus the device manufacturer and model.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HardwareProfile_descriptor,
                        new String[] { "Envelope", "DeviceManufacturer", "DeviceModel", });
        // A fresh registry holding only the base-types exponent extension is enough for the
        // reparse, since that is the only extension added here.
        com.google.protobuf.ExtensionRegistry registry =
                com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(org.sensoris.types.base.SensorisBaseTypes.exponent);
        // Reparses the options already attached to the descriptor so that values of the exponent
        // extension become typed and readable rather than left unknown.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        // These calls only ensure that each dependency class has initialized; their return values
        // are discarded.
        com.google.protobuf.WrappersProto.getDescriptor();
        org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
		com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass.getDescriptor();
		com.obsatro.trace.fcd.event.codes.routing.RoutingCodes.getDescriptor();
    }
}
