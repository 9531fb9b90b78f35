/*
 * Holds one hybrid-navigation event record as an immutable protocol buffer message: an optional
 * EventEnvelope plus four enum codes kept as raw ints (fallback route replan reason, navigation
 * data source, domain, type). Incoming bytes go through PARSER, which runs a fresh Builder's tag
 * loop in mergeFrom(CodedInputStream) and then calls buildPartial, where buildPartial0 copies only
 * the fields whose builder presence bits are set. On output, writeTo and getSerializedSize emit
 * the envelope only when its presence bit is set, and each enum only when it differs from its
 * UNKNOWN constant, so the two methods must keep the same skip rules. The built instance computes
 * its size and hash once and caches them.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Instances do not change once built, and all mutation goes through Builder. Each enum has two
 * getters: a ...Value getter that returns the raw int, and a typed getter that maps numbers the
 * enum does not define to UNRECOGNIZED.
 */
public final class HybridNavigation extends GeneratedMessageV3 implements HybridNavigationOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Only bit 1 is used on the built message, and it marks that an envelope was set. The enum
     * fields have no presence bit here; writeTo treats them as present when they differ from their
     * UNKNOWN constant.
     */
    private int bitField0_;
    /**
     * These wire field numbers must match the tags in the builder's parse loop, where tag = field
     * number << 3 | wire type. For example, field 1 as a length-delimited message gives 8 + 2 =
     * 10, and field 6 as a varint gives 48.
     */
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    /**
     * Null means no envelope. The getters then return EventEnvelope.getDefaultInstance() instead
     * of null.
     */
    private EventEnvelope envelope_;
    public static final int FALLBACK_ROUTE_REPLAN_REASON_FIELD_NUMBER = 2;
    /**
     * The number is kept as an int, so values that SourceChangeReason does not define survive a
     * parse and a re-serialization unchanged.
     */
    private int fallbackRouteReplanReason_ = 0;
    public static final int NAVIGATION_DATA_SOURCE_FIELD_NUMBER = 4;
    private int navigationDataSource_ = 0;
    public static final int DOMAIN_FIELD_NUMBER = 5;
    private int domain_ = 0;
    public static final int TYPE_FIELD_NUMBER = 6;
    private int type_ = 0;
    /**
     * Cache for isInitialized: -1 means not yet computed, and 1 means computed as true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial. The superclass constructor takes over the builder's unknown
     * fields, and buildPartial0 fills the declared fields afterwards.
     */
    private HybridNavigation(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Produces the all-default state used for DEFAULT_INSTANCE and by newInstance: no envelope and
     * every enum at 0.
     */
    private HybridNavigation() {
    }

    /**
     * The protobuf runtime calls this when it needs a blank instance of this type.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new HybridNavigation();
    }

    /**
     * The descriptor is held in HybridNavigationOuterClass. The reflective operations of
     * GeneratedMessageV3 use it to find fields by number and name.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return HybridNavigationOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds reflective accessors to this class and its Builder on
     * first use, and later calls return the same table.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HybridNavigationOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_fieldAccessorTable.ensureFieldAccessorsInitialized(HybridNavigation.class, Builder.class);
    }

    /**
     * True once an envelope was set through the builder or read from input, even if that envelope
     * is itself empty.
     */
    public boolean hasEnvelope() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Never returns null. An absent envelope reads as the default instance, so use hasEnvelope to
     * tell an absent envelope from an empty one.
     */
    public EventEnvelope getEnvelope() {
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    /**
     * Returns the stored number as is, including numbers that SourceChangeReason does not define.
     */
    public int getFallbackRouteReplanReasonValue() {
        return this.fallbackRouteReplanReason_;
    }

    /**
     * forNumber yields null for a number outside the enum, and this method reports that as
     * UNRECOGNIZED. The raw value is still available from getFallbackRouteReplanReasonValue.
     */
    public SourceChangeRouteReplanningResult.SourceChangeReason getFallbackRouteReplanReason() {
        SourceChangeRouteReplanningResult.SourceChangeReason result = SourceChangeRouteReplanningResult.SourceChangeReason.forNumber(this.fallbackRouteReplanReason_);
        return result == null ? SourceChangeRouteReplanningResult.SourceChangeReason.UNRECOGNIZED : result;
    }

    public int getNavigationDataSourceValue() {
        return this.navigationDataSource_;
    }

    /**
     * Uses the same mapping as the replan reason: a stored number that DataSource does not define
     * comes back as UNRECOGNIZED, not null.
     */
    public com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource getNavigationDataSource() {
        com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource result = com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource.forNumber(this.navigationDataSource_);
        return result == null ? com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource.UNRECOGNIZED : result;
    }

    public int getDomainValue() {
        return this.domain_;
    }

    /**
     * An undefined domain number maps to UNRECOGNIZED, and getDomainValue still returns it
     * unchanged.
     */
    public com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain getDomain() {
        com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain result = com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain.forNumber(this.domain_);
        return result == null ? com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain.UNRECOGNIZED : result;
    }

    public int getTypeValue() {
        return this.type_;
    }

    /**
     * An undefined type number maps to UNRECOGNIZED, and getTypeValue still returns it unchanged.
     */
    public com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType getType() {
        com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType result = com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType.forNumber(this.type_);
        return result == null ? com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType.UNRECOGNIZED : result;
    }

    /**
     * The message has no required fields, so the first call caches 1 and every call returns true.
     * As a result, build() never rejects a message on this check.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Fields are written in ascending field-number order, followed by any unknown fields kept from
     * parsing. A message that is read and written again therefore keeps data this class does not
     * model.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Presence is decided by the bit, so an envelope that is set but empty is still written as
        // field 1 with length 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(1, this.getEnvelope());
        }

        // An enum equal to its UNKNOWN constant's number is left off the wire. getSerializedSize
        // repeats each of these checks and must stay in step with them.
        if (this.fallbackRouteReplanReason_ != SourceChangeRouteReplanningResult.SourceChangeReason.UNKNOWN_SOURCE_CHANGED_REASON.getNumber()) {
            output.writeEnum(2, this.fallbackRouteReplanReason_);
        }

        if (this.navigationDataSource_ != com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource.UNKNOWN_DATA_SOURCE.getNumber()) {
            output.writeEnum(4, this.navigationDataSource_);
        }

        if (this.domain_ != com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain.UNKNOWN_DOMAIN.getNumber()) {
            output.writeEnum(5, this.domain_);
        }

        if (this.type_ != com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType.UNKNOWN_HYBRID_NAVIGATION_TYPE.getNumber()) {
            output.writeEnum(6, this.type_);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call. After that the total is computed once and reused,
     * which works because the message never changes after it is built.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Each term counts the tag bytes plus the length or varint bytes for one field. For
            // example, enum value 3 in field 2 needs tag 16 and value 3, each one varint byte, for
            // 2 bytes in total.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputStream.computeMessageSize(1, this.getEnvelope());
            }

            if (this.fallbackRouteReplanReason_ != SourceChangeRouteReplanningResult.SourceChangeReason.UNKNOWN_SOURCE_CHANGED_REASON.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.fallbackRouteReplanReason_);
            }

            if (this.navigationDataSource_ != com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource.UNKNOWN_DATA_SOURCE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.navigationDataSource_);
            }

            if (this.domain_ != com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain.UNKNOWN_DOMAIN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.domain_);
            }

            if (this.type_ != com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType.UNKNOWN_HYBRID_NAVIGATION_TYPE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(6, this.type_);
            }

            // Unknown fields add their own encoded length, matching writeTo, which writes them
            // last.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * An object of another type goes to the superclass comparison. For two HybridNavigation
     * values, the envelope is compared only when both have one, and the enums are compared by raw
     * number, so two different unrecognized numbers are unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HybridNavigation)) {
            return super.equals(obj);
        } else {
            HybridNavigation other = (HybridNavigation)obj;
            if (this.hasEnvelope() != other.hasEnvelope()) {
                return false;
            } else if (this.hasEnvelope() && !this.getEnvelope().equals(other.getEnvelope())) {
                return false;
            } else if (this.fallbackRouteReplanReason_ != other.fallbackRouteReplanReason_) {
                return false;
            } else if (this.navigationDataSource_ != other.navigationDataSource_) {
                return false;
            } else if (this.domain_ != other.domain_) {
                return false;
            } else if (this.type_ != other.type_) {
                return false;
            } else {
                // Unknown fields count in the comparison, so two messages parsed from inputs with
                // different extra data are not equal.
                return !this.getUnknownFields().equals(other.getUnknownFields()) ? false : true;
            }
        }
    }

    /**
     * memoizedHashCode 0 means not yet computed. The hash starts at 41 and folds in the
     * descriptor's hash, then mixes each field as 37 * hash + field number followed by 53 * hash +
     * value, so equal messages hash alike.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            // The envelope is mixed in only when present, matching equals. The four enums are
            // always mixed in, including the value 0.
            if (this.hasEnvelope()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getEnvelope().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.fallbackRouteReplanReason_;
            hash = 37 * hash + 4;
            hash = 53 * hash + this.navigationDataSource_;
            hash = 37 * hash + 5;
            hash = 53 * hash + this.domain_;
            hash = 37 * hash + 6;
            hash = 53 * hash + this.type_;
            // Unknown fields are mixed in last with factor 29, consistent with equals comparing
            // them.
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Every parseFrom overload delegates to PARSER. The in-memory ones throw
     * InvalidProtocolBufferException on malformed bytes; the stream ones go through
     * parseWithIOException so that I/O failures surface as IOException.
     */
    public static HybridNavigation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HybridNavigation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HybridNavigation parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HybridNavigation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HybridNavigation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HybridNavigation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HybridNavigation parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HybridNavigation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so a stream can hold several
     * messages one after another. It returns null if the stream is already at its end.
     */
    public static HybridNavigation parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HybridNavigation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HybridNavigation parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HybridNavigation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public HybridNavigation.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Each call returns a new, empty Builder taken from the default instance.
     */
    public static HybridNavigation.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it. Only the prototype's set
     * envelope, its nonzero enums and its unknown fields are copied.
     */
    public static HybridNavigation.Builder newBuilder(HybridNavigation prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it skips mergeFrom. Any other instance is
     * merged into a new builder, and this message stays unchanged.
     */
    public HybridNavigation.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new HybridNavigation.Builder() : (new HybridNavigation.Builder()).mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field, so that onChanged reaches the parent
     * builder.
     */
    protected HybridNavigation.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        HybridNavigation.Builder builder = new HybridNavigation.Builder(parent);
        return builder;
    }

    public static HybridNavigation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HybridNavigation> parser() {
        return PARSER;
    }

    public Parser<HybridNavigation> getParserForType() {
        return PARSER;
    }

    public HybridNavigation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The shared empty message returned by getDefaultInstance. It also acts as a sentinel:
     * mergeFrom returns at once when handed this exact object.
     */
    private static final HybridNavigation DEFAULT_INSTANCE = new HybridNavigation();
    /**
     * Parses by filling a new Builder and returning buildPartial, so no initialization check is
     * made on this path.
     */
    private static final Parser<HybridNavigation> PARSER = new AbstractParser<HybridNavigation>() {
        public HybridNavigation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            HybridNavigation.Builder builder = HybridNavigation.newBuilder();

            // On each failure, setUnfinishedMessage attaches the part read so far to the
            // exception. UninitializedMessageException and plain IOException are converted to
            // InvalidProtocolBufferException, so callers deal with one exception type.
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
            }

            return builder.buildPartial();
        }
    };

    /**
     * The mutable counterpart, used both to set fields and to parse. It keeps its own presence
     * bits (1 envelope, 2 replan reason, 4 data source, 8 domain, 16 type), and these decide what
     * buildPartial0 copies.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<HybridNavigation.Builder> implements HybridNavigationOrBuilder {
        private int bitField0_;
        private EventEnvelope envelope_;
        /**
         * Once this nested builder exists, it owns the envelope and envelope_ is null. The getters
         * check it first.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        private int fallbackRouteReplanReason_ = 0;
        private int navigationDataSource_ = 0;
        private int domain_ = 0;
        private int type_ = 0;

        public static final Descriptors.Descriptor getDescriptor() {
            return HybridNavigationOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return HybridNavigationOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_fieldAccessorTable.ensureFieldAccessorsInitialized(HybridNavigation.class, Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        /**
         * This constructor links the builder to an enclosing message builder, so edits made here
         * are reported upward through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is on, the envelope field builder is
         * created at once instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (HybridNavigation.alwaysUseFieldBuilders) {
                this.getEnvelopeFieldBuilder();
            }

        }

        /**
         * Resets every bit and field to 0. It also disposes the envelope field builder so that
         * builder no longer reports changes to this one.
         */
        public HybridNavigation.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.envelope_ = null;
            if (this.envelopeBuilder_ != null) {
                this.envelopeBuilder_.dispose();
                this.envelopeBuilder_ = null;
            }

            this.fallbackRouteReplanReason_ = 0;
            this.navigationDataSource_ = 0;
            this.domain_ = 0;
            this.type_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return HybridNavigationOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_descriptor;
        }

        public HybridNavigation getDefaultInstanceForType() {
            return HybridNavigation.getDefaultInstance();
        }

        /**
         * Because isInitialized is always true for this message, build behaves exactly like
         * buildPartial and never throws here.
         */
        public HybridNavigation build() {
            HybridNavigation result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * The constructor carries over the unknown fields. buildPartial0 runs only if at least one
         * bit is set, so a builder with nothing set yields a message with every field at its
         * default. onBuilt then records that a message was produced.
         */
        public HybridNavigation buildPartial() {
            HybridNavigation result = new HybridNavigation(this);
            if (this.bitField0_ != 0) {
                this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
        }

        /**
         * Copies each field whose bit is set; unset enum fields stay 0 in the result. Only the
         * envelope bit passes to result.bitField0_. For example, builder bits 0b10011 (envelope,
         * replan reason, type) copy three fields and give the message bitField0_ = 1.
         */
        private void buildPartial0(HybridNavigation result) {
            int bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((bitField0_ & 1) != 0) {
                // If a nested builder exists, its current state is built into an immutable
                // envelope. Otherwise the stored message is used as is.
                result.envelope_ = this.envelopeBuilder_ == null ? this.envelope_ : this.envelopeBuilder_.build();
                to_bitField0_ |= 1;
            }

            if ((bitField0_ & 2) != 0) {
                result.fallbackRouteReplanReason_ = this.fallbackRouteReplanReason_;
            }

            if ((bitField0_ & 4) != 0) {
                result.navigationDataSource_ = this.navigationDataSource_;
            }

            if ((bitField0_ & 8) != 0) {
                result.domain_ = this.domain_;
            }

            if ((bitField0_ & 16) != 0) {
                result.type_ = this.type_;
            }

            result.bitField0_ |= to_bitField0_;
        }

        public HybridNavigation.Builder clone() {
            return super.clone();
        }

        /**
         * setField and the reflective methods after it only narrow the superclass return type to
         * this Builder, for chaining.
         */
        public HybridNavigation.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public HybridNavigation.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public HybridNavigation.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public HybridNavigation.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public HybridNavigation.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Any other Message type falls back to the superclass's reflective field-by-field merge.
         */
        public HybridNavigation.Builder mergeFrom(Message other) {
            if (other instanceof HybridNavigation) {
                return this.mergeFrom((HybridNavigation)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merge rules: the envelope is merged into an existing one rather than replaced; each enum
         * is overwritten only when the other's raw value is nonzero; unknown fields are appended.
         * For example, merging domain 0 into a builder that holds domain 3 keeps 3.
         */
        public HybridNavigation.Builder mergeFrom(HybridNavigation other) {
            if (other == HybridNavigation.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasEnvelope()) {
                    this.mergeEnvelope(other.getEnvelope());
                }

                if (other.fallbackRouteReplanReason_ != 0) {
                    this.setFallbackRouteReplanReasonValue(other.getFallbackRouteReplanReasonValue());
                }

                if (other.navigationDataSource_ != 0) {
                    this.setNavigationDataSourceValue(other.getNavigationDataSourceValue());
                }

                if (other.domain_ != 0) {
                    this.setDomainValue(other.getDomainValue());
                }

                if (other.type_ != 0) {
                    this.setTypeValue(other.getTypeValue());
                }

                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        /**
         * There are no required fields to check, so a builder always counts as initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until the end of input (tag 0) or an end-group tag. A tag may appear more
         * than once: a later enum value replaces an earlier one, and later envelope bytes merge
         * into the same nested builder.
         */
        public HybridNavigation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). readMessage merges
                            // the bytes into the nested builder, which is created on demand.
                            case 10:
                                input.readMessage(this.getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                                break;
                            // Tags 16, 32, 40 and 48 are fields 2, 4, 5 and 6 as varints (field <<
                            // 3). readEnum stores the number whether or not the enum defines it.
                            case 16:
                                this.fallbackRouteReplanReason_ = input.readEnum();
                                this.bitField0_ |= 2;
                                break;
                            case 32:
                                this.navigationDataSource_ = input.readEnum();
                                this.bitField0_ |= 4;
                                break;
                            case 40:
                                this.domain_ = input.readEnum();
                                this.bitField0_ |= 8;
                                break;
                            case 48:
                                this.type_ = input.readEnum();
                                this.bitField0_ |= 16;
                                break;
                            // Any other tag is kept as an unknown field. parseUnknownField returns
                            // false for an end-group tag, which ends this message.
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    this.onChanged();
                }

                return this;
            }
        }

        /**
         * The bit is raised by setEnvelope, getEnvelopeBuilder, parsing of field 1, and by
         * mergeEnvelope in the cases noted there. It is lowered only by clearEnvelope and clear.
         */
        public boolean hasEnvelope() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Reads from the nested builder when one exists, otherwise from envelope_, and falls back
         * to the default instance. Never returns null.
         */
        public EventEnvelope getEnvelope() {
            return this.envelopeBuilder_ == null ? (this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_) : this.envelopeBuilder_.getMessage();
        }

        /**
         * With no nested builder, null is rejected here. With a nested builder, the value replaces
         * that builder's content.
         */
        public HybridNavigation.Builder setEnvelope(EventEnvelope value) {
            if (this.envelopeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.envelope_ = value;
            } else {
                this.envelopeBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
        }

        /**
         * The passed builder is built at once, so later changes to it do not reach this builder.
         */
        public HybridNavigation.Builder setEnvelope(EventEnvelope.Builder builderForValue) {
            if (this.envelopeBuilder_ == null) {
                this.envelope_ = builderForValue.build();
            } else {
                this.envelopeBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
        }

        /**
         * If a non-default envelope is stored and marked present, value is merged into it through
         * getEnvelopeBuilder, which also moves the field into a nested builder. Otherwise value
         * replaces envelope_. When a nested builder already exists, the merge goes into it
         * directly.
         */
        public HybridNavigation.Builder mergeEnvelope(EventEnvelope value) {
            if (this.envelopeBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0 && this.envelope_ != null && this.envelope_ != EventEnvelope.getDefaultInstance()) {
                    this.getEnvelopeBuilder().mergeFrom(value);
                } else {
                    this.envelope_ = value;
                }
            } else {
                this.envelopeBuilder_.mergeFrom(value);
            }

            // The presence bit and change notice here depend only on envelope_. On the
            // getEnvelopeBuilder path, that method has already raised the bit.
            if (this.envelope_ != null) {
                this.bitField0_ |= 1;
                this.onChanged();
            }

            return this;
        }

        /**
         * -2 is ~1, so only the envelope bit is cleared; the nested builder is disposed and
         * dropped.
         */
        public HybridNavigation.Builder clearEnvelope() {
            this.bitField0_ &= -2;
            this.envelope_ = null;
            if (this.envelopeBuilder_ != null) {
                this.envelopeBuilder_.dispose();
                this.envelopeBuilder_ = null;
            }

            this.onChanged();
            return this;
        }

        /**
         * Marks the envelope present before handing out a mutable builder. Even an envelope
         * obtained this way and left untouched is then serialized as field 1.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return this.getEnvelopeFieldBuilder().getBuilder();
        }

        /**
         * A read-only view that avoids building: it returns the nested builder's live state if one
         * exists, otherwise the stored or default message.
         */
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            return this.envelopeBuilder_ != null ? this.envelopeBuilder_.getMessageOrBuilder() : (this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_);
        }

        /**
         * Created lazily from the current envelope. After this, envelope_ is null and all reads
         * and writes go through the nested builder, which reports changes to this builder's
         * parent.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (this.envelopeBuilder_ == null) {
                this.envelopeBuilder_ = new SingleFieldBuilderV3<>(this.getEnvelope(), this.getParentForChildren(), this.isClean());
                this.envelope_ = null;
            }

            return this.envelopeBuilder_;
        }

        public int getFallbackRouteReplanReasonValue() {
            return this.fallbackRouteReplanReason_;
        }

        /**
         * Accepts any int, including numbers the enum does not define. Those read back as
         * UNRECOGNIZED from the typed getter but are still written to the wire unless they equal
         * the UNKNOWN constant's number.
         */
        public HybridNavigation.Builder setFallbackRouteReplanReasonValue(int value) {
            this.fallbackRouteReplanReason_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
        }

        public SourceChangeRouteReplanningResult.SourceChangeReason getFallbackRouteReplanReason() {
            SourceChangeRouteReplanningResult.SourceChangeReason result = SourceChangeRouteReplanningResult.SourceChangeReason.forNumber(this.fallbackRouteReplanReason_);
            return result == null ? SourceChangeRouteReplanningResult.SourceChangeReason.UNRECOGNIZED : result;
        }

        /**
         * Rejects null; otherwise stores value.getNumber() and raises bit 2.
         */
        public HybridNavigation.Builder setFallbackRouteReplanReason(SourceChangeRouteReplanningResult.SourceChangeReason value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.fallbackRouteReplanReason_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -3 is ~2, so only the replan reason bit is cleared, and the value returns to 0.
         */
        public HybridNavigation.Builder clearFallbackRouteReplanReason() {
            this.bitField0_ &= -3;
            this.fallbackRouteReplanReason_ = 0;
            this.onChanged();
            return this;
        }

        public int getNavigationDataSourceValue() {
            return this.navigationDataSource_;
        }

        /**
         * Follows the same raw-int rule as setFallbackRouteReplanReasonValue, using bit 4.
         */
        public HybridNavigation.Builder setNavigationDataSourceValue(int value) {
            this.navigationDataSource_ = value;
            this.bitField0_ |= 4;
            this.onChanged();
            return this;
        }

        public com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource getNavigationDataSource() {
            com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource result = com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource.forNumber(this.navigationDataSource_);
            return result == null ? com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource.UNRECOGNIZED : result;
        }

        public HybridNavigation.Builder setNavigationDataSource(com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 4;
                this.navigationDataSource_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -5 is ~4, so only the data source bit is cleared.
         */
        public HybridNavigation.Builder clearNavigationDataSource() {
            this.bitField0_ &= -5;
            this.navigationDataSource_ = 0;
            this.onChanged();
            return this;
        }

        public int getDomainValue() {
            return this.domain_;
        }

        /**
         * Follows the same raw-int rule, using bit 8.
         */
        public HybridNavigation.Builder setDomainValue(int value) {
            this.domain_ = value;
            this.bitField0_ |= 8;
            this.onChanged();
            return this;
        }

        public com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain getDomain() {
            com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain result = com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain.forNumber(this.domain_);
            return result == null ? com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain.UNRECOGNIZED : result;
        }

        public HybridNavigation.Builder setDomain(com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 8;
                this.domain_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -9 is ~8, so only the domain bit is cleared.
         */
        public HybridNavigation.Builder clearDomain() {
            this.bitField0_ &= -9;
            this.domain_ = 0;
            this.onChanged();
            return this;
        }

        public int getTypeValue() {
            return this.type_;
        }

        /**
         * Follows the same raw-int rule, using bit 16.
         */
        public HybridNavigation.Builder setTypeValue(int value) {
            this.type_ = value;
            this.bitField0_ |= 16;
            this.onChanged();
            return this;
        }

        public com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType getType() {
            com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType result = com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType.forNumber(this.type_);
            return result == null ? com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType.UNRECOGNIZED : result;
        }

        public HybridNavigation.Builder setType(com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 16;
                this.type_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -17 is ~16, so only the type bit is cleared.
         */
        public HybridNavigation.Builder clearType() {
            this.bitField0_ &= -17;
            this.type_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * Both unknown-field methods only narrow the superclass return type to this Builder, for
         * chaining.
         */
        public final HybridNavigation.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final HybridNavigation.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
