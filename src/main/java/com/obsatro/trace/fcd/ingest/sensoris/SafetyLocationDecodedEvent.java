/*
 * Holds one decoded safety-location event as an immutable protobuf message with a mutable Builder,
 * and converts it to and from the protobuf wire format. Data enters either through the Builder's
 * setters or through PARSER, which feeds bytes into Builder.mergeFrom(CodedInputStream);
 * buildPartial then copies the builder's fields into a new message. Wrapper-typed fields
 * (EventEnvelope, Int32Value, StringValue, BoolValue) record presence in a bit mask. Enum fields
 * are stored as raw ints and mapped to constants when read, and two repeated fields hold status
 * numbers and SegmentMatched stretches. On output, writeTo depends on getSerializedSize having run
 * first, because that call caches the packed byte length of the status list that writeTo emits.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderStatus;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderType;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus;
import com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.SafetyLocationType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public final class SafetyLocationDecodedEvent extends GeneratedMessageV3 implements SafetyLocationDecodedEventOrBuilder {

    /**
     * Java serialization id, fixed at 0 rather than derived from the class shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Schema field numbers. Each one, shifted left by three and joined with a wire type, forms the
     * tag used by writeTo and by the Builder's parse switch. For example, ENVELOPE 1 with
     * length-delimited type 2 gives tag 10. hashCode also mixes these numbers in, so the same
     * value in two different fields hashes differently.
     */
    public final static int ENVELOPE_FIELD_NUMBER = 1;
    public final static int ID_FIELD_NUMBER = 2;
    public final static int TYPE_FIELD_NUMBER = 3;
    public final static int OPENLR_LOCATION_REFERENCE_FIELD_NUMBER = 4;
    public final static int OPENLR_DECODING_STATUS_FIELD_NUMBER = 5;
    public final static int OPENLR_DECODED_LENGTH_FIELD_NUMBER = 6;
    public final static int OPENLR_DECODER_TYPE_FIELD_NUMBER = 7;
    public final static int OPENLR_DECODER_DATA_VERSION_FIELD_NUMBER = 8;
    public final static int SPEED_LIMIT_FIELD_NUMBER = 9;

    /**
     * Field 10 is tagged 82 (10 << 3 | 2), because its Int32Value is written as a nested message.
     */
    public final static int DECODE_TIME_FIELD_NUMBER = 10;

    /**
     * Field 11 is read both as single varints under tag 88 (11 << 3 | 0) and packed under tag 90
     * (11 << 3 | 2). writeTo emits only the packed form.
     */
    public final static int SEGMENT_MATCH_STATUSES_FIELD_NUMBER = 11;

    /**
     * Field 12 is tagged 98; its BoolValue is a nested message like the Int32Value fields.
     */
    public final static int IS_INCOMPLETE_MAP_DATA_FIELD_NUMBER = 12;

    /**
     * Field 13 is tagged 106, with one length-delimited record per SegmentMatched element.
     */
    public final static int SEGMENT_MATCHED_STRETCHES_FIELD_NUMBER = 13;

    /**
     * Field 14 is a plain varint enum under tag 112.
     */
    public final static int MAP_DATA_SOURCE_FIELD_NUMBER = 14;
    /**
     * Presence mask for the message's eight wrapper fields, in field order: 0x1 envelope, 0x2 id,
     * 0x4 openlrLocationReference, 0x8 openlrDecodedLength, 0x10 openlrDecoderDataVersion, 0x20
     * speedLimit, 0x40 decodeTime, 0x80 isIncompleteMapData. Enum and repeated fields have no bit;
     * they count as present only when non-default or non-empty. These positions differ from the
     * Builder's own mask, and buildPartial0 translates between them.
     */
    private int bitField0_;
    /**
     * Null means unset; the getters then return the shared default instance instead of null.
     */
    private EventEnvelope envelope_;
    private Int32Value id_;
    /**
     * Raw enum number, kept as an int so that a number with no matching SafetyLocationType
     * constant survives a parse and a re-serialise unchanged.
     */
    private int type_;
    private StringValue openlrLocationReference_;
    private int openlrDecodingStatus_;
    private Int32Value openlrDecodedLength_;
    private int openlrDecoderType_;
    private Int32Value openlrDecoderDataVersion_;
    private Int32Value speedLimit_;

    private Int32Value decodeTime_;

    /**
     * Raw enum numbers in wire order, possibly including numbers with no SegmentMatchStatus
     * constant. After buildPartial this is the list handed over by the Builder, wrapped
     * unmodifiable if the Builder had made a private copy.
     */
    private List<Integer> segmentMatchStatuses_;

    private BoolValue isIncompleteMapData_;

    /**
     * Elements in wire order. This is an empty list, not null, when no stretches were read or
     * added.
     */
    private List<SegmentMatched> segmentMatchedStretches_;

    private int mapDataSource_;

    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Byte length of the packed segmentMatchStatuses payload, excluding its tag and length prefix.
     * getSerializedSize sets it and writeTo reads it, so it is valid only after getSerializedSize
     * has run on this instance.
     */
    private int segmentMatchStatusesMemoizedSerializedSize;

    /**
     * Called from buildPartial. Only the enum fields are zeroed here, because
     * buildPartialRepeatedFields and buildPartial0 assign the lists, wrappers and presence bits
     * immediately afterwards.
     */
    private SafetyLocationDecodedEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        type_ = 0;
        openlrDecodingStatus_ = 0;
        openlrDecoderType_ = 0;
        mapDataSource_ = 0;
    }

    /**
     * Builds the empty message used for DEFAULT_INSTANCE and by newInstance. Every wrapper stays
     * null, every enum is 0 and both lists are empty, so every has-method returns false.
     */
    private SafetyLocationDecodedEvent() {
        memoizedIsInitialized = -1;
        type_ = 0;
        openlrDecodingStatus_ = 0;
        openlrDecoderType_ = 0;
        segmentMatchStatuses_ = Collections.emptyList();
        segmentMatchedStretches_ = Collections.emptyList();
        mapDataSource_ = 0;
    }

    /**
     * Called by the protobuf runtime when it needs a fresh empty instance of this type; the
     * parameter exists only to select this overload.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new SafetyLocationDecodedEvent();
    }

    /**
     * Static schema descriptor, taken from the Safetylocation holder class. It is used by
     * reflection-based access and is mixed into hashCode.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
        return Safetylocation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessor methods of this class and the Builder; the
     * table is initialised on first use.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
        return Safetylocation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_fieldAccessorTable
            .ensureFieldAccessorsInitialized(SafetyLocationDecodedEvent.class, SafetyLocationDecodedEvent.Builder.class);
    }

    @Override
    public boolean hasEnvelope() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public EventEnvelope getEnvelope() {
        // Never returns null: an unset envelope yields EventEnvelope's default instance, so
        // callers must use hasEnvelope to tell absence from an empty value.
        return (envelope_ == null) ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return (envelope_ == null) ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public boolean hasId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public Int32Value getId() {
        return (id_ == null) ? Int32Value.getDefaultInstance() : id_;
    }

    @Override
    public Int32ValueOrBuilder getIdOrBuilder() {
        return (id_ == null) ? Int32Value.getDefaultInstance() : id_;
    }

    /**
     * Returns the stored number even when no SafetyLocationType constant matches it.
     */
    @Override public int getTypeValue() { return type_; }

    @Override
    public SafetyLocationType getType() {
        SafetyLocationType result = SafetyLocationType.forNumber(type_);
        return (result == null) ? SafetyLocationType.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasOpenlrLocationReference() {
        return (bitField0_ & 0x00000004) != 0;
    }

    @Override
    public StringValue getOpenlrLocationReference() {
        return (openlrLocationReference_ == null) ? StringValue.getDefaultInstance() : openlrLocationReference_;
    }

    @Override
    public StringValueOrBuilder getOpenlrLocationReferenceOrBuilder() {
        return (openlrLocationReference_ == null) ? StringValue.getDefaultInstance() : openlrLocationReference_;
    }

    @Override public int getOpenlrDecodingStatusValue() { return openlrDecodingStatus_; }

    @Override
    public DecoderStatus getOpenlrDecodingStatus() {
        // Same unrecognised-number handling as getType: the raw number stays in
        // openlrDecodingStatus_, and only this view maps it to UNRECOGNIZED.
        DecoderStatus result = DecoderStatus.forNumber(openlrDecodingStatus_);
        return (result == null) ? DecoderStatus.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasOpenlrDecodedLength() {
        return (bitField0_ & 0x00000008) != 0;
    }

    @Override
    public Int32Value getOpenlrDecodedLength() {
        return (openlrDecodedLength_ == null) ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
    }

    @Override
    public Int32ValueOrBuilder getOpenlrDecodedLengthOrBuilder() {
        return (openlrDecodedLength_ == null) ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
    }

    @Override public int getOpenlrDecoderTypeValue() { return openlrDecoderType_; }

    @Override
    public DecoderType getOpenlrDecoderType() {
        // A decoder number unknown to DecoderType shows up here as UNRECOGNIZED;
        // getOpenlrDecoderTypeValue keeps the raw value.
        DecoderType result = DecoderType.forNumber(openlrDecoderType_);
        return (result == null) ? DecoderType.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasOpenlrDecoderDataVersion() {
        return (bitField0_ & 0x00000010) != 0;
    }

    @Override
    public Int32Value getOpenlrDecoderDataVersion() {
        return (openlrDecoderDataVersion_ == null) ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
    }

    @Override
    public Int32ValueOrBuilder getOpenlrDecoderDataVersionOrBuilder() {
        return (openlrDecoderDataVersion_ == null) ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
    }

    @Override
    public boolean hasSpeedLimit() {
        return (bitField0_ & 0x00000020) != 0;
    }

    @Override
    public Int32Value getSpeedLimit() {
        return (speedLimit_ == null) ? Int32Value.getDefaultInstance() : speedLimit_;
    }

    @Override
    public Int32ValueOrBuilder getSpeedLimitOrBuilder() {
        return (speedLimit_ == null) ? Int32Value.getDefaultInstance() : speedLimit_;
    }
    @Override
    public boolean hasDecodeTime() {
        return (bitField0_ & 0x00000040) != 0;
    }

    @Override
    public Int32Value getDecodeTime() {
        return (decodeTime_ == null) ? Int32Value.getDefaultInstance() : decodeTime_;
    }

    @Override
    public Int32ValueOrBuilder getDecodeTimeOrBuilder() {
        return (decodeTime_ == null) ? Int32Value.getDefaultInstance() : decodeTime_;
    }

    /**
     * Maps one stored number to its SegmentMatchStatus, returning UNRECOGNIZED instead of null for
     * numbers with no constant. The message and the Builder share this converter.
     */
    private static final Internal.ListAdapter.Converter<
        Integer, SegmentMatchStatus> segmentMatchStatuses_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, SegmentMatchStatus>() {
                    @Override
                    public SegmentMatchStatus convert(Integer from) {
                        SegmentMatchStatus result = SegmentMatchStatus.forNumber(from);
                        return result == null ? SegmentMatchStatus.UNRECOGNIZED : result;
                    }
                };

    @Override
    public List<SegmentMatchStatus> getSegmentMatchStatusesList() {
        return new Internal.ListAdapter<Integer, SegmentMatchStatus>(segmentMatchStatuses_, segmentMatchStatuses_converter_);
    }

    @Override
    public int getSegmentMatchStatusesCount() {
        return segmentMatchStatuses_.size();
    }

    @Override
    public SegmentMatchStatus getSegmentMatchStatuses(int index) {
        return segmentMatchStatuses_converter_.convert(segmentMatchStatuses_.get(index));
    }

    @Override
    public List<Integer> getSegmentMatchStatusesValueList() {
        return segmentMatchStatuses_;
    }

    @Override
    public int getSegmentMatchStatusesValue(int index) {
        return segmentMatchStatuses_.get(index);
    }

    @Override
    public boolean hasIsIncompleteMapData() {
        return (bitField0_ & 0x00000080) != 0;
    }

    @Override
    public BoolValue getIsIncompleteMapData() {
        return (isIncompleteMapData_ == null) ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
    }

    @Override
    public BoolValueOrBuilder getIsIncompleteMapDataOrBuilder() {
        return (isIncompleteMapData_ == null) ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
    }

    @Override
    public List<SegmentMatched> getSegmentMatchedStretchesList() {
        return segmentMatchedStretches_;
    }

    @Override
    public List<? extends SegmentMatchedOrBuilder> getSegmentMatchedStretchesOrBuilderList() {
        return segmentMatchedStretches_;
    }

    @Override
    public int getSegmentMatchedStretchesCount() {
        return segmentMatchedStretches_.size();
    }

    @Override
    public SegmentMatched getSegmentMatchedStretches(int index) {
        return segmentMatchedStretches_.get(index);
    }

    @Override
    public SegmentMatchedOrBuilder getSegmentMatchedStretchesOrBuilder(
        int index) {
        return segmentMatchedStretches_.get(index);
    }

    @Override public int getMapDataSourceValue() { return mapDataSource_; }

    @Override
    public MapDataSource getMapDataSource() {
        MapDataSource result = MapDataSource.forNumber(mapDataSource_);
        return (result == null) ? MapDataSource.UNRECOGNIZED : result;
    }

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
     * Writes present fields in ascending field-number order, with unknown fields last.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Must run first. It fills segmentMatchStatusesMemoizedSerializedSize, which the packed
        // list below writes as its length prefix; without it the prefix could be left at 0 and the
        // output would no longer match the payload.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) != 0)) {
            // writeMessage emits tag 10, then the nested envelope's byte length, then its bytes.
            output.writeMessage(1, getEnvelope());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getId());
        }
        // Enums are omitted when they equal the number of their UNKNOWN constant, so a reader sees
        // such a field as unset.
        if (type_ != SafetyLocationType.UNKNOWN_TYPE.getNumber()) {
            output.writeEnum(3, type_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(4, getOpenlrLocationReference());
        }
        if (openlrDecodingStatus_ != DecoderStatus.UNKNOWN_STATUS.getNumber()) {
            output.writeEnum(5, openlrDecodingStatus_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(6, getOpenlrDecodedLength());
        }
        if (openlrDecoderType_ != DecoderType.UNKNOWN_DECODER.getNumber()) {
            output.writeEnum(7, openlrDecoderType_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(8, getOpenlrDecoderDataVersion());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(9, getSpeedLimit());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(10, getDecodeTime());
        }
        // Packed encoding: one tag 90 (field 11, wire type 2), then the payload length, then each
        // number as an untagged varint. For example, statuses [1, 2] are written as bytes 90, 2,
        // 1, 2.
        if (getSegmentMatchStatusesList().size() > 0) {
            output.writeUInt32NoTag(90);
            output.writeUInt32NoTag(segmentMatchStatusesMemoizedSerializedSize);
        }
        // With an empty list this loop and the prefix above both do nothing, so field 11 does not
        // appear on the wire.
        for (int i = 0; i < segmentMatchStatuses_.size(); i++) {
            output.writeEnumNoTag(segmentMatchStatuses_.get(i));
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeMessage(12, getIsIncompleteMapData());
        }
        // Each stretch is written as a separate record under tag 106; repeated message fields are
        // never packed.
        for (int i = 0; i < segmentMatchedStretches_.size(); i++) {
            output.writeMessage(13, segmentMatchedStretches_.get(i));
        }
        if (mapDataSource_ != MapDataSource.UNKNOWN_MAP_DATA_SOURCE.getNumber()) {
            output.writeEnum(14, mapDataSource_);
        }
        // Unknown fields kept from parsing are written back, so fields this schema does not define
        // survive a parse and re-serialise.
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize starts at -1 in the base class. Once computed, the result is reused, which is
     * correct because a built message no longer changes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(1, getEnvelope());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(2, getId());
        }
        if (type_ != SafetyLocationType.UNKNOWN_TYPE.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(3, type_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(4, getOpenlrLocationReference());
        }
        if (openlrDecodingStatus_ != DecoderStatus.UNKNOWN_STATUS.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(5, openlrDecodingStatus_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(6, getOpenlrDecodedLength());
        }
        if (openlrDecoderType_ != DecoderType.UNKNOWN_DECODER.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(7, openlrDecoderType_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(8, getOpenlrDecoderDataVersion());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(9, getSpeedLimit());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(10, getDecodeTime());
        }
        {
            // Sum of the varint sizes of the raw numbers; for example, [1, 2, 300] gives 1 + 1 + 2
            // = 4. A negative number takes ten bytes as an int32 varint.
            int dataSize = 0;
            for (int i = 0; i < segmentMatchStatuses_.size(); i++) {
                dataSize += CodedOutputStream
                    .computeEnumSizeNoTag(segmentMatchStatuses_.get(i));
            }
            size += dataSize;
            // The tag and length prefix are counted only for a non-empty list. Tag 90 fits in one
            // varint byte, hence the constant 1. For [1, 2, 300] this adds 1 + 1 + 4 = 6 bytes in
            // all.
            if (!getSegmentMatchStatusesList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeUInt32SizeNoTag(dataSize);
            }
            // Stored even for an empty list (value 0); writeTo reads it only when the list is
            // non-empty.
            segmentMatchStatusesMemoizedSerializedSize = dataSize;
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            size += CodedOutputStream
                .computeMessageSize(12, getIsIncompleteMapData());
        }
        for (int i = 0; i < segmentMatchedStretches_.size(); i++) {
            size += CodedOutputStream
                .computeMessageSize(13, segmentMatchedStretches_.get(i));
        }
        if (mapDataSource_ != MapDataSource.UNKNOWN_MAP_DATA_SOURCE.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(14, mapDataSource_);
        }
        // Unknown fields are counted too, matching what writeTo emits after the known fields.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two events are equal when every field agrees in presence and value. Enums are compared by
     * raw number, so two different unrecognised numbers are not equal, and unknown fields must
     * match as well.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafetyLocationDecodedEvent)) {
            // A non-event object falls back to the base comparison instead of returning false
            // directly.
            return super.equals(obj);
        }
        SafetyLocationDecodedEvent other = (SafetyLocationDecodedEvent) obj;

        // Presence is compared before value. An unset id and an explicit Int32Value of 0 are
        // therefore unequal, even though getId returns equal values for both.
        if (hasEnvelope() != other.hasEnvelope()) {
            return false;
        }
        if (hasEnvelope()) {
            if (!getEnvelope()
                .equals(other.getEnvelope())) {
                return false;
            }
        }
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId()) {
            if (!getId()
                .equals(other.getId())) {
                return false;
            }
        }
        // Raw ints are compared, not the enum views, so 7 and 8 differ even if both would show as
        // UNRECOGNIZED.
        if (type_ != other.type_) {
            return false;
        }
        if (hasOpenlrLocationReference() != other.hasOpenlrLocationReference()) {
            return false;
        }
        if (hasOpenlrLocationReference()) {
            if (!getOpenlrLocationReference()
                .equals(other.getOpenlrLocationReference())) {
                return false;
            }
        }
        if (openlrDecodingStatus_ != other.openlrDecodingStatus_) {
            return false;
        }
        if (hasOpenlrDecodedLength() != other.hasOpenlrDecodedLength()) {
            return false;
        }
        if (hasOpenlrDecodedLength()) {
            if (!getOpenlrDecodedLength()
                .equals(other.getOpenlrDecodedLength())) {
                return false;
            }
        }
        if (openlrDecoderType_ != other.openlrDecoderType_) {
            return false;
        }
        if (hasOpenlrDecoderDataVersion() != other.hasOpenlrDecoderDataVersion()) {
            return false;
        }
        if (hasOpenlrDecoderDataVersion()) {
            if (!getOpenlrDecoderDataVersion()
                .equals(other.getOpenlrDecoderDataVersion())) {
                return false;
            }
        }
        if (hasSpeedLimit() != other.hasSpeedLimit()) {
            return false;
        }
        if (hasSpeedLimit()) {
            if (!getSpeedLimit()
                .equals(other.getSpeedLimit())) {
                return false;
            }
        }
        if (hasDecodeTime() != other.hasDecodeTime()) {
            return false;
        }
        if (hasDecodeTime()) {
            if (!getDecodeTime()
                .equals(other.getDecodeTime())) {
                return false;
            }
        }
        // The raw number lists are compared element by element, in order, so [1, 2] and [2, 1]
        // differ.
        if (!segmentMatchStatuses_.equals(other.segmentMatchStatuses_)) {
            return false;
        }
        if (hasIsIncompleteMapData() != other.hasIsIncompleteMapData()) {
            return false;
        }
        if (hasIsIncompleteMapData()) {
            if (!getIsIncompleteMapData()
                .equals(other.getIsIncompleteMapData())) {
                return false;
            }
        }
        // The stretch lists must match in length, order and each element's own equals.
        if (!getSegmentMatchedStretchesList()
            .equals(other.getSegmentMatchedStretchesList())) {
            return false;
        }
        if (mapDataSource_ != other.mapDataSource_) {
            return false;
        }
        // Unknown fields take part, so two events with equal known fields but different
        // unrecognised data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in memoizedHashCode, where 0 means not yet computed. A hash that genuinely comes
        // out as 0 is simply recomputed on each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and the descriptor's hash, then mixes in each field as 37 * hash + field
        // number and 53 * hash + value. Int overflow simply wraps around.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Wrapper fields contribute only when present, in step with equals comparing their
        // presence.
        if (hasEnvelope()) {
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        if (hasId()) {
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
        }
        // Enum fields always contribute, even at 0, because equals compares them unconditionally.
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        if (hasOpenlrLocationReference()) {
            hash = (37 * hash) + OPENLR_LOCATION_REFERENCE_FIELD_NUMBER;
            hash = (53 * hash) + getOpenlrLocationReference().hashCode();
        }
        hash = (37 * hash) + OPENLR_DECODING_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + openlrDecodingStatus_;
        if (hasOpenlrDecodedLength()) {
            hash = (37 * hash) + OPENLR_DECODED_LENGTH_FIELD_NUMBER;
            hash = (53 * hash) + getOpenlrDecodedLength().hashCode();
        }
        hash = (37 * hash) + OPENLR_DECODER_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + openlrDecoderType_;
        if (hasOpenlrDecoderDataVersion()) {
            hash = (37 * hash) + OPENLR_DECODER_DATA_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getOpenlrDecoderDataVersion().hashCode();
        }
        if (hasSpeedLimit()) {
            hash = (37 * hash) + SPEED_LIMIT_FIELD_NUMBER;
            hash = (53 * hash) + getSpeedLimit().hashCode();
        }
        if (hasDecodeTime()) {
            hash = (37 * hash) + DECODE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getDecodeTime().hashCode();
        }
        // An empty list adds nothing, consistent with any two empty lists being equal.
        if (getSegmentMatchStatusesCount() > 0) {
            hash = (37 * hash) + SEGMENT_MATCH_STATUSES_FIELD_NUMBER;
            hash = (53 * hash) + segmentMatchStatuses_.hashCode();
        }
        if (hasIsIncompleteMapData()) {
            hash = (37 * hash) + IS_INCOMPLETE_MAP_DATA_FIELD_NUMBER;
            hash = (53 * hash) + getIsIncompleteMapData().hashCode();
        }
        if (getSegmentMatchedStretchesCount() > 0) {
            hash = (37 * hash) + SEGMENT_MATCHED_STRETCHES_FIELD_NUMBER;
            hash = (53 * hash) + getSegmentMatchedStretchesList().hashCode();
        }
        hash = (37 * hash) + MAP_DATA_SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + mapDataSource_;
        // Unknown fields are mixed in last with factor 29, matching their role in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. Malformed bytes raise
     * InvalidProtocolBufferException, and the result comes from buildPartial, so fields absent
     * from the input keep their defaults.
     */
    public static SafetyLocationDecodedEvent parseFrom(ByteBuffer data)
                                                   throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SafetyLocationDecodedEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SafetyLocationDecodedEvent parseFrom(ByteString data)
                                                   throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SafetyLocationDecodedEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SafetyLocationDecodedEvent parseFrom(byte[] data)
                                                   throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SafetyLocationDecodedEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream forms go through parseWithIOException, which lets an IOException from the
     * stream surface as itself rather than as a protocol error.
     */
    public static SafetyLocationDecodedEvent parseFrom(InputStream input)
                                                   throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static SafetyLocationDecodedEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several events can
     * follow one another on a single stream.
     */
    public static SafetyLocationDecodedEvent parseDelimitedFrom(InputStream input)
                                                   throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SafetyLocationDecodedEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the caller's stream until its end or current limit; the stream's position
     * afterwards belongs to the caller.
     */
    public static SafetyLocationDecodedEvent parseFrom(CodedInputStream input)
                                                   throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static SafetyLocationDecodedEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Lets generic code obtain a Builder for this type from any instance.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Goes through DEFAULT_INSTANCE.toBuilder, which yields a fresh Builder without copying
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Returns a Builder pre-loaded with the prototype via mergeFrom. Presence and list contents
     * carry over, and the lists stay shared until the Builder first edits them.
     */
    public static Builder newBuilder(SafetyLocationDecodedEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge; any other message is
        // merged into a fresh Builder.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder for use inside an enclosing builder. Its changes are reported to the parent so the
     * enclosing builder knows it must rebuild.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart that collects fields through setters, merges or parsing; buildPartial
     * then moves them into a new immutable message. Its own bitField0_ has one bit per field
     * position, and it uses two of those bits to record whether each list is a private mutable
     * copy.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SafetyLocationDecodedEventOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
            return Safetylocation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
            return Safetylocation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(SafetyLocationDecodedEvent.class, Builder.class);
        }

        /**
         * Reachable only through newBuilder and toBuilder.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * The parent is told about changes through onChanged whenever this builder is modified.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime's alwaysUseFieldBuilders flag is set, this creates every nested field
         * builder up front instead of on first use; otherwise it does nothing.
         */
        private void maybeForceBuilderInitialization() {
            if (SafetyLocationDecodedEvent.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getIdFieldBuilder();
                getOpenlrLocationReferenceFieldBuilder();
                getOpenlrDecodedLengthFieldBuilder();
                getOpenlrDecoderDataVersionFieldBuilder();
                getSpeedLimitFieldBuilder();
                getDecodeTimeFieldBuilder();
                getIsIncompleteMapDataFieldBuilder();
                getSegmentMatchedStretchesFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // The base reset clears the unknown fields; the code below resets every known field.
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            // Disposing the nested builder detaches it from this Builder, so later edits through a
            // reference someone kept no longer reach it.
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            id_ = null;
            if (idBuilder_ != null) {
                idBuilder_.dispose();
                idBuilder_ = null;
            }
            type_ = 0;
            openlrLocationReference_ = null;
            if (openlrLocationReferenceBuilder_ != null) {
                openlrLocationReferenceBuilder_.dispose();
                openlrLocationReferenceBuilder_ = null;
            }
            openlrDecodingStatus_ = 0;
            openlrDecodedLength_ = null;
            if (openlrDecodedLengthBuilder_ != null) {
                openlrDecodedLengthBuilder_.dispose();
                openlrDecodedLengthBuilder_ = null;
            }
            openlrDecoderType_ = 0;
            openlrDecoderDataVersion_ = null;
            if (openlrDecoderDataVersionBuilder_ != null) {
                openlrDecoderDataVersionBuilder_.dispose();
                openlrDecoderDataVersionBuilder_ = null;
            }
            speedLimit_ = null;
            if (speedLimitBuilder_ != null) {
                speedLimitBuilder_.dispose();
                speedLimitBuilder_ = null;
            }
            decodeTime_ = null;
            if (decodeTimeBuilder_ != null) {
                decodeTimeBuilder_.dispose();
                decodeTimeBuilder_ = null;
            }
            segmentMatchStatuses_ = Collections.emptyList();
            // After the shared empty list is installed, clearing 0x400 makes the next add copy
            // into an ArrayList rather than write into Collections.emptyList, which would throw.
            bitField0_ = (bitField0_ & ~0x00000400);
            isIncompleteMapData_ = null;
            if (isIncompleteMapDataBuilder_ != null) {
                isIncompleteMapDataBuilder_.dispose();
                isIncompleteMapDataBuilder_ = null;
            }
            // While the repeated field builder exists it owns the elements, so the list field
            // stays null and the builder is cleared in place.
            if (segmentMatchedStretchesBuilder_ == null) {
                segmentMatchedStretches_ = Collections.emptyList();
            } else {
                segmentMatchedStretches_ = null;
                segmentMatchedStretchesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00001000);
            mapDataSource_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
            return Safetylocation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_descriptor;
        }

        @Override
        public SafetyLocationDecodedEvent getDefaultInstanceForType() {
            return SafetyLocationDecodedEvent.getDefaultInstance();
        }

        @Override
        public SafetyLocationDecodedEvent build() {
            // Because the message's isInitialized always returns true, build acts like
            // buildPartial here; the check would only reject missing required fields.
            SafetyLocationDecodedEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SafetyLocationDecodedEvent buildPartial() {
            SafetyLocationDecodedEvent result = new SafetyLocationDecodedEvent(this);
            // Lists are handed over first. The other fields are copied only when some builder bit
            // is set; with a zero mask the constructor's defaults stand.
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) { buildPartial0(result); }
            // Marks this builder clean after producing a message, so its next change is reported
            // to a parent again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(SafetyLocationDecodedEvent result) {
            // A private ArrayList is wrapped unmodifiable and its bit cleared. The message thus
            // gets a list it cannot alter, and this Builder's next edit copies again instead of
            // changing the list the message now holds.
            if (((bitField0_ & 0x00000400) != 0)) {
                segmentMatchStatuses_ = Collections.unmodifiableList(segmentMatchStatuses_);
                bitField0_ = (bitField0_ & ~0x00000400);
            }
            result.segmentMatchStatuses_ = segmentMatchStatuses_;
            // Without a repeated field builder the plain list is handed over the same way; with
            // one, its build produces the list.
            if (segmentMatchedStretchesBuilder_ == null) {
                if (((bitField0_ & 0x00001000) != 0)) {
                    segmentMatchedStretches_ = Collections.unmodifiableList(segmentMatchedStretches_);
                    bitField0_ = (bitField0_ & ~0x00001000);
                }
                result.segmentMatchedStretches_ = segmentMatchedStretches_;
            } else {
                result.segmentMatchedStretches_ = segmentMatchedStretchesBuilder_.build();
            }
        }

        /**
         * Copies each field whose builder bit is set and translates builder bits to message bits.
         * For example, builder 0x8 (openlrLocationReference) becomes message 0x4, and builder
         * 0x800 (isIncompleteMapData) becomes 0x80. Enum fields set no message bit, because the
         * message has none for them.
         */
        private void buildPartial0(SafetyLocationDecodedEvent result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // If a nested field builder exists it holds the live value and is built; otherwise
                // the stored message is used directly.
                result.envelope_ = envelopeBuilder_ == null ? envelope_ : envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.id_ = idBuilder_ == null ? id_ : idBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // The enum is copied only when its bit is set; otherwise the message keeps the 0 from
            // its constructor, which is also what clearType leaves.
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.type_ = type_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.openlrLocationReference_ = openlrLocationReferenceBuilder_ == null ? openlrLocationReference_ : openlrLocationReferenceBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.openlrDecodingStatus_ = openlrDecodingStatus_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.openlrDecodedLength_ = openlrDecodedLengthBuilder_ == null ? openlrDecodedLength_ : openlrDecodedLengthBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.openlrDecoderType_ = openlrDecoderType_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.openlrDecoderDataVersion_ = openlrDecoderDataVersionBuilder_ == null ? openlrDecoderDataVersion_ : openlrDecoderDataVersionBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.speedLimit_ = speedLimitBuilder_ == null ? speedLimit_ : speedLimitBuilder_.build();
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.decodeTime_ = decodeTimeBuilder_ == null ? decodeTime_ : decodeTimeBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.isIncompleteMapData_ = isIncompleteMapDataBuilder_ == null ? isIncompleteMapData_ : isIncompleteMapDataBuilder_.build();
                to_bitField0_ |= 0x00000080;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.mapDataSource_ = mapDataSource_;
            }
            // ORed in rather than assigned, so bits already on the result are kept.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * Reflection-based field access, handed unchanged to the base class, which works through
         * the field accessor table.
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
            if (other instanceof SafetyLocationDecodedEvent) {
                return mergeFrom((SafetyLocationDecodedEvent)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows protobuf merge rules: present wrapper fields of other are merged into this
         * builder's, non-zero enums overwrite, lists are appended and unknown fields are merged.
         * For example, if this builder has speedLimit 50 and other has none, 50 stays.
         */
        public Builder mergeFrom(SafetyLocationDecodedEvent other) {
            // An identity check only: merging the shared empty instance changes nothing.
            if (other == SafetyLocationDecodedEvent.getDefaultInstance()) {
                return this;
            }
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            if (other.hasId()) {
                mergeId(other.getId());
            }
            // An enum of 0 counts as unset, so merging can never reset a non-zero enum here back
            // to 0.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (other.hasOpenlrLocationReference()) {
                mergeOpenlrLocationReference(other.getOpenlrLocationReference());
            }
            if (other.openlrDecodingStatus_ != 0) {
                setOpenlrDecodingStatusValue(other.getOpenlrDecodingStatusValue());
            }
            if (other.hasOpenlrDecodedLength()) {
                mergeOpenlrDecodedLength(other.getOpenlrDecodedLength());
            }
            if (other.openlrDecoderType_ != 0) {
                setOpenlrDecoderTypeValue(other.getOpenlrDecoderTypeValue());
            }
            if (other.hasOpenlrDecoderDataVersion()) {
                mergeOpenlrDecoderDataVersion(other.getOpenlrDecoderDataVersion());
            }
            if (other.hasSpeedLimit()) {
                mergeSpeedLimit(other.getSpeedLimit());
            }
            if (other.hasDecodeTime()) {
                mergeDecodeTime(other.getDecodeTime());
            }
            // If this list is empty, other's list is adopted by reference with the private-copy
            // bit cleared, so a later add copies it first and other is never altered. Otherwise
            // other's entries are appended after this builder's.
            if (!other.segmentMatchStatuses_.isEmpty()) {
                if (segmentMatchStatuses_.isEmpty()) {
                    segmentMatchStatuses_ = other.segmentMatchStatuses_;
                    bitField0_ = (bitField0_ & ~0x00000400);
                } else {
                    ensureSegmentMatchStatusesIsMutable();
                    segmentMatchStatuses_.addAll(other.segmentMatchStatuses_);
                }
                onChanged();
            }
            if (other.hasIsIncompleteMapData()) {
                mergeIsIncompleteMapData(other.getIsIncompleteMapData());
            }
            if (segmentMatchedStretchesBuilder_ == null) {
                if (!other.segmentMatchedStretches_.isEmpty()) {
                    if (segmentMatchedStretches_.isEmpty()) {
                        segmentMatchedStretches_ = other.segmentMatchedStretches_;
                        bitField0_ = (bitField0_ & ~0x00001000);
                    } else {
                        ensureSegmentMatchedStretchesIsMutable();
                        segmentMatchedStretches_.addAll(other.segmentMatchedStretches_);
                    }
                    onChanged();
                }
            } else {
                // A repeated field builder that is still empty is discarded, so other's list can
                // be adopted by reference as above; it is recreated only under
                // alwaysUseFieldBuilders. A non-empty one appends other's elements.
                if (!other.segmentMatchedStretches_.isEmpty()) {
                    if (segmentMatchedStretchesBuilder_.isEmpty()) {
                        segmentMatchedStretchesBuilder_.dispose();
                        segmentMatchedStretchesBuilder_ = null;
                        segmentMatchedStretches_ = other.segmentMatchedStretches_;
                        bitField0_ = (bitField0_ & ~0x00001000);
                        segmentMatchedStretchesBuilder_ =
                        SafetyLocationDecodedEvent.alwaysUseFieldBuilders
                             ? getSegmentMatchedStretchesFieldBuilder()
                             : null;
                    } else {
                        segmentMatchedStretchesBuilder_.addAllMessages(other.segmentMatchedStretches_);
                    }
                }
            }
            if (other.mapDataSource_ != 0) {
                setMapDataSourceValue(other.getMapDataSourceValue());
            }
            // Unknown fields from other are merged in, so unrecognised data from both sides is
            // kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // A null registry is rejected before any bytes are read; callers without extensions
            // pass ExtensionRegistryLite.getEmptyRegistry().
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Dispatches on the full tag (field number << 3 | wire type). A field that occurs
                // twice follows protobuf rules: enums keep the last value, nested messages merge
                // and repeated entries append.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input or the current limit, which
                        // ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reads into the nested field builder, so a second envelope record on
                            // the wire merges into the first rather than replacing it.
                            input.readMessage(
                                getEnvelopeFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(
                                getIdFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            // Any number is stored, including ones with no SafetyLocationType
                            // constant; getType then reports UNRECOGNIZED.
                            type_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            input.readMessage(
                                getOpenlrLocationReferenceFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 40: {
                            openlrDecodingStatus_ = input.readEnum();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 50: {
                            input.readMessage(
                                getOpenlrDecodedLengthFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        case 56: {
                            openlrDecoderType_ = input.readEnum();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            input.readMessage(
                                getOpenlrDecoderDataVersionFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        case 74: {
                            input.readMessage(
                                getSpeedLimitFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 74
                        case 82: {
                            input.readMessage(
                                getDecodeTimeFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 82
                        case 88: {
                            // Unpacked form: one number per tag 88 record (field 11, varint).
                            int tmpRaw = input.readEnum();
                            ensureSegmentMatchStatusesIsMutable();
                            segmentMatchStatuses_.add(tmpRaw);
                            break;
                        } // case 88
                        case 90: {
                            // Packed form: a length, then numbers until that many bytes are
                            // consumed. pushLimit keeps readEnum from running past the payload,
                            // and popLimit restores the outer limit. For example, bytes 90, 3, 1,
                            // 172, 2 give length 3 and the numbers 1 and 300.
                            int length = input.readRawVarint32();
                            int oldLimit = input.pushLimit(length);
                            while(input.getBytesUntilLimit() > 0) {
                                int tmpRaw = input.readEnum();
                                ensureSegmentMatchStatusesIsMutable();
                                segmentMatchStatuses_.add(tmpRaw);
                            }
                            input.popLimit(oldLimit);
                            break;
                        } // case 90
                        case 98: {
                            input.readMessage(
                                getIsIncompleteMapDataFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 98
                        case 106: {
                            // Each stretch is parsed as a complete message and appended, unlike
                            // the singular message fields, which merge into an existing nested
                            // builder.
                            SegmentMatched m =
                                input.readMessage(
                                    SegmentMatched.parser(),
                                    extensionRegistry);
                            if (segmentMatchedStretchesBuilder_ == null) {
                                ensureSegmentMatchedStretchesIsMutable();
                                segmentMatchedStretches_.add(m);
                            } else {
                                segmentMatchedStretchesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 106
                        case 112: {
                            mapDataSource_ = input.readEnum();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 112
                        default: {
                            // Tags this switch does not know are stored as unknown fields.
                            // parseUnknownField returns false only for an end-group tag, which
                            // ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protocol
                // exception wrapped one, so stream failures keep their original type.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent still learns about the fields merged before the
                // error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder mask, one bit per field in field order: 0x1 envelope, 0x2 id, 0x4 type, 0x8
         * openlrLocationReference, 0x10 openlrDecodingStatus, 0x20 openlrDecodedLength, 0x40
         * openlrDecoderType, 0x80 openlrDecoderDataVersion, 0x100 speedLimit, 0x200 decodeTime,
         * 0x400 segmentMatchStatuses is a private copy, 0x800 isIncompleteMapData, 0x1000
         * segmentMatchedStretches is a private copy, 0x2000 mapDataSource.
         */
        private int bitField0_;

        /**
         * Null either when unset or when envelopeBuilder_ has taken over the value; every getter
         * checks the nested builder first.
         */
        private EventEnvelope envelope_;
        /**
         * Created on first use by getEnvelopeFieldBuilder. Once it exists, it, not envelope_,
         * holds the current value.
         */
        private SingleFieldBuilderV3<
            EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        @Override
        public boolean hasEnvelope() {
            return (bitField0_ & 0x00000001) != 0;
        }
        @Override
        public EventEnvelope getEnvelope() {
            if (envelopeBuilder_ == null) {
                return (envelope_ == null) ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }
        /**
         * Replaces any existing envelope outright. Null is rejected on the plain path, and bit 0x1
         * is set on either path.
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
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * Builds the given builder immediately, so later edits to builderForValue do not reach
         * this field.
         */
        public Builder setEnvelope(
            EventEnvelope.Builder builderForValue) {
            if (envelopeBuilder_ == null) {
                envelope_ = builderForValue.build();
            } else {
                envelopeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * Merges field by field into an envelope that is set and not the default instance;
         * otherwise value simply replaces the stored one.
         */
        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) &&
                  envelope_ != null &&
                  envelope_ != EventEnvelope.getDefaultInstance()) {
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
        /**
         * Drops the value and any nested builder and clears bit 0x1, so hasEnvelope turns false
         * and getEnvelope returns the default instance.
         */
        public Builder clearEnvelope() {
            bitField0_ = (bitField0_ & ~0x00000001);
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public EventEnvelope.Builder getEnvelopeBuilder() {
            // Presence is set before anything is written, so calling this alone makes hasEnvelope
            // true and causes an empty envelope to be written.
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }
        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            // Returns the live nested builder when one exists, avoiding a build.
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return (envelope_ == null) ? EventEnvelope.getDefaultInstance() : envelope_;
            }
        }
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (envelopeBuilder_ == null) {
                // Seeds the nested builder with the current value and passes this Builder as its
                // parent for change notices; envelope_ is then nulled so only one holder remains.
                envelopeBuilder_ = new SingleFieldBuilderV3<>(getEnvelope(), getParentForChildren(),
                        isClean());
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        /**
         * The id uses the same value-or-nested-builder pair as the envelope, with presence bit
         * 0x2.
         */
        private Int32Value id_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> idBuilder_;
        @Override
        public boolean hasId() {
            return (bitField0_ & 0x00000002) != 0;
        }
        @Override
        public Int32Value getId() {
            if (idBuilder_ == null) {
                return (id_ == null) ? Int32Value.getDefaultInstance() : id_;
            } else {
                return idBuilder_.getMessage();
            }
        }
        /**
         * Replaces the id. An Int32Value of 0 still counts as present, because the bit is set
         * regardless of the value.
         */
        public Builder setId(Int32Value value) {
            if (idBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
            } else {
                idBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        public Builder setId(
            Int32Value.Builder builderForValue) {
            if (idBuilder_ == null) {
                id_ = builderForValue.build();
            } else {
                idBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * Merges into an id that is set and not the default instance. Otherwise value replaces it,
         * for example when nothing was set before.
         */
        public Builder mergeId(Int32Value value) {
            if (idBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0) &&
                  id_ != null &&
                  id_ != Int32Value.getDefaultInstance()) {
                    getIdBuilder().mergeFrom(value);
                } else {
                    id_ = value;
                }
            } else {
                idBuilder_.mergeFrom(value);
            }
            if (id_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * After this call hasId is false and getId returns Int32Value's default instance.
         */
        public Builder clearId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            id_ = null;
            if (idBuilder_ != null) {
                idBuilder_.dispose();
                idBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public Int32Value.Builder getIdBuilder() {
            // Sets bit 0x2 immediately, so an id is written even if the returned builder is never
            // touched.
            bitField0_ |= 0x00000002;
            onChanged();
            return getIdFieldBuilder().getBuilder();
        }
        @Override
        public Int32ValueOrBuilder getIdOrBuilder() {
            if (idBuilder_ != null) {
                return idBuilder_.getMessageOrBuilder();
            } else {
                return (id_ == null) ? Int32Value.getDefaultInstance() : id_;
            }
        }
        private SingleFieldBuilderV3<
            Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
            getIdFieldBuilder() {
            if (idBuilder_ == null) {
                // From here on idBuilder_ holds the value and id_ stays null until clearId.
                idBuilder_ = new SingleFieldBuilderV3<>(getId(), getParentForChildren(),
                        isClean());
                id_ = null;
            }
            return idBuilder_;
        }

        /**
         * Builder bit 0x4 marks this field as set; buildPartial0 copies it only then.
         */
        private int type_ = 0;
        @Override public int getTypeValue() {
            return type_;
        }
        /**
         * Accepts any int, including numbers with no SafetyLocationType constant. getType then
         * reports UNRECOGNIZED, while the number itself is still written to the wire.
         */
        public Builder setTypeValue(int value) {
            type_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        @Override
        public SafetyLocationType getType() {
            SafetyLocationType result = SafetyLocationType.forNumber(type_);
            return (result == null) ? SafetyLocationType.UNRECOGNIZED : result;
        }
        /**
         * Stores the constant's number, so the enum and raw forms stay in step.
         */
        public Builder setType(SafetyLocationType value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000004;
            type_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * Resets to 0 and clears the bit; buildPartial0 then skips the field and the message keeps
         * 0.
         */
        public Builder clearType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x8 marks presence, which maps to message bit 0x4 at build time.
         */
        private StringValue openlrLocationReference_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> openlrLocationReferenceBuilder_;
        @Override
        public boolean hasOpenlrLocationReference() {
            return (bitField0_ & 0x00000008) != 0;
        }
        @Override
        public StringValue getOpenlrLocationReference() {
            if (openlrLocationReferenceBuilder_ == null) {
                return (openlrLocationReference_ == null) ? StringValue.getDefaultInstance() : openlrLocationReference_;
            } else {
                return openlrLocationReferenceBuilder_.getMessage();
            }
        }
        /**
         * Replaces the stored reference; an empty StringValue still counts as present.
         */
        public Builder setOpenlrLocationReference(StringValue value) {
            if (openlrLocationReferenceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                openlrLocationReference_ = value;
            } else {
                openlrLocationReferenceBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        public Builder setOpenlrLocationReference(
            StringValue.Builder builderForValue) {
            if (openlrLocationReferenceBuilder_ == null) {
                openlrLocationReference_ = builderForValue.build();
            } else {
                openlrLocationReferenceBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * Merges into an existing non-default reference; otherwise value replaces it.
         */
        public Builder mergeOpenlrLocationReference(StringValue value) {
            if (openlrLocationReferenceBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                  openlrLocationReference_ != null &&
                  openlrLocationReference_ != StringValue.getDefaultInstance()) {
                    getOpenlrLocationReferenceBuilder().mergeFrom(value);
                } else {
                    openlrLocationReference_ = value;
                }
            } else {
                openlrLocationReferenceBuilder_.mergeFrom(value);
            }
            if (openlrLocationReference_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }
        public Builder clearOpenlrLocationReference() {
            bitField0_ = (bitField0_ & ~0x00000008);
            openlrLocationReference_ = null;
            if (openlrLocationReferenceBuilder_ != null) {
                openlrLocationReferenceBuilder_.dispose();
                openlrLocationReferenceBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public StringValue.Builder getOpenlrLocationReferenceBuilder() {
            // Setting presence here means an empty StringValue is written even if nothing is set
            // on the returned builder.
            bitField0_ |= 0x00000008;
            onChanged();
            return getOpenlrLocationReferenceFieldBuilder().getBuilder();
        }
        @Override
        public StringValueOrBuilder getOpenlrLocationReferenceOrBuilder() {
            if (openlrLocationReferenceBuilder_ != null) {
                return openlrLocationReferenceBuilder_.getMessageOrBuilder();
            } else {
                return (openlrLocationReference_ == null) ? StringValue.getDefaultInstance() : openlrLocationReference_;
            }
        }
        private SingleFieldBuilderV3<
            StringValue, StringValue.Builder, StringValueOrBuilder> getOpenlrLocationReferenceFieldBuilder() {
            if (openlrLocationReferenceBuilder_ == null) {
                openlrLocationReferenceBuilder_ = new SingleFieldBuilderV3<>(getOpenlrLocationReference(), getParentForChildren(),
                        isClean());
                openlrLocationReference_ = null;
            }
            return openlrLocationReferenceBuilder_;
        }

        /**
         * Builder bit 0x10; the message has no presence bit for this enum, only the value.
         */
        private int openlrDecodingStatus_ = 0;
        @Override public int getOpenlrDecodingStatusValue() {
            return openlrDecodingStatus_;
        }
        /**
         * Any int is accepted; a number with no DecoderStatus constant reads back as UNRECOGNIZED.
         */
        public Builder setOpenlrDecodingStatusValue(int value) {
            openlrDecodingStatus_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        @Override
        public DecoderStatus getOpenlrDecodingStatus() {
            DecoderStatus result = DecoderStatus.forNumber(openlrDecodingStatus_);
            return (result == null) ? DecoderStatus.UNRECOGNIZED : result;
        }
        public Builder setOpenlrDecodingStatus(DecoderStatus value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000010;
            openlrDecodingStatus_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * Back to 0 with the bit cleared, so merging this builder elsewhere also leaves the
         * target's status untouched.
         */
        public Builder clearOpenlrDecodingStatus() {
            bitField0_ = (bitField0_ & ~0x00000010);
            openlrDecodingStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x20, which maps to message bit 0x8.
         */
        private Int32Value openlrDecodedLength_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> openlrDecodedLengthBuilder_;
        @Override
        public boolean hasOpenlrDecodedLength() {
            return (bitField0_ & 0x00000020) != 0;
        }
        @Override
        public Int32Value getOpenlrDecodedLength() {
            if (openlrDecodedLengthBuilder_ == null) {
                return (openlrDecodedLength_ == null) ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
            } else {
                return openlrDecodedLengthBuilder_.getMessage();
            }
        }
        public Builder setOpenlrDecodedLength(Int32Value value) {
            if (openlrDecodedLengthBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                openlrDecodedLength_ = value;
            } else {
                openlrDecodedLengthBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        public Builder setOpenlrDecodedLength(
            Int32Value.Builder builderForValue) {
            if (openlrDecodedLengthBuilder_ == null) {
                openlrDecodedLength_ = builderForValue.build();
            } else {
                openlrDecodedLengthBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * Merging an Int32Value of 0 into an existing non-zero length keeps the old length,
         * because the wrapper's own merge skips a zero value.
         */
        public Builder mergeOpenlrDecodedLength(Int32Value value) {
            if (openlrDecodedLengthBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                  openlrDecodedLength_ != null &&
                  openlrDecodedLength_ != Int32Value.getDefaultInstance()) {
                    getOpenlrDecodedLengthBuilder().mergeFrom(value);
                } else {
                    openlrDecodedLength_ = value;
                }
            } else {
                openlrDecodedLengthBuilder_.mergeFrom(value);
            }
            if (openlrDecodedLength_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }
        public Builder clearOpenlrDecodedLength() {
            bitField0_ = (bitField0_ & ~0x00000020);
            openlrDecodedLength_ = null;
            if (openlrDecodedLengthBuilder_ != null) {
                openlrDecodedLengthBuilder_.dispose();
                openlrDecodedLengthBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * Marks the length present before any value is set on the returned builder.
         */
        public Int32Value.Builder getOpenlrDecodedLengthBuilder() {
            bitField0_ |= 0x00000020;
            onChanged();
            return getOpenlrDecodedLengthFieldBuilder().getBuilder();
        }
        @Override
        public Int32ValueOrBuilder getOpenlrDecodedLengthOrBuilder() {
            if (openlrDecodedLengthBuilder_ != null) {
                return openlrDecodedLengthBuilder_.getMessageOrBuilder();
            } else {
                return (openlrDecodedLength_ == null) ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
            }
        }
        private SingleFieldBuilderV3<
            Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getOpenlrDecodedLengthFieldBuilder() {
            if (openlrDecodedLengthBuilder_ == null) {
                openlrDecodedLengthBuilder_ = new SingleFieldBuilderV3<>(getOpenlrDecodedLength(), getParentForChildren(),
                        isClean());
                openlrDecodedLength_ = null;
            }
            return openlrDecodedLengthBuilder_;
        }

        /**
         * Builder bit 0x40; copied to the message only when set.
         */
        private int openlrDecoderType_ = 0;
        @Override public int getOpenlrDecoderTypeValue() {
            return openlrDecoderType_;
        }
        /**
         * Any int is accepted; a number with no DecoderType constant reads back as UNRECOGNIZED.
         */
        public Builder setOpenlrDecoderTypeValue(int value) {
            openlrDecoderType_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        @Override
        public DecoderType getOpenlrDecoderType() {
            DecoderType result = DecoderType.forNumber(openlrDecoderType_);
            return (result == null) ? DecoderType.UNRECOGNIZED : result;
        }
        public Builder setOpenlrDecoderType(DecoderType value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000040;
            openlrDecoderType_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearOpenlrDecoderType() {
            bitField0_ = (bitField0_ & ~0x00000040);
            openlrDecoderType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x80, which maps to message bit 0x10.
         */
        private Int32Value openlrDecoderDataVersion_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> openlrDecoderDataVersionBuilder_;
        @Override
        public boolean hasOpenlrDecoderDataVersion() {
            return (bitField0_ & 0x00000080) != 0;
        }
        @Override
        public Int32Value getOpenlrDecoderDataVersion() {
            if (openlrDecoderDataVersionBuilder_ == null) {
                return (openlrDecoderDataVersion_ == null) ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
            } else {
                return openlrDecoderDataVersionBuilder_.getMessage();
            }
        }
        public Builder setOpenlrDecoderDataVersion(Int32Value value) {
            if (openlrDecoderDataVersionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                openlrDecoderDataVersion_ = value;
            } else {
                openlrDecoderDataVersionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        public Builder setOpenlrDecoderDataVersion(
            Int32Value.Builder builderForValue) {
            if (openlrDecoderDataVersionBuilder_ == null) {
                openlrDecoderDataVersion_ = builderForValue.build();
            } else {
                openlrDecoderDataVersionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * Same merge rule as the other Int32Value fields: for example, merging a version of 0 into
         * version 5 keeps 5.
         */
        public Builder mergeOpenlrDecoderDataVersion(Int32Value value) {
            if (openlrDecoderDataVersionBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                  openlrDecoderDataVersion_ != null &&
                  openlrDecoderDataVersion_ != Int32Value.getDefaultInstance()) {
                    getOpenlrDecoderDataVersionBuilder().mergeFrom(value);
                } else {
                    openlrDecoderDataVersion_ = value;
                }
            } else {
                openlrDecoderDataVersionBuilder_.mergeFrom(value);
            }
            if (openlrDecoderDataVersion_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }
        public Builder clearOpenlrDecoderDataVersion() {
            bitField0_ = (bitField0_ & ~0x00000080);
            openlrDecoderDataVersion_ = null;
            if (openlrDecoderDataVersionBuilder_ != null) {
                openlrDecoderDataVersionBuilder_.dispose();
                openlrDecoderDataVersionBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public Int32Value.Builder getOpenlrDecoderDataVersionBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getOpenlrDecoderDataVersionFieldBuilder().getBuilder();
        }
        @Override
        public Int32ValueOrBuilder getOpenlrDecoderDataVersionOrBuilder() {
            if (openlrDecoderDataVersionBuilder_ != null) {
                return openlrDecoderDataVersionBuilder_.getMessageOrBuilder();
            } else {
                return (openlrDecoderDataVersion_ == null) ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
            }
        }
        private SingleFieldBuilderV3<
            Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getOpenlrDecoderDataVersionFieldBuilder() {
            if (openlrDecoderDataVersionBuilder_ == null) {
                openlrDecoderDataVersionBuilder_ = new SingleFieldBuilderV3<>(getOpenlrDecoderDataVersion(), getParentForChildren(),
                        isClean());
                openlrDecoderDataVersion_ = null;
            }
            return openlrDecoderDataVersionBuilder_;
        }

        /**
         * Builder bit 0x100, which maps to message bit 0x20.
         */
        private Int32Value speedLimit_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> speedLimitBuilder_;
        @Override
        public boolean hasSpeedLimit() {
            return (bitField0_ & 0x00000100) != 0;
        }
        @Override
        public Int32Value getSpeedLimit() {
            if (speedLimitBuilder_ == null) {
                return (speedLimit_ == null) ? Int32Value.getDefaultInstance() : speedLimit_;
            } else {
                return speedLimitBuilder_.getMessage();
            }
        }
        /**
         * Replaces the limit. A limit of 0 is still present, so hasSpeedLimit becomes true.
         */
        public Builder setSpeedLimit(Int32Value value) {
            if (speedLimitBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                speedLimit_ = value;
            } else {
                speedLimitBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        public Builder setSpeedLimit(
            Int32Value.Builder builderForValue) {
            if (speedLimitBuilder_ == null) {
                speedLimit_ = builderForValue.build();
            } else {
                speedLimitBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        /**
         * Merging into an existing limit of 50 keeps 50 when value holds 0, and becomes 30 when
         * value holds 30, because the wrapper's merge copies only non-zero values.
         */
        public Builder mergeSpeedLimit(Int32Value value) {
            if (speedLimitBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0) &&
                  speedLimit_ != null &&
                  speedLimit_ != Int32Value.getDefaultInstance()) {
                    getSpeedLimitBuilder().mergeFrom(value);
                } else {
                    speedLimit_ = value;
                }
            } else {
                speedLimitBuilder_.mergeFrom(value);
            }
            if (speedLimit_ != null) {
                bitField0_ |= 0x00000100;
                onChanged();
            }
            return this;
        }
        /**
         * After this call hasSpeedLimit is false and buildPartial0 leaves the message's
         * speedLimit_ null.
         */
        public Builder clearSpeedLimit() {
            bitField0_ = (bitField0_ & ~0x00000100);
            speedLimit_ = null;
            if (speedLimitBuilder_ != null) {
                speedLimitBuilder_.dispose();
                speedLimitBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public Int32Value.Builder getSpeedLimitBuilder() {
            bitField0_ |= 0x00000100;
            onChanged();
            return getSpeedLimitFieldBuilder().getBuilder();
        }
        @Override
        public Int32ValueOrBuilder getSpeedLimitOrBuilder() {
            if (speedLimitBuilder_ != null) {
                return speedLimitBuilder_.getMessageOrBuilder();
            } else {
                return (speedLimit_ == null) ? Int32Value.getDefaultInstance() : speedLimit_;
            }
        }
        private SingleFieldBuilderV3<
            Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getSpeedLimitFieldBuilder() {
            if (speedLimitBuilder_ == null) {
                speedLimitBuilder_ = new SingleFieldBuilderV3<>(getSpeedLimit(), getParentForChildren(),
                        isClean());
                speedLimit_ = null;
            }
            return speedLimitBuilder_;
        }

        /**
         * Builder bit 0x200, which maps to message bit 0x40.
         */
        private Int32Value decodeTime_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> decodeTimeBuilder_;
        @Override
        public boolean hasDecodeTime() {
            return (bitField0_ & 0x00000200) != 0;
        }
        @Override
        public Int32Value getDecodeTime() {
            if (decodeTimeBuilder_ == null) {
                return (decodeTime_ == null) ? Int32Value.getDefaultInstance() : decodeTime_;
            } else {
                return decodeTimeBuilder_.getMessage();
            }
        }
        public Builder setDecodeTime(Int32Value value) {
            if (decodeTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                decodeTime_ = value;
            } else {
                decodeTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        public Builder setDecodeTime(
            Int32Value.Builder builderForValue) {
            if (decodeTimeBuilder_ == null) {
                decodeTime_ = builderForValue.build();
            } else {
                decodeTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        /**
         * Merges by the same rule as the other Int32Value fields; a zero value never overwrites an
         * existing non-zero one.
         */
        public Builder mergeDecodeTime(Int32Value value) {
            if (decodeTimeBuilder_ == null) {
                if (((bitField0_ & 0x00000200) != 0) &&
                  decodeTime_ != null &&
                  decodeTime_ != Int32Value.getDefaultInstance()) {
                    getDecodeTimeBuilder().mergeFrom(value);
                } else {
                    decodeTime_ = value;
                }
            } else {
                decodeTimeBuilder_.mergeFrom(value);
            }
            if (decodeTime_ != null) {
                bitField0_ |= 0x00000200;
                onChanged();
            }
            return this;
        }
        public Builder clearDecodeTime() {
            bitField0_ = (bitField0_ & ~0x00000200);
            decodeTime_ = null;
            if (decodeTimeBuilder_ != null) {
                decodeTimeBuilder_.dispose();
                decodeTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * Calling this alone makes the decode time present, with value 0.
         */
        public Int32Value.Builder getDecodeTimeBuilder() {
            bitField0_ |= 0x00000200;
            onChanged();
            return getDecodeTimeFieldBuilder().getBuilder();
        }
        @Override
        public Int32ValueOrBuilder getDecodeTimeOrBuilder() {
            if (decodeTimeBuilder_ != null) {
                return decodeTimeBuilder_.getMessageOrBuilder();
            } else {
                return (decodeTime_ == null) ? Int32Value.getDefaultInstance() : decodeTime_;
            }
        }
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getDecodeTimeFieldBuilder() {
            if (decodeTimeBuilder_ == null) {
                decodeTimeBuilder_ = new SingleFieldBuilderV3<>(getDecodeTime(), getParentForChildren(),
                        isClean());
                decodeTime_ = null;
            }
            return decodeTimeBuilder_;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x400 records whether it has been
         * replaced by this Builder's own ArrayList.
         */
        private List<Integer> segmentMatchStatuses_ = Collections.emptyList();
        /**
         * Copy-on-write. The first edit after construction, after adopting another message's list,
         * or after buildPartial copies the current contents into a new ArrayList and sets 0x400;
         * later edits reuse that copy.
         */
        private void ensureSegmentMatchStatusesIsMutable() {
            if (!((bitField0_ & 0x00000400) != 0)) {
                segmentMatchStatuses_ = new ArrayList<Integer>(segmentMatchStatuses_);
                bitField0_ |= 0x00000400;
             }
        }
        @Override
        public List<SegmentMatchStatus> getSegmentMatchStatusesList() {
            // The view reads the live list, so it shows later edits to this Builder.
            return new Internal.ListAdapter<Integer, SegmentMatchStatus>(segmentMatchStatuses_, segmentMatchStatuses_converter_);
        }

        @Override
        public int getSegmentMatchStatusesCount() {
            return segmentMatchStatuses_.size();
        }
        @Override
        public SegmentMatchStatus getSegmentMatchStatuses(int index) {
            return segmentMatchStatuses_converter_.convert(segmentMatchStatuses_.get(index));
        }
        /**
         * Replaces the entry at index; an index outside the list throws IndexOutOfBoundsException.
         */
        public Builder setSegmentMatchStatuses(
            int index, SegmentMatchStatus value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.set(index, value.getNumber());
            onChanged();
            return this;
        }
        /**
         * Appends the constant's number.
         */
        public Builder addSegmentMatchStatuses(SegmentMatchStatus value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.add(value.getNumber());
            onChanged();
            return this;
        }
        /**
         * Appends each constant's number in iteration order. A null element ends in
         * NullPointerException partway through, with earlier elements already added.
         */
        public Builder addAllSegmentMatchStatuses(
            Iterable<? extends SegmentMatchStatus> values) {
            ensureSegmentMatchStatusesIsMutable();
            for (SegmentMatchStatus value : values) {
                segmentMatchStatuses_.add(value.getNumber());
            }
            onChanged();
            return this;
        }
        /**
         * Restores the shared empty list and clears 0x400, so the next add copies into a fresh
         * ArrayList.
         */
        public Builder clearSegmentMatchStatuses() {
            segmentMatchStatuses_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000400);
            onChanged();
            return this;
        }
        @Override
        public List<Integer> getSegmentMatchStatusesValueList() {
            return Collections.unmodifiableList(segmentMatchStatuses_);
        }
        @Override
        public int getSegmentMatchStatusesValue(int index) {
            return segmentMatchStatuses_.get(index);
        }
        /**
         * Stores any int at index, including numbers with no SegmentMatchStatus constant.
         */
        public Builder setSegmentMatchStatusesValue(int index, int value) {
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.set(index, value);
            onChanged();
            return this;
        }
        public Builder addSegmentMatchStatusesValue(int value) {
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.add(value);
            onChanged();
            return this;
        }
        /**
         * Appends raw numbers. A null element fails when unboxed, leaving earlier ones in the
         * list.
         */
        public Builder addAllSegmentMatchStatusesValue(
            Iterable<Integer> values) {
            ensureSegmentMatchStatusesIsMutable();
            for (int value : values) {
                segmentMatchStatuses_.add(value);
            }
            onChanged();
            return this;
        }

        /**
         * Builder bit 0x800, which maps to message bit 0x80.
         */
        private BoolValue isIncompleteMapData_;
        private SingleFieldBuilderV3<
            BoolValue, BoolValue.Builder, BoolValueOrBuilder> isIncompleteMapDataBuilder_;
        @Override
        public boolean hasIsIncompleteMapData() {
            return (bitField0_ & 0x00000800) != 0;
        }
        @Override
        public BoolValue getIsIncompleteMapData() {
            if (isIncompleteMapDataBuilder_ == null) {
                return (isIncompleteMapData_ == null) ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
            } else {
                return isIncompleteMapDataBuilder_.getMessage();
            }
        }
        public Builder setIsIncompleteMapData(BoolValue value) {
            if (isIncompleteMapDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                isIncompleteMapData_ = value;
            } else {
                isIncompleteMapDataBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }
        public Builder setIsIncompleteMapData(
            BoolValue.Builder builderForValue) {
            if (isIncompleteMapDataBuilder_ == null) {
                isIncompleteMapData_ = builderForValue.build();
            } else {
                isIncompleteMapDataBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }
        /**
         * Merging BoolValue false into an existing true keeps true, because the wrapper's merge
         * copies only a true value. To store false, use setIsIncompleteMapData.
         */
        public Builder mergeIsIncompleteMapData(BoolValue value) {
            if (isIncompleteMapDataBuilder_ == null) {
                if (((bitField0_ & 0x00000800) != 0) &&
                  isIncompleteMapData_ != null &&
                  isIncompleteMapData_ != BoolValue.getDefaultInstance()) {
                    getIsIncompleteMapDataBuilder().mergeFrom(value);
                } else {
                    isIncompleteMapData_ = value;
                }
            } else {
                isIncompleteMapDataBuilder_.mergeFrom(value);
            }
            if (isIncompleteMapData_ != null) {
                bitField0_ |= 0x00000800;
                onChanged();
            }
            return this;
        }
        public Builder clearIsIncompleteMapData() {
            bitField0_ = (bitField0_ & ~0x00000800);
            isIncompleteMapData_ = null;
            if (isIncompleteMapDataBuilder_ != null) {
                isIncompleteMapDataBuilder_.dispose();
                isIncompleteMapDataBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * Marks the flag present immediately; left untouched, it is written as a present false.
         */
        public BoolValue.Builder getIsIncompleteMapDataBuilder() {
            bitField0_ |= 0x00000800;
            onChanged();
            return getIsIncompleteMapDataFieldBuilder().getBuilder();
        }
        @Override
        public BoolValueOrBuilder getIsIncompleteMapDataOrBuilder() {
            if (isIncompleteMapDataBuilder_ != null) {
                return isIncompleteMapDataBuilder_.getMessageOrBuilder();
            } else {
                return (isIncompleteMapData_ == null) ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
            }
        }
        private SingleFieldBuilderV3<
            BoolValue, BoolValue.Builder, BoolValueOrBuilder> getIsIncompleteMapDataFieldBuilder() {
            if (isIncompleteMapDataBuilder_ == null) {
                isIncompleteMapDataBuilder_ = new SingleFieldBuilderV3<>(getIsIncompleteMapData(), getParentForChildren(),
                        isClean());
                isIncompleteMapData_ = null;
            }
            return isIncompleteMapDataBuilder_;
        }

        /**
         * Starts as the shared empty list. Bit 0x1000 records whether this Builder owns a mutable
         * copy.
         */
        private List<SegmentMatched> segmentMatchedStretches_ = Collections.emptyList();
        /**
         * Copy-on-write, as for the status list: the first edit copies into a new ArrayList and
         * sets 0x1000.
         */
        private void ensureSegmentMatchedStretchesIsMutable() {
            if (!((bitField0_ & 0x00001000) != 0)) {
                segmentMatchedStretches_ = new ArrayList<SegmentMatched>(segmentMatchedStretches_);
                bitField0_ |= 0x00001000;
             }
        }

        /**
         * Once created by getSegmentMatchedStretchesFieldBuilder, this owns the elements and
         * segmentMatchedStretches_ is null, so every accessor below branches on it.
         */
        private RepeatedFieldBuilderV3<
            SegmentMatched, SegmentMatched.Builder, SegmentMatchedOrBuilder> segmentMatchedStretchesBuilder_;
        @Override
        public List<SegmentMatched> getSegmentMatchedStretchesList() {
            if (segmentMatchedStretchesBuilder_ == null) {
                return Collections.unmodifiableList(segmentMatchedStretches_);
            } else {
                return segmentMatchedStretchesBuilder_.getMessageList();
            }
        }
        @Override
        public int getSegmentMatchedStretchesCount() {
            if (segmentMatchedStretchesBuilder_ == null) {
                return segmentMatchedStretches_.size();
            } else {
                return segmentMatchedStretchesBuilder_.getCount();
            }
        }
        @Override
        public SegmentMatched getSegmentMatchedStretches(int index) {
            if (segmentMatchedStretchesBuilder_ == null) {
                return segmentMatchedStretches_.get(index);
            } else {
                return segmentMatchedStretchesBuilder_.getMessage(index);
            }
        }
        /**
         * Replaces the element at index; an index outside the list throws
         * IndexOutOfBoundsException in plain mode.
         */
        public Builder setSegmentMatchedStretches(
            int index, SegmentMatched value) {
            if (segmentMatchedStretchesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.set(index, value);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * Builds builderForValue immediately, so later edits to it do not change the stored
         * element.
         */
        public Builder setSegmentMatchedStretches(
            int index, SegmentMatched.Builder builderForValue) {
            if (segmentMatchedStretchesBuilder_ == null) {
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.set(index, builderForValue.build());
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends one stretch; null is rejected in plain mode before the list is copied.
         */
        public Builder addSegmentMatchedStretches(SegmentMatched value) {
            if (segmentMatchedStretchesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.add(value);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * Inserts before index and shifts later elements; an index equal to the count appends.
         */
        public Builder addSegmentMatchedStretches(
            int index, SegmentMatched value) {
            if (segmentMatchedStretchesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.add(index, value);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.addMessage(index, value);
            }
            return this;
        }
        public Builder addSegmentMatchedStretches(
            SegmentMatched.Builder builderForValue) {
            if (segmentMatchedStretchesBuilder_ == null) {
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.add(builderForValue.build());
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        public Builder addSegmentMatchedStretches(
            int index, SegmentMatched.Builder builderForValue) {
            if (segmentMatchedStretchesBuilder_ == null) {
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.add(index, builderForValue.build());
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends values in iteration order after making sure the list is a private copy.
         */
        public Builder addAllSegmentMatchedStretches(
            Iterable<? extends SegmentMatched> values) {
            if (segmentMatchedStretchesBuilder_ == null) {
                ensureSegmentMatchedStretchesIsMutable();
                AbstractMessageLite.Builder.addAll(
                    values, segmentMatchedStretches_);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * Plain mode restores the shared empty list and clears 0x1000; builder mode empties the
         * field builder in place.
         */
        public Builder clearSegmentMatchedStretches() {
            if (segmentMatchedStretchesBuilder_ == null) {
                segmentMatchedStretches_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00001000);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.clear();
            }
            return this;
        }
        /**
         * Removes the element at index and shifts later ones down.
         */
        public Builder removeSegmentMatchedStretches(int index) {
            if (segmentMatchedStretchesBuilder_ == null) {
                ensureSegmentMatchedStretchesIsMutable();
                segmentMatchedStretches_.remove(index);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.remove(index);
            }
            return this;
        }
        /**
         * Switches this field to builder mode for the rest of this Builder's life; the returned
         * nested builder edits that element in place.
         */
        public SegmentMatched.Builder getSegmentMatchedStretchesBuilder(
            int index) {
            return getSegmentMatchedStretchesFieldBuilder().getBuilder(index);
        }
        @Override
        public SegmentMatchedOrBuilder getSegmentMatchedStretchesOrBuilder(
            int index) {
            if (segmentMatchedStretchesBuilder_ == null) {
                return segmentMatchedStretches_.get(index);  } else {
                return segmentMatchedStretchesBuilder_.getMessageOrBuilder(index);
            }
        }
        @Override
        public List<? extends SegmentMatchedOrBuilder>
             getSegmentMatchedStretchesOrBuilderList() {
            if (segmentMatchedStretchesBuilder_ != null) {
                return segmentMatchedStretchesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(segmentMatchedStretches_);
            }
        }
        /**
         * Appends a default SegmentMatched and returns its builder, so the element exists even if
         * nothing is set on it.
         */
        public SegmentMatched.Builder
             addSegmentMatchedStretchesBuilder() {
            return getSegmentMatchedStretchesFieldBuilder().addBuilder(
                SegmentMatched.getDefaultInstance());
        }
        public SegmentMatched.Builder
             addSegmentMatchedStretchesBuilder(
            int index) {
            return getSegmentMatchedStretchesFieldBuilder().addBuilder(
                index, SegmentMatched.getDefaultInstance());
        }
        public List<SegmentMatched.Builder>
             getSegmentMatchedStretchesBuilderList() {
            return getSegmentMatchedStretchesFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
            SegmentMatched, SegmentMatched.Builder, SegmentMatchedOrBuilder>
            getSegmentMatchedStretchesFieldBuilder() {
            // Passes the current list and whether it is already a private copy, so the field
            // builder knows whether it must copy before editing; segmentMatchedStretches_ is
            // nulled afterwards.
            if (segmentMatchedStretchesBuilder_ == null) {
                segmentMatchedStretchesBuilder_ = new RepeatedFieldBuilderV3<>(
                        segmentMatchedStretches_,
                        ((bitField0_ & 0x00001000) != 0),
                        getParentForChildren(),
                        isClean());
                segmentMatchedStretches_ = null;
            }
            return segmentMatchedStretchesBuilder_;
        }

        /**
         * Builder bit 0x2000; copied to the message only when set.
         */
        private int mapDataSource_ = 0;
        @Override public int getMapDataSourceValue() {
            return mapDataSource_;
        }
        /**
         * Any int is accepted; a number with no MapDataSource constant reads back as UNRECOGNIZED.
         */
        public Builder setMapDataSourceValue(int value) {
            mapDataSource_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }
        @Override
        public MapDataSource getMapDataSource() {
            MapDataSource result = MapDataSource.forNumber(mapDataSource_);
            return (result == null) ? MapDataSource.UNRECOGNIZED : result;
        }
        public Builder setMapDataSource(MapDataSource value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00002000;
            mapDataSource_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * Resets to 0 and clears the bit, so the built message leaves field 14 unwritten.
         */
        public Builder clearMapDataSource() {
            bitField0_ = (bitField0_ & ~0x00002000);
            mapDataSource_ = 0;
            onChanged();
            return this;
        }

        /**
         * Replaces, rather than merges, the unknown fields that writeTo emits after all known
         * fields.
         */
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds to the unknown fields already held; mergeFrom uses this for other's unrecognised
         * data.
         */
        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared empty event. It is returned by getDefaultInstance, compared by identity in mergeFrom
     * and toBuilder, and is where newBuilder starts.
     */
    private static final SafetyLocationDecodedEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SafetyLocationDecodedEvent();
    }

    public static SafetyLocationDecodedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by merging into a fresh Builder and returning buildPartial, so fields absent from the
     * input keep their defaults.
     */
    private static final Parser<SafetyLocationDecodedEvent>
        PARSER = new AbstractParser<SafetyLocationDecodedEvent>() {

        @Override
        public SafetyLocationDecodedEvent parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a protocol error the fields read so far are attached to the exception as a
                // partial event, so a caller can inspect them.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Reported as a protocol error, again carrying the partial event.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException, the only
                // checked exception parsePartialFrom declares, with the partial event attached.
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same single PARSER that every parseFrom overload uses.
     */
    public static Parser<SafetyLocationDecodedEvent> parser() {
        return PARSER;
    }

    @Override
    public Parser<SafetyLocationDecodedEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public SafetyLocationDecodedEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
