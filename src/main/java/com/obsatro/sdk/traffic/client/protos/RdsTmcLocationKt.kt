/*
 * Exposes the fields of an RdstmcModel.RdsTmcLocation.Builder as Kotlin properties for the
 * rdsTmcLocation and copy functions. Those functions get the Dsl from _create, run the caller's
 * block on it, then call _build. Every getter, setter and clear call goes to the one wrapped
 * builder, so the built message holds whatever state the block left there. Fields with a hasX
 * method track presence; the others cannot tell unset from the type default.
 */
package com.obsatro.sdk.traffic.client.protos

@com.google.protobuf.kotlin.ProtoDslMarker
public object RdsTmcLocationKt
{
	// The DslMarker annotation stops an outer Dsl's members from being reached implicitly inside a
	// nested builder block.
	@com.google.protobuf.kotlin.ProtoDslMarker
	public class Dsl private constructor(
		private val _builder: RdstmcModel.RdsTmcLocation.Builder
	)
	{
		public companion object
		{
			// PublishedApi lets the public inline builder functions call this internal factory,
			// which they need because the constructor is private.
			@kotlin.jvm.JvmSynthetic
			@kotlin.PublishedApi
			internal fun _create(builder: RdstmcModel.RdsTmcLocation.Builder): Dsl = Dsl(builder)
		}

		@kotlin.jvm.JvmSynthetic
		@kotlin.PublishedApi
		internal fun _build(): RdstmcModel.RdsTmcLocation = _builder.build()

		/**
		 * The getter returns a default value even when the field is unset. Use hasTmcTable, or
		 * tmcTableOrNull on the built message, to tell the two cases apart.
		 */
		public var tmcTable: RdstmcModel.TmcTable
			@JvmName("getTmcTable")
			get() = _builder.getTmcTable()
			@JvmName("setTmcTable")
			set(value) 
			{
				_builder.setTmcTable(value)
			}

		public fun clearTmcTable()
		{
			_builder.clearTmcTable()
		}

		/**
		 * @return Whether the tmcTable field is set.
		 */
		public fun hasTmcTable(): kotlin.Boolean = _builder.hasTmcTable()

		public var startLocation: kotlin.Int
			@JvmName("getStartLocation")
			get() = _builder.getStartLocation()
			@JvmName("setStartLocation")
			set(value) 
			{
				_builder.setStartLocation(value)
			}

		public fun clearStartLocation()
		{
			_builder.clearStartLocation()
		}

		/**
		 * Without a has method, clearExtent and extent = 0 leave the same state.
		 */
		public var extent: kotlin.Int
			@JvmName("getExtent")
			get() = _builder.getExtent()
			@JvmName("setExtent")
			set(value) 
			{
				_builder.setExtent(value)
			}

		public fun clearExtent()
		{
			_builder.clearExtent()
		}

		public var positiveDirection: kotlin.Boolean
			@JvmName("getPositiveDirection")
			get() = _builder.getPositiveDirection()
			@JvmName("setPositiveDirection")
			set(value) 
			{
				_builder.setPositiveDirection(value)
			}

		public fun clearPositiveDirection()
		{
			_builder.clearPositiveDirection()
		}

		public var bidirectional: kotlin.Boolean
			@JvmName("getBidirectional")
			get() = _builder.getBidirectional()
			@JvmName("setBidirectional")
			set(value) 
			{
				_builder.setBidirectional(value)
			}

		public fun clearBidirectional()
		{
			_builder.clearBidirectional()
		}

		/**
		 * A length of 0 differs from no length. After setting 0, hasLengthAffectedInMeters is
		 * true; after clearing it is false. The getter returns 0 either way.
		 */
		public var lengthAffectedInMeters: kotlin.Long
			@JvmName("getLengthAffectedInMeters")
			get() = _builder.getLengthAffectedInMeters()
			@JvmName("setLengthAffectedInMeters")
			set(value) 
			{
				_builder.setLengthAffectedInMeters(value)
			}

		public fun clearLengthAffectedInMeters()
		{
			_builder.clearLengthAffectedInMeters()
		}

		/**
		 * @return Whether the lengthAffectedInMeters field is set.
		 */
		public fun hasLengthAffectedInMeters(): kotlin.Boolean = _builder.hasLengthAffectedInMeters()

		public var hazardDistanceInMeters: kotlin.Long
			@JvmName("getHazardDistanceInMeters")
			get() = _builder.getHazardDistanceInMeters()
			@JvmName("setHazardDistanceInMeters")
			set(value) 
			{
				_builder.setHazardDistanceInMeters(value)
			}

		public fun clearHazardDistanceInMeters()
		{
			_builder.clearHazardDistanceInMeters()
		}

		/**
		 * @return Whether the hazardDistanceInMeters field is set.
		 */
		public fun hasHazardDistanceInMeters(): kotlin.Boolean = _builder.hasHazardDistanceInMeters()

	}
}
