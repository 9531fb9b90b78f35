package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.navsdk.MetricsDataCodes;
import com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class OfflineMapUpdate {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[] { "\n"
                    + "8tomtom/public/sensorisextension/offline_map_update.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension"
                    + "\u001a\u001egoogle/protobuf/wrappers.proto" + "\u001a,tomtom/public/codes/metrics_data_codes.proto"
                    + "\u001a2tomtom/public/codes/offline_map_update_codes.proto"
                    + "\u001a\"sensoris/protobuf/types/base.proto"
                    + "\"\u0019\n" + "\bRegionID" + "\u0012\r\n"
                    + "\u0005value\u0018\u0001 \u0001(\u0004\"\u00ee\u0003\n"
                    + "\u0015UpdateRegionInstalled"
                    + "\u0012=\n"
                    + "\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope"
                    + "\u0012C\n"
                    + "\u0002id\u0018\u0002 \u0001(\u000b27.com.tomtom.trace.fcd.ingest.sensorisextension.RegionID"
                    + "\u00121\n" + "\ffrom_version\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf.Int32Value"
                    + "\u0012/\n" + "\n" + "to_version\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf.Int32Value"
                    + "\u0012U\n" + "\u0007trigger\u0018\u0005 \u0001(\u000e2D.com.tomtom.trace.fcd.event.codes.navsdk"
                    + ".OnlineDataEvent.TriggerType"
                    + "\u0012W\n" + "\u0005error\u0018\u0006 \u0001(\u000e2H.com.tomtom.trace.fcd.event.codes.navsdk"
                    + ".OfflineMapUpdateEvent.ErrorCode"
                    + "\u0012=\n"
                    + "\u0018duration_in_milliseconds\u0018\u0007 \u0001(\u000b2\u001b.google.protobuf.Int64Value\"\u00df\u0003\n"
                    + "\"DownloadSkippedOnMeteredConnection" + "\u0012=\n"
                    + "\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope"
                    + "\u0012C\n"
                    + "\u0002id\u0018\u0002 \u0001(\u000b27.com.tomtom.trace.fcd.ingest.sensorisextension.RegionID"
                    + "\u0012,\n" + "\u0007min_age\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf.Int32Value"
                    + "\u0012C\n"
                    + "\u001eupdate_region_server_timestamp\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf.Int64Value"
                    + "\u00126\n"
                    + "\u0011update_region_age\u0018\u0005 \u0001(\u000b2\u001b.google.protobuf.Int32Value"
                    + "\u00123\n" + "\rsize_in_bytes\u0018\u0006 \u0001(\u000b2\u001c.google.protobuf.UInt64Value"
                    + "\u0012U\n" + "\u0007trigger\u0018\u0007 \u0001(\u000e2D.com.tomtom.trace.fcd.event.codes.navsdk"
                    + ".OnlineDataEvent.TriggerTypeB+\n"
                    + "$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3" },
            new Descriptors.FileDescriptor[] { WrappersProto.getDescriptor(), MetricsDataCodes.getDescriptor(),
                    OfflineMapUpdateCodes.getDescriptor(), SensorisBaseTypes.getDescriptor(), });
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RegionID_descriptor = getDescriptor()
            .getMessageTypes()
            .get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RegionID_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DownloadSkippedOnMeteredConnection_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DownloadSkippedOnMeteredConnection_fieldAccessorTable;

    private OfflineMapUpdate() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[] { "Value", };
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RegionID_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_RegionID_descriptor, descriptorData);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_descriptor = getDescriptor()
                .getMessageTypes()
                .get(1);
        descriptorData = new String[] { "Envelope", "Id", "FromVersion", "ToVersion", "Trigger", "Error",
                "DurationInMilliseconds", };

        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_UpdateRegionInstalled_descriptor,
                descriptorData);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DownloadSkippedOnMeteredConnection_descriptor = getDescriptor()
                .getMessageTypes()
                .get(2);
        descriptorData = new String[] { "Envelope", "Id", "MinAge", "UpdateRegionServerTimestamp", "UpdateRegionAge",
                "SizeInBytes", "Trigger", };

        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DownloadSkippedOnMeteredConnection_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DownloadSkippedOnMeteredConnection_descriptor,
                descriptorData);
        WrappersProto.getDescriptor();
        MetricsDataCodes.getDescriptor();
        OfflineMapUpdateCodes.getDescriptor();
        SensorisBaseTypes.getDescriptor();
    }
}
