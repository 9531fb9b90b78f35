/*
 * Holds one MQTT connection failure record as an immutable protocol buffers message: an event
 * envelope, three enum codes kept as raw ints, an endpoint string, two int32 settings, an int32
 * reason code and an int64 token expiry, the last five in wrapper types so that absent differs
 * from zero. Callers assemble it through the nested Builder, or read it from bytes through PARSER,
 * which streams input into a fresh Builder and returns buildPartial. Builder and message each
 * track presence in their own bitField0_ with different bit layouts, and buildPartial0 translates
 * one into the other. Serialization writes only present message fields and enum codes other than
 * their UNKNOWN constant. The message memoizes its size and hash because it is not changed after
 * construction.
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
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.mqttclient.MQTTClientCodes.MQTTClientLibraryType;
import com.obsatro.trace.fcd.event.codes.mqttclient.MQTTClientCodes.MQTTConnectionClientType;
import com.obsatro.trace.fcd.event.codes.mqttclient.MQTTClientCodes.MQTTConnectionFailureType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public final class MQTTConnectionFailure extends GeneratedMessageV3
        implements MQTTConnectionFailureOrBuilder {
    /**
     * Schema field numbers; hashCode mixes them in to record which field contributed.
     * Builder.mergeFrom matches wire tags, which are the field number shifted left by three with
     * the wire type in the low three bits: field 9 as a varint gives 9 << 3 | 0 = 72.
     */
    public static final int CLIENT_LIBRARY_TYPE_FIELD_NUMBER = 9;
    public static final int CLIENT_TIMEOUT_FIELD_NUMBER = 5;
    public static final int CLIENT_TYPE_FIELD_NUMBER = 3;
    public static final int ENDPOINT_URI_FIELD_NUMBER = 4;
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    public static final int FAILURE_TYPE_FIELD_NUMBER = 2;
    public static final int KEEP_ALIVE_INTERVAL_FIELD_NUMBER = 6;
    public static final int REASON_CODE_FIELD_NUMBER = 7;
    public static final int TOKEN_EXPIRATION_DATE_FIELD_NUMBER = 8;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; newBuilder, toBuilder and Builder.mergeFrom compare against it by
     * identity to skip needless copying or merging.
     */
    private static final MQTTConnectionFailure DEFAULT_INSTANCE = new MQTTConnectionFailure();
    /**
     * Parses by merging the stream into a new Builder. On any failure the exception carries the
     * partial message built so far, so a caller can inspect whatever fields were read before the
     * error.
     */
    private static final Parser<MQTTConnectionFailure> PARSER = new AbstractParser<MQTTConnectionFailure>() {
        @Override
        public MQTTConnectionFailure parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The stream parser already raised the protobuf exception type, so only the
                // partial result is attached.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so that callers of parsePartialFrom see a single checked exception
                // type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O errors are wrapped too, keeping InvalidProtocolBufferException the
                // only failure type this parser throws.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial rather than build: the parser does not enforce initialization itself.
            return builder.buildPartial();
        }
    };
    /**
     * Message-side presence bits, covering only the six message-typed fields: 0x1 envelope, 0x2
     * endpointUri, 0x4 clientTimeout, 0x8 keepAliveInterval, 0x10 reasonCode, 0x20
     * tokenExpirationDate. Enum fields have no bit here, so an enum value of zero cannot be told
     * apart from an enum that was never set.
     */
    private int bitField0_;
    private Int32Value clientTimeout_;
    private StringValue endpointUri_;
    private EventEnvelope envelope_;
    private Int32Value keepAliveInterval_;
    private Int32Value reasonCode_;
    private Int64Value tokenExpirationDate_;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Enum fields are stored as raw numbers, so a number with no matching constant is kept and
     * written back unchanged instead of being lost.
     */
    private int failureType_;
    private int clientType_;
    private int clientLibraryType_;

    /**
     * Sets only the defaults. Builder.buildPartial0 copies the builder's set fields into the new
     * instance afterwards, so any field whose builder bit is clear keeps the zero or null assigned
     * here.
     */
    private MQTTConnectionFailure(Builder builder) {
        super(builder);
        failureType_ = 0;
        clientType_ = 0;
        clientLibraryType_ = 0;
        memoizedIsInitialized = -1;
    }

    /**
     * Used for DEFAULT_INSTANCE and for reflective creation through newInstance. All message-typed
     * fields stay null, and the getters report them as default instances.
     */
    private MQTTConnectionFailure() {
        memoizedIsInitialized = -1;
        failureType_ = 0;
        clientType_ = 0;
        clientLibraryType_ = 0;
    }

    /**
     * The descriptor lives in the MqttConnection holder and drives reflection, the field accessor
     * table and hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return MqttConnection.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_descriptor;
    }

    public static MQTTConnectionFailure getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MQTTConnectionFailure> parser() {
        return PARSER;
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This allows several
     * messages to be written back to back on one stream.
     */
    public static MQTTConnectionFailure parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MQTTConnectionFailure parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * parseFrom on the parser also checks isInitialized. That check always passes for this type,
     * so it differs from parsePartialFrom only in how errors are reported.
     */
    public static MQTTConnectionFailure parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MQTTConnectionFailure parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MQTTConnectionFailure parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MQTTConnectionFailure parseFrom(ByteString data,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The WithIOException helpers let stream I/O errors reach the caller as IOException instead of
     * being wrapped.
     */
    public static MQTTConnectionFailure parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MQTTConnectionFailure parseFrom(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MQTTConnectionFailure parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MQTTConnectionFailure parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MQTTConnectionFailure parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MQTTConnectionFailure parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Equivalent to new Builder(), because toBuilder recognises the default instance and skips the
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only fields present in the prototype are copied. Its zero enums and absent message fields
     * leave the new builder's defaults untouched.
     */
    public static Builder newBuilder(MQTTConnectionFailure prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder used when this message is nested in a parent builder, so that edits made through it
     * notify that parent.
     */
    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Hook for the protobuf runtime to create empty instances reflectively; the parameter exists
     * only to restrict who can call it.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new MQTTConnectionFailure();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use; later
        // calls reuse the initialized table.
        return MqttConnection.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_fieldAccessorTable.ensureFieldAccessorsInitialized(MQTTConnectionFailure.class, Builder.class);
    }

    @Override
    public boolean hasEnvelope() {
        // Presence is read from the message-side bit 0x1, which buildPartial0 sets from the
        // builder's bit 0x1.
        return (bitField0_ & 0x1) != 0;
    }

    @Override
    public EventEnvelope getEnvelope() {
        // Never returns null. An absent envelope and an explicitly empty one both read as the
        // default instance here, so hasEnvelope is the only way to tell them apart.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public int getFailureTypeValue() {
        // Raw wire number, including numbers that have no constant in the enum.
        return failureType_;
    }

    @Override
    public MQTTConnectionFailureType getFailureType() {
        // forNumber returns null for a number with no constant, which is reported as UNRECOGNIZED;
        // getFailureTypeValue still exposes the actual number.
        MQTTConnectionFailureType result = MQTTConnectionFailureType.forNumber(failureType_);
        return result == null ? MQTTConnectionFailureType.UNRECOGNIZED : result;
    }

    @Override
    public int getClientTypeValue() {
        return clientType_;
    }

    @Override
    public MQTTConnectionClientType getClientType() {
        MQTTConnectionClientType result = MQTTConnectionClientType.forNumber(clientType_);
        return result == null ? MQTTConnectionClientType.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasEndpointUri() {
        // Message-side bit 0x2, translated from the builder's bit 0x8.
        return (bitField0_ & 0x2) != 0;
    }

    @Override
    public StringValue getEndpointUri() {
        // Absent reads as the default StringValue instead of null; use hasEndpointUri to tell
        // absent from an empty string.
        return endpointUri_ == null ? StringValue.getDefaultInstance() : endpointUri_;
    }

    @Override
    public StringValueOrBuilder getEndpointUriOrBuilder() {
        return endpointUri_ == null ? StringValue.getDefaultInstance() : endpointUri_;
    }

    @Override
    public boolean hasClientTimeout() {
        // Message-side bit 0x4, translated from the builder's bit 0x10.
        return (bitField0_ & 0x4) != 0;
    }

    @Override
    public Int32Value getClientTimeout() {
        // A wrapper holding 0 and an absent timeout both read as value 0 here; hasClientTimeout is
        // the only way to tell them apart.
        return clientTimeout_ == null ? Int32Value.getDefaultInstance() : clientTimeout_;
    }

    @Override
    public Int32ValueOrBuilder getClientTimeoutOrBuilder() {
        return clientTimeout_ == null ? Int32Value.getDefaultInstance() : clientTimeout_;
    }

    @Override
    public boolean hasKeepAliveInterval() {
        // Message-side bit 0x8, translated from the builder's bit 0x20.
        return (bitField0_ & 0x8) != 0;
    }

    @Override
    public Int32Value getKeepAliveInterval() {
        return keepAliveInterval_ == null ? Int32Value.getDefaultInstance() : keepAliveInterval_;
    }

    @Override
    public Int32ValueOrBuilder getKeepAliveIntervalOrBuilder() {
        return keepAliveInterval_ == null ? Int32Value.getDefaultInstance() : keepAliveInterval_;
    }

    @Override
    public boolean hasReasonCode() {
        // Message-side bit 0x10, translated from the builder's bit 0x40.
        return (bitField0_ & 0x10) != 0;
    }

    @Override
    public Int32Value getReasonCode() {
        return reasonCode_ == null ? Int32Value.getDefaultInstance() : reasonCode_;
    }

    @Override
    public Int32ValueOrBuilder getReasonCodeOrBuilder() {
        return reasonCode_ == null ? Int32Value.getDefaultInstance() : reasonCode_;
    }

    @Override
    public boolean hasTokenExpirationDate() {
        // Message-side bit 0x20, translated from the builder's bit 0x80.
        return (bitField0_ & 0x20) != 0;
    }

    @Override
    public Int64Value getTokenExpirationDate() {
        // Int64 wrapper; absent reads as the default instance, whose value is 0.
        return tokenExpirationDate_ == null ? Int64Value.getDefaultInstance() : tokenExpirationDate_;
    }

    @Override
    public Int64ValueOrBuilder getTokenExpirationDateOrBuilder() {
        return tokenExpirationDate_ == null ? Int64Value.getDefaultInstance() : tokenExpirationDate_;
    }

    @Override
    public int getClientLibraryTypeValue() {
        return clientLibraryType_;
    }

    @Override
    public MQTTClientLibraryType getClientLibraryType() {
        // As with the other enums, numbers without a constant map to UNRECOGNIZED while the raw
        // getter keeps the number.
        MQTTClientLibraryType result = MQTTClientLibraryType.forNumber(clientLibraryType_);
        return result == null ? MQTTClientLibraryType.UNRECOGNIZED : result;
    }

    @Override
    public final boolean isInitialized() {
        // No field in this message is checked, so the first call records 1 and every call returns
        // true.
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order. getSerializedSize must add up
        // exactly the same fields under the same conditions, or a length-delimited write would
        // announce a wrong length.
        if ((bitField0_ & 0x1) != 0) {
            output.writeMessage(1, getEnvelope());
        }
        // An enum equal to its UNKNOWN constant's number is left off the wire, and a reader then
        // sees the field's default.
        if (failureType_ != MQTTConnectionFailureType.UNKNOWN_MQTT_CONNECTION_FAILURE_TYPE.getNumber()) {
            output.writeEnum(2, failureType_);
        }
        if (clientType_ != MQTTConnectionClientType.UNKNOWN_MQTT_CONNECTION_CLIENT_TYPE.getNumber()) {
            output.writeEnum(3, clientType_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeMessage(4, getEndpointUri());
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeMessage(5, getClientTimeout());
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeMessage(6, getKeepAliveInterval());
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeMessage(7, getReasonCode());
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeMessage(8, getTokenExpirationDate());
        }
        if (clientLibraryType_ != MQTTClientLibraryType.UNKNOWN_MQTT_CLIENT_LIBRARY_TYPE.getNumber()) {
            output.writeEnum(9, clientLibraryType_);
        }
        // Fields this schema does not know, kept from parsing, are written back so that a round
        // trip keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, meaning not yet computed. The cache stays valid because the
        // message is not modified after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x1) != 0) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // bytes.
            size += CodedOutputStream.computeMessageSize(1, getEnvelope());
        }
        if (failureType_ != MQTTConnectionFailureType.UNKNOWN_MQTT_CONNECTION_FAILURE_TYPE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, failureType_);
        }
        if (clientType_ != MQTTConnectionClientType.UNKNOWN_MQTT_CONNECTION_CLIENT_TYPE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, clientType_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputStream.computeMessageSize(4, getEndpointUri());
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputStream.computeMessageSize(5, getClientTimeout());
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputStream.computeMessageSize(6, getKeepAliveInterval());
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputStream.computeMessageSize(7, getReasonCode());
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputStream.computeMessageSize(8, getTokenExpirationDate());
        }
        if (clientLibraryType_ != MQTTClientLibraryType.UNKNOWN_MQTT_CLIENT_LIBRARY_TYPE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, clientLibraryType_);
        }
        // Must match the unknown-field bytes that writeTo emits last.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh Builder is returned; any other
        // instance is merged into a new builder field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    @Override
    public MQTTConnectionFailure getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<MQTTConnectionFailure> getParserForType() {
        return PARSER;
    }

    /**
     * Value equality. Presence is compared before values, so a message holding an explicitly empty
     * envelope is not equal to one with no envelope, even though getEnvelope returns equal
     * defaults for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MQTTConnectionFailure)) {
            // Objects of another class fall back to the base class's descriptor-based comparison.
            return super.equals(obj);
        }
        MQTTConnectionFailure other = (MQTTConnectionFailure) obj;

        if (hasEnvelope() != other.hasEnvelope()) {
            return false;
        }
        if (hasEnvelope() && !getEnvelope().equals(other.getEnvelope())) {
            return false;
        }
        // Enums are compared by raw number, so two different numbers that both read as
        // UNRECOGNIZED are still unequal.
        if (failureType_ != other.failureType_) {
            return false;
        }
        if (clientType_ != other.clientType_) {
            return false;
        }
        if (hasEndpointUri() != other.hasEndpointUri()) {
            return false;
        }
        if (hasEndpointUri() && !getEndpointUri().equals(other.getEndpointUri())) {
            return false;
        }
        if (hasClientTimeout() != other.hasClientTimeout()) {
            return false;
        }
        if (hasClientTimeout() && !getClientTimeout().equals(other.getClientTimeout())) {
            return false;
        }
        if (hasKeepAliveInterval() != other.hasKeepAliveInterval()) {
            return false;
        }
        if (hasKeepAliveInterval() && !getKeepAliveInterval().equals(other.getKeepAliveInterval())) {
            return false;
        }
        if (hasReasonCode() != other.hasReasonCode()) {
            return false;
        }
        if (hasReasonCode() && !getReasonCode().equals(other.getReasonCode())) {
            return false;
        }
        if (hasTokenExpirationDate() != other.hasTokenExpirationDate()) {
            return false;
        }
        if (hasTokenExpirationDate() && !getTokenExpirationDate().equals(other.getTokenExpirationDate())) {
            return false;
        }
        if (clientLibraryType_ != other.clientLibraryType_) {
            return false;
        }
        // Unknown fields count as well: two messages equal in every known field still differ if
        // their unparsed extra data differs.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed; if the mixed hash itself comes out as 0 it is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }

        // Each contributing field multiplies in its field number by 37 and its value's hash by 53,
        // so identical values in different fields give different hashes.
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        if (hasEnvelope()) {
            hash = 37 * hash + ENVELOPE_FIELD_NUMBER;
            hash = 53 * hash + getEnvelope().hashCode();
        }
        // Enum fields are always mixed in, even at 0, unlike the optional message fields, which
        // contribute only when present.
        hash = 37 * hash + FAILURE_TYPE_FIELD_NUMBER;
        hash = 53 * hash + failureType_;
        hash = 37 * hash + CLIENT_TYPE_FIELD_NUMBER;
        hash = 53 * hash + clientType_;
        if (hasEndpointUri()) {
            hash = 37 * hash + ENDPOINT_URI_FIELD_NUMBER;
            hash = 53 * hash + getEndpointUri().hashCode();
        }
        if (hasClientTimeout()) {
            hash = 37 * hash + CLIENT_TIMEOUT_FIELD_NUMBER;
            hash = 53 * hash + getClientTimeout().hashCode();
        }
        if (hasKeepAliveInterval()) {
            hash = 37 * hash + KEEP_ALIVE_INTERVAL_FIELD_NUMBER;
            hash = 53 * hash + getKeepAliveInterval().hashCode();
        }
        if (hasReasonCode()) {
            hash = 37 * hash + REASON_CODE_FIELD_NUMBER;
            hash = 53 * hash + getReasonCode().hashCode();
        }
        if (hasTokenExpirationDate()) {
            hash = 37 * hash + TOKEN_EXPIRATION_DATE_FIELD_NUMBER;
            hash = 53 * hash + getTokenExpirationDate().hashCode();
        }
        hash = 37 * hash + CLIENT_LIBRARY_TYPE_FIELD_NUMBER;
        hash = 53 * hash + clientLibraryType_;
        hash = 29 * hash + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Mutable assembler for MQTTConnectionFailure. Setters record presence in the builder's own
     * bitField0_, and buildPartial copies only the fields whose bits are set.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MQTTConnectionFailureOrBuilder {
        /**
         * Builder-side presence bits, one per field, at 1 << (field number - 1): 0x1 envelope, 0x2
         * failureType, 0x4 clientType, 0x8 endpointUri, 0x10 clientTimeout, 0x20
         * keepAliveInterval, 0x40 reasonCode, 0x80 tokenExpirationDate, 0x100 clientLibraryType.
         * Unlike the message, enum fields have bits here.
         */
        private int bitField0_;
        /**
         * Each message-typed field is held either as a plain value or, once its field builder
         * exists, inside that field builder. Creating the field builder nulls the plain value, so
         * every read checks the field builder first.
         */
        private Int32Value clientTimeout_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> clientTimeoutBuilder_;
        private StringValue endpointUri_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> endpointUriBuilder_;
        private EventEnvelope envelope_;
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        private Int32Value keepAliveInterval_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> keepAliveIntervalBuilder_;
        private Int32Value reasonCode_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> reasonCodeBuilder_;
        private Int64Value tokenExpirationDate_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> tokenExpirationDateBuilder_;
        private int failureType_;
        private int clientType_;
        private int clientLibraryType_;

        /**
         * Enums start at 0 and message fields at null, matching an empty message.
         */
        private Builder() {
            failureType_ = 0;
            clientType_ = 0;
            clientLibraryType_ = 0;
            maybeForceBuilderInitialization();
        }

        /**
         * Builder attached to a parent builder; super(parent) wires change notifications upward.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            failureType_ = 0;
            clientType_ = 0;
            clientLibraryType_ = 0;
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MqttConnection.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_descriptor;
        }

        /**
         * When the library flag is set, all six nested field builders are created up front instead
         * of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (MQTTConnectionFailure.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getEndpointUriFieldBuilder();
                getClientTimeoutFieldBuilder();
                getKeepAliveIntervalFieldBuilder();
                getReasonCodeFieldBuilder();
                getTokenExpirationDateFieldBuilder();
            }
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MqttConnection.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_fieldAccessorTable.ensureFieldAccessorsInitialized(MQTTConnectionFailure.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // Clears unknown fields and base state before this builder's own fields are reset.
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            // Disposing detaches the nested builder from this parent so that later edits to it no
            // longer mark this builder changed.
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            failureType_ = 0;
            clientType_ = 0;
            endpointUri_ = null;
            if (endpointUriBuilder_ != null) {
                endpointUriBuilder_.dispose();
                endpointUriBuilder_ = null;
            }
            clientTimeout_ = null;
            if (clientTimeoutBuilder_ != null) {
                clientTimeoutBuilder_.dispose();
                clientTimeoutBuilder_ = null;
            }
            keepAliveInterval_ = null;
            if (keepAliveIntervalBuilder_ != null) {
                keepAliveIntervalBuilder_.dispose();
                keepAliveIntervalBuilder_ = null;
            }
            reasonCode_ = null;
            if (reasonCodeBuilder_ != null) {
                reasonCodeBuilder_.dispose();
                reasonCodeBuilder_ = null;
            }
            tokenExpirationDate_ = null;
            if (tokenExpirationDateBuilder_ != null) {
                tokenExpirationDateBuilder_.dispose();
                tokenExpirationDateBuilder_ = null;
            }
            clientLibraryType_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MqttConnection.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_descriptor;
        }

        @Override
        public MQTTConnectionFailure getDefaultInstanceForType() {
            return MQTTConnectionFailure.getDefaultInstance();
        }

        @Override
        public MQTTConnectionFailure build() {
            // Builds and then checks initialization. Because isInitialized always returns true for
            // this type, build never throws here.
            MQTTConnectionFailure result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MQTTConnectionFailure buildPartial() {
            // The constructor leaves every field at its default; buildPartial0 then copies what
            // was set.
            MQTTConnectionFailure result = new MQTTConnectionFailure(this);
            // With no bits set nothing differs from the defaults, so the copy is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Notifies the base builder that a message has been produced from its current state.
            onBuilt();
            return result;
        }

        /**
         * Copies every field whose builder bit is set and translates message-typed bits to the
         * message layout. Example: builder bits 0x1 | 0x8 | 0x80 (envelope, endpointUri,
         * tokenExpirationDate) become message bits 0x1 | 0x2 | 0x20; the enum bits 0x2, 0x4 and
         * 0x100 gate copying but have no message bit.
         */
        private void buildPartial0(MQTTConnectionFailure result) {
            // The local copy shadows the field so every check below reads one snapshot of the
            // bits.
            int bitField0_ = this.bitField0_;
            int bitField = 0;
            if ((bitField0_ & 0x1) != 0) {
                // A nested field builder, if one exists, holds the live value and is built now;
                // otherwise the plain value is taken as is.
                result.envelope_ = envelopeBuilder_ == null
                        ? envelope_
                        : envelopeBuilder_.build();
                bitField |= 0x1;
            }
            // Without this bit the result keeps the constructor's 0 even if the builder field held
            // another value.
            if ((bitField0_ & 0x2) != 0) {
                result.failureType_ = failureType_;
            }
            if ((bitField0_ & 0x4) != 0) {
                result.clientType_ = clientType_;
            }
            if ((bitField0_ & 0x8) != 0) {
                result.endpointUri_ = endpointUriBuilder_ == null
                        ? endpointUri_
                        : endpointUriBuilder_.build();
                bitField |= 0x2;
            }
            if ((bitField0_ & 0x10) != 0) {
                result.clientTimeout_ = clientTimeoutBuilder_ == null
                        ? clientTimeout_
                        : clientTimeoutBuilder_.build();
                bitField |= 0x4;
            }
            if ((bitField0_ & 0x20) != 0) {
                result.keepAliveInterval_ = keepAliveIntervalBuilder_ == null
                        ? keepAliveInterval_
                        : keepAliveIntervalBuilder_.build();
                bitField |= 0x8;
            }
            if ((bitField0_ & 0x40) != 0) {
                result.reasonCode_ = reasonCodeBuilder_ == null
                        ? reasonCode_
                        : reasonCodeBuilder_.build();
                bitField |= 0x10;
            }
            if ((bitField0_ & 0x80) != 0) {
                result.tokenExpirationDate_ = tokenExpirationDateBuilder_ == null
                        ? tokenExpirationDate_
                        : tokenExpirationDateBuilder_.build();
                bitField |= 0x20;
            }
            if ((bitField0_ & 0x100) != 0) {
                result.clientLibraryType_ = clientLibraryType_;
            }
            // ORed into the result's bits; the result comes straight from the constructor, so its
            // bits started at 0.
            result.bitField0_ |= bitField;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These overrides only narrow the return type to Builder so that calls can be chained; the
         * behaviour is the base class's.
         */
        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the field-wise merge below; any other message goes
            // through the base class's reflective merge.
            if (other instanceof MQTTConnectionFailure) {
                return mergeFrom((MQTTConnectionFailure) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(MQTTConnectionFailure other) {
            // Merging the empty default instance changes nothing, so it returns early without a
            // change notification.
            if (other == MQTTConnectionFailure.getDefaultInstance()) {
                return this;
            }
            // Message-typed fields are merged recursively, not replaced, when this builder already
            // holds a value for them.
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            // Enums are copied only when non-zero, so a zero in other never overwrites a value
            // already set here; the last non-zero value wins.
            if (other.failureType_ != 0) {
                setFailureTypeValue(other.getFailureTypeValue());
            }
            if (other.clientType_ != 0) {
                setClientTypeValue(other.getClientTypeValue());
            }
            if (other.hasEndpointUri()) {
                mergeEndpointUri(other.getEndpointUri());
            }
            if (other.hasClientTimeout()) {
                mergeClientTimeout(other.getClientTimeout());
            }
            if (other.hasKeepAliveInterval()) {
                mergeKeepAliveInterval(other.getKeepAliveInterval());
            }
            if (other.hasReasonCode()) {
                mergeReasonCode(other.getReasonCode());
            }
            if (other.hasTokenExpirationDate()) {
                mergeTokenExpirationDate(other.getTokenExpirationDate());
            }
            if (other.clientLibraryType_ != 0) {
                setClientLibraryTypeValue(other.getClientLibraryTypeValue());
            }
            // Unknown fields from other are added to, not substituted for, the ones already held.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a partly filled builder is always buildable.
            return true;
        }

        /**
         * Parses wire-format input into this builder, merging into existing values rather than
         * clearing first. PARSER relies on this with a fresh builder; calling it on a populated
         * builder combines the two.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // The registry is rejected up front instead of failing later inside a nested
            // readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readMessage merges into the nested builder, so if field 1 appears twice
                        // in the input the two occurrences are merged rather than the last
                        // replacing the first.
                        input.readMessage(getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x1;
                    } else if (tag == 16) {
                        // The raw number is stored without checking it against the enum's
                        // constants, and the bit is set even when the number read is 0. For
                        // repeated occurrences the last one wins.
                        failureType_ = input.readEnum();
                        bitField0_ |= 0x2;
                    } else if (tag == 24) {
                        clientType_ = input.readEnum();
                        bitField0_ |= 0x4;
                    } else if (tag == 34) {
                        input.readMessage(getEndpointUriFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x8;
                    } else if (tag == 42) {
                        input.readMessage(getClientTimeoutFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x10;
                    } else if (tag == 50) {
                        input.readMessage(getKeepAliveIntervalFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x20;
                    } else if (tag == 58) {
                        input.readMessage(getReasonCodeFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x40;
                    } else if (tag == 66) {
                        input.readMessage(getTokenExpirationDateFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x80;
                    } else if (tag == 72) {
                        clientLibraryType_ = input.readEnum();
                        bitField0_ |= 0x100;
                    } else {
                        // Unrecognized tags are kept as unknown fields; parseUnknownField returns
                        // false on an end-group tag, which also stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an I/O error that the stream had wrapped, so callers see the underlying
                // IOException where there was one.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails part-way, so a parent builder still learns about
                // the fields already merged.
                onChanged();
            }
            return this;
        }

        @Override
        public boolean hasEnvelope() {
            // Builder-side bit 0x1 matches the message side only for the envelope; the other
            // message-typed fields sit at different bits in the two layouts.
            return (bitField0_ & 0x1) != 0;
        }

        @Override
        public EventEnvelope getEnvelope() {
            // Without a field builder the plain value is used, or the default instance when none
            // is set; after getEnvelopeFieldBuilder has run, the value lives only in the field
            // builder.
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            }
            return envelopeBuilder_.getMessage();
        }

        /**
         * Replaces any previous envelope. On the plain-value path a null argument throws before
         * the presence bit is touched.
         */
        public Builder setEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                envelope_ = value;
            } else {
                envelopeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x1;
            onChanged();
            return this;
        }

        /**
         * Takes a snapshot by building the passed builder now; later changes to builderForValue do
         * not reach this message.
         */
        public Builder setEnvelope(EventEnvelope.Builder builderForValue) {
            if (envelopeBuilder_ == null) {
                envelope_ = builderForValue.build();
            } else {
                envelopeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x1;
            onChanged();
            return this;
        }

        /**
         * If an envelope is already present and is neither null nor the shared default, value is
         * merged into it field by field; otherwise value simply becomes the envelope. Example: on
         * a fresh builder the bit is clear, so value is stored as given.
         */
        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if ((bitField0_ & 0x1) != 0 && envelope_ != null && envelope_ != EventEnvelope.getDefaultInstance()) {
                    getEnvelopeBuilder().mergeFrom(value);
                } else {
                    envelope_ = value;
                }
            } else {
                envelopeBuilder_.mergeFrom(value);
            }
            // On the plain-value path a null value leaves envelope_ null, so neither the presence
            // bit nor a change notification follows.
            if (envelope_ != null) {
                bitField0_ |= 0x1;
                onChanged();
            }

            return this;
        }

        public Builder clearEnvelope() {
            // Clearing the bit is what makes hasEnvelope false and keeps buildPartial0 from
            // copying the field.
            bitField0_ &= ~0x1;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the envelope present before returning a mutable nested builder, so even an
         * untouched builder makes the built message serialize an empty envelope.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            bitField0_ |= 0x1;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            // Prefers the live field builder, which may hold edits not yet built into a message.
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            }
            return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
        }

        /**
         * Created lazily and seeded with the current value, or the default instance when unset.
         * The plain field is nulled so that the field builder is the only holder of the value from
         * then on.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new SingleFieldBuilderV3<>(
                        getEnvelope(), getParentForChildren(), isClean());
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        @Override
        public int getFailureTypeValue() {
            // Raw number as last set or parsed, 0 when never set.
            return failureType_;
        }

        /**
         * Accepts any int, including numbers with no constant, which getFailureType later reports
         * as UNRECOGNIZED. The bit is set even for 0, but writeTo still omits a value equal to the
         * UNKNOWN constant's number.
         */
        public Builder setFailureTypeValue(int value) {
            failureType_ = value;
            bitField0_ |= 0x2;
            onChanged();
            return this;
        }

        @Override
        public MQTTConnectionFailureType getFailureType() {
            // A number with no constant maps to UNRECOGNIZED; the raw getter still returns the
            // stored number.
            MQTTConnectionFailureType result = MQTTConnectionFailureType.forNumber(failureType_);
            return result == null ? MQTTConnectionFailureType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; null is rejected before any state changes.
         */
        public Builder setFailureType(MQTTConnectionFailureType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x2;
            failureType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets to 0 and clears bit 0x2, so buildPartial0 leaves the result's constructor default
         * in place.
         */
        public Builder clearFailureType() {
            bitField0_ &= ~0x2;
            failureType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getClientTypeValue() {
            return clientType_;
        }

        /**
         * Same contract as setFailureTypeValue, using builder bit 0x4 for field 3.
         */
        public Builder setClientTypeValue(int value) {
            clientType_ = value;
            bitField0_ |= 0x4;
            onChanged();
            return this;
        }

        @Override
        public MQTTConnectionClientType getClientType() {
            MQTTConnectionClientType result = MQTTConnectionClientType.forNumber(clientType_);
            return result == null ? MQTTConnectionClientType.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected before the bit or value change; the constant's number is what gets
         * stored.
         */
        public Builder setClientType(MQTTConnectionClientType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x4;
            clientType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x4 and resets the raw value to 0.
         */
        public Builder clearClientType() {
            bitField0_ &= ~0x4;
            clientType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasEndpointUri() {
            // Builder bit 0x8; buildPartial0 moves it to message bit 0x2.
            return (bitField0_ & 0x8) != 0;
        }

        @Override
        public StringValue getEndpointUri() {
            // Reads the field builder when it exists, otherwise the plain value or the default
            // StringValue.
            if (endpointUriBuilder_ == null) {
                return endpointUri_ == null ? StringValue.getDefaultInstance() : endpointUri_;
            }
            return endpointUriBuilder_.getMessage();
        }

        /**
         * Replaces the endpoint wholesale; null throws on the plain-value path.
         */
        public Builder setEndpointUri(StringValue value) {
            if (endpointUriBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                endpointUri_ = value;
            } else {
                endpointUriBuilder_.setMessage(value);
            }
            bitField0_ |= 0x8;
            onChanged();
            return this;
        }

        /**
         * Builds the given builder immediately, so later edits to it have no effect here.
         */
        public Builder setEndpointUri(StringValue.Builder builderForValue) {
            if (endpointUriBuilder_ == null) {
                endpointUri_ = builderForValue.build();
            } else {
                endpointUriBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x8;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default endpoint, otherwise stores value directly. For a
         * StringValue, merging a non-empty string replaces the held string, while an empty one
         * leaves it as it was.
         */
        public Builder mergeEndpointUri(StringValue value) {
            if (endpointUriBuilder_ == null) {
                if ((bitField0_ & 0x8) != 0 && endpointUri_ != null && endpointUri_ != StringValue.getDefaultInstance()) {
                    getEndpointUriBuilder().mergeFrom(value);
                } else {
                    endpointUri_ = value;
                }
            } else {
                endpointUriBuilder_.mergeFrom(value);
            }
            if (endpointUri_ != null) {
                bitField0_ |= 0x8;
                onChanged();
            }

            return this;
        }

        /**
         * Clears bit 0x8, drops the plain value and detaches any nested field builder.
         */
        public Builder clearEndpointUri() {
            bitField0_ &= ~0x8;
            endpointUri_ = null;
            if (endpointUriBuilder_ != null) {
                endpointUriBuilder_.dispose();
                endpointUriBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Sets bit 0x8 before returning the nested builder, so the built message will carry an
         * endpoint even if the caller never writes to it.
         */
        public StringValue.Builder getEndpointUriBuilder() {
            bitField0_ |= 0x8;
            onChanged();
            return getEndpointUriFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getEndpointUriOrBuilder() {
            if (endpointUriBuilder_ != null) {
                return endpointUriBuilder_.getMessageOrBuilder();
            }
            return endpointUri_ == null ? StringValue.getDefaultInstance() : endpointUri_;
        }

        /**
         * Lazily created from the current endpoint; the plain field is nulled so that all later
         * reads go through the field builder.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getEndpointUriFieldBuilder() {
            if (endpointUriBuilder_ == null) {
                endpointUriBuilder_ = new SingleFieldBuilderV3<>(
                        getEndpointUri(), getParentForChildren(), isClean());
                endpointUri_ = null;
            }
            return endpointUriBuilder_;
        }

        @Override
        public boolean hasClientTimeout() {
            // Builder bit 0x10 for field 5; message bit 0x4.
            return (bitField0_ & 0x10) != 0;
        }

        @Override
        public Int32Value getClientTimeout() {
            if (clientTimeoutBuilder_ == null) {
                return clientTimeout_ == null ? Int32Value.getDefaultInstance() : clientTimeout_;
            }
            return clientTimeoutBuilder_.getMessage();
        }

        /**
         * Replaces any earlier timeout wrapper; a null argument throws on the plain-value path
         * before the bit is set.
         */
        public Builder setClientTimeout(Int32Value value) {
            if (clientTimeoutBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clientTimeout_ = value;
            } else {
                clientTimeoutBuilder_.setMessage(value);
            }
            bitField0_ |= 0x10;
            onChanged();
            return this;
        }

        /**
         * Snapshot of the given builder taken at call time.
         */
        public Builder setClientTimeout(Int32Value.Builder builderForValue) {
            if (clientTimeoutBuilder_ == null) {
                clientTimeout_ = builderForValue.build();
            } else {
                clientTimeoutBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x10;
            onChanged();
            return this;
        }

        /**
         * An existing non-default timeout is merged with value; an Int32Value merge takes value's
         * number when it is non-zero, so merging a wrapper holding 0 keeps the old number.
         */
        public Builder mergeClientTimeout(Int32Value value) {
            if (clientTimeoutBuilder_ == null) {
                if ((bitField0_ & 0x10) != 0 && clientTimeout_ != null && clientTimeout_ != Int32Value.getDefaultInstance()) {
                    getClientTimeoutBuilder().mergeFrom(value);
                } else {
                    clientTimeout_ = value;
                }
            } else {
                clientTimeoutBuilder_.mergeFrom(value);
            }
            if (clientTimeout_ != null) {
                bitField0_ |= 0x10;
                onChanged();
            }

            return this;
        }

        /**
         * Clears bit 0x10 so the timeout is absent from the next build.
         */
        public Builder clearClientTimeout() {
            bitField0_ &= ~0x10;
            clientTimeout_ = null;
            if (clientTimeoutBuilder_ != null) {
                clientTimeoutBuilder_.dispose();
                clientTimeoutBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the timeout present at once; an untouched nested builder yields a wrapper holding
         * 0.
         */
        public Int32Value.Builder getClientTimeoutBuilder() {
            bitField0_ |= 0x10;
            onChanged();
            return getClientTimeoutFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getClientTimeoutOrBuilder() {
            if (clientTimeoutBuilder_ != null) {
                return clientTimeoutBuilder_.getMessageOrBuilder();
            }
            return clientTimeout_ == null ? Int32Value.getDefaultInstance() : clientTimeout_;
        }

        /**
         * Moves the current timeout into a new field builder and nulls the plain field.
         */
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getClientTimeoutFieldBuilder() {
            if (clientTimeoutBuilder_ == null) {
                clientTimeoutBuilder_ = new SingleFieldBuilderV3<>(
                        getClientTimeout(), getParentForChildren(), isClean());
                clientTimeout_= null;
            }
            return clientTimeoutBuilder_;
        }

        @Override
        public boolean hasKeepAliveInterval() {
            // Builder bit 0x20 for field 6; message bit 0x8.
            return (bitField0_ & 0x20) != 0;
        }

        @Override
        public Int32Value getKeepAliveInterval() {
            if (keepAliveIntervalBuilder_ == null) {
                return keepAliveInterval_ == null ? Int32Value.getDefaultInstance() : keepAliveInterval_;
            }
            return keepAliveIntervalBuilder_.getMessage();
        }

        /**
         * Replaces the keep-alive wrapper; null throws on the plain-value path.
         */
        public Builder setKeepAliveInterval(Int32Value value) {
            if (keepAliveIntervalBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keepAliveInterval_ = value;
            } else {
                keepAliveIntervalBuilder_.setMessage(value);
            }
            bitField0_ |= 0x20;
            onChanged();
            return this;
        }

        public Builder setKeepAliveInterval(Int32Value.Builder builderForValue) {
            if (keepAliveIntervalBuilder_ == null) {
                keepAliveInterval_ = builderForValue.build();
            } else {
                keepAliveIntervalBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x20;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default keep-alive wrapper, otherwise stores value as given.
         */
        public Builder mergeKeepAliveInterval(Int32Value value) {
            if (keepAliveIntervalBuilder_ == null) {
                if ((bitField0_ & 0x20) != 0 && keepAliveInterval_ != null && keepAliveInterval_ != Int32Value.getDefaultInstance()) {
                    getKeepAliveIntervalBuilder().mergeFrom(value);
                } else {
                    keepAliveInterval_ = value;
                }
            } else {
                keepAliveIntervalBuilder_.mergeFrom(value);
            }
            if (keepAliveInterval_ != null) {
                bitField0_ |= 0x20;
                onChanged();
            }
            return this;
        }

        /**
         * Clears bit 0x20 and detaches any nested field builder.
         */
        public Builder clearKeepAliveInterval() {
            bitField0_ &= ~0x20;
            keepAliveInterval_ = null;
            if (keepAliveIntervalBuilder_ != null) {
                keepAliveIntervalBuilder_.dispose();
                keepAliveIntervalBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Sets bit 0x20 before handing out the nested builder.
         */
        public Int32Value.Builder getKeepAliveIntervalBuilder() {
            bitField0_ |= 0x20;
            onChanged();
            return getKeepAliveIntervalFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getKeepAliveIntervalOrBuilder() {
            if (keepAliveIntervalBuilder_ != null) {
                return keepAliveIntervalBuilder_.getMessageOrBuilder();
            }
            return keepAliveInterval_ == null ? Int32Value.getDefaultInstance() : keepAliveInterval_;
        }

        /**
         * Lazily created from the current value; the plain field is nulled afterwards.
         */
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getKeepAliveIntervalFieldBuilder() {
            if (keepAliveIntervalBuilder_ == null) {
                keepAliveIntervalBuilder_ = new SingleFieldBuilderV3<>(
                        getKeepAliveInterval(), getParentForChildren(), isClean());
                keepAliveInterval_ = null;
            }
            return keepAliveIntervalBuilder_;
        }

        @Override
        public boolean hasReasonCode() {
            // Builder bit 0x40 for field 7; message bit 0x10.
            return (bitField0_ & 0x40) != 0;
        }

        @Override
        public Int32Value getReasonCode() {
            if (reasonCodeBuilder_ == null) {
                return reasonCode_ == null ? Int32Value.getDefaultInstance() : reasonCode_;
            }
            return reasonCodeBuilder_.getMessage();
        }

        /**
         * Replaces the reason code wrapper; null throws on the plain-value path.
         */
        public Builder setReasonCode(Int32Value value) {
            if (reasonCodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                reasonCode_ = value;
            } else {
                reasonCodeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x40;
            onChanged();
            return this;
        }

        public Builder setReasonCode(Int32Value.Builder builderForValue) {
            if (reasonCodeBuilder_ == null) {
                reasonCode_ = builderForValue.build();
            } else {
                reasonCodeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x40;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default reason code, otherwise takes value directly.
         */
        public Builder mergeReasonCode(Int32Value value) {
            if (reasonCodeBuilder_ == null) {
                if ((bitField0_ & 0x40) != 0 && reasonCode_ != null && reasonCode_ != Int32Value.getDefaultInstance()) {
                    getReasonCodeBuilder().mergeFrom(value);
                } else {
                    reasonCode_ = value;
                }
            } else {
                reasonCodeBuilder_.mergeFrom(value);
            }
            if (reasonCode_ != null) {
                bitField0_ |= 0x40;
                onChanged();
            }

            return this;
        }

        /**
         * Clears bit 0x40 so the reason code is absent from the next build.
         */
        public Builder clearReasonCode() {
            bitField0_ &= ~0x40;
            reasonCode_ = null;
            if (reasonCodeBuilder_ != null) {
                reasonCodeBuilder_.dispose();
                reasonCodeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the reason code present before returning its nested builder.
         */
        public Int32Value.Builder getReasonCodeBuilder() {
            bitField0_ |= 0x40;
            onChanged();
            return getReasonCodeFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getReasonCodeOrBuilder() {
            if (reasonCodeBuilder_ != null) {
                return reasonCodeBuilder_.getMessageOrBuilder();
            }
            return reasonCode_ == null ? Int32Value.getDefaultInstance() : reasonCode_;
        }

        /**
         * Lazily created from the current value; the plain field is nulled afterwards.
         */
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getReasonCodeFieldBuilder() {
            if (reasonCodeBuilder_ == null) {
                reasonCodeBuilder_ = new SingleFieldBuilderV3<>(
                        getReasonCode(), getParentForChildren(), isClean());
                reasonCode_ = null;
            }
            return reasonCodeBuilder_;
        }

        @Override
        public boolean hasTokenExpirationDate() {
            // Builder bit 0x80 for field 8; message bit 0x20.
            return (bitField0_ & 0x80) != 0;
        }

        @Override
        public Int64Value getTokenExpirationDate() {
            if (tokenExpirationDateBuilder_ == null) {
                return tokenExpirationDate_ == null ? Int64Value.getDefaultInstance() : tokenExpirationDate_;
            }
            return tokenExpirationDateBuilder_.getMessage();
        }

        /**
         * Replaces the int64 wrapper; null throws on the plain-value path.
         */
        public Builder setTokenExpirationDate(Int64Value value) {
            if (tokenExpirationDateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                tokenExpirationDate_ = value;
            } else {
                tokenExpirationDateBuilder_.setMessage(value);
            }
            bitField0_ |= 0x80;
            onChanged();
            return this;
        }

        public Builder setTokenExpirationDate(Int64Value.Builder builderForValue) {
            if (tokenExpirationDateBuilder_ == null) {
                tokenExpirationDate_ = builderForValue.build();
            } else {
                tokenExpirationDateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x80;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default wrapper, otherwise stores value; as with the int32
         * fields, a merged 0 keeps the old number.
         */
        public Builder mergeTokenExpirationDate(Int64Value value) {
            if (tokenExpirationDateBuilder_ == null) {
                if ((bitField0_ & 0x80) != 0 && tokenExpirationDate_ != null && tokenExpirationDate_ != Int64Value.getDefaultInstance()) {
                    getTokenExpirationDateBuilder().mergeFrom(value);
                } else {
                    tokenExpirationDate_ = value;
                }
            } else {
                tokenExpirationDateBuilder_.mergeFrom(value);
            }
            if (tokenExpirationDate_ != null) {
                bitField0_ |= 0x80;
                onChanged();
            }

            return this;
        }

        /**
         * Clears bit 0x80 and detaches any nested field builder.
         */
        public Builder clearTokenExpirationDate() {
            bitField0_ &= ~0x80;
            tokenExpirationDate_ = null;
            if (tokenExpirationDateBuilder_ != null) {
                tokenExpirationDateBuilder_.dispose();
                tokenExpirationDateBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Sets bit 0x80 before handing out the nested builder.
         */
        public Int64Value.Builder getTokenExpirationDateBuilder() {
            bitField0_ |= 0x80;
            onChanged();
            return getTokenExpirationDateFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getTokenExpirationDateOrBuilder() {
            if (tokenExpirationDateBuilder_ != null) {
                return tokenExpirationDateBuilder_.getMessageOrBuilder();
            }
            return tokenExpirationDate_ == null ? Int64Value.getDefaultInstance() : tokenExpirationDate_;
        }

        /**
         * Lazily created from the current value; the plain field is nulled afterwards.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getTokenExpirationDateFieldBuilder() {
            if (tokenExpirationDateBuilder_ == null) {
                tokenExpirationDateBuilder_ = new SingleFieldBuilderV3<>(
                        getTokenExpirationDate(), getParentForChildren(), isClean());
                tokenExpirationDate_ = null;
            }
            return tokenExpirationDateBuilder_;
        }

        @Override
        public int getClientLibraryTypeValue() {
            // Raw number for field 9, 0 when never set.
            return clientLibraryType_;
        }

        /**
         * Any int is accepted and bit 0x100 is set; numbers with no constant read back as
         * UNRECOGNIZED.
         */
        public Builder setClientLibraryTypeValue(int value) {
            clientLibraryType_ = value;
            bitField0_ |= 0x100;
            onChanged();
            return this;
        }

        @Override
        public MQTTClientLibraryType getClientLibraryType() {
            MQTTClientLibraryType result = MQTTClientLibraryType.forNumber(clientLibraryType_);
            return result == null ? MQTTClientLibraryType.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected; otherwise the constant's number is stored and bit 0x100 set.
         */
        public Builder setClientLibraryType(MQTTClientLibraryType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x100;
            clientLibraryType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x100, so buildPartial0 does not copy the field and the result keeps 0.
         */
        public Builder clearClientLibraryType() {
            bitField0_ &= ~0x100;
            clientLibraryType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
