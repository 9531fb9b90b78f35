/*
 * Holds one route-replanning result event as a protocol buffers message. It carries an event
 * envelope, six enum codes stored as raw ints, and an optional wrapped route id. The nested
 * Builder collects values and tracks every touched field in its own bit mask; buildPartial then
 * copies them into a new immutable message, whose smaller mask records presence only for the two
 * message-typed fields. Parsing runs through PARSER, which feeds bytes into a fresh Builder's tag
 * loop. writeTo and getSerializedSize walk the fields in field-number order and skip enum fields
 * that hold their UNKNOWN number; size and hash are cached after first use.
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
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode;
import com.obsatro.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode;
import com.obsatro.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode;
import com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType;
import com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Read-only side of the message: getters return stored state directly, and the enum getters map
 * the raw number to a constant on every call rather than caching the constant.
 */
public final class SourceChangeRouteReplanningResult extends GeneratedMessageV3 implements SourceChangeRouteReplanningResultOrBuilder {
    /**
     * Pinned so the serialized class identity does not depend on a computed default UID.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Presence mask for the two message-typed fields only: bit 1 for envelope_ and bit 2 for
     * routeId_. Enum fields have no bit here; whether they are written depends on their value
     * alone.
     */
    private int bitField0_;
    /**
     * Field numbers shared by writeTo, getSerializedSize and the Builder's tag switch; a
     * length-delimited field 1 gives tag (1 << 3) | 2 = 10, and a varint field 2 gives (2 << 3) |
     * 0 = 16.
     */
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    /**
     * Null when the envelope was never set; the getters then substitute EventEnvelope's default
     * instance.
     */
    private EventEnvelope envelope_;
    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Raw wire number of the result type, kept as an int so a number with no ResultType constant
     * survives a parse and is written back unchanged.
     */
    private int type_;
    public static final int ACTIVE_ROUTE_COMPUTATION_MODE_FIELD_NUMBER = 3;
    private int activeRouteComputationMode_;
    public static final int REPLAN_COMPUTATION_MODE_FIELD_NUMBER = 4;
    private int replanComputationMode_;
    public static final int SOURCE_CHANGE_REASON_FIELD_NUMBER = 5;
    private int sourceChangeReason_;
    public static final int RECONSTRUCTION_MODE_FIELD_NUMBER = 6;
    private int reconstructionMode_;
    public static final int FAILURE_REASON_FIELD_NUMBER = 7;
    private int failureReason_;
    public static final int ROUTE_ID_FIELD_NUMBER = 8;
    /**
     * Wrapped in StringValue so the presence of a route id is tracked by bit 2, separately from
     * its text.
     */
    private StringValue routeId_;
    /**
     * Initialization cache: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message returned by getDefaultInstance; newBuilder starts from it, and
     * mergeFrom(other) compares against it by identity to skip work.
     */
    private static final SourceChangeRouteReplanningResult DEFAULT_INSTANCE = new SourceChangeRouteReplanningResult();
    /**
     * One parser shared by every static parseFrom variant and returned by parser() and
     * getParserForType.
     */
    private static final Parser<SourceChangeRouteReplanningResult> PARSER = new AbstractParser<SourceChangeRouteReplanningResult>() {
        @Override
        public SourceChangeRouteReplanningResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // A new builder per call, so concurrent parses never share builder state.
            com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder builder = SourceChangeRouteReplanningResult.newBuilder();

            try {
                // Reads tags until end of input or an end-group tag; fields read before a failure
                // stay in the builder.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path attaches the partly filled message, so a caller catching the
                // exception can inspect what was read before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // An uninitialized-message error is converted so every failure leaving this method
                // is an InvalidProtocolBufferException.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way, with the partial message
                // attached.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
            }

            // buildPartial skips the initialization check; for this type that check always passes,
            // so nothing is lost.
            return builder.buildPartial();
        }
    };

    /**
     * Used by Builder.buildPartial; super takes builder-level state such as unknown fields, and
     * every enum starts at 0 until buildPartial0 overwrites those whose builder bits are set.
     */
    private SourceChangeRouteReplanningResult(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.type_ = 0;
        this.activeRouteComputationMode_ = 0;
        this.replanComputationMode_ = 0;
        this.sourceChangeReason_ = 0;
        this.reconstructionMode_ = 0;
        this.failureReason_ = 0;
        // -1 marks the initialization check as not yet done.
        this.memoizedIsInitialized = -1;
    }

    /**
     * Builds the empty instance behind DEFAULT_INSTANCE and newInstance; both message fields stay
     * null, so their getters return the default EventEnvelope and StringValue.
     */
    private SourceChangeRouteReplanningResult() {
        this.memoizedIsInitialized = -1;
        this.type_ = 0;
        this.activeRouteComputationMode_ = 0;
        this.replanComputationMode_ = 0;
        this.sourceChangeReason_ = 0;
        this.reconstructionMode_ = 0;
        this.failureReason_ = 0;
    }

    /**
     * Lets the library's reflective machinery create blank instances; the parameter type only
     * restricts who can call it.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new SourceChangeRouteReplanningResult();
    }

    /**
     * Schema descriptor held by the outer class; hashCode mixes its hash in, so messages of
     * different types with equal field values tend to hash apart.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SourceChangeRouteReplanningResultOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_descriptor;
    }

    /**
     * Reflective accessor table, bound to this class and its Builder on first use and reused
     * afterwards.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SourceChangeRouteReplanningResultOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_fieldAccessorTable.ensureFieldAccessorsInitialized(SourceChangeRouteReplanningResult.class, SourceChangeRouteReplanningResult.Builder.class);
    }

    /**
     * Tests bit 1 of the message mask. A message built from a builder that never touched the
     * envelope returns false here, even though getEnvelope still returns a non-null default.
     */
    @Override
    public boolean hasEnvelope() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Never returns null: an unset envelope reads as EventEnvelope's default instance, so use
     * hasEnvelope to tell unset from empty.
     */
    @Override
    public EventEnvelope getEnvelope() {
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    /**
     * Same object as getEnvelope, since an immutable message has no live builder view to expose.
     */
    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    /**
     * Raw number, returned even when ResultType has no constant for it.
     */
    @Override
    public int getTypeValue() {
        return this.type_;
    }

    /**
     * Maps the stored number through ResultType.forNumber; a number with no matching constant
     * yields UNRECOGNIZED rather than null, while getTypeValue still returns the original number.
     */
    @Override
    public ResultType getType() {
        com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType result = ResultType.forNumber(this.type_);
        return result == null ? ResultType.UNRECOGNIZED : result;
    }

    /**
     * Raw number of the active route's computation mode, unchecked against ComputationMode.
     */
    @Override
    public int getActiveRouteComputationModeValue() {
        return this.activeRouteComputationMode_;
    }

    /**
     * Unknown numbers read as UNRECOGNIZED; the raw value stays available from the Value getter.
     */
    @Override
    public ComputationMode getActiveRouteComputationMode() {
        com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode result = ComputationMode.forNumber(this.activeRouteComputationMode_);
        return result == null ? ComputationMode.UNRECOGNIZED : result;
    }

    /**
     * Raw number of the replan computation mode; it shares the ComputationMode enum with the
     * active-route field but is stored separately.
     */
    @Override
    public int getReplanComputationModeValue() {
        return this.replanComputationMode_;
    }

    /**
     * Same lookup as the active-route mode, applied to the replan field.
     */
    @Override
    public ComputationMode getReplanComputationMode() {
        com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode result = ComputationMode.forNumber(this.replanComputationMode_);
        return result == null ? ComputationMode.UNRECOGNIZED : result;
    }

    /**
     * Raw source-change reason number.
     */
    @Override
    public int getSourceChangeReasonValue() {
        return this.sourceChangeReason_;
    }

    /**
     * Falls back to UNRECOGNIZED when SourceChangeReason has no constant for the stored number.
     */
    @Override
    public SourceChangeReason getSourceChangeReason() {
        com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason result = SourceChangeReason.forNumber(this.sourceChangeReason_);
        return result == null ? SourceChangeReason.UNRECOGNIZED : result;
    }

    /**
     * Raw reconstruction mode number.
     */
    @Override
    public int getReconstructionModeValue() {
        return this.reconstructionMode_;
    }

    /**
     * Maps through RouteReconstructionMode.forNumber; a missing constant gives UNRECOGNIZED.
     */
    @Override
    public RouteReconstructionMode getReconstructionMode() {
        com.obsatro.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode result = RouteReconstructionMode.forNumber(this.reconstructionMode_);
        return result == null ? RouteReconstructionMode.UNRECOGNIZED : result;
    }

    /**
     * Raw failure reason number; 0 unless a builder or parse set it.
     */
    @Override
    public int getFailureReasonValue() {
        return this.failureReason_;
    }

    /**
     * Maps through RoutePlanningErrorCode.forNumber, with UNRECOGNIZED for numbers it does not
     * define.
     */
    @Override
    public RoutePlanningErrorCode getFailureReason() {
        com.obsatro.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode result = RoutePlanningErrorCode.forNumber(this.failureReason_);
        return result == null ? RoutePlanningErrorCode.UNRECOGNIZED : result;
    }

    /**
     * Bit 2 of the message mask, which buildPartial0 sets from the builder's bit 128.
     */
    @Override
    public boolean hasRouteId() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Never returns null; an unset id reads as the default StringValue, so use hasRouteId to
     * detect absence.
     */
    @Override
    public StringValue getRouteId() {
        return this.routeId_ == null ? StringValue.getDefaultInstance() : this.routeId_;
    }

    @Override
    public StringValueOrBuilder getRouteIdOrBuilder() {
        return this.routeId_ == null ? StringValue.getDefaultInstance() : this.routeId_;
    }

    /**
     * No field of this message is required, so the check always ends true; the byte cache only
     * saves the branch on later calls.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // Caches the result so later calls return at the first test.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in ascending field-number order, then any unknown fields kept from parsing, so
     * parsing and rewriting preserves data this class does not model.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Message fields are written whenever their presence bit is set, even if the nested
        // message is itself empty.
        if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(1, this.getEnvelope());
        }

        // An enum equal to its UNKNOWN constant's number is omitted; any other number is written,
        // including one with no matching constant.
        if (this.type_ != ResultType.UNKNOWN_SOURCE_CHANGE_ROUTE_REPLANNING_RESULT.getNumber()) {
            output.writeEnum(2, this.type_);
        }

        if (this.activeRouteComputationMode_ != ComputationMode.UNKNOWN_COMPUTATION_MODE.getNumber()) {
            output.writeEnum(3, this.activeRouteComputationMode_);
        }

        if (this.replanComputationMode_ != ComputationMode.UNKNOWN_COMPUTATION_MODE.getNumber()) {
            output.writeEnum(4, this.replanComputationMode_);
        }

        if (this.sourceChangeReason_ != SourceChangeReason.UNKNOWN_SOURCE_CHANGED_REASON.getNumber()) {
            output.writeEnum(5, this.sourceChangeReason_);
        }

        if (this.reconstructionMode_ != RouteReconstructionMode.UNKNOWN_ROUTE_RECONSTRUCTION_MODE.getNumber()) {
            output.writeEnum(6, this.reconstructionMode_);
        }

        if (this.failureReason_ != RoutePlanningErrorCode.UNKNOWN_ROUTE_PLANNING_ERROR.getNumber()) {
            output.writeEnum(7, this.failureReason_);
        }

        // Field 8 follows the same rule as field 1, keyed on message bit 2.
        if ((this.bitField0_ & 2) != 0) {
            output.writeMessage(8, this.getRouteId());
        }

        // Unknown fields go last, after all known fields.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, under the same conditions, because callers size
     * buffers and length prefixes from it; a change to one method needs the same change in the
     * other.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; caching holds because a built message's fields
        // do not change.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputStream.computeMessageSize(1, this.getEnvelope());
            }

            if (this.type_ != ResultType.UNKNOWN_SOURCE_CHANGE_ROUTE_REPLANNING_RESULT.getNumber()) {
                // computeEnumSize counts the tag plus the varint of the number; for example, type_
                // = 1 costs one tag byte plus one value byte, 2 bytes in all, while a negative
                // number takes ten value bytes.
                size += CodedOutputStream.computeEnumSize(2, this.type_);
            }

            if (this.activeRouteComputationMode_ != ComputationMode.UNKNOWN_COMPUTATION_MODE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.activeRouteComputationMode_);
            }

            if (this.replanComputationMode_ != ComputationMode.UNKNOWN_COMPUTATION_MODE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.replanComputationMode_);
            }

            if (this.sourceChangeReason_ != SourceChangeReason.UNKNOWN_SOURCE_CHANGED_REASON.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.sourceChangeReason_);
            }

            if (this.reconstructionMode_ != RouteReconstructionMode.UNKNOWN_ROUTE_RECONSTRUCTION_MODE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(6, this.reconstructionMode_);
            }

            if (this.failureReason_ != RoutePlanningErrorCode.UNKNOWN_ROUTE_PLANNING_ERROR.getNumber()) {
                size += CodedOutputStream.computeEnumSize(7, this.failureReason_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(8, this.getRouteId());
            }

            // Unknown fields are added so the total matches what writeTo appends.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares presence bits and then nested messages only where present. The six enums are
     * compared by raw number, so two messages holding the same undefined number are equal. Unknown
     * fields are compared last.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SourceChangeRouteReplanningResult)) {
            // Any other object goes to the base-class comparison.
            return super.equals(obj);
        } else {
            com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult other = (SourceChangeRouteReplanningResult)obj;
            if (this.hasEnvelope() != other.hasEnvelope()) {
                return false;
            } else if (this.hasEnvelope() && !this.getEnvelope().equals(other.getEnvelope())) {
                return false;
            } else if (this.type_ != other.type_) {
                return false;
            } else if (this.activeRouteComputationMode_ != other.activeRouteComputationMode_) {
                return false;
            } else if (this.replanComputationMode_ != other.replanComputationMode_) {
                return false;
            } else if (this.sourceChangeReason_ != other.sourceChangeReason_) {
                return false;
            } else if (this.reconstructionMode_ != other.reconstructionMode_) {
                return false;
            } else if (this.failureReason_ != other.failureReason_) {
                return false;
            } else if (this.hasRouteId() != other.hasRouteId()) {
                return false;
            } else if (this.hasRouteId() && !this.getRouteId().equals(other.getRouteId())) {
                return false;
            } else {
                // Unknown fields count: two messages that differ only in unrecognized wire data
                // are unequal.
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * memoizedHashCode of 0 means not computed; a hash that happens to come out as 0 is recomputed
     * on each call, with the same result.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Starts from the descriptor hash; for each field the running value becomes 37 times
            // itself plus the field number, then 53 times that plus the value's hash, so type_ = 2
            // applies hash = 37*hash + 2 and then hash = 53*hash + 2.
            int hash = 779 + getDescriptor().hashCode();
            // Message fields contribute only when present, matching equals; enum fields always
            // contribute, as 0 when unset.
            if (this.hasEnvelope()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getEnvelope().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.type_;
            hash = 37 * hash + 3;
            hash = 53 * hash + this.activeRouteComputationMode_;
            hash = 37 * hash + 4;
            hash = 53 * hash + this.replanComputationMode_;
            hash = 37 * hash + 5;
            hash = 53 * hash + this.sourceChangeReason_;
            hash = 37 * hash + 6;
            hash = 53 * hash + this.reconstructionMode_;
            hash = 37 * hash + 7;
            hash = 53 * hash + this.failureReason_;
            if (this.hasRouteId()) {
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getRouteId().hashCode();
            }

            // Unknown fields are mixed in with multiplier 29, keeping hashCode consistent with
            // equals.
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The byte-based overloads delegate to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry variant passes extension information on to nested message parsing.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, which rethrows an underlying read failure
     * as the IOException itself rather than wrapped.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(InputStream input) throws IOException {
        return parseWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * back to back can be read in turn; at end of stream the library returns null.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * CodedInputStream variants read from the stream's current position, without a length prefix.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(CodedInputStream input) throws IOException {
        return parseWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance-side hook that the library uses to get an empty builder of this type.
     */
    @Override
    public SourceChangeRouteReplanningResult.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on the default instance takes the branch without a merge, so this returns an empty
     * builder.
     */
    public static SourceChangeRouteReplanningResult.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's set fields into a fresh builder through the typed mergeFrom; enum fields
     * at 0 are skipped, which matches the builder's defaults anyway.
     */
    public static SourceChangeRouteReplanningResult.Builder newBuilder(com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Any other instance is copied in through mergeFrom, so edits to the returned builder never
     * change this message.
     */
    @Override
    public SourceChangeRouteReplanningResult.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new SourceChangeRouteReplanningResult.Builder() : (new SourceChangeRouteReplanningResult.Builder()).mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder, which onChanged notifies when this
     * builder's fields change.
     */
    @Override
    protected SourceChangeRouteReplanningResult.Builder newBuilderForType(BuilderParent parent) {
        SourceChangeRouteReplanningResult.Builder builder = new SourceChangeRouteReplanningResult.Builder(parent);
        return builder;
    }

    /**
     * One shared instance, so comparing against it by identity is a valid emptiness shortcut, as
     * mergeFrom does.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SourceChangeRouteReplanningResult> parser() {
        return PARSER;
    }

    @Override
    public Parser<SourceChangeRouteReplanningResult> getParserForType() {
        return PARSER;
    }

    @Override
    public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Its mask gives each of the eight fields a bit, 1 through
     * 128 in field order. Each message-typed field is held either in its plain field or in its
     * nested field builder, never both at once.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<SourceChangeRouteReplanningResult.Builder> implements SourceChangeRouteReplanningResultOrBuilder {
        /**
         * Bits 1, 2, 4, 8, 16, 32, 64 and 128 mark fields 1 to 8 as set; buildPartial0 copies only
         * marked fields and folds bits 1 and 128 into the message's bits 1 and 2.
         */
        private int bitField0_;
        private EventEnvelope envelope_;
        /**
         * Created on demand by getEnvelopeFieldBuilder; once it is non-null it owns the envelope
         * and envelope_ is null.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        private int type_;
        private int activeRouteComputationMode_;
        private int replanComputationMode_;
        private int sourceChangeReason_;
        private int reconstructionMode_;
        private int failureReason_;
        /**
         * Plain holder for the route id while routeIdBuilder_ is null.
         */
        private StringValue routeId_;
        /**
         * Created on demand by getRouteIdFieldBuilder; once it is non-null it owns the id and
         * routeId_ is null.
         */
        private SingleFieldBuilderV3<StringValue, com.google.protobuf.StringValue.Builder, StringValueOrBuilder> routeIdBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SourceChangeRouteReplanningResultOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SourceChangeRouteReplanningResultOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_fieldAccessorTable.ensureFieldAccessorsInitialized(SourceChangeRouteReplanningResult.class, SourceChangeRouteReplanningResult.Builder.class);
        }

        /**
         * Enums start at 0, and maybeForceBuilderInitialization may create both field builders up
         * front.
         */
        private Builder() {
            this.type_ = 0;
            this.activeRouteComputationMode_ = 0;
            this.replanComputationMode_ = 0;
            this.sourceChangeReason_ = 0;
            this.reconstructionMode_ = 0;
            this.failureReason_ = 0;
            this.maybeForceBuilderInitialization();
        }

        /**
         * Same defaults for a builder that reports changes to a parent.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.type_ = 0;
            this.activeRouteComputationMode_ = 0;
            this.replanComputationMode_ = 0;
            this.sourceChangeReason_ = 0;
            this.reconstructionMode_ = 0;
            this.failureReason_ = 0;
            this.maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a library-wide switch; when it is on, both nested field
         * builders exist from the start and the on-demand creation paths are not taken.
         */
        private void maybeForceBuilderInitialization() {
            if (SourceChangeRouteReplanningResult.alwaysUseFieldBuilders) {
                this.getEnvelopeFieldBuilder();
                this.getRouteIdFieldBuilder();
            }

        }

        /**
         * Resets every field and the whole mask. Field builders are disposed, which detaches them
         * from this builder, and dropped, so a later access creates fresh ones.
         */
        @Override
        public SourceChangeRouteReplanningResult.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.envelope_ = null;
            if (this.envelopeBuilder_ != null) {
                this.envelopeBuilder_.dispose();
                this.envelopeBuilder_ = null;
            }

            this.type_ = 0;
            this.activeRouteComputationMode_ = 0;
            this.replanComputationMode_ = 0;
            this.sourceChangeReason_ = 0;
            this.reconstructionMode_ = 0;
            this.failureReason_ = 0;
            this.routeId_ = null;
            if (this.routeIdBuilder_ != null) {
                this.routeIdBuilder_.dispose();
                this.routeIdBuilder_ = null;
            }

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SourceChangeRouteReplanningResultOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SourceChangeRouteReplanningResult_descriptor;
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult getDefaultInstanceForType() {
            return com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.getDefaultInstance();
        }

        /**
         * buildPartial plus the initialization check; since that check always passes for this
         * type, build never throws for missing fields.
         */
        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult build() {
            com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Starts from a message with every enum at 0 and null message fields, and copies marked
         * fields only when some bit is set; onBuilt then marks the builder clean so the next
         * change notifies the parent again.
         */
        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult buildPartial() {
            com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult result = new com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult(this);
            if (this.bitField0_ != 0) {
                this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
        }

        /**
         * For example, a builder mask of 1 | 2 | 128 = 131 copies the envelope, type and route id
         * and leaves the message mask at 1 | 2 = 3; the five enum bits have no counterpart in the
         * message.
         */
        private void buildPartial0(com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult result) {
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                // Building from the field builder gives an immutable snapshot, so later edits
                // through getEnvelopeBuilder do not change this result.
                result.envelope_ = this.envelopeBuilder_ == null ? this.envelope_ : this.envelopeBuilder_.build();
                to_bitField0_ |= 1;
            }

            // Enum values are copied only under their own bit; an unmarked enum keeps the
            // constructor's 0.
            if ((from_bitField0_ & 2) != 0) {
                result.type_ = this.type_;
            }

            if ((from_bitField0_ & 4) != 0) {
                result.activeRouteComputationMode_ = this.activeRouteComputationMode_;
            }

            if ((from_bitField0_ & 8) != 0) {
                result.replanComputationMode_ = this.replanComputationMode_;
            }

            if ((from_bitField0_ & 16) != 0) {
                result.sourceChangeReason_ = this.sourceChangeReason_;
            }

            if ((from_bitField0_ & 32) != 0) {
                result.reconstructionMode_ = this.reconstructionMode_;
            }

            if ((from_bitField0_ & 64) != 0) {
                result.failureReason_ = this.failureReason_;
            }

            if ((from_bitField0_ & 128) != 0) {
                // Same snapshot rule as the envelope, for the route id.
                result.routeId_ = this.routeIdBuilder_ == null ? this.routeId_ : this.routeIdBuilder_.build();
                to_bitField0_ |= 2;
            }

            // ORs into the result's mask; a new result starts at 0, so only the folded bits end up
            // set.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clone() {
            return super.clone();
        }

        /**
         * The reflective setters and clearers defer to the base class, which works through the
         * field accessor table; these overrides only narrow the return type to this Builder.
         */
        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge when the argument is this message type; any other message goes
         * through the base reflective merge, which requires a matching descriptor.
         */
        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder mergeFrom(Message other) {
            if (other instanceof com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult) {
                return this.mergeFrom((com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Nested messages merge field by field, enums overwrite only when other holds a nonzero
         * number, and unknown fields are added. Merging a message with type 0 into a builder with
         * type 3 leaves 3, so a merge never clears an enum.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder mergeFrom(com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult other) {
            // The default instance has nothing to contribute, so the merge and the change
            // notification are both skipped.
            if (other == com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasEnvelope()) {
                    this.mergeEnvelope(other.getEnvelope());
                }

                if (other.type_ != 0) {
                    this.setTypeValue(other.getTypeValue());
                }

                if (other.activeRouteComputationMode_ != 0) {
                    this.setActiveRouteComputationModeValue(other.getActiveRouteComputationModeValue());
                }

                if (other.replanComputationMode_ != 0) {
                    this.setReplanComputationModeValue(other.getReplanComputationModeValue());
                }

                if (other.sourceChangeReason_ != 0) {
                    this.setSourceChangeReasonValue(other.getSourceChangeReasonValue());
                }

                if (other.reconstructionMode_ != 0) {
                    this.setReconstructionModeValue(other.getReconstructionModeValue());
                }

                if (other.failureReason_ != 0) {
                    this.setFailureReasonValue(other.getFailureReasonValue());
                }

                if (other.hasRouteId()) {
                    this.mergeRouteId(other.getRouteId());
                }

                // Unknown fields from other are merged in, then the parent is notified once for
                // the whole merge.
                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        /**
         * No required fields exist, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Each tag is (field number << 3) | wire type, so tags 10 and 66 are message fields 1 and
         * 8 and tags 16 to 56 are varint fields 2 to 7. A repeated occurrence overwrites an enum
         * and merges into a message.
         */
        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            // readTag returns 0 at end of input, which ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Reading into the field builder merges into any envelope already
                                // present rather than replacing it.
                                input.readMessage(this.getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                                break;
                            case 16:
                                // readEnum keeps any number, known or not; the getters later map
                                // unknown numbers to UNRECOGNIZED.
                                this.type_ = input.readEnum();
                                this.bitField0_ |= 2;
                                break;
                            case 24:
                                this.activeRouteComputationMode_ = input.readEnum();
                                this.bitField0_ |= 4;
                                break;
                            case 32:
                                this.replanComputationMode_ = input.readEnum();
                                this.bitField0_ |= 8;
                                break;
                            case 40:
                                this.sourceChangeReason_ = input.readEnum();
                                this.bitField0_ |= 16;
                                break;
                            case 48:
                                this.reconstructionMode_ = input.readEnum();
                                this.bitField0_ |= 32;
                                break;
                            case 56:
                                this.failureReason_ = input.readEnum();
                                this.bitField0_ |= 64;
                                break;
                            case 66:
                                // Like field 1, a repeated route id merges into the one already
                                // read.
                                input.readMessage(this.getRouteIdFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 128;
                                break;
                            // Unrecognized tags are kept in the unknown-field set; a false return
                            // means an end-group tag, which ends this message.
                            default:
                                if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If the parse error wraps an IOException, that original exception is rethrown
                    // instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even on failure, so the parent learns of fields read before the error.
                    this.onChanged();
                }

                return this;
            }
        }

        @Override
        public boolean hasEnvelope() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Reads from whichever holder is active; with a field builder, this reflects edits not yet
         * built.
         */
        @Override
        public EventEnvelope getEnvelope() {
            if (this.envelopeBuilder_ == null) {
                return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
            } else {
                return this.envelopeBuilder_.getMessage();
            }
        }

        /**
         * Replaces rather than merges; when no field builder exists, a null value is rejected
         * here.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setEnvelope(EventEnvelope value) {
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
         * Stores builderForValue.build(), a snapshot, so later changes to that builder are not
         * seen here.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setEnvelope(EventEnvelope.Builder builderForValue) {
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
         * Merges only into a present, non-default envelope; an absent or default one is replaced
         * by value outright, so with no envelope set, mergeEnvelope(x) stores x itself.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder mergeEnvelope(EventEnvelope value) {
            if (this.envelopeBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0 && this.envelope_ != null && this.envelope_ != EventEnvelope.getDefaultInstance()) {
                    this.getEnvelopeBuilder().mergeFrom(value);
                } else {
                    this.envelope_ = value;
                }
            } else {
                this.envelopeBuilder_.mergeFrom(value);
            }

            // Presence is marked only when envelope_ holds a message afterwards; when the field
            // builder is active, envelope_ is null and the bit is left as it was.
            if (this.envelope_ != null) {
                this.bitField0_ |= 1;
                this.onChanged();
            }

            return this;
        }

        /**
         * -2 is ~1 in two's complement, so only bit 1 is cleared.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearEnvelope() {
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
         * Marks the envelope present even if the caller never edits it, so a later build writes
         * field 1, possibly as an empty message.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return this.getEnvelopeFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder view when one exists, otherwise the stored or default message.
         */
        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (this.envelopeBuilder_ != null) {
                return this.envelopeBuilder_.getMessageOrBuilder();
            } else {
                return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
            }
        }

        /**
         * Moves the envelope from envelope_ into a new field builder and nulls envelope_, so the
         * two never hold a value at once; isClean tells the field builder whether this builder is
         * clean, which governs change notification.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (this.envelopeBuilder_ == null) {
                this.envelopeBuilder_ = new SingleFieldBuilderV3<>(this.getEnvelope(), this.getParentForChildren(), this.isClean());
                this.envelope_ = null;
            }

            return this.envelopeBuilder_;
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        /**
         * Accepts any int without checking it against ResultType; bit 2 makes buildPartial0 copy
         * it into the message.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setTypeValue(int value) {
            this.type_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
        }

        @Override
        public ResultType getType() {
            com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.ResultType result = ResultType.forNumber(this.type_);
            return result == null ? ResultType.UNRECOGNIZED : result;
        }

        /**
         * Null throws; the stored number comes from value.getNumber().
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setType(ResultType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.type_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -3 is ~2, so only the type bit drops, and the value returns to 0.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearType() {
            this.bitField0_ &= -3;
            this.type_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public int getActiveRouteComputationModeValue() {
            return this.activeRouteComputationMode_;
        }

        /**
         * Unchecked raw setter; bit 4 marks the field for copying.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setActiveRouteComputationModeValue(int value) {
            this.activeRouteComputationMode_ = value;
            this.bitField0_ |= 4;
            this.onChanged();
            return this;
        }

        @Override
        public ComputationMode getActiveRouteComputationMode() {
            com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode result = ComputationMode.forNumber(this.activeRouteComputationMode_);
            return result == null ? ComputationMode.UNRECOGNIZED : result;
        }

        /**
         * Enum setter for field 3; null throws before any state changes.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setActiveRouteComputationMode(ComputationMode value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 4;
                this.activeRouteComputationMode_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -5 is ~4, so only the active-mode bit is cleared.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearActiveRouteComputationMode() {
            this.bitField0_ &= -5;
            this.activeRouteComputationMode_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public int getReplanComputationModeValue() {
            return this.replanComputationMode_;
        }

        /**
         * Unchecked raw setter; bit 8 marks the field for copying.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setReplanComputationModeValue(int value) {
            this.replanComputationMode_ = value;
            this.bitField0_ |= 8;
            this.onChanged();
            return this;
        }

        @Override
        public ComputationMode getReplanComputationMode() {
            com.obsatro.trace.fcd.event.codes.routing.Routing.ComputationMode result = ComputationMode.forNumber(this.replanComputationMode_);
            return result == null ? ComputationMode.UNRECOGNIZED : result;
        }

        /**
         * Enum setter for field 4; null throws before any state changes.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setReplanComputationMode(ComputationMode value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 8;
                this.replanComputationMode_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -9 is ~8, so only the replan-mode bit is cleared.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearReplanComputationMode() {
            this.bitField0_ &= -9;
            this.replanComputationMode_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public int getSourceChangeReasonValue() {
            return this.sourceChangeReason_;
        }

        /**
         * Unchecked raw setter; bit 16 marks the field for copying.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setSourceChangeReasonValue(int value) {
            this.sourceChangeReason_ = value;
            this.bitField0_ |= 16;
            this.onChanged();
            return this;
        }

        @Override
        public SourceChangeReason getSourceChangeReason() {
            com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason result = SourceChangeReason.forNumber(this.sourceChangeReason_);
            return result == null ? SourceChangeReason.UNRECOGNIZED : result;
        }

        /**
         * Enum setter for field 5; null throws before any state changes.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setSourceChangeReason(SourceChangeReason value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 16;
                this.sourceChangeReason_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -17 is ~16, so only the reason bit is cleared.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearSourceChangeReason() {
            this.bitField0_ &= -17;
            this.sourceChangeReason_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public int getReconstructionModeValue() {
            return this.reconstructionMode_;
        }

        /**
         * Unchecked raw setter; bit 32 marks the field for copying.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setReconstructionModeValue(int value) {
            this.reconstructionMode_ = value;
            this.bitField0_ |= 32;
            this.onChanged();
            return this;
        }

        @Override
        public RouteReconstructionMode getReconstructionMode() {
            com.obsatro.trace.fcd.event.codes.routing.Routing.RouteReconstructionMode result = RouteReconstructionMode.forNumber(this.reconstructionMode_);
            return result == null ? RouteReconstructionMode.UNRECOGNIZED : result;
        }

        /**
         * Enum setter for field 6; null throws before any state changes.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setReconstructionMode(RouteReconstructionMode value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 32;
                this.reconstructionMode_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -33 is ~32, so only the reconstruction bit is cleared.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearReconstructionMode() {
            this.bitField0_ &= -33;
            this.reconstructionMode_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public int getFailureReasonValue() {
            return this.failureReason_;
        }

        /**
         * Unchecked raw setter; bit 64 marks the field for copying.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setFailureReasonValue(int value) {
            this.failureReason_ = value;
            this.bitField0_ |= 64;
            this.onChanged();
            return this;
        }

        @Override
        public RoutePlanningErrorCode getFailureReason() {
            com.obsatro.trace.fcd.event.codes.routing.Routing.RoutePlanningErrorCode result = RoutePlanningErrorCode.forNumber(this.failureReason_);
            return result == null ? RoutePlanningErrorCode.UNRECOGNIZED : result;
        }

        /**
         * Enum setter for field 7; null throws before any state changes.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setFailureReason(RoutePlanningErrorCode value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 64;
                this.failureReason_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * -65 is ~64, so only the failure-reason bit is cleared.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearFailureReason() {
            this.bitField0_ &= -65;
            this.failureReason_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * The builder uses bit 128 for the route id, while a built message uses bit 2.
         */
        @Override
        public boolean hasRouteId() {
            return (this.bitField0_ & 128) != 0;
        }

        /**
         * Reads from whichever holder is active, and never returns null.
         */
        @Override
        public StringValue getRouteId() {
            if (this.routeIdBuilder_ == null) {
                return this.routeId_ == null ? StringValue.getDefaultInstance() : this.routeId_;
            } else {
                return this.routeIdBuilder_.getMessage();
            }
        }

        /**
         * Replaces any current id; when no field builder exists, a null value is rejected here.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setRouteId(StringValue value) {
            if (this.routeIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.routeId_ = value;
            } else {
                this.routeIdBuilder_.setMessage(value);
            }

            this.bitField0_ |= 128;
            this.onChanged();
            return this;
        }

        /**
         * Stores a built snapshot of builderForValue, so later edits to that builder are not seen.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setRouteId(com.google.protobuf.StringValue.Builder builderForValue) {
            if (this.routeIdBuilder_ == null) {
                this.routeId_ = builderForValue.build();
            } else {
                this.routeIdBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 128;
            this.onChanged();
            return this;
        }

        /**
         * Merges only into a present, non-default id; otherwise value replaces it. Presence is
         * then marked only if routeId_ is non-null, so the bit is left as it was when the field
         * builder is active.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder mergeRouteId(StringValue value) {
            if (this.routeIdBuilder_ == null) {
                if ((this.bitField0_ & 128) != 0 && this.routeId_ != null && this.routeId_ != StringValue.getDefaultInstance()) {
                    this.getRouteIdBuilder().mergeFrom(value);
                } else {
                    this.routeId_ = value;
                }
            } else {
                this.routeIdBuilder_.mergeFrom(value);
            }

            if (this.routeId_ != null) {
                this.bitField0_ |= 128;
                this.onChanged();
            }

            return this;
        }

        /**
         * -129 is ~128, so only the route id bit is cleared, and any field builder is disposed.
         */
        public com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder clearRouteId() {
            this.bitField0_ &= -129;
            this.routeId_ = null;
            if (this.routeIdBuilder_ != null) {
                this.routeIdBuilder_.dispose();
                this.routeIdBuilder_ = null;
            }

            this.onChanged();
            return this;
        }

        /**
         * Marks the route id present even if the returned builder is never edited.
         */
        public com.google.protobuf.StringValue.Builder getRouteIdBuilder() {
            this.bitField0_ |= 128;
            this.onChanged();
            return this.getRouteIdFieldBuilder().getBuilder();
        }

        /**
         * Live builder view when one exists, otherwise the stored or default value.
         */
        @Override
        public StringValueOrBuilder getRouteIdOrBuilder() {
            if (this.routeIdBuilder_ != null) {
                return this.routeIdBuilder_.getMessageOrBuilder();
            } else {
                return this.routeId_ == null ? StringValue.getDefaultInstance() : this.routeId_;
            }
        }

        /**
         * Moves the id from routeId_ into a new field builder and nulls routeId_, keeping a single
         * owner for the value.
         */
        private SingleFieldBuilderV3<StringValue, com.google.protobuf.StringValue.Builder, StringValueOrBuilder> getRouteIdFieldBuilder() {
            if (this.routeIdBuilder_ == null) {
                this.routeIdBuilder_ = new SingleFieldBuilderV3<>(this.getRouteId(), this.getParentForChildren(), this.isClean());
                this.routeId_ = null;
            }

            return this.routeIdBuilder_;
        }

        /**
         * Replaces the whole unknown-field set kept for writeTo.
         */
        @Override
        public final com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given unknown fields with those already held, as typed mergeFrom does for
         * another message.
         */
        @Override
        public final com.obsatro.trace.fcd.ingest.sensoris.SourceChangeRouteReplanningResult.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
