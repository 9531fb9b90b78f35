/*
 * Represents a protobuf message with an event envelope, a callee string, optional additional
 * information, and a reason that holds either a Traffic.FailureReason code or a StringValue text,
 * only one at a time. Values are assembled in the nested Builder, and buildPartial copies them
 * into a fresh instance along with the presence bits and the oneof case. Incoming bytes pass
 * through PARSER, which drives Builder.mergeFrom over the wire tags. Outgoing bytes come from
 * writeTo, whose length getSerializedSize computes and caches. Presence of the singular fields
 * lives in bitField0_, and presence of the reason lives in reasonCase_.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.traffic.Traffic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Instances are created only by the private constructors, reached through Builder, PARSER or
 * newInstance; the memoized size, hash and initialization values are cached on the instance.
 */
public final class TrafficApiFailed extends GeneratedMessageV3
        implements
        TrafficApiFailedOrBuilder {

    /**
     * Field numbers used on the wire; CODE (3) and MESSAGE (4) belong to the reason oneof, so the
     * same numbers double as the reasonCase_ values.
     */
    public static final int ADDITIONAL_INFORMATION_FIELD_NUMBER = 5;
    public static final int CALLEE_FIELD_NUMBER = 2;
    public static final int CODE_FIELD_NUMBER = 3;
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    /**
     * Instance with nothing set; it seeds newBuilder through toBuilder, and
     * mergeFrom(TrafficApiFailed) compares against it by identity to skip work.
     */
    private static final TrafficApiFailed DEFAULT_INSTANCE;

    private static final Parser<TrafficApiFailed> PARSER = new AbstractParser<TrafficApiFailed>() {
        @Override
        public TrafficApiFailed parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing fills a fresh Builder and returns buildPartial, so no initialization check
            // happens at this step.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partially built message lets a caller inspect whatever fields were
                // read before the malformed input.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converts a missing-required-field error into the protocol buffer exception type
                // that this method is allowed to throw.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O failures are wrapped the same way, so callers of parsePartialFrom
                // handle a single exception type.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    static {
        DEFAULT_INSTANCE = new TrafficApiFailed();
    }

    /**
     * Null means the wrapper was never set; the getters substitute
     * StringValue.getDefaultInstance() so they do not return null.
     */
    private StringValue additionalInformation_;
    /**
     * Presence bits on the message side: 0x1 envelope, 0x2 callee, 0x4 additional information.
     */
    private int bitField0_;
    private StringValue callee_;
    private EventEnvelope envelope_;
    /**
     * Holds an Integer enum number when reasonCase_ is 3, a StringValue when it is 4, and null
     * when it is 0.
     */
    private Object reason_;
    private int reasonCase_ = 0;
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized fills it in on first use.
     */
    private byte memoizedIsInitialized = -1;

    // Use TrafficApiFailed.newBuilder() to construct.
    private TrafficApiFailed(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private TrafficApiFailed() {
    }

    public static TrafficApiFailed getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return TrafficApiFailedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_descriptor;
    }

    public static Parser<TrafficApiFailed> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a fresh empty Builder, so this skips any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TrafficApiFailed prototype) {
        // Starts empty and merges the prototype, which copies its set fields, oneof and unknown
        // fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads report bad input as
     * InvalidProtocolBufferException straight from PARSER.
     */
    public static TrafficApiFailed parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TrafficApiFailed parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TrafficApiFailed parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TrafficApiFailed parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based overloads go through parseWithIOException, which lets an underlying IOException
     * surface as itself rather than wrapped.
     */
    public static TrafficApiFailed parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TrafficApiFailed parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TrafficApiFailed parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TrafficApiFailed parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; at a clean end of stream the library returns null.
     */
    public static TrafficApiFailed parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TrafficApiFailed parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TrafficApiFailed parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TrafficApiFailed parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // The parent is notified when this builder changes, which lets it act as a nested builder
        // inside an enclosing message builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new TrafficApiFailed();
    }

    @Override
    public TrafficApiFailed getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors lazily on first use; the descriptor and table come from
        // TrafficApiFailedOuterClass.
        return TrafficApiFailedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_fieldAccessorTable
                .ensureFieldAccessorsInitialized(TrafficApiFailed.class, Builder.class);
    }

    @Override
    public StringValue getAdditionalInformation() {
        // An unset field and a field set to an empty StringValue both read back as the default
        // here; hasAdditionalInformation tells them apart.
        return additionalInformation_ == null ? StringValue.getDefaultInstance() : additionalInformation_;
    }

    @Override
    public StringValueOrBuilder getAdditionalInformationOrBuilder() {
        return additionalInformation_ == null ? StringValue.getDefaultInstance() : additionalInformation_;
    }

    @Override
    public StringValue getCallee() {
        return callee_ == null ? StringValue.getDefaultInstance() : callee_;
    }

    @Override
    public StringValueOrBuilder getCalleeOrBuilder() {
        return callee_ == null ? StringValue.getDefaultInstance() : callee_;
    }

    @Override
    public Traffic.FailureReason getCode() {
        // Only case 3 holds a code; a stored number with no matching constant, for example one
        // read from newer data, maps to UNRECOGNIZED instead of null.
        if (reasonCase_ == 3) {
            Traffic.FailureReason result = Traffic.FailureReason.forNumber((Integer) reason_);
            return result == null ? Traffic.FailureReason.UNRECOGNIZED : result;
        }
        // When the message branch or nothing is set, this reports UNKNOWN_FAILURE_REASON, so
        // hasCode is needed to tell an unset code from one set to that value.
        return Traffic.FailureReason.UNKNOWN_FAILURE_REASON;
    }

    @Override
    public int getCodeValue() {
        if (reasonCase_ == 3) {
            // Returns the raw wire number, including values that getCode reports as UNRECOGNIZED.
            return (Integer) reason_;
        }
        return 0;
    }

    @Override
    public EventEnvelope getEnvelope() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public StringValue getMessage() {
        if (reasonCase_ == 4) {
            // Case 4 is only entered with a StringValue stored in reason_, so the cast matches
            // what the builder placed there.
            return (StringValue) reason_;
        }
        return StringValue.getDefaultInstance();
    }

    @Override
    public StringValueOrBuilder getMessageOrBuilder() {
        if (reasonCase_ == 4) {
            return (StringValue) reason_;
        }
        return StringValue.getDefaultInstance();
    }

    @Override
    public Parser<TrafficApiFailed> getParserForType() {
        return PARSER;
    }

    @Override
    public ReasonCase getReasonCase() {
        // reasonCase_ is only assigned 0, 3 or 4 in this class, so forNumber yields a constant
        // here rather than null.
        return ReasonCase.forNumber(reasonCase_);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the fields are fixed after building, so the first result is
        // cached and reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
            // An envelope that is present but empty still costs 2 bytes: one tag byte (10) and one
            // length byte (0).
            size += CodedOutputStream.computeMessageSize(1, getEnvelope());
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputStream.computeMessageSize(2, getCallee());
        }
        if (reasonCase_ == 3) {
            // A code of 2 takes 2 bytes, one for tag 24 and one for the varint; a negative number
            // is sign-extended and takes 10 bytes for the value.
            size += CodedOutputStream.computeEnumSize(3, (Integer) reason_);
        }
        if (reasonCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (StringValue) reason_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputStream.computeMessageSize(5, getAdditionalInformation());
        }
        // Unknown fields kept from parsing are counted, so unrecognized data round-trips through
        // writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean hasAdditionalInformation() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public boolean hasCallee() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public boolean hasCode() {
        return reasonCase_ == 3;
    }

    @Override
    public boolean hasEnvelope() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public boolean hasMessage() {
        return reasonCase_ == 4;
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

        // The message has no required fields, so nothing needs checking and the cached answer
        // becomes 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TrafficApiFailed)) {
            // A different message type falls back to the inherited comparison rather than
            // returning false directly.
            return super.equals(obj);
        }
        TrafficApiFailed other = (TrafficApiFailed) obj;

        // Presence is compared before values, so an unset field differs from one explicitly set to
        // an empty value.
        if (hasEnvelope() != other.hasEnvelope()) {
            return false;
        }
        if (hasEnvelope() && !getEnvelope().equals(other.getEnvelope())) {
            return false;
        }
        if (hasCallee() != other.hasCallee()) {
            return false;
        }
        if (hasCallee() && !getCallee().equals(other.getCallee())) {
            return false;
        }
        if (hasAdditionalInformation() != other.hasAdditionalInformation()) {
            return false;
        }
        if (hasAdditionalInformation() && !getAdditionalInformation().equals(other.getAdditionalInformation())) {
            return false;
        }
        // Matching cases are checked first, so the switch below only ever compares values of the
        // same kind.
        if (!getReasonCase().equals(other.getReasonCase())) {
            return false;
        }
        switch (reasonCase_) {
            case 3:
                // Codes are compared by raw number, so two different unrecognized numbers are
                // unequal even though both read back as UNRECOGNIZED.
                if (getCodeValue() != other.getCodeValue()) {
                    return false;
                }
                break;
            case 4:
                if (!getMessage().equals(other.getMessage())) {
                    return false;
                }
                break;
            default:
                break;
        }
        return getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public int hashCode() {
        // Zero means not cached yet; a hash that happens to compute to 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor hash separates this type from other messages that carry the
        // same field values.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            // Each present field adds its number and then its value, so the same value in a
            // different field yields a different hash.
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        if (hasCallee()) {
            hash = (37 * hash) + CALLEE_FIELD_NUMBER;
            hash = (53 * hash) + getCallee().hashCode();
        }
        if (hasAdditionalInformation()) {
            hash = (37 * hash) + ADDITIONAL_INFORMATION_FIELD_NUMBER;
            hash = (53 * hash) + getAdditionalInformation().hashCode();
        }
        switch (reasonCase_) {
            case 3:
                hash = (37 * hash) + CODE_FIELD_NUMBER;
                // The raw number is hashed, consistent with equals comparing getCodeValue.
                hash = (53 * hash) + getCodeValue();
                break;
            case 4:
                hash = (37 * hash) + MESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getMessage().hashCode();
                break;
            default:
                break;
        }
        // Unknown fields take part, matching equals, which also compares them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // A non-default instance is copied field by field into a new Builder through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, with the oneof branches in the
        // middle, and each condition matches the one getSerializedSize uses to count bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeMessage(1, getEnvelope());
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeMessage(2, getCallee());
        }
        if (reasonCase_ == 3) {
            output.writeEnum(3, ((Integer) reason_));
        }
        if (reasonCase_ == 4) {
            output.writeMessage(4, (StringValue) reason_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeMessage(5, getAdditionalInformation());
        }
        // Writes back any fields that were not recognized while parsing.
        getUnknownFields().writeTo(output);
    }

    /**
     * Names which branch of the reason oneof is set; the numbers equal the field numbers, with 0
     * for none.
     */
    public enum ReasonCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        CODE(3),
        MESSAGE(4),
        REASON_NOT_SET(0);
        private final int value;

        private ReasonCase(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ReasonCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Any number other than 0, 3 or 4 returns null, so callers passing outside values must
         * handle it.
         */
        public static ReasonCase forNumber(int value) {
            switch (value) {
                case 4:
                    return MESSAGE;
                case 3:
                    return CODE;
                case 0:
                    return REASON_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return value;
        }
    }

    /**
     * Mutable counterpart of the message; build or buildPartial snapshots its state into a new
     * TrafficApiFailed.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements
        TrafficApiFailedOrBuilder {

        /**
         * Each nested message is held either in its plain field or, once created, in its
         * SingleFieldBuilderV3; creating the field builder nulls the plain field, so only one
         * holds the value at a time.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> additionalInformationBuilder_;
        private StringValue additionalInformation_;
        /**
         * Builder presence bits: 0x1 envelope, 0x2 callee, 0x10 additional information.
         */
        private int bitField0_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> calleeBuilder_;
        private StringValue callee_;
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        private EventEnvelope envelope_;
        /**
         * The text branch of the oneof has no plain field of its own; reason_ carries it while
         * this field builder is null.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> messageBuilder_;
        private Object reason_;
        private int reasonCase_ = 0;

        // Construct using TrafficApiFailed.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TrafficApiFailedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TrafficApiFailedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(TrafficApiFailed.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag is on, the field builders for the three singular nested
            // messages are created up front; the oneof text builder stays lazy.
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getCalleeFieldBuilder();
                getAdditionalInformationFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            callee_ = null;
            if (calleeBuilder_ != null) {
                calleeBuilder_.dispose();
                calleeBuilder_ = null;
            }
            // The text field builder is cleared and kept, while the singular field builders are
            // disposed and dropped.
            if (messageBuilder_ != null) {
                messageBuilder_.clear();
            }
            additionalInformation_ = null;
            if (additionalInformationBuilder_ != null) {
                additionalInformationBuilder_.dispose();
                additionalInformationBuilder_ = null;
            }
            // Clearing the case is what removes either reason branch, since the case alone decides
            // which branch the getters report.
            reasonCase_ = 0;
            reason_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return TrafficApiFailedOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficApiFailed_descriptor;
        }

        @Override
        public TrafficApiFailed getDefaultInstanceForType() {
            return TrafficApiFailed.getDefaultInstance();
        }

        public Builder clearAdditionalInformation() {
            // Clears bit 0x10, the bit this builder uses for additional information.
            bitField0_ = (bitField0_ & ~0x00000010);
            additionalInformation_ = null;
            if (additionalInformationBuilder_ != null) {
                additionalInformationBuilder_.dispose();
                additionalInformationBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Builder clearCallee() {
            bitField0_ = (bitField0_ & ~0x00000002);
            callee_ = null;
            if (calleeBuilder_ != null) {
                calleeBuilder_.dispose();
                calleeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Builder clearCode() {
            // Only clears when the code branch is active, so a set text message is left untouched.
            if (reasonCase_ == 3) {
                reasonCase_ = 0;
                reason_ = null;
                onChanged();
            }
            return this;
        }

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

        public Builder clearMessage() {
            if (messageBuilder_ == null) {
                if (reasonCase_ == 4) {
                    reasonCase_ = 0;
                    reason_ = null;
                    onChanged();
                }
            } else {
                // With a field builder present, the case is reset and the builder's contents are
                // cleared, so a later getMessageBuilder starts from an empty value.
                if (reasonCase_ == 4) {
                    reasonCase_ = 0;
                    reason_ = null;
                }
                messageBuilder_.clear();
            }
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clearReason() {
            // Resets whichever branch is active, unlike clearCode and clearMessage, which act only
            // on their own branch.
            reasonCase_ = 0;
            reason_ = null;
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public TrafficApiFailed build() {
            TrafficApiFailed result = buildPartial();
            // Because isInitialized returns true for this type, the check passes for any content
            // and build returns the same result as buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TrafficApiFailed buildPartial() {
            // The constructor passes the builder to the superclass, which carries over the unknown
            // fields.
            TrafficApiFailed result = new TrafficApiFailed(this);
            // Skips copying singular fields when no presence bit is set; the oneof is copied
            // regardless.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(TrafficApiFailed result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                // When a field builder exists it owns the value, so it is built rather than
                // reading the nulled plain field.
                result.envelope_ = envelopeBuilder_ == null ? envelope_ : envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.callee_ = calleeBuilder_ == null ? callee_ : calleeBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // the builder tracks additional information in bit 0x10, the message in bit 0x4
            if ((from_bitField0_ & 0x00000010) != 0) {
                result.additionalInformation_ = additionalInformationBuilder_ == null
                        ? additionalInformation_
                        : additionalInformationBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // ORs into the result's bits, which start at zero in a freshly constructed instance.
            result.bitField0_ |= to_bitField0_;
        }

        private void buildPartialOneofs(TrafficApiFailed result) {
            result.reasonCase_ = reasonCase_;
            result.reason_ = this.reason_;
            // The text value lives in the field builder when one exists, so reason_ is replaced
            // with its built message.
            if (reasonCase_ == 4 && messageBuilder_ != null) {
                result.reason_ = messageBuilder_.build();
            }
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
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
        public Traffic.FailureReason getCode() {
            if (reasonCase_ == 3) {
                Traffic.FailureReason result = Traffic.FailureReason.forNumber((Integer) reason_);
                return result == null ? Traffic.FailureReason.UNRECOGNIZED : result;
            }
            return Traffic.FailureReason.UNKNOWN_FAILURE_REASON;
        }

        @Override
        public int getCodeValue() {
            if (reasonCase_ == 3) {
                return (Integer) reason_;
            }
            return 0;
        }

        @Override
        public ReasonCase getReasonCase() {
            return ReasonCase.forNumber(reasonCase_);
        }

        @Override
        public boolean hasAdditionalInformation() {
            // Reads bit 0x10 here, while the built message reports the same field through bit 0x4.
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public boolean hasCallee() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public boolean hasCode() {
            return reasonCase_ == 3;
        }

        @Override
        public boolean hasEnvelope() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public boolean hasMessage() {
            return reasonCase_ == 4;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public EventEnvelope getEnvelope() {
            // Reads from the field builder when one exists, because the plain field is null after
            // it is created.
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            }
            return envelopeBuilder_.getMessage();
        }

        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            }
            return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
        }

        public EventEnvelope.Builder getEnvelopeBuilder() {
            // Marks the envelope present before handing out the builder, so even an unused call
            // causes an empty envelope to be written (2 bytes).
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        @Override
        public StringValue getCallee() {
            if (calleeBuilder_ == null) {
                return callee_ == null ? StringValue.getDefaultInstance() : callee_;
            }
            return calleeBuilder_.getMessage();
        }

        @Override
        public StringValueOrBuilder getCalleeOrBuilder() {
            if (calleeBuilder_ != null) {
                return calleeBuilder_.getMessageOrBuilder();
            }
            return callee_ == null ? StringValue.getDefaultInstance() : callee_;
        }

        public StringValue.Builder getCalleeBuilder() {
            bitField0_ |= 0x00000002;
            onChanged();
            return getCalleeFieldBuilder().getBuilder();
        }

        @Override
        public StringValue getMessage() {
            // Returns the default instance whenever the code branch or no branch is active, even
            // if a text field builder still exists from earlier.
            if (messageBuilder_ == null) {
                if (reasonCase_ == 4) {
                    return (StringValue) reason_;
                }
                return StringValue.getDefaultInstance();
            }
            if (reasonCase_ == 4) {
                return messageBuilder_.getMessage();
            }
            return StringValue.getDefaultInstance();
        }

        @Override
        public StringValueOrBuilder getMessageOrBuilder() {
            // Prefers the live field builder view so callers see edits still in progress.
            if (reasonCase_ == 4 && messageBuilder_ != null) {
                return messageBuilder_.getMessageOrBuilder();
            }
            if (reasonCase_ == 4) {
                return (StringValue) reason_;
            }
            return StringValue.getDefaultInstance();
        }

        public StringValue.Builder getMessageBuilder() {
            // Obtaining this builder selects the text branch through getMessageFieldBuilder,
            // dropping any code that was set.
            return getMessageFieldBuilder().getBuilder();
        }

        @Override
        public StringValue getAdditionalInformation() {
            if (additionalInformationBuilder_ == null) {
                return additionalInformation_ == null ? StringValue.getDefaultInstance() : additionalInformation_;
            }
            return additionalInformationBuilder_.getMessage();
        }

        @Override
        public StringValueOrBuilder getAdditionalInformationOrBuilder() {
            if (additionalInformationBuilder_ != null) {
                return additionalInformationBuilder_.getMessageOrBuilder();
            }
            return additionalInformation_ == null ? StringValue.getDefaultInstance() : additionalInformation_;
        }

        public StringValue.Builder getAdditionalInformationBuilder() {
            // Sets presence up front, mirroring getEnvelopeBuilder; the value starts from the
            // current one or the default.
            bitField0_ |= 0x00000010;
            onChanged();
            return getAdditionalInformationFieldBuilder().getBuilder();
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A registry must be supplied even when no extensions are used; passing null fails
            // immediately.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is field number shifted left by three, ORed with the wire type; for
                    // example, 24 is 3 << 3 | 0, a varint for the code, and 34 is 4 << 3 | 2, the
                    // length-delimited text.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reading into the field builder merges into any envelope already
                            // present rather than replacing it, so repeated occurrences combine.
                            input.readMessage(getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(getCalleeFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            // The raw number is stored even if it has no matching constant, so
                            // unknown codes survive and are written back unchanged.
                            int rawValue = input.readEnum();
                            reasonCase_ = 3;
                            reason_ = rawValue;
                            break;
                        } // case 24
                        case 34: {
                            // getMessageFieldBuilder already switches the case to 4 and drops a
                            // previously read code, so the later of the two oneof fields in the
                            // input wins.
                            input.readMessage(getMessageFieldBuilder().getBuilder(), extensionRegistry);
                            reasonCase_ = 4;
                            break;
                        } // case 34
                        case 42: {
                            input.readMessage(getAdditionalInformationFieldBuilder().getBuilder(), extensionRegistry);
                            // Uses the builder-side bit 0x10 for additional information.
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        default: {
                            // Unrecognized tags are stored as unknown fields; a false return means
                            // an end-group tag ended this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps so that a stream failure surfaces as the original IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and failure alike, so listeners learn of partially merged state.
                onChanged();
            } // finally
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another TrafficApiFailed takes the typed field-by-field path; other message types go
            // through the reflective merge in the superclass.
            if (other instanceof TrafficApiFailed) {
                return mergeFrom((TrafficApiFailed) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TrafficApiFailed other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == TrafficApiFailed.getDefaultInstance()) {
                return this;
            }
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            if (other.hasCallee()) {
                mergeCallee(other.getCallee());
            }
            if (other.hasAdditionalInformation()) {
                mergeAdditionalInformation(other.getAdditionalInformation());
            }
            // A code from other overwrites this builder's reason, while a text message is merged
            // into an existing text value.
            switch (other.getReasonCase()) {
                case CODE: {
                    setCodeValue(other.getCodeValue());
                    break;
                }
                case MESSAGE: {
                    mergeMessage(other.getMessage());
                    break;
                }
                case REASON_NOT_SET: {
                    break;
                }
            } // switch (other.getReasonCase())
            // Unknown fields from other are appended to this builder's own.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public Builder mergeAdditionalInformation(StringValue value) {
            if (additionalInformationBuilder_ == null) {
                // Merges into an existing non-default value field by field; otherwise the incoming
                // value simply replaces it.
                if (((bitField0_ & 0x00000010) != 0) && additionalInformation_ != null
                        && additionalInformation_ != StringValue.getDefaultInstance()) {
                    getAdditionalInformationBuilder().mergeFrom(value);
                } else {
                    additionalInformation_ = value;
                }
            } else {
                additionalInformationBuilder_.mergeFrom(value);
            }
            // The bit is set only when the plain field ends up holding the value; the
            // getAdditionalInformationBuilder path above sets the bit itself.
            if (additionalInformation_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        public Builder mergeCallee(StringValue value) {
            if (calleeBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0) && callee_ != null
                        && callee_ != StringValue.getDefaultInstance()) {
                    getCalleeBuilder().mergeFrom(value);
                } else {
                    callee_ = value;
                }
            } else {
                calleeBuilder_.mergeFrom(value);
            }
            if (callee_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        public Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) && envelope_ != null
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

        public Builder mergeMessage(StringValue value) {
            if (messageBuilder_ == null) {
                // An existing non-default text is combined with the new one in a new copy, so the
                // StringValue that was stored earlier is not modified.
                if (reasonCase_ == 4 && reason_ != com.google.protobuf.StringValue.getDefaultInstance()) {
                    reason_ = com.google.protobuf.StringValue.newBuilder((com.google.protobuf.StringValue) reason_)
                            .mergeFrom(value).buildPartial();
                } else {
                    // When the code branch was active, the text replaces it outright.
                    reason_ = value;
                }
                onChanged();
            } else {
                if (reasonCase_ == 4) {
                    messageBuilder_.mergeFrom(value);
                } else {
                    // When the field builder exists but the case was the code, the text is set
                    // rather than merged, since there is no prior text to combine.
                    messageBuilder_.setMessage(value);
                }
            }
            // Setting the case last makes the text branch active regardless of which path stored
            // the value.
            reasonCase_ = 4;
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder setAdditionalInformation(StringValue value) {
            if (additionalInformationBuilder_ == null) {
                // Null is rejected only here; with a field builder present, the check is left to
                // setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                additionalInformation_ = value;
            } else {
                additionalInformationBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder setAdditionalInformation(com.google.protobuf.StringValue.Builder builderForValue) {
            if (additionalInformationBuilder_ == null) {
                // Builds the passed builder at call time, so later edits to it do not reach this
                // field.
                additionalInformation_ = builderForValue.build();
            } else {
                additionalInformationBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder setCallee(StringValue value) {
            if (calleeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                callee_ = value;
            } else {
                calleeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setCallee(com.google.protobuf.StringValue.Builder builderForValue) {
            if (calleeBuilder_ == null) {
                callee_ = builderForValue.build();
            } else {
                calleeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setCode(Traffic.FailureReason value) {
            // A null enum is rejected; the enum's number is stored, the same form parsing
            // produces.
            if (value == null) {
                throw new NullPointerException();
            }
            reasonCase_ = 3;
            reason_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @param value The enum numeric value on the wire for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeValue(int value) {
            // Accepts any int, including numbers outside the enum; getCode then reports
            // UNRECOGNIZED while getCodeValue returns the number.
            reasonCase_ = 3;
            reason_ = value;
            onChanged();
            return this;
        }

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

        public Builder setEnvelope(EventEnvelope.Builder builderForValue) {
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
         * Selects the text branch and replaces any code; a null value is rejected when no field
         * builder exists.
         */
        public Builder setMessage(StringValue value) {
            if (messageBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                reason_ = value;
                onChanged();
            } else {
                messageBuilder_.setMessage(value);
            }
            reasonCase_ = 4;
            return this;
        }

        public Builder setMessage(com.google.protobuf.StringValue.Builder builderForValue) {
            if (messageBuilder_ == null) {
                reason_ = builderForValue.build();
                onChanged();
            } else {
                messageBuilder_.setMessage(builderForValue.build());
            }
            reasonCase_ = 4;
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        private com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> getAdditionalInformationFieldBuilder() {
            if (additionalInformationBuilder_ == null) {
                // Seeds the field builder with the current value (the default when unset) and
                // links it to this builder's parent hook, so nested edits mark this builder
                // changed.
                additionalInformationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        getAdditionalInformation(), getParentForChildren(), isClean());
                // The field builder now owns the value, so the plain field is nulled to avoid two
                // copies drifting apart.
                additionalInformation_ = null;
            }
            return additionalInformationBuilder_;
        }

        private com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> getCalleeFieldBuilder() {
            if (calleeBuilder_ == null) {
                calleeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getCallee(), getParentForChildren(),
                        isClean());
                callee_ = null;
            }
            return calleeBuilder_;
        }

        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new SingleFieldBuilderV3<>(getEnvelope(), getParentForChildren(), isClean());
                envelope_ = null;
            }
            return envelopeBuilder_;
        }

        private com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.StringValue, com.google.protobuf.StringValue.Builder, com.google.protobuf.StringValueOrBuilder> getMessageFieldBuilder() {
            if (messageBuilder_ == null) {
                // If the code branch was active, reason_ holds an Integer, so it is swapped for an
                // empty StringValue before the cast below.
                if (!(reasonCase_ == 4)) {
                    reason_ = com.google.protobuf.StringValue.getDefaultInstance();
                }
                messageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        (com.google.protobuf.StringValue) reason_, getParentForChildren(), isClean());
                reason_ = null;
            }
            // Requesting this builder makes the text branch active, which is why getMessageBuilder
            // and parsing of tag 34 both select it.
            reasonCase_ = 4;
            onChanged();
            return messageBuilder_;
        }
    }
}
