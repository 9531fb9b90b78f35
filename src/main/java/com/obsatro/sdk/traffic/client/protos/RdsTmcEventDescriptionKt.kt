/*
 * Wraps an RdstmcModel.RdsTmcEventDescription.Builder in a Kotlin builder DSL. Each property reads
 * from or writes straight to the wrapped builder, and _build turns its current state into a
 * message. A Dsl can only be made through _create, which the rdsTmcEventDescription and copy
 * functions call before they run the caller's block and then call _build.
 */
package com.obsatro.sdk.traffic.client.protos

@com.google.protobuf.kotlin.ProtoDslMarker
public object RdsTmcEventDescriptionKt
{
	@com.google.protobuf.kotlin.ProtoDslMarker
	public class Dsl private constructor(
		private val _builder: RdstmcModel.RdsTmcEventDescription.Builder
	)
	{
		public companion object
		{
			@kotlin.jvm.JvmSynthetic
			@kotlin.PublishedApi
			internal fun _create(builder: RdstmcModel.RdsTmcEventDescription.Builder): Dsl = Dsl(builder)
		}

		@kotlin.jvm.JvmSynthetic
		@kotlin.PublishedApi
		internal fun _build(): RdstmcModel.RdsTmcEventDescription = _builder.build()

		/**
		 * There is no hasEventCode, so a cleared code and an explicit 0 cannot be told apart.
		 */
		public var eventCode: kotlin.Int
			@JvmName("getEventCode")
			get() = _builder.getEventCode()
			@JvmName("setEventCode")
			set(value) 
			{
				_builder.setEventCode(value)
			}

		public fun clearEventCode()
		{
			_builder.clearEventCode()
		}

		public var quantifierType: kotlin.Int
			@JvmName("getQuantifierType")
			get() = _builder.getQuantifierType()
			@JvmName("setQuantifierType")
			set(value) 
			{
				_builder.setQuantifierType(value)
			}

		public fun clearQuantifierType()
		{
			_builder.clearQuantifierType()
		}

		/**
		 * @return Whether the quantifierType field is set.
		 */
		public fun hasQuantifierType(): kotlin.Boolean = _builder.hasQuantifierType()

		/**
		 * quantifierType and quantifierValue each track presence on their own. After
		 * quantifierValue = 0, hasQuantifierValue is true. After clearQuantifierValue it is false,
		 * and the getter returns 0 in both cases.
		 */
		public var quantifierValue: kotlin.Int
			@JvmName("getQuantifierValue")
			get() = _builder.getQuantifierValue()
			@JvmName("setQuantifierValue")
			set(value) 
			{
				_builder.setQuantifierValue(value)
			}

		public fun clearQuantifierValue()
		{
			_builder.clearQuantifierValue()
		}

		/**
		 * @return Whether the quantifierValue field is set.
		 */
		public fun hasQuantifierValue(): kotlin.Boolean = _builder.hasQuantifierValue()

	}
}
