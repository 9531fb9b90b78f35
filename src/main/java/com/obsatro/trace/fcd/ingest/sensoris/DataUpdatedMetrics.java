/*
 * Holds one metrics record, made of a data-type enum number plus three optional wrapped numbers (a
 * 32-bit count and two 64-bit values), as a read-only protobuf message. A mutable Builder
 * assembles the record, and a shared PARSER reads it from bytes. Parsing runs from the static
 * parseFrom overloads through PARSER into Builder.mergeFrom(CodedInputStream), which fills builder
 * fields tag by tag; buildPartial then copies them into a new message. The message and the Builder
 * each keep their own presence bitmask with different layouts, and buildPartial0 translates
 * between them. writeTo and getSerializedSize emit fields in ascending field-number order, and the
 * size is cached.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics}
 */
public final class DataUpdatedMetrics extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics)
        DataUpdatedMetricsOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Presence bits for the built message: 0x1 count, 0x2 blockedByReaders, 0x4 timeToApply.
     * dataType has no bit here; the Builder's mask is laid out one position higher (see
     * buildPartial0).
     */
    private int bitField0_;

    // Use DataUpdatedMetrics.newBuilder() to construct.
    private DataUpdatedMetrics(GeneratedMessageV3.Builder<?> builder) {
        // Field values are not taken here; Builder.buildPartial0 assigns them after construction,
        // so declared fields start at their defaults.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance; the wrapped fields stay null, so their getters
     * fall back to the wrapper default instances.
     */
    private DataUpdatedMetrics() {
        dataType_ = 0;
    }

    /**
     * Hook the protobuf runtime calls to obtain a blank instance of this type; the parameter only
     * keeps the signature distinct.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new DataUpdatedMetrics();
    }

    /**
     * Schema descriptor held in MetricsData; reflection, the accessor table and hashCode all key
     * off it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_descriptor;
    }

    /**
     * Binds reflection-based field access to this class and its Builder;
     * ensureFieldAccessorsInitialized does the binding on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DataUpdatedMetrics.class, DataUpdatedMetrics.Builder.class);
    }

    /**
     * Field numbers match the tags in Builder.mergeFrom, where tag = (field number << 3) | wire
     * type. Field 1 as a varint is 8, and fields 2 to 4 as length-delimited messages are 18, 26
     * and 34.
     */
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    /**
     * Raw enum number as read or set; kept even when it matches no DataType constant, and writeTo
     * emits it as-is, so such a number survives a parse and re-serialize round trip.
     */
    private int dataType_ = 0;

    /**
     * @return The enum numeric value on the wire for dataType.
     */
    @Override
    public int getDataTypeValue() {
        // Returns the stored number unchanged, including numbers that getDataType reports as
        // UNRECOGNIZED.
        return dataType_;
    }

    /**
     * @return The dataType.
     */
    @Override
    public OnlineDataEvent.DataType getDataType() {
        // forNumber yields null for a number with no matching constant; mapping that to
        // UNRECOGNIZED keeps this getter from returning null, while getDataTypeValue still exposes
        // the original number.
        OnlineDataEvent.DataType result =
                OnlineDataEvent.DataType.forNumber(dataType_);
        return result == null ? OnlineDataEvent.DataType.UNRECOGNIZED : result;
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    /**
     * Null until a count is set; presence is read from bit 0x1 of bitField0_, not from nullness.
     */
    private Int32Value count_;

    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     *
     * @return Whether the count field is set.
     */
    @Override
    public boolean hasCount() {
        // True when count was present on the wire or set on the Builder, even if its wrapped value
        // is 0; equals and hashCode use this to tell an absent count from a present zero.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     *
     * @return The count.
     */
    @Override
    public Int32Value getCount() {
        // Never returns null: an unset count reads as the Int32Value default instance, so only
        // hasCount distinguishes absence from a stored zero.
        return count_ == null ? Int32Value.getDefaultInstance() : count_;
    }

    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     */
    @Override
    public Int32ValueOrBuilder getCountOrBuilder() {
        return count_ == null ? Int32Value.getDefaultInstance() : count_;
    }

    public static final int BLOCKED_BY_READERS_FIELD_NUMBER = 3;
    /**
     * Presence is bit 0x2 of bitField0_; null until set, with getters falling back to the
     * Int64Value default instance.
     */
    private Int64Value blockedByReaders_;

    /**
     * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
     *
     * @return Whether the blockedByReaders field is set.
     */
    @Override
    public boolean hasBlockedByReaders() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
     *
     * @return The blockedByReaders.
     */
    @Override
    public Int64Value getBlockedByReaders() {
        // Same fallback as getCount: an absent value reads as the default instance, so check
        // hasBlockedByReaders first when absence matters.
        return blockedByReaders_ == null ? Int64Value.getDefaultInstance() : blockedByReaders_;
    }

    /**
     * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
     */
    @Override
    public Int64ValueOrBuilder getBlockedByReadersOrBuilder() {
        return blockedByReaders_ == null ? Int64Value.getDefaultInstance() : blockedByReaders_;
    }

    public static final int TIME_TO_APPLY_FIELD_NUMBER = 4;
    /**
     * Presence is bit 0x4 of bitField0_; same null-and-default rules as the other wrapped fields.
     */
    private Int64Value timeToApply_;

    /**
     * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
     *
     * @return Whether the timeToApply field is set.
     */
    @Override
    public boolean hasTimeToApply() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
     *
     * @return The timeToApply.
     */
    @Override
    public Int64Value getTimeToApply() {
        return timeToApply_ == null ? Int64Value.getDefaultInstance() : timeToApply_;
    }

    /**
     * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
     */
    @Override
    public Int64ValueOrBuilder getTimeToApplyOrBuilder() {
        return timeToApply_ == null ? Int64Value.getDefaultInstance() : timeToApply_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so nothing is inspected before the cached result is set to 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // dataType is written only when it differs from UNKNOWN_DOWNLOAD_TYPE's number; the
        // wrapped fields below are written whenever their presence bit is set, even when they hold
        // zero.
        if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
            output.writeEnum(1, dataType_);
        }
        // Each branch here must match its twin in getSerializedSize, or the cached size will
        // disagree with the bytes actually written.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getCount());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(3, getBlockedByReaders());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(4, getTimeToApply());
        }
        // Fields this schema did not recognize during parsing are written back, so relaying a
        // message keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; the computed size is cached, which holds because a built
        // message has no setters.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
            // computeEnumSize counts the tag plus the varint value; for example, dataType 3 takes
            // 2 bytes: tag 8 and value 3.
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, dataType_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize adds tag, length prefix and body; a present but empty Int32Value
            // still costs 2 bytes: tag 18 and length 0.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getCount());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getBlockedByReaders());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, getTimeToApply());
        }
        // Unknown fields count toward the size in the same way writeTo emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut; an object of another type is handed to the superclass comparison
        // rather than rejected here.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DataUpdatedMetrics)) {
            return super.equals(obj);
        }
        DataUpdatedMetrics other = (DataUpdatedMetrics) obj;

        // Comparison is by raw number, so two messages holding different unrecognized dataType
        // numbers are unequal even though both read as UNRECOGNIZED.
        if (dataType_ != other.dataType_) return false;
        // Presence is compared before content: an absent count and a present count holding 0 make
        // the messages unequal, although getCount returns equal values for both.
        if (hasCount() != other.hasCount()) return false;
        if (hasCount()) {
            if (!getCount()
                    .equals(other.getCount())) return false;
        }
        if (hasBlockedByReaders() != other.hasBlockedByReaders()) return false;
        if (hasBlockedByReaders()) {
            if (!getBlockedByReaders()
                    .equals(other.getBlockedByReaders())) return false;
        }
        if (hasTimeToApply() != other.hasTimeToApply()) return false;
        if (hasTimeToApply()) {
            if (!getTimeToApply()
                    .equals(other.getTimeToApply())) return false;
        }
        // Unknown fields take part too, so messages that differ only in unrecognized wire data are
        // unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash; a hash that genuinely works out to 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds with 41 and the descriptor, then mixes each present field's number (times 37) and
        // value (times 53), mirroring what equals compares so equal messages hash equally.
        // dataType contributes unconditionally, even at 0.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + DATA_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + dataType_;
        if (hasCount()) {
            hash = (37 * hash) + COUNT_FIELD_NUMBER;
            hash = (53 * hash) + getCount().hashCode();
        }
        if (hasBlockedByReaders()) {
            hash = (37 * hash) + BLOCKED_BY_READERS_FIELD_NUMBER;
            hash = (53 * hash) + getBlockedByReaders().hashCode();
        }
        if (hasTimeToApply()) {
            hash = (37 * hash) + TIME_TO_APPLY_FIELD_NUMBER;
            hash = (53 * hash) + getTimeToApply().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-based overload delegates to PARSER, which fills a Builder and, on malformed input,
     * throws InvalidProtocolBufferException carrying the partially read message.
     */
    public static DataUpdatedMetrics parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DataUpdatedMetrics parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DataUpdatedMetrics parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DataUpdatedMetrics parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DataUpdatedMetrics parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DataUpdatedMetrics parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, so an I/O failure surfaces as the original
     * IOException rather than wrapped.
     */
    public static DataUpdatedMetrics parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DataUpdatedMetrics parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; it returns null when the stream is already at its
     * end.
     */
    public static DataUpdatedMetrics parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DataUpdatedMetrics parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DataUpdatedMetrics parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DataUpdatedMetrics parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * A builder taken from the default instance starts empty, because toBuilder skips the merge
     * for it.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DataUpdatedMetrics prototype) {
        // Copies the prototype's present fields into a fresh builder through mergeFrom; the
        // prototype is only read.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // A non-default message is reproduced by merging it into an empty Builder; mergeFrom
        // copies only present wrapped fields and a non-zero dataType, which is exactly what this
        // message carries.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Variant attached to a parent builder, so edits here notify the parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics)
            DataUpdatedMetricsOrBuilder {
        /**
         * Builder keeps each wrapped field either as a plain value or inside a lazily created
         * SingleFieldBuilderV3, and its own presence mask uses 0x1 for dataType and 0x2, 0x4, 0x8
         * for the wrapped fields. The descriptor is the one the message exposes.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DataUpdatedMetrics.class, Builder.class);
        }

        // Construct using DataUpdatedMetrics.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Field builders are created eagerly only when the runtime's alwaysUseFieldBuilders flag
         * is on; otherwise they appear on first nested access.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getCountFieldBuilder();
                getBlockedByReadersFieldBuilder();
                getTimeToApplyFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field and presence bit; nested field builders are disposed so they
            // detach from this builder and stop forwarding change notifications.
            super.clear();
            bitField0_ = 0;
            dataType_ = 0;
            count_ = null;
            if (countBuilder_ != null) {
                countBuilder_.dispose();
                countBuilder_ = null;
            }
            blockedByReaders_ = null;
            if (blockedByReadersBuilder_ != null) {
                blockedByReadersBuilder_.dispose();
                blockedByReadersBuilder_ = null;
            }
            timeToApply_ = null;
            if (timeToApplyBuilder_ != null) {
                timeToApplyBuilder_.dispose();
                timeToApplyBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_descriptor;
        }

        @Override
        public DataUpdatedMetrics getDefaultInstanceForType() {
            return DataUpdatedMetrics.getDefaultInstance();
        }

        @Override
        public DataUpdatedMetrics build() {
            // Differs from buildPartial only by the isInitialized check, which finds no required
            // field to miss.
            DataUpdatedMetrics result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DataUpdatedMetrics buildPartial() {
            // The base constructor takes what it reads from the builder, such as unknown fields;
            // declared fields arrive only through buildPartial0, which is skipped when no presence
            // bit is set and leaves every default.
            DataUpdatedMetrics result = new DataUpdatedMetrics(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks this builder clean when it has a parent, so the next edit notifies the
            // parent again.
            onBuilt();
            return result;
        }

        private void buildPartial0(DataUpdatedMetrics result) {
            // Translates presence bits. Builder bit 0x1 (dataType) has no message counterpart, and
            // builder bits 0x2, 0x4, 0x8 become message bits 0x1, 0x2, 0x4. For example, a builder
            // mask of 0x0B (dataType, count, timeToApply) yields a message mask of 0x5.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // dataType is copied only when its builder bit is set; otherwise the message keeps
                // its initial 0.
                result.dataType_ = dataType_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // When a nested builder exists it holds the value and the plain field is null, so
                // the value is taken from whichever side is active.
                result.count_ = countBuilder_ == null
                        ? count_
                        : countBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.blockedByReaders_ = blockedByReadersBuilder_ == null
                        ? blockedByReaders_
                        : blockedByReadersBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.timeToApply_ = timeToApplyBuilder_ == null
                        ? timeToApply_
                        : timeToApplyBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // OR-ing keeps any bits already on result, though a freshly constructed message starts
            // with none.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflection overrides, like clone above, only narrow the return type to Builder for
         * chaining; the superclass does the work through the field accessor table.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed merge path; any other Message is merged
            // reflectively by the superclass through descriptors.
            if (other instanceof DataUpdatedMetrics) {
                return mergeFrom((DataUpdatedMetrics) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DataUpdatedMetrics other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == DataUpdatedMetrics.getDefaultInstance()) return this;
            // A zero dataType in other counts as unset and does not overwrite this builder's
            // value; a non-zero one replaces it and raises the dataType bit through
            // setDataTypeValue.
            if (other.dataType_ != 0) {
                setDataTypeValue(other.getDataTypeValue());
            }
            // Present wrapped fields go through mergeCount and its siblings, which combine with an
            // existing value rather than simply assign.
            if (other.hasCount()) {
                mergeCount(other.getCount());
            }
            if (other.hasBlockedByReaders()) {
                mergeBlockedByReaders(other.getBlockedByReaders());
            }
            if (other.hasTimeToApply()) {
                mergeTimeToApply(other.getTimeToApply());
            }
            // Unknown fields from other are merged into this builder's own, so data the schema
            // does not know survives merging.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so build never throws for missing data.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop; every other tag is
                    // (field number << 3) | wire type, e.g. 18 = (2 << 3) | 2 for count as a
                    // length-delimited message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // The raw enum number is stored without validation; a repeated field 1
                            // overwrites the earlier one, so the last occurrence wins.
                            dataType_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // Reading into the nested builder merges rather than replaces, so a
                            // count appearing twice on the wire combines both; the presence bit is
                            // raised even for an empty embedded message.
                            input.readMessage(
                                    getCountFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(
                                    getBlockedByReadersFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            input.readMessage(
                                    getTimeToApplyFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        default: {
                            // Unrecognized fields are kept in the unknown-field set;
                            // parseUnknownField returns false for an end-group tag, which ends
                            // this message when it was read as a group.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwrapping turns an InvalidProtocolBufferException that wraps an I/O failure
                // back into the original IOException.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even after a failure, because fields read before the error have
                // already been written into this builder.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits: 0x1 dataType, 0x2 count, 0x4 blockedByReaders, 0x8 timeToApply,
         * one position higher than the message's mask for the same wrapped field.
         */
        private int bitField0_;

        private int dataType_ = 0;

        /**
         * @return The enum numeric value on the wire for dataType.
         */
        @Override
        public int getDataTypeValue() {
            return dataType_;
        }

        /**
         * @param value The enum numeric value on the wire for dataType to set.
         * @return This builder for chaining.
         */
        public Builder setDataTypeValue(int value) {
            // Accepts any number, including numbers without a DataType constant; getDataType then
            // reports UNRECOGNIZED.
            dataType_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return The dataType.
         */
        @Override
        public OnlineDataEvent.DataType getDataType() {
            OnlineDataEvent.DataType result =
                    OnlineDataEvent.DataType.forNumber(dataType_);
            return result == null ? OnlineDataEvent.DataType.UNRECOGNIZED : result;
        }

        /**
         * @param value The dataType to set.
         * @return This builder for chaining.
         */
        public Builder setDataType(OnlineDataEvent.DataType value) {
            // Null is rejected before any state changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            dataType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearDataType() {
            // Clearing resets dataType to 0 and drops its bit, so buildPartial0 no longer copies
            // it.
            bitField0_ = (bitField0_ & ~0x00000001);
            dataType_ = 0;
            onChanged();
            return this;
        }

        /**
         * At most one of count_ and countBuilder_ holds the value: once getCountFieldBuilder
         * creates the nested builder, count_ is nulled and reads and writes go through
         * countBuilder_.
         */
        private Int32Value count_;
        private SingleFieldBuilderV3<
                Int32Value, Int32Value.Builder, Int32ValueOrBuilder> countBuilder_;

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         *
         * @return Whether the count field is set.
         */
        @Override
        public boolean hasCount() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         *
         * @return The count.
         */
        @Override
        public Int32Value getCount() {
            // Reads from whichever side is active, falling back to the default instance so callers
            // never see null.
            if (countBuilder_ == null) {
                return count_ == null ? Int32Value.getDefaultInstance() : count_;
            } else {
                return countBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        public Builder setCount(Int32Value value) {
            // Null is checked here only on the plain-field path; with a nested builder active, the
            // value goes straight to setMessage.
            if (countBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                count_ = value;
            } else {
                countBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        public Builder setCount(
                Int32Value.Builder builderForValue) {
            if (countBuilder_ == null) {
                // The builder argument is built immediately, so later edits to builderForValue do
                // not reach this field.
                count_ = builderForValue.build();
            } else {
                countBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        public Builder mergeCount(Int32Value value) {
            if (countBuilder_ == null) {
                // With an existing non-default count, value is merged into it through the nested
                // builder; otherwise value replaces the field. For Int32Value the merge keeps the
                // old number when value's is 0, so merging 0 into 5 leaves 5.
                if (((bitField0_ & 0x00000002) != 0) &&
                        count_ != null &&
                        count_ != Int32Value.getDefaultInstance()) {
                    getCountBuilder().mergeFrom(value);
                } else {
                    count_ = value;
                }
            } else {
                countBuilder_.mergeFrom(value);
            }
            // The bit is raised here when the plain field ended up non-null, and the path through
            // getCountBuilder raises it itself; a null value on an unset field leaves it unset.
            if (count_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        public Builder clearCount() {
            // Drops presence and the value on both sides, disposing the nested builder so it stops
            // reporting to this one.
            bitField0_ = (bitField0_ & ~0x00000002);
            count_ = null;
            if (countBuilder_ != null) {
                countBuilder_.dispose();
                countBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        public Int32Value.Builder getCountBuilder() {
            // Asking for the nested builder marks count present at once, even if nothing is then
            // set on it, so the built message carries an empty Int32Value.
            bitField0_ |= 0x00000002;
            onChanged();
            return getCountFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        @Override
        public Int32ValueOrBuilder getCountOrBuilder() {
            // When a nested builder exists, its live view is returned, so the result can change as
            // that builder is edited.
            if (countBuilder_ != null) {
                return countBuilder_.getMessageOrBuilder();
            } else {
                return count_ == null ?
                        Int32Value.getDefaultInstance() : count_;
            }
        }

        /**
         * <code>.google.protobuf.Int32Value count = 2;</code>
         */
        private SingleFieldBuilderV3<
                Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        getCountFieldBuilder() {
            // Created on first use: the current value, or the default, seeds the nested builder,
            // this builder's clean state is passed on, and the plain field is cleared to keep a
            // single holder.
            if (countBuilder_ == null) {
                countBuilder_ = new SingleFieldBuilderV3<
                        Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
                        getCount(),
                        getParentForChildren(),
                        isClean());
                count_ = null;
            }
            return countBuilder_;
        }

        /**
         * Same two-holder layout as count, with presence in builder bit 0x4 and message bit 0x2.
         */
        private Int64Value blockedByReaders_;
        private SingleFieldBuilderV3<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder> blockedByReadersBuilder_;

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         *
         * @return Whether the blockedByReaders field is set.
         */
        @Override
        public boolean hasBlockedByReaders() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         *
         * @return The blockedByReaders.
         */
        @Override
        public Int64Value getBlockedByReaders() {
            // Reads the active holder and falls back to the Int64Value default, never returning
            // null.
            if (blockedByReadersBuilder_ == null) {
                return blockedByReaders_ == null ? Int64Value.getDefaultInstance() : blockedByReaders_;
            } else {
                return blockedByReadersBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        public Builder setBlockedByReaders(Int64Value value) {
            if (blockedByReadersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                blockedByReaders_ = value;
            } else {
                blockedByReadersBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        public Builder setBlockedByReaders(
                Int64Value.Builder builderForValue) {
            if (blockedByReadersBuilder_ == null) {
                blockedByReaders_ = builderForValue.build();
            } else {
                blockedByReadersBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        public Builder mergeBlockedByReaders(Int64Value value) {
            if (blockedByReadersBuilder_ == null) {
                // Same rule as mergeCount, applied to Int64Value: existing non-default content is
                // merged into, anything else is replaced.
                if (((bitField0_ & 0x00000004) != 0) &&
                        blockedByReaders_ != null &&
                        blockedByReaders_ != Int64Value.getDefaultInstance()) {
                    getBlockedByReadersBuilder().mergeFrom(value);
                } else {
                    blockedByReaders_ = value;
                }
            } else {
                blockedByReadersBuilder_.mergeFrom(value);
            }
            if (blockedByReaders_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        public Builder clearBlockedByReaders() {
            bitField0_ = (bitField0_ & ~0x00000004);
            blockedByReaders_ = null;
            if (blockedByReadersBuilder_ != null) {
                blockedByReadersBuilder_.dispose();
                blockedByReadersBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        public Int64Value.Builder getBlockedByReadersBuilder() {
            // Marks blockedByReaders present on request, even if the returned builder is then left
            // untouched.
            bitField0_ |= 0x00000004;
            onChanged();
            return getBlockedByReadersFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        @Override
        public Int64ValueOrBuilder getBlockedByReadersOrBuilder() {
            if (blockedByReadersBuilder_ != null) {
                return blockedByReadersBuilder_.getMessageOrBuilder();
            } else {
                return blockedByReaders_ == null ?
                        Int64Value.getDefaultInstance() : blockedByReaders_;
            }
        }

        /**
         * <code>.google.protobuf.Int64Value blocked_by_readers = 3;</code>
         */
        private SingleFieldBuilderV3<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder>
        getBlockedByReadersFieldBuilder() {
            // Moves the current value into the new nested builder and nulls blockedByReaders_, so
            // only one holder remains.
            if (blockedByReadersBuilder_ == null) {
                blockedByReadersBuilder_ = new SingleFieldBuilderV3<
                        Int64Value, Int64Value.Builder, Int64ValueOrBuilder>(
                        getBlockedByReaders(),
                        getParentForChildren(),
                        isClean());
                blockedByReaders_ = null;
            }
            return blockedByReadersBuilder_;
        }

        /**
         * Same layout again, with presence in builder bit 0x8 and message bit 0x4.
         */
        private Int64Value timeToApply_;
        private SingleFieldBuilderV3<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder> timeToApplyBuilder_;

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         *
         * @return Whether the timeToApply field is set.
         */
        @Override
        public boolean hasTimeToApply() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         *
         * @return The timeToApply.
         */
        @Override
        public Int64Value getTimeToApply() {
            if (timeToApplyBuilder_ == null) {
                return timeToApply_ == null ? Int64Value.getDefaultInstance() : timeToApply_;
            } else {
                return timeToApplyBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        public Builder setTimeToApply(Int64Value value) {
            if (timeToApplyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                timeToApply_ = value;
            } else {
                timeToApplyBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        public Builder setTimeToApply(
                Int64Value.Builder builderForValue) {
            if (timeToApplyBuilder_ == null) {
                timeToApply_ = builderForValue.build();
            } else {
                timeToApplyBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        public Builder mergeTimeToApply(Int64Value value) {
            if (timeToApplyBuilder_ == null) {
                // Merges into existing non-default content through the nested builder; an unset or
                // default field is simply replaced by value.
                if (((bitField0_ & 0x00000008) != 0) &&
                        timeToApply_ != null &&
                        timeToApply_ != Int64Value.getDefaultInstance()) {
                    getTimeToApplyBuilder().mergeFrom(value);
                } else {
                    timeToApply_ = value;
                }
            } else {
                timeToApplyBuilder_.mergeFrom(value);
            }
            if (timeToApply_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        public Builder clearTimeToApply() {
            bitField0_ = (bitField0_ & ~0x00000008);
            timeToApply_ = null;
            if (timeToApplyBuilder_ != null) {
                timeToApplyBuilder_.dispose();
                timeToApplyBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        public Int64Value.Builder getTimeToApplyBuilder() {
            // Marks timeToApply present on request, so even an untouched nested builder yields a
            // present empty value.
            bitField0_ |= 0x00000008;
            onChanged();
            return getTimeToApplyFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        @Override
        public Int64ValueOrBuilder getTimeToApplyOrBuilder() {
            if (timeToApplyBuilder_ != null) {
                return timeToApplyBuilder_.getMessageOrBuilder();
            } else {
                return timeToApply_ == null ?
                        Int64Value.getDefaultInstance() : timeToApply_;
            }
        }

        /**
         * <code>.google.protobuf.Int64Value time_to_apply = 4;</code>
         */
        private SingleFieldBuilderV3<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder>
        getTimeToApplyFieldBuilder() {
            // Moves the current value into the new nested builder and nulls timeToApply_ to keep a
            // single holder.
            if (timeToApplyBuilder_ == null) {
                timeToApplyBuilder_ = new SingleFieldBuilderV3<
                        Int64Value, Int64Value.Builder, Int64ValueOrBuilder>(
                        getTimeToApply(),
                        getParentForChildren(),
                        isClean());
                timeToApply_ = null;
            }
            return timeToApplyBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // These final overrides only narrow return types; unknown-field storage lives in the
            // superclass.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics)
    }

    // @@protoc_insertion_point(class_scope:com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics)
    private static final DataUpdatedMetrics DEFAULT_INSTANCE;

    static {
        // Shared empty instance made with the no-arg constructor: dataType 0 and no presence bits
        // set.
        DEFAULT_INSTANCE = new DataUpdatedMetrics();
    }

    public static DataUpdatedMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every parseFrom path; each failure is rethrown as
     * InvalidProtocolBufferException with buildPartial's snapshot of what was read so far
     * attached.
     */
    private static final Parser<DataUpdatedMetrics>
            PARSER = new AbstractParser<DataUpdatedMetrics>() {
        @Override
        public DataUpdatedMetrics parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partial message lets callers inspect fields decoded before the
                // error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // UninitializedMessageException is converted so callers see a single exception
                // type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used because partial parsing is the contract of parsePartialFrom;
            // the public parseFrom paths of AbstractParser run the initialization check
            // themselves.
            return builder.buildPartial();
        }
    };

    /**
     * Same instance that getParserForType returns.
     */
    public static Parser<DataUpdatedMetrics> parser() {
        return PARSER;
    }

    @Override
    public Parser<DataUpdatedMetrics> getParserForType() {
        return PARSER;
    }

    @Override
    public DataUpdatedMetrics getDefaultInstanceForType() {
        // Returns the shared empty instance that newBuilder starts from.
        return DEFAULT_INSTANCE;
    }

}
