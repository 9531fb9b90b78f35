package com.obsatro.trace.fcd.event.codes.navsdk;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class MetricsDataCodes {
    private MetricsDataCodes() {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n,tomtom/public/codes/metrics_data_codes.proto" +
                        "\u0012'com.obsatro.trace.fcd.event.codes.navsdk\"" +
                        "\u00e2\u0010\n\u000fOnlineDataEvent\"\u00d5\u0006\n\bDataType" +
                        "\u0012\u0019\n\u0015UNKNOWN_DOWNLOAD_TYPE\u0010\0" +
                        "\u0012\u0010\n\fNDSLIVE_TILE\u0010\u0001" +
                        "\u0012\u0014\n\u0010MAP_DISPLAY_TILE\u0010\u0002" +
                        "\u0012\u0018\n\u0014MAP_DISPLAY_NON_TILE\u0010\u0003" +
                        "\u0012%\n!MAP_DISPLAY_TRAFFIC_INCIDENT_TILE\u0010\u0004" +
                        "\u0012!\n\u001dMAP_DISPLAY_TRAFFIC_FLOW_TILE\u0010\u0005" +
                        "\u0012\u0012\n\u000eSPEED_CAM_TILE\u0010\u0006" +
                        "\u0012\u000f\n\u000bHAZARD_TILE\u0010\u0007" +
                        "\u0012\u0013\n\u000fNAVIGATION_TILE\u0010\b" +
                        "\u0012\u001f\n\u001bMAP_DISPLAY_MAP_VECTOR_TILE\u0010\t" +
                        "\u0012\u001e\n\u001aMAP_DISPLAY_HILLSHADE_TILE\u0010\n" +
                        "\u0012\u001e\n\u001aMAP_DISPLAY_SATELLITE_TILE\u0010\u000b" +
                        "\u0012\u0017\n\u0013MAP_DISPLAY_3D_TILE\u0010\f" +
                        "\u0012\u001f\n\u001bNDS_CLASSIC_PRODUCT_CATALOG\u0010\r" +
                        "\u0012\u001e\n\u001aNDS_CLASSIC_UPDATE_CATALOG\u0010\u000e" +
                        "\u0012\u001c\n\u0018NDS_CLASSIC_PRODUCT_DATA\u0010\u000f" +
                        "\u0012\u001b\n\u0017NDS_CLASSIC_UPDATE_DATA\u0010\u0010" +
                        "\u0012\u0014\n\u0010NDSLIVE_REGISTRY\u0010\u0012" +
                        "\u0012\"\n\u001eNDSLIVE_SMART_LAYER_DEFINITION\u0010\u0013" +
                        "\u0012\u001c\n\u0018ROUTING_INITIAL_PLANNING\u0010\u0014" +
                        "\u0012\u0019\n\u0015ROUTING_BACK_TO_ROUTE\u0010\u0015" +
                        "\u0012\u0012\n\u000eROUTING_UPDATE\u0010\u0016" +
                        "\u0012\u001e\n\u001aMAP_DISPLAY_MAP_DATA_STORE\u0010\u0017" +
                        "\u0012(\n$MAP_DISPLAY_EXTENDED_MAP_VECTOR_TILE\u0010\u0018" +
                        "\u0012.\n*MAP_DISPLAY_EXTENDED_TRAFFIC_INCIDENT_TILE\u0010\u0019" +
                        "\u0012*\n&MAP_DISPLAY_EXTENDED_TRAFFIC_FLOW_TILE\u0010\u001a" +
                        "\u0012\u0015\n\u0011MAP_DISPLAY_OTHER\u0010\u001b" +
                        "\u0012\u0015\n\u0011TPEG_TRAFFIC_DATA\u0010\u001c" +
                        "\u0012\u0017\n\u0013OTHER_DOWNLOAD_TYPE\u0010\u0011" +
                        "\"\u0086\u0001\n\u0012CacheRequestStatus" +
                        "\u0012\u001a\n\u0016UNKNOWN_REQUEST_STATUS\u0010\0" +
                        "\u0012\u000e\n\nNOT_CACHED\u0010\u0001" +
                        "\u0012\u0016\n\u0012CACHED_NOT_EXPIRED\u0010\u0002" +
                        "\u0012\u0012\n\u000eCACHED_EXPIRED\u0010\u0003" +
                        "\u0012\u0018\n\u0014OTHER_REQUEST_STATUS\u0010\u0004" +
                        "\"\u00a4\u0001\n\u0010HttpResponseCode" +
                        "\u0012\u0015\n\u0011UNKNOWN_HTTP_CODE\u0010\0" +
                        "\u0012\u000b\n\u0007HTTP_OK\u0010\u0001" +
                        "\u0012\u0013\n\u000fHTTP_NO_CONTENT\u0010\u0002" +
                        "\u0012\u0014\n\u0010HTTP_REDIRECTION\u0010\u0003" +
                        "\u0012\u0015\n\u0011HTTP_CLIENT_ERROR\u0010\u0004" +
                        "\u0012\u0015\n\u0011HTTP_SERVER_ERROR\u0010\u0005" +
                        "\u0012\u0013\n\u000fHTTP_OTHER_CODE\u0010\u0006" +
                        "\"\u0093\u0003\n\u000bTriggerType" +
                        "\u0012\u0018\n\u0014UNKNOWN_TRIGGER_TYPE\u0010\0" +
                        "\u0012\u0013\n\u000fAROUND_LOCATION\u0010\u0001" +
                        "\u0012\u000f\n\u000bALONG_ROUTE\u0010\u0002" +
                        "\u0012\u001c\n\u0018CACHE_CONSISTENCY_UPDATE\u0010\u0003" +
                        "\u0012\u0016\n\u0012AROUND_DESTINATION\u0010\u0004" +
                        "\u0012\r\n\tON_DEMAND\u0010\u0005" +
                        "\u0012\n\n\u0006MANUAL\u0010\u0006" +
                        "\u0012\f\n\bRECOVERY\u0010\u0007" +
                        "\u0012\u001c\n\u0018AUTOMATIC_REGION_REMOVAL\u0010\b" +
                        "\u0012\u0017\n\u0013RECOVERY_QUARANTINE\u0010\t" +
                        "\u0012\u001b\n\u0017MAP_STRUCTURE_EXPANSION\u0010\n" +
                        "\u0012\u0014\n\u0010CHECK_FOR_UPDATE\u0010\u000b" +
                        "\u0012 \n\u001cAUTOMATIC_UPDATE_ALL_REGIONS\u0010\f" +
                        "\u0012#\n\u001fINCREMENTAL_TPEG_TRAFFIC_UPDATE\u0010\u000e" +
                        "\u0012\u001c\n\u0018FULL_TPEG_TRAFFIC_UPDATE\u0010\u000f" +
                        "\u0012\u0016\n\u0012OTHER_TRIGGER_TYPE\u0010\r" +
                        "\"\u0097\u0001\n\rDataErrorType" +
                        "\u0012\u0016\n\u0012UNKNOWN_DATA_ERROR\u0010\0" +
                        "\u0012\u0012\n\u000eDB_OPEN_FAILED\u0010\u0001" +
                        "\u0012\u0012\n\u000eDB_LOAD_FAILED\u0010\u0002" +
                        "\u0012\u0018\n\u0014DECOMPRESSION_FAILED\u0010\u0003" +
                        "\u0012\u001a\n\u0016DESERIALIZATION_FAILED\u0010\u0004" +
                        "\u0012\u0010\n\fMISSING_DATA\u0010\u0005" +
                        "\"<\n\nDataOrigin" +
                        "\u0012\u0017\n\u0013UNKNOWN_DATA_ORIGIN\u0010\0" +
                        "\u0012\n\n\u0006ONLINE\u0010\u0001" +
                        "\u0012\t\n\u0005LOCAL\u0010\u0002" +
                        "\"\u0090\u0002\n\u0010CacheFlushReason" +
                        "\u0012\u001e\n\u001aUNKNOWN_CACHE_FLUSH_REASON\u0010\0" +
                        "\u0012\u001f\n\u001bNDSLIVE_SERVICE_URL_CHANGED\u0010\u0001" +
                        "\u0012&\n\"NDSLIVE_SERVICE_NODE_TOKEN_CHANGED\u0010\u0002" +
                        "\u0012%\n!NDSLIVE_GEOPOLITICAL_VIEW_CHANGED\u0010\u0003" +
                        "\u0012*\n&NDSLIVE_SCHEMA_VERSION_INCOMPATIBILITY\u0010\u0004" +
                        "\u0012\u001b\n\u0017NDSLIVE_DATA_CORRUPTION\u0010\u0005" +
                        "\u0012#\n\u001fNDSLIVE_TILE_UPDATED_MITIGATION\u0010\u0006" +
                        "\"F\n\u000eCacheFlushType" +
                        "\u0012\u0016\n\u0012UNKNOWN_CACHE_TYPE\u0010\0" +
                        "\u0012\u001c\n\u0018NDSLIVE_TILES_CACHE_TYPE\u0010\u0001" +
                        "B.\n'com.tomtom.trace.fcd.event.codes.navsdkP\u0001\u00f8\u0001\u0001b\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_event_codes_navsdk_OnlineDataEvent_descriptor =
            getDescriptor().getMessageTypes().get(0);
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_event_codes_navsdk_OnlineDataEvent_fieldAccessorTable =
            new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_event_codes_navsdk_OnlineDataEvent_descriptor,
                    new String[] { });
}
