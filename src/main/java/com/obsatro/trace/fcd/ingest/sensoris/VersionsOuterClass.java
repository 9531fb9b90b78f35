/*
 * Builds, at class initialization, the protocol buffer file descriptor for Versions and its nested
 * MapVersion type, along with a reflection accessor table for each. The static block parses the
 * embedded serialized descriptor against its two imported files. It then takes Versions as the
 * first message type and MapVersion as the first type nested inside Versions. Order matters,
 * because the nested descriptor is read from the parent and the parent must be assigned first.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class VersionsOuterClass {
    /**
     * The constructor is private because only the static members are used.
     */
    private VersionsOuterClass() {}

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Casts to the lite registry and delegates to the overload below.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so nothing is added to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }


    /**
     * Returns the descriptor built in the static block, available once class initialization has
     * finished.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_fieldAccessorTable;
    /**
     * Descriptor and accessor table of the nested MapVersion type, filled only after those of
     * Versions.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_MapVersion_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_MapVersion_fieldAccessorTable;
    static {
        String[] descriptorData = {
                "\n.tomtom/public/sensorisextension/versio" +
                        "ns.proto\022-com.obsatro.trace.fcd.ingest.sens" +
                        "orisextension\032\"sensoris/protobuf/types/ba" +
                        "se.proto\032\036google/protobuf/wrappers.proto\"" +
                        "\334\003\n\010Versions\022=\n\010envelope\030\001 \001(\0132+.sensoris." +
                        "protobuf.types.base.EventEnvelope\0229\n\023appl" +
                        "ication_version\030\002 \001(\0132\034.google.protobuf." +
                        "StringValue\0221\n\013sdk_version\030\003 \001(\0132\034.google" +
                        ".protobuf.StringValue\022`\n\022map_version_stru" +
                        "ct\030\004 \001(\0132B.com.tomtom.trace.fcd.ingest.se" +
                        "nsorisextension.Versions.MapVersionH\000\022\034\n\022" +
                        "map_version_string\030\005 \001(\tH\000\0229\n\023os_name_an" +
                        "d_version\030\006 \001(\0132\034.google.protobuf.StringV" +
                        "alue\032Y\n\nMapVersion\022\017\n\007version\030\001 \001(\t\022\016\n\006ma" +
                        "rket\030\002 \001(\t\022\021\n\tfreshness\030\003 \001(\t\022\027\n\017last_ota" +
                        "_update\030\004 \001(\004B\r\n\013map_versionB+\n$com.tomto" +
                        "m.trace.fcd.ingest.sensorisP\001\370\001\001b\006proto3"
        };
        // The dependency descriptors must cover every file that the serialized data imports, or
        // building fails.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
                                com.google.protobuf.WrappersProto.getDescriptor(),
                        });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Seven names for six fields plus the oneof: the last name, MapVersion, is the oneof that
        // holds MapVersionStruct and MapVersionString. The table uses it to answer which case is
        // set.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_descriptor,
                new String[] { "Envelope", "ApplicationVersion", "SdkVersion", "MapVersionStruct", "MapVersionString", "OsNameAndVersion", "MapVersion", });
        // getNestedTypes().get(0) assumes MapVersion is the first type nested in Versions, and it
        // needs the parent descriptor assigned just above.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_MapVersion_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_descriptor.getNestedTypes().get(0);
        // Four names in MapVersion's field order, which the table uses to find the nested type's
        // accessors reflectively.
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_MapVersion_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Versions_MapVersion_descriptor,
                new String[] { "Version", "Market", "Freshness", "LastOtaUpdate", });
        // The return values are discarded; these calls only make sure both dependency classes have
        // been initialized.
        org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
        com.google.protobuf.WrappersProto.getDescriptor();
    }

}
