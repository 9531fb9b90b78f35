/*
 * Holds a read-only analytics record that pairs a UTC millisecond timestamp with an optional
 * entry, along with builders to assemble it and code to read and write the protobuf wire format.
 * An entry carries a category and a name, each either free text or an enum number, plus an ordered
 * list of key/value pairs. Each pair's key is text or an enum, and its value is a double, long,
 * boolean, text or enum. Bytes come in through a static PARSER, which runs a Builder's tag-switch
 * merge loop and then buildPartial. Bytes go out through writeTo, whose length comes from a
 * memoized getSerializedSize. Builders hold mutable state until build hands their values to a new
 * message, and all descriptors come from ApplicationAnalyticsOuterClass.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.analytics.Analytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message. Field 1 is an unsigned 64-bit millisecond timestamp with no presence
 * tracking. Field 2 is a nested AnalyticEntry whose presence is tracked by bitField0_.
 */
public final class ApplicationAnalytics extends GeneratedMessageV3 implements ApplicationAnalyticsOrBuilder {
	private static final long serialVersionUID = 0L;

	/**
	 * Bit 0x1 records that entry_ was set. The timestamp has no presence bit here, so a timestamp
	 * of zero cannot be told apart from one that was never set.
	 */
	private int bitField0_;

	public static final int UTCMILLIS_FIELD_NUMBER = 1;
	/**
	 * Zero doubles as unset: writeTo, getSerializedSize and Builder.mergeFrom all skip a zero
	 * value.
	 */
	private long utcMillis_ = 0L;

	public static final int ENTRY_FIELD_NUMBER = 2;
	/**
	 * Null when no entry was set; the getters substitute AnalyticEntry's default instance instead
	 * of returning null.
	 */
	private AnalyticEntry entry_;

	/**
	 * Cache for isInitialized: -1 means not yet computed and 1 means initialized. No code here
	 * ever stores 0, because the type has no required fields.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Used by Builder.buildPartial. The superclass constructor takes the builder's unknown fields,
	 * and buildPartial0 copies the declared fields in afterwards.
	 */
	private ApplicationAnalytics(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Builds the empty state used for DEFAULT_INSTANCE: timestamp 0 and no entry.
	 */
	private ApplicationAnalytics() {
	}

	/**
	 * Hook the protobuf runtime uses to obtain a blank instance; it returns a fresh empty message
	 * rather than the shared default.
	 */
	@Override
	protected Object newInstance(UnusedPrivateParameter unused) {
		return new ApplicationAnalytics();
	}

	/**
	 * Schema descriptor held by ApplicationAnalyticsOuterClass. Reflective calls such as setField
	 * and clearField resolve fields through it.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
		return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor;
	}

	/**
	 * Binds the descriptor's fields to this class and Builder for reflective access;
	 * ensureFieldAccessorsInitialized does the binding once and returns the same table on later
	 * calls.
	 */
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_fieldAccessorTable
				.ensureFieldAccessorsInitialized(ApplicationAnalytics.class, Builder.class);
	}

	/**
	 * Returns 0 both when the timestamp was set to 0 and when it was never set.
	 */
	public long getUtcMillis() {
		return this.utcMillis_;
	}

	/**
	 * True only when bit 0x1 is set, which buildPartial0 does when the builder had its entry bit
	 * 0x2. An entry equal to the default instance still counts as present if it was set.
	 */
	public boolean hasEntry() {
		return (this.bitField0_ & 0x1) != 0;
	}

	/**
	 * Never returns null: an absent entry reads as the default instance, so use hasEntry to tell
	 * absence apart from an empty entry.
	 */
	public AnalyticEntry getEntry() {
		return (this.entry_ == null) ? AnalyticEntry.getDefaultInstance() : this.entry_;
	}

	public AnalyticEntryOrBuilder getEntryOrBuilder() {
		return (this.entry_ == null) ? AnalyticEntry.getDefaultInstance() : this.entry_;
	}

	/**
	 * Returns true on every call. A cached 1 returns at once, a cached 0 is never produced, and
	 * the first call stores 1.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;

		if (isInitialized == 1) {
			return true;
		}

		if (isInitialized == 0) {
			return false;
		}

		this.memoizedIsInitialized = 1;

		return true;
	}

	/**
	 * Writes fields in ascending number order, then any unknown fields kept from parsing. A zero
	 * timestamp writes nothing, and a negative long is treated as unsigned and takes 10 varint
	 * bytes. Example: utcMillis 1 writes tag byte 8 (field 1, varint) followed by byte 1. The
	 * entry is written under tag 18 as a length-prefixed submessage, and only when bit 0x1 says it
	 * is present.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		if (this.utcMillis_ != 0L) {
			output.writeUInt64(1, this.utcMillis_);
		}

		if ((this.bitField0_ & 0x1) != 0) {
			output.writeMessage(2, getEntry());
		}

		getUnknownFields().writeTo(output);
	}

	/**
	 * Mirrors writeTo field for field, so the two must change together. memoizedSize stays -1
	 * until the first computation, and the message is treated as unchanging afterwards, so that
	 * value is reused. Example: utcMillis 1 with no entry gives 1 tag byte plus 1 varint byte,
	 * which is 2, plus the unknown fields.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (this.utcMillis_ != 0L) {
			size += CodedOutputStream.computeUInt64Size(1, this.utcMillis_);
		}

		if ((this.bitField0_ & 0x1) != 0) {
			size += CodedOutputStream.computeMessageSize(2, getEntry());
		}

		size += getUnknownFields().getSerializedSize();
		this.memoizedSize = size;
		return size;
	}

	/**
	 * Compares timestamp, entry presence, entry content and unknown fields. An argument of another
	 * type falls back to the superclass comparison rather than returning false outright.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof ApplicationAnalytics)) {
			return super.equals(obj);
		}

		ApplicationAnalytics other = (ApplicationAnalytics) obj;

		if (getUtcMillis() != other.getUtcMillis()) {
			return false;
		}

		if (hasEntry() != other.hasEntry()) {
			return false;
		}

		if (hasEntry() && !getEntry().equals(other.getEntry())) {
			return false;
		}

		if (!getUnknownFields().equals(other.getUnknownFields())) {
			return false;
		}

		return true;
	}

	/**
	 * Mixes the descriptor, each field number with its value hash, and the unknown fields using
	 * fixed multipliers, then caches the result. Zero doubles as not computed, so a hash that
	 * really comes out as 0 is recomputed on every call. The timestamp is folded in even when
	 * zero, but the entry only when present, matching equals.
	 */
	@Override
	public int hashCode() {
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		}

		int hash = 41;
		hash = 19 * hash + getDescriptor().hashCode();
		hash = 37 * hash + 1;
		// hashLong reduces the 64-bit value to 32 bits by XOR of its high and low halves; for
		// example utcMillis 1 contributes 1.
		hash = 53 * hash + Internal.hashLong(getUtcMillis());

		if (hasEntry()) {
			hash = 37 * hash + 2;
			hash = 53 * hash + getEntry().hashCode();
		}

		hash = 29 * hash + getUnknownFields().hashCode();
		this.memoizedHashCode = hash;

		return this.memoizedHashCode;
	}

	/**
	 * Every parseFrom overload delegates to PARSER. Malformed bytes raise
	 * InvalidProtocolBufferException, with whatever was read so far attached as the unfinished
	 * message.
	 */
	public static ApplicationAnalytics parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ApplicationAnalytics parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ApplicationAnalytics parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ApplicationAnalytics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ApplicationAnalytics parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ApplicationAnalytics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	/**
	 * The InputStream forms read until end of stream and let the stream's own IOExceptions through
	 * unwrapped.
	 */
	public static ApplicationAnalytics parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static ApplicationAnalytics parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first and consumes only that many bytes, so several messages
	 * can follow one another on one stream.
	 */
	public static ApplicationAnalytics parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static ApplicationAnalytics parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static ApplicationAnalytics parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static ApplicationAnalytics parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Every new builder starts from the default instance; toBuilder sees that instance and skips
	 * the merge.
	 */
	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(ApplicationAnalytics prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	/**
	 * Copies this message into a fresh builder via mergeFrom. The shared default holds nothing to
	 * copy, so for it the merge is skipped.
	 */
	public Builder toBuilder() {
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	/**
	 * Creates a child builder tied to a parent, so edits here mark the parent as changed; used
	 * when this message is nested inside another builder.
	 */
	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		return new Builder(parent);
	}

	public static ApplicationAnalytics getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<ApplicationAnalytics> parser() {
		return PARSER;
	}

	public Parser<ApplicationAnalytics> getParserForType() {
		return PARSER;
	}

	public ApplicationAnalytics getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Mutable counterpart of ApplicationAnalytics. Its bitField0_ uses different bits from the
	 * message: 0x1 here means the timestamp was set and 0x2 means the entry was set. buildPartial0
	 * translates 0x2 into the message's 0x1.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder>
			implements ApplicationAnalyticsOrBuilder {
		/**
		 * Bit 0x1 is set by setUtcMillis and by parsing field 1; bit 0x2 is set by any entry
		 * setter, by getEntryBuilder and by parsing field 2.
		 */
		private int bitField0_;

		private long utcMillis_;

		/**
		 * Created lazily by getEntryFieldBuilder. Once it exists it owns the entry and entry_
		 * stays null, so every reader checks entryBuilder_ first.
		 */
		private SingleFieldBuilderV3<AnalyticEntry, AnalyticEntry.Builder, AnalyticEntryOrBuilder> entryBuilder_;

		/**
		 * Holds the entry only while entryBuilder_ is null.
		 */
		private AnalyticEntry entry_;

		public static final Descriptors.Descriptor getDescriptor() {
			return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ApplicationAnalytics.class, Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(GeneratedMessageV3.BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		/**
		 * alwaysUseFieldBuilders is a runtime-wide flag. When it is set, the nested field builder
		 * is created up front instead of on first use.
		 */
		private void maybeForceBuilderInitialization() {
			if (ApplicationAnalytics.alwaysUseFieldBuilders) {
				getEntryFieldBuilder();
			}
		}

		/**
		 * Resets to timestamp 0 and no entry. The nested field builder is disposed, detaching it
		 * from this builder, and dropped so a later getEntryBuilder starts afresh.
		 */
		public Builder clear() {
			super.clear();

			this.bitField0_ = 0;
			this.utcMillis_ = 0L;

			this.entry_ = null;

			if (this.entryBuilder_ != null) {
				this.entryBuilder_.dispose();
				this.entryBuilder_ = null;
			}

			return this;
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor;
		}

		public ApplicationAnalytics getDefaultInstanceForType() {
			return ApplicationAnalytics.getDefaultInstance();
		}

		/**
		 * isInitialized always passes for this type, so the uninitialized exception is never
		 * thrown here and the result equals buildPartial.
		 */
		public ApplicationAnalytics build() {
			ApplicationAnalytics result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Skips field copying when no bit is set, leaving the message at timestamp 0 with no
		 * entry. onBuilt marks the builder clean, so the next edit notifies any parent again.
		 */
		public ApplicationAnalytics buildPartial() {
			ApplicationAnalytics result = new ApplicationAnalytics(this);
			if (this.bitField0_ != 0) {
				buildPartial0(result);
			}
			onBuilt();
			return result;
		}

		/**
		 * Copies only the fields whose builder bit is set. Example: bitField0_ 0x3 copies the
		 * timestamp and the entry and sets the message's bit 0x1, while 0x1 alone copies only the
		 * timestamp and leaves hasEntry false.
		 */
		private void buildPartial0(ApplicationAnalytics result) {
			int from_bitField0_ = this.bitField0_;
			int to_bitField0_ = 0;

			if ((from_bitField0_ & 0x1) != 0) {
				result.utcMillis_ = this.utcMillis_;
			}

			if ((from_bitField0_ & 0x2) != 0) {
				// When a nested builder is active, its build produces the entry; otherwise entry_
				// is shared by reference.
				result.entry_ = this.entryBuilder_ == null ? this.entry_ : this.entryBuilder_.build();
				to_bitField0_ |= 0x1;
			}

			result.bitField0_ |= to_bitField0_;
		}

		public Builder clone() {
			return super.clone();
		}

		public Builder setField(Descriptors.FieldDescriptor field, Object value) {
			return super.setField(field, value);
		}

		public Builder clearField(Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
			return super.addRepeatedField(field, value);
		}

		/**
		 * Uses the typed merge when the argument is this type. Any other message goes through the
		 * superclass's descriptor-driven merge.
		 */
		public Builder mergeFrom(Message other) {
			if (other instanceof ApplicationAnalytics) {
				return mergeFrom((ApplicationAnalytics) other);
			}
			super.mergeFrom(other);
			return this;
		}

		/**
		 * Follows proto3 merge rules. A non-zero timestamp overwrites ours, and a zero one leaves
		 * ours untouched. A present entry is merged field by field into ours rather than replacing
		 * it, and unknown fields are appended. Merging the default instance returns at once
		 * without onChanged.
		 */
		public Builder mergeFrom(ApplicationAnalytics other) {
			if (other == ApplicationAnalytics.getDefaultInstance()) {
				return this;
			}

			if (other.getUtcMillis() != 0L) {
				setUtcMillis(other.getUtcMillis());
			}

			if (other.hasEntry()) {
				mergeEntry(other.getEntry());
			}

			mergeUnknownFields(other.getUnknownFields());
			onChanged();
			return this;
		}

		/**
		 * There are no required fields, so this always returns true.
		 */
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Reads tags until end of input (tag 0) or an end-group tag that parseUnknownField
		 * rejects. A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as
		 * a varint, and 18 is field 2 length-delimited. Unrecognised tags are kept as unknown
		 * fields, and a repeated field 1 keeps the last value read.
		 */
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			// A null registry is rejected before any bytes are consumed.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						this.utcMillis_ = input.readUInt64();
						this.bitField0_ |= 1;
						break;

					case 18:
						// Parses straight into the nested builder, creating it if needed, so
						// several field-2 records are merged together instead of the last one
						// replacing the others.
						input.readMessage(getEntryFieldBuilder().getBuilder(), extensionRegistry);
						this.bitField0_ |= 2;
						break;
					default:
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// unwrapIOException returns the underlying IOException when the parse failure
				// wrapped one, so stream errors reach the caller as plain IOExceptions.
				throw e.unwrapIOException();
			} finally {
				// Runs even when parsing fails, so a parent builder learns of the fields already
				// read before the error.
				onChanged();
			}
			return this;
		}

		public long getUtcMillis() {
			return this.utcMillis_;
		}

		/**
		 * Sets bit 0x1 even for 0, so buildPartial0 copies the value; the message still leaves a
		 * zero timestamp off the wire.
		 */
		public Builder setUtcMillis(long value) {
			this.utcMillis_ = value;
			this.bitField0_ |= 1;
			onChanged();
			return this;
		}

		public Builder clearUtcMillis() {
			// -2 has every bit set except 0x1, so only the timestamp bit is cleared.
			this.bitField0_ &= -2;
			this.utcMillis_ = 0L;
			onChanged();
			return this;
		}

		public boolean hasEntry() {
			return (this.bitField0_ & 0x2) != 0;
		}

		/**
		 * Reads through the nested builder when one exists, because entry_ is null then; returns
		 * the default instance when no entry is held.
		 */
		public AnalyticEntry getEntry() {
			if (this.entryBuilder_ == null) {
				return (this.entry_ == null) ? AnalyticEntry.getDefaultInstance() : this.entry_;
			}
			return this.entryBuilder_.getMessage();
		}

		/**
		 * Rejects null directly only on the plain path; with a nested builder active, null
		 * handling is left to setMessage.
		 */
		public Builder setEntry(AnalyticEntry value) {
			if (this.entryBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.entry_ = value;
			} else {
				this.entryBuilder_.setMessage(value);
			}
			this.bitField0_ |= 2;
			onChanged();
			return this;
		}

		/**
		 * Builds the passed builder immediately, so later edits to that builder do not reach this
		 * one.
		 */
		public Builder setEntry(AnalyticEntry.Builder builderForValue) {
			if (this.entryBuilder_ == null) {
				this.entry_ = builderForValue.build();
			} else {
				this.entryBuilder_.setMessage(builderForValue.build());
			}
			this.bitField0_ |= 2;
			onChanged();
			return this;
		}

		/**
		 * If an entry with content is already set, value is merged into it through a nested
		 * builder. If nothing is set, or only the default instance, value is stored as is and
		 * shared by reference. When a nested builder is already active, the merge goes to it
		 * directly.
		 */
		public Builder mergeEntry(AnalyticEntry value) {
			if (this.entryBuilder_ == null) {
				if ((this.bitField0_ & 0x2) != 0 && this.entry_ != null
						&& this.entry_ != AnalyticEntry.getDefaultInstance()) {
					getEntryBuilder().mergeFrom(value);
				} else {
					this.entry_ = value;
				}
			} else {
				this.entryBuilder_.mergeFrom(value);
			}
			if (this.entry_ != null) {
				this.bitField0_ |= 2;
				onChanged();
			}
			return this;
		}

		/**
		 * -3 has every bit set except 0x2, so only the entry bit is cleared; the stored entry and
		 * any nested builder are dropped with it.
		 */
		public Builder clearEntry() {
			this.bitField0_ &= -3;
			this.entry_ = null;
			if (this.entryBuilder_ != null) {
				this.entryBuilder_.dispose();
				this.entryBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * Marks the entry present before returning the nested builder. Merely asking for the
		 * builder therefore makes hasEntry true, and build emits an entry even if nothing was
		 * edited.
		 */
		public AnalyticEntry.Builder getEntryBuilder() {
			this.bitField0_ |= 2;
			onChanged();
			return getEntryFieldBuilder().getBuilder();
		}

		public AnalyticEntryOrBuilder getEntryOrBuilder() {
			if (this.entryBuilder_ != null) {
				return this.entryBuilder_.getMessageOrBuilder();
			}
			return (this.entry_ == null) ? AnalyticEntry.getDefaultInstance() : this.entry_;
		}

		/**
		 * Moves the current entry, or the default if none, into a new SingleFieldBuilderV3 that
		 * has this builder as its parent. It then nulls entry_ so the value lives in one place
		 * only. isClean passes on whether this builder has unbuilt changes.
		 */
		private SingleFieldBuilderV3<AnalyticEntry, AnalyticEntry.Builder, AnalyticEntryOrBuilder> getEntryFieldBuilder() {
			if (this.entryBuilder_ == null) {
				this.entryBuilder_ = new SingleFieldBuilderV3<>(getEntry(), getParentForChildren(), isClean());

				this.entry_ = null;
			}
			return this.entryBuilder_;
		}

		public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}
	}

	/**
	 * Nested message with two independent oneof groups and a repeated list. Each group keeps its
	 * payload in one Object slot plus a case number. The category slot holds text for field 2 or
	 * an enum number for field 3, and the name slot holds text for field 4 or an enum number for
	 * field 5. Field 6 holds KeyValue pairs in order.
	 */
	public static final class AnalyticEntry extends GeneratedMessageV3
			implements AnalyticEntryOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Case number of the category group: 0 unset, 2 text, 3 enum. It decides how sACategory_
		 * is cast.
		 */
		private int sACategoryCase_ = 0;
		/**
		 * A String or ByteString when the case is 2, an Integer when it is 3, and unused when it
		 * is 0.
		 */
		private Object sACategory_;

		/**
		 * Case number of the name group: 0 unset, 4 text, 5 enum.
		 */
		private int sANameCase_ = 0;
		/**
		 * A String or ByteString for case 4, an Integer for case 5.
		 */
		private Object sAName_;

		public static final int CATEGORY_STRING_FIELD_NUMBER = 2;

		public static final int CATEGORY_FIELD_NUMBER = 3;

		/**
		 * Maps category case numbers to constants. The constant for 0 stands for an unset group.
		 */
		public enum SACategoryCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
			CATEGORY_STRING(2),

			CATEGORY(3),

			SACATEGORY_NOT_SET(0);

			private final int value;

			private SACategoryCase(int value) {
				this.value = value;
			}

			@Deprecated
			public static SACategoryCase valueOf(int value) {
				return forNumber(value);
			}

			/**
			 * Returns null for any number other than 0, 2 or 3.
			 */
			public static SACategoryCase forNumber(int value) {
				switch (value) {
				case 2:
					return CATEGORY_STRING;
				case 3:
					return CATEGORY;
				case 0:
					return SACATEGORY_NOT_SET;
				}
				return null;
			}

			public int getNumber() {
				return this.value;
			}
		};

		public static final int NAME_STRING_FIELD_NUMBER = 4;

		public static final int NAME_FIELD_NUMBER = 5;

		public enum SANameCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
			NAME_STRING(4),

			NAME(5),

			SANAME_NOT_SET(0);

			private final int value;

			private SANameCase(int value) {
				this.value = value;
			}

			@Deprecated
			public static SANameCase valueOf(int value) {
				return forNumber(value);
			}

			public static SANameCase forNumber(int value) {
				switch (value) {
				case 4:
					return NAME_STRING;
				case 5:
					return NAME;
				case 0:
					return SANAME_NOT_SET;
				}
				return null;
			}

			public int getNumber() {
				return this.value;
			}
		};

		public static final int VALUES_FIELD_NUMBER = 6;
		/**
		 * Starts as the shared empty list; Builder.buildPartialRepeatedFields replaces it with the
		 * builder's list when a message is built.
		 */
		private List<KeyValue> values_;

		private byte memoizedIsInitialized = -1;

		private AnalyticEntry(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private AnalyticEntry() {
			this.values_ = Collections.emptyList();
		}

		@Override
		protected Object newInstance(UnusedPrivateParameter unused) {
			return new AnalyticEntry();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_fieldAccessorTable
					.ensureFieldAccessorsInitialized(AnalyticEntry.class, Builder.class);
		}

		/**
		 * Returns null only if the stored case number is outside 0, 2 and 3, and no setter or
		 * parse path here stores such a number.
		 */
		public SACategoryCase getSACategoryCase() {
			return SACategoryCase.forNumber(this.sACategoryCase_);
		}

		public SANameCase getSANameCase() {
			return SANameCase.forNumber(this.sANameCase_);
		}

		public boolean hasCategoryString() {
			return this.sACategoryCase_ == 2;
		}

		/**
		 * Returns the empty string unless the case is 2. When the slot holds a ByteString, for
		 * instance one stored by setCategoryStringBytes, the first call decodes it as UTF-8 and
		 * writes the String back into the slot, so later calls skip the decoding.
		 */
		public String getCategoryString() {
			Object ref = "";
			if (this.sACategoryCase_ == 2) {
				ref = this.sACategory_;
			}
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (this.sACategoryCase_ == 2) {
				this.sACategory_ = s;
			}
			return s;
		}

		/**
		 * Caches in the opposite direction to getCategoryString: a stored String is encoded to
		 * UTF-8 once, and the ByteString replaces it in the slot. Outside case 2 it returns the
		 * encoding of the empty string without caching anything.
		 */
		public ByteString getCategoryStringBytes() {
			Object ref = "";
			if (this.sACategoryCase_ == 2) {
				ref = this.sACategory_;
			}
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				if (this.sACategoryCase_ == 2) {
					this.sACategory_ = b;
				}
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasCategory() {
			return this.sACategoryCase_ == 3;
		}

		/**
		 * Returns the raw enum number, including numbers that Analytics.Category does not define;
		 * returns 0 when the category is text or unset.
		 */
		public int getCategoryValue() {
			if (this.sACategoryCase_ == 3) {
				return ((Integer) this.sACategory_).intValue();
			}
			return 0;
		}

		/**
		 * Has three outcomes. A known number maps to its constant, an unknown number gives
		 * UNRECOGNIZED, and a text or unset category gives UNKNOWN_CATEGORY. getCategoryValue
		 * keeps the number that UNRECOGNIZED hides.
		 */
		public Analytics.Category getCategory() {
			if (this.sACategoryCase_ == 3) {
				Analytics.Category result = Analytics.Category.forNumber(((Integer) this.sACategory_).intValue());
				return (result == null) ? Analytics.Category.UNRECOGNIZED : result;
			}
			return Analytics.Category.UNKNOWN_CATEGORY;
		}

		public boolean hasNameString() {
			return this.sANameCase_ == 4;
		}

		/**
		 * Uses the same lazy decode-and-cache as getCategoryString, applied to the name slot with
		 * case 4.
		 */
		public String getNameString() {
			Object ref = "";
			if (this.sANameCase_ == 4) {
				ref = this.sAName_;
			}
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (this.sANameCase_ == 4) {
				this.sAName_ = s;
			}
			return s;
		}

		/**
		 * Caches the UTF-8 encoding in the name slot only while the case is 4.
		 */
		public ByteString getNameStringBytes() {
			Object ref = "";
			if (this.sANameCase_ == 4) {
				ref = this.sAName_;
			}
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				if (this.sANameCase_ == 4) {
					this.sAName_ = b;
				}
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasName() {
			return this.sANameCase_ == 5;
		}

		public int getNameValue() {
			if (this.sANameCase_ == 5) {
				return ((Integer) this.sAName_).intValue();
			}
			return 0;
		}

		/**
		 * Returns UNRECOGNIZED for an enum number that Analytics.Name does not define, and
		 * UNKNOWN_NAME when the name is text or absent.
		 */
		public Analytics.Name getName() {
			if (this.sANameCase_ == 5) {
				Analytics.Name result = Analytics.Name.forNumber(((Integer) this.sAName_).intValue());
				return (result == null) ? Analytics.Name.UNRECOGNIZED : result;
			}
			return Analytics.Name.UNKNOWN_NAME;
		}

		/**
		 * Returns the stored list itself. When it was built from the builder's plain list, it is
		 * an unmodifiable wrapper or the shared empty list.
		 */
		public List<KeyValue> getValuesList() {
			return this.values_;
		}

		public List<? extends KeyValueOrBuilder> getValuesOrBuilderList() {
			return this.values_;
		}

		public int getValuesCount() {
			return this.values_.size();
		}

		/**
		 * Throws IndexOutOfBoundsException for an index outside 0 to getValuesCount() - 1.
		 */
		public KeyValue getValues(int index) {
			return this.values_.get(index);
		}

		public KeyValueOrBuilder getValuesOrBuilder(int index) {
			return this.values_.get(index);
		}

		/**
		 * No required fields exist at this level or in KeyValue, so the first call caches 1 and
		 * returns true.
		 */
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;

			if (isInitialized == 1) {
				return true;
			}

			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;

			return true;
		}

		/**
		 * Writes at most one field per oneof group, because only the active case matches. Each
		 * pair is then written in list order as a length-prefixed submessage under tag 50,
		 * followed by the unknown fields. Unlike the top-level timestamp, an active member is
		 * written even when its value is 0 or empty text. writeString accepts either a String or a
		 * ByteString slot.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.sACategoryCase_ == 2) {
				GeneratedMessageV3.writeString(output, 2, this.sACategory_);
			}

			if (this.sACategoryCase_ == 3) {
				output.writeEnum(3, ((Integer) this.sACategory_).intValue());
			}

			if (this.sANameCase_ == 4) {
				GeneratedMessageV3.writeString(output, 4, this.sAName_);
			}

			if (this.sANameCase_ == 5) {
				output.writeEnum(5, ((Integer) this.sAName_).intValue());
			}

			for (int i = 0; i < this.values_.size(); i++) {
				output.writeMessage(6, this.values_.get(i));
			}

			getUnknownFields().writeTo(output);
		}

		/**
		 * Computes the same sum as writeTo. Example: category enum 1 alone costs 1 tag byte plus 1
		 * varint byte, which is 2. Each pair adds 1 tag byte, its length varint and its own size.
		 */
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;

			if (this.sACategoryCase_ == 2) {
				size += GeneratedMessageV3.computeStringSize(2, this.sACategory_);
			}

			if (this.sACategoryCase_ == 3) {
				size += CodedOutputStream.computeEnumSize(3, ((Integer) this.sACategory_).intValue());
			}

			if (this.sANameCase_ == 4) {
				size += GeneratedMessageV3.computeStringSize(4, this.sAName_);
			}

			if (this.sANameCase_ == 5) {
				size += CodedOutputStream.computeEnumSize(5, ((Integer) this.sAName_).intValue());
			}

			for (int i = 0; i < this.values_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(6, this.values_.get(i));
			}

			size += getUnknownFields().getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		/**
		 * Compares the list first, then each oneof's case, then the value for the shared case.
		 * Text is compared as decoded Strings, so a ByteString slot and a String slot holding the
		 * same text are equal. Enum members compare raw numbers, so different unknown numbers
		 * still make entries unequal.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}

			if (!(obj instanceof AnalyticEntry)) {
				return super.equals(obj);
			}

			AnalyticEntry other = (AnalyticEntry) obj;

			if (!getValuesList().equals(other.getValuesList())) {
				return false;
			}

			if (!getSACategoryCase().equals(other.getSACategoryCase())) {
				return false;
			}

			switch (this.sACategoryCase_) {
			case 2:
				if (!getCategoryString().equals(other.getCategoryString())) {
					return false;
				}
				break;

			case 3:
				if (getCategoryValue() != other.getCategoryValue()) {
					return false;
				}
				break;
			}

			if (!getSANameCase().equals(other.getSANameCase())) {
				return false;
			}

			switch (this.sANameCase_) {
			case 4:
				if (!getNameString().equals(other.getNameString())) {
					return false;
				}
				break;

			case 5:
				if (getNameValue() != other.getNameValue()) {
					return false;
				}
				break;
			}

			if (!getUnknownFields().equals(other.getUnknownFields())) {
				return false;
			}

			return true;
		}

		/**
		 * The list contributes its field number and hash only when non-empty, and each oneof only
		 * for its active member. A zero hash is treated as not cached and recomputed.
		 */
		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}

			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();

			if (getValuesCount() > 0) {
				hash = 37 * hash + 6;
				hash = 53 * hash + getValuesList().hashCode();
			}

			switch (this.sACategoryCase_) {
			case 2:
				hash = 37 * hash + 2;
				hash = 53 * hash + getCategoryString().hashCode();
				break;

			case 3:
				hash = 37 * hash + 3;
				hash = 53 * hash + getCategoryValue();
				break;
			}

			switch (this.sANameCase_) {
			case 4:
				hash = 37 * hash + 4;
				hash = 53 * hash + getNameString().hashCode();
				break;

			case 5:
				hash = 37 * hash + 5;
				hash = 53 * hash + getNameValue();
				break;
			}

			hash = 29 * hash + getUnknownFields().hashCode();
			this.memoizedHashCode = hash;

			return this.memoizedHashCode;
		}

		public static AnalyticEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnalyticEntry parseFrom(
				ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnalyticEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnalyticEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnalyticEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AnalyticEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnalyticEntry parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static AnalyticEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static AnalyticEntry parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static AnalyticEntry parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static AnalyticEntry parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static AnalyticEntry parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(AnalyticEntry prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Uses the same copy-into-fresh-builder path as the outer message; the default instance
		 * gets an empty builder without merging.
		 */
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new Builder(parent);
		}

		public static AnalyticEntry getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<AnalyticEntry> parser() {
			return PARSER;
		}

		public Parser<AnalyticEntry> getParserForType() {
			return PARSER;
		}

		public AnalyticEntry getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Mutable builder for AnalyticEntry, with oneof slots that follow the same case rules as
		 * the message. The list stays in values_ until a per-element builder is requested. Then
		 * valuesBuilder_ takes it over and values_ becomes null, so every list method checks
		 * valuesBuilder_ first.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements AnalyticEntryOrBuilder {
			private int sACategoryCase_ = 0;
			private Object sACategory_;
			private int sANameCase_ = 0;

			private Object sAName_;

			/**
			 * Only bit 0x10 is used, to mark values_ as a private ArrayList this builder may
			 * change in place. It is cleared whenever values_ may be shared with a message or
			 * another builder.
			 */
			private int bitField0_;

			private RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder_;

			/**
			 * Null while valuesBuilder_ is active. Otherwise it is the shared empty list, another
			 * message's list, an unmodifiable view or this builder's own copy.
			 */
			private List<KeyValue> values_;

			public SACategoryCase getSACategoryCase() {
				return SACategoryCase.forNumber(this.sACategoryCase_);
			}

			/**
			 * Clears whichever category member is set, text or enum.
			 */
			public Builder clearSACategory() {
				this.sACategoryCase_ = 0;
				this.sACategory_ = null;
				onChanged();
				return this;
			}

			public SANameCase getSANameCase() {
				return SANameCase.forNumber(this.sANameCase_);
			}

			public Builder clearSAName() {
				this.sANameCase_ = 0;
				this.sAName_ = null;
				onChanged();
				return this;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_fieldAccessorTable
						.ensureFieldAccessorsInitialized(AnalyticEntry.class, Builder.class);
			}

			private Builder() {
				this.values_ = Collections.emptyList();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.values_ = Collections.emptyList();
			}

			/**
			 * Restores the defaults. With an active list builder, its contents are cleared but the
			 * builder itself is kept.
			 */
			public Builder clear() {
				super.clear();
				this.bitField0_ = 0;
				if (this.valuesBuilder_ == null) {
					this.values_ = Collections.emptyList();
				} else {
					this.values_ = null;
					this.valuesBuilder_.clear();
				}
				this.bitField0_ &= 0xFFFFFFEF;
				this.sACategoryCase_ = 0;
				this.sACategory_ = null;

				this.sANameCase_ = 0;
				this.sAName_ = null;

				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor;
			}

			public AnalyticEntry getDefaultInstanceForType() {
				return AnalyticEntry.getDefaultInstance();
			}

			public AnalyticEntry build() {
				AnalyticEntry result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Hands over the list first and then the oneofs. buildPartial0 has nothing to copy,
			 * because this type has no presence-tracked singular fields.
			 */
			public AnalyticEntry buildPartial() {
				AnalyticEntry result = new AnalyticEntry(this);
				buildPartialRepeatedFields(result);
				if (this.bitField0_ != 0) {
					buildPartial0(result);
				}
				buildPartialOneofs(result);
				onBuilt();
				return result;
			}

			/**
			 * Without a list builder, values_ is wrapped as unmodifiable and bit 0x10 is cleared.
			 * The next edit here then copies into a new ArrayList instead of changing the list the
			 * built message now shares. With a list builder, that builder produces the list.
			 */
			private void buildPartialRepeatedFields(AnalyticEntry result) {
				if (this.valuesBuilder_ == null) {
					if ((this.bitField0_ & 0x10) != 0) {
						this.values_ = Collections.unmodifiableList(this.values_);
						this.bitField0_ &= 0xFFFFFFEF;
					}
					result.values_ = this.values_;
				} else {
					result.values_ = this.valuesBuilder_.build();
				}
			}

			private void buildPartial0(AnalyticEntry result) {
			}

			/**
			 * Copies case numbers and slots by reference. The slot objects are Strings,
			 * ByteStrings or boxed numbers, none of which can be changed after creation.
			 */
			private void buildPartialOneofs(AnalyticEntry result) {
				result.sACategoryCase_ = this.sACategoryCase_;
				result.sACategory_ = this.sACategory_;
				result.sANameCase_ = this.sANameCase_;
				result.sAName_ = this.sAName_;
			}

			public Builder clone() {
				return super.clone();
			}

			public Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			public Builder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof AnalyticEntry) {
					return mergeFrom((AnalyticEntry) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Appends other's pairs after ours. When ours is empty, other's list is adopted
			 * without copying, and bit 0x10 is cleared so a later edit copies first. An empty list
			 * builder is discarded and the list adopted the same way; a new list builder is
			 * created only under alwaysUseFieldBuilders.
			 */
			public Builder mergeFrom(AnalyticEntry other) {
				if (other == AnalyticEntry.getDefaultInstance()) {
					return this;
				}

				if (this.valuesBuilder_ == null) {
					if (!other.values_.isEmpty()) {
						if (this.values_.isEmpty()) {
							this.values_ = other.values_;
							this.bitField0_ &= 0xFFFFFFEF;
						} else {
							ensureValuesIsMutable();
							this.values_.addAll(other.values_);
						}
						onChanged();
					}
				} else if (!other.values_.isEmpty()) {
					if (this.valuesBuilder_.isEmpty()) {
						this.valuesBuilder_.dispose();
						this.valuesBuilder_ = null;
						this.values_ = other.values_;
						this.bitField0_ &= 0xFFFFFFEF;
						this.valuesBuilder_ = AnalyticEntry.alwaysUseFieldBuilders
								? getValuesFieldBuilder() : null;
					} else {
						this.valuesBuilder_.addAllMessages(other.values_);
					}
				}
				// A set member in other replaces our group's member, even one of the other kind;
				// an unset group in other leaves ours alone. Text slots are shared as is, and enum
				// numbers go through the setters.
				switch (other.getSACategoryCase()) {
				case CATEGORY_STRING:
					this.sACategoryCase_ = 2;
					this.sACategory_ = other.sACategory_;
					onChanged();
					break;

				case CATEGORY:
					setCategoryValue(other.getCategoryValue());
					break;
				}

				switch (other.getSANameCase()) {
				case NAME_STRING:
					this.sANameCase_ = 4;
					this.sAName_ = other.sAName_;
					onChanged();
					break;

				case NAME:
					setNameValue(other.getNameValue());
					break;
				}

				mergeUnknownFields(other.getUnknownFields());
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Reads these tags: 18 category text, 24 category enum, 34 name text, 40 name enum, 50
			 * a pair. Each tag is the field number times 8 plus the wire type, so 40 = 5 × 8 + 0.
			 * A later member of a group overwrites an earlier one of either kind, and pairs are
			 * appended in the order read.
			 */
			public Builder mergeFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				try {
					boolean done = false;
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						case 18:
							// Fails the parse on invalid UTF-8, so text read from the wire always
							// decodes.
							this.sACategory_ = input.readStringRequireUtf8();
							this.sACategoryCase_ = 2;
							break;

						case 24:
							// Enum numbers are kept raw, including ones the enum does not define,
							// so they survive a round trip through writeTo.
							this.sACategory_ = Integer.valueOf(input.readEnum());
							this.sACategoryCase_ = 3;
							break;

						case 34:
							this.sAName_ = input.readStringRequireUtf8();
							this.sANameCase_ = 4;
							break;

						case 40:
							this.sAName_ = Integer.valueOf(input.readEnum());
							this.sANameCase_ = 5;
							break;

						case 50:
							// Each pair is parsed completely as its own message first, then
							// appended to whichever list store is active.
							KeyValue m = input.readMessage(KeyValue.parser(), extensionRegistry);
							if (this.valuesBuilder_ == null) {
								ensureValuesIsMutable();
								this.values_.add(m);
								break;
							}
							this.valuesBuilder_.addMessage(m);
							break;

						default:
							if (!parseUnknownField(input, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.unwrapIOException();
				} finally {
					onChanged();
				}
				return this;
			}

			public boolean hasCategoryString() {
				return this.sACategoryCase_ == 2;
			}

			/**
			 * Uses the same lazy decode as the message's getter. Here a ByteString can come from
			 * setCategoryStringBytes or from mergeFrom copying another entry's slot.
			 */
			public String getCategoryString() {
				Object ref = "";
				if (this.sACategoryCase_ == 2) {
					ref = this.sACategory_;
				}
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (this.sACategoryCase_ == 2)
						this.sACategory_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getCategoryStringBytes() {
				Object ref = "";
				if (this.sACategoryCase_ == 2) {
					ref = this.sACategory_;
				}
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					if (this.sACategoryCase_ == 2) {
						this.sACategory_ = b;
					}
					return b;
				}
				return (ByteString) ref;
			}

			/**
			 * Replaces any current category, including an enum one.
			 */
			public Builder setCategoryString(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.sACategoryCase_ = 2;
				this.sACategory_ = value;
				onChanged();
				return this;
			}

			/**
			 * Does nothing when the category is the enum member or unset, so it never wipes an
			 * enum category.
			 */
			public Builder clearCategoryString() {
				if (this.sACategoryCase_ == 2) {
					this.sACategoryCase_ = 0;
					this.sACategory_ = null;
					onChanged();
				}
				return this;
			}

			/**
			 * Checks the bytes for valid UTF-8 before storing them. Invalid bytes are rejected,
			 * and the current category stays as it was.
			 */
			public Builder setCategoryStringBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.sACategoryCase_ = 2;
				this.sACategory_ = value;
				onChanged();
				return this;
			}

			public boolean hasCategory() {
				return this.sACategoryCase_ == 3;
			}

			public int getCategoryValue() {
				if (this.sACategoryCase_ == 3) {
					return ((Integer) this.sACategory_).intValue();
				}
				return 0;
			}

			/**
			 * Accepts any int, including numbers Analytics.Category does not define; getCategory
			 * then reports UNRECOGNIZED for them.
			 */
			public Builder setCategoryValue(int value) {
				this.sACategoryCase_ = 3;
				this.sACategory_ = Integer.valueOf(value);
				onChanged();
				return this;
			}

			public Analytics.Category getCategory() {
				if (this.sACategoryCase_ != 3) {
					return Analytics.Category.UNKNOWN_CATEGORY;
				}
				Analytics.Category result = Analytics.Category.forNumber(((Integer) this.sACategory_).intValue());

				return (result == null) ? Analytics.Category.UNRECOGNIZED : result;
			}

			/**
			 * Rejects null and stores only the constant's number, so getCategoryValue reads it
			 * back.
			 */
			public Builder setCategory(Analytics.Category value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.sACategoryCase_ = 3;
				this.sACategory_ = Integer.valueOf(value.getNumber());
				onChanged();
				return this;
			}

			public Builder clearCategory() {
				if (this.sACategoryCase_ == 3) {
					this.sACategoryCase_ = 0;
					this.sACategory_ = null;
					onChanged();
				}
				return this;
			}

			public boolean hasNameString() {
				return this.sANameCase_ == 4;
			}

			public String getNameString() {
				Object ref = "";
				if (this.sANameCase_ == 4) {
					ref = this.sAName_;
				}
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (this.sANameCase_ == 4)
						this.sAName_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getNameStringBytes() {
				Object ref = "";
				if (this.sANameCase_ == 4) {
					ref = this.sAName_;
				}
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					if (this.sANameCase_ == 4) {
						this.sAName_ = b;
					}
					return b;
				}
				return (ByteString) ref;
			}

			public Builder setNameString(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.sANameCase_ = 4;
				this.sAName_ = value;
				onChanged();
				return this;
			}

			public Builder clearNameString() {
				if (this.sANameCase_ == 4) {
					this.sANameCase_ = 0;
					this.sAName_ = null;
					onChanged();
				}
				return this;
			}

			public Builder setNameStringBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.sANameCase_ = 4;
				this.sAName_ = value;
				onChanged();
				return this;
			}

			public boolean hasName() {
				return this.sANameCase_ == 5;
			}

			public int getNameValue() {
				if (this.sANameCase_ == 5) {
					return ((Integer) this.sAName_).intValue();
				}
				return 0;
			}

			public Builder setNameValue(int value) {
				this.sANameCase_ = 5;
				this.sAName_ = Integer.valueOf(value);
				onChanged();
				return this;
			}

			public Analytics.Name getName() {
				if (this.sANameCase_ != 5) {
					return Analytics.Name.UNKNOWN_NAME;
				}
				Analytics.Name result = Analytics.Name.forNumber(((Integer) this.sAName_).intValue());

				return (result == null) ? Analytics.Name.UNRECOGNIZED : result;
			}

			public Builder setName(Analytics.Name value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.sANameCase_ = 5;
				this.sAName_ = Integer.valueOf(value.getNumber());
				onChanged();
				return this;
			}

			public Builder clearName() {
				if (this.sANameCase_ == 5) {
					this.sANameCase_ = 0;
					this.sAName_ = null;
					onChanged();
				}
				return this;
			}

			/**
			 * Implements copy-on-write. While bit 0x10 is clear, values_ may be shared or
			 * unmodifiable, so it is copied into a new ArrayList and the bit is set; later calls
			 * reuse that copy.
			 */
			private void ensureValuesIsMutable() {
				if ((this.bitField0_ & 0x10) == 0) {
					this.values_ = new ArrayList<>(this.values_);
					this.bitField0_ |= 0x10;
				}
			}

			/**
			 * Returns a read-only view so callers cannot change the list behind the copy-on-write
			 * bit.
			 */
			public List<KeyValue> getValuesList() {
				if (this.valuesBuilder_ == null) {
					return Collections.unmodifiableList(this.values_);
				}
				return this.valuesBuilder_.getMessageList();
			}

			public int getValuesCount() {
				if (this.valuesBuilder_ == null) {
					return this.values_.size();
				}
				return this.valuesBuilder_.getCount();
			}

			public KeyValue getValues(int index) {
				if (this.valuesBuilder_ == null) {
					return this.values_.get(index);
				}
				return this.valuesBuilder_.getMessage(index);
			}

			/**
			 * Replaces the element at index. The plain path copies the list first if needed, and
			 * an index out of range throws from the list.
			 */
			public Builder setValues(int index, KeyValue value) {
				if (this.valuesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValuesIsMutable();
					this.values_.set(index, value);
					onChanged();
				} else {
					this.valuesBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setValues(int index, KeyValue.Builder builderForValue) {
				if (this.valuesBuilder_ == null) {
					ensureValuesIsMutable();
					this.values_.set(index, builderForValue.build());
					onChanged();
				} else {
					this.valuesBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addValues(KeyValue value) {
				if (this.valuesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValuesIsMutable();
					this.values_.add(value);
					onChanged();
				} else {
					this.valuesBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addValues(int index, KeyValue value) {
				if (this.valuesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValuesIsMutable();
					this.values_.add(index, value);
					onChanged();
				} else {
					this.valuesBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addValues(KeyValue.Builder builderForValue) {
				if (this.valuesBuilder_ == null) {
					ensureValuesIsMutable();
					this.values_.add(builderForValue.build());
					onChanged();
				} else {
					this.valuesBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addValues(int index, KeyValue.Builder builderForValue) {
				if (this.valuesBuilder_ == null) {
					ensureValuesIsMutable();
					this.values_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.valuesBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * AbstractMessageLite.Builder.addAll rejects null elements while adding them to the
			 * now-private list.
			 */
			public Builder addAllValues(Iterable<? extends KeyValue> values) {
				if (this.valuesBuilder_ == null) {
					ensureValuesIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.values_);
					onChanged();
				} else {
					this.valuesBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * Without a list builder, resets to the shared empty list and clears bit 0x10, so the
			 * next addition copies rather than writing into that shared list.
			 */
			public Builder clearValues() {
				if (this.valuesBuilder_ == null) {
					this.values_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFEF;
					onChanged();
				} else {
					this.valuesBuilder_.clear();
				}
				return this;
			}

			/**
			 * The index must be in range; the list is made private before removal, so no built
			 * message sees the change.
			 */
			public Builder removeValues(int index) {
				if (this.valuesBuilder_ == null) {
					ensureValuesIsMutable();
					this.values_.remove(index);
					onChanged();
				} else {
					this.valuesBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * Forces the switch to a list builder. From then on values_ is null and all list
			 * access goes through valuesBuilder_.
			 */
			public KeyValue.Builder getValuesBuilder(int index) {
				return getValuesFieldBuilder().getBuilder(index);
			}

			public KeyValueOrBuilder getValuesOrBuilder(int index) {
				if (this.valuesBuilder_ == null) {
					return this.values_.get(index);
				}
				return this.valuesBuilder_.getMessageOrBuilder(index);
			}

			public List<? extends KeyValueOrBuilder> getValuesOrBuilderList() {
				if (this.valuesBuilder_ != null) {
					return this.valuesBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.values_);
			}

			/**
			 * Appends a builder seeded from the default pair and returns it so the caller can fill
			 * the pair in place. The pair is included in build even if left empty.
			 */
			public KeyValue.Builder addValuesBuilder() {
				return getValuesFieldBuilder().addBuilder(KeyValue.getDefaultInstance());
			}

			public KeyValue.Builder addValuesBuilder(int index) {
				return getValuesFieldBuilder().addBuilder(index, KeyValue.getDefaultInstance());
			}

			public List<KeyValue.Builder> getValuesBuilderList() {
				return getValuesFieldBuilder().getBuilderList();
			}

			/**
			 * Moves values_ into a RepeatedFieldBuilderV3, passing bit 0x10 so it knows whether
			 * the list is already a private copy, then nulls values_.
			 */
			private RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> getValuesFieldBuilder() {
				if (this.valuesBuilder_ == null) {
					this.valuesBuilder_ = new RepeatedFieldBuilderV3<>(this.values_,
							(this.bitField0_ & 0x10) != 0, getParentForChildren(),
							isClean());

					this.values_ = null;
				}
				return this.valuesBuilder_;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}

		/**
		 * One analytics pair. The key group is text (field 1) or an enum number (field 2). The
		 * value group is a double (3), a signed 64-bit integer (4), a boolean (5), text (6) or an
		 * enum number (7). Each group keeps its payload in one Object slot, boxed by kind, with a
		 * case number saying which cast applies.
		 */
		public static final class KeyValue extends GeneratedMessageV3
				implements KeyValueOrBuilder {
			private static final long serialVersionUID = 0L;

			/**
			 * Case 0 unset, 1 text key, 2 enum key.
			 */
			private int keyChoiceCase_ = 0;
			/**
			 * A String or ByteString for case 1, an Integer for case 2.
			 */
			private Object keyChoice_;

			public static final int KEY_STRING_FIELD_NUMBER = 1;

			public enum KeyChoiceCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
				KEY_STRING(1),

				KEY(2),

				KEYCHOICE_NOT_SET(0);

				private final int value;

				private KeyChoiceCase(int value) {
					this.value = value;
				}

				@Deprecated
				public static KeyChoiceCase valueOf(int value) {
					return forNumber(value);
				}

				public static KeyChoiceCase forNumber(int value) {
					switch (value) {
					case 1:
						return KEY_STRING;
					case 2:
						return KEY;
					case 0:
						return KEYCHOICE_NOT_SET;
					}
					return null;
				}

				public int getNumber() {
					return this.value;
				}
			};

			private int valueChoiceCase_ = 0;
			/**
			 * A Double, a Long, a Boolean, a String or ByteString, or an Integer, matching
			 * valueChoiceCase_ 3 to 7 in that order.
			 */
			private Object valueChoice_;

			public static final int KEY_FIELD_NUMBER = 2;

			public static final int VALUE_DOUBLE_FIELD_NUMBER = 3;

			public static final int VALUE_INT_FIELD_NUMBER = 4;

			public static final int VALUE_BOOL_FIELD_NUMBER = 5;

			public static final int VALUE_STRING_FIELD_NUMBER = 6;

			public enum ValueChoiceCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
				VALUE_DOUBLE(3),

				VALUE_INT(4),

				VALUE_BOOL(5),

				VALUE_STRING(6),

				VALUE(7),

				VALUECHOICE_NOT_SET(0);

				private final int value;

				private ValueChoiceCase(int value) {
					this.value = value;
				}

				@Deprecated
				public static ValueChoiceCase valueOf(int value) {
					return forNumber(value);
				}

				/**
				 * Returns null for any number other than 0 or 3 through 7.
				 */
				public static ValueChoiceCase forNumber(int value) {
					switch (value) {
					case 3:
						return VALUE_DOUBLE;
					case 4:
						return VALUE_INT;
					case 5:
						return VALUE_BOOL;
					case 6:
						return VALUE_STRING;
					case 7:
						return VALUE;
					case 0:
						return VALUECHOICE_NOT_SET;
					}
					return null;
				}

				public int getNumber() {
					return this.value;
				}
			};

			public static final int VALUE_FIELD_NUMBER = 7;
			private byte memoizedIsInitialized = -1;

			private KeyValue(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
			}

			private KeyValue() {
			}

			protected Object newInstance(UnusedPrivateParameter unused) {
				return new KeyValue();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_fieldAccessorTable
						.ensureFieldAccessorsInitialized(KeyValue.class,
								Builder.class);
			}

			public KeyChoiceCase getKeyChoiceCase() {
				return KeyChoiceCase.forNumber(this.keyChoiceCase_);
			}

			public ValueChoiceCase getValueChoiceCase() {
				return ValueChoiceCase.forNumber(this.valueChoiceCase_);
			}

			public boolean hasKeyString() {
				return this.keyChoiceCase_ == 1;
			}

			public String getKeyString() {
				Object ref = "";
				if (this.keyChoiceCase_ == 1) {
					ref = this.keyChoice_;
				}
				if (ref instanceof String) {
					return (String) ref;
				}
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (this.keyChoiceCase_ == 1) {
					this.keyChoice_ = s;
				}
				return s;
			}

			public ByteString getKeyStringBytes() {
				Object ref = "";
				if (this.keyChoiceCase_ == 1) {
					ref = this.keyChoice_;
				}
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					if (this.keyChoiceCase_ == 1) {
						this.keyChoice_ = b;
					}
					return b;
				}
				return (ByteString) ref;
			}

			public boolean hasKey() {
				return this.keyChoiceCase_ == 2;
			}

			public int getKeyValue() {
				if (this.keyChoiceCase_ == 2) {
					return ((Integer) this.keyChoice_).intValue();
				}
				return 0;
			}

			public Analytics.Key getKey() {
				if (this.keyChoiceCase_ == 2) {
					Analytics.Key result = Analytics.Key.forNumber(((Integer) this.keyChoice_).intValue());
					return (result == null) ? Analytics.Key.UNRECOGNIZED : result;
				}
				return Analytics.Key.UNKNOWN_KEY;
			}

			public boolean hasValueDouble() {
				return this.valueChoiceCase_ == 3;
			}

			/**
			 * Returns 0.0 when the value is unset or of another kind, so hasValueDouble is needed
			 * to tell a stored 0.0 apart.
			 */
			public double getValueDouble() {
				if (this.valueChoiceCase_ == 3) {
					return ((Double) this.valueChoice_).doubleValue();
				}
				return 0.0D;
			}

			public boolean hasValueInt() {
				return this.valueChoiceCase_ == 4;
			}

			public long getValueInt() {
				if (this.valueChoiceCase_ == 4) {
					return ((Long) this.valueChoice_).longValue();
				}
				return 0L;
			}

			public boolean hasValueBool() {
				return this.valueChoiceCase_ == 5;
			}

			public boolean getValueBool() {
				if (this.valueChoiceCase_ == 5) {
					return ((Boolean) this.valueChoice_).booleanValue();
				}
				return false;
			}

			public boolean hasValueString() {
				return this.valueChoiceCase_ == 6;
			}

			public String getValueString() {
				Object ref = "";
				if (this.valueChoiceCase_ == 6) {
					ref = this.valueChoice_;
				}
				if (ref instanceof String) {
					return (String) ref;
				}
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (this.valueChoiceCase_ == 6) {
					this.valueChoice_ = s;
				}
				return s;
			}

			public ByteString getValueStringBytes() {
				Object ref = "";
				if (this.valueChoiceCase_ == 6) {
					ref = this.valueChoice_;
				}
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					if (this.valueChoiceCase_ == 6) {
						this.valueChoice_ = b;
					}
					return b;
				}
				return (ByteString) ref;
			}

			public boolean hasValue() {
				return this.valueChoiceCase_ == 7;
			}

			public int getValueValue() {
				if (this.valueChoiceCase_ == 7) {
					return ((Integer) this.valueChoice_).intValue();
				}
				return 0;
			}

			/**
			 * Returns UNRECOGNIZED for numbers Analytics.Value does not define, and UNKNOWN_VALUE
			 * when the value is of another kind or unset.
			 */
			public Analytics.Value getValue() {
				if (this.valueChoiceCase_ == 7) {
					Analytics.Value result = Analytics.Value.forNumber(((Integer) this.valueChoice_).intValue());
					return (result == null) ? Analytics.Value.UNRECOGNIZED : result;
				}
				return Analytics.Value.UNKNOWN_VALUE;
			}

			public final boolean isInitialized() {
				byte isInitialized = this.memoizedIsInitialized;

				if (isInitialized == 1) {
					return true;
				}

				if (isInitialized == 0) {
					return false;
				}

				this.memoizedIsInitialized = 1;

				return true;
			}

			/**
			 * The double is written as 8 fixed bytes under tag 25. The integer is written as a
			 * varint under tag 32, where a negative number takes the full 10 bytes. The boolean is
			 * written as one varint byte under tag 40.
			 */
			public void writeTo(CodedOutputStream output) throws IOException {
				if (this.keyChoiceCase_ == 1) {
					GeneratedMessageV3.writeString(output, 1, this.keyChoice_);
				}

				if (this.keyChoiceCase_ == 2) {
					output.writeEnum(2, ((Integer) this.keyChoice_).intValue());
				}

				if (this.valueChoiceCase_ == 3) {
					output.writeDouble(3, ((Double) this.valueChoice_).doubleValue());
				}

				if (this.valueChoiceCase_ == 4) {
					output.writeInt64(4, ((Long) this.valueChoice_).longValue());
				}

				if (this.valueChoiceCase_ == 5) {
					output.writeBool(5, ((Boolean) this.valueChoice_).booleanValue());
				}

				if (this.valueChoiceCase_ == 6) {
					GeneratedMessageV3.writeString(output, 6, this.valueChoice_);
				}

				if (this.valueChoiceCase_ == 7) {
					output.writeEnum(7, ((Integer) this.valueChoice_).intValue());
				}

				getUnknownFields().writeTo(output);
			}

			/**
			 * Example: key enum 2 with value double 1.5 costs 2 bytes for tag 16 and its varint,
			 * plus 1 tag byte and 8 data bytes for the double, which is 11, plus the unknown
			 * fields.
			 */
			public int getSerializedSize() {
				int size = this.memoizedSize;
				if (size != -1) {
					return size;
				}

				size = 0;

				if (this.keyChoiceCase_ == 1) {
					size += GeneratedMessageV3.computeStringSize(1, this.keyChoice_);
				}

				if (this.keyChoiceCase_ == 2) {
					size += CodedOutputStream.computeEnumSize(2, ((Integer) this.keyChoice_).intValue());
				}

				if (this.valueChoiceCase_ == 3) {
					size += CodedOutputStream.computeDoubleSize(3, ((Double) this.valueChoice_).doubleValue());
				}

				if (this.valueChoiceCase_ == 4) {
					size += CodedOutputStream.computeInt64Size(4, ((Long) this.valueChoice_).longValue());
				}

				if (this.valueChoiceCase_ == 5) {
					size += CodedOutputStream.computeBoolSize(5, ((Boolean) this.valueChoice_).booleanValue());
				}

				if (this.valueChoiceCase_ == 6) {
					size += GeneratedMessageV3.computeStringSize(6, this.valueChoice_);
				}

				if (this.valueChoiceCase_ == 7) {
					size += CodedOutputStream.computeEnumSize(7, ((Integer) this.valueChoice_).intValue());
				}

				size += getUnknownFields().getSerializedSize();
				this.memoizedSize = size;
				return size;
			}

			/**
			 * Doubles compare by bit pattern, so two NaN values with identical bits are equal
			 * while 0.0 and -0.0 are not. This keeps equals consistent with hashCode.
			 */
			@Override
			public boolean equals(final Object obj) {
				if (obj == this) {
					return true;
				}

				if (!(obj instanceof KeyValue)) {
					return super.equals(obj);
				}

				KeyValue other = (KeyValue) obj;

				if (!getKeyChoiceCase().equals(other.getKeyChoiceCase())) {
					return false;
				}

				switch (this.keyChoiceCase_) {
				case 1:
					if (!getKeyString().equals(other.getKeyString())) {
						return false;
					}
					break;

				case 2:
					if (getKeyValue() != other.getKeyValue()) {
						return false;
					}
					break;
				}

				if (!getValueChoiceCase().equals(other.getValueChoiceCase())) {
					return false;
				}

				switch (this.valueChoiceCase_) {
				case 3:
					// Comparing by doubleToLongBits instead of == makes NaN equal to itself.
					if (Double.doubleToLongBits(getValueDouble()) != Double
							.doubleToLongBits(other.getValueDouble())) {
						return false;
					}
					break;

				case 4:
					if (getValueInt() != other.getValueInt()) {
						return false;
					}
					break;

				case 5:
					if (getValueBool() != other.getValueBool()) {
						return false;
					}
					break;

				case 6:
					if (!getValueString().equals(other.getValueString())) {
						return false;
					}
					break;

				case 7:
					if (getValueValue() != other.getValueValue()) {
						return false;
					}
					break;
				}

				if (!getUnknownFields().equals(other.getUnknownFields())) {
					return false;
				}

				return true;
			}

			/**
			 * Each group contributes its field number and value hash only when set. Doubles are
			 * hashed by bit pattern and booleans through hashBoolean.
			 */
			@Override
			public int hashCode() {
				if (this.memoizedHashCode != 0) {
					return this.memoizedHashCode;
				}

				int hash = 41;
				hash = 19 * hash + getDescriptor().hashCode();

				switch (this.keyChoiceCase_) {
				case 1:
					hash = 37 * hash + 1;
					hash = 53 * hash + getKeyString().hashCode();
					break;

				case 2:
					hash = 37 * hash + 2;
					hash = 53 * hash + getKeyValue();
					break;
				}

				switch (this.valueChoiceCase_) {
				case 3:
					hash = 37 * hash + 3;
					hash = 53 * hash + Internal
							.hashLong(Double.doubleToLongBits(getValueDouble()));
					break;

				case 4:
					hash = 37 * hash + 4;
					hash = 53 * hash + Internal.hashLong(getValueInt());
					break;

				case 5:
					hash = 37 * hash + 5;
					hash = 53 * hash + Internal.hashBoolean(getValueBool());
					break;

				case 6:
					hash = 37 * hash + 6;
					hash = 53 * hash + getValueString().hashCode();
					break;

				case 7:
					hash = 37 * hash + 7;
					hash = 53 * hash + getValueValue();
					break;
				}

				hash = 29 * hash + getUnknownFields().hashCode();
				this.memoizedHashCode = hash;

				return this.memoizedHashCode;
			}

			public static KeyValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static KeyValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static KeyValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static KeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static KeyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static KeyValue parseFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static KeyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public static KeyValue parseDelimitedFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
			}

			public static KeyValue parseDelimitedFrom(InputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
						extensionRegistry);
			}

			public static KeyValue parseFrom(CodedInputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static KeyValue parseFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public Builder newBuilderForType() {
				return newBuilder();
			}

			public static Builder newBuilder() {
				return DEFAULT_INSTANCE.toBuilder();
			}

			public static Builder newBuilder(KeyValue prototype) {
				return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}

			public Builder toBuilder() {
				return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
			}

			protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent);
			}

			public static KeyValue getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Parser<KeyValue> parser() {
				return PARSER;
			}

			public Parser<KeyValue> getParserForType() {
				return PARSER;
			}

			public KeyValue getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
			}

			/**
			 * Builder that holds only the two oneof groups. Its oneofs reach the message through
			 * buildPartialOneofs.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder<Builder>
					implements KeyValueOrBuilder {
				private int keyChoiceCase_ = 0;
				private Object keyChoice_;

				/**
				 * Never set to a non-zero value here, so buildPartial0 is skipped.
				 */
				private int bitField0_;

				private int valueChoiceCase_ = 0;
				private Object valueChoice_;

				public KeyChoiceCase getKeyChoiceCase() {
					return KeyChoiceCase.forNumber(this.keyChoiceCase_);
				}

				public Builder clearKeyChoice() {
					this.keyChoiceCase_ = 0;
					this.keyChoice_ = null;
					onChanged();
					return this;
				}

				public ValueChoiceCase getValueChoiceCase() {
					return ValueChoiceCase.forNumber(this.valueChoiceCase_);
				}

				public Builder clearValueChoice() {
					this.valueChoiceCase_ = 0;
					this.valueChoice_ = null;
					onChanged();
					return this;
				}

				public static final Descriptors.Descriptor getDescriptor() {
					return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_descriptor;
				}

				protected FieldAccessorTable internalGetFieldAccessorTable() {
					return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_fieldAccessorTable
							.ensureFieldAccessorsInitialized(KeyValue.class,
									Builder.class);
				}

				private Builder() {
				}

				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
				}

				public Builder clear() {
					super.clear();
					this.bitField0_ = 0;
					this.keyChoiceCase_ = 0;
					this.keyChoice_ = null;
					this.valueChoiceCase_ = 0;
					this.valueChoice_ = null;
					return this;
				}

				public Descriptors.Descriptor getDescriptorForType() {
					return ApplicationAnalyticsOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_descriptor;
				}

				public KeyValue getDefaultInstanceForType() {
					return KeyValue.getDefaultInstance();
				}

				public KeyValue build() {
					KeyValue result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				public KeyValue buildPartial() {
					KeyValue result = new KeyValue(this);
					if (this.bitField0_ != 0) {
						buildPartial0(result);
					}
					buildPartialOneofs(result);
					onBuilt();
					return result;
				}

				private void buildPartial0(KeyValue result) {
				}

				private void buildPartialOneofs(KeyValue result) {
					result.keyChoiceCase_ = this.keyChoiceCase_;
					result.keyChoice_ = this.keyChoice_;
					result.valueChoiceCase_ = this.valueChoiceCase_;
					result.valueChoice_ = this.valueChoice_;
				}

				public Builder clone() {
					return super.clone();
				}

				public Builder setField(Descriptors.FieldDescriptor field, Object value) {
					return super.setField(field, value);
				}

				public Builder clearField(Descriptors.FieldDescriptor field) {
					return super.clearField(field);
				}

				public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
					return super.clearOneof(oneof);
				}

				public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
						Object value) {
					return super.setRepeatedField(field, index, value);
				}

				public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
					return super.addRepeatedField(field, value);
				}

				public Builder mergeFrom(Message other) {
					if (other instanceof KeyValue) {
						return mergeFrom((KeyValue) other);
					}
					super.mergeFrom(other);
					return this;
				}

				/**
				 * A set key or value in other replaces ours, even when it is of another kind. Text
				 * slots are shared by reference, and other kinds go through their setters. A group
				 * unset in other leaves ours as it was.
				 */
				public Builder mergeFrom(KeyValue other) {
					if (other == KeyValue.getDefaultInstance()) {
						return this;
					}
					switch (other.getKeyChoiceCase()) {
					case KEY_STRING:
						this.keyChoiceCase_ = 1;
						this.keyChoice_ = other.keyChoice_;
						onChanged();
						break;

					case KEY:
						setKeyValue(other.getKeyValue());
						break;
					}

					switch (other.getValueChoiceCase()) {
					case VALUE_DOUBLE:
						setValueDouble(other.getValueDouble());
						break;

					case VALUE_INT:
						setValueInt(other.getValueInt());
						break;

					case VALUE_BOOL:
						setValueBool(other.getValueBool());
						break;

					case VALUE_STRING:
						this.valueChoiceCase_ = 6;
						this.valueChoice_ = other.valueChoice_;
						onChanged();
						break;

					case VALUE:
						setValueValue(other.getValueValue());
						break;
					}

					mergeUnknownFields(other.getUnknownFields());
					onChanged();
					return this;
				}

				public final boolean isInitialized() {
					return true;
				}

				/**
				 * Reads these tags: 10 key text (1 × 8 + 2), 16 key enum (2 × 8 + 0), 25 double (3
				 * × 8 + 1, fixed 64-bit), 32 integer, 40 boolean, 50 value text, 56 value enum.
				 * When a group appears more than once, the last member read is kept.
				 */
				public Builder mergeFrom(
						CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					if (extensionRegistry == null) {
						throw new NullPointerException();
					}
					try {
						boolean done = false;
						while (!done) {
							int tag = input.readTag();
							switch (tag) {
							case 0:
								done = true;
								break;
							case 10:
								// Fails the parse on invalid UTF-8.
								this.keyChoice_ = input.readStringRequireUtf8();
								this.keyChoiceCase_ = 1;
								break;

							case 16:
								this.keyChoice_ = Integer.valueOf(input.readEnum());
								this.keyChoiceCase_ = 2;
								break;

							case 25:
								this.valueChoice_ = Double.valueOf(input.readDouble());
								this.valueChoiceCase_ = 3;
								break;

							case 32:
								this.valueChoice_ = Long.valueOf(input.readInt64());
								this.valueChoiceCase_ = 4;
								break;

							case 40:
								this.valueChoice_ = Boolean.valueOf(input.readBool());
								this.valueChoiceCase_ = 5;
								break;

							case 50:
								this.valueChoice_ = input.readStringRequireUtf8();
								this.valueChoiceCase_ = 6;
								break;

							case 56:
								this.valueChoice_ = Integer.valueOf(input.readEnum());
								this.valueChoiceCase_ = 7;
								break;

							default:
								if (!parseUnknownField(input, extensionRegistry, tag)) {
									done = true;
								}
								break;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						throw e.unwrapIOException();
					} finally {
						onChanged();
					}
					return this;
				}

				public boolean hasKeyString() {
					return this.keyChoiceCase_ == 1;
				}

				public String getKeyString() {
					Object ref = "";
					if (this.keyChoiceCase_ == 1) {
						ref = this.keyChoice_;
					}
					if (!(ref instanceof String)) {
						ByteString bs = (ByteString) ref;
						String s = bs.toStringUtf8();
						if (this.keyChoiceCase_ == 1)
							this.keyChoice_ = s;
						return s;
					}
					return (String) ref;
				}

				public ByteString getKeyStringBytes() {
					Object ref = "";
					if (this.keyChoiceCase_ == 1) {
						ref = this.keyChoice_;
					}
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						if (this.keyChoiceCase_ == 1) {
							this.keyChoice_ = b;
						}
						return b;
					}
					return (ByteString) ref;
				}

				public Builder setKeyString(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.keyChoiceCase_ = 1;
					this.keyChoice_ = value;
					onChanged();
					return this;
				}

				public Builder clearKeyString() {
					if (this.keyChoiceCase_ == 1) {
						this.keyChoiceCase_ = 0;
						this.keyChoice_ = null;
						onChanged();
					}
					return this;
				}

				public Builder setKeyStringBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					checkByteStringIsUtf8(value);
					this.keyChoiceCase_ = 1;
					this.keyChoice_ = value;
					onChanged();
					return this;
				}

				public boolean hasKey() {
					return this.keyChoiceCase_ == 2;
				}

				public int getKeyValue() {
					if (this.keyChoiceCase_ == 2) {
						return ((Integer) this.keyChoice_).intValue();
					}
					return 0;
				}

				public Builder setKeyValue(int value) {
					this.keyChoiceCase_ = 2;
					this.keyChoice_ = Integer.valueOf(value);
					onChanged();
					return this;
				}

				public Analytics.Key getKey() {
					if (this.keyChoiceCase_ != 2) {
						return Analytics.Key.UNKNOWN_KEY;
					}
					Analytics.Key result = Analytics.Key.forNumber(((Integer) this.keyChoice_).intValue());

					return (result == null) ? Analytics.Key.UNRECOGNIZED : result;
				}

				public Builder setKey(Analytics.Key value) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.keyChoiceCase_ = 2;
					this.keyChoice_ = Integer.valueOf(value.getNumber());
					onChanged();
					return this;
				}

				public Builder clearKey() {
					if (this.keyChoiceCase_ == 2) {
						this.keyChoiceCase_ = 0;
						this.keyChoice_ = null;
						onChanged();
					}
					return this;
				}

				public boolean hasValueDouble() {
					return this.valueChoiceCase_ == 3;
				}

				public double getValueDouble() {
					if (this.valueChoiceCase_ == 3) {
						return ((Double) this.valueChoice_).doubleValue();
					}
					return 0.0D;
				}

				/**
				 * Stores any double, NaN included; equals then compares it by bit pattern.
				 */
				public Builder setValueDouble(double value) {
					this.valueChoiceCase_ = 3;
					this.valueChoice_ = Double.valueOf(value);
					onChanged();
					return this;
				}

				public Builder clearValueDouble() {
					if (this.valueChoiceCase_ == 3) {
						this.valueChoiceCase_ = 0;
						this.valueChoice_ = null;
						onChanged();
					}
					return this;
				}

				public boolean hasValueInt() {
					return this.valueChoiceCase_ == 4;
				}

				public long getValueInt() {
					if (this.valueChoiceCase_ == 4) {
						return ((Long) this.valueChoice_).longValue();
					}
					return 0L;
				}

				/**
				 * Stores any long; negative values are written as 10-byte varints.
				 */
				public Builder setValueInt(long value) {
					this.valueChoiceCase_ = 4;
					this.valueChoice_ = Long.valueOf(value);
					onChanged();
					return this;
				}

				public Builder clearValueInt() {
					if (this.valueChoiceCase_ == 4) {
						this.valueChoiceCase_ = 0;
						this.valueChoice_ = null;
						onChanged();
					}
					return this;
				}

				public boolean hasValueBool() {
					return this.valueChoiceCase_ == 5;
				}

				public boolean getValueBool() {
					if (this.valueChoiceCase_ == 5) {
						return ((Boolean) this.valueChoice_).booleanValue();
					}
					return false;
				}

				public Builder setValueBool(boolean value) {
					this.valueChoiceCase_ = 5;
					this.valueChoice_ = Boolean.valueOf(value);
					onChanged();
					return this;
				}

				public Builder clearValueBool() {
					if (this.valueChoiceCase_ == 5) {
						this.valueChoiceCase_ = 0;
						this.valueChoice_ = null;
						onChanged();
					}
					return this;
				}

				public boolean hasValueString() {
					return this.valueChoiceCase_ == 6;
				}

				public String getValueString() {
					Object ref = "";
					if (this.valueChoiceCase_ == 6) {
						ref = this.valueChoice_;
					}
					if (!(ref instanceof String)) {
						ByteString bs = (ByteString) ref;
						String s = bs.toStringUtf8();
						if (this.valueChoiceCase_ == 6)
							this.valueChoice_ = s;
						return s;
					}
					return (String) ref;
				}

				public ByteString getValueStringBytes() {
					Object ref = "";
					if (this.valueChoiceCase_ == 6) {
						ref = this.valueChoice_;
					}
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						if (this.valueChoiceCase_ == 6) {
							this.valueChoice_ = b;
						}
						return b;
					}
					return (ByteString) ref;
				}

				public Builder setValueString(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.valueChoiceCase_ = 6;
					this.valueChoice_ = value;
					onChanged();
					return this;
				}

				public Builder clearValueString() {
					if (this.valueChoiceCase_ == 6) {
						this.valueChoiceCase_ = 0;
						this.valueChoice_ = null;
						onChanged();
					}
					return this;
				}

				public Builder setValueStringBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					checkByteStringIsUtf8(value);
					this.valueChoiceCase_ = 6;
					this.valueChoice_ = value;
					onChanged();
					return this;
				}

				public boolean hasValue() {
					return this.valueChoiceCase_ == 7;
				}

				public int getValueValue() {
					if (this.valueChoiceCase_ == 7) {
						return ((Integer) this.valueChoice_).intValue();
					}
					return 0;
				}

				/**
				 * Accepts any int; getValue maps numbers Analytics.Value does not define to
				 * UNRECOGNIZED.
				 */
				public Builder setValueValue(int value) {
					this.valueChoiceCase_ = 7;
					this.valueChoice_ = Integer.valueOf(value);
					onChanged();
					return this;
				}

				public Analytics.Value getValue() {
					if (this.valueChoiceCase_ != 7) {
						return Analytics.Value.UNKNOWN_VALUE;
					}
					Analytics.Value result = Analytics.Value.forNumber(((Integer) this.valueChoice_).intValue());

					return (result == null) ? Analytics.Value.UNRECOGNIZED : result;
				}

				public Builder setValue(Analytics.Value value) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.valueChoiceCase_ = 7;
					this.valueChoice_ = Integer.valueOf(value.getNumber());
					onChanged();
					return this;
				}

				public Builder clearValue() {
					if (this.valueChoiceCase_ == 7) {
						this.valueChoiceCase_ = 0;
						this.valueChoice_ = null;
						onChanged();
					}
					return this;
				}

				public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
					return super.setUnknownFields(unknownFields);
				}

				public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
					return super.mergeUnknownFields(unknownFields);
				}
			}

			/**
			 * Shared empty pair. toBuilder on it starts a blank builder, so no builder ever
			 * changes it.
			 */
			private static final KeyValue DEFAULT_INSTANCE = new KeyValue();

			/**
			 * Parses by merging into a fresh builder and building without an initialization check.
			 * On failure it attaches whatever was read as the unfinished message, and a plain
			 * IOException is wrapped as InvalidProtocolBufferException.
			 */
			private static final Parser<KeyValue> PARSER = new AbstractParser<KeyValue>() {
				public KeyValue parsePartialFrom(
						CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					KeyValue.Builder builder = KeyValue.newBuilder();
					try {
						builder.mergeFrom(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						// buildPartial here lets a caller inspect the fields read before the
						// error.
						throw e.setUnfinishedMessage(builder
								.buildPartial());
					} catch (UninitializedMessageException e) {
						throw e.asInvalidProtocolBufferException()
								.setUnfinishedMessage(builder.buildPartial());
					} catch (IOException e) {
						throw (new InvalidProtocolBufferException(e))
								.setUnfinishedMessage(builder.buildPartial());
					}
					return builder.buildPartial();
				}
			};
		}

		/**
		 * Read API shared by KeyValue and its Builder, so code can inspect a pair before or after
		 * it is built.
		 */
		public interface KeyValueOrBuilder extends MessageOrBuilder {
			Analytics.Key getKey();

			KeyValue.KeyChoiceCase getKeyChoiceCase();

			String getKeyString();

			ByteString getKeyStringBytes();

			int getKeyValue();

			Analytics.Value getValue();

			boolean getValueBool();

			KeyValue.ValueChoiceCase getValueChoiceCase();

			double getValueDouble();

			long getValueInt();

			String getValueString();

			ByteString getValueStringBytes();

			int getValueValue();

			boolean hasKey();

			boolean hasKeyString();

			boolean hasValue();

			boolean hasValueBool();

			boolean hasValueDouble();

			boolean hasValueInt();

			boolean hasValueString();
		}

		/**
		 * Shared empty entry with no category, no name and an empty list; mergeFrom checks for it
		 * by identity to return early.
		 */
		private static final AnalyticEntry DEFAULT_INSTANCE = new AnalyticEntry();

		/**
		 * Uses the same recovery pattern as the KeyValue parser. Pairs inside the entry are read
		 * by KeyValue's own parser.
		 */
		private static final Parser<AnalyticEntry> PARSER = new AbstractParser<AnalyticEntry>() {
			public AnalyticEntry parsePartialFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				AnalyticEntry.Builder builder = AnalyticEntry.newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (UninitializedMessageException e) {
					throw e.asInvalidProtocolBufferException()
							.setUnfinishedMessage(builder.buildPartial());
				} catch (IOException e) {
					throw (new InvalidProtocolBufferException(e))
							.setUnfinishedMessage(builder.buildPartial());
				}
				return builder.buildPartial();
			}
		};

	}

	/**
	 * Read API shared by AnalyticEntry and its Builder, so the same getters work on a finished
	 * entry or one still being assembled.
	 */
	public interface AnalyticEntryOrBuilder extends MessageOrBuilder {
		Analytics.Category getCategory();

		String getCategoryString();

		ByteString getCategoryStringBytes();

		int getCategoryValue();

		Analytics.Name getName();

		String getNameString();

		ByteString getNameStringBytes();

		int getNameValue();

		AnalyticEntry.SACategoryCase getSACategoryCase();

		AnalyticEntry.SANameCase getSANameCase();

		AnalyticEntry.KeyValue getValues(int index);

		int getValuesCount();

		List<AnalyticEntry.KeyValue> getValuesList();

		AnalyticEntry.KeyValueOrBuilder getValuesOrBuilder(int index);

		List<? extends AnalyticEntry.KeyValueOrBuilder> getValuesOrBuilderList();

		boolean hasCategory();

		boolean hasCategoryString();

		boolean hasName();

		boolean hasNameString();
	}

	/**
	 * Shared empty message with timestamp 0 and no entry. newBuilder starts from it, and
	 * Builder.mergeFrom returns early when given it.
	 */
	private static final ApplicationAnalytics DEFAULT_INSTANCE = new ApplicationAnalytics();

	/**
	 * The library's parseFrom calls this parsePartialFrom and then checks initialization, which
	 * always passes for this type. Any partial message attached to an exception keeps the fields
	 * read up to the failure.
	 */
	private static final Parser<ApplicationAnalytics> PARSER = new AbstractParser<ApplicationAnalytics>() {
		public ApplicationAnalytics parsePartialFrom(
				CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			ApplicationAnalytics.Builder builder = ApplicationAnalytics.newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException()
						.setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw (new InvalidProtocolBufferException(e))
						.setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
	};
}
