/*
 * Defines six fixed message types, each wrapping a distinct Int from 0 to 5; the private
 * constructor means only these constants can exist.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration

/**
 * At runtime each value is usually held as its bare Int, and equality compares that Int.
 */
@JvmInline
public value class MessageType private constructor(private val value: Int) {
    public companion object {
        public val Follow: MessageType = MessageType(0)

        public val Faraway: MessageType = MessageType(1)

        public val Early: MessageType = MessageType(2)

        public val Main: MessageType = MessageType(3)

        public val Confirmation: MessageType = MessageType(4)

        public val ExtendedConfirmation: MessageType = MessageType(5)
    }
}
