/*
 * Holds one record as an immutable Protocol Buffers message. The record has an event envelope, six
 * enum codes kept as raw numbers, and an optional 64-bit wrapper value. Values are assembled in
 * the nested Builder, which marks every touched field in an eight-bit mask; buildPartial0 then
 * copies the marked fields and folds the two message-field bits into this class's own two-bit
 * mask. PARSER feeds tagged wire bytes through Builder.mergeFrom and builds the result the same
 * way. The built message writes its fields in field-number order and caches its size, hash and
 * initialization check, which stays correct because nothing changes it after construction.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficCategory;
import com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficRouteSource;
import com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficSource;
import com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.TrafficLocation;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource;
import com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition.TrafficConditionType;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Every getter returns a value, never null: message fields fall back to their default instances
 * and enum fields fall back to UNRECOGNIZED.
 */
public final class HorizonTraffic extends com.google.protobuf.GeneratedMessageV3 implements
        HorizonTrafficOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence mask for the message fields only: 0x1 means an envelope is present and 0x2 means an
     * age value is present. Enum fields have no bit here, because writeTo and equals judge them by
     * their number alone; the Builder uses a different eight-bit layout.
     */
    private int bitField0_;
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    @SuppressWarnings("all")
    private EventEnvelope envelope_;
    /**
     * No field numbered 2 is declared, so field 2 on the wire falls into Builder.mergeFrom's
     * default branch and is kept among the unknown fields.
     */
    public static final int SOURCE_FIELD_NUMBER = 3;
    @SuppressWarnings("all")
    private int source_;
    public static final int TRAFFICLOCATION_FIELD_NUMBER = 4;
    @SuppressWarnings("all")
    private int trafficLocation_;
    public static final int CATEGORY_FIELD_NUMBER = 5;
    @SuppressWarnings("all")
    private int category_;
    public static final int MAP_DATA_SOURCE_FIELD_NUMBER = 6;
    @SuppressWarnings("all")
    private int mapDataSource_;
    public static final int ROUTE_SOURCE_FIELD_NUMBER = 7;
    @SuppressWarnings("all")
    private int routeSource_;
    public static final int TRAFFIC_CONDITION_TYPE_FIELD_NUMBER = 8;
    @SuppressWarnings("all")
    private int trafficConditionType_;
    public static final int AGE_ON_CLIENT_FIELD_NUMBER = 9;
    /**
     * Being a wrapper message rather than a plain long, this field can tell an explicit age of 0
     * apart from no age at all through hasAgeOnClient.
     */
    @SuppressWarnings("all")
    private Int64Value ageOnClient_;

    /**
     * Builder.buildPartial0 fills the fields afterwards, and only those the builder marked, so
     * unmarked fields keep Java's defaults of 0 and null.
     */
    private HorizonTraffic(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance. Both message fields stay null, so their getters
     * return default instances and both has-methods return false.
     */
    private HorizonTraffic() {
        source_ = 0;
        trafficLocation_ = 0;
        category_ = 0;
        mapDataSource_ = 0;
        routeSource_ = 0;
        trafficConditionType_ = 0;
    }

    /**
     * The protobuf runtime calls this to get an empty instance of this type without going through
     * a builder.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
            final GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new HorizonTraffic();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the outer class that registers this message's schema;
        // getSerializedSize does not need it, but hashCode and reflection-based access do.
        return com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and its Builder on first use, which lets
        // reflective getField and setField calls reach the typed fields.
        return com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.class, com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.Builder.class);
    }

    @java.lang.Override
    public boolean hasEnvelope() {
        // Set only by Builder.buildPartial0 when the builder held an envelope, so a parsed message
        // reports true even when the nested envelope was empty on the wire.
        return ((bitField0_ & 0x00000001) != 0);
    }

    @java.lang.Override
    public EventEnvelope getEnvelope() {
        // Returns the shared empty envelope when none is present, so callers must use hasEnvelope,
        // not a null check, to detect absence.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @java.lang.Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @java.lang.Override
    public int getSourceValue() {
        return source_;
    }

    @java.lang.Override
    public HorizonTrafficSource getSource() {
        // forNumber returns null for a number with no matching constant, such as a value added to
        // the schema later. Such a value maps to UNRECOGNIZED here, while getSourceValue still
        // returns the original number; the other five enum getters follow the same rule.
        HorizonTrafficSource result = HorizonTrafficSource.forNumber(source_);
        return result == null ? HorizonTrafficSource.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public int getTrafficLocationValue() {
        return trafficLocation_;
    }

    @java.lang.Override
    public TrafficLocation getTrafficLocation() {
        TrafficLocation result = TrafficLocation.forNumber(trafficLocation_);
        return result == null ? TrafficLocation.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public int getCategoryValue() {
        return category_;
    }

    @java.lang.Override
    public HorizonTrafficCategory getCategory() {
        HorizonTrafficCategory result = HorizonTrafficCategory.forNumber(category_);
        return result == null ? HorizonTrafficCategory.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public int getMapDataSourceValue() {
        return mapDataSource_;
    }

    @java.lang.Override
    public MapDataSource getMapDataSource() {
        MapDataSource result = MapDataSource.forNumber(mapDataSource_);
        return result == null ? MapDataSource.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public int getRouteSourceValue() {
        return routeSource_;
    }

    @java.lang.Override
    public HorizonTrafficRouteSource getRouteSource() {
        HorizonTrafficRouteSource result = HorizonTrafficRouteSource.forNumber(routeSource_);
        return result == null ? HorizonTrafficRouteSource.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public int getTrafficConditionTypeValue() {
        return trafficConditionType_;
    }

    @java.lang.Override
    public TrafficConditionType getTrafficConditionType() {
        TrafficConditionType result = TrafficConditionType.forNumber(trafficConditionType_);
        return result == null ? TrafficConditionType.UNRECOGNIZED : result;
    }

    @java.lang.Override
    public boolean hasAgeOnClient() {
        // The message mask uses 0x2 for this field, whereas the builder uses 0x80; buildPartial0
        // does the translation.
        return ((bitField0_ & 0x00000002) != 0);
    }

    @java.lang.Override
    public Int64Value getAgeOnClient() {
        return ageOnClient_ == null ? Int64Value.getDefaultInstance() : ageOnClient_;
    }

    @java.lang.Override
    public Int64ValueOrBuilder getAgeOnClientOrBuilder() {
        return ageOnClient_ == null ? Int64Value.getDefaultInstance() : ageOnClient_;
    }

    /**
     * Cache for the check below: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * This message has no required fields and no nested checks, so the first call stores 1 and
     * returns true.
     */
    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending field-number order. A message field is written only when its
     * presence bit is set, and an enum field only when its number differs from its UNKNOWN_*
     * constant's number.
     */
    @java.lang.Override
    public void writeTo(final com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            // writeMessage emits the tag, then the nested message's byte length, then its bytes,
            // so the envelope's size is computed before it is written.
            output.writeMessage(1, getEnvelope());
        }
        // If source_ holds the UNKNOWN_HORIZON_TRAFFIC_SOURCE number, nothing is written and a
        // reader sees the field as absent; every other number is written, including numbers with
        // no named constant.
        if (source_ != HorizonTrafficSource.UNKNOWN_HORIZON_TRAFFIC_SOURCE.getNumber()) {
            output.writeEnum(3, source_);
        }
        if (trafficLocation_ != TrafficLocation.UNKNOWN_TRAFFIC_LOCATION.getNumber()) {
            output.writeEnum(4, trafficLocation_);
        }
        if (category_ != HorizonTrafficCategory.UNKNOWN_HORIZON_TRAFFIC_CATEGORY.getNumber()) {
            output.writeEnum(5, category_);
        }
        if (mapDataSource_ != MapDataSource.UNKNOWN_MAP_DATA_SOURCE.getNumber()) {
            output.writeEnum(6, mapDataSource_);
        }
        if (routeSource_ != HorizonTrafficRouteSource.UNKNOWN_HORIZON_TRAFFIC_ROUTE_SOURCE.getNumber()) {
            output.writeEnum(7, routeSource_);
        }
        if (trafficConditionType_ != TrafficConditionType.UNKNOWN_TYPE.getNumber()) {
            output.writeEnum(8, trafficConditionType_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(9, getAgeOnClient());
        }
        // Unknown fields kept from parsing are written last, so a parse-then-write round trip does
        // not drop data from fields this schema lacks.
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize starts at -1, meaning not computed. Because the message cannot change after
     * build, the cached size stays valid for repeated writeTo calls.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getEnvelope());
        }
        if (source_ != HorizonTrafficSource.UNKNOWN_HORIZON_TRAFFIC_SOURCE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(3, source_);
        }
        if (trafficLocation_ != TrafficLocation.UNKNOWN_TRAFFIC_LOCATION.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(4, trafficLocation_);
        }
        if (category_ != HorizonTrafficCategory.UNKNOWN_HORIZON_TRAFFIC_CATEGORY.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(5, category_);
        }
        if (mapDataSource_ != MapDataSource.UNKNOWN_MAP_DATA_SOURCE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(6, mapDataSource_);
        }
        if (routeSource_ != HorizonTrafficRouteSource.UNKNOWN_HORIZON_TRAFFIC_ROUTE_SOURCE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(7, routeSource_);
        }
        if (trafficConditionType_ != TrafficConditionType.UNKNOWN_TYPE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(8, trafficConditionType_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(9, getAgeOnClient());
        }
        size += getUnknownFields().getSerializedSize();
        // Only the total is cached. Sizes of nested messages are cached inside those messages when
        // computeMessageSize asks them.
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only when field presence, every value and the unknown-field sets all
     * match.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic)) {
            // Any other object is handed to the base-class comparison instead of being rejected
            // here.
            return super.equals(obj);
        }
        HorizonTraffic other = (com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic) obj;

        // Presence is compared first, so an absent envelope and a present but empty envelope count
        // as different.
        if (hasEnvelope() != other.hasEnvelope()) return false;
        if (hasEnvelope()) {
            if (!getEnvelope()
                    .equals(other.getEnvelope())) return false;
        }
        // Raw numbers are compared, not enum constants, so two different unrecognized numbers stay
        // unequal even though both getters would return UNRECOGNIZED.
        if (source_ != other.source_) return false;
        if (trafficLocation_ != other.trafficLocation_) return false;
        if (category_ != other.category_) return false;
        if (mapDataSource_ != other.mapDataSource_) return false;
        if (routeSource_ != other.routeSource_) return false;
        if (trafficConditionType_ != other.trafficConditionType_) return false;
        if (hasAgeOnClient() != other.hasAgeOnClient()) return false;
        if (hasAgeOnClient()) {
            if (!getAgeOnClient()
                    .equals(other.getAgeOnClient())) return false;
        }
        // Unknown fields take part in equality, so two messages parsed from bytes that differ only
        // in field 2 are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // A cached value of 0 means not computed; a hash that happens to come out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps messages of different types with identical field values
        // from sharing a hash.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            // The field number goes in before the value, so the same value stored in a different
            // field changes the hash.
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        // Enum fields are mixed in even when zero, matching equals, which always compares them.
        hash = (37 * hash) + SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + source_;
        hash = (37 * hash) + TRAFFICLOCATION_FIELD_NUMBER;
        hash = (53 * hash) + trafficLocation_;
        hash = (37 * hash) + CATEGORY_FIELD_NUMBER;
        hash = (53 * hash) + category_;
        hash = (37 * hash) + MAP_DATA_SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + mapDataSource_;
        hash = (37 * hash) + ROUTE_SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + routeSource_;
        hash = (37 * hash) + TRAFFIC_CONDITION_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + trafficConditionType_;
        if (hasAgeOnClient()) {
            hash = (37 * hash) + AGE_ON_CLIENT_FIELD_NUMBER;
            hash = (53 * hash) + getAgeOnClient().hashCode();
        }
        // Unknown fields feed the hash, in step with their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every byte-array, ByteString and ByteBuffer overload goes through PARSER. Malformed
        // input throws InvalidProtocolBufferException, which carries whatever part of the message
        // was read.
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final java.nio.ByteBuffer data,
            final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final com.google.protobuf.ByteString data,
            final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(final byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final byte[] data,
            final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(final java.io.InputStream input)
            throws java.io.IOException {
        // The stream overloads use parseWithIOException, so a failure of the stream itself reaches
        // the caller as the original IOException rather than a wrapped parse error.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final java.io.InputStream input,
            final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseDelimitedFrom(final java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix, then exactly that many bytes, which lets several messages
        // be read one after another from the same stream.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseDelimitedFrom(
            final java.io.InputStream input,
            final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic parseFrom(
            final com.google.protobuf.CodedInputStream input,
            final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the empty default, and toBuilder turns that into a fresh Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic prototype) {
        // Uses merge semantics, so enum fields that are zero in the prototype are not copied;
        // since the new builder also starts at zero, the result matches the prototype.
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
        // For the default instance a plain new Builder is the same as a merged copy, so the merge
        // is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
            final BuilderParent parent) {
        // The parent is notified through onChanged whenever this nested builder changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable companion of the message. Each of the eight fields gets its own bit in bitField0_,
     * set by every setter, parse step and merge that touches the field.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_descriptor;
        }

        @java.lang.Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.class, com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.Builder.class);
        }

        // Construct using com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.newBuilder()
        private Builder() {
            // Only when the runtime flag alwaysUseFieldBuilders is on, both nested field builders
            // are created up front rather than on first use.
            maybeForceBuilderInitialization();
        }

        private Builder(
                final BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getAgeOnClientFieldBuilder();
            }
        }

        @java.lang.Override
        public Builder clear() {
            // Resets the base state, such as unknown fields, before resetting this builder's own
            // fields.
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                // Disposing detaches the nested builder from this parent, so later edits made
                // through an old reference no longer mark this builder as changed.
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            source_ = 0;
            trafficLocation_ = 0;
            category_ = 0;
            mapDataSource_ = 0;
            routeSource_ = 0;
            trafficConditionType_ = 0;
            ageOnClient_ = null;
            if (ageOnClientBuilder_ != null) {
                ageOnClientBuilder_.dispose();
                ageOnClientBuilder_ = null;
            }
            return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return com.obsatro.trace.fcd.ingest.sensoris.HorizonTrafficOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_descriptor;
        }

        @java.lang.Override
        public com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic getDefaultInstanceForType() {
            return com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.getDefaultInstance();
        }

        /**
         * isInitialized on this message always returns true, so the exception branch is never
         * taken for this type.
         */
        @java.lang.Override
        public com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic build() {
            com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic buildPartial() {
            com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic result = new com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic(this);
            // When no field was ever touched, every message field can keep its Java default, so
            // the copy step is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Notifies the base builder that a message was built from the current state.
            onBuilt();
            return result;
        }

        /**
         * Translates the builder mask into the message mask. For builder bits 0x83 (envelope,
         * source and age), the message receives those three values and message bits 0x1 | 0x2 =
         * 0x3. Enum fields get no message bit.
         */
        private void buildPartial0(final com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Once a field builder exists, envelope_ has been set to null, so the value must
                // come from building the nested builder.
                result.envelope_ = envelopeBuilder_ == null
                        ? envelope_
                        : envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.source_ = source_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.trafficLocation_ = trafficLocation_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.category_ = category_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.mapDataSource_ = mapDataSource_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.routeSource_ = routeSource_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.trafficConditionType_ = trafficConditionType_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.ageOnClient_ = ageOnClientBuilder_ == null
                        ? ageOnClient_
                        : ageOnClientBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // ORs into the result's mask rather than replacing it, so bits already on the result
            // are kept.
            result.bitField0_ |= to_bitField0_;
        }

        @java.lang.Override
        public Builder clone() {
            return super.clone();
        }

        @java.lang.Override
        public Builder setField(
                final com.google.protobuf.Descriptors.FieldDescriptor field,
                final Object value) {
            return super.setField(field, value);
        }

        @java.lang.Override
        public Builder clearField(
                final com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @java.lang.Override
        public Builder clearOneof(
                final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @java.lang.Override
        public Builder setRepeatedField(
                final com.google.protobuf.Descriptors.FieldDescriptor field,
                final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @java.lang.Override
        public Builder addRepeatedField(
                final com.google.protobuf.Descriptors.FieldDescriptor field,
                final Object value) {
            return super.addRepeatedField(field, value);
        }

        @java.lang.Override
        public Builder mergeFrom(final com.google.protobuf.Message other) {
            // A message of this exact type takes the typed path below. Any other message is merged
            // reflectively, field by field, through the descriptors.
            if (other instanceof com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic) {
                return mergeFrom((com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic other) {
            // Merging the empty default would change nothing, so it returns before any onChanged
            // notification.
            if (other == com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.getDefaultInstance()) return this;
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            // A zero never overwrites: with this source at 4, merging an other with 0 keeps 4,
            // while merging an other with 6 gives 6.
            if (other.source_ != 0) {
                setSourceValue(other.getSourceValue());
            }
            if (other.trafficLocation_ != 0) {
                setTrafficLocationValue(other.getTrafficLocationValue());
            }
            if (other.category_ != 0) {
                setCategoryValue(other.getCategoryValue());
            }
            if (other.mapDataSource_ != 0) {
                setMapDataSourceValue(other.getMapDataSourceValue());
            }
            if (other.routeSource_ != 0) {
                setRouteSourceValue(other.getRouteSourceValue());
            }
            if (other.trafficConditionType_ != 0) {
                setTrafficConditionTypeValue(other.getTrafficConditionTypeValue());
            }
            if (other.hasAgeOnClient()) {
                // Merging the age wrapper combines it with the current one rather than replacing
                // it; see mergeAgeOnClient.
                mergeAgeOnClient(other.getAgeOnClient());
            }
            // Unknown fields from other are appended to those this builder already has.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tagged fields until end of input or an end-group tag. Values are stored as they
         * arrive, and later occurrences of a scalar field replace earlier ones.
         */
        @java.lang.Override
        public Builder mergeFrom(
                final com.google.protobuf.CodedInputStream input,
                final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            if (extensionRegistry == null) {
                // A null registry is rejected before anything is read, so no partial state is left
                // behind.
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, ORed with the wire type;
                    // for example, field 3 as a varint gives 3 << 3 | 0 = 24.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // readTag returns 0 once the input is used up, which ends the loop
                            // normally.
                            done = true;
                            break;
                        // 10 = 1 << 3 | 2: field 1 sent length-delimited, which is the envelope.
                        case 10: {
                            // Reads into the existing nested builder, so a second occurrence of
                            // field 1 merges with the first instead of replacing it.
                            input.readMessage(
                                    getEnvelopeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 24: {
                            // readEnum stores the number even when no constant matches, so the raw
                            // value survives parsing and is written back out unchanged.
                            source_ = input.readEnum();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 24
                        case 32: {
                            trafficLocation_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 32
                        case 40: {
                            category_ = input.readEnum();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 40
                        case 48: {
                            mapDataSource_ = input.readEnum();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 48
                        case 56: {
                            routeSource_ = input.readEnum();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 56
                        case 64: {
                            trafficConditionType_ = input.readEnum();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 64
                        // 74 = 9 << 3 | 2: field 9 sent length-delimited, which is the age
                        // wrapper.
                        case 74: {
                            input.readMessage(
                                    getAgeOnClientFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 74
                        default: {
                            // Unrecognized tags, field 2 among them, are saved as unknown fields.
                            // A false return means an end-group tag ended this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the parse error only wraps a stream IOException, the original IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder still learns about the fields read
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder bits: 0x01 envelope, 0x02 source, 0x04 trafficLocation, 0x08 category, 0x10
         * mapDataSource, 0x20 routeSource, 0x40 trafficConditionType and 0x80 ageOnClient.
         */
        private int bitField0_;

        /**
         * At most one of envelope_ and envelopeBuilder_ holds the value: creating the field
         * builder moves the value into it and sets envelope_ to null.
         */
        private EventEnvelope envelope_;
        private SingleFieldBuilderV3<
                EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;

        public boolean hasEnvelope() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public EventEnvelope getEnvelope() {
            // Reads from whichever of the two holders is in use, falling back to the empty
            // default.
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }

        public Builder setEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // The null check is needed only on this path; with a field builder, setMessage
                // receives the value instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                envelope_ = value;
            } else {
                envelopeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder setEnvelope(EventEnvelope.Builder value) {
            if (envelopeBuilder_ == null) {
                // The passed builder is built right away, so later changes to it are not reflected
                // in this field.
                envelope_ = value.build();
            } else {
                envelopeBuilder_.setMessage(value.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * If no non-default envelope is present, the value replaces the field. Otherwise the value
         * is merged into the current envelope field by field, with the value's set fields taking
         * precedence.
         */
        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)
                        && envelope_ != null
                        && envelope_ != EventEnvelope.getDefaultInstance()) {
                    getEnvelopeBuilder().mergeFrom(value);
                } else {
                    envelope_ = value;
                }
            } else {
                envelopeBuilder_.mergeFrom(value);
            }
            if (envelope_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        public Builder clearEnvelope() {
            // Clearing the bit and dropping both holders puts the field back to absent, so
            // hasEnvelope returns false.
            bitField0_ = (bitField0_ & ~0x00000001);
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the field present even if the caller never sets anything on the returned builder.
         * The built message then carries an empty envelope, written as tag 10 with length 0, which
         * takes 2 bytes.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return envelope_ == null
                        ? EventEnvelope.getDefaultInstance() : envelope_;
            }
        }

        private SingleFieldBuilderV3<
                EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
        getEnvelopeFieldBuilder() {
            // The field builder is created lazily, seeded with the current envelope or the empty
            // default. It is attached to this builder so that its changes call onChanged here.
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new SingleFieldBuilderV3<>(
                        getEnvelope(),
                        getParentForChildren(),
                        isClean());
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        private int source_ = 0;

        @java.lang.Override
        public int getSourceValue() {
            return source_;
        }

        /**
         * Accepts any int, including numbers with no matching constant. The bit is set even for 0,
         * although buildPartial0 then just copies the zero.
         */
        public Builder setSourceValue(int value) {
            source_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        @java.lang.Override
        public HorizonTrafficSource getSource() {
            HorizonTrafficSource result = HorizonTrafficSource.forNumber(source_);
            return result == null ? HorizonTrafficSource.UNRECOGNIZED : result;
        }

        public Builder setSource(HorizonTrafficSource value) {
            // Unlike setSourceValue, the typed setter refuses null and stores the constant's
            // number.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            source_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearSource() {
            // Clearing resets the number to 0, so writeTo skips the field provided its UNKNOWN_*
            // constant has number 0.
            bitField0_ = (bitField0_ & ~0x00000002);
            source_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x04. The same set, clear and unrecognized-value rules as source apply.
         */
        private int trafficLocation_ = 0;

        @java.lang.Override
        public int getTrafficLocationValue() {
            return trafficLocation_;
        }

        public Builder setTrafficLocationValue(int value) {
            trafficLocation_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        @java.lang.Override
        public TrafficLocation getTrafficLocation() {
            TrafficLocation result = TrafficLocation.forNumber(trafficLocation_);
            return result == null ? TrafficLocation.UNRECOGNIZED : result;
        }

        public Builder setTrafficLocation(TrafficLocation value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            trafficLocation_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearTrafficLocation() {
            bitField0_ = (bitField0_ & ~0x00000004);
            trafficLocation_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x08. Stored as a raw number so that parsed values without a constant
         * survive a rebuild.
         */
        private int category_ = 0;

        @java.lang.Override
        public int getCategoryValue() {
            return category_;
        }

        public Builder setCategoryValue(int value) {
            category_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        @java.lang.Override
        public HorizonTrafficCategory getCategory() {
            HorizonTrafficCategory result = HorizonTrafficCategory.forNumber(category_);
            return result == null ? HorizonTrafficCategory.UNRECOGNIZED : result;
        }

        public Builder setCategory(HorizonTrafficCategory value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            category_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearCategory() {
            bitField0_ = (bitField0_ & ~0x00000008);
            category_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x10. The enum type here comes from the location-decoder codes, not the
         * horizon-traffic codes.
         */
        private int mapDataSource_ = 0;

        @java.lang.Override
        public int getMapDataSourceValue() {
            return mapDataSource_;
        }

        public Builder setMapDataSourceValue(int value) {
            mapDataSource_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @java.lang.Override
        public MapDataSource getMapDataSource() {
            MapDataSource result = MapDataSource.forNumber(mapDataSource_);
            return result == null ? MapDataSource.UNRECOGNIZED : result;
        }

        public Builder setMapDataSource(MapDataSource value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            mapDataSource_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearMapDataSource() {
            bitField0_ = (bitField0_ & ~0x00000010);
            mapDataSource_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x20. Merging copies only nonzero numbers into this field.
         */
        private int routeSource_ = 0;

        @java.lang.Override
        public int getRouteSourceValue() {
            return routeSource_;
        }

        public Builder setRouteSourceValue(int value) {
            routeSource_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        @java.lang.Override
        public HorizonTrafficRouteSource getRouteSource() {
            HorizonTrafficRouteSource result = HorizonTrafficRouteSource.forNumber(routeSource_);
            return result == null ? HorizonTrafficRouteSource.UNRECOGNIZED : result;
        }

        public Builder setRouteSource(HorizonTrafficRouteSource value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            routeSource_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearRouteSource() {
            bitField0_ = (bitField0_ & ~0x00000020);
            routeSource_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x40, the last enum field, written with tag 64 (8 << 3 | 0).
         */
        private int trafficConditionType_ = 0;

        @java.lang.Override
        public int getTrafficConditionTypeValue() {
            return trafficConditionType_;
        }

        public Builder setTrafficConditionTypeValue(int value) {
            trafficConditionType_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        @java.lang.Override
        public TrafficConditionType getTrafficConditionType() {
            TrafficConditionType result = TrafficConditionType.forNumber(trafficConditionType_);
            return result == null ? TrafficConditionType.UNRECOGNIZED : result;
        }

        public Builder setTrafficConditionType(TrafficConditionType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            trafficConditionType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearTrafficConditionType() {
            bitField0_ = (bitField0_ & ~0x00000040);
            trafficConditionType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same two-holder arrangement as the envelope, tracked by builder bit 0x80.
         */
        private Int64Value ageOnClient_;
        private SingleFieldBuilderV3<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder> ageOnClientBuilder_;

        public boolean hasAgeOnClient() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        public Int64Value getAgeOnClient() {
            if (ageOnClientBuilder_ == null) {
                return ageOnClient_ == null ? Int64Value.getDefaultInstance() : ageOnClient_;
            } else {
                return ageOnClientBuilder_.getMessage();
            }
        }

        public Builder setAgeOnClient(Int64Value value) {
            if (ageOnClientBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ageOnClient_ = value;
            } else {
                ageOnClientBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder setAgeOnClient(Int64Value.Builder value) {
            if (ageOnClientBuilder_ == null) {
                // The passed builder is built immediately; later edits to it do not reach this
                // field.
                ageOnClient_ = value.build();
            } else {
                ageOnClientBuilder_.setMessage(value.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * If no non-default wrapper is present, the value is stored as it is. Otherwise it is
         * merged, so a nonzero wrapped value replaces the current one while a zero keeps it:
         * current 30 merged with 0 stays 30, and merged with 45 becomes 45.
         */
        public Builder mergeAgeOnClient(Int64Value value) {
            if (ageOnClientBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0)
                        && ageOnClient_ != null
                        && ageOnClient_ != Int64Value.getDefaultInstance()) {
                    getAgeOnClientBuilder().mergeFrom(value);
                } else {
                    ageOnClient_ = value;
                }
            } else {
                ageOnClientBuilder_.mergeFrom(value);
            }
            if (ageOnClient_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        public Builder clearAgeOnClient() {
            // After clearing, the built message reports hasAgeOnClient false and writes nothing
            // for field 9.
            bitField0_ = (bitField0_ & ~0x00000080);
            ageOnClient_ = null;
            if (ageOnClientBuilder_ != null) {
                ageOnClientBuilder_.dispose();
                ageOnClientBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the age present even if nothing is set on the returned builder; it then serializes
         * as tag 74 with an empty wrapper.
         */
        public Int64Value.Builder getAgeOnClientBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getAgeOnClientFieldBuilder().getBuilder();
        }

        public Int64ValueOrBuilder getAgeOnClientOrBuilder() {
            if (ageOnClientBuilder_ != null) {
                return ageOnClientBuilder_.getMessageOrBuilder();
            } else {
                return ageOnClient_ == null
                        ? Int64Value.getDefaultInstance() : ageOnClient_;
            }
        }

        private SingleFieldBuilderV3<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder>
        getAgeOnClientFieldBuilder() {
            // Created lazily and seeded with the current value, after which ageOnClient_ is set to
            // null so the field builder alone holds the value.
            if (ageOnClientBuilder_ == null) {
                ageOnClientBuilder_ = new SingleFieldBuilderV3<>(
                        getAgeOnClient(),
                        getParentForChildren(),
                        isClean());
                ageOnClient_ = null;
            }
            return ageOnClientBuilder_;
        }

        @java.lang.Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor: all enum numbers are 0, both message fields are
        // null and the presence mask is empty.
        DEFAULT_INSTANCE = new com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic();
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser used by every static parse method, by parser() and by getParserForType.
     */
    private static final com.google.protobuf.Parser<HorizonTraffic>
            PARSER = new com.google.protobuf.AbstractParser<HorizonTraffic>() {
        @java.lang.Override
        public HorizonTraffic parsePartialFrom(
                final com.google.protobuf.CodedInputStream input,
                final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parsing goes through a fresh builder, so the field handling is the same as
            // Builder.mergeFrom.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Whatever was read before the error is attached to the exception, so a caller can
                // inspect the partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Initialization failures are reported as parse errors carrying the partial
                // message.
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Other stream errors are wrapped the same way, so this method only ever throws
                // InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which changes nothing here since this
            // type has no required fields.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<HorizonTraffic> parser() {
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<HorizonTraffic> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
