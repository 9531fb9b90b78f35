package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.horizon.HorizonCodes;

import java.io.IOException;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;
import org.sensoris.types.spatial.PositionAndAccuracyOrBuilder;

//	MpP Reset information - reason, vehicle position info before and after MpP reset, and route availability
public final class MPPReset extends
		GeneratedMessageV3 implements MPPResetOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Starts from defaults. buildPartial0 then copies only the fields marked in the Builder.
	 */
	private MPPReset(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
		mppResetReason_ = 0;
		hasRoute_ = false;
		memoizedIsInitialized = -1;
	}

	/**
	 * Used for the shared default instance and for newInstance.
	 */
	private MPPReset() {
		hasRoute_ = false;
		memoizedIsInitialized = -1;
		mppResetReason_ = 0;
	}

	@SuppressWarnings({"unused"})
	@Override
	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
		return new MPPReset();
	}

	public static final com.google.protobuf.Descriptors.Descriptor
	getDescriptor() {
		return Horizon.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_descriptor;
	}

	@Override
	protected FieldAccessorTable
	internalGetFieldAccessorTable() {
		// The accessor table is set up for this class and its Builder on first reflective use.
		return Horizon.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						MPPReset.class, MPPReset.Builder.class);
	}

	/**
	 * Presence bits for the message-typed fields only: 0x01 envelope, 0x02 rawVehiclePosition,
	 * 0x04 rawBearing, 0x08 matchedVehiclePosition, 0x10 matchedBearing, 0x20 isOnRoute. They
	 * differ from the Builder's bits, which also count mppResetReason and hasRoute.
	 */
	private int bitField0_;
	public static final int ENVELOPE_FIELD_NUMBER = 1;
	private EventEnvelope envelope_;

	// Whether the envelope field is set.
	@Override
	public boolean hasEnvelope() {
		// Message bit 0x01. The envelope's presence is known only from this bit, never from the
		// field being null.
		return ((bitField0_ & 0x00000001) != 0);
	}

	// The envelope containing common vehicle-, signal-, and event-data.
	@Override
	public EventEnvelope getEnvelope() {
		// Never returns null. An unset field reads as the default instance, so use hasEnvelope to
		// tell unset from empty.
		return (envelope_ == null)? EventEnvelope.getDefaultInstance() : envelope_;
	}

	/**
	 * <pre>
	 * The envelope containing common vehicle-, signal-, and event-data.
	 * </pre>
	 *
	 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
	 */
	@Override
	public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
		return (envelope_ == null)? EventEnvelope.getDefaultInstance() : envelope_;
	}

	public static final int MPP_RESET_REASON_FIELD_NUMBER = 2;
	private int mppResetReason_;

	// The reason of MpP reset of this event
	@Override
	public int getMppResetReasonValue() {
		return mppResetReason_;
	}

	// The reason of MpP reset of this event
	@Override
	public HorizonCodes.MPPResetReason getMppResetReason() {
		// Numbers the enum does not define map to UNRECOGNIZED. The raw number stays available
		// from getMppResetReasonValue.
		HorizonCodes.MPPResetReason result = HorizonCodes.MPPResetReason.forNumber(mppResetReason_);
		return result == null ? HorizonCodes.MPPResetReason.UNRECOGNIZED : result;
	}

	public static final int RAW_VEHICLE_POSITION_FIELD_NUMBER = 3;
	private PositionAndAccuracy rawVehiclePosition_;

	// Whether the rawVehiclePosition field is set.
	@Override
	public boolean hasRawVehiclePosition() {
		return ((bitField0_ & 0x00000002) != 0);
	}

	// The raw vehicle position with map matching deactivated before the MpP reset.
	// <p> - <code>rawVehiclePosition</code>: populated if <i>Map Matching Provider</i> is able to determine a vehicle position before the MpP reset
	@Override
	public PositionAndAccuracy getRawVehiclePosition() {
		// Never returns null. An unset field reads as the default instance, so use
		// hasRawVehiclePosition to tell unset from empty.
		return (rawVehiclePosition_== null)? PositionAndAccuracy.getDefaultInstance() : rawVehiclePosition_;
	}

	/**
	 * <pre>
	 * The raw vehicle position with map matching deactivated before the MpP reset.
	 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
	 * </pre>
	 *
	 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
	 */
	@Override
	public PositionAndAccuracyOrBuilder getRawVehiclePositionOrBuilder() {
		return (rawVehiclePosition_== null)? PositionAndAccuracy.getDefaultInstance() : rawVehiclePosition_;
	}

	public static final int RAW_BEARING_FIELD_NUMBER = 4;
	/**
	 * Held as an Int32Value wrapper rather than a plain int, so a bearing of 0 degrees is distinct
	 * from no bearing.
	 */
	private Int32Value rawBearing_;

	// Whether the rawBearing field is set.
	@Override
	public boolean hasRawBearing() {
		return ((bitField0_ & 0x00000004) != 0);
	}

	// The raw vehicle bearing before the MpP reset, in degrees.
	@Override
	public Int32Value getRawBearing() {
		// Never returns null. An unset bearing reads as a default wrapper, so only hasRawBearing
		// separates "no bearing" from 0.
		return (rawBearing_ == null)? Int32Value.getDefaultInstance() : rawBearing_;
	}

	/**
	 * <pre>
	 * The raw vehicle bearing before the MpP reset, in degrees.
	 * </pre>
	 *
	 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
	 */
	@Override
	public Int32ValueOrBuilder getRawBearingOrBuilder() {
		return (rawBearing_ == null)? Int32Value.getDefaultInstance() : rawBearing_;
	}

	public static final int MATCHED_VEHICLE_POSITION_FIELD_NUMBER = 5;
	private PositionAndAccuracy matchedVehiclePosition_;

	// Whether the matchedVehiclePosition field is set.
	@Override
	public boolean hasMatchedVehiclePosition() {
		return ((bitField0_ & 0x00000008) != 0);
	}

	// The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if <i>Map Matching Provider</i> was not able to match any position after the MpP reset
	// <p> - <code>matchedVehiclePosition</code>: populated if <i>Map Matching Provider</i> is able to determine a vehicle position after the MpP reset
	@Override
	public PositionAndAccuracy getMatchedVehiclePosition() {
		// Never returns null. An unset field reads as the default instance, so use
		// hasMatchedVehiclePosition to tell unset from empty.
		return (matchedVehiclePosition_== null)? PositionAndAccuracy.getDefaultInstance() : matchedVehiclePosition_;
	}

	/**
	 * <pre>
	 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
	 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
	 * </pre>
	 *
	 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
	 */
	@Override
	public PositionAndAccuracyOrBuilder getMatchedVehiclePositionOrBuilder() {
		return (matchedVehiclePosition_== null)? PositionAndAccuracy.getDefaultInstance() : matchedVehiclePosition_;
	}

	public static final int MATCHED_BEARING_FIELD_NUMBER = 6;
	private Int32Value matchedBearing_;

	// Whether the matchedBearing field is set.
	@Override
	public boolean hasMatchedBearing() {
		return ((bitField0_ & 0x00000010) != 0);
	}

	// The matched vehicle bearing after the MpP reset, in degrees.
	@Override
	public Int32Value getMatchedBearing() {
		// Never returns null. An unset bearing reads as a default wrapper, so only
		// hasMatchedBearing separates "no bearing" from 0.
		return (matchedBearing_ == null)? Int32Value.getDefaultInstance() : matchedBearing_;
	}

	/**
	 * <pre>
	 * The matched vehicle bearing after the MpP reset, in degrees.
	 * </pre>
	 *
	 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
	 */
	@Override
	public Int32ValueOrBuilder getMatchedBearingOrBuilder() {
		return (matchedBearing_ == null)? Int32Value.getDefaultInstance() : matchedBearing_;
	}

	public static final int HAS_ROUTE_FIELD_NUMBER = 7;
	private boolean hasRoute_;

	// True, if a route was set before the MpP reset; false, if not or when unknown.
	// <p> - <code>hasRoute</code>: provided by <i>Routing Service</i>
	@Override
	public boolean getHasRoute() {
		// A plain boolean with no has-method: false stands for both "set to false" and "absent".
		// isOnRoute uses a BoolValue wrapper instead, so its absence is visible through
		// hasIsOnRoute.
		return hasRoute_;
	}

	public static final int IS_ON_ROUTE_FIELD_NUMBER = 8;
	/**
	 * Held as a BoolValue wrapper, so an explicit false is distinct from no value at all.
	 */
	private BoolValue isOnRoute_;

	// Whether the matchedVehiclePosition is on the previously active route; only populated if <code>hasRoute</code> is true.
	@Override
	public boolean hasIsOnRoute() {
		// Message bit 0x20 for isOnRoute. The Builder keeps the same field under 0x80.
		return ((bitField0_ & 0x00000020) != 0);
	}

	// Whether the matchedVehiclePosition is on the previously active route; only populated if <code>hasRoute</code> is true.
	// <p> - <code>isOnRoute</code>: provided by <i>Routing Service</i> + <i>Map Matcing Provider</i>
	@Override
	public BoolValue getIsOnRoute() {
		// Never returns null. Unset reads as a default wrapper, so only hasIsOnRoute separates
		// "unknown" from false.
		return (isOnRoute_ == null)? BoolValue.getDefaultInstance() : isOnRoute_;
	}

	/**
	 * <pre>
	 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
	 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
	 * </pre>
	 *
	 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
	 */
	@Override
	public BoolValueOrBuilder getIsOnRouteOrBuilder() {
		return (isOnRoute_ == null)? BoolValue.getDefaultInstance() : isOnRoute_;
	}

	private byte memoizedIsInitialized;
	@Override
	public final boolean isInitialized() {
		final byte isInitialized = memoizedIsInitialized;
		// Cache values: 1 means checked and complete, 0 means checked and incomplete, -1 (set in
		// both constructors) means not checked yet.
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		// No field is required, so the first check always records success.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws IOException {
		if (((bitField0_ & 0x00000001) != 0)) {
			output.writeMessage(1, getEnvelope());
		}
		// The reason is written only when it differs from UNKNOWN_RESET_REASON's number. That
		// value therefore never reaches the wire, and a reader sees its own default instead. This
		// check must match the one in getSerializedSize, or the declared size and the written
		// bytes disagree.
		if (mppResetReason_ != HorizonCodes.MPPResetReason.UNKNOWN_RESET_REASON
				.getNumber()) {
			output.writeEnum(2, mppResetReason_);
		}
		if (((bitField0_ & 0x00000002) != 0)) {
			output.writeMessage(3, getRawVehiclePosition());
		}
		if (((bitField0_ & 0x00000004) != 0)) {
			output.writeMessage(4, getRawBearing());
		}
		if (((bitField0_ & 0x00000008) != 0)) {
			output.writeMessage(5, getMatchedVehiclePosition());
		}
		if (((bitField0_ & 0x00000010) != 0)) {
			output.writeMessage(6, getMatchedBearing());
		}
		// hasRoute has no presence bit, so false is written as absence. A reader cannot tell an
		// explicit false from a field that was never set.
		if (hasRoute_ != false) {
			output.writeBool(7, hasRoute_);
		}
		if (((bitField0_ & 0x00000020) != 0)) {
			output.writeMessage(8, getIsOnRoute());
		}
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 means the size is not computed yet. Caching is sound only because a built message
		// never changes.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		// The sum follows writeTo field for field, and both must skip the same default values.
		size = 0;
		if (((bitField0_ & 0x00000001) != 0)) {
			size += CodedOutputStream.computeMessageSize(1, getEnvelope());
		}
		if (mppResetReason_ != HorizonCodes.MPPResetReason.UNKNOWN_RESET_REASON
				.getNumber()) {
			size += CodedOutputStream
					.computeEnumSize(2, mppResetReason_);
		}
		if (((bitField0_ & 0x00000002) != 0)) {
			size += CodedOutputStream.computeMessageSize(3, getRawVehiclePosition());
		}
		if (((bitField0_ & 0x00000004) != 0)) {
			size += CodedOutputStream.computeMessageSize(4, getRawBearing());
		}
		if (((bitField0_ & 0x00000008) != 0)) {
			size += CodedOutputStream.computeMessageSize(5, getMatchedVehiclePosition());
		}
		if (((bitField0_ & 0x00000010) != 0)) {
			size += CodedOutputStream.computeMessageSize(6, getMatchedBearing());
		}
		if (hasRoute_ != false) {
			size += CodedOutputStream
					.computeBoolSize(7, hasRoute_);
		}
		if (((bitField0_ & 0x00000020) != 0)) {
			size += CodedOutputStream.computeMessageSize(8, getIsOnRoute());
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
		// An argument that is not an MPPReset is passed to the superclass comparison instead of
		// being answered false here.
		if (!(obj instanceof MPPReset)) {
			return super.equals(obj);
		}
		MPPReset other = (MPPReset) obj;

		// Presence is compared before contents. An unset field and a field explicitly set to its
		// default instance are unequal.
		if (hasEnvelope() != other.hasEnvelope()) {
			return false;
		}
		if (hasEnvelope()) {
			if (!getEnvelope()
					.equals(other.getEnvelope())) {
				return false;
			}
		}
		if (mppResetReason_ != other.mppResetReason_) {
			return false;
		}
		if (hasRawVehiclePosition() != other.hasRawVehiclePosition()) {
			return false;
		}
		if (hasRawVehiclePosition()) {
			if (!getRawVehiclePosition()
					.equals(other.getRawVehiclePosition())) {
				return false;
			}
		}
		if (hasRawBearing() != other.hasRawBearing()) {
			return false;
		}
		if (hasRawBearing()) {
			if (!getRawBearing()
					.equals(other.getRawBearing())) {
				return false;
			}
		}
		if (hasMatchedVehiclePosition() != other.hasMatchedVehiclePosition()) {
			return false;
		}
		if (hasMatchedVehiclePosition()) {
			if (!getMatchedVehiclePosition()
					.equals(other.getMatchedVehiclePosition())) {
				return false;
			}
		}
		if (hasMatchedBearing() != other.hasMatchedBearing()) {
			return false;
		}
		if (hasMatchedBearing()) {
			if (!getMatchedBearing()
					.equals(other.getMatchedBearing())) {
				return false;
			}
		}
		if (getHasRoute()
				!= other.getHasRoute()) {
			return false;
		}
		if (hasIsOnRoute() != other.hasIsOnRoute()) {
			return false;
		}
		if (hasIsOnRoute()) {
			if (!getIsOnRoute()
					.equals(other.getIsOnRoute())) {
				return false;
			}
		}
		// Unknown fields take part in equality. Two messages with the same known fields but
		// different unknown data are unequal.
		if (!getUnknownFields().equals(other.getUnknownFields())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 0 also means "not computed". A hash that happens to be 0 is recomputed on each call but
		// is still correct.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		int hash = 41;
		// Mixing in the descriptor's hash keeps messages of different types with the same field
		// values apart.
		hash = (19 * hash) + getDescriptor().hashCode();
		if (hasEnvelope()) {
			// Each present field mixes in its field number (37 * hash + n) and then its value (53
			// * hash + value). The same value in different fields therefore hashes differently.
			// Unset message fields are skipped, as in equals.
			hash = (37 * hash) + 1;
			hash = (53 * hash) + getEnvelope().hashCode();
		}
		// The two scalars are mixed in every time, because equals compares them by value with no
		// presence check.
		hash = (37 * hash) + 2;
		hash = (53 * hash) + mppResetReason_;
		if (hasRawVehiclePosition()) {
			hash = (37 * hash) + 3;
			hash = (53 * hash) + getRawVehiclePosition()
					.hashCode();
		}
		if (hasRawBearing()) {
			hash = (37 * hash) + 4;
			hash = (53 * hash) + getRawBearing()
					.hashCode();
		}
		if (hasMatchedVehiclePosition()) {
			hash = (37 * hash) + 5;
			hash = (53 * hash) + getMatchedVehiclePosition()
					.hashCode();
		}
		if (hasMatchedBearing()) {
			hash = (37 * hash) + 6;
			hash = (53 * hash) + getMatchedBearing()
					.hashCode();
		}
		hash = (37 * hash) + 7;
		hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
				getHasRoute());
		if (hasIsOnRoute()) {
			hash = (37 * hash) + 8;
			hash = (53 * hash) + getIsOnRoute()
					.hashCode();
		}
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	public static MPPReset parseFrom(
			java.nio.ByteBuffer data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MPPReset parseFrom(
			java.nio.ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static MPPReset parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MPPReset parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static MPPReset parseFrom(byte[] data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MPPReset parseFrom(
			byte[] data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static MPPReset parseFrom(java.io.InputStream input)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input);
	}

	public static MPPReset parseFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static MPPReset parseDelimitedFrom(java.io.InputStream input)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseDelimitedWithIOException(PARSER, input);
	}

	public static MPPReset parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static MPPReset parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input);
	}

	public static MPPReset parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return GeneratedMessageV3
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() { return newBuilder(); }

	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(MPPReset prototype) {
		// Present message fields of the prototype are merged in, and its scalars are copied only
		// when non-default.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	@Override
	public Builder toBuilder() {
		// The default instance yields an empty Builder directly. Any other message is copied into
		// the new Builder through mergeFrom.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			BuilderParent parent) {
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * <pre>
	 * MpP Reset information - reason, vehicle position info before and after MpP reset, and route availability
	 * </pre>
	 */
	public static final class Builder extends
			GeneratedMessageV3.Builder<Builder> implements
			MPPResetOrBuilder {
		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			return Horizon.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_descriptor;
		}

		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return Horizon.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							MPPReset.class, Builder.class);
		}

		// Construct using MPPReset.newBuilder()
		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(
				BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}
		private void maybeForceBuilderInitialization() {
			// When the library flag is on, every nested builder is created up front. This only
			// allocates; it sets no presence bit.
			if (com.google.protobuf.GeneratedMessageV3
					.alwaysUseFieldBuilders) {
				getEnvelopeFieldBuilder();
				getRawVehiclePositionFieldBuilder();
				getRawBearingFieldBuilder();
				getMatchedVehiclePositionFieldBuilder();
				getMatchedBearingFieldBuilder();
				getIsOnRouteFieldBuilder();
			}
		}
		@Override
		public Builder clear() {
			super.clear();
			bitField0_ = 0;
			envelope_ = null;
			// Nested builders are disposed, not just dropped, so they stop notifying this builder
			// of changes.
			if (envelopeBuilder_ != null) {
				envelopeBuilder_.dispose();
				envelopeBuilder_ = null;
			}
			mppResetReason_ = 0;
			rawVehiclePosition_ = null;
			if (rawVehiclePositionBuilder_ != null) {
				rawVehiclePositionBuilder_.dispose();
				rawVehiclePositionBuilder_ = null;
			}
			rawBearing_ = null;
			if (rawBearingBuilder_ != null) {
				rawBearingBuilder_.dispose();
				rawBearingBuilder_ = null;
			}
			matchedVehiclePosition_ = null;
			if (matchedVehiclePositionBuilder_ != null) {
				matchedVehiclePositionBuilder_.dispose();
				matchedVehiclePositionBuilder_ = null;
			}
			matchedBearing_ = null;
			if (matchedBearingBuilder_ != null) {
				matchedBearingBuilder_.dispose();
				matchedBearingBuilder_ = null;
			}
			hasRoute_ = false;
			isOnRoute_ = null;
			if (isOnRouteBuilder_ != null) {
				isOnRouteBuilder_.dispose();
				isOnRouteBuilder_ = null;
			}
			return this;
		}

		@Override
		public com.google.protobuf.Descriptors.Descriptor
		getDescriptorForType() {
			return Horizon.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_descriptor;
		}

		@Override
		public MPPReset getDefaultInstanceForType() {
			return MPPReset.getDefaultInstance();
		}

		@Override
		public MPPReset build() {
			MPPReset result = buildPartial();
			// isInitialized always returns true for this type, so this branch does not throw.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public MPPReset buildPartial() {
			MPPReset result = new MPPReset(this);
			// With no bits set, the copy is skipped entirely and the result keeps the constructor
			// defaults.
			if (bitField0_ != 0) {
				buildPartial0(result);
			}
			// Marks this builder clean, so the next change notifies a parent again.
			onBuilt();
			return result;
		}

		/**
		 * Copies only the fields whose Builder bits are set, and renumbers presence on the way.
		 * The Builder keeps eight bits, one per field from 0x01 to 0x80 in field order. The
		 * message keeps six bits, covering only the message-typed fields. For example, Builder
		 * bits 0x84 (rawVehiclePosition and isOnRoute) become message bits 0x22. The scalars
		 * mppResetReason and hasRoute are copied without a message bit, because the message tells
		 * them from unset only by their value.
		 */
		private void buildPartial0(
				MPPReset result) {
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				result.envelope_ = envelopeBuilder_ == null
						? envelope_
						: envelopeBuilder_.build();
				to_bitField0_ |= 0x00000001;
			}
			if (((from_bitField0_ & 0x00000002) != 0)) {
				result.mppResetReason_ = mppResetReason_;
			}
			if (((from_bitField0_ & 0x00000004) != 0)) {
				result.rawVehiclePosition_ = rawVehiclePositionBuilder_ == null
						? rawVehiclePosition_
						: rawVehiclePositionBuilder_.build();
				to_bitField0_ |= 0x00000002;
			}
			if (((from_bitField0_ & 0x00000008) != 0)) {
				result.rawBearing_ = rawBearingBuilder_ == null
						? rawBearing_
						: rawBearingBuilder_.build();
				to_bitField0_ |= 0x00000004;
			}
			if (((from_bitField0_ & 0x00000010) != 0)) {
				result.matchedVehiclePosition_ = matchedVehiclePositionBuilder_ == null
						? matchedVehiclePosition_
						: matchedVehiclePositionBuilder_.build();
				to_bitField0_ |= 0x00000008;
			}
			if (((from_bitField0_ & 0x00000020) != 0)) {
				result.matchedBearing_ = matchedBearingBuilder_ == null
						? matchedBearing_
						: matchedBearingBuilder_.build();
				to_bitField0_ |= 0x00000010;
			}
			if (((from_bitField0_ & 0x00000040) != 0)) {
				result.hasRoute_ = hasRoute_;
			}
			if (((from_bitField0_ & 0x00000080) != 0)) {
				result.isOnRoute_ = isOnRouteBuilder_ == null
						? isOnRoute_
						: isOnRouteBuilder_.build();
				to_bitField0_ |= 0x00000020;
			}
			// The result's bits start at zero in a freshly constructed message, so after this OR
			// it holds exactly the translated set.
			result.bitField0_ |= to_bitField0_;
		}

		@Override
		public Builder clone() {
			return super.clone();
		}
		@Override
		public Builder setField(
				com.google.protobuf.Descriptors.FieldDescriptor field,
				Object value) {
			return super.setField(field, value);
		}
		@Override
		public Builder clearField(
				com.google.protobuf.Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}
		@Override
		public Builder clearOneof(
				com.google.protobuf.Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}
		@Override
		public Builder setRepeatedField(
				com.google.protobuf.Descriptors.FieldDescriptor field,
				int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}
		@Override
		public Builder addRepeatedField(
				com.google.protobuf.Descriptors.FieldDescriptor field,
				Object value) {
			return super.addRepeatedField(field, value);
		}
		@Override
		public Builder mergeFrom(com.google.protobuf.Message other) {
			// Another MPPReset takes the typed path below. Any other message goes through the
			// superclass's descriptor-based merge.
			if (other instanceof MPPReset) {
				return mergeFrom((MPPReset)other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(MPPReset other) {
			// Merging the default instance changes nothing. An identity check suffices because the
			// default instance is a single shared object.
			if (other == MPPReset.getDefaultInstance()) {
				return this;
			}
			// A present message field is merged into the existing value field by field, not
			// replaced.
			if (other.hasEnvelope()) {
				mergeEnvelope(other.getEnvelope());
			}
			// Scalars are copied only when non-zero or true. A merge can therefore never reset
			// mppResetReason to 0 or hasRoute to false.
			if (other.mppResetReason_ != 0) {
				setMppResetReasonValue(other.getMppResetReasonValue());
			}
			if (other.hasRawVehiclePosition()) {
				mergeRawVehiclePosition(other.getRawVehiclePosition());
			}
			if (other.hasRawBearing()) {
				mergeRawBearing(other.getRawBearing());
			}
			if (other.hasMatchedVehiclePosition()) {
				mergeMatchedVehiclePosition(other.getMatchedVehiclePosition());
			}
			if (other.hasMatchedBearing()) {
				mergeMatchedBearing(other.getMatchedBearing());
			}
			if (other.getHasRoute()
					!= false) {
				setHasRoute(other.getHasRoute());
			}
			if (other.hasIsOnRoute()) {
				mergeIsOnRoute(other.getIsOnRoute());
			}
			// The source's unknown fields are added to this builder's own set.
			this.mergeUnknownFields(other.getUnknownFields());
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			// No field is required, so a Builder is always complete.
			return true;
		}

		@Override
		public Builder mergeFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			// A null registry is refused before any byte is read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					// Each tag is (field number << 3) | wire type. Tag 10 is field 1,
					// length-delimited (1 << 3 | 2). Tag 16 is field 2 as a varint (2 << 3 | 0),
					// and 56 is field 7 as a varint. Tags 26, 34, 42, 50 and 66 are fields 3, 4,
					// 5, 6 and 8, all length-delimited.
					int tag = input.readTag();
					switch (tag) {
						// Tag 0 means the input has ended, and the loop stops normally.
						case 0:
							done = true;
							break;
						case 10: {
							// Reads into the nested builder. A field that appears twice in the
							// input is merged into what is already there, not replaced.
							input.readMessage(
									getEnvelopeFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000001;
							break;
						} // case 10
						case 16: {
							// Any int is accepted, including numbers the enum does not define.
							// getMppResetReason then returns UNRECOGNIZED, while the raw number is
							// kept.
							mppResetReason_ = input.readEnum();
							bitField0_ |= 0x00000002;
							break;
						} // case 16
						case 26: {
							input.readMessage(
									getRawVehiclePositionFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000004;
							break;
						} // case 26
						case 34: {
							input.readMessage(
									getRawBearingFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000008;
							break;
						} // case 34
						case 42: {
							input.readMessage(
									getMatchedVehiclePositionFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000010;
							break;
						} // case 42
						case 50: {
							input.readMessage(
									getMatchedBearingFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000020;
							break;
						} // case 50
						case 56: {
							// Reading hasRoute sets its Builder bit even when the value is false,
							// so buildPartial0 copies it.
							hasRoute_ = input.readBool();
							bitField0_ |= 0x00000040;
							break;
						} // case 56
						case 66: {
							input.readMessage(
									getIsOnRouteFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000080;
							break;
						} // case 66
						default: {
							// Fields this type does not know go into the unknown-field set. A
							// false return means an end-group tag closed the enclosing group,
							// which ends this message.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// When the parse error wraps an IOException, that original I/O failure is rethrown
				// to the caller.
				throw e.unwrapIOException();
			} finally {
				// Runs even when parsing fails, so a parent builder learns about fields merged
				// before the error.
				onChanged();
			} // finally
			return this;
		}
		/**
		 * Builder presence bits in field order: 0x01 envelope, 0x02 mppResetReason, 0x04
		 * rawVehiclePosition, 0x08 rawBearing, 0x10 matchedVehiclePosition, 0x20 matchedBearing,
		 * 0x40 hasRoute, 0x80 isOnRoute. buildPartial0 maps these onto the message's narrower
		 * layout. A new field needs both layouts and that mapping changed together.
		 */
		private int bitField0_;

		private EventEnvelope envelope_;
		private com.google.protobuf.SingleFieldBuilderV3<
				EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;

		// Whether the envelope field is set.
		public boolean hasEnvelope() {
			return ((bitField0_ & 0x00000001) != 0);
		}

		// The envelope containing common vehicle-, signal-, and event-data.
		public EventEnvelope getEnvelope() {
			if (envelopeBuilder_ == null) {
				return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
			} else {
				return envelopeBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		public Builder setEnvelope(EventEnvelope value) {
			// Without a nested builder, null is rejected before the value or the presence bit
			// changes.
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
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		public Builder setEnvelope(
				EventEnvelope.Builder builderForValue) {
			if (envelopeBuilder_ == null) {
				// The passed builder is built now. Later changes to it do not reach this builder.
				envelope_ = builderForValue.build();
			} else {
				envelopeBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		public Builder mergeEnvelope(EventEnvelope value) {
			// With no nested builder, the value is merged only into an existing value that is set
			// and is not the shared default instance. Otherwise the incoming value is stored as it
			// is, which avoids copying into an empty message.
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
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		public Builder clearEnvelope() {
			// Clears the bit, drops the plain value and disposes the nested builder, so it stops
			// reporting changes to this builder.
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
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		public EventEnvelope.Builder getEnvelopeBuilder() {
			// Sets the presence bit before any edit. Calling this alone makes the field present,
			// and it is then serialized as an empty message.
			bitField0_ |= 0x00000001;
			onChanged();
			return getEnvelopeFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
			if (envelopeBuilder_ != null) {
				return envelopeBuilder_.getMessageOrBuilder();
			} else {
				return envelope_ == null ?
						EventEnvelope.getDefaultInstance() : envelope_;
			}
		}

		/**
		 * <pre>
		 * The envelope containing common vehicle-, signal-, and event-data.
		 * </pre>
		 *
		 * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
		 */
		private com.google.protobuf.SingleFieldBuilderV3<
				EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>
		getEnvelopeFieldBuilder() {
			// Creating the nested builder moves the current value into it and nulls envelope_.
			// From then on the nested builder is the only holder of the value. This is why every
			// accessor checks envelopeBuilder_ first.
			if (envelopeBuilder_ == null) {
				envelopeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder>(
						getEnvelope(),
						getParentForChildren(),
						isClean());
				envelope_ = null;
			}
			return envelopeBuilder_;
		}

		private int mppResetReason_ = 0;

		// The reason of MpP reset of this event
		@Override
		public int getMppResetReasonValue() {
			return mppResetReason_;
		}

		// The reason of MpP reset of this event
		public Builder setMppResetReasonValue(int value) {
			// Any int is stored, including numbers the enum does not define.
			mppResetReason_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}

		// The reason of MpP reset of this event
		@Override
		public HorizonCodes.MPPResetReason getMppResetReason() {
			// Numbers the enum does not define map to UNRECOGNIZED. The raw number stays available
			// from getMppResetReasonValue.
			HorizonCodes.MPPResetReason result = HorizonCodes.MPPResetReason.forNumber(mppResetReason_);
			return result == null ? HorizonCodes.MPPResetReason.UNRECOGNIZED : result;
		}

		// The reason of MpP reset of this event
		public Builder setMppResetReason(HorizonCodes.MPPResetReason value) {
			// Null is rejected before the bit is set, so a failed call leaves the builder
			// unchanged.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			mppResetReason_ = value.getNumber();
			onChanged();
			return this;
		}

		// The reason of MpP reset of this event
		public Builder clearMppResetReason() {
			bitField0_ = (bitField0_ & ~0x00000002);
			mppResetReason_ = 0;
			onChanged();
			return this;
		}

		private PositionAndAccuracy rawVehiclePosition_;
		private com.google.protobuf.SingleFieldBuilderV3<
				PositionAndAccuracy, PositionAndAccuracy.Builder, PositionAndAccuracyOrBuilder> rawVehiclePositionBuilder_;

		// Whether the rawVehiclePosition field is set.
		public boolean hasRawVehiclePosition() {
			return ((bitField0_ & 0x00000004) != 0);
		}

		// The raw vehicle position with map matching deactivated before the MpP reset.
		// <p> - <code>rawVehiclePosition</code>: populated if <i>Map Matching Provider</i> is able to determine a vehicle position before the MpP reset
		public PositionAndAccuracy getRawVehiclePosition() {
			if (rawVehiclePositionBuilder_ == null) {
				return rawVehiclePosition_ == null ? PositionAndAccuracy.getDefaultInstance() : rawVehiclePosition_;
			} else {
				return rawVehiclePositionBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		public Builder setRawVehiclePosition(PositionAndAccuracy value) {
			if (rawVehiclePositionBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				rawVehiclePosition_ = value;
			} else {
				rawVehiclePositionBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		public Builder setRawVehiclePosition(
				PositionAndAccuracy.Builder builderForValue) {
			if (rawVehiclePositionBuilder_ == null) {
				rawVehiclePosition_ = builderForValue.build();
			} else {
				rawVehiclePositionBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		public Builder mergeRawVehiclePosition(PositionAndAccuracy value) {
			// Same merge rule as mergeEnvelope: merge into a set, non-default value, otherwise
			// store the incoming one.
			if (rawVehiclePositionBuilder_ == null) {
				if (((bitField0_ & 0x00000004) != 0) &&
						rawVehiclePosition_ != null &&
						rawVehiclePosition_ != PositionAndAccuracy.getDefaultInstance()) {
					getRawVehiclePositionBuilder().mergeFrom(value);
				} else {
					rawVehiclePosition_ = value;
				}
			} else {
				rawVehiclePositionBuilder_.mergeFrom(value);
			}
			if (rawVehiclePosition_ != null) {
				bitField0_ |= 0x00000004;
				onChanged();
			}
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		public Builder clearRawVehiclePosition() {
			bitField0_ = (bitField0_ & ~0x00000004);
			rawVehiclePosition_ = null;
			if (rawVehiclePositionBuilder_ != null) {
				rawVehiclePositionBuilder_.dispose();
				rawVehiclePositionBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		public PositionAndAccuracy.Builder getRawVehiclePositionBuilder() {
			bitField0_ |= 0x00000004;
			onChanged();
			return getRawVehiclePositionFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		public PositionAndAccuracyOrBuilder getRawVehiclePositionOrBuilder() {
			if (rawVehiclePositionBuilder_ != null) {
				return rawVehiclePositionBuilder_.getMessageOrBuilder();
			} else {
				return rawVehiclePosition_ == null ?
						PositionAndAccuracy.getDefaultInstance() : rawVehiclePosition_;
			}
		}

		/**
		 * <pre>
		 * The raw vehicle position with map matching deactivated before the MpP reset.
		 * &lt;p&gt; - &lt;code&gt;rawVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position before the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy rawVehiclePosition = 3;</code>
		 */
		private com.google.protobuf.SingleFieldBuilderV3<
				PositionAndAccuracy, PositionAndAccuracy.Builder, PositionAndAccuracyOrBuilder>
		getRawVehiclePositionFieldBuilder() {
			if (rawVehiclePositionBuilder_ == null) {
				rawVehiclePositionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						PositionAndAccuracy, PositionAndAccuracy.Builder, PositionAndAccuracyOrBuilder>(
						getRawVehiclePosition(),
						getParentForChildren(),
						isClean());
				rawVehiclePosition_ = null;
			}
			return rawVehiclePositionBuilder_;
		}

		private Int32Value rawBearing_;
		private com.google.protobuf.SingleFieldBuilderV3<
				Int32Value, Int32Value.Builder, Int32ValueOrBuilder> rawBearingBuilder_;

		// Whether the rawBearing field is set.
		public boolean hasRawBearing() {
			return ((bitField0_ & 0x00000008) != 0);
		}

		// The raw vehicle bearing before the MpP reset, in degrees.
		public Int32Value getRawBearing() {
			if (rawBearingBuilder_ == null) {
				return rawBearing_ == null ? Int32Value.getDefaultInstance() : rawBearing_;
			} else {
				return rawBearingBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		public Builder setRawBearing(Int32Value value) {
			if (rawBearingBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				rawBearing_ = value;
			} else {
				rawBearingBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000008;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		public Builder setRawBearing(
				Int32Value.Builder builderForValue) {
			if (rawBearingBuilder_ == null) {
				rawBearing_ = builderForValue.build();
			} else {
				rawBearingBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000008;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		public Builder mergeRawBearing(Int32Value value) {
			// Same merge rule as mergeEnvelope: merge into a set, non-default value, otherwise
			// store the incoming one.
			if (rawBearingBuilder_ == null) {
				if (((bitField0_ & 0x00000008) != 0) &&
						rawBearing_ != null &&
						rawBearing_ != Int32Value.getDefaultInstance()) {
					getRawBearingBuilder().mergeFrom(value);
				} else {
					rawBearing_ = value;
				}
			} else {
				rawBearingBuilder_.mergeFrom(value);
			}
			if (rawBearing_ != null) {
				bitField0_ |= 0x00000008;
				onChanged();
			}
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		public Builder clearRawBearing() {
			bitField0_ = (bitField0_ & ~0x00000008);
			rawBearing_ = null;
			if (rawBearingBuilder_ != null) {
				rawBearingBuilder_.dispose();
				rawBearingBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		public Int32Value.Builder getRawBearingBuilder() {
			bitField0_ |= 0x00000008;
			onChanged();
			return getRawBearingFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		public Int32ValueOrBuilder getRawBearingOrBuilder() {
			if (rawBearingBuilder_ != null) {
				return rawBearingBuilder_.getMessageOrBuilder();
			} else {
				return rawBearing_ == null ?
						Int32Value.getDefaultInstance() : rawBearing_;
			}
		}

		/**
		 * <pre>
		 * The raw vehicle bearing before the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value rawBearing = 4;</code>
		 */
		private com.google.protobuf.SingleFieldBuilderV3<
				Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
		getRawBearingFieldBuilder() {
			if (rawBearingBuilder_ == null) {
				rawBearingBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
						getRawBearing(),
						getParentForChildren(),
						isClean());
				rawBearing_ = null;
			}
			return rawBearingBuilder_;
		}

		private PositionAndAccuracy matchedVehiclePosition_;
		private com.google.protobuf.SingleFieldBuilderV3<
				PositionAndAccuracy, PositionAndAccuracy.Builder, PositionAndAccuracyOrBuilder> matchedVehiclePositionBuilder_;

		// Whether the matchedVehiclePosition field is set.
		public boolean hasMatchedVehiclePosition() {
			return ((bitField0_ & 0x00000010) != 0);
		}

		// The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if <i>Map Matching Provider</i> was not able to match any position after the MpP reset
		// <p> - <code>matchedVehiclePosition</code>: populated if <i>Map Matching Provider</i> is able to determine a vehicle position after the MpP reset
		public PositionAndAccuracy getMatchedVehiclePosition() {
			if (matchedVehiclePositionBuilder_ == null) {
				return matchedVehiclePosition_ == null ? PositionAndAccuracy.getDefaultInstance() : matchedVehiclePosition_;
			} else {
				return matchedVehiclePositionBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		public Builder setMatchedVehiclePosition(PositionAndAccuracy value) {
			if (matchedVehiclePositionBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				matchedVehiclePosition_ = value;
			} else {
				matchedVehiclePositionBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000010;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		public Builder setMatchedVehiclePosition(
				PositionAndAccuracy.Builder builderForValue) {
			if (matchedVehiclePositionBuilder_ == null) {
				matchedVehiclePosition_ = builderForValue.build();
			} else {
				matchedVehiclePositionBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000010;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		public Builder mergeMatchedVehiclePosition(PositionAndAccuracy value) {
			// Same merge rule as mergeEnvelope: merge into a set, non-default value, otherwise
			// store the incoming one.
			if (matchedVehiclePositionBuilder_ == null) {
				if (((bitField0_ & 0x00000010) != 0) &&
						matchedVehiclePosition_ != null &&
						matchedVehiclePosition_ != PositionAndAccuracy.getDefaultInstance()) {
					getMatchedVehiclePositionBuilder().mergeFrom(value);
				} else {
					matchedVehiclePosition_ = value;
				}
			} else {
				matchedVehiclePositionBuilder_.mergeFrom(value);
			}
			if (matchedVehiclePosition_ != null) {
				bitField0_ |= 0x00000010;
				onChanged();
			}
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		public Builder clearMatchedVehiclePosition() {
			bitField0_ = (bitField0_ & ~0x00000010);
			matchedVehiclePosition_ = null;
			if (matchedVehiclePositionBuilder_ != null) {
				matchedVehiclePositionBuilder_.dispose();
				matchedVehiclePositionBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		public PositionAndAccuracy.Builder getMatchedVehiclePositionBuilder() {
			bitField0_ |= 0x00000010;
			onChanged();
			return getMatchedVehiclePositionFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		public PositionAndAccuracyOrBuilder getMatchedVehiclePositionOrBuilder() {
			if (matchedVehiclePositionBuilder_ != null) {
				return matchedVehiclePositionBuilder_.getMessageOrBuilder();
			} else {
				return matchedVehiclePosition_ == null ?
						PositionAndAccuracy.getDefaultInstance() : matchedVehiclePosition_;
			}
		}

		/**
		 * <pre>
		 * The matched vehicle position with map matching activated after the MpP reset; contains the latitude and longitude before the MpP reset, if &lt;i&gt;Map Matching Provider&lt;/i&gt; was not able to match any position after the MpP reset
		 * &lt;p&gt; - &lt;code&gt;matchedVehiclePosition&lt;/code&gt;: populated if &lt;i&gt;Map Matching Provider&lt;/i&gt; is able to determine a vehicle position after the MpP reset
		 * </pre>
		 *
		 * <code>.org.sensoris.types.spatial.PositionAndAccuracy matchedVehiclePosition = 5;</code>
		 */
		private com.google.protobuf.SingleFieldBuilderV3<
				PositionAndAccuracy, PositionAndAccuracy.Builder, PositionAndAccuracyOrBuilder>
		getMatchedVehiclePositionFieldBuilder() {
			if (matchedVehiclePositionBuilder_ == null) {
				matchedVehiclePositionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						PositionAndAccuracy, PositionAndAccuracy.Builder, PositionAndAccuracyOrBuilder>(
						getMatchedVehiclePosition(),
						getParentForChildren(),
						isClean());
				matchedVehiclePosition_ = null;
			}
			return matchedVehiclePositionBuilder_;
		}

		private Int32Value matchedBearing_;
		private com.google.protobuf.SingleFieldBuilderV3<
				Int32Value, Int32Value.Builder, Int32ValueOrBuilder> matchedBearingBuilder_;

		// Whether the matchedBearing field is set.
		public boolean hasMatchedBearing() {
			return ((bitField0_ & 0x00000020) != 0);
		}

		// The matched vehicle bearing after the MpP reset, in degrees.
		public Int32Value getMatchedBearing() {
			if (matchedBearingBuilder_ == null) {
				return matchedBearing_ == null ? Int32Value.getDefaultInstance() : matchedBearing_;
			} else {
				return matchedBearingBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		public Builder setMatchedBearing(Int32Value value) {
			if (matchedBearingBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				matchedBearing_ = value;
			} else {
				matchedBearingBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000020;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		public Builder setMatchedBearing(
				Int32Value.Builder builderForValue) {
			if (matchedBearingBuilder_ == null) {
				matchedBearing_ = builderForValue.build();
			} else {
				matchedBearingBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000020;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		public Builder mergeMatchedBearing(Int32Value value) {
			// Same merge rule as mergeEnvelope: merge into a set, non-default value, otherwise
			// store the incoming one.
			if (matchedBearingBuilder_ == null) {
				if (((bitField0_ & 0x00000020) != 0) &&
						matchedBearing_ != null &&
						matchedBearing_ != Int32Value.getDefaultInstance()) {
					getMatchedBearingBuilder().mergeFrom(value);
				} else {
					matchedBearing_ = value;
				}
			} else {
				matchedBearingBuilder_.mergeFrom(value);
			}
			if (matchedBearing_ != null) {
				bitField0_ |= 0x00000020;
				onChanged();
			}
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		public Builder clearMatchedBearing() {
			bitField0_ = (bitField0_ & ~0x00000020);
			matchedBearing_ = null;
			if (matchedBearingBuilder_ != null) {
				matchedBearingBuilder_.dispose();
				matchedBearingBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		public Int32Value.Builder getMatchedBearingBuilder() {
			bitField0_ |= 0x00000020;
			onChanged();
			return getMatchedBearingFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		public Int32ValueOrBuilder getMatchedBearingOrBuilder() {
			if (matchedBearingBuilder_ != null) {
				return matchedBearingBuilder_.getMessageOrBuilder();
			} else {
				return matchedBearing_ == null ?
						Int32Value.getDefaultInstance() : matchedBearing_;
			}
		}

		/**
		 * <pre>
		 * The matched vehicle bearing after the MpP reset, in degrees.
		 * </pre>
		 *
		 * <code>.google.protobuf.Int32Value matchedBearing = 6;</code>
		 */
		private com.google.protobuf.SingleFieldBuilderV3<
				Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
		getMatchedBearingFieldBuilder() {
			if (matchedBearingBuilder_ == null) {
				matchedBearingBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
						getMatchedBearing(),
						getParentForChildren(),
						isClean());
				matchedBearing_ = null;
			}
			return matchedBearingBuilder_;
		}

		private boolean hasRoute_;

		// True, if a route was set before the MpP reset; false, if not or when unknown.
		// <p> - <code>hasRoute</code>: provided by <i>Routing Service</i>
		@Override
		public boolean getHasRoute() {
			return hasRoute_;
		}

		// True, if a route was set before the MpP reset; false, if not or when unknown.
		// <p> - <code>hasRoute</code>: provided by <i>Routing Service</i>
		public Builder setHasRoute(boolean value) {

			// Sets the bit even for false, so buildPartial0 copies the value. The built message
			// keeps no bit for it.
			hasRoute_ = value;
			bitField0_ |= 0x00000040;
			onChanged();
			return this;
		}

		// True, if a route was set before the MpP reset; false, if not or when unknown.
		// <p> - <code>hasRoute</code>: provided by <i>Routing Service</i>
		public Builder clearHasRoute() {
			// Resets to false, which in the built message is the same as never set.
			bitField0_ = (bitField0_ & ~0x00000040);
			hasRoute_ = false;
			onChanged();
			return this;
		}

		private BoolValue isOnRoute_;
		private com.google.protobuf.SingleFieldBuilderV3<
				BoolValue, BoolValue.Builder, BoolValueOrBuilder> isOnRouteBuilder_;

		// Whether the matchedVehiclePosition is on the previously active route; only populated if <code>hasRoute</code> is true.
		@Override
		public boolean hasIsOnRoute() {
			// Builder bit 0x80 for isOnRoute. The built message keeps this field under 0x20.
			return ((bitField0_ & 0x00000080) != 0);
		}

		// Whether the matchedVehiclePosition is on the previously active route; only populated if <code>hasRoute</code> is true.
		// <p> - <code>isOnRoute</code>: provided by <i>Routing Service</i> + <i>Map Matcing Provider</i>
		@Override
		public BoolValue getIsOnRoute() {
			if (isOnRouteBuilder_ == null) {
				return isOnRoute_ == null ? BoolValue.getDefaultInstance() : isOnRoute_;
			} else {
				return isOnRouteBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		public Builder setIsOnRoute(BoolValue value) {
			if (isOnRouteBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				isOnRoute_ = value;
			} else {
				isOnRouteBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000080;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		public Builder setIsOnRoute(
				BoolValue.Builder builderForValue) {
			if (isOnRouteBuilder_ == null) {
				isOnRoute_ = builderForValue.build();
			} else {
				isOnRouteBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000080;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		public Builder mergeIsOnRoute(BoolValue value) {
			// Same merge rule as mergeEnvelope: merge into a set, non-default value, otherwise
			// store the incoming one.
			if (isOnRouteBuilder_ == null) {
				if (((bitField0_ & 0x00000080) != 0) &&
						isOnRoute_ != null &&
						isOnRoute_ != BoolValue.getDefaultInstance()) {
					getIsOnRouteBuilder().mergeFrom(value);
				} else {
					isOnRoute_ = value;
				}
			} else {
				isOnRouteBuilder_.mergeFrom(value);
			}
			if (isOnRoute_ != null) {
				bitField0_ |= 0x00000080;
				onChanged();
			}
			return this;
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		public Builder clearIsOnRoute() {
			bitField0_ = (bitField0_ & ~0x00000080);
			isOnRoute_ = null;
			if (isOnRouteBuilder_ != null) {
				isOnRouteBuilder_.dispose();
				isOnRouteBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		public BoolValue.Builder getIsOnRouteBuilder() {
			bitField0_ |= 0x00000080;
			onChanged();
			return getIsOnRouteFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		public BoolValueOrBuilder getIsOnRouteOrBuilder() {
			if (isOnRouteBuilder_ != null) {
				return isOnRouteBuilder_.getMessageOrBuilder();
			} else {
				return isOnRoute_ == null ?
						BoolValue.getDefaultInstance() : isOnRoute_;
			}
		}

		/**
		 * <pre>
		 * Whether the matchedVehiclePosition is on the previously active route; only populated if &lt;code&gt;hasRoute&lt;/code&gt; is true.
		 * &lt;p&gt; - &lt;code&gt;isOnRoute&lt;/code&gt;: provided by &lt;i&gt;Routing Service&lt;/i&gt; + &lt;i&gt;Map Matcing Provider&lt;/i&gt;
		 * </pre>
		 *
		 * <code>.google.protobuf.BoolValue isOnRoute = 8;</code>
		 */
		private com.google.protobuf.SingleFieldBuilderV3<
				BoolValue, BoolValue.Builder, BoolValueOrBuilder>
		getIsOnRouteFieldBuilder() {
			if (isOnRouteBuilder_ == null) {
				isOnRouteBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
						getIsOnRoute(),
						getParentForChildren(),
						isClean());
				isOnRoute_ = null;
			}
			return isOnRouteBuilder_;
		}
		@Override
		public final Builder setUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		@Override
		public final Builder mergeUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}
	}

	private static final MPPReset DEFAULT_INSTANCE;
	static {
		// The shared empty message. newBuilder starts from it, and mergeFrom recognizes it by
		// identity.
		DEFAULT_INSTANCE = new MPPReset();
	}

	public static MPPReset getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final com.google.protobuf.Parser<MPPReset>
			PARSER = new com.google.protobuf.AbstractParser<MPPReset>() {
		@Override
		public MPPReset parsePartialFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Parses into a fresh Builder. On any failure, the message built so far is attached to
			// the thrown InvalidProtocolBufferException, so callers can still inspect partial
			// content. I/O errors and uninitialized-message errors are converted to that one
			// exception type.
			Builder builder = newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry);
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (com.google.protobuf.UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e)
						.setUnfinishedMessage(builder.buildPartial());
			}
			// buildPartial is enough here because this type has no required fields.
			return builder.buildPartial();
		}
	};

	public static com.google.protobuf.Parser<MPPReset> parser() {
		return PARSER;
	}

	@Override
	public com.google.protobuf.Parser<MPPReset> getParserForType() {
		return PARSER;
	}

	@Override
	public MPPReset getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
