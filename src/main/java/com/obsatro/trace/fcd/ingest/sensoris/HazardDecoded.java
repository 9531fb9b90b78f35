/*
 * Holds one decoded hazard record as a read-only protocol buffers message. It carries an event
 * envelope, a hazard type and category, the results of decoding a location reference (reference
 * string, status, decoder type, decoded length, data version, decode time), per-segment match
 * statuses and matched stretches, an incomplete-map flag and a map data source. Messages are made
 * either by the nested Builder or by PARSER, which runs the Builder's tag-reading mergeFrom loop
 * and then buildPartial, which copies builder fields into a new message. Presence of the
 * message-typed fields is tracked in bit masks, and the builder's mask is wider and remapped when
 * a message is built. Serialized size and hash code are cached on the message, and writeTo depends
 * on getSerializedSize having run first so the packed status length is known.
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
import com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes;
import com.obsatro.trace.fcd.event.codes.trafficevents.Hazard;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Fields are set only by the two constructors and by the Builder's buildPartial helpers, so after
 * construction only the memoized size, hash and initialization caches change; every getter reads
 * those fields directly and substitutes default instances for absent nested messages.
 */
public final class HazardDecoded extends GeneratedMessageV3
    implements HazardDecodedOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Used only by Builder.buildPartial. Enum fields start at 0 and are overwritten by
     * buildPartial0 only when the builder set their bit; the two lists are assigned by
     * buildPartialRepeatedFields, and memoizedIsInitialized of -1 marks the initialization check
     * as not yet run.
     */
    private HazardDecoded(
        final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        type_ = 0;
        locationCategory_ = 0;
        openlrDecodingStatus_ = 0;
        openlrDecoderType_ = 0;
        mapDataSource_ = 0;
        memoizedIsInitialized = -1;
    }

    /**
     * Builds the empty message behind DEFAULT_INSTANCE and newInstance. Unlike the builder
     * constructor it must give both repeated lists an immutable empty value itself, because no
     * builder will assign them and every list accessor would otherwise hit null.
     */
    private HazardDecoded() {
        mapDataSource_ = 0;
        memoizedIsInitialized = -1;
        type_ = 0;
        locationCategory_ = 0;
        openlrDecodingStatus_ = 0;
        openlrDecoderType_ = 0;
        segmentMatchStatuses_ = Collections.emptyList();
        segmentMatchedStretches_ = Collections.emptyList();
        mapDataSource_ = 0;
    }

    /**
     * Hook the runtime calls when it needs a blank instance of this type; it returns a new empty
     * message, not the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({ "unused" })
    protected Object newInstance(final UnusedPrivateParameter unused) {
        return new HazardDecoded();
    }

    /**
     * Static schema descriptor used for reflection and mixed first into hashCode, so messages of
     * different types with equal field values still tend to hash differently.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return HazardDecodedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_descriptor;
    }

    /**
     * Binds the shared reflective accessor table to this class and its Builder the first time it
     * is asked for; later calls get the table already initialized.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return HazardDecodedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_fieldAccessorTable
                .ensureFieldAccessorsInitialized(HazardDecoded.class, Builder.class);
    }

    /**
     * Presence bits for the message-typed fields only: 0x01 envelope, 0x02 location reference,
     * 0x04 decoded length, 0x08 decoder data version, 0x10 decode time, 0x20 incomplete-map flag.
     * Enum and repeated fields have no bit here; writeTo, equals and hashCode judge them by value
     * or list size instead.
     */
    private int bitField0_;
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    /**
     * Null when absent. Getters substitute EventEnvelope's default instance so callers never
     * receive null, which means hasEnvelope is the only way to tell an absent envelope from one
     * set to its default.
     */
    private EventEnvelope envelope_;

    @Override
    public boolean hasEnvelope() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public EventEnvelope getEnvelope() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    /**
     * The message already serves as its own read view, so this returns the same object getEnvelope
     * does.
     */
    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Kept as the raw enum number rather than the enum constant so numbers the enum does not
     * define, read from newer data, survive being written out again.
     */
    private int type_;

    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * forNumber returns null for numbers the enum does not define, which is mapped to
     * UNRECOGNIZED; getTypeValue still returns the raw number, e.g. a stored 99 reads as
     * UNRECOGNIZED here but as 99 there.
     */
    @Override
    public Hazard.HazardType getType() {
        final Hazard.HazardType result = Hazard.HazardType.forNumber(type_);
        return result == null ? Hazard.HazardType.UNRECOGNIZED : result;
    }

    public static final int LOCATION_CATEGORY_FIELD_NUMBER = 3;
    private int locationCategory_;

    @Override
    public int getLocationCategoryValue() {
        return locationCategory_;
    }

    @Override
    public HazardDecodedResultCodes.HazardLocationCategory getLocationCategory() {
        final HazardDecodedResultCodes.HazardLocationCategory result = HazardDecodedResultCodes.HazardLocationCategory.forNumber(locationCategory_);
        return result == null ? HazardDecodedResultCodes.HazardLocationCategory.UNRECOGNIZED : result;
    }

    public static final int OPENLR_LOCATION_REFERENCE_FIELD_NUMBER = 4;
    /**
     * A StringValue wrapper rather than a plain string, so bit 0x02 can separate an explicitly
     * empty reference from no reference at all.
     */
    private StringValue openlrLocationReference_;

    @Override
    public boolean hasOpenlrLocationReference() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public StringValue getOpenlrLocationReference() {
        return openlrLocationReference_ == null ? StringValue.getDefaultInstance() : openlrLocationReference_;
    }

    @Override
    public StringValueOrBuilder getOpenlrLocationReferenceOrBuilder() {
        return openlrLocationReference_ == null ? StringValue.getDefaultInstance() : openlrLocationReference_;
    }

    public static final int OPENLR_DECODING_STATUS_FIELD_NUMBER = 5;
    /**
     * Raw decoding-status number, mapped to the enum on read in the same way as type_.
     */
    private int openlrDecodingStatus_;

    @Override
    public int getOpenlrDecodingStatusValue() {
        return openlrDecodingStatus_;
    }

    @Override
    public LocationDecoderCodes.DecoderStatus getOpenlrDecodingStatus() {
        final LocationDecoderCodes.DecoderStatus result = LocationDecoderCodes.DecoderStatus.forNumber(openlrDecodingStatus_);
        return result == null ? LocationDecoderCodes.DecoderStatus.UNRECOGNIZED : result;
    }

    public static final int OPENLR_DECODED_LENGTH_FIELD_NUMBER = 6;
    /**
     * Int32Value wrapper: hasOpenlrDecodedLength separates a decoded length of 0 from a length
     * that was never set.
     */
    private Int32Value openlrDecodedLength_;

    @Override
    public boolean hasOpenlrDecodedLength() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public Int32Value getOpenlrDecodedLength() {
        return openlrDecodedLength_ == null ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
    }

    @Override
    public Int32ValueOrBuilder getOpenlrDecodedLengthOrBuilder() {
        return openlrDecodedLength_ == null ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
    }

    public static final int OPENLR_DECODER_TYPE_FIELD_NUMBER = 7;
    private int openlrDecoderType_;

    @Override
    public int getOpenlrDecoderTypeValue() {
        return openlrDecoderType_;
    }

    @Override
    public LocationDecoderCodes.DecoderType getOpenlrDecoderType() {
        final LocationDecoderCodes.DecoderType result = LocationDecoderCodes.DecoderType.forNumber(openlrDecoderType_);
        return result == null ? LocationDecoderCodes.DecoderType.UNRECOGNIZED : result;
    }

    public static final int OPENLR_DECODER_DATA_VERSION_FIELD_NUMBER = 8;
    /**
     * Wrapper field whose presence is bit 0x08; absent reads return Int32Value's default instance.
     */
    private Int32Value openlrDecoderDataVersion_;

    @Override
    public boolean hasOpenlrDecoderDataVersion() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public Int32Value getOpenlrDecoderDataVersion() {
        return openlrDecoderDataVersion_ == null ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
    }

    @Override
    public Int32ValueOrBuilder getOpenlrDecoderDataVersionOrBuilder() {
        return openlrDecoderDataVersion_ == null ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
    }

    public static final int DECODE_TIME_FIELD_NUMBER = 9;
    /**
     * Wrapper field whose presence is bit 0x10; absent reads return Int32Value's default instance.
     */
    private Int32Value decodeTime_;

    @Override
    public boolean hasDecodeTime() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public Int32Value getDecodeTime() {
        return decodeTime_ == null ? Int32Value.getDefaultInstance() : decodeTime_;
    }

    @Override
    public Int32ValueOrBuilder getDecodeTimeOrBuilder() {
        return decodeTime_ == null ? Int32Value.getDefaultInstance() : decodeTime_;
    }

    public static final int SEGMENT_MATCH_STATUSES_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private List<Integer> segmentMatchStatuses_;

    /**
     * Converts each stored number to its enum on access; numbers the enum does not define become
     * UNRECOGNIZED in the typed view while the value list keeps them intact.
     */
    private static final Internal.ListAdapter.Converter< Integer, LocationDecoderCodes.SegmentMatchStatus> segmentMatchStatuses_converter_
        = new Internal.ListAdapter.Converter< Integer, LocationDecoderCodes.SegmentMatchStatus>() {

        @Override
        public LocationDecoderCodes.SegmentMatchStatus convert(final Integer from) {
            final LocationDecoderCodes.SegmentMatchStatus result = LocationDecoderCodes.SegmentMatchStatus.forNumber(from);
            return result == null ? LocationDecoderCodes.SegmentMatchStatus.UNRECOGNIZED : result;
        }
    };

    /**
     * Returns a new adapter view over the same backing list on each call; elements are converted
     * as they are read, nothing is copied.
     */
    @Override
    public List<LocationDecoderCodes.SegmentMatchStatus> getSegmentMatchStatusesList() {
        return new Internal.ListAdapter<>(segmentMatchStatuses_, segmentMatchStatuses_converter_);
    }

    @Override
    public int getSegmentMatchStatusesCount() {
        return segmentMatchStatuses_.size();
    }

    @Override
    public LocationDecoderCodes.SegmentMatchStatus getSegmentMatchStatuses(final int index) {
        // Converts a single element; an index outside the list throws from List.get.
        return segmentMatchStatuses_converter_.convert(segmentMatchStatuses_.get(index));
    }

    /**
     * Hands out the backing list itself, which is either an immutable empty list or one that
     * buildPartial wrapped as unmodifiable, so callers cannot change the message through it.
     */
    @Override
    public List<Integer> getSegmentMatchStatusesValueList() {
        return segmentMatchStatuses_;
    }

    @Override
    public int getSegmentMatchStatusesValue(final int index) {
        return segmentMatchStatuses_.get(index);
    }
    /**
     * Byte length of the packed status payload, without its key and length prefix.
     * getSerializedSize fills it and writeTo writes it as the length, so it holds a usable value
     * only after getSerializedSize has run on this instance.
     */
    private int segmentMatchStatusesMemoizedSerializedSize;

    public static final int IS_INCOMPLETE_MAP_DATA_FIELD_NUMBER = 11;
    /**
     * BoolValue wrapper with presence bit 0x20, so an explicit false can be told apart from no
     * flag.
     */
    private BoolValue isIncompleteMapData_;

    @Override
    public boolean hasIsIncompleteMapData() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public BoolValue getIsIncompleteMapData() {
        return isIncompleteMapData_ == null ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
    }

    @Override
    public BoolValueOrBuilder getIsIncompleteMapDataOrBuilder() {
        return isIncompleteMapData_ == null ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
    }

    public static final int SEGMENT_MATCHED_STRETCHES_FIELD_NUMBER = 12;
    /**
     * Nested stretch messages in order; like the status list, either an immutable empty list or an
     * unmodifiable list that may be shared with the builder that built it.
     */
    @SuppressWarnings("serial")
    private List<SegmentMatched> segmentMatchedStretches_;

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
    public SegmentMatched getSegmentMatchedStretches(final int index) {
        return segmentMatchedStretches_.get(index);
    }

    @Override
    public SegmentMatchedOrBuilder getSegmentMatchedStretchesOrBuilder(
        final int index) {
        return segmentMatchedStretches_.get(index);
    }

    public static final int MAP_DATA_SOURCE_FIELD_NUMBER = 13;
    /**
     * Raw map data source number, mapped on read exactly as type_ is.
     */
    private int mapDataSource_;

    @Override
    public int getMapDataSourceValue() {
        return mapDataSource_;
    }

    @Override
    public LocationDecoderCodes.MapDataSource getMapDataSource() {
        final LocationDecoderCodes.MapDataSource result = LocationDecoderCodes.MapDataSource.forNumber(mapDataSource_);
        return result == null ? LocationDecoderCodes.MapDataSource.UNRECOGNIZED : result;
    }

    /**
     * Three-state cache: -1 not yet checked, 0 known incomplete, 1 known complete.
     */
    private byte memoizedIsInitialized;

    /**
     * Nothing in this class is checked for completeness, so the first call stores 1 and returns
     * true, and every later call returns true from the cache.
     */
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = memoizedIsInitialized;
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
     * Writes fields in ascending field number, leaving out absent wrappers and the envelope, enum
     * fields equal to their UNKNOWN constant and empty lists, then appends unknown fields kept
     * from parsing.
     */
    @Override
    public void writeTo(final CodedOutputStream output)
        throws IOException {
        // Must run before anything is written: it fills
        // segmentMatchStatusesMemoizedSerializedSize, which is written below as the packed length;
        // without this call that length could be zero or stale and the output would be unreadable.
        getSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeMessage(1, getEnvelope());
        }
        // Enum fields have no presence bit, so they are written only when they differ from their
        // UNKNOWN constant and cost no bytes otherwise.
        if (type_ != Hazard.HazardType.UNKNOWN_TYPE.getNumber()) {
            output.writeEnum(2, type_);
        }
        if (locationCategory_ != HazardDecodedResultCodes.HazardLocationCategory.UNKNOWN_CATEGORY.getNumber()) {
            output.writeEnum(3, locationCategory_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeMessage(4, getOpenlrLocationReference());
        }
        if (openlrDecodingStatus_ != LocationDecoderCodes.DecoderStatus.UNKNOWN_STATUS.getNumber()) {
            output.writeEnum(5, openlrDecodingStatus_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeMessage(6, getOpenlrDecodedLength());
        }
        if (openlrDecoderType_ != LocationDecoderCodes.DecoderType.UNKNOWN_DECODER.getNumber()) {
            output.writeEnum(7, openlrDecoderType_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeMessage(8, getOpenlrDecoderDataVersion());
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeMessage(9, getDecodeTime());
        }
        // 82 is the key for field 10 with the length-delimited wire type, (10 << 3) | 2. Statuses
        // are written packed: one key, one varint byte length, then each number as a bare varint;
        // an empty list writes neither key nor length.
        if (getSegmentMatchStatusesList().size() > 0) {
            output.writeUInt32NoTag(82);
            output.writeUInt32NoTag(segmentMatchStatusesMemoizedSerializedSize);
        }
        // Runs zero times for an empty list, matching the skipped header above.
        for (int i = 0; i < segmentMatchStatuses_.size(); i++) {
            output.writeEnumNoTag(segmentMatchStatuses_.get(i));
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeMessage(11, getIsIncompleteMapData());
        }
        // Each stretch is written as its own length-delimited record with key (12 << 3) | 2, since
        // repeated message fields are never packed.
        for (int i = 0; i < segmentMatchedStretches_.size(); i++) {
            output.writeMessage(12, segmentMatchedStretches_.get(i));
        }
        if (mapDataSource_ != LocationDecoderCodes.MapDataSource.UNKNOWN_MAP_DATA_SOURCE.getNumber()) {
            output.writeEnum(13, mapDataSource_);
        }
        // Unknown fields kept from parsing are emitted after the known ones so data this schema
        // does not describe passes through unchanged.
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed; the result is cached because the message's fields
     * do not change after construction.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputStream.computeMessageSize(1, getEnvelope());
        }
        if (type_ != Hazard.HazardType.UNKNOWN_TYPE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, type_);
        }
        if (locationCategory_ != HazardDecodedResultCodes.HazardLocationCategory.UNKNOWN_CATEGORY.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, locationCategory_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputStream.computeMessageSize(4, getOpenlrLocationReference());
        }
        if (openlrDecodingStatus_ != LocationDecoderCodes.DecoderStatus.UNKNOWN_STATUS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, openlrDecodingStatus_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputStream.computeMessageSize(6, getOpenlrDecodedLength());
        }
        if (openlrDecoderType_ != LocationDecoderCodes.DecoderType.UNKNOWN_DECODER.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, openlrDecoderType_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputStream.computeMessageSize(8, getOpenlrDecoderDataVersion());
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputStream.computeMessageSize(9, getDecodeTime());
        }
        {
            // Example: statuses [1, 3] give dataSize 2, since each small number is one varint
            // byte; adding 1 for the key byte 82 and 1 for the length varint holding 2 makes the
            // field cost 4 bytes. An empty list adds 0 bytes.
            int dataSize = 0;
            for (int i = 0; i < segmentMatchStatuses_.size(); i++) {
                dataSize += CodedOutputStream.computeEnumSizeNoTag(segmentMatchStatuses_.get(i));
            }
            size += dataSize;
            if (!getSegmentMatchStatusesList().isEmpty()) {
                // The key 82 is below 128, so it fits in one varint byte and the tag always costs
                // exactly 1.
                size += 1;
                size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }
            // Stored unconditionally, even as 0 for an empty list, so writeTo can reuse it as the
            // packed length without recomputing.
            segmentMatchStatusesMemoizedSerializedSize = dataSize;
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputStream.computeMessageSize(11, getIsIncompleteMapData());
        }
        for (int i = 0; i < segmentMatchedStretches_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(12, segmentMatchedStretches_.get(i));
        }
        if (mapDataSource_ != LocationDecoderCodes.MapDataSource.UNKNOWN_MAP_DATA_SOURCE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(13, mapDataSource_);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in declaration order and returns at the first difference. The
     * envelope and wrapper fields must agree on presence before their values are compared, so an
     * absent field and a field set to its default are unequal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HazardDecoded)) {
            // Any other Message type falls back to the superclass comparison instead of returning
            // false outright.
            return super.equals(obj);
        }
        final HazardDecoded other = (HazardDecoded) obj;

        if (hasEnvelope() != other.hasEnvelope()) {
            return false;
        }
        if (hasEnvelope()) {
            if (!getEnvelope()
                .equals(other.getEnvelope())) {
                return false;
            }
        }
        // Enum fields compare raw numbers, so two different undefined numbers are unequal even
        // though both read as UNRECOGNIZED.
        if (type_ != other.type_) {
            return false;
        }
        if (locationCategory_ != other.locationCategory_) {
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
        if (hasDecodeTime() != other.hasDecodeTime()) {
            return false;
        }
        if (hasDecodeTime()) {
            if (!getDecodeTime()
                .equals(other.getDecodeTime())) {
                return false;
            }
        }
        // Element-wise and order-sensitive: [1, 2] and [2, 1] are unequal.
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
        if (!getSegmentMatchedStretchesList()
            .equals(other.getSegmentMatchedStretchesList())) {
            return false;
        }
        if (mapDataSource_ != other.mapDataSource_) {
            return false;
        }
        // Unknown fields take part too, so two messages parsed from inputs that differ only in
        // unrecognized data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * A memoizedHashCode of 0 means not yet computed, so a hash that really is 0 is recomputed on
     * every call. Each included field mixes its field number with factor 37 and then its value
     * with factor 53, so equal values in different fields yield different hashes.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        // Enum fields are mixed in unconditionally, matching equals, which compares them even when
        // they hold 0.
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (37 * hash) + LOCATION_CATEGORY_FIELD_NUMBER;
        hash = (53 * hash) + locationCategory_;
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
        if (hasDecodeTime()) {
            hash = (37 * hash) + DECODE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getDecodeTime().hashCode();
        }
        // Lists and wrapper fields contribute only when non-empty or present, which keeps equal
        // messages hashing alike under the presence rules equals applies.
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
        // Unknown fields are mixed in last with factor 29, mirroring their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; malformed bytes raise
     * InvalidProtocolBufferException carrying the partial message read so far.
     */
    public static HazardDecoded parseFrom(
        final ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HazardDecoded parseFrom(
        final ByteBuffer data,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HazardDecoded parseFrom(
        final ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HazardDecoded parseFrom(
        final ByteString data,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HazardDecoded parseFrom(final byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HazardDecoded parseFrom(
        final byte[] data,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which lets I/O failures surface as
     * IOException instead of leaving them wrapped in the parse exception.
     */
    public static HazardDecoded parseFrom(final InputStream input)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HazardDecoded parseFrom(
        final InputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and consumes only that many bytes, so several messages
     * written one after another can be read from one stream.
     */
    public static HazardDecoded parseDelimitedFrom(final InputStream input)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HazardDecoded parseDelimitedFrom(
        final InputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HazardDecoded parseFrom(final CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HazardDecoded parseFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the no-merge branch, so this yields an empty builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * An empty builder followed by a field-wise merge of prototype; later edits to the builder
     * never change prototype, and any list borrowed from it is copied before the first write.
     */
    public static Builder newBuilder(
        final HazardDecoded prototype) {
        return DEFAULT_INSTANCE.toBuilder()
            .mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare builder; any other instance is
     * merged into a fresh one.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder()
            : new Builder()
                .mergeFrom(this);
    }

    /**
     * Used when this message sits inside another builder; parent then receives change
     * notifications from the new builder.
     */
    @Override
    protected Builder newBuilderForType(
        final BuilderParent parent) {
        final Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Each message-typed field lives either in a plain field
     * or, once requested, in a SingleFieldBuilderV3, and the stretches either in a list or in a
     * RepeatedFieldBuilderV3, never in both at once. Its bitField0_ has one bit per field number
     * from 1 (0x1) to 13 (0x1000), where the bits for fields 10 and 12 mean "this list is
     * privately owned and mutable" rather than "set".
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements HazardDecodedOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return HazardDecodedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return HazardDecodedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(HazardDecoded.class, Builder.class);
        }

        /**
         * The no-parent form is used by newBuilder and toBuilder; changes are then reported to no
         * enclosing builder.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            final BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, every message-typed field is
         * switched to its field builder at once; otherwise field builders are created only when
         * something asks for one.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getOpenlrLocationReferenceFieldBuilder();
                getOpenlrDecodedLengthFieldBuilder();
                getOpenlrDecoderDataVersionFieldBuilder();
                getDecodeTimeFieldBuilder();
                getIsIncompleteMapDataFieldBuilder();
                getSegmentMatchedStretchesFieldBuilder();
            }
        }

        /**
         * Resets every field to its empty state and disposes the singular field builders so they
         * no longer report to this builder. The stretches field builder is kept and cleared in
         * place, so it stays the owner of that list.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            type_ = 0;
            locationCategory_ = 0;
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
            decodeTime_ = null;
            if (decodeTimeBuilder_ != null) {
                decodeTimeBuilder_.dispose();
                decodeTimeBuilder_ = null;
            }
            segmentMatchStatuses_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000200);
            isIncompleteMapData_ = null;
            if (isIncompleteMapDataBuilder_ != null) {
                isIncompleteMapDataBuilder_.dispose();
                isIncompleteMapDataBuilder_ = null;
            }
            // When a repeated field builder exists it remains the owner, so the plain list must
            // stay null.
            if (segmentMatchedStretchesBuilder_ == null) {
                segmentMatchedStretches_ = Collections.emptyList();
            } else {
                segmentMatchedStretches_ = null;
                segmentMatchedStretchesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000800);
            mapDataSource_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return HazardDecodedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HazardDecoded_descriptor;
        }

        @Override
        public HazardDecoded getDefaultInstanceForType() {
            return HazardDecoded.getDefaultInstance();
        }

        /**
         * buildPartial followed by the completeness check; the message's isInitialized returns
         * true, so the exception branch is never taken with the fields this class has.
         */
        @Override
        public HazardDecoded build() {
            final HazardDecoded result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Repeated fields are handed over first and always. Other fields are copied only when some
         * bit remains set, since a mask of 0 means none were set and the constructor's defaults
         * already match. Running the list step first matters: it clears the two list bits, so a
         * builder that only touched lists skips buildPartial0.
         */
        @Override
        public HazardDecoded buildPartial() {
            final HazardDecoded result = new HazardDecoded(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Wraps each privately owned list with Collections.unmodifiableList, clears its ownership
         * bit and gives that same list to the message. The next builder edit sees the bit clear
         * and copies first, so the built message's lists never change afterwards.
         */
        private void buildPartialRepeatedFields(
            final HazardDecoded result) {
            if (((bitField0_ & 0x00000200) != 0)) {
                segmentMatchStatuses_ = Collections.unmodifiableList(segmentMatchStatuses_);
                bitField0_ = (bitField0_ & ~0x00000200);
            }
            result.segmentMatchStatuses_ = segmentMatchStatuses_;
            if (segmentMatchedStretchesBuilder_ == null) {
                if (((bitField0_ & 0x00000800) != 0)) {
                    segmentMatchedStretches_ = Collections.unmodifiableList(segmentMatchedStretches_);
                    bitField0_ = (bitField0_ & ~0x00000800);
                }
                result.segmentMatchedStretches_ = segmentMatchedStretches_;
            } else {
                // When a RepeatedFieldBuilderV3 owns the stretches, its build produces the list
                // for the message instead.
                result.segmentMatchedStretches_ = segmentMatchedStretchesBuilder_.build();
            }
        }

        /**
         * Translates builder bits to message bits: envelope 0x1 stays 0x1, location reference 0x8
         * becomes 0x02, decoded length 0x20 becomes 0x04, data version 0x80 becomes 0x08, decode
         * time 0x100 becomes 0x10, incomplete flag 0x400 becomes 0x20. Enum bits only gate the
         * copy and have no message counterpart. Example: builder mask 0x109 (envelope, reference,
         * decode time) gives message mask 0x13.
         */
        private void buildPartial0(
            final HazardDecoded result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // A live field builder takes precedence because it then holds the value while the
                // plain field is null.
                result.envelope_ = envelopeBuilder_ == null
                        ? envelope_
                        : envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.type_ = type_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.locationCategory_ = locationCategory_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.openlrLocationReference_ = openlrLocationReferenceBuilder_ == null
                        ? openlrLocationReference_
                        : openlrLocationReferenceBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.openlrDecodingStatus_ = openlrDecodingStatus_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.openlrDecodedLength_ = openlrDecodedLengthBuilder_ == null
                        ? openlrDecodedLength_
                        : openlrDecodedLengthBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.openlrDecoderType_ = openlrDecoderType_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.openlrDecoderDataVersion_ = openlrDecoderDataVersionBuilder_ == null
                        ? openlrDecoderDataVersion_
                        : openlrDecoderDataVersionBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.decodeTime_ = decodeTimeBuilder_ == null
                        ? decodeTime_
                        : decodeTimeBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.isIncompleteMapData_ = isIncompleteMapDataBuilder_ == null
                        ? isIncompleteMapData_
                        : isIncompleteMapDataBuilder_.build();
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.mapDataSource_ = mapDataSource_;
            }
            // ORed into the message's mask, which starts at 0 in a freshly constructed message.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * These overrides only narrow the return type to Builder so calls can be chained;
         * behaviour is the superclass's.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
            final Descriptors.FieldDescriptor field,
            final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
            final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
            final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
            final Descriptors.FieldDescriptor field,
            final int index,
            final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            final Descriptors.FieldDescriptor field,
            final Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge when possible; any other Message is merged reflectively by the
         * superclass, field by field.
         */
        @Override
        public Builder mergeFrom(final Message other) {
            if (other instanceof HazardDecoded) {
                return mergeFrom((HazardDecoded) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Message-typed fields are merged recursively, enum fields overwritten only when other
         * holds a non-zero number, both lists appended and unknown fields merged. Merging the
         * default instance returns at once without calling onChanged.
         */
        public Builder mergeFrom(final HazardDecoded other) {
            if (other == HazardDecoded.getDefaultInstance()) {
                return this;
            }
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            // 0 counts as unset here, so merging never resets a value already chosen in this
            // builder back to 0.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (other.locationCategory_ != 0) {
                setLocationCategoryValue(other.getLocationCategoryValue());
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
            if (other.hasDecodeTime()) {
                mergeDecodeTime(other.getDecodeTime());
            }
            if (!other.segmentMatchStatuses_.isEmpty()) {
                // With no statuses of its own the builder borrows other's unmodifiable list
                // without copying and marks it as not owned, so the next edit copies it. Otherwise
                // other's numbers are appended after the existing ones, e.g. [1] merged with [2,
                // 3] gives [1, 2, 3].
                if (segmentMatchStatuses_.isEmpty()) {
                    segmentMatchStatuses_ = other.segmentMatchStatuses_;
                    bitField0_ = (bitField0_ & ~0x00000200);
                } else {
                    ensureSegmentMatchStatusesIsMutable();
                    segmentMatchStatuses_.addAll(other.segmentMatchStatuses_);
                }
                onChanged();
            }
            if (other.hasIsIncompleteMapData()) {
                mergeIsIncompleteMapData(other.getIsIncompleteMapData());
            }
            // Same borrow-or-append rule for stretches, split by which holder currently owns the
            // list.
            if (segmentMatchedStretchesBuilder_ == null) {
                if (!other.segmentMatchedStretches_.isEmpty()) {
                    if (segmentMatchedStretches_.isEmpty()) {
                        segmentMatchedStretches_ = other.segmentMatchedStretches_;
                        bitField0_ = (bitField0_ & ~0x00000800);
                    } else {
                        ensureSegmentMatchedStretchesIsMutable();
                        segmentMatchedStretches_.addAll(other.segmentMatchedStretches_);
                    }
                    onChanged();
                }
            } else {
                if (!other.segmentMatchedStretches_.isEmpty()) {
                    // An empty field builder is discarded so other's list can be adopted without
                    // copying; a new field builder is made only when the runtime flag requires
                    // one.
                    if (segmentMatchedStretchesBuilder_.isEmpty()) {
                        segmentMatchedStretchesBuilder_.dispose();
                        segmentMatchedStretchesBuilder_ = null;
                        segmentMatchedStretches_ = other.segmentMatchedStretches_;
                        bitField0_ = (bitField0_ & ~0x00000800);
                        segmentMatchedStretchesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getSegmentMatchedStretchesFieldBuilder()
                                : null;
                    } else {
                        segmentMatchedStretchesBuilder_.addAllMessages(other.segmentMatchedStretches_);
                    }
                }
            }
            // Like the other enum fields, a 0 in other leaves this builder's value alone.
            if (other.mapDataSource_ != 0) {
                setMapDataSourceValue(other.getMapDataSourceValue());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field of this type is checked for completeness, so a builder always reports itself
         * complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input, where readTag returns 0, or an end-group tag, dispatching
         * on key = (field number << 3) | wire type. Example: key 50 is (6 << 3) | 2, field 6 as a
         * length-delimited record, so it reads a nested Int32Value. Keys not listed are kept as
         * unknown fields, and onChanged runs in the finally block even when parsing fails partway.
         */
        @Override
        public Builder mergeFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reads into the field builder, so a second occurrence of field 1
                            // merges into the first instead of replacing it.
                            input.readMessage(getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // readEnum keeps any number, including ones the enum does not define;
                            // a later occurrence of the same key overwrites an earlier one.
                            type_ = input.readEnum();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            locationCategory_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            input.readMessage(getOpenlrLocationReferenceFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 40: {
                            openlrDecodingStatus_ = input.readEnum();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 50: {
                            input.readMessage(getOpenlrDecodedLengthFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        case 56: {
                            openlrDecoderType_ = input.readEnum();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            input.readMessage(getOpenlrDecoderDataVersionFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        case 74: {
                            input.readMessage(getDecodeTimeFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 74
                        // Key 80 is field 10 with wire type 0: the unpacked form, one status per
                        // key.
                        case 80: {
                            final int v = input.readEnum();
                            ensureSegmentMatchStatusesIsMutable();
                            segmentMatchStatuses_.add(v);
                            break;
                        } // case 80
                        // Key 82 is field 10 packed: a byte length, then varints until that many
                        // bytes are consumed. pushLimit confines reading to the payload and
                        // popLimit restores the outer limit, so both encodings are accepted and
                        // appended in the order they arrive.
                        case 82: {
                            final int length = input.readRawVarint32();
                            final int oldLimit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                final int v = input.readEnum();
                                ensureSegmentMatchStatusesIsMutable();
                                segmentMatchStatuses_.add(v);
                            }
                            input.popLimit(oldLimit);
                            break;
                        } // case 82
                        case 90: {
                            input.readMessage(getIsIncompleteMapDataFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 90
                        case 98: {
                            // Each occurrence is parsed as a standalone message and appended;
                            // repeated entries are never merged with each other.
                            final SegmentMatched m = input.readMessage(SegmentMatched.parser(), extensionRegistry);
                            if (segmentMatchedStretchesBuilder_ == null) {
                                ensureSegmentMatchedStretchesIsMutable();
                                segmentMatchedStretches_.add(m);
                            } else {
                                segmentMatchedStretchesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 98
                        case 104: {
                            mapDataSource_ = input.readEnum();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 104
                        default: {
                            // parseUnknownField stores the field for later writing; false means
                            // the tag closed a group, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (final InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the failure came from reading the
                // stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, because fields may already have changed before the
                // error.
                onChanged();
            } // finally
            return this;
        }

        private int bitField0_;

        private EventEnvelope envelope_;
        /**
         * Once created, this owns the envelope and envelope_ is null.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;

        @Override
        public boolean hasEnvelope() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Reads from whichever of the two holders is active, falling back to the default instance
         * when neither holds a value.
         */
        @Override
        public EventEnvelope getEnvelope() {
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }

        /**
         * With no field builder, null is rejected here; with one, the value goes to setMessage
         * instead. Either way the presence bit is set.
         */
        public Builder setEnvelope(final EventEnvelope value) {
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
         * builderForValue is built at once, so later edits to it do not reach this builder.
         */
        public Builder setEnvelope(
            final EventEnvelope.Builder builderForValue) {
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
         * A field-wise merge happens only when an envelope other than the default instance is
         * already set; otherwise value simply replaces it, since merging into nothing gives value
         * itself.
         */
        public Builder mergeEnvelope(final EventEnvelope value) {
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
         * Disposing the field builder detaches it, so a nested builder handed out earlier no
         * longer affects this one.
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

        /**
         * Sets the presence bit before returning the nested builder because edits through it
         * bypass this builder's setters; calling this alone therefore makes hasEnvelope true even
         * if nothing is changed.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        /**
         * With a field builder active this may return the live nested builder, whose contents can
         * still change.
         */
        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return envelope_ == null ?
                    EventEnvelope.getDefaultInstance() : envelope_;
            }
        }

        /**
         * Creates the field builder lazily from the current value, or the default instance, then
         * nulls envelope_ so only one holder stays active. isClean() passes this builder's clean
         * state on to the new field builder.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new SingleFieldBuilderV3<>(
                        getEnvelope(),
                        getParentForChildren(),
                        isClean());
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        private int type_ = 0;

        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * Accepts any int, including numbers the enum does not define; getType then reports
         * UNRECOGNIZED while getTypeValue returns the number.
         */
        public Builder setTypeValue(final int value) {
            type_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        @Override
        public Hazard.HazardType getType() {
            final Hazard.HazardType result = Hazard.HazardType.forNumber(type_);
            return result == null ? Hazard.HazardType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number and sets the presence bit so buildPartial0 copies it.
         */
        public Builder setType(final Hazard.HazardType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            type_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets to 0 and drops the bit, so the built message keeps its constructor default of 0.
         */
        public Builder clearType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            type_ = 0;
            onChanged();
            return this;
        }

        private int locationCategory_ = 0;

        @Override
        public int getLocationCategoryValue() {
            return locationCategory_;
        }

        /**
         * Same raw-number rule as setTypeValue, for the location category.
         */
        public Builder setLocationCategoryValue(final int value) {
            locationCategory_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        @Override
        public HazardDecodedResultCodes.HazardLocationCategory getLocationCategory() {
            final HazardDecodedResultCodes.HazardLocationCategory result = HazardDecodedResultCodes.HazardLocationCategory.forNumber(locationCategory_);
            return result == null ? HazardDecodedResultCodes.HazardLocationCategory.UNRECOGNIZED : result;
        }

        public Builder setLocationCategory(final HazardDecodedResultCodes.HazardLocationCategory value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            locationCategory_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Drops bit 0x4 so buildPartial0 leaves the message's default in place.
         */
        public Builder clearLocationCategory() {
            bitField0_ = (bitField0_ & ~0x00000004);
            locationCategory_ = 0;
            onChanged();
            return this;
        }

        private StringValue openlrLocationReference_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> openlrLocationReferenceBuilder_;

        @Override
        public boolean hasOpenlrLocationReference() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public StringValue getOpenlrLocationReference() {
            if (openlrLocationReferenceBuilder_ == null) {
                return openlrLocationReference_ == null ? StringValue.getDefaultInstance() : openlrLocationReference_;
            } else {
                return openlrLocationReferenceBuilder_.getMessage();
            }
        }

        /**
         * Same two-holder rule as setEnvelope: null is rejected here only when no field builder
         * exists.
         */
        public Builder setOpenlrLocationReference(final StringValue value) {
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
            final StringValue.Builder builderForValue) {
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
         * A field-wise merge happens only when a non-default reference is already set. For a
         * StringValue that means a non-empty string in value overwrites the stored one while an
         * empty string leaves it.
         */
        public Builder mergeOpenlrLocationReference(final StringValue value) {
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

        /**
         * Clears the bit, the value and any field builder, so hasOpenlrLocationReference turns
         * false.
         */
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

        /**
         * Marks the reference present before handing out the nested builder, even if the caller
         * never edits it.
         */
        public StringValue.Builder getOpenlrLocationReferenceBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return getOpenlrLocationReferenceFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getOpenlrLocationReferenceOrBuilder() {
            if (openlrLocationReferenceBuilder_ != null) {
                return openlrLocationReferenceBuilder_.getMessageOrBuilder();
            } else {
                return openlrLocationReference_ == null ?
                    StringValue.getDefaultInstance() : openlrLocationReference_;
            }
        }

        /**
         * Moves the current reference into a new field builder on first use and nulls the plain
         * field.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getOpenlrLocationReferenceFieldBuilder() {
            if (openlrLocationReferenceBuilder_ == null) {
                openlrLocationReferenceBuilder_ = new SingleFieldBuilderV3<>(
                        getOpenlrLocationReference(),
                        getParentForChildren(),
                        isClean());
                openlrLocationReference_ = null;
            }
            return openlrLocationReferenceBuilder_;
        }

        private int openlrDecodingStatus_ = 0;

        @Override
        public int getOpenlrDecodingStatusValue() {
            return openlrDecodingStatus_;
        }

        /**
         * Accepts any int; getOpenlrDecodingStatus maps undefined numbers to UNRECOGNIZED.
         */
        public Builder setOpenlrDecodingStatusValue(final int value) {
            openlrDecodingStatus_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @Override
        public LocationDecoderCodes.DecoderStatus getOpenlrDecodingStatus() {
            final LocationDecoderCodes.DecoderStatus result = LocationDecoderCodes.DecoderStatus.forNumber(openlrDecodingStatus_);
            return result == null ? LocationDecoderCodes.DecoderStatus.UNRECOGNIZED : result;
        }

        public Builder setOpenlrDecodingStatus(final LocationDecoderCodes.DecoderStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            openlrDecodingStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Drops bit 0x10 and restores 0.
         */
        public Builder clearOpenlrDecodingStatus() {
            bitField0_ = (bitField0_ & ~0x00000010);
            openlrDecodingStatus_ = 0;
            onChanged();
            return this;
        }

        private Int32Value openlrDecodedLength_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> openlrDecodedLengthBuilder_;

        @Override
        public boolean hasOpenlrDecodedLength() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public Int32Value getOpenlrDecodedLength() {
            if (openlrDecodedLengthBuilder_ == null) {
                return openlrDecodedLength_ == null ? Int32Value.getDefaultInstance() : openlrDecodedLength_;
            } else {
                return openlrDecodedLengthBuilder_.getMessage();
            }
        }

        /**
         * Same two-holder rule as setEnvelope, with presence bit 0x20.
         */
        public Builder setOpenlrDecodedLength(final Int32Value value) {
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
            final Int32Value.Builder builderForValue) {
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
         * Merging Int32Values: a non-zero number in value replaces the stored one while 0 leaves
         * it, so a merge cannot reset an already set length to 0.
         */
        public Builder mergeOpenlrDecodedLength(final Int32Value value) {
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
         * Marks the length present before returning the nested builder, so hasOpenlrDecodedLength
         * turns true even if nothing is written.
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
                return openlrDecodedLength_ == null ?
                    Int32Value.getDefaultInstance() : openlrDecodedLength_;
            }
        }

        /**
         * Moves the current length into a new field builder on first use and nulls the plain
         * field.
         */
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getOpenlrDecodedLengthFieldBuilder() {
            if (openlrDecodedLengthBuilder_ == null) {
                openlrDecodedLengthBuilder_ = new SingleFieldBuilderV3<>(
                        getOpenlrDecodedLength(),
                        getParentForChildren(),
                        isClean());
                openlrDecodedLength_ = null;
            }
            return openlrDecodedLengthBuilder_;
        }

        private int openlrDecoderType_ = 0;

        @Override
        public int getOpenlrDecoderTypeValue() {
            return openlrDecoderType_;
        }

        /**
         * Accepts any int; getOpenlrDecoderType maps undefined numbers to UNRECOGNIZED.
         */
        public Builder setOpenlrDecoderTypeValue(final int value) {
            openlrDecoderType_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        @Override
        public LocationDecoderCodes.DecoderType getOpenlrDecoderType() {
            final LocationDecoderCodes.DecoderType result = LocationDecoderCodes.DecoderType.forNumber(openlrDecoderType_);
            return result == null ? LocationDecoderCodes.DecoderType.UNRECOGNIZED : result;
        }

        public Builder setOpenlrDecoderType(final LocationDecoderCodes.DecoderType value) {
            if (value == null) {
                throw new NullPointerException();
            }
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

        private Int32Value openlrDecoderDataVersion_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> openlrDecoderDataVersionBuilder_;

        @Override
        public boolean hasOpenlrDecoderDataVersion() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public Int32Value getOpenlrDecoderDataVersion() {
            if (openlrDecoderDataVersionBuilder_ == null) {
                return openlrDecoderDataVersion_ == null ? Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
            } else {
                return openlrDecoderDataVersionBuilder_.getMessage();
            }
        }

        /**
         * Same two-holder rule as setEnvelope, with presence bit 0x80.
         */
        public Builder setOpenlrDecoderDataVersion(final Int32Value value) {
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
            final Int32Value.Builder builderForValue) {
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
         * Same merge rule as mergeOpenlrDecodedLength: a non-zero number in value overwrites, 0
         * leaves the stored version.
         */
        public Builder mergeOpenlrDecoderDataVersion(final Int32Value value) {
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

        /**
         * Marks the data version present before returning the nested builder.
         */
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
                return openlrDecoderDataVersion_ == null ?
                    Int32Value.getDefaultInstance() : openlrDecoderDataVersion_;
            }
        }

        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getOpenlrDecoderDataVersionFieldBuilder() {
            if (openlrDecoderDataVersionBuilder_ == null) {
                openlrDecoderDataVersionBuilder_ = new SingleFieldBuilderV3<>(
                        getOpenlrDecoderDataVersion(),
                        getParentForChildren(),
                        isClean());
                openlrDecoderDataVersion_ = null;
            }
            return openlrDecoderDataVersionBuilder_;
        }

        private Int32Value decodeTime_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> decodeTimeBuilder_;

        @Override
        public boolean hasDecodeTime() {
            return ((bitField0_ & 0x00000100) != 0);
        }

        @Override
        public Int32Value getDecodeTime() {
            if (decodeTimeBuilder_ == null) {
                return decodeTime_ == null ? Int32Value.getDefaultInstance() : decodeTime_;
            } else {
                return decodeTimeBuilder_.getMessage();
            }
        }

        /**
         * Same two-holder rule as setEnvelope, with presence bit 0x100.
         */
        public Builder setDecodeTime(final Int32Value value) {
            if (decodeTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                decodeTime_ = value;
            } else {
                decodeTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        public Builder setDecodeTime(
            final Int32Value.Builder builderForValue) {
            if (decodeTimeBuilder_ == null) {
                decodeTime_ = builderForValue.build();
            } else {
                decodeTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * Same merge rule as mergeOpenlrDecodedLength, for the decode time.
         */
        public Builder mergeDecodeTime(final Int32Value value) {
            if (decodeTimeBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0) &&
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
                bitField0_ |= 0x00000100;
                onChanged();
            }
            return this;
        }

        public Builder clearDecodeTime() {
            bitField0_ = (bitField0_ & ~0x00000100);
            decodeTime_ = null;
            if (decodeTimeBuilder_ != null) {
                decodeTimeBuilder_.dispose();
                decodeTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the decode time present before returning the nested builder.
         */
        public Int32Value.Builder getDecodeTimeBuilder() {
            bitField0_ |= 0x00000100;
            onChanged();
            return getDecodeTimeFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getDecodeTimeOrBuilder() {
            if (decodeTimeBuilder_ != null) {
                return decodeTimeBuilder_.getMessageOrBuilder();
            } else {
                return decodeTime_ == null ?
                    Int32Value.getDefaultInstance() : decodeTime_;
            }
        }

        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> getDecodeTimeFieldBuilder() {
            if (decodeTimeBuilder_ == null) {
                decodeTimeBuilder_ = new SingleFieldBuilderV3<>(
                        getDecodeTime(),
                        getParentForChildren(),
                        isClean());
                decodeTime_ = null;
            }
            return decodeTimeBuilder_;
        }

        /**
         * Starts as an immutable empty list; bit 0x200 records whether the builder owns a private
         * ArrayList it may change in place.
         */
        private List<Integer> segmentMatchStatuses_ = Collections.emptyList();
        /**
         * Copy-on-write: the first write after construction, a clear, a borrowing merge or a build
         * copies the list into a new ArrayList, so a list shared with a built message or another
         * message is never altered.
         */
        private void ensureSegmentMatchStatusesIsMutable() {
            if (!((bitField0_ & 0x00000200) != 0)) {
                segmentMatchStatuses_ = new ArrayList<>(segmentMatchStatuses_);
                bitField0_ |= 0x00000200;
            }
        }

        /**
         * The view keeps the list it was created over; once a write makes the builder copy that
         * list, the view stops tracking later changes.
         */
        @Override
        public List<LocationDecoderCodes.SegmentMatchStatus> getSegmentMatchStatusesList() {
            return new Internal.ListAdapter<>(segmentMatchStatuses_, segmentMatchStatuses_converter_);
        }

        @Override
        public int getSegmentMatchStatusesCount() {
            return segmentMatchStatuses_.size();
        }

        @Override
        public LocationDecoderCodes.SegmentMatchStatus getSegmentMatchStatuses(final int index) {
            return segmentMatchStatuses_converter_.convert(segmentMatchStatuses_.get(index));
        }

        /**
         * index must lie within the current size or List.set throws; the list is made private
         * before writing.
         */
        public Builder setSegmentMatchStatuses(final int index, final LocationDecoderCodes.SegmentMatchStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.set(index, value.getNumber());
            onChanged();
            return this;
        }

        public Builder addSegmentMatchStatuses(final LocationDecoderCodes.SegmentMatchStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.add(value.getNumber());
            onChanged();
            return this;
        }

        /**
         * Appends in iteration order; a null element throws NullPointerException partway, leaving
         * earlier elements already added.
         */
        public Builder addAllSegmentMatchStatuses(final Iterable<? extends LocationDecoderCodes.SegmentMatchStatus> values) {
            ensureSegmentMatchStatusesIsMutable();
            for (final LocationDecoderCodes.SegmentMatchStatus value : values) {
                segmentMatchStatuses_.add(value.getNumber());
            }
            onChanged();
            return this;
        }

        /**
         * Replaces the list rather than emptying it, because the current one may be shared with a
         * built message.
         */
        public Builder clearSegmentMatchStatuses() {
            segmentMatchStatuses_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
            return this;
        }

        /**
         * Unmodifiable view, so callers cannot bypass the copy-on-write step.
         */
        @Override
        public List<Integer> getSegmentMatchStatusesValueList() {
            return Collections.unmodifiableList(segmentMatchStatuses_);
        }

        @Override
        public int getSegmentMatchStatusesValue(final int index) {
            return segmentMatchStatuses_.get(index);
        }

        /**
         * Accepts any int as a status number; index must lie within the current size.
         */
        public Builder setSegmentMatchStatusesValue(final int index, final int value) {
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addSegmentMatchStatusesValue(final int value) {
            ensureSegmentMatchStatusesIsMutable();
            segmentMatchStatuses_.add(value);
            onChanged();
            return this;
        }

        /**
         * Each element is unboxed, so a null element throws NullPointerException and leaves
         * earlier ones added.
         */
        public Builder addAllSegmentMatchStatusesValue(final Iterable<Integer> values) {
            ensureSegmentMatchStatusesIsMutable();
            for (final int value : values) {
                segmentMatchStatuses_.add(value);
            }
            onChanged();
            return this;
        }

        private BoolValue isIncompleteMapData_;
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> isIncompleteMapDataBuilder_;

        @Override
        public boolean hasIsIncompleteMapData() {
            return ((bitField0_ & 0x00000400) != 0);
        }

        @Override
        public BoolValue getIsIncompleteMapData() {
            if (isIncompleteMapDataBuilder_ == null) {
                return isIncompleteMapData_ == null ? BoolValue.getDefaultInstance() : isIncompleteMapData_;
            } else {
                return isIncompleteMapDataBuilder_.getMessage();
            }
        }

        /**
         * Same two-holder rule as setEnvelope, with presence bit 0x400.
         */
        public Builder setIsIncompleteMapData(final BoolValue value) {
            if (isIncompleteMapDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                isIncompleteMapData_ = value;
            } else {
                isIncompleteMapDataBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        public Builder setIsIncompleteMapData(
            final BoolValue.Builder builderForValue) {
            if (isIncompleteMapDataBuilder_ == null) {
                isIncompleteMapData_ = builderForValue.build();
            } else {
                isIncompleteMapDataBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * Merging BoolValues: true in value overwrites while false leaves the stored flag, so a
         * merge cannot turn a set true back to false.
         */
        public Builder mergeIsIncompleteMapData(final BoolValue value) {
            if (isIncompleteMapDataBuilder_ == null) {
                if (((bitField0_ & 0x00000400) != 0) &&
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
                bitField0_ |= 0x00000400;
                onChanged();
            }
            return this;
        }

        public Builder clearIsIncompleteMapData() {
            bitField0_ = (bitField0_ & ~0x00000400);
            isIncompleteMapData_ = null;
            if (isIncompleteMapDataBuilder_ != null) {
                isIncompleteMapDataBuilder_.dispose();
                isIncompleteMapDataBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the flag present before returning the nested builder.
         */
        public BoolValue.Builder getIsIncompleteMapDataBuilder() {
            bitField0_ |= 0x00000400;
            onChanged();
            return getIsIncompleteMapDataFieldBuilder().getBuilder();
        }

        @Override
        public BoolValueOrBuilder getIsIncompleteMapDataOrBuilder() {
            if (isIncompleteMapDataBuilder_ != null) {
                return isIncompleteMapDataBuilder_.getMessageOrBuilder();
            } else {
                return isIncompleteMapData_ == null ?
                    BoolValue.getDefaultInstance() : isIncompleteMapData_;
            }
        }

        /**
         * Moves the current flag into a new field builder on first use and nulls the plain field.
         */
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> getIsIncompleteMapDataFieldBuilder() {
            if (isIncompleteMapDataBuilder_ == null) {
                isIncompleteMapDataBuilder_ = new SingleFieldBuilderV3<>(
                        getIsIncompleteMapData(),
                        getParentForChildren(),
                        isClean());
                isIncompleteMapData_ = null;
            }
            return isIncompleteMapDataBuilder_;
        }

        /**
         * Starts as an immutable empty list; bit 0x800 records whether the builder owns a private
         * ArrayList.
         */
        private List<SegmentMatched> segmentMatchedStretches_ = Collections.emptyList();
        /**
         * Same copy-on-write rule as ensureSegmentMatchStatusesIsMutable, used only while no
         * repeated field builder exists.
         */
        private void ensureSegmentMatchedStretchesIsMutable() {
            if (!((bitField0_ & 0x00000800) != 0)) {
                segmentMatchedStretches_ = new ArrayList<>(segmentMatchedStretches_);
                bitField0_ |= 0x00000800;
            }
        }

        /**
         * Once created it owns the stretches and segmentMatchedStretches_ is null, which is why
         * every accessor below branches on which holder is active.
         */
        private RepeatedFieldBuilderV3<SegmentMatched, SegmentMatched.Builder, SegmentMatchedOrBuilder> segmentMatchedStretchesBuilder_;

        /**
         * Without a field builder, returns an unmodifiable view of the current list.
         */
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
        public SegmentMatched getSegmentMatchedStretches(final int index) {
            if (segmentMatchedStretchesBuilder_ == null) {
                return segmentMatchedStretches_.get(index);
            } else {
                return segmentMatchedStretchesBuilder_.getMessage(index);
            }
        }

        /**
         * index must lie within the current size; with a field builder the element is replaced
         * there instead.
         */
        public Builder setSegmentMatchedStretches(
            final int index,
            final SegmentMatched value) {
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

        public Builder setSegmentMatchedStretches(
            final int index,
            final SegmentMatched.Builder builderForValue) {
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
         * With no field builder, null is rejected here and the list is made private before
         * appending.
         */
        public Builder addSegmentMatchedStretches(final SegmentMatched value) {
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

        public Builder addSegmentMatchedStretches(
            final int index,
            final SegmentMatched value) {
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
            final SegmentMatched.Builder builderForValue) {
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
            final int index,
            final SegmentMatched.Builder builderForValue) {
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
         * Appends in iteration order to whichever holder is active.
         */
        public Builder addAllSegmentMatchedStretches(
            final Iterable<? extends SegmentMatched> values) {
            if (segmentMatchedStretchesBuilder_ == null) {
                ensureSegmentMatchedStretchesIsMutable();
                AbstractMessageLite.Builder.addAll(values, segmentMatchedStretches_);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * With a field builder the list is emptied through it, so it stays the owner.
         */
        public Builder clearSegmentMatchedStretches() {
            if (segmentMatchedStretchesBuilder_ == null) {
                segmentMatchedStretches_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000800);
                onChanged();
            } else {
                segmentMatchedStretchesBuilder_.clear();
            }
            return this;
        }

        /**
         * index must refer to an existing element; later elements shift down by one.
         */
        public Builder removeSegmentMatchedStretches(final int index) {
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
         * Forces the switch to a RepeatedFieldBuilderV3 and returns a live nested builder for that
         * element; edits through it appear in the next build.
         */
        public SegmentMatched.Builder getSegmentMatchedStretchesBuilder(
            final int index) {
            return getSegmentMatchedStretchesFieldBuilder().getBuilder(index);
        }

        @Override
        public SegmentMatchedOrBuilder getSegmentMatchedStretchesOrBuilder(
            final int index) {
            if (segmentMatchedStretchesBuilder_ == null) {
                return segmentMatchedStretches_.get(index);
            } else {
                return segmentMatchedStretchesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends SegmentMatchedOrBuilder> getSegmentMatchedStretchesOrBuilderList() {
            if (segmentMatchedStretchesBuilder_ != null) {
                return segmentMatchedStretchesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(segmentMatchedStretches_);
            }
        }

        /**
         * Appends a default element and returns its builder; the element stays in the list even if
         * the builder is never touched.
         */
        public SegmentMatched.Builder addSegmentMatchedStretchesBuilder() {
            return getSegmentMatchedStretchesFieldBuilder().addBuilder(
                    SegmentMatched.getDefaultInstance());
        }

        public SegmentMatched.Builder addSegmentMatchedStretchesBuilder(
            final int index) {
            return getSegmentMatchedStretchesFieldBuilder().addBuilder(
                    index, SegmentMatched.getDefaultInstance());
        }

        public List<SegmentMatched.Builder> getSegmentMatchedStretchesBuilderList() {
            return getSegmentMatchedStretchesFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to the new repeated field builder along with whether this builder
         * owns it, so a shared list is copied before any change; the plain list is then nulled.
         */
        private RepeatedFieldBuilderV3<SegmentMatched, SegmentMatched.Builder, SegmentMatchedOrBuilder> getSegmentMatchedStretchesFieldBuilder() {
            if (segmentMatchedStretchesBuilder_ == null) {
                segmentMatchedStretchesBuilder_ = new RepeatedFieldBuilderV3<>(
                        segmentMatchedStretches_,
                        ((bitField0_ & 0x00000800) != 0),
                        getParentForChildren(),
                        isClean());
                segmentMatchedStretches_ = null;
            }
            return segmentMatchedStretchesBuilder_;
        }

        private int mapDataSource_ = 0;

        @Override
        public int getMapDataSourceValue() {
            return mapDataSource_;
        }

        /**
         * Accepts any int; getMapDataSource maps undefined numbers to UNRECOGNIZED.
         */
        public Builder setMapDataSourceValue(final int value) {
            mapDataSource_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        @Override
        public LocationDecoderCodes.MapDataSource getMapDataSource() {
            final LocationDecoderCodes.MapDataSource result = LocationDecoderCodes.MapDataSource.forNumber(mapDataSource_);
            return result == null ? LocationDecoderCodes.MapDataSource.UNRECOGNIZED : result;
        }

        public Builder setMapDataSource(final LocationDecoderCodes.MapDataSource value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            mapDataSource_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Drops bit 0x1000 and restores 0.
         */
        public Builder clearMapDataSource() {
            bitField0_ = (bitField0_ & ~0x00001000);
            mapDataSource_ = 0;
            onChanged();
            return this;
        }

        /**
         * Narrows the return type only; the unknown-field handling is the superclass's.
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
     * Shared empty message created once when the class loads; newBuilder, toBuilder and the typed
     * mergeFrom compare against it by identity to skip needless work.
     */
    private static final HazardDecoded DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new HazardDecoded();
    }

    public static HazardDecoded getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses through a fresh builder and returns buildPartial, so no completeness check runs. On
     * any failure the fields read so far are attached as the unfinished message: parse errors keep
     * their type, uninitialized-message errors are converted, and other IOExceptions are wrapped
     * into InvalidProtocolBufferException.
     */
    private static final Parser<HazardDecoded> PARSER = new AbstractParser<HazardDecoded>() {
        @Override
        public HazardDecoded parsePartialFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            final Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (final UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * The single PARSER instance; every parseFrom overload and getParserForType use it.
     */
    public static Parser<HazardDecoded> parser() {
        return PARSER;
    }

    @Override
    public Parser<HazardDecoded> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    @Override
    public HazardDecoded getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
