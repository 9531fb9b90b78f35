/*
 * Gives a Kotlin builder DSL over RdstmcModel.RdsTmcTrafficEvent.Builder. Scalar, enum and
 * sub-message fields become properties, and the repeated causes and descriptions fields become
 * DslList views with add, +=, indexed set and clear extensions. Every member edits the single
 * wrapped builder, so statements in a block apply in order and _build captures the result. The
 * file-level opt-in allows the DslList and DslProxy constructors, which the library reserves for
 * generated proto code.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.obsatro.sdk.traffic.client.protos

@com.google.protobuf.kotlin.ProtoDslMarker
public object RdsTmcTrafficEventKt
{
	@com.google.protobuf.kotlin.ProtoDslMarker
	public class Dsl private constructor(
		private val _builder: RdstmcModel.RdsTmcTrafficEvent.Builder
	)
	{
		public companion object
		{
			// Because of the private constructor this is the only way to get a Dsl, and
			// PublishedApi lets public inline callers reach it.
			@kotlin.jvm.JvmSynthetic
			@kotlin.PublishedApi
			internal fun _create(builder: RdstmcModel.RdsTmcTrafficEvent.Builder): Dsl = Dsl(builder)
		}

		/**
		 * Builds from the builder's current state. Edits made after this call only affect messages
		 * built later.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.PublishedApi
		internal fun _build(): RdstmcModel.RdsTmcTrafficEvent = _builder.build()

		/**
		 * id has no presence check, so clearId and id = 0 leave the same state.
		 */
		public var id: kotlin.Int
			@JvmName("getId")
			get() = _builder.getId()
			@JvmName("setId")
			set(value) 
			{
				_builder.setId(value)
			}

		public fun clearId()
		{
			_builder.clearId()
		}

		/**
		 * effectCode and effectCodeValue are two views of one field. The enum getter can only name
		 * numbers that TrafficCommon.EffectCode lists.
		 */
		public var effectCode: TrafficCommon.EffectCode
			@JvmName("getEffectCode")
			get() = _builder.getEffectCode()
			@JvmName("setEffectCode")
			set(value) 
			{
				_builder.setEffectCode(value)
			}

		/**
		 * Writes the raw number. For example, effectCodeValue = 2 makes effectCode read the entry
		 * numbered 2, if there is one, and makes hasEffectCode true.
		 */
		public var effectCodeValue: kotlin.Int
			@JvmName("getEffectCodeValue")
			get() = _builder.getEffectCodeValue()
			@JvmName("setEffectCodeValue")
			set(value) 
			{
				_builder.setEffectCodeValue(value)
			}

		/**
		 * Resets both views at once, since they share one field, and hasEffectCode turns false.
		 */
		public fun clearEffectCode()
		{
			_builder.clearEffectCode()
		}

		/**
		 * @return Whether the effectCode field is set.
		 */
		public fun hasEffectCode(): kotlin.Boolean = _builder.hasEffectCode()

		/**
		 * The absolute and relative speed fields track presence separately. Nothing here links
		 * them, so a block may set either, both or neither.
		 */
		public var absoluteAverageSpeedInMetersPerHour: kotlin.Long
			@JvmName("getAbsoluteAverageSpeedInMetersPerHour")
			get() = _builder.getAbsoluteAverageSpeedInMetersPerHour()
			@JvmName("setAbsoluteAverageSpeedInMetersPerHour")
			set(value) 
			{
				_builder.setAbsoluteAverageSpeedInMetersPerHour(value)
			}

		public fun clearAbsoluteAverageSpeedInMetersPerHour()
		{
			_builder.clearAbsoluteAverageSpeedInMetersPerHour()
		}

		/**
		 * @return Whether the absoluteAverageSpeedInMetersPerHour field is set.
		 */
		public fun hasAbsoluteAverageSpeedInMetersPerHour(): kotlin.Boolean = _builder.hasAbsoluteAverageSpeedInMetersPerHour()

		public var relativeAverageSpeedInPercent: kotlin.Double
			@JvmName("getRelativeAverageSpeedInPercent")
			get() = _builder.getRelativeAverageSpeedInPercent()
			@JvmName("setRelativeAverageSpeedInPercent")
			set(value) 
			{
				_builder.setRelativeAverageSpeedInPercent(value)
			}

		public fun clearRelativeAverageSpeedInPercent()
		{
			_builder.clearRelativeAverageSpeedInPercent()
		}

		/**
		 * @return Whether the relativeAverageSpeedInPercent field is set.
		 */
		public fun hasRelativeAverageSpeedInPercent(): kotlin.Boolean = _builder.hasRelativeAverageSpeedInPercent()

		public var delayInSeconds: kotlin.Long
			@JvmName("getDelayInSeconds")
			get() = _builder.getDelayInSeconds()
			@JvmName("setDelayInSeconds")
			set(value) 
			{
				_builder.setDelayInSeconds(value)
			}

		public fun clearDelayInSeconds()
		{
			_builder.clearDelayInSeconds()
		}

		/**
		 * @return Whether the delayInSeconds field is set.
		 */
		public fun hasDelayInSeconds(): kotlin.Boolean = _builder.hasDelayInSeconds()

		/**
		 * Each read wraps the builder's current list in a new read-only DslList. The extensions
		 * below, picked by the CausesProxy type argument, write through _builder.
		 */
		public val causes: com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>
			@JvmName("getCauses")
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getCausesList()
			)
		/**
		 * @param value The causes to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@JvmName("addCauses")
		public fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.add(value: TrafficCommon.Cause)
		{
			// Appends at the end. In a copy block the new cause follows the copied ones: with two
			// causes present, causes += c gives three.
			_builder.addCauses(value)
		}

		/**
		 * @param value The causes to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@Suppress("NOTHING_TO_INLINE")
		@JvmName("plusAssignCauses")
		public inline operator fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.plusAssign(value: TrafficCommon.Cause)
		{
			add(value)
		}

		/**
		 * @param values The causes to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@JvmName("addAllCauses")
		public fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.addAll(values: Iterable<TrafficCommon.Cause>)
		{
			// Appends the values in iteration order after the existing ones. An empty iterable
			// changes nothing.
			_builder.addAllCauses(values)
		}

		/**
		 * @param values The causes to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@Suppress("NOTHING_TO_INLINE")
		@JvmName("plusAssignAllCauses")
		public inline operator fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.plusAssign(values: Iterable<TrafficCommon.Cause>)
		{
			addAll(values)
		}

		/**
		 * @param index The index to set the value at.
		 * @param value The causes to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@JvmName("setCauses")
		public operator fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.set(index: kotlin.Int, value: TrafficCommon.Cause)
		{
			// Replaces an existing entry, so index must lie in 0 until size. set never grows the
			// list.
			_builder.setCauses(index, value)
		}

		@kotlin.jvm.JvmSynthetic
		@JvmName("clearCauses")
		public fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.clear()
		{
			// Removes every cause. In a copy block, clear followed by one add leaves exactly one
			// cause.
			_builder.clearCauses()
		}

		/**
		 * Works the same way as causes. DescriptionsProxy picks the extensions below, and the
		 * returned list itself cannot be changed.
		 */
		public val descriptions: com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>
			@JvmName("getDescriptions")
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getDescriptionsList()
			)
		/**
		 * @param value The descriptions to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@JvmName("addDescriptions")
		public fun com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>.add(value: RdstmcModel.RdsTmcEventDescription)
		{
			_builder.addDescriptions(value)
		}

		/**
		 * @param value The descriptions to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@Suppress("NOTHING_TO_INLINE")
		@JvmName("plusAssignDescriptions")
		public inline operator fun com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>.plusAssign(value: RdstmcModel.RdsTmcEventDescription)
		{
			add(value)
		}

		/**
		 * @param values The descriptions to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@JvmName("addAllDescriptions")
		public fun com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>.addAll(values: Iterable<RdstmcModel.RdsTmcEventDescription>)
		{
			_builder.addAllDescriptions(values)
		}

		/**
		 * @param values The descriptions to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@Suppress("NOTHING_TO_INLINE")
		@JvmName("plusAssignAllDescriptions")
		public inline operator fun com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>.plusAssign(values: Iterable<RdstmcModel.RdsTmcEventDescription>)
		{
			addAll(values)
		}

		/**
		 * @param index The index to set the value at.
		 * @param value The descriptions to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@JvmName("setDescriptions")
		public operator fun com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>.set(index: kotlin.Int, value: RdstmcModel.RdsTmcEventDescription)
		{
			_builder.setDescriptions(index, value)
		}

		@kotlin.jvm.JvmSynthetic
		@JvmName("clearDescriptions")
		public fun com.google.protobuf.kotlin.DslList<RdstmcModel.RdsTmcEventDescription, DescriptionsProxy>.clear()
		{
			_builder.clearDescriptions()
		}


		/**
		 * startTime, stopTime and expirationTime each track presence separately. The DSL does not
		 * relate the three values to one another.
		 */
		public var startTime: kotlin.Long
			@JvmName("getStartTime")
			get() = _builder.getStartTime()
			@JvmName("setStartTime")
			set(value) 
			{
				_builder.setStartTime(value)
			}

		public fun clearStartTime()
		{
			_builder.clearStartTime()
		}

		/**
		 * @return Whether the startTime field is set.
		 */
		public fun hasStartTime(): kotlin.Boolean = _builder.hasStartTime()

		public var stopTime: kotlin.Long
			@JvmName("getStopTime")
			get() = _builder.getStopTime()
			@JvmName("setStopTime")
			set(value) 
			{
				_builder.setStopTime(value)
			}

		public fun clearStopTime()
		{
			_builder.clearStopTime()
		}

		/**
		 * @return Whether the stopTime field is set.
		 */
		public fun hasStopTime(): kotlin.Boolean = _builder.hasStopTime()

		public var expirationTime: kotlin.Long
			@JvmName("getExpirationTime")
			get() = _builder.getExpirationTime()
			@JvmName("setExpirationTime")
			set(value) 
			{
				_builder.setExpirationTime(value)
			}

		public fun clearExpirationTime()
		{
			_builder.clearExpirationTime()
		}

		/**
		 * @return Whether the expirationTime field is set.
		 */
		public fun hasExpirationTime(): kotlin.Boolean = _builder.hasExpirationTime()

		/**
		 * Replaces the whole location. To change one of its fields, read location, call copy on
		 * it, and assign the result back.
		 */
		public var location: RdstmcModel.RdsTmcLocation
			@JvmName("getLocation")
			get() = _builder.getLocation()
			@JvmName("setLocation")
			set(value) 
			{
				_builder.setLocation(value)
			}

		/**
		 * After this, hasLocation is false and the getter returns the default RdsTmcLocation.
		 */
		public fun clearLocation()
		{
			_builder.clearLocation()
		}

		/**
		 * @return Whether the location field is set.
		 */
		public fun hasLocation(): kotlin.Boolean = _builder.hasLocation()
		/**
		 * These proxies are type tags only. Their private constructors mean no instance is ever
		 * made, and the type argument decides which add, set and clear extensions apply to a
		 * DslList.
		 */
		@com.google.protobuf.kotlin.ProtoDslMarker
		public class CausesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		@com.google.protobuf.kotlin.ProtoDslMarker
		public class DescriptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
	}
}
