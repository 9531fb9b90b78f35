/*
 * Holds one protobuf message with six fields: an envelope, two Int32Value wrappers for duration
 * and count in the previous state, raw numbers for the current and previous AvailabilityState, and
 * a geographic position. Bytes enter through the static parse methods and PARSER, which run
 * Builder.mergeFrom(CodedInputStream). That method reads each tag into the builder's fields and
 * sets presence bits. buildPartial then copies the marked fields into an immutable message.
 * writeTo and getSerializedSize serialize the message back out. Both classes track field presence
 * in their own bitField0_, but the two use different bit layouts, and buildPartial0 converts one
 * to the other.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;

/**
 * <p>
 * Protobuf type {@code HorizonAvailability}
 * </p>
 */
public final class HorizonAvailability extends GeneratedMessageV3 implements HorizonAvailabilityOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use HorizonAvailability.newBuilder() to construct.
    private HorizonAvailability(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        // Both enum numbers start at 0 here. buildPartial0 later overwrites only the fields whose
        // builder bits 4 or 8 are set, so an unmarked enum keeps this value.
        this.currentAvailabilityState_ = 0;
        this.previousAvailabilityState_ = 0;
        // memoizedIsInitialized is three-valued: -1 means not yet computed, 0 means false and 1
        // means true.
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance. All four message fields stay null, and every
     * getter substitutes the matching default instance for null.
     */
    private HorizonAvailability() {
        this.memoizedIsInitialized = -1;
        this.currentAvailabilityState_ = 0;
        this.previousAvailabilityState_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // The base class calls this reflective hook whenever it needs a fresh empty instance of
        // this exact type.
        return new HorizonAvailability();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return HorizonAvailabilityOuterClass
                .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this message and its Builder the first time it is
        // used. Reflection-based getField and setField depend on that binding.
        return HorizonAvailabilityOuterClass
                .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_fieldAccessorTable
                .ensureFieldAccessorsInitialized(HorizonAvailability.class, HorizonAvailability.Builder.class);
    }

    /**
     * Presence bits on the built message: 1 is envelope, 2 is durationInPreviousState, 4 is
     * countInPreviousState and 8 is position. The two enum fields have no bit here, so their
     * presence is judged only by their numeric value.
     */
    private int bitField0_;
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    private EventEnvelope envelope_;
    /**
     * @return Whether the envelope field is set.
     */
    @Override
    public boolean hasEnvelope() {
        // Presence is read from the bit, not from a null check. Only buildPartial0 sets these
        // bits, and it always assigns the field in the same step.
        return (bitField0_ & 1) != 0;
    }

    /**
     * @return The envelope.
     */
    @Override
    public EventEnvelope getEnvelope() {
        // Never returns null. When the field is unset, callers receive the shared default
        // envelope, so they must use hasEnvelope to tell unset from empty.
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    public static final int DURATION_IN_PREVIOUS_STATE_FIELD_NUMBER = 2;
    private Int32Value durationInPreviousState_;
    /**
     * @return Whether the durationInPreviousState field is set.
     */
    @Override
    public boolean hasDurationInPreviousState() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * @return The durationInPreviousState.
     */
    @Override
    public Int32Value getDurationInPreviousState() {
        // The wrapper type keeps presence apart from value. A duration of 0 that has been set
        // still writes field 2 as an empty nested message, while an unset duration writes nothing
        // at all.
        return durationInPreviousState_ == null ? Int32Value.getDefaultInstance() : durationInPreviousState_;
    }

    @Override
    public Int32ValueOrBuilder getDurationInPreviousStateOrBuilder() {
        return durationInPreviousState_ == null ? Int32Value.getDefaultInstance() : durationInPreviousState_;
    }

    public static final int CURRENT_AVAILABILITY_STATE_FIELD_NUMBER = 3;
    /**
     * Stores the raw wire number. That number may be one the AvailabilityState enum does not
     * define, and it is kept so that it round-trips unchanged.
     */
    private int currentAvailabilityState_;
    /**
     * @return The enum numeric value on the wire for currentAvailabilityState.
     */
    @Override
    public int getCurrentAvailabilityStateValue() {
        return currentAvailabilityState_;
    }

    /**
     * @return The currentAvailabilityState.
     */
    @Override
    public HorizonAvailabilityCodes.AvailabilityState getCurrentAvailabilityState() {
        // forNumber yields null for a number the enum lacks, and that null is mapped to
        // UNRECOGNIZED. The Value getter still returns the original number, and writeTo emits it
        // unchanged.
        HorizonAvailabilityCodes.AvailabilityState result =
                HorizonAvailabilityCodes.AvailabilityState.forNumber(currentAvailabilityState_);
        return result == null ? HorizonAvailabilityCodes.AvailabilityState.UNRECOGNIZED : result;
    }

    public static final int PREVIOUS_AVAILABILITY_STATE_FIELD_NUMBER = 4;
    private int previousAvailabilityState_;
    /**
     * @return The enum numeric value on the wire for previousAvailabilityState.
     */
    @Override
    public int getPreviousAvailabilityStateValue() {
        return previousAvailabilityState_;
    }

    /**
     * @return The previousAvailabilityState.
     */
    @Override
    public HorizonAvailabilityCodes.AvailabilityState getPreviousAvailabilityState() {
        // Same mapping as the current state: an undefined number reads as UNRECOGNIZED, while
        // getPreviousAvailabilityStateValue keeps the raw number.
        HorizonAvailabilityCodes.AvailabilityState result =
                HorizonAvailabilityCodes.AvailabilityState.forNumber(previousAvailabilityState_);
        return result == null ? HorizonAvailabilityCodes.AvailabilityState.UNRECOGNIZED : result;
    }

    public static final int COUNT_IN_PREVIOUS_STATE_FIELD_NUMBER = 5;
    /**
     * On the built message this field uses presence bit 4. The builder tracks the same field with
     * bit 16, and buildPartial0 converts between the two.
     */
    private Int32Value countInPreviousState_;
    /**
     * @return Whether the countInPreviousState field is set.
     */
    @Override
    public boolean hasCountInPreviousState() {
        return (bitField0_ & 4) != 0;
    }

    /**
     * @return The countInPreviousState.
     */
    @Override
    public Int32Value getCountInPreviousState() {
        return countInPreviousState_ == null ? Int32Value.getDefaultInstance() : countInPreviousState_;
    }

    @Override
    public Int32ValueOrBuilder getCountInPreviousStateOrBuilder() {
        return countInPreviousState_ == null ? Int32Value.getDefaultInstance() : countInPreviousState_;
    }

    public static final int POSITION_FIELD_NUMBER = 6;
    private PositionAndAccuracy.Geographic position_;
    /**
     * @return Whether the position field is set.
     */
    @Override
    public boolean hasPosition() {
        // Message bit 8 holds the position's presence. It is filled from builder bit 32.
        return (bitField0_ & 8) != 0;
    }

    /**
     * @return The position.
     */
    @Override
    public PositionAndAccuracy.Geographic getPosition() {
        return position_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : position_;
    }

    @Override
    public PositionAndAccuracy.GeographicOrBuilder getPositionOrBuilder() {
        return position_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : position_;
    }

    private byte memoizedIsInitialized;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // This type checks no required fields, so the first call caches 1 and returns true. As a
        // result, Builder.build never throws an uninitialized-message error for it.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order. The four message fields are written
        // only when their presence bit is set.
        if ((bitField0_ & 1) != 0) {
            output.writeMessage(1, getEnvelope());
        }
        if ((bitField0_ & 2) != 0) {
            output.writeMessage(2, getDurationInPreviousState());
        }
        // Each enum uses implicit presence. It is written only when its number differs from
        // UNKNOWN_AVAILABILITY_STATE, so a parse of the output leaves a skipped enum at its
        // initial number.
        if (currentAvailabilityState_
                != HorizonAvailabilityCodes.AvailabilityState.UNKNOWN_AVAILABILITY_STATE.getNumber()) {
            output.writeEnum(3, currentAvailabilityState_);
        }
        if (previousAvailabilityState_
                != HorizonAvailabilityCodes.AvailabilityState.UNKNOWN_AVAILABILITY_STATE.getNumber()) {
            output.writeEnum(4, previousAvailabilityState_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeMessage(5, getCountInPreviousState());
        }
        if ((bitField0_ & 8) != 0) {
            output.writeMessage(6, getPosition());
        }
        // Unknown fields read during parsing are appended last. Tags this schema does not know
        // therefore survive a read-then-write cycle.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize caches the size, with -1 meaning not yet computed. Every condition below
        // must mirror writeTo exactly, because an enclosing message uses this number as the length
        // prefix for the bytes writeTo produces.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(1, getEnvelope());
        }
        if ((bitField0_ & 2) != 0) {
            // The size includes the tag and the length prefix. For an Int32Value holding 5, the
            // inner message is 2 bytes (tag 8, then 5); adding 1 byte of tag 18 and 1 byte of
            // length gives 4.
            size += CodedOutputStream.computeMessageSize(2, getDurationInPreviousState());
        }
        if (currentAvailabilityState_
                != HorizonAvailabilityCodes.AvailabilityState.UNKNOWN_AVAILABILITY_STATE.getNumber()) {
            // The size is one tag byte plus the varint of the number. A negative number is
            // sign-extended by the protobuf encoding and takes 10 bytes.
            size += CodedOutputStream.computeEnumSize(3, currentAvailabilityState_);
        }
        if (previousAvailabilityState_
                != HorizonAvailabilityCodes.AvailabilityState.UNKNOWN_AVAILABILITY_STATE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, previousAvailabilityState_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeMessageSize(5, getCountInPreviousState());
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeMessageSize(6, getPosition());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HorizonAvailability)) {
            // An object of another type falls back to the base class's descriptor-driven
            // comparison instead of returning false outright.
            return super.equals(obj);
        }
        HorizonAvailability other = (HorizonAvailability) obj;

        // Presence is compared before values. A field explicitly set to an empty wrapper therefore
        // differs from a field that was never set, matching what writeTo emits.
        if (hasEnvelope() != other.hasEnvelope()) {
            return false;
        }
        if (hasEnvelope()) {
            if (!getEnvelope().equals(other.getEnvelope())) {
                return false;
            }
        }
        if (hasDurationInPreviousState() != other.hasDurationInPreviousState()) {
            return false;
        }
        if (hasDurationInPreviousState()) {
            if (!getDurationInPreviousState().equals(other.getDurationInPreviousState())) {
                return false;
            }
        }
        // Enums are compared by raw number. Two different numbers that both read as UNRECOGNIZED
        // still make the messages unequal.
        if (currentAvailabilityState_ != other.currentAvailabilityState_) {
            return false;
        }
        if (previousAvailabilityState_ != other.previousAvailabilityState_) {
            return false;
        }
        if (hasCountInPreviousState() != other.hasCountInPreviousState()) {
            return false;
        }
        if (hasCountInPreviousState()) {
            if (!getCountInPreviousState().equals(other.getCountInPreviousState())) {
                return false;
            }
        }
        if (hasPosition() != other.hasPosition()) {
            return false;
        }
        if (hasPosition()) {
            if (!getPosition().equals(other.getPosition())) {
                return false;
            }
        }
        // Unknown fields take part in equality. Two messages carrying different unrecognized tags
        // are therefore never equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed. A hash that truly comes out as 0 is
        // recomputed on every call, but the result stays the same each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The seed 779 is first mixed with the descriptor. Each present field then applies hash =
        // 37*hash + fieldNumber, followed by hash = 53*hash + valueHash.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        if (hasDurationInPreviousState()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDurationInPreviousState().hashCode();
        }
        // Both enum fields are mixed in unconditionally, even when zero. This matches equals,
        // which also compares them without a presence check.
        hash = (37 * hash) + 3;
        hash = (53 * hash) + currentAvailabilityState_;
        hash = (37 * hash) + 4;
        hash = (53 * hash) + previousAvailabilityState_;
        if (hasCountInPreviousState()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getCountInPreviousState().hashCode();
        }
        if (hasPosition()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getPosition().hashCode();
        }
        // Unknown fields are mixed with multiplier 29, so two messages that differ only in unknown
        // fields usually hash differently.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static HorizonAvailability parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Every byte-based parseFrom overload delegates to PARSER, and malformed input surfaces as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static HorizonAvailability parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonAvailability parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonAvailability parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonAvailability parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonAvailability parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonAvailability parseFrom(InputStream input) throws IOException {
        // The stream overloads go through parseWithIOException, which turns a wrapped I/O failure
        // back into its underlying IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HorizonAvailability parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HorizonAvailability parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix, then exactly that many bytes, which lets several messages
        // share one stream. It returns null when the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HorizonAvailability parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HorizonAvailability parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HorizonAvailability parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Calling toBuilder on the shared default instance takes its shortcut and returns a
        // brand-new empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(HorizonAvailability prototype) {
        // Copies only the fields the prototype actually has set into the new builder, along with
        // the prototype's unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so it skips mergeFrom. Any other instance
        // starts an empty builder and merges itself in.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // The parent is told about changes made through this builder, so an enclosing builder sees
        // edits made through a nested accessor.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <p>
     * Protobuf type {@code HorizonAvailability}
     * </p>
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
            implements
            HorizonAvailabilityOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return HorizonAvailabilityOuterClass
                    .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return HorizonAvailabilityOuterClass
                    .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(HorizonAvailability.class, HorizonAvailability.Builder.class);
        }

        // Construct using HorizonAvailability.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a base-class flag. When it is set, all four nested field
            // builders are created eagerly instead of on first use.
            if (HorizonAvailability.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getDurationInPreviousStateFieldBuilder();
                getCountInPreviousStateFieldBuilder();
                getPositionFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Clears every presence bit. Disposing each nested builder detaches it from this
            // parent, so later edits through an old reference no longer reach this builder.
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            durationInPreviousState_ = null;
            if (durationInPreviousStateBuilder_ != null) {
                durationInPreviousStateBuilder_.dispose();
                durationInPreviousStateBuilder_ = null;
            }
            // Resetting the enums to 0 lines them up with the zeroed bits 4 and 8, so
            // buildPartial0 leaves them at the constructor's 0.
            currentAvailabilityState_ = 0;
            previousAvailabilityState_ = 0;
            countInPreviousState_ = null;
            if (countInPreviousStateBuilder_ != null) {
                countInPreviousStateBuilder_.dispose();
                countInPreviousStateBuilder_ = null;
            }
            position_ = null;
            if (positionBuilder_ != null) {
                positionBuilder_.dispose();
                positionBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return HorizonAvailabilityOuterClass
                    .internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_descriptor;
        }

        @Override
        public HorizonAvailability getDefaultInstanceForType() {
            return HorizonAvailability.getDefaultInstance();
        }

        @Override
        public HorizonAvailability build() {
            // isInitialized is always true for this type, so the check never throws here. build
            // therefore behaves like buildPartial.
            HorizonAvailability result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HorizonAvailability buildPartial() {
            HorizonAvailability result = new HorizonAvailability(this);
            // When no builder bit is set, the copy step is skipped and the result keeps the
            // defaults from the constructor.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks the builder clean, so a later edit notifies any parent builder again.
            onBuilt();
            return result;
        }

        private void buildPartial0(HorizonAvailability result) {
            // This converts builder bits (1, 2, 4, 8, 16, 32 for fields 1 to 6) to message bits
            // (1, 2, 4, 8 for the four message fields). For example, a builder value of 1|16 = 17
            // becomes 1|4 = 5 on the result, so hasEnvelope and hasCountInPreviousState are both
            // true.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                // If a nested builder owns the field, its current build is taken. Otherwise the
                // stored message is shared as-is.
                result.envelope_ = envelopeBuilder_ == null ? envelope_ : envelopeBuilder_.build();
                to_bitField0_ |= 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.durationInPreviousState_ = durationInPreviousStateBuilder_ == null
                        ? durationInPreviousState_ : durationInPreviousStateBuilder_.build();
                to_bitField0_ |= 2;
            }
            if ((from_bitField0_ & 4) != 0) {
                // The enum bits 4 and 8 are consumed here but add nothing to to_bitField0_,
                // because the message tracks enum presence by value alone.
                result.currentAvailabilityState_ = currentAvailabilityState_;
            }
            if ((from_bitField0_ & 8) != 0) {
                result.previousAvailabilityState_ = previousAvailabilityState_;
            }
            if ((from_bitField0_ & 16) != 0) {
                result.countInPreviousState_ = countInPreviousStateBuilder_ == null
                        ? countInPreviousState_ : countInPreviousStateBuilder_.build();
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 32) != 0) {
                result.position_ = positionBuilder_ == null ? position_ : positionBuilder_.build();
                to_bitField0_ |= 8;
            }
            // Bits are ORed in rather than assigned, so bits already on the result are kept.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // This override and the four after it delegate straight to the base builder. They
            // exist only to narrow the return type to Builder for chaining.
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
                int index,
                Object value) {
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
            // A message of this type takes the typed merge. Anything else takes the base class's
            // reflective, descriptor-driven merge.
            if (other instanceof HorizonAvailability) {
                return mergeFrom((HorizonAvailability) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(HorizonAvailability other) {
            // Merging the shared default adds nothing, so it returns early. This also skips
            // onChanged.
            if (other == HorizonAvailability.getDefaultInstance()) {
                return this;
            }
            // Message fields are merged field by field into any existing value rather than
            // replaced. Only fields present in other take part.
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            if (other.hasDurationInPreviousState()) {
                mergeDurationInPreviousState(other.getDurationInPreviousState());
            }
            // An enum overwrites this builder only when other's number is nonzero. If this builder
            // holds 2 and other holds 0, it keeps 2, so a zero from other never clears a value
            // here.
            if (other.currentAvailabilityState_ != 0) {
                setCurrentAvailabilityStateValue(other.getCurrentAvailabilityStateValue());
            }
            if (other.previousAvailabilityState_ != 0) {
                setPreviousAvailabilityStateValue(other.getPreviousAvailabilityStateValue());
            }
            if (other.hasCountInPreviousState()) {
                mergeCountInPreviousState(other.getCountInPreviousState());
            }
            if (other.hasPosition()) {
                mergePosition(other.getPosition());
            }
            // Unknown fields are combined with this builder's own. onChanged then notifies any
            // parent builder.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder in any state counts as initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                // An explicit registry is required; callers without extensions pass the empty
                // registry rather than null.
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input or at the end of a length-limited
                    // nested message, and that ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // A tag is fieldNumber<<3 | wireType. Here 10 = 1<<3|2 (length-delimited),
                        // 24 = 3<<3|0 (varint), and 42 and 50 are fields 5 and 6 with wire type 2.
                        case 10: {
                            // Reading into the nested builder means a repeated occurrence of field
                            // 1 merges into the earlier one rather than replacing it.
                            input.readMessage(getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 1;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(
                                    getDurationInPreviousStateFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 2;
                            break;
                        } // case 18
                        case 24: {
                            // Any number is stored, including one the enum does not define. The
                            // enum getter then reports UNRECOGNIZED, while the raw number is kept.
                            currentAvailabilityState_ = input.readEnum();
                            // The bit is set even when the number read is 0. buildPartial0 then
                            // copies that 0 onto the result.
                            bitField0_ |= 4;
                            break;
                        } // case 24
                        case 32: {
                            previousAvailabilityState_ = input.readEnum();
                            bitField0_ |= 8;
                            break;
                        } // case 32
                        case 42: {
                            input.readMessage(
                                    getCountInPreviousStateFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 16;
                            break;
                        } // case 42
                        case 50: {
                            input.readMessage(getPositionFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 32;
                            break;
                        } // case 50
                        default: {
                            // parseUnknownField keeps any tag not matched above in the unknown
                            // field set. It returns false only for an end-group tag, which stops
                            // the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // When the protobuf exception wraps a lower-level I/O failure, unwrapIOException
                // rethrows that original IOException.
                throw e.unwrapIOException();
            } finally {
                // Placed in finally so that a parent builder is notified even when parsing fails
                // partway and leaves some fields already merged.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits, one per field in field-number order: 1 envelope, 2 duration, 4
         * current state, 8 previous state, 16 count, 32 position. Only buildPartial0 relies on
         * this layout differing from the message's.
         */
        private int bitField0_;
        private EventEnvelope envelope_;
        /**
         * At most one of envelope_ and envelopeBuilder_ holds the value. Once the nested builder
         * exists, envelope_ is nulled and the builder owns the field.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        /**
         * @return Whether the envelope field is set.
         */
        public boolean hasEnvelope() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * @return The envelope.
         */
        public EventEnvelope getEnvelope() {
            // Reads from whichever holder is live, falling back to the default envelope when
            // neither holds a value.
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }

        public Builder setEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // The null check is done here only on the path without a nested builder; on the
                // other path the value goes to setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                envelope_ = value;
            } else {
                envelopeBuilder_.setMessage(value);
            }
            bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setEnvelope(EventEnvelope.Builder builderForValue) {
            if (envelopeBuilder_ == null) {
                // Stores a snapshot built from builderForValue. Later changes to that builder do
                // not reach this field.
                envelope_ = builderForValue.build();
            } else {
                envelopeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                // An existing, non-default value is merged through the nested builder. Otherwise
                // the incoming value is stored directly; for example, merging into an unset
                // envelope just keeps the given instance.
                if ((bitField0_ & 1) != 0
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
                bitField0_ |= 1;
                onChanged();
            }
            return this;
        }

        public Builder clearEnvelope() {
            // Clearing the bit and nulling both holders makes the field unset again, so
            // hasEnvelope reads false.
            bitField0_ &= ~1;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public EventEnvelope.Builder getEnvelopeBuilder() {
            // Marks the field present even if nothing is ever set on the returned builder.
            // hasEnvelope then reads true, and field 1 is written as an empty message.
            bitField0_ |= 1;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            }
        }

        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
            getEnvelopeFieldBuilder() {
            // Created lazily and seeded with the current value. isClean tells the new builder
            // whether this builder has unsaved changes.
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new SingleFieldBuilderV3<>(
                        getEnvelope(),
                        getParentForChildren(),
                        isClean());
                // Nulled so the nested builder becomes the only holder, which keeps the rule that
                // at most one holder is live.
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        private Int32Value durationInPreviousState_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> durationInPreviousStateBuilder_;
        /**
         * @return Whether the durationInPreviousState field is set.
         */
        public boolean hasDurationInPreviousState() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * @return The durationInPreviousState.
         */
        public Int32Value getDurationInPreviousState() {
            if (durationInPreviousStateBuilder_ == null) {
                return durationInPreviousState_ == null
                        ? Int32Value.getDefaultInstance()
                        : durationInPreviousState_;
            } else {
                return durationInPreviousStateBuilder_.getMessage();
            }
        }

        /**
         * Replaces any existing duration outright, unlike mergeDurationInPreviousState, and always
         * sets bit 2.
         */
        public Builder setDurationInPreviousState(Int32Value value) {
            if (durationInPreviousStateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                durationInPreviousState_ = value;
            } else {
                durationInPreviousStateBuilder_.setMessage(value);
            }
            bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder setDurationInPreviousState(Int32Value.Builder builderForValue) {
            if (durationInPreviousStateBuilder_ == null) {
                durationInPreviousState_ = builderForValue.build();
            } else {
                durationInPreviousStateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder mergeDurationInPreviousState(Int32Value value) {
            if (durationInPreviousStateBuilder_ == null) {
                // This follows the envelope rule: merge into a real existing value, otherwise take
                // the given wrapper as the new value.
                if ((bitField0_ & 2) != 0
                        && durationInPreviousState_ != null
                        && durationInPreviousState_ != Int32Value.getDefaultInstance()) {
                    getDurationInPreviousStateBuilder().mergeFrom(value);
                } else {
                    durationInPreviousState_ = value;
                }
            } else {
                durationInPreviousStateBuilder_.mergeFrom(value);
            }
            if (durationInPreviousState_ != null) {
                bitField0_ |= 2;
                onChanged();
            }
            return this;
        }

        public Builder clearDurationInPreviousState() {
            bitField0_ &= ~2;
            durationInPreviousState_ = null;
            if (durationInPreviousStateBuilder_ != null) {
                durationInPreviousStateBuilder_.dispose();
                durationInPreviousStateBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Int32Value.Builder getDurationInPreviousStateBuilder() {
            // The act of requesting the nested builder is enough to mark the duration present.
            bitField0_ |= 2;
            onChanged();
            return getDurationInPreviousStateFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getDurationInPreviousStateOrBuilder() {
            if (durationInPreviousStateBuilder_ != null) {
                return durationInPreviousStateBuilder_.getMessageOrBuilder();
            } else {
                return durationInPreviousState_ == null
                        ? Int32Value.getDefaultInstance()
                        : durationInPreviousState_;
            }
        }

        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
            getDurationInPreviousStateFieldBuilder() {
            if (durationInPreviousStateBuilder_ == null) {
                // The duration field switches from stored-message mode to nested-builder mode
                // here, and stays there until cleared.
                durationInPreviousStateBuilder_ = new SingleFieldBuilderV3<>(
                        getDurationInPreviousState(),
                        getParentForChildren(),
                        isClean());
                durationInPreviousState_ = null;
            }
            return durationInPreviousStateBuilder_;
        }

        /**
         * The builder's own copy of the raw enum number. It is copied to the message only when bit
         * 4 is set.
         */
        private int currentAvailabilityState_ = 0;
        /**
         * @return The enum numeric value on the wire for currentAvailabilityState.
         */
        @Override
        public int getCurrentAvailabilityStateValue() {
            return currentAvailabilityState_;
        }

        /**
         * @param value The enum numeric value on the wire for currentAvailabilityState to set.
         * @return This builder for chaining.
         */
        public Builder setCurrentAvailabilityStateValue(int value) {
            // Accepts any int without checking it against the enum. A number the enum does not
            // define later reads back as UNRECOGNIZED.
            currentAvailabilityState_ = value;
            bitField0_ |= 4;
            onChanged();
            return this;
        }

        /**
         * @return The currentAvailabilityState.
         */
        @Override
        public HorizonAvailabilityCodes.AvailabilityState getCurrentAvailabilityState() {
            HorizonAvailabilityCodes.AvailabilityState result =
                    HorizonAvailabilityCodes.AvailabilityState.forNumber(currentAvailabilityState_);
            return result == null ? HorizonAvailabilityCodes.AvailabilityState.UNRECOGNIZED : result;
        }

        /**
         * @param value The currentAvailabilityState to set.
         * @return This builder for chaining.
         */
        public Builder setCurrentAvailabilityState(HorizonAvailabilityCodes.AvailabilityState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the enum's number, so the enum getter and the Value getter stay in step.
            bitField0_ |= 4;
            currentAvailabilityState_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearCurrentAvailabilityState() {
            // Clears bit 4 and zeroes the number, so buildPartial0 leaves the message at its
            // initial 0.
            bitField0_ &= ~4;
            currentAvailabilityState_ = 0;
            onChanged();
            return this;
        }

        private int previousAvailabilityState_ = 0;
        /**
         * @return The enum numeric value on the wire for previousAvailabilityState.
         */
        @Override
        public int getPreviousAvailabilityStateValue() {
            return previousAvailabilityState_;
        }

        /**
         * @param value The enum numeric value on the wire for previousAvailabilityState to set.
         * @return This builder for chaining.
         */
        public Builder setPreviousAvailabilityStateValue(int value) {
            // Like the current state, this accepts any int and sets builder bit 8. The result has
            // no message-side bit for this field.
            previousAvailabilityState_ = value;
            bitField0_ |= 8;
            onChanged();
            return this;
        }

        /**
         * @return The previousAvailabilityState.
         */
        @Override
        public HorizonAvailabilityCodes.AvailabilityState getPreviousAvailabilityState() {
            HorizonAvailabilityCodes.AvailabilityState result =
                    HorizonAvailabilityCodes.AvailabilityState.forNumber(previousAvailabilityState_);
            return result == null ? HorizonAvailabilityCodes.AvailabilityState.UNRECOGNIZED : result;
        }

        /**
         * @param value The previousAvailabilityState to set.
         * @return This builder for chaining.
         */
        public Builder setPreviousAvailabilityState(HorizonAvailabilityCodes.AvailabilityState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 8;
            previousAvailabilityState_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearPreviousAvailabilityState() {
            // Undoes both the bit and the number, so the next build writes no field 4 unless the
            // field is set again.
            bitField0_ &= ~8;
            previousAvailabilityState_ = 0;
            onChanged();
            return this;
        }

        private Int32Value countInPreviousState_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> countInPreviousStateBuilder_;
        /**
         * @return Whether the countInPreviousState field is set.
         */
        public boolean hasCountInPreviousState() {
            // Builder bit 16 here corresponds to message bit 4, which hasCountInPreviousState
            // checks on the built message.
            return (bitField0_ & 16) != 0;
        }

        /**
         * @return The countInPreviousState.
         */
        public Int32Value getCountInPreviousState() {
            if (countInPreviousStateBuilder_ == null) {
                return countInPreviousState_ == null ? Int32Value.getDefaultInstance() : countInPreviousState_;
            } else {
                return countInPreviousStateBuilder_.getMessage();
            }
        }

        public Builder setCountInPreviousState(Int32Value value) {
            if (countInPreviousStateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                countInPreviousState_ = value;
            } else {
                countInPreviousStateBuilder_.setMessage(value);
            }
            // Sets builder bit 16 whatever the wrapped value is, so a count of 0 is still written
            // as field 5.
            bitField0_ |= 16;
            onChanged();
            return this;
        }

        public Builder setCountInPreviousState(Int32Value.Builder builderForValue) {
            if (countInPreviousStateBuilder_ == null) {
                countInPreviousState_ = builderForValue.build();
            } else {
                countInPreviousStateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 16;
            onChanged();
            return this;
        }

        public Builder mergeCountInPreviousState(Int32Value value) {
            if (countInPreviousStateBuilder_ == null) {
                // An existing non-default count is merged field by field, which for a wrapper
                // means a nonzero incoming value replaces the old one.
                if ((bitField0_ & 16) != 0
                        && countInPreviousState_ != null
                        && countInPreviousState_ != Int32Value.getDefaultInstance()) {
                    getCountInPreviousStateBuilder().mergeFrom(value);
                } else {
                    countInPreviousState_ = value;
                }
            } else {
                countInPreviousStateBuilder_.mergeFrom(value);
            }
            if (countInPreviousState_ != null) {
                bitField0_ |= 16;
                onChanged();
            }
            return this;
        }

        public Builder clearCountInPreviousState() {
            bitField0_ &= ~16;
            countInPreviousState_ = null;
            if (countInPreviousStateBuilder_ != null) {
                countInPreviousStateBuilder_.dispose();
                countInPreviousStateBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Int32Value.Builder getCountInPreviousStateBuilder() {
            // Requesting the nested builder marks the count present, even if the caller never sets
            // a value on it.
            bitField0_ |= 16;
            onChanged();
            return getCountInPreviousStateFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getCountInPreviousStateOrBuilder() {
            if (countInPreviousStateBuilder_ != null) {
                return countInPreviousStateBuilder_.getMessageOrBuilder();
            } else {
                return countInPreviousState_ == null ? Int32Value.getDefaultInstance() : countInPreviousState_;
            }
        }

        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
            getCountInPreviousStateFieldBuilder() {
            if (countInPreviousStateBuilder_ == null) {
                // The count's nested builder is seeded from the current value, and
                // countInPreviousState_ is then nulled so the nested builder becomes the only
                // holder.
                countInPreviousStateBuilder_ = new SingleFieldBuilderV3<>(
                        getCountInPreviousState(),
                        getParentForChildren(),
                        isClean());
                countInPreviousState_ = null;
            }
            return countInPreviousStateBuilder_;
        }

        private PositionAndAccuracy.Geographic position_;
        private SingleFieldBuilderV3<PositionAndAccuracy.Geographic, PositionAndAccuracy.Geographic.Builder,
                PositionAndAccuracy.GeographicOrBuilder> positionBuilder_;
        /**
         * @return Whether the position field is set.
         */
        public boolean hasPosition() {
            // Builder bit 32 for the position becomes message bit 8 in buildPartial0.
            return (bitField0_ & 32) != 0;
        }

        /**
         * @return The position.
         */
        public PositionAndAccuracy.Geographic getPosition() {
            if (positionBuilder_ == null) {
                return position_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : position_;
            } else {
                return positionBuilder_.getMessage();
            }
        }

        public Builder setPosition(PositionAndAccuracy.Geographic value) {
            if (positionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                position_ = value;
            } else {
                positionBuilder_.setMessage(value);
            }
            // Replaces any earlier position wholesale and marks field 6 present.
            bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder setPosition(PositionAndAccuracy.Geographic.Builder builderForValue) {
            if (positionBuilder_ == null) {
                position_ = builderForValue.build();
            } else {
                positionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder mergePosition(PositionAndAccuracy.Geographic value) {
            if (positionBuilder_ == null) {
                // A real existing position is merged field by field through the nested builder.
                // Otherwise the given position is stored as-is.
                if ((bitField0_ & 32) != 0
                        && position_ != null
                        && position_ != PositionAndAccuracy.Geographic.getDefaultInstance()) {
                    getPositionBuilder().mergeFrom(value);
                } else {
                    position_ = value;
                }
            } else {
                positionBuilder_.mergeFrom(value);
            }
            if (position_ != null) {
                bitField0_ |= 32;
                onChanged();
            }
            return this;
        }

        public Builder clearPosition() {
            bitField0_ &= ~32;
            position_ = null;
            if (positionBuilder_ != null) {
                positionBuilder_.dispose();
                positionBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public PositionAndAccuracy.Geographic.Builder getPositionBuilder() {
            // Marks the position present before returning the nested builder, so even an untouched
            // returned builder causes field 6 to be written.
            bitField0_ |= 32;
            onChanged();
            return getPositionFieldBuilder().getBuilder();
        }

        @Override
        public PositionAndAccuracy.GeographicOrBuilder getPositionOrBuilder() {
            if (positionBuilder_ != null) {
                return positionBuilder_.getMessageOrBuilder();
            } else {
                return position_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : position_;
            }
        }

        private SingleFieldBuilderV3<PositionAndAccuracy.Geographic, PositionAndAccuracy.Geographic.Builder,
                PositionAndAccuracy.GeographicOrBuilder> getPositionFieldBuilder() {
            if (positionBuilder_ == null) {
                // Seeded with the current position or the default. position_ is then nulled so the
                // nested builder becomes the only holder.
                positionBuilder_ = new SingleFieldBuilderV3<>(
                        getPosition(),
                        getParentForChildren(),
                        isClean());
                position_ = null;
            }
            return positionBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // These final overrides delegate to the base builder, narrowing the return type for
            // chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * One shared empty instance. mergeFrom and toBuilder compare against it by identity, and every
     * getter's fallback for an unset field points to the matching type's default instance.
     */
    private static final HorizonAvailability DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new HorizonAvailability();
    }

    public static HorizonAvailability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<HorizonAvailability> PARSER = new AbstractParser<HorizonAvailability>() {
        @Override
        public HorizonAvailability parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing builds into a fresh builder. A failure therefore leaves no shared state
            // behind, only the partial result attached to the exception.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The message built so far is attached to the exception, so callers can inspect
                // the fields that were read before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to the protocol exception type so every failure from this parser has a
                // single type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped and given the partial message, in the same way
                // as the other two cases.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // Returns buildPartial rather than build, which skips the initialization check. For
            // this type that check would always pass anyway.
            return builder.buildPartial();
        }
    };

    public static Parser<HorizonAvailability> parser() {
        return PARSER;
    }

    @Override
    public Parser<HorizonAvailability> getParserForType() {
        // Returns the same shared parser as parser(), for callers that hold only a message
        // instance.
        return PARSER;
    }

    @Override
    public HorizonAvailability getDefaultInstanceForType() {
        // Returns the same shared empty message as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
