/*
 * Filter keeps each filter setting twice: in a Kotlin property and in a protobuf Filter builder.
 * Each setter writes both, so the builder always matches the properties. Send and its nested Try
 * hold their own builders. Their build() results are copied into the parent builder only when the
 * protobuf is produced (filterProtobuf, body(), hashCode), so edits to send made after
 * construction still appear there. Filters are created fresh with defaults, or restored from
 * stored bytes through restore, and they persist as Storable records in the filter collection.
 */
package com.obsatro.dcas.client.core.device

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.UInt32Value
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable
import java.util.UUID

class Filter: Storable {
    @Throws(InvalidProtocolBufferException::class)
    constructor(id: String, clientDeviceId: String, body: ByteArray) : super(id, clientDeviceId) {
        // The stored bytes are merged into the builder first. The assignments below then read back
        // from the builder, so every property starts from the decoded values.
        filterBuilder.mergeFrom(body)
        expression = filterBuilder.expression
        allowed = filterBuilder.allowed
        flushable = filterBuilder.flushable
        active = filterBuilder.active
        val sendBuilder = filterBuilder.sendBuilder
        val tryBuilder = sendBuilder.tryBuilder
        send = Send(
            sendBuilder.frequency,
            sendBuilder.discard,
            Send.Try(
                tryBuilder.`for`,
                tryBuilder.each,
                if (tryBuilder.hasFallbackToCellular()) tryBuilder.fallbackToCellular.value else null
            )
        )
    }

    private val filterBuilder = com.obsatro.dcas.client.Filter.newBuilder()
    val send: Send
    var active: Boolean = true
        set(value) {
            filterBuilder.active = value
            field = value
        }
    var expression: String = "*"
        set(value) {
            filterBuilder.expression = value
            field = value
        }
    var allowed: Boolean = true
        set(value) {
            filterBuilder.allowed = value
            field = value
        }
    var flushable: Boolean = false
        set(value) {
            filterBuilder.flushable = value
            field = value
        }

    /**
     * The getter never returns the initializer's value. It copies the current send into the
     * builder and builds a new message on every read.
     */
    var filterProtobuf : com.obsatro.dcas.client.Filter = filterBuilder.build()
        get() {
            filterBuilder.send = send.build()
            return filterBuilder.build()
        }
        private set

    /**
     * Send exposes frequency and discard straight from its builder. The try value is held as an
     * object and copied in only by build().
     */
    class Send(frequency : Int = 0, discard: Int = 0, `try`: Try = Try()) {
        private val sendBuilder = com.obsatro.dcas.client.Filter.Send.newBuilder()
        var `try` : Try = `try`
        init{
            sendBuilder.frequency = frequency
            sendBuilder.discard = discard
            sendBuilder.tryBuilder.mergeFrom(`try`.build())
        }
        var frequency : Int
            get() = sendBuilder.frequency
            set(value) {
                sendBuilder.frequency = value
            }
        var discard : Int
            get() = sendBuilder.discard
            set(value) {
                // Negative values are clamped: setting -3 stores 0, while setting 5 stores 5.
                sendBuilder.discard = if (value >0) value else 0
            }
        /**
         * A fallbackToCellular of 0 (the default) still sets the wrapper, so
         * hasFallbackToCellular() is true. Passing null leaves the field unset.
         */
        class Try (forCount: Int=10, each: Int = 1, fallbackToCellular: Int? =0) {
            private val tryBuilder = com.obsatro.dcas.client.Filter.Send.Try.newBuilder()
            init {
                tryBuilder.`for` = forCount
                tryBuilder.each = each
                fallbackToCellular?.also{
                    val valueBuilder = tryBuilder.fallbackToCellular.newBuilderForType()
                    valueBuilder.value = it
                    tryBuilder.fallbackToCellular = valueBuilder.build()
                }
            }
            var `for`: Int
                get() = tryBuilder.`for`
                set(value) {
                    tryBuilder.`for` = value
                }
            var each: Int
                get() = tryBuilder.each
                set(value) {
                    tryBuilder.each = value
                }

            var fallbackToCellular: Int?
                get() {
                    return if (tryBuilder.hasFallbackToCellular()) tryBuilder.fallbackToCellular.value else null
                }
                set(value) {
                    // A non-null value replaces the wrapper. Null clears it, so the getter then
                    // returns null.
                    value?.also{tryBuilder.fallbackToCellular = UInt32Value.newBuilder().setValue(value).build()}?: run {
                        if (tryBuilder.hasFallbackToCellular()) {
                            tryBuilder.clearFallbackToCellular()
                        }
                    }
                }
            fun build():com.obsatro.dcas.client.Filter.Send.Try { return tryBuilder.build()}
        }
        fun build() : com.obsatro.dcas.client.Filter.Send{
            // This copy is what makes later changes to try's setters show up in the built message.
            sendBuilder.`try` = `try`.build()
            return sendBuilder.build()
        }
    }
    /**
     * Every argument has a default, so Filter() yields expression "*", allowed, active, not
     * flushable, default Send, no parent and a random UUID id.
     */
    constructor(
        expression: String = "*",
        allowed: Boolean = true,
        send: Send = Send(),
        flushable: Boolean = false,
        active: Boolean = true,
        parentID: String? = null,
        id: String = UUID.randomUUID().toString()
    ) : super(id, parentID){
            this.send = send
            filterBuilder.sendBuilder.mergeFrom(send.build())
            filterBuilder.expression = expression
            filterBuilder.allowed = allowed
            filterBuilder.flushable = flushable
            filterBuilder.active = active
            // The setters write the builder again, which also initialises the properties' own
            // backing fields.
            this.expression = expression
            this.allowed = allowed
            this.flushable = flushable
            this.active = active
    }

    override fun parentID(): String? {
        return parentId
    }

    override fun collection(): String {
        return Collections.FILTER.value
    }

    override fun body(): ByteArray {
        // The latest send state is copied in before serialising, as in the filterProtobuf getter.
        filterBuilder.send = send.build()
        val filter = filterBuilder.build()
        return filter.toByteArray()
    }

    companion object {
        @Throws(InvalidProtocolBufferException::class)
        fun restore(id: String, parentID: String, body: ByteArray): Filter {
            return Filter(id = id, clientDeviceId = parentID, body = body)
        }

        /**
         * Compares only the settings field by field and ignores id and parent. Two filters
         * restored under different ids can therefore still match.
         */
        fun compareByBody(filter1: Filter, filter2: Filter): Boolean {
            return filter1.expression==filter2.expression
                    && filter1.allowed==filter2.allowed
                    && filter1.flushable == filter2.flushable
                    && filter1.active == filter2.active
                    && filter1.send.frequency == filter2.send.frequency
                    && filter1.send.discard == filter2.send.discard
                    && filter1.send.`try`.`for` == filter2.send.`try`.`for`
                    && filter1.send.`try`.each == filter2.send.`try`.each
                    && filter1.send.`try`.fallbackToCellular == filter2.send.`try`.fallbackToCellular

        }
    }

    override fun hashCode(): Int {
        // The built protobuf's hash is folded with each field in turn: ((p*31+e)*31+a)… with
        // send's built message last.
        return (((((filterProtobuf.hashCode()
                * 31 + expression.hashCode())
                * 31 + allowed.hashCode())
                * 31 + flushable.hashCode())
                * 31 + active.hashCode())
                * 31 + send.build().hashCode())
    }

    override fun equals(other: Any?): Boolean {
        return when {this === other -> true
            // Equality compares only the built protobuf messages, so id and parentID take no part.
            javaClass != other?.javaClass -> false
            else -> filterProtobuf == (other as Filter).filterProtobuf
        }
    }

}
