package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class Search {

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_EvPowerRangeFilter_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_EvPowerRangeFilter_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_BoundingBoxGeoFilter_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_BoundingBoxGeoFilter_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_CircleGeoFilter_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_CircleGeoFilter_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiResult_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiResult_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_AreaResult_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_AreaResult_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_StreetResult_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_StreetResult_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_CoordinateResult_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_CoordinateResult_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiBrandSuggestionResult_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiBrandSuggestionResult_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiCategorySuggestionResult_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiCategorySuggestionResult_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;
    static {
        String[] descriptorData = {
                "\n" +
                        ",tomtom/public/sensorisextension/search.proto\u0012-com.obsatro.trace.fc" +
                        "d.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a" +
                        "\"sensoris/protobuf/types/base.proto\u001a%sensoris/protobuf/types/spatia" +
                        "l.proto\u001a$tomtom/public/codes/meta_codes.proto\u001a&tomtom/public/co" +
                        "des/search_codes.proto\"å\u0010\n\rSearchRequest\u0012=\n" +
                        "\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.t" +
                        "ypes.base.EventEnvelope\u00120\n\n" +
                        "session_id\u0018\u0002 \u0001(\u000b2\u001c.google." +
                        "protobuf.StringValue\u0012G\n" +
                        "\u0016search_start_timestamp\u0018\u0003 \u0001(" +
                        "\u000b2'.sensoris.protobuf.types.base." +
                        "Timestamp\u0012H\n" +
                        "\u0017search_finish_timestamp\u0018\u0004 \u0001(" +
                        "\u000b2'.sensoris.protobuf.types.base." +
                        "Timestamp\u0012M\n\n" +
                        "error_code\u0018\u0005 \u0001(\u000e29.com.tomtom.tra" +
                        "ce.fcd.event.codes.search.Search.ErrorCode\u00126\n" +
                        "\u0011number_of_results\u0018\u0006 \u0001(\u000b2\u001b." +
                        "google.protobuf.Int32Value\u0012U\n" +
                        "\u0007request\u0018\u0007 \u0001(\u000b2D.com.tomt" +
                        "om.trace.fcd.ingest.sensorisextension.S" +
                        "earchRequest.Request\u001a\u00f1\f\n" +
                        "\u0007Request\u00123\n\r" +
                        "search_string\u0018\u0001 \u0001(\u000b2\u001c.go" +
                        "ogle.protobuf.StringValue\u0012Q\n" +
                        "\bgeo_bias\u0018\u0002 \u0001(\u000b2?.sensoris.prot" +
                        "obuf.types.spatial.PositionAndAccuracy" +
                        ".Geographic\u00120\n" +
                        "\u000bfuzzy_level\u0018\u0003 \u0001(\u000b2\u001b.goo" +
                        "gle.protobuf.Int32Value\u0012.\n\b" +
                        "language\u0018\u0004 \u0001(\u000b2\u001c.google." +
                        "protobuf.StringValue\u0012@\n" +
                        "\u000fquery_timestamp\u0018\u0005 \u0001(\u000b2'.sens" +
                        "oris.protobuf.types.base.Timestamp\u0012" +
                        "\u001c\n" +
                        "\u0014country_codes_filter\u0018\u0006 \u0003(\t\u0012y\n" +
                        "\u0014geo_filter_rectangle\u0018\u0007 \u0001(\u000b2Y.com" +
                        ".tomtom.trace.fcd.ingest.sensorisextens" +
                        "ion.SearchRequest.Request.BoundingBoxGe" +
                        "oFilterH\u0000\u0012q\n" +
                        "\u0011geo_filter_circle\u0018\b \u0001(\u000b2T.com.tomto" +
                        "m.trace.fcd.ingest.sensorisextension.Sea" +
                        "rchRequest.Request.CircleGeoFilterH\u0000\u0012W\n" +
                        "\u0013result_types_filter\u0018\t \u0003(\u000e2:.com.tomt" +
                        "om.trace.fcd.event.codes.search.Search." +
                        "ResultType\u0012G\n" +
                        "\u0007sources\u0018\n" +
                        " \u0003(\u000e26.com.tomtom.trace.fcd.event.codes." +
                        "search.Search.Source\u0012\u001e\n" +
                        "\u0016ttom_categories_filter\u0018\u000b \u0003(\u0005\u0012\u001d\n" +
                        "\u0015nds_categories_filter\u0018\f \u0003(\u0005\u0012\u0015\n\r" +
                        "brands_filter\u0018\r \u0003(\t\u0012T\n" +
                        "\u0011fuel_types_filter\u0018\u000e \u0003(\u000e29.com.tomt" +
                        "om.trace.fcd.event.codes.meta.MetaCodes." +
                        "FuelType\u0012a\n" +
                        "\u0019ev_connector_types_filter\u0018\u000f \u0003(\u000e2" +
                        ">.com.obsatro.trace.fcd.event.codes.meta." +
                        "MetaCodes.ConnectorType\u0012v\n" +
                        "\u0015ev_power_range_filter\u0018\u0010 \u0001(\u000b2W.com.to" +
                        "mtom.trace.fcd.ingest.sensorisextension." +
                        "SearchRequest.Request.EvPowerRangeFilter" +
                        "\u001a\u0086\u0001\n" +
                        "\u0012EvPowerRangeFilter\u00127\n" +
                        "\u0012min_power_in_watts\u0018\u0001 \u0001(\u000b2\u001b.goo" +
                        "gle.protobuf.Int32Value\u00127\n" +
                        "\u0012max_power_in_watts\u0018\u0002 \u0001(\u000b2\u001b.goo" +
                        "gle.protobuf.Int32Value\u001a\u00db\u0001\n" +
                        "\u0014BoundingBoxGeoFilter\u0012^\n" +
                        "\u0015south_west_coordinate\u0018\u0001 \u0001(\u000b2?.senso" +
                        "ris.protobuf.types.spatial.PositionAndAc" +
                        "curacy.Geographic\u00120\n" +
                        "\u0005width\u0018\u0002 \u0001(\u000b2\u001b.google.prot" +
                        "obuf.Int64ValueB\u0004\u0088µ\u0018\u0006\u00121\n" +
                        "\u0006height\u0018\u0003 \u0001(\u000b2\u001b.google.prot" +
                        "obuf.Int64ValueB\u0004\u0088µ\u0018\u0006\u001a\u008f\u0001\n" +
                        "\u000fCircleGeoFilter\u0012O\n" +
                        "\u0006center\u0018\u0001 \u0001(\u000b2?.sensoris.p" +
                        "rotobuf.types.spatial.PositionAndAccura" +
                        "cy.Geographic\u0012+\n" +
                        "\u0006radius\u0018\u0002 \u0001(\u000b2\u001b.google.protobu" +
                        "f.Int32ValueB\f\n\n" +
                        "geo_filter\"º\u0012\n" +
                        "\u000eSearchResponse\u0012=\n" +
                        "\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.pro" +
                        "tobuf.types.base.EventEnvelope\u00120\n\n" +
                        "session_id\u0018\u0002 \u0001(\u000b2\u001c.google." +
                        "protobuf.StringValue\u0012M\n" +
                        "\u0004type\u0018\u0003 \u0001(\u000e2?.com.tomtom.trace." +
                        "fcd.event.codes.search.Search.SearchEven" +
                        "tType\u0012)\n" +
                        "\u0004rank\u0018\u0004 \u0001(\u000b2\u001b.google.protob" +
                        "uf.Int32Value\u0012d\n\n" +
                        "coordinate\u0018\u0005 \u0001(\u000b2N.co" +
                        "m.tomtom.trace.fcd.ingest.sensorisexten" +
                        "sion.SearchResponse.CoordinateResultH\u0000\u0012V\n" +
                        "\u0003poi\u0018\u0006 \u0001(\u000b2G.com.tomtom.trace." +
                        "fcd.ingest.sensorisextension.SearchResponse" +
                        ".PoiResultH\u0000\u0012X\n" +
                        "\u0004area\u0018\u0007 \u0001(\u000b2H.com.tomtom.tra" +
                        "ce.fcd.ingest.sensorisextension.SearchRes" +
                        "ponse.AreaResultH\u0000\u0012\\\n" +
                        "\u0006street\u0018\b \u0001(\u000b2J.com.tomtom.trac" +
                        "e.fcd.ingest.sensorisextension.SearchRes" +
                        "ponse.StreetResultH\u0000\u0012\u0083\u0001\n" +
                        "\u001epoi_category_suggestion_result\u0018\t \u0001(\u000b2Y.c" +
                        "om.tomtom.trace.fcd.ingest.sensorisexten" +
                        "sion.SearchResponse.PoiCategorySuggestio" +
                        "nResultH\u0000\u0012}\n" +
                        "\u001bpoi_brand_suggestion_result\u0018\n" +
                        " \u0001(\u000b2V.com.tomtom.trace.fcd.in" +
                        "gest.sensorisextension.SearchResponse.P" +
                        "oiBrandSuggestionResultH\u0000\u001a\u00c8\u0002\n" +
                        "\tPoiResult\u0012S\n" +
                        "\n" +
                        "coordinate\u0018\u0001 \u0001(\u000b2?.sensor" +
                        "is.protobuf.types.spatial.PositionAndA" +
                        "ccuracy.Geographic\u0012/\n" +
                        "\tresult_id\u0018\u0002 \u0001(\u000b2\u001c.google.protobu" +
                        "f.StringValue\u0012*\n" +
                        "\u0004name\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.St" +
                        "ringValue\u00120\n" +
                        "\u0005score\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf." +
                        "Int64ValueB\u0004\u0088µ\u0018\u0002\u00127\n" +
                        "\u0011formatted_address\u0018\u0005 \u0001(\u000b2\u001c.goo" +
                        "gle.protobuf.StringValue\u0012\u001e\n" +
                        "\u0016personal_location_type\u0018\u0006 \u0003(\t\u001a\u009d\u0002\n\n" +
                        "AreaResult\u0012S\n" +
                        "\n" +
                        "coordinate\u0018\u0001 \u0001(\u000b2?.sensor" +
                        "is.protobuf.types.spatial.PositionAndA" +
                        "ccuracy.Geographic\u0012/\n" +
                        "\tresult_id\u0018\u0002 \u0001(\u000b2\u001c.google.protobu" +
                        "f.StringValue\u00120\n" +
                        "\u0005score\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf." +
                        "Int64ValueB\u0004\u0088µ\u0018\u0002\u00127\n" +
                        "\u0011formatted_address\u0018\u0004 \u0001(\u000b2\u001c.goo" +
                        "gle.protobuf.StringValue\u0012\u001e\n" +
                        "\u0016personal_location_type\u0018\u0005 \u0003(\t\u001a\u009f\u0002\n" +
                        "\fStreetResult\u0012S\n" +
                        "\n" +
                        "coordinate\u0018\u0001 \u0001(\u000b2?.sensor" +
                        "is.protobuf.types.spatial.PositionAndA" +
                        "ccuracy.Geographic\u0012/\n" +
                        "\tresult_id\u0018\u0002 \u0001(\u000b2\u001c.google.protobu" +
                        "f.StringValue\u00120\n" +
                        "\u0005score\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf." +
                        "Int64ValueB\u0004\u0088µ\u0018\u0002\u00127\n" +
                        "\u0011formatted_address\u0018\u0004 \u0001(\u000b2\u001c.goo" +
                        "gle.protobuf.StringValue\u0012\u001e\n" +
                        "\u0016personal_location_type\u0018\u0005 \u0003(\t\u001a¹\u0001\n" +
                        "\u0010CoordinateResult\u0012S\n" +
                        "\n" +
                        "coordinate\u0018\u0001 \u0001(\u000b2?.sensor" +
                        "is.protobuf.types.spatial.PositionAndA" +
                        "ccuracy.Geographic\u00120\n" +
                        "\u0005score\u0018\u0002 \u0001(\u000b2\u001b.google.protobuf." +
                        "Int64ValueB\u0004\u0088µ\u0018\u0002\u0012\u001e\n" +
                        "\u0016personal_location_type\u0018\u0003 \u0003(\t\u001a~\n" +
                        "\u0018PoiBrandSuggestionResult\u00120\n\n" +
                        "brand_name\u0018\u0001 \u0001(\u000b2\u001c.google.prot" +
                        "obuf.StringValue\u00120\n" +
                        "\u0005score\u0018\u0002 \u0001(\u000b2\u001b.google.protobuf." +
                        "Int64ValueB\u0004\u0088µ\u0018\u0002\u001aî\u0001\n" +
                        "\u001bPoiCategorySuggestionResult\u00123\n" +
                        "\u000ett_category_id\u0018\u0001 \u0001(\u000b2\u001b.google." +
                        "protobuf.Int32Value\u00124\n" +
                        "\u000fnds_category_id\u0018\u0002 \u0001(\u000b2\u001b.google" +
                        ".protobuf.Int32Value\u00122\n" +
                        "\fmatched_name\u0018\u0003 \u0001(\u000b2\u001c.google.p" +
                        "rotobuf.StringValue\u00120\n" +
                        "\u0005score\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf." +
                        "Int64ValueB\u0004\u0088µ\u0018\u0002B\b\n" +
                        "\u0006resultB+\n" +
                        "$com.obsatro.trace.fcd.ingest.sensorisP\u0001ø\u0001\u0001b\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] {
                        com.google.protobuf.WrappersProto.getDescriptor(), org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
                        org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor(),
                        com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass.getDescriptor(),
                        com.obsatro.trace.fcd.event.codes.search.SearchCodes.getDescriptor()
                });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_descriptor,
                        new String[] { "Envelope", "SessionId", "SearchStartTimestamp", "SearchFinishTimestamp", "ErrorCode",
                                "NumberOfResults", "Request", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_descriptor.getNestedTypes().get(0);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_descriptor,
                        new String[] { "SearchString", "GeoBias", "FuzzyLevel", "Language", "QueryTimestamp", "CountryCodesFilter",
                                "GeoFilterRectangle", "GeoFilterCircle", "ResultTypesFilter", "Sources", "TtomCategoriesFilter",
                                "NdsCategoriesFilter", "BrandsFilter", "FuelTypesFilter", "EvConnectorTypesFilter", "EvPowerRangeFilter",
                                "GeoFilter", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_EvPowerRangeFilter_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_descriptor.getNestedTypes().get(0);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_EvPowerRangeFilter_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_EvPowerRangeFilter_descriptor,
                        new String[] { "MinPowerInWatts", "MaxPowerInWatts", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_BoundingBoxGeoFilter_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_descriptor.getNestedTypes().get(1);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_BoundingBoxGeoFilter_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_BoundingBoxGeoFilter_descriptor,
                        new String[] { "SouthWestCoordinate", "Width", "Height", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_CircleGeoFilter_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_descriptor.getNestedTypes().get(2);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_CircleGeoFilter_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchRequest_Request_CircleGeoFilter_descriptor,
                        new String[] { "Center", "Radius", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor,
                        new String[] { "Envelope", "SessionId", "Type", "Rank", "Coordinate", "Poi", "Area", "Street",
                                "PoiCategorySuggestionResult", "PoiBrandSuggestionResult", "Result", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiResult_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor.getNestedTypes().get(0);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiResult_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiResult_descriptor,
                        new String[] { "Coordinate", "ResultId", "Name", "Score", "FormattedAddress", "PersonalLocationType", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_AreaResult_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor.getNestedTypes().get(1);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_AreaResult_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_AreaResult_descriptor,
                        new String[] { "Coordinate", "ResultId", "Score", "FormattedAddress", "PersonalLocationType", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_StreetResult_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor.getNestedTypes().get(2);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_StreetResult_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_StreetResult_descriptor,
                        new String[] { "Coordinate", "ResultId", "Score", "FormattedAddress", "PersonalLocationType", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_CoordinateResult_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor.getNestedTypes().get(3);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_CoordinateResult_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_CoordinateResult_descriptor,
                        new String[] { "Coordinate", "Score", "PersonalLocationType", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiBrandSuggestionResult_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor.getNestedTypes().get(4);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiBrandSuggestionResult_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiBrandSuggestionResult_descriptor,
                        new String[] { "BrandName", "Score", });
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiCategorySuggestionResult_descriptor =
                internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_descriptor.getNestedTypes().get(5);
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiCategorySuggestionResult_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchResponse_PoiCategorySuggestionResult_descriptor,
                        new String[] { "TtCategoryId", "NdsCategoryId", "MatchedName", "Score", });
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(org.sensoris.types.base.SensorisBaseTypes.exponent);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        com.google.protobuf.WrappersProto.getDescriptor();
        org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
        org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor();
        com.obsatro.trace.fcd.event.codes.meta.MetaCodesOuterClass.getDescriptor();
        com.obsatro.trace.fcd.event.codes.search.SearchCodes.getDescriptor();
    }
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
  private Search() {
  }
}
