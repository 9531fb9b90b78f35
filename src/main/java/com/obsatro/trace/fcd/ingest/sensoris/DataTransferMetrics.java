/*
 * Holds the metrics of one data transfer as an immutable protobuf message. The message has a oneof
 * context that holds either an id or a count, four enum codes (data type, HTTP response code,
 * trigger, connection type) stored as raw ints, and optional wrapped size-in-bytes and duration
 * values. Callers fill a Builder, whose bit flags record which fields were set, and buildPartial
 * copies those fields into a new message. The shared PARSER decodes wire bytes through
 * Builder.mergeFrom, and writeTo and getSerializedSize turn a message back into bytes. The message
 * caches its size, hash and initialization result after the first call to each.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come from Builder.buildPartial, from PARSER or as DEFAULT_INSTANCE. Apart from the
 * memoized size, hash and initialization caches, nothing in the message writes its own fields
 * after construction, so the getters only read.
 */
public final class DataTransferMetrics extends
        GeneratedMessageV3 implements
        DataTransferMetricsOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use DataTransferMetrics.newBuilder() to construct.
    private DataTransferMetrics(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial, which fills the message fields directly right after
        // this call returns.
        super(builder);
    }

    /**
     * Builds the empty state used by DEFAULT_INSTANCE and newInstance: every enum holds number 0,
     * both wrapper fields are null, no presence bit is set and the oneof case is 0.
     */
    private DataTransferMetrics() {
        dataType_ = 0;
        responseCode_ = 0;
        trigger_ = 0;
        connection_ = 0;
    }

    @SuppressWarnings({ "unused" })
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Base-class hook that returns a fresh empty message; the unused parameter only selects
        // this overload.
        return new DataTransferMetrics();
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        // The Builder returns the same descriptor from MetricsData, so reflection sees one schema
        // for both types.
        return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_descriptor;
    }

    @Override
    protected FieldAccessorTable
            internalGetFieldAccessorTable() {
        // The table is bound to this class and Builder on first use, so that reflective getField
        // and setField calls can reach the typed accessors.
        return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DataTransferMetrics.class, Builder.class);
    }

    // Bit 0x1: sizeInBytes set, bit 0x2: durationInMilliseconds set.
    private int bitField0_;
    /**
     * Field number of the oneof member that is set: 0 for none, 1 for id, 2 for count. Only these
     * three values are ever assigned in this class, and the case must change together with
     * dataContext_, which holds that member's value.
     */
    private int dataContextCase_ = 0;
    /**
     * Typed as Object so that one slot can hold whichever oneof member is active; in this message
     * both members are UInt64Value.
     */
    @SuppressWarnings("serial")
    private Object dataContext_;

    /**
     * Maps the oneof case numbers to constants; each constant's number equals the field number of
     * the member it names.
     */
    public enum DataContextCase
            implements Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
        ID(1),
        COUNT(2),
        DATACONTEXT_NOT_SET(0);
        private final int value;

        private DataContextCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataContextCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 0, 1 or 2; getDataContextCase never gets such a
         * number, because the case fields only ever take those three values.
         */
        public static DataContextCase forNumber(int value) {
            switch (value) {
                case 1:  return ID;
                case 2:  return COUNT;
                case 0:  return DATACONTEXT_NOT_SET;
                default: return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    };

    public DataContextCase
            getDataContextCase() {
        // This never returns null, which equals relies on when it calls equals on the result.
        return DataContextCase.forNumber(
                dataContextCase_);
    }

    public static final int ID_FIELD_NUMBER = 1;

    @Override
    public boolean hasId() {
        // Id and count share one storage slot, so setting count makes this false without id ever
        // being cleared on its own.
        return dataContextCase_ == 1;
    }

    /**
     * Returns the UInt64Value default instance (value 0) when id is not the active member, so a
     * caller has to check hasId to tell an unset id from an id of 0.
     */
    @Override
    public UInt64Value getId() {
        if (dataContextCase_ == 1) {
            return (UInt64Value) dataContext_;
        }
        return UInt64Value.getDefaultInstance();
    }

    /**
     * An immutable message has no nested builder, so this returns the same object that getId
     * returns.
     */
    @Override
    public UInt64ValueOrBuilder
            getIdOrBuilder() {
        if (dataContextCase_ == 1) {
            return (UInt64Value) dataContext_;
        }
        return UInt64Value.getDefaultInstance();
    }

    public static final int COUNT_FIELD_NUMBER = 2;

    @Override
    public boolean hasCount() {
        // True only when the oneof case is 2; this is the same slot rule as for id.
        return dataContextCase_ == 2;
    }

    /**
     * Falls back to the default instance, holding value 0, when count is not active.
     */
    @Override
    public UInt64Value getCount() {
        if (dataContextCase_ == 2) {
            return (UInt64Value) dataContext_;
        }
        return UInt64Value.getDefaultInstance();
    }

    @Override
    public UInt64ValueOrBuilder
            getCountOrBuilder() {
        if (dataContextCase_ == 2) {
            return (UInt64Value) dataContext_;
        }
        return UInt64Value.getDefaultInstance();
    }

    public static final int DATA_TYPE_FIELD_NUMBER = 3;
    /**
     * Kept as a raw int so that a number which this build's enum does not know survives a parse
     * and a rewrite unchanged.
     */
    private int dataType_ = 0;

    @Override
    public int getDataTypeValue() {
        return dataType_;
    }

    /**
     * Maps the raw number to the enum and gives UNRECOGNIZED for numbers the enum lacks;
     * getDataTypeValue still returns the original number in that case.
     */
    @Override
    public OnlineDataEvent.DataType getDataType() {
        OnlineDataEvent.DataType result = OnlineDataEvent.DataType.forNumber(dataType_);
        return result == null
                ? OnlineDataEvent.DataType.UNRECOGNIZED
                : result;
    }

    public static final int SIZE_IN_BYTES_FIELD_NUMBER = 4;
    /**
     * Null while unset; presence is read from bit 0x1 and not from this reference.
     */
    private UInt64Value sizeInBytes_;

    @Override
    public boolean hasSizeInBytes() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public UInt64Value getSizeInBytes() {
        // Never returns null: an unset field reads as the default wrapper with value 0.
        return sizeInBytes_ == null ? UInt64Value.getDefaultInstance()
                : sizeInBytes_;
    }

    @Override
    public UInt64ValueOrBuilder
            getSizeInBytesOrBuilder() {
        return sizeInBytes_ == null ? UInt64Value.getDefaultInstance()
                : sizeInBytes_;
    }

    public static final int RESPONSE_CODE_FIELD_NUMBER = 5;
    /**
     * Uses the same raw-int storage and UNRECOGNIZED fallback as dataType_, with its own enum.
     */
    private int responseCode_ = 0;

    @Override
    public int getResponseCodeValue() {
        return responseCode_;
    }

    @Override
    public OnlineDataEvent.HttpResponseCode getResponseCode() {
        // forNumber returns null for numbers outside the enum; that null is turned into
        // UNRECOGNIZED here so callers never see it.
        OnlineDataEvent.HttpResponseCode result = OnlineDataEvent.HttpResponseCode.forNumber(responseCode_);
        return result == null
                ? OnlineDataEvent.HttpResponseCode.UNRECOGNIZED
                : result;
    }

    public static final int TRIGGER_FIELD_NUMBER = 6;
    /**
     * Trigger follows the same raw-int rule as the other enum fields.
     */
    private int trigger_ = 0;

    @Override
    public int getTriggerValue() {
        return trigger_;
    }

    @Override
    public OnlineDataEvent.TriggerType getTrigger() {
        OnlineDataEvent.TriggerType result = OnlineDataEvent.TriggerType.forNumber(trigger_);
        return result == null
                ? OnlineDataEvent.TriggerType.UNRECOGNIZED
                : result;
    }

    public static final int CONNECTION_FIELD_NUMBER = 7;
    /**
     * Connection type is also stored raw, so a number that only a newer schema knows is kept.
     */
    private int connection_ = 0;

    @Override
    public int getConnectionValue() {
        return connection_;
    }

    @Override
    public ConnectivityCodes.ConnectionType getConnection() {
        ConnectivityCodes.ConnectionType result = ConnectivityCodes.ConnectionType.forNumber(connection_);
        return result == null
                ? ConnectivityCodes.ConnectionType.UNRECOGNIZED
                : result;
    }

    public static final int DURATION_IN_MILLISECONDS_FIELD_NUMBER = 8;
    /**
     * Wrapped Int32Value, so a duration of 0 stays apart from no duration; presence is bit 0x2.
     */
    private Int32Value durationInMilliseconds_;

    @Override
    public boolean hasDurationInMilliseconds() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public Int32Value getDurationInMilliseconds() {
        // Like getSizeInBytes, this reads as the default instance when unset and never returns
        // null.
        return durationInMilliseconds_ == null ? Int32Value.getDefaultInstance()
                : durationInMilliseconds_;
    }

    @Override
    public Int32ValueOrBuilder
            getDurationInMillisecondsOrBuilder() {
        return durationInMilliseconds_ == null ? Int32Value.getDefaultInstance()
                : durationInMilliseconds_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Nothing is checked here: the first call stores 1 and returns true, and every later call
     * returns true from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and unknown fields last. At most one of fields
     * 1 and 2 is written, because only one oneof case can be active. The conditions here must
     * match getSerializedSize exactly, or a length prefix computed from that size would disagree
     * with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (dataContextCase_ == 1) {
            output.writeMessage(1, (UInt64Value) dataContext_);
        }
        if (dataContextCase_ == 2) {
            output.writeMessage(2, (UInt64Value) dataContext_);
        }
        // An enum is left off the wire when it equals the number of its UNKNOWN constant; any
        // other raw number, recognized or not, is written.
        if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
            output.writeEnum(3, dataType_);
        }
        // The presence bit decides, not the wrapped value, so a size set to 0 is still written as
        // an empty submessage: tag byte 34 plus a zero length byte, 2 bytes in all.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(4, getSizeInBytes());
        }
        if (responseCode_ != OnlineDataEvent.HttpResponseCode.UNKNOWN_HTTP_CODE.getNumber()) {
            output.writeEnum(5, responseCode_);
        }
        if (trigger_ != OnlineDataEvent.TriggerType.UNKNOWN_TRIGGER_TYPE.getNumber()) {
            output.writeEnum(6, trigger_);
        }
        if (connection_ != ConnectivityCodes.ConnectionType.UNKNOWN_CONNECTION_TYPE.getNumber()) {
            output.writeEnum(7, connection_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(8, getDurationInMilliseconds());
        }
        // Unknown fields kept from parsing are written back, so data from fields that this schema
        // lacks passes through a read and rewrite.
        getUnknownFields().writeTo(output);
    }

    /**
     * The result is memoized in memoizedSize, where -1 means not yet computed; since the fields do
     * not change after construction, the cached value stays valid. As an example, a data type
     * number of 5 adds computeEnumSize(3, 5) = 1 tag byte + 1 varint byte = 2 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (dataContextCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (UInt64Value) dataContext_);
        }
        if (dataContextCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (UInt64Value) dataContext_);
        }
        if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
            // A negative enum number is encoded as a sign-extended 10-byte varint, so it costs 11
            // bytes with its tag.
            size += CodedOutputStream.computeEnumSize(3, dataType_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // Matches writeTo: a present size wrapping 0 adds 2 bytes, one for the tag and one for
            // the zero length.
            size += CodedOutputStream.computeMessageSize(4, getSizeInBytes());
        }
        if (responseCode_ != OnlineDataEvent.HttpResponseCode.UNKNOWN_HTTP_CODE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, responseCode_);
        }
        if (trigger_ != OnlineDataEvent.TriggerType.UNKNOWN_TRIGGER_TYPE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, trigger_);
        }
        if (connection_ != ConnectivityCodes.ConnectionType.UNKNOWN_CONNECTION_TYPE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, connection_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(8, getDurationInMilliseconds());
        }
        // Unknown fields count toward the size because writeTo emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares presence before value for both wrappers, so an explicitly set 0 differs from an
     * unset field. Enums are compared by raw number, so two different unrecognized numbers are not
     * equal. Objects of another type go to the base-class comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DataTransferMetrics)) {
            return super.equals(obj);
        }
        DataTransferMetrics other = (DataTransferMetrics) obj;

        if (dataType_ != other.dataType_) {
            return false;
        }
        if (hasSizeInBytes() != other.hasSizeInBytes()) {
            return false;
        }
        if (hasSizeInBytes()) {
            if (!getSizeInBytes()
                    .equals(other.getSizeInBytes())) {
                return false;
            }
        }
        if (responseCode_ != other.responseCode_) {
            return false;
        }
        if (trigger_ != other.trigger_) {
            return false;
        }
        if (connection_ != other.connection_) {
            return false;
        }
        if (hasDurationInMilliseconds() != other.hasDurationInMilliseconds()) {
            return false;
        }
        if (hasDurationInMilliseconds()) {
            if (!getDurationInMilliseconds()
                    .equals(other.getDurationInMilliseconds())) {
                return false;
            }
        }
        // Comparing the cases first means that an id and a count holding the same number are not
        // equal.
        if (!getDataContextCase().equals(other.getDataContextCase())) {
            return false;
        }
        switch (dataContextCase_) {
            case 1:
                if (!getId()
                        .equals(other.getId())) {
                    return false;
                }
                break;
            case 2:
                if (!getCount()
                        .equals(other.getCount())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        // Unknown fields take part in equality, so two messages that differ only in passed-through
        // data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not yet computed; a hash that happens to come
     * out as 0 is recomputed on every call, with the same result.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor is mixed in first, so messages of other types with the same field values
        // tend to hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Enum fields are always mixed in, even at 0, while wrappers are mixed in only when
        // present; this follows equals, so equal messages give equal hashes.
        hash = (37 * hash) + DATA_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + dataType_;
        if (hasSizeInBytes()) {
            hash = (37 * hash) + SIZE_IN_BYTES_FIELD_NUMBER;
            hash = (53 * hash) + getSizeInBytes().hashCode();
        }
        hash = (37 * hash) + RESPONSE_CODE_FIELD_NUMBER;
        hash = (53 * hash) + responseCode_;
        hash = (37 * hash) + TRIGGER_FIELD_NUMBER;
        hash = (53 * hash) + trigger_;
        hash = (37 * hash) + CONNECTION_FIELD_NUMBER;
        hash = (53 * hash) + connection_;
        if (hasDurationInMilliseconds()) {
            hash = (37 * hash) + DURATION_IN_MILLISECONDS_FIELD_NUMBER;
            hash = (53 * hash) + getDurationInMilliseconds().hashCode();
        }
        // Mixing in the member's field number lets an id of 5 and a count of 5 add different
        // terms, in line with equals treating them as unequal.
        switch (dataContextCase_) {
            case 2:
                hash = (37 * hash) + COUNT_FIELD_NUMBER;
                hash = (53 * hash) + getCount().hashCode();
                break;
            case 1:
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + getId().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields are included to stay consistent with equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every in-memory parseFrom overload hands the input to PARSER, which throws
     * InvalidProtocolBufferException on malformed bytes and attaches the part it managed to read.
     */
    public static DataTransferMetrics parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DataTransferMetrics parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DataTransferMetrics parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DataTransferMetrics parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DataTransferMetrics parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DataTransferMetrics parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message; IOExceptions from the stream come out unwrapped,
     * not as InvalidProtocolBufferException.
     */
    public static DataTransferMetrics parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DataTransferMetrics parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static DataTransferMetrics parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DataTransferMetrics parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from an existing CodedInputStream; IO failures are rethrown as plain IOException.
     */
    public static DataTransferMetrics parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DataTransferMetrics parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns an empty Builder without a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DataTransferMetrics prototype) {
        // Copies only what the prototype has set, through mergeFrom; zero enums and absent
        // wrappers are skipped.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case returns a bare Builder and
        // skips the work.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent receives change notices from this builder through onChanged, so a builder nested
     * in another builder marks its owner as changed.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable companion of the message. Its bitField0_ uses its own layout, so buildPartial0
     * translates it into the message's bits. A sub-message lives either as a plain value or inside
     * a SingleFieldBuilderV3 once a nested builder is asked for, and when the nested builder
     * exists the plain field is null, so reads must check the nested builder first.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            DataTransferMetricsOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_descriptor;
        }

        @Override
        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DataTransferMetrics.class, DataTransferMetrics.Builder.class);
        }

        // Construct using DataTransferMetrics.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a base-class flag; when it is on, the nested builders for size
         * and duration are created at once instead of on first use, while id and count stay lazy.
         */
        private void maybeForceBuilderInitialization() {
            if (DataTransferMetrics.alwaysUseFieldBuilders) {
                getSizeInBytesFieldBuilder();
                getDurationInMillisecondsFieldBuilder();
            }
        }

        /**
         * Size and duration builders are disposed of and dropped so the next access starts fresh,
         * while the id and count builders are kept and only emptied. The oneof is reset after
         * them, so no member stays active.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            if (idBuilder_ != null) {
                idBuilder_.clear();
            }
            if (countBuilder_ != null) {
                countBuilder_.clear();
            }
            dataType_ = 0;
            sizeInBytes_ = null;
            if (sizeInBytesBuilder_ != null) {
                sizeInBytesBuilder_.dispose();
                sizeInBytesBuilder_ = null;
            }
            responseCode_ = 0;
            trigger_ = 0;
            connection_ = 0;
            durationInMilliseconds_ = null;
            if (durationInMillisecondsBuilder_ != null) {
                durationInMillisecondsBuilder_.dispose();
                durationInMillisecondsBuilder_ = null;
            }
            dataContextCase_ = 0;
            dataContext_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return MetricsData.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_descriptor;
        }

        @Override
        public DataTransferMetrics getDefaultInstanceForType() {
            return DataTransferMetrics.getDefaultInstance();
        }

        /**
         * Because isInitialized always returns true, this check never throws, and build returns
         * the same result as buildPartial.
         */
        @Override
        public DataTransferMetrics build() {
            DataTransferMetrics result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DataTransferMetrics buildPartial() {
            // Each call makes a new message, so a builder can keep changing after build without
            // touching messages already built.
            DataTransferMetrics result = new DataTransferMetrics(this);
            // With no bit set, nothing has been touched and the constructor defaults already hold,
            // so the copy pass is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Oneofs are copied on every call because their state lives in dataContextCase_ and
            // not in bitField0_.
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        /**
         * Translates builder bits into message bits: builder bit 0x8 (size) becomes message bit
         * 0x1 and 0x80 (duration) becomes 0x2, while the enum bits only decide whether a value is
         * copied. For example, builder bits 0x18 copy size and response code and leave the result
         * with bits 0x1.
         */
        private void buildPartial0(DataTransferMetrics result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.dataType_ = dataType_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // When a nested builder exists, the plain field is null, so the value has to come
                // from the builder's build.
                result.sizeInBytes_ = sizeInBytesBuilder_ == null
                        ? sizeInBytes_
                        : sizeInBytesBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.responseCode_ = responseCode_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.trigger_ = trigger_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.connection_ = connection_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.durationInMilliseconds_ = durationInMillisecondsBuilder_ == null
                        ? durationInMilliseconds_
                        : durationInMillisecondsBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // OR-ed into the result, whose bits are still 0 at this point, which makes this the
            // same as an assignment here.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * The value is copied first; when a nested builder exists for the active member,
         * dataContext_ is null, so the value is then replaced with that builder's build. Without
         * that step the result would hold a null member.
         */
        private void buildPartialOneofs(DataTransferMetrics result) {
            result.dataContextCase_ = dataContextCase_;
            result.dataContext_ = this.dataContext_;
            if (dataContextCase_ == 1 &&
                    idBuilder_ != null) {
                result.dataContext_ = idBuilder_.build();
            }
            if (dataContextCase_ == 2 &&
                    countBuilder_ != null) {
                result.dataContext_ = countBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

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
        public Builder mergeFrom(
                Message other) {
            // A message of this exact type takes the typed field-by-field merge; any other Message
            // goes through the base class's reflective merge.
            if (other instanceof DataTransferMetrics) {
                return mergeFrom((DataTransferMetrics) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges field by field instead of replacing the whole builder. Enums are copied only when
         * non-zero, so a data type of 2 here stays 2 when the other has 0. Wrappers are merged
         * when present, the oneof merges into the matching member or takes over the slot, and
         * unknown fields are appended.
         */
        public Builder mergeFrom(DataTransferMetrics other) {
            // Compared by identity: the shared default instance has nothing set, so the merge is
            // skipped.
            if (other == DataTransferMetrics.getDefaultInstance()) {
                return this;
            }
            if (other.dataType_ != 0) {
                setDataTypeValue(other.getDataTypeValue());
            }
            if (other.hasSizeInBytes()) {
                mergeSizeInBytes(other.getSizeInBytes());
            }
            if (other.responseCode_ != 0) {
                setResponseCodeValue(other.getResponseCodeValue());
            }
            if (other.trigger_ != 0) {
                setTriggerValue(other.getTriggerValue());
            }
            if (other.connection_ != 0) {
                setConnectionValue(other.getConnectionValue());
            }
            if (other.hasDurationInMilliseconds()) {
                mergeDurationInMilliseconds(other.getDurationInMilliseconds());
            }
            // If this builder already holds the same member, its value is merged; if it holds the
            // other member, that member is replaced and the case switches.
            switch (other.getDataContextCase()) {
                case ID:
                    mergeId(other.getId());
                    break;
                case COUNT:
                    mergeCount(other.getCount());
                    break;
                case DATACONTEXT_NOT_SET: {
                    break;
                }
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field needs a value, so the builder always reports itself initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Decodes wire data into this builder, merging with what it already holds. Each tag is
         * (field number << 3) | wire type, and the switch dispatches on the whole tag. A field
         * that appears twice is handled again, so later values overwrite scalars and merge into
         * sub-messages.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2: field 1 (id), length-delimited. getIdFieldBuilder
                        // switches the oneof to id before the bytes are merged into its builder.
                        case 10: {
                            input.readMessage(
                                    getIdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            dataContextCase_ = 1;
                            break;
                        } // case 10
                        // 18 = (2 << 3) | 2: field 2 (count), length-delimited; this activates
                        // count in the shared slot.
                        case 18: {
                            input.readMessage(
                                    getCountFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            dataContextCase_ = 2;
                            break;
                        } // case 18
                        // 24 = (3 << 3) | 0: field 3 as a varint; readEnum keeps the raw number
                        // even when the enum does not list it.
                        case 24: {
                            dataType_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // 34 = (4 << 3) | 2: size submessage, merged into the nested size builder.
                        case 34: {
                            input.readMessage(
                                    getSizeInBytesFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // 40 = (5 << 3) | 0: response code varint.
                        case 40: {
                            responseCode_ = input.readEnum();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        // 48 = (6 << 3) | 0: trigger varint.
                        case 48: {
                            trigger_ = input.readEnum();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        // 56 = (7 << 3) | 0: connection varint.
                        case 56: {
                            connection_ = input.readEnum();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        // 66 = (8 << 3) | 2: duration submessage, merged into the nested duration
                        // builder.
                        case 66: {
                            input.readMessage(
                                    getDurationInMillisecondsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        default: {
                            // Unrecognized tags go into the unknown field set; a false result
                            // means an end-group tag, which stops this message's loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            } // was an endgroup tag
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // When the protobuf exception wraps an IOException from the stream, that
                // IOException is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, so the parent builder learns of the fields already
                // merged.
                onChanged();
            }
            return this;
        }

        /**
         * Builder-side oneof state. While a nested builder exists for the active member,
         * dataContext_ is null and the value lives in that builder.
         */
        private int dataContextCase_ = 0;
        private Object dataContext_;

        public DataContextCase
                getDataContextCase() {
            return DataContextCase.forNumber(
                    dataContextCase_);
        }

        /**
         * Resets only the case and the plain value; any nested id or count builder stays in place
         * with its contents.
         */
        public Builder clearDataContext() {
            dataContextCase_ = 0;
            dataContext_ = null;
            onChanged();
            return this;
        }

        /**
         * Builder bit layout: 0x4 data type, 0x8 size, 0x10 response code, 0x20 trigger, 0x40
         * connection, 0x80 duration; bits 0x1 and 0x2 are not used on the builder side.
         */
        private int bitField0_;

        private SingleFieldBuilderV3<
                UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> idBuilder_;

        @Override
        public boolean hasId() {
            return dataContextCase_ == 1;
        }

        @Override
        public UInt64Value getId() {
            // Without a nested builder, the value is the plain slot; with one, the builder's
            // current message is returned; when id is not active, the default instance is returned
            // in either case.
            if (idBuilder_ == null) {
                if (dataContextCase_ == 1) {
                    return (UInt64Value) dataContext_;
                }
                return UInt64Value.getDefaultInstance();
            } else {
                if (dataContextCase_ == 1) {
                    return idBuilder_.getMessage();
                }
                return UInt64Value.getDefaultInstance();
            }
        }

        /**
         * Sets id as the active member, which displaces a count. Null is rejected on the plain
         * path; with a nested builder, the value goes through setMessage.
         */
        public Builder setId(UInt64Value value) {
            if (idBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dataContext_ = value;
                onChanged();
            } else {
                idBuilder_.setMessage(value);
            }
            dataContextCase_ = 1;
            return this;
        }

        /**
         * Stores a built snapshot, so later changes to builderForValue do not reach this field.
         */
        public Builder setId(
                UInt64Value.Builder builderForValue) {
            if (idBuilder_ == null) {
                dataContext_ = builderForValue.build();
                onChanged();
            } else {
                idBuilder_.setMessage(builderForValue.build());
            }
            dataContextCase_ = 1;
            return this;
        }

        /**
         * Merges into an active, non-default id and otherwise replaces the slot. Since a proto3
         * merge copies only a non-zero scalar, merging value 9 into 7 gives 9, and merging value 0
         * into 7 leaves 7.
         */
        public Builder mergeId(UInt64Value value) {
            if (idBuilder_ == null) {
                if (dataContextCase_ == 1 &&
                        dataContext_ != UInt64Value.getDefaultInstance()) {
                    dataContext_ = UInt64Value.newBuilder(
                            (UInt64Value) dataContext_)
                            .mergeFrom(value).buildPartial();
                } else {
                    dataContext_ = value;
                }
                onChanged();
            } else {
                if (dataContextCase_ == 1) {
                    idBuilder_.mergeFrom(value);
                } else {
                    idBuilder_.setMessage(value);
                }
            }
            dataContextCase_ = 1;
            return this;
        }

        /**
         * The oneof is reset only when id is the active member, so clearing id while count is set
         * leaves count alone; a nested id builder is emptied in both cases.
         */
        public Builder clearId() {
            if (idBuilder_ == null) {
                if (dataContextCase_ == 1) {
                    dataContextCase_ = 0;
                    dataContext_ = null;
                    onChanged();
                }
            } else {
                if (dataContextCase_ == 1) {
                    dataContextCase_ = 0;
                    dataContext_ = null;
                }
                idBuilder_.clear();
            }
            return this;
        }

        /**
         * Asking for the nested builder makes id the active member at once, so hasId becomes true
         * even if nothing is written into the builder.
         */
        public UInt64Value.Builder getIdBuilder() {
            return getIdFieldBuilder().getBuilder();
        }

        @Override
        public UInt64ValueOrBuilder
                getIdOrBuilder() {
            // Returns the live builder view when one exists, so the caller sees later edits
            // without calling build.
            if ((dataContextCase_ == 1) && (idBuilder_ != null)) {
                return idBuilder_.getMessageOrBuilder();
            } else {
                if (dataContextCase_ == 1) {
                    return (UInt64Value) dataContext_;
                }
                return UInt64Value.getDefaultInstance();
            }
        }

        /**
         * Created lazily. If id is not active, it is seeded with the default value, which drops a
         * plain count value. The value then moves into the nested builder and dataContext_ is set
         * to null. The case is set to 1 and a change is reported on every call.
         */
        private SingleFieldBuilderV3<
                UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
        getIdFieldBuilder() {
            if (idBuilder_ == null) {
                if (!(dataContextCase_ == 1)) {
                    dataContext_ = UInt64Value.getDefaultInstance();
                }
                idBuilder_ = new SingleFieldBuilderV3<>(
                        (UInt64Value) dataContext_,
                        getParentForChildren(),
                        isClean());
                dataContext_ = null;
            }
            dataContextCase_ = 1;
            onChanged();
            return idBuilder_;
        }

        private SingleFieldBuilderV3<
                UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> countBuilder_;

        @Override
        public boolean hasCount() {
            // Count uses case 2 and follows the same shared-slot rules as id.
            return dataContextCase_ == 2;
        }

        @Override
        public UInt64Value getCount() {
            // Reads from the nested count builder when there is one, else from the plain slot;
            // both fall back to the default instance when count is not active.
            if (countBuilder_ == null) {
                if (dataContextCase_ == 2) {
                    return (UInt64Value) dataContext_;
                }
                return UInt64Value.getDefaultInstance();
            } else {
                if (dataContextCase_ == 2) {
                    return countBuilder_.getMessage();
                }
                return UInt64Value.getDefaultInstance();
            }
        }

        /**
         * Makes count the active member, which displaces any id; null is rejected on the plain
         * path.
         */
        public Builder setCount(UInt64Value value) {
            if (countBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dataContext_ = value;
                onChanged();
            } else {
                countBuilder_.setMessage(value);
            }
            dataContextCase_ = 2;
            return this;
        }

        /**
         * Takes a snapshot with build; later edits to the argument are not seen.
         */
        public Builder setCount(
                UInt64Value.Builder builderForValue) {
            if (countBuilder_ == null) {
                dataContext_ = builderForValue.build();
                onChanged();
            } else {
                countBuilder_.setMessage(builderForValue.build());
            }
            dataContextCase_ = 2;
            return this;
        }

        /**
         * Same merge rule as mergeId: a field-wise merge into an active, non-default count, and
         * otherwise a replacement that switches the case to 2.
         */
        public Builder mergeCount(UInt64Value value) {
            if (countBuilder_ == null) {
                if (dataContextCase_ == 2 &&
                        dataContext_ != UInt64Value.getDefaultInstance()) {
                    dataContext_ = UInt64Value.newBuilder(
                            (UInt64Value) dataContext_)
                            .mergeFrom(value).buildPartial();
                } else {
                    dataContext_ = value;
                }
                onChanged();
            } else {
                if (dataContextCase_ == 2) {
                    countBuilder_.mergeFrom(value);
                } else {
                    countBuilder_.setMessage(value);
                }
            }
            dataContextCase_ = 2;
            return this;
        }

        /**
         * Leaves an active id alone; only a count that is set gets cleared.
         */
        public Builder clearCount() {
            if (countBuilder_ == null) {
                if (dataContextCase_ == 2) {
                    dataContextCase_ = 0;
                    dataContext_ = null;
                    onChanged();
                }
            } else {
                if (dataContextCase_ == 2) {
                    dataContextCase_ = 0;
                    dataContext_ = null;
                }
                countBuilder_.clear();
            }
            return this;
        }

        /**
         * Activates count immediately, even if the returned builder is never written to.
         */
        public UInt64Value.Builder getCountBuilder() {
            return getCountFieldBuilder().getBuilder();
        }

        @Override
        public UInt64ValueOrBuilder
                getCountOrBuilder() {
            if ((dataContextCase_ == 2) && (countBuilder_ != null)) {
                return countBuilder_.getMessageOrBuilder();
            } else {
                if (dataContextCase_ == 2) {
                    return (UInt64Value) dataContext_;
                }
                return UInt64Value.getDefaultInstance();
            }
        }

        /**
         * Seeds the builder from the plain count when count is active, or from the default value
         * otherwise, then nulls the plain slot.
         */
        private SingleFieldBuilderV3<
                UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
        getCountFieldBuilder() {
            if (countBuilder_ == null) {
                if (!(dataContextCase_ == 2)) {
                    dataContext_ = UInt64Value.getDefaultInstance();
                }
                countBuilder_ = new SingleFieldBuilderV3<>(
                        (UInt64Value) dataContext_,
                        getParentForChildren(),
                        isClean());
                dataContext_ = null;
            }
            dataContextCase_ = 2;
            onChanged();
            return countBuilder_;
        }

        private int dataType_ = 0;

        @Override
        public int getDataTypeValue() {
            return dataType_;
        }

        /**
         * Accepts any int, including numbers the enum lacks, and marks bit 0x4 so buildPartial0
         * copies it.
         */
        public Builder setDataTypeValue(int value) {
            dataType_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        @Override
        public OnlineDataEvent.DataType getDataType() {
            OnlineDataEvent.DataType result = OnlineDataEvent.DataType.forNumber(dataType_);
            return result == null
                    ? OnlineDataEvent.DataType.UNRECOGNIZED
                    : result;
        }

        /**
         * Rejects null and stores the constant's number, setting the same bit as the raw setter.
         */
        public Builder setDataType(OnlineDataEvent.DataType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            dataType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x4 and restores 0, so buildPartial leaves the message's data type at its
         * default.
         */
        public Builder clearDataType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            dataType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Plain value and nested builder for size; at most one of them is in use at a time,
         * because creating the builder nulls the plain field.
         */
        private UInt64Value sizeInBytes_;
        private SingleFieldBuilderV3<
                UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> sizeInBytesBuilder_;

        @Override
        public boolean hasSizeInBytes() {
            // Bit 0x8 is the builder's size flag, which buildPartial0 turns into the message's bit
            // 0x1.
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public UInt64Value getSizeInBytes() {
            // Once a nested builder exists, it holds the only copy of the value, so it has to be
            // read first.
            if (sizeInBytesBuilder_ == null) {
                return sizeInBytes_ == null ? UInt64Value.getDefaultInstance() : sizeInBytes_;
            } else {
                return sizeInBytesBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected on the plain path; with a nested builder, the value goes through
         * setMessage, and the presence bit is set either way.
         */
        public Builder setSizeInBytes(UInt64Value value) {
            if (sizeInBytesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sizeInBytes_ = value;
            } else {
                sizeInBytesBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Stores a built copy, so later edits to the passed builder do not reach this field.
         */
        public Builder setSizeInBytes(
                UInt64Value.Builder builderForValue) {
            if (sizeInBytesBuilder_ == null) {
                sizeInBytes_ = builderForValue.build();
            } else {
                sizeInBytesBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Merges only into a present, non-default size, going through getSizeInBytesBuilder, which
         * sets the bit itself and moves the value into a nested builder; otherwise the argument
         * replaces the plain value. The closing check sets the bit only while the plain field is
         * non-null.
         */
        public Builder mergeSizeInBytes(UInt64Value value) {
            if (sizeInBytesBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                        sizeInBytes_ != null &&
                        sizeInBytes_ != UInt64Value.getDefaultInstance()) {
                    getSizeInBytesBuilder().mergeFrom(value);
                } else {
                    sizeInBytes_ = value;
                }
            } else {
                sizeInBytesBuilder_.mergeFrom(value);
            }
            if (sizeInBytes_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * Disposes of and drops the nested builder as well, so a later getSizeInBytes starts from
         * the default value.
         */
        public Builder clearSizeInBytes() {
            bitField0_ = (bitField0_ & ~0x00000008);
            sizeInBytes_ = null;
            if (sizeInBytesBuilder_ != null) {
                sizeInBytesBuilder_.dispose();
                sizeInBytesBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks size present before returning, so a caller that only reads from the returned
         * builder still gets a written size.
         */
        public UInt64Value.Builder getSizeInBytesBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return getSizeInBytesFieldBuilder().getBuilder();
        }

        @Override
        public UInt64ValueOrBuilder
                getSizeInBytesOrBuilder() {
            if (sizeInBytesBuilder_ != null) {
                return sizeInBytesBuilder_.getMessageOrBuilder();
            } else {
                // A null plain value reads as the default wrapper, as on the message.
                return sizeInBytes_ == null ?
                        UInt64Value.getDefaultInstance() : sizeInBytes_;
            }
        }

        /**
         * Seeds the new builder with the current size, or the default value if unset, then nulls
         * the plain field so that reads use the builder from then on.
         */
        private SingleFieldBuilderV3<
                UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
        getSizeInBytesFieldBuilder() {
            if (sizeInBytesBuilder_ == null) {
                sizeInBytesBuilder_ = new SingleFieldBuilderV3<>(
                        getSizeInBytes(),
                        getParentForChildren(),
                        isClean());
                sizeInBytes_ = null;
            }
            return sizeInBytesBuilder_;
        }

        private int responseCode_ = 0;

        @Override
        public int getResponseCodeValue() {
            return responseCode_;
        }

        /**
         * Any raw number is accepted; bit 0x10 marks it to be copied by buildPartial0.
         */
        public Builder setResponseCodeValue(int value) {
            responseCode_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @Override
        public OnlineDataEvent.HttpResponseCode getResponseCode() {
            OnlineDataEvent.HttpResponseCode result = OnlineDataEvent.HttpResponseCode.forNumber(responseCode_);
            return result == null
                    ? OnlineDataEvent.HttpResponseCode.UNRECOGNIZED
                    : result;
        }

        /**
         * Stores the enum constant's number and sets the same bit as the raw setter.
         */
        public Builder setResponseCode(OnlineDataEvent.HttpResponseCode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            responseCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Clearing the bit and the value makes buildPartial leave the message's response code at
         * 0.
         */
        public Builder clearResponseCode() {
            bitField0_ = (bitField0_ & ~0x00000010);
            responseCode_ = 0;
            onChanged();
            return this;
        }

        private int trigger_ = 0;

        @Override
        public int getTriggerValue() {
            return trigger_;
        }

        /**
         * Accepts unrecognized numbers, which then come back through getTrigger as UNRECOGNIZED.
         */
        public Builder setTriggerValue(int value) {
            trigger_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        @Override
        public OnlineDataEvent.TriggerType getTrigger() {
            OnlineDataEvent.TriggerType result = OnlineDataEvent.TriggerType.forNumber(trigger_);
            return result == null
                    ? OnlineDataEvent.TriggerType.UNRECOGNIZED
                    : result;
        }

        /**
         * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
         */
        public Builder setTrigger(OnlineDataEvent.TriggerType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            trigger_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets bit 0x20 and the value together.
         */
        public Builder clearTrigger() {
            bitField0_ = (bitField0_ & ~0x00000020);
            trigger_ = 0;
            onChanged();
            return this;
        }

        private int connection_ = 0;

        @Override
        public int getConnectionValue() {
            return connection_;
        }

        /**
         * Stores any raw connection number and marks bit 0x40.
         */
        public Builder setConnectionValue(int value) {
            connection_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        @Override
        public ConnectivityCodes.ConnectionType getConnection() {
            ConnectivityCodes.ConnectionType result = ConnectivityCodes.ConnectionType.forNumber(connection_);
            return result == null
                    ? ConnectivityCodes.ConnectionType.UNRECOGNIZED
                    : result;
        }

        /**
         * Rejects null, then stores the constant's number under bit 0x40.
         */
        public Builder setConnection(
                ConnectivityCodes.ConnectionType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            connection_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * After this, the built message has connection number 0.
         */
        public Builder clearConnection() {
            bitField0_ = (bitField0_ & ~0x00000040);
            connection_ = 0;
            onChanged();
            return this;
        }

        /**
         * Plain value and lazily created nested builder for duration, following the same
         * one-at-a-time rule as size.
         */
        private Int32Value durationInMilliseconds_;
        private SingleFieldBuilderV3<
                Int32Value, Int32Value.Builder, Int32ValueOrBuilder> durationInMillisecondsBuilder_;

        @Override
        public boolean hasDurationInMilliseconds() {
            // Bit 0x80 on the builder becomes bit 0x2 on the built message.
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public Int32Value getDurationInMilliseconds() {
            // Prefers the nested builder, which holds the value once it exists.
            if (durationInMillisecondsBuilder_ == null) {
                return durationInMilliseconds_ == null ? Int32Value.getDefaultInstance() : durationInMilliseconds_;
            } else {
                return durationInMillisecondsBuilder_.getMessage();
            }
        }

        /**
         * Sets bit 0x80 after storing the value in whichever holder is in use.
         */
        public Builder setDurationInMilliseconds(Int32Value value) {
            if (durationInMillisecondsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                durationInMilliseconds_ = value;
            } else {
                durationInMillisecondsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * Keeps a built snapshot of the argument.
         */
        public Builder setDurationInMilliseconds(
                Int32Value.Builder builderForValue) {
            if (durationInMillisecondsBuilder_ == null) {
                durationInMilliseconds_ = builderForValue.build();
            } else {
                durationInMillisecondsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * Same rule as mergeSizeInBytes: a field-wise merge through the nested builder when a
         * non-default duration is present, and otherwise a replacement of the plain value.
         */
        public Builder mergeDurationInMilliseconds(Int32Value value) {
            if (durationInMillisecondsBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                        durationInMilliseconds_ != null &&
                        durationInMilliseconds_ != Int32Value.getDefaultInstance()) {
                    getDurationInMillisecondsBuilder().mergeFrom(value);
                } else {
                    durationInMilliseconds_ = value;
                }
            } else {
                durationInMillisecondsBuilder_.mergeFrom(value);
            }
            if (durationInMilliseconds_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        /**
         * Drops the nested builder too, so the next read starts from the default Int32Value.
         */
        public Builder clearDurationInMilliseconds() {
            bitField0_ = (bitField0_ & ~0x00000080);
            durationInMilliseconds_ = null;
            if (durationInMillisecondsBuilder_ != null) {
                durationInMillisecondsBuilder_.dispose();
                durationInMillisecondsBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks duration present at once, even if the caller never writes to the returned builder.
         */
        public Int32Value.Builder getDurationInMillisecondsBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getDurationInMillisecondsFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder
                getDurationInMillisecondsOrBuilder() {
            // Returns the builder view when there is one, so callers see later edits.
            if (durationInMillisecondsBuilder_ != null) {
                return durationInMillisecondsBuilder_.getMessageOrBuilder();
            } else {
                return durationInMilliseconds_ == null ?
                        Int32Value.getDefaultInstance() : durationInMilliseconds_;
            }
        }

        /**
         * Seeds from the current duration or its default, then clears the plain field so the
         * builder holds the only copy.
         */
        private SingleFieldBuilderV3<
                Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        getDurationInMillisecondsFieldBuilder() {
            if (durationInMillisecondsBuilder_ == null) {
                durationInMillisecondsBuilder_ = new SingleFieldBuilderV3<>(
                        getDurationInMilliseconds(),
                        getParentForChildren(),
                        isClean());
                durationInMilliseconds_ = null;
            }
            return durationInMillisecondsBuilder_;
        }

        /**
         * Declared final so unknown-field handling cannot be overridden in subclasses; it only
         * delegates.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message created once when the class loads. mergeFrom and toBuilder test for it
     * by identity, and newBuilder starts from it.
     */
    private static final DataTransferMetrics DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DataTransferMetrics();
    }

    public static DataTransferMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by merging the input into a fresh Builder, so separate parse calls share no state. On
     * any failure the partly filled message is attached to the thrown exception, letting callers
     * see the fields decoded before the error.
     */
    private static final Parser<DataTransferMetrics>
            PARSER = new AbstractParser<DataTransferMetrics>() {
        @Override
        public DataTransferMetrics parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Cannot come from this builder, since isInitialized always returns true; it is
                // still converted to the declared exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain IO errors are wrapped so that this method throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; build would give the same result here.
            return builder.buildPartial();
        }
    };

    /**
     * Returns the single shared parser; every parse makes its own builder, so one parser can serve
     * all callers.
     */
    public static Parser<DataTransferMetrics> parser() {
        return PARSER;
    }

    @Override
    public Parser<DataTransferMetrics> getParserForType() {
        return PARSER;
    }

    /**
     * Every message of this type reports the same shared empty instance.
     */
    @Override
    public DataTransferMetrics getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
