/*
 * Holds a protobuf message with a creation timestamp (field 1), a string fsid (field 2) and a
 * oneof payload that carries at most one of analytics (10), log (11) or fcd (12), together with a
 * mutable Builder and a shared PARSER. Data enters through the Builder setters or through PARSER,
 * which runs Builder.mergeFrom(CodedInputStream) tag by tag and then calls buildPartial to copy
 * the builder's state into a new Message. A Message records its active oneof member in
 * payloadCase_ and the member's value in payload_, and records presence of created in bit 0x1 of
 * bitField0_. Serialization, size, equality and hashing all visit the fields in the same order:
 * created, fsid, the active payload, then unknown fields. Size and hash are computed once and
 * cached; after buildPartial fills a Message, the only field that changes is fsid_, which switches
 * between its String and ByteString forms.
 */
package com.obsatro.dcas.cloud;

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
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.obsatro.dcas.cloud.Message}
 */
public final class Message extends GeneratedMessageV3 implements MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Used for DEFAULT_INSTANCE and newInstance. Starting fsid_ at "" supplies the empty default
     * that getFsid returns, that writeTo skips, and that clearFsid copies back into a builder.
     */
    private Message() {
        this.fsid_ = "";
    }

    /**
     * Hook through which the protobuf runtime obtains a fresh empty Message; the marker parameter
     * carries no data.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new Message();
    }

    /**
     * super(builder) takes only what the base builder holds, such as unknown fields; buildPartial0
     * and buildPartialOneofs fill the declared fields right afterwards, so a Message from this
     * constructor is incomplete until they run.
     */
    private Message(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Message and Builder return the same descriptor object from CloudDcas, and hashCode mixes its
     * hash into every message hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_Message_descriptor;
    }

    /**
     * Serves the reflective accessors of GeneratedMessageV3, such as getField.
     * ensureFieldAccessorsInitialized binds the table to these two classes the first time it is
     * needed.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_Message_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.obsatro.dcas.cloud.Message.class, com.obsatro.dcas.cloud.Message.Builder.class);
    }

    /**
     * On a Message only bit 0x1 (created present) is ever set. The builder's 0x2 bit for fsid is
     * not carried over, so fsid counts as present only when it is non-empty.
     */
    private int bitField0_;
    /**
     * Holds the field number of the active oneof member (10, 11 or 12), or 0 when none is set.
     * payload_ must then hold a MsgAnalytics, MsgLog or MsgFCD to match, because the getters cast
     * it without checking.
     */
    private int payloadCase_ = 0;
    private Object payload_;

    @Override
    public PayloadCase getPayloadCase() {
        // Only 0, 10, 11 and 12 are ever stored in payloadCase_, so forNumber returns a non-null
        // constant here.
        return PayloadCase.forNumber(this.payloadCase_);
    }

    public static final int CREATED_FIELD_NUMBER = 1;
    /**
     * Stays null when created was never set; the getters substitute Timestamp's default instance,
     * so only hasCreated can tell an unset field from an explicitly set zero timestamp.
     */
    private Timestamp created_;

    /**
     * <pre>
     * UTC time
     *
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created = 1;</code>
     *
     * @return Whether the created field is set.
     */
    @Override
    public boolean hasCreated() {
        // Reads the presence bit rather than checking created_ for null, so a created value equal
        // to the default Timestamp still counts as set when the builder assigned it.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * UTC time
     *
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created = 1;</code>
     *
     * @return The created.
     */
    @Override
    public Timestamp getCreated() {
        return created_ == null ? Timestamp.getDefaultInstance() : created_;
    }

    /**
     * <pre>
     * UTC time
     *
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created = 1;</code>
     */
    @Override
    public com.google.protobuf.TimestampOrBuilder getCreatedOrBuilder() {
        return created_ == null ? Timestamp.getDefaultInstance() : created_;
    }

    public static final int FSID_FIELD_NUMBER = 2;
    /**
     * Holds the text as either a String or a UTF-8 ByteString. It is volatile because the getters
     * below replace it with the other form after construction, and both forms stand for the same
     * text.
     */
    @SuppressWarnings("serial")
    private volatile Object fsid_ = "";

    /**
     * <code>string fsid = 2;</code>
     *
     * @return The fsid.
     */
    @Override
    public String getFsid() {
        // Decodes a ByteString once and caches the String. For example, after getFsidBytes has
        // cached bytes, the next getFsid decodes them again and stores the String, so alternating
        // calls convert each time.
        Object ref = fsid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fsid_ = s;
            return s;
        }
    }

    /**
     * <code>string fsid = 2;</code>
     *
     * @return The bytes for fsid.
     */
    @Override
    public ByteString getFsidBytes() {
        // Encodes once and caches the ByteString. writeTo and getSerializedSize pass fsid_ on in
        // whichever form it currently holds.
        Object ref = fsid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            fsid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ANALYTICS_FIELD_NUMBER = 10;

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
     *
     * @return Whether the analytics field is set.
     */
    @Override
    public boolean hasAnalytics() {
        // Oneof members have no presence bits of their own; presence is simply whether
        // payloadCase_ equals this field's number.
        return payloadCase_ == 10;
    }

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
     *
     * @return The analytics.
     */
    @Override
    public MsgAnalytics getAnalytics() {
        // When analytics is not the active member this returns the default instance rather than
        // null, so only hasAnalytics separates "unset" from "set to an empty MsgAnalytics".
        if (payloadCase_ == 10) {
            return (MsgAnalytics) payload_;
        }
        return MsgAnalytics.getDefaultInstance();
    }

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
     */
    @Override
    public MsgAnalyticsOrBuilder getAnalyticsOrBuilder() {
        if (payloadCase_ == 10) {
            return (MsgAnalytics) payload_;
        }
        return MsgAnalytics.getDefaultInstance();
    }

    public static final int LOG_FIELD_NUMBER = 11;

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
     *
     * @return Whether the log field is set.
     */
    @Override
    public boolean hasLog() {
        return payloadCase_ == 11;
    }

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
     *
     * @return The log.
     */
    @Override
    public MsgLog getLog() {
        // The cast relies on payloadCase_ 11 being paired with a MsgLog payload. Buildbuilder
        // setters and buildPartialOneofs store the two together.
        if (payloadCase_ == 11) {
            return (MsgLog) payload_;
        }
        return MsgLog.getDefaultInstance();
    }

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
     */
    @Override
    public MsgLogOrBuilder getLogOrBuilder() {
        if (payloadCase_ == 11) {
            return (MsgLog) payload_;
        }
        return MsgLog.getDefaultInstance();
    }

    public static final int FCD_FIELD_NUMBER = 12;

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
     *
     * @return Whether the fcd field is set.
     */
    @Override
    public boolean hasFcd() {
        return payloadCase_ == 12;
    }

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
     *
     * @return The fcd.
     */
    @Override
    public MsgFCD getFcd() {
        // Same pattern for fcd: any other active member, or none, yields MsgFCD's default
        // instance.
        if (payloadCase_ == 12) {
            return (MsgFCD) payload_;
        }
        return MsgFCD.getDefaultInstance();
    }

    /**
     * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
     */
    @Override
    public MsgFCDOrBuilder getFcdOrBuilder() {
        if (payloadCase_ == 12) {
            return (MsgFCD) payload_;
        }
        return MsgFCD.getDefaultInstance();
    }

    /**
     * Tri-state cache: -1 means not yet checked, 1 initialized, 0 not initialized.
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

        // The message has no required fields to check, so the first call settles the cache at 1
        // and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending number order. An empty fsid is skipped, and at most one payload
     * branch matches. For example, a message holding only fsid "ab" writes tag byte 18, length
     * byte 2 and the two bytes, 4 bytes in all. Unknown fields are appended last so that they
     * survive a round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getCreated());
        }
        if (!GeneratedMessageV3.isStringEmpty(fsid_)) {
            GeneratedMessageV3.writeString(output, 2, fsid_);
        }
        if (payloadCase_ == 10) {
            output.writeMessage(10, (MsgAnalytics) payload_);
        }
        if (payloadCase_ == 11) {
            output.writeMessage(11, (MsgLog) payload_);
        }
        if (payloadCase_ == 12) {
            output.writeMessage(12, (MsgFCD) payload_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class. Any other value is a size already computed,
        // which stays valid because the fields no longer change after build.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Must add up exactly what writeTo emits. For example, an fsid of "ab" adds
        // computeStringSize(2, "ab") = 1 tag byte + 1 length byte + 2 data bytes = 4.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getCreated());
        }
        if (!GeneratedMessageV3.isStringEmpty(fsid_)) {
            size += GeneratedMessageV3.computeStringSize(2, fsid_);
        }
        if (payloadCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (MsgAnalytics) payload_);
        }
        if (payloadCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (MsgLog) payload_);
        }
        if (payloadCase_ == 12) {
            size += CodedOutputStream.computeMessageSize(12, (MsgFCD) payload_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Another type falls back to the superclass comparison instead of returning false at once.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return super.equals(obj);
        }
        Message other = (Message) obj;

        // Presence is compared before values, so a message with created unset and one with created
        // set to the default Timestamp are not equal.
        if (hasCreated() != other.hasCreated()) {
            return false;
        }
        if (hasCreated()) {
            if (!getCreated()
                    .equals(other.getCreated())) {
                return false;
            }
        }
        // Compares through getFsid, so a String and a ByteString holding the same text are equal.
        // As a side effect, both sides cache their decoded String.
        if (!getFsid()
                .equals(other.getFsid())) {
            return false;
        }
        // Once the cases match, only the active member needs comparing; case 0 has nothing to
        // compare.
        if (!getPayloadCase().equals(other.getPayloadCase())) {
            return false;
        }
        switch (payloadCase_) {
        case 10:
            if (!getAnalytics().equals(other.getAnalytics())) {
                return false;
            }
            break;
        case 11:
            if (!getLog().equals(other.getLog())) {
                return false;
            }
            break;
        case 12:
            if (!getFcd().equals(other.getFcd())) {
                return false;
            }
            break;
        case 0:
        default:
        }
        // Unrecognized fields count too, so two messages parsed from inputs that differ only in
        // unknown fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means "not computed yet". A hash that really comes out as 0 is recomputed on each
        // call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, then 19 * 41 = 779 plus the descriptor's hash. Each field mixes in 37
        // times its number and then 53 times its value's hash, so equal values in different fields
        // give different hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasCreated()) {
            hash = (37 * hash) + CREATED_FIELD_NUMBER;
            hash = (53 * hash) + getCreated().hashCode();
        }
        // fsid is mixed in even when empty, matching equals, which always compares fsid.
        hash = (37 * hash) + FSID_FIELD_NUMBER;
        hash = (53 * hash) + getFsid().hashCode();
        // Only the active member contributes, matching equals, which ignores inactive members.
        switch (payloadCase_) {
        case 10:
            hash = (37 * hash) + ANALYTICS_FIELD_NUMBER;
            hash = (53 * hash) + getAnalytics().hashCode();
            break;
        case 11:
            hash = (37 * hash) + LOG_FIELD_NUMBER;
            hash = (53 * hash) + getLog().hashCode();
            break;
        case 12:
            hash = (37 * hash) + FCD_FIELD_NUMBER;
            hash = (53 * hash) + getFcd().hashCode();
            break;
        case 0:
        default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-oriented overload hands the data to PARSER. A malformed input throws
     * InvalidProtocolBufferException, carrying whatever was read before the error.
     */
    public static Message parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Message parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Message parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Message parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException reports failures of the stream itself as a plain IOException rather
     * than one wrapped inside a protocol exception.
     */
    public static Message parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Message parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form first reads a varint length, then exactly that many bytes, so several
     * messages written back to back can be read one after another from one stream.
     */
    public static Message parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Message parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Message parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Message parseFrom(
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
        // toBuilder on DEFAULT_INSTANCE takes the shortcut that returns an empty Builder with
        // nothing merged.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(com.obsatro.dcas.cloud.Message prototype) {
        // Copies the prototype's fields through the typed mergeFrom, which has the same empty-fsid
        // and oneof rules as any merge.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Any other message is merged into the new builder, so later edits to the builder do not
        // touch this message.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.obsatro.dcas.cloud.Message}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            com.obsatro.dcas.cloud.MessageOrBuilder {

        /**
         * Same descriptor object as Message.getDescriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_Message_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_Message_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.obsatro.dcas.cloud.Message.class, com.obsatro.dcas.cloud.Message.Builder.class);
        }

        // Construct using com.obsatro.dcas.cloud.Message.newBuilder()
        private Builder() {
            // The no-argument form is reached through newBuilder and toBuilder; it has no parent
            // to notify.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a GeneratedMessageV3 flag; when set, the created field builder
         * is created eagerly. The oneof field builders are not forced here.
         */
        private void maybeForceBuilderInitialization() {
            if (com.obsatro.dcas.cloud.Message.alwaysUseFieldBuilders) {
                getCreatedFieldBuilder();
            }
        }

        /**
         * createdBuilder_ is disposed and dropped, but the three oneof builders are only cleared
         * and kept. Setting payloadCase_ to 0 leaves them inactive, and a later
         * getAnalyticsBuilder, getLogBuilder or getFcdBuilder reuses the cleared builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            created_ = null;
            if (createdBuilder_ != null) {
                createdBuilder_.dispose();
                createdBuilder_ = null;
            }
            fsid_ = "";
            if (analyticsBuilder_ != null) {
                analyticsBuilder_.clear();
            }
            if (logBuilder_ != null) {
                logBuilder_.clear();
            }
            if (fcdBuilder_ != null) {
                fcdBuilder_.clear();
            }
            payloadCase_ = 0;
            payload_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_Message_descriptor;
        }

        @Override
        public com.obsatro.dcas.cloud.Message getDefaultInstanceForType() {
            return com.obsatro.dcas.cloud.Message.getDefaultInstance();
        }

        @Override
        public com.obsatro.dcas.cloud.Message build() {
            // isInitialized returns true for Message, so the exception is never thrown and build
            // returns the same object as buildPartial.
            com.obsatro.dcas.cloud.Message result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.obsatro.dcas.cloud.Message buildPartial() {
            com.obsatro.dcas.cloud.Message result = new com.obsatro.dcas.cloud.Message(this);
            // With no bits set, created and fsid keep their constructor defaults (null and ""), so
            // the copy can be skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // The oneof is copied regardless of bitField0_, because oneof presence lives in
            // payloadCase_ and not in the bits.
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        /**
         * Example: with bitField0_ = 0x3, created is copied and the result gets bit 0x1. fsid is
         * copied, but 0x2 is not carried over. When createdBuilder_ exists it holds the value, and
         * its build() supplies the copy.
         */
        private void buildPartial0(com.obsatro.dcas.cloud.Message result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.created_ = createdBuilder_ == null ? created_ : createdBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.fsid_ = fsid_;
            }
            // ORs rather than assigns, so any bit already on the result is kept.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * Copies payload_ first, then replaces it with a built value when a field builder exists
         * for the active member. Once that builder exists the builder's payload_ is null. For
         * example, after getLogBuilder() the state is case 11 with payload_ null, so
         * logBuilder_.build() supplies the payload.
         */
        private void buildPartialOneofs(com.obsatro.dcas.cloud.Message result) {
            result.payloadCase_ = payloadCase_;
            result.payload_ = this.payload_;
            if (payloadCase_ == 10 &&
                    analyticsBuilder_ != null) {
                result.payload_ = analyticsBuilder_.build();
            }
            if (payloadCase_ == 11 &&
                    logBuilder_ != null) {
                result.payload_ = logBuilder_.build();
            }
            if (payloadCase_ == 12 &&
                    fcdBuilder_ != null) {
                result.payload_ = fcdBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            // These overrides only call the superclass, narrowing the return type to Builder so
            // that calls can be chained.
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
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A Message goes to the typed merge below. Other message types are merged reflectively
            // by the superclass, field by field through their descriptors.
            if (other instanceof com.obsatro.dcas.cloud.Message) {
                return mergeFrom((com.obsatro.dcas.cloud.Message) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.obsatro.dcas.cloud.Message other) {
            // Identity check: merging the shared empty instance would change nothing, so it
            // returns before notifying anyone.
            if (other == com.obsatro.dcas.cloud.Message.getDefaultInstance()) {
                return this;
            }
            if (other.hasCreated()) {
                // created is merged into any existing value through mergeCreated, not replaced, so
                // fields set only on this side of the Timestamp survive.
                mergeCreated(other.getCreated());
            }
            // Proto3 semantics: an empty fsid in other is taken as unset, so it never clears a
            // value already in this builder.
            if (!other.getFsid()
                    .isEmpty()) {
                // Copies the stored form, String or ByteString, without converting it, and sets
                // 0x2 so that buildPartial0 copies it.
                fsid_ = other.fsid_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // When other's active member matches this one, the values are merged. When it differs,
            // the merge methods switch the oneof and replace the old member. PAYLOAD_NOT_SET
            // leaves the payload alone.
            switch (other.getPayloadCase()) {
            case ANALYTICS:
                mergeAnalytics(other.getAnalytics());
                break;
            case LOG:
                mergeLog(other.getLog());
                break;
            case FCD:
                mergeFcd(other.getFcd());
                break;
            case PAYLOAD_NOT_SET:
                break;
            }
            // Unknown fields from other are merged with this builder's own.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so a Builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is checked before any input is read, so a null registry fails without
            // consuming the stream.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, ORed with the wire type. Every
                    // declared field here is length-delimited, wire type 2.
                    int tag = input.readTag();
                    switch (tag) {
                    // readTag returns 0 at the end of input or at the end of the current length
                    // limit, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2, for created. readMessage merges into the existing created
                    // builder, so repeated occurrences combine rather than replace.
                    case 10: {
                        input.readMessage(
                                getCreatedFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0_ |= 0x00000001;
                        break;
                    } // case 10
                    case 18: {
                        // 18 = (2 << 3) | 2, for fsid. Invalid UTF-8 makes readStringRequireUtf8
                        // throw. A repeated fsid overwrites the earlier one.
                        fsid_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000002;
                        break;
                    } // case 18
                    // 82 = (10 << 3) | 2, for analytics. getAnalyticsFieldBuilder already switches
                    // the case to 10; the assignment keeps it there after reading.
                    case 82: {
                        input.readMessage(
                                getAnalyticsFieldBuilder().getBuilder(),
                                extensionRegistry);
                        payloadCase_ = 10;
                        break;
                    } // case 82
                    // 90 = (11 << 3) | 2, for log. Reading it makes log the active member, even if
                    // another member came earlier in the input.
                    case 90: {
                        input.readMessage(
                                getLogFieldBuilder().getBuilder(),
                                extensionRegistry);
                        payloadCase_ = 11;
                        break;
                    } // case 90
                    // 98 = (12 << 3) | 2, for fcd, selected the same way as the other two members.
                    case 98: {
                        input.readMessage(
                                getFcdFieldBuilder().getBuilder(),
                                extensionRegistry);
                        payloadCase_ = 12;
                        break;
                    } // case 98
                    default: {
                        // Unrecognized tags are stored as unknown fields. A false return means an
                        // end-group tag, which closes a group enclosing this message, so parsing
                        // stops there.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protocol exception only wrapped an IOException from the stream, that
                // IOException is rethrown. Any other such exception passes through unchanged.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails part way, because fields may already have changed
                // and parent builders must still be told.
                onChanged();
            } // finally
            return this;
        }

        /**
         * While a field builder exists for the active member, payload_ is null and the value lives
         * in that field builder.
         */
        private int payloadCase_ = 0;
        private Object payload_;

        public PayloadCase getPayloadCase() {
            return PayloadCase.forNumber(payloadCase_);
        }

        /**
         * Resets only the case and payload_; any oneof field builders keep their contents, which
         * the getters ignore until that member is selected again.
         */
        public Builder clearPayload() {
            payloadCase_ = 0;
            payload_ = null;
            onChanged();
            return this;
        }

        /**
         * Bit 0x1 marks created as set, 0x2 marks fsid as assigned (an empty string included).
         * buildPartial0 reads both bits.
         */
        private int bitField0_;

        /**
         * At most one of created_ and createdBuilder_ holds the value. Once createdBuilder_
         * exists, created_ is null.
         */
        private Timestamp created_;
        private com.google.protobuf.SingleFieldBuilderV3<
                Timestamp,
                Timestamp.Builder,
                com.google.protobuf.TimestampOrBuilder> createdBuilder_;

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         *
         * @return Whether the created field is set.
         */
        public boolean hasCreated() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         *
         * @return The created.
         */
        public Timestamp getCreated() {
            if (createdBuilder_ == null) {
                return created_ == null ? Timestamp.getDefaultInstance() : created_;
            } else {
                return createdBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        public Builder setCreated(Timestamp value) {
            // Null is rejected here only when no field builder exists. The presence bit is set
            // even when the value equals the default Timestamp.
            if (createdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                created_ = value;
            } else {
                createdBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        public Builder setCreated(
                Timestamp.Builder builderForValue) {
            // builderForValue is built at once, so later changes to that builder do not reach this
            // field.
            if (createdBuilder_ == null) {
                created_ = builderForValue.build();
            } else {
                createdBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        public Builder mergeCreated(Timestamp value) {
            // Merges only into an explicitly set, non-default value; otherwise value is adopted as
            // is. Example: created {seconds: 5} merged with {nanos: 7} becomes {5, 7} via
            // getCreatedBuilder, while an unset created just becomes {nanos: 7}.
            if (createdBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) &&
                        created_ != null &&
                        created_ != Timestamp.getDefaultInstance()) {
                    getCreatedBuilder().mergeFrom(value);
                } else {
                    created_ = value;
                }
            } else {
                createdBuilder_.mergeFrom(value);
            }
            // On the getCreatedBuilder path created_ is null by now, but that call has already set
            // the bit.
            if (created_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        public Builder clearCreated() {
            // Dropping createdBuilder_ means that Timestamp.Builder objects handed out earlier no
            // longer feed into this builder.
            bitField0_ = (bitField0_ & ~0x00000001);
            created_ = null;
            if (createdBuilder_ != null) {
                createdBuilder_.dispose();
                createdBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        public Timestamp.Builder getCreatedBuilder() {
            // Sets the presence bit before handing out the builder, so merely calling this makes
            // hasCreated true and writes created, even if the returned builder is never touched.
            bitField0_ |= 0x00000001;
            onChanged();
            return getCreatedFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        public com.google.protobuf.TimestampOrBuilder getCreatedOrBuilder() {
            // Gives read access without creating a field builder or setting the presence bit,
            // unlike getCreatedBuilder.
            if (createdBuilder_ != null) {
                return createdBuilder_.getMessageOrBuilder();
            } else {
                return created_ == null ?
                       Timestamp.getDefaultInstance() : created_;
            }
        }

        /**
         * <pre>
         * UTC time
         *
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                Timestamp,
                Timestamp.Builder,
                com.google.protobuf.TimestampOrBuilder>
        getCreatedFieldBuilder() {
            // Seeds the field builder with the current value (the default Timestamp if unset),
            // then nulls created_, because from then on the field builder owns the value.
            if (createdBuilder_ == null) {
                createdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        getCreated(),
                        getParentForChildren(),
                        isClean());
                created_ = null;
            }
            return createdBuilder_;
        }

        /**
         * Like the message's fsid_, holds either a String or a ByteString and caches whichever
         * form a getter last produced.
         */
        private Object fsid_ = "";

        /**
         * <code>string fsid = 2;</code>
         *
         * @return The fsid.
         */
        public String getFsid() {
            Object ref = fsid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fsid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string fsid = 2;</code>
         *
         * @return The bytes for fsid.
         */
        public ByteString getFsidBytes() {
            Object ref = fsid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fsid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string fsid = 2;</code>
         *
         * @param value The fsid to set.
         */
        public Builder setFsid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // An empty string is accepted and sets 0x2, but writeTo still omits it, because
            // serialization looks only at emptiness.
            fsid_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string fsid = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFsid() {
            // The default instance's fsid is "", so this empties the field and clears bit 0x2.
            fsid_ = getDefaultInstance().getFsid();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string fsid = 2;</code>
         *
         * @param value The bytes for fsid to set.
         */
        public Builder setFsidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checks the bytes as UTF-8 before storing them, so a later getFsid decode and the
            // message's string handling see valid text.
            checkByteStringIsUtf8(value);
            fsid_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Created lazily by getAnalyticsFieldBuilder. It stays after the oneof switches to another
         * member, holding stale contents that the getters ignore.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MsgAnalytics, MsgAnalytics.Builder, MsgAnalyticsOrBuilder> analyticsBuilder_;

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         *
         * @return Whether the analytics field is set.
         */
        @Override
        public boolean hasAnalytics() {
            return payloadCase_ == 10;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         *
         * @return The analytics.
         */
        @Override
        public MsgAnalytics getAnalytics() {
            // Reads from wherever the value currently lives, payload_ or the field builder, and
            // yields the default instance unless analytics is active.
            if (analyticsBuilder_ == null) {
                if (payloadCase_ == 10) {
                    return (MsgAnalytics) payload_;
                }
                return MsgAnalytics.getDefaultInstance();
            } else {
                if (payloadCase_ == 10) {
                    return analyticsBuilder_.getMessage();
                }
                return MsgAnalytics.getDefaultInstance();
            }
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        public Builder setAnalytics(MsgAnalytics value) {
            // Replaces whatever member was active. Setting analytics while log is active switches
            // the case to 10 and drops the log value from payload_.
            if (analyticsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                analyticsBuilder_.setMessage(value);
            }
            payloadCase_ = 10;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        public Builder setAnalytics(
                MsgAnalytics.Builder builderForValue) {
            // Builds a snapshot now, so later edits to builderForValue are not seen.
            if (analyticsBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                analyticsBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 10;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        public Builder mergeAnalytics(MsgAnalytics value) {
            // Merges only when analytics is already active and not the shared default. Example:
            // with log active, mergeAnalytics(a) stores a and selects case 10, losing the log.
            // With analytics x active, the result is x merged with a, built through buildPartial.
            if (analyticsBuilder_ == null) {
                if (payloadCase_ == 10 &&
                        payload_ != MsgAnalytics.getDefaultInstance()) {
                    payload_ = MsgAnalytics.newBuilder((MsgAnalytics) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 10) {
                    analyticsBuilder_.mergeFrom(value);
                } else {
                    analyticsBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 10;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        public Builder clearAnalytics() {
            // Does nothing to payloadCase_ when another member is active. With a field builder
            // present, that builder is cleared regardless of which member is active.
            if (analyticsBuilder_ == null) {
                if (payloadCase_ == 10) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 10) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                analyticsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        public MsgAnalytics.Builder getAnalyticsBuilder() {
            // Side effect: selects analytics as the active member. Calling it while fcd is active
            // discards the fcd selection.
            return getAnalyticsFieldBuilder().getBuilder();
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        @Override
        public MsgAnalyticsOrBuilder getAnalyticsOrBuilder() {
            // Read-only view that neither creates a field builder nor changes the active member,
            // unlike getAnalyticsBuilder.
            if ((payloadCase_ == 10) && (analyticsBuilder_ != null)) {
                return analyticsBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 10) {
                    return (MsgAnalytics) payload_;
                }
                return MsgAnalytics.getDefaultInstance();
            }
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgAnalytics analytics = 10;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MsgAnalytics, MsgAnalytics.Builder, MsgAnalyticsOrBuilder>
        getAnalyticsFieldBuilder() {
            // Seeds the new field builder with the current payload when analytics is active, or
            // with the default otherwise. payload_ is then nulled because the field builder owns
            // the value, and the case is set to 10 unconditionally.
            if (analyticsBuilder_ == null) {
                if (!(payloadCase_ == 10)) {
                    payload_ = MsgAnalytics.getDefaultInstance();
                }
                analyticsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        (MsgAnalytics) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 10;
            onChanged();
            return analyticsBuilder_;
        }

        /**
         * Plays the same role for log (field 11) as analyticsBuilder_ does for analytics.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MsgLog, MsgLog.Builder, MsgLogOrBuilder> logBuilder_;

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         *
         * @return Whether the log field is set.
         */
        @Override
        public boolean hasLog() {
            return payloadCase_ == 11;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         *
         * @return The log.
         */
        @Override
        public MsgLog getLog() {
            if (logBuilder_ == null) {
                if (payloadCase_ == 11) {
                    return (MsgLog) payload_;
                }
                return MsgLog.getDefaultInstance();
            } else {
                if (payloadCase_ == 11) {
                    return logBuilder_.getMessage();
                }
                return MsgLog.getDefaultInstance();
            }
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        public Builder setLog(MsgLog value) {
            if (logBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                logBuilder_.setMessage(value);
            }
            payloadCase_ = 11;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        public Builder setLog(
                MsgLog.Builder builderForValue) {
            if (logBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                logBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 11;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        public Builder mergeLog(MsgLog value) {
            // Same rules as mergeAnalytics: it merges into an active, non-default log and
            // otherwise replaces the payload, making 11 the active case either way.
            if (logBuilder_ == null) {
                if (payloadCase_ == 11 &&
                        payload_ != MsgLog.getDefaultInstance()) {
                    payload_ = MsgLog.newBuilder((MsgLog) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 11) {
                    logBuilder_.mergeFrom(value);
                } else {
                    logBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 11;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        public Builder clearLog() {
            // Leaves the payload alone when log is not the active member, except that an existing
            // logBuilder_ is always cleared.
            if (logBuilder_ == null) {
                if (payloadCase_ == 11) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 11) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                logBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        public MsgLog.Builder getLogBuilder() {
            // Selects log as the active member, discarding any other selection, before returning
            // its builder.
            return getLogFieldBuilder().getBuilder();
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        @Override
        public MsgLogOrBuilder getLogOrBuilder() {
            if ((payloadCase_ == 11) && (logBuilder_ != null)) {
                return logBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 11) {
                    return (MsgLog) payload_;
                }
                return MsgLog.getDefaultInstance();
            }
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgLog log = 11;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MsgLog, MsgLog.Builder, MsgLogOrBuilder>
        getLogFieldBuilder() {
            // Seeds with the current log or the default, moves ownership into logBuilder_ and
            // forces the case to 11.
            if (logBuilder_ == null) {
                if (!(payloadCase_ == 11)) {
                    payload_ = MsgLog.getDefaultInstance();
                }
                logBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        (MsgLog) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 11;
            onChanged();
            return logBuilder_;
        }

        /**
         * Plays the same role for fcd (field 12) as analyticsBuilder_ does for analytics.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MsgFCD, MsgFCD.Builder, MsgFCDOrBuilder> fcdBuilder_;

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         *
         * @return Whether the fcd field is set.
         */
        @Override
        public boolean hasFcd() {
            return payloadCase_ == 12;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         *
         * @return The fcd.
         */
        @Override
        public MsgFCD getFcd() {
            if (fcdBuilder_ == null) {
                if (payloadCase_ == 12) {
                    return (MsgFCD) payload_;
                }
                return MsgFCD.getDefaultInstance();
            } else {
                if (payloadCase_ == 12) {
                    return fcdBuilder_.getMessage();
                }
                return MsgFCD.getDefaultInstance();
            }
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        public Builder setFcd(MsgFCD value) {
            if (fcdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                payload_ = value;
                onChanged();
            } else {
                fcdBuilder_.setMessage(value);
            }
            payloadCase_ = 12;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        public Builder setFcd(
                MsgFCD.Builder builderForValue) {
            if (fcdBuilder_ == null) {
                payload_ = builderForValue.build();
                onChanged();
            } else {
                fcdBuilder_.setMessage(builderForValue.build());
            }
            payloadCase_ = 12;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        public Builder mergeFcd(MsgFCD value) {
            // Same merge-or-replace rule as the other members, ending with case 12.
            if (fcdBuilder_ == null) {
                if (payloadCase_ == 12 &&
                        payload_ != MsgFCD.getDefaultInstance()) {
                    payload_ = MsgFCD.newBuilder((MsgFCD) payload_)
                            .mergeFrom(value).buildPartial();
                } else {
                    payload_ = value;
                }
                onChanged();
            } else {
                if (payloadCase_ == 12) {
                    fcdBuilder_.mergeFrom(value);
                } else {
                    fcdBuilder_.setMessage(value);
                }
            }
            payloadCase_ = 12;
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        public Builder clearFcd() {
            // Only clears the oneof when fcd is active; an existing fcdBuilder_ is cleared either
            // way.
            if (fcdBuilder_ == null) {
                if (payloadCase_ == 12) {
                    payloadCase_ = 0;
                    payload_ = null;
                    onChanged();
                }
            } else {
                if (payloadCase_ == 12) {
                    payloadCase_ = 0;
                    payload_ = null;
                }
                fcdBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        public MsgFCD.Builder getFcdBuilder() {
            // Selects fcd as the active member as a side effect, like getAnalyticsBuilder and
            // getLogBuilder.
            return getFcdFieldBuilder().getBuilder();
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        @Override
        public MsgFCDOrBuilder getFcdOrBuilder() {
            if ((payloadCase_ == 12) && (fcdBuilder_ != null)) {
                return fcdBuilder_.getMessageOrBuilder();
            } else {
                if (payloadCase_ == 12) {
                    return (MsgFCD) payload_;
                }
                return MsgFCD.getDefaultInstance();
            }
        }

        /**
         * <code>.tomtom.protobuf.dcas.cloud.MsgFCD fcd = 12;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MsgFCD, MsgFCD.Builder, MsgFCDOrBuilder>
        getFcdFieldBuilder() {
            // Moves the current fcd, or the default, into a new fcdBuilder_, nulls payload_ and
            // forces the case to 12.
            if (fcdBuilder_ == null) {
                if (!(payloadCase_ == 12)) {
                    payload_ = MsgFCD.getDefaultInstance();
                }
                fcdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                        (MsgFCD) payload_,
                        getParentForChildren(),
                        isClean());
                payload_ = null;
            }
            payloadCase_ = 12;
            onChanged();
            return fcdBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Declared final so that unknown-field handling cannot be changed, and only calls the
            // superclass.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.obsatro.dcas.cloud.Message)
    }

    // @@protoc_insertion_point(class_scope:com.obsatro.dcas.cloud.Message)
    private static final com.obsatro.dcas.cloud.Message DEFAULT_INSTANCE;

    static {
        // Built once when the class loads and shared by everyone. Its identity is checked by
        // toBuilder and mergeFrom to skip needless work.
        DEFAULT_INSTANCE = new com.obsatro.dcas.cloud.Message();
    }

    public static com.obsatro.dcas.cloud.Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse uses a fresh builder. Whatever the failure, the partly read message is attached
     * to the thrown InvalidProtocolBufferException. Results come from buildPartial, so no
     * initialization check runs.
     */
    private static final Parser<Message> PARSER = new AbstractParser<Message>() {
        @Override
        public Message parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turned into a protocol exception so that callers see a single exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException is wrapped, again with the partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<Message> parser() {
        return PARSER;
    }

    @Override
    public Parser<Message> getParserForType() {
        return PARSER;
    }

    @Override
    public com.obsatro.dcas.cloud.Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each constant carries the field number of its member, and PAYLOAD_NOT_SET carries 0,
     * matching the values stored in payloadCase_.
     */
    public enum PayloadCase implements Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
        ANALYTICS(10),
        LOG(11),
        FCD(12),
        PAYLOAD_NOT_SET(0);
        private final int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PayloadCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a field number to its constant. Any other number gives null; for example,
         * forNumber(13) returns null.
         */
        public static PayloadCase forNumber(int value) {
            switch (value) {
            case 10:
                return ANALYTICS;
            case 11:
                return LOG;
            case 12:
                return FCD;
            case 0:
                return PAYLOAD_NOT_SET;
            default:
                return null;
            }
        }

        @Override
        public int getNumber() {
            // Returns the number given at construction, so forNumber(c.getNumber()) yields c for
            // every constant.
            return this.value;
        }
    }

}
