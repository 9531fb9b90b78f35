package com.obsatro.sdk.tts.engine

/**
 * The message type contained in [AudioMessage].
 */
@JvmInline
public value class MessageType(
    private val value: Int,
) {
    /**
     * Only these two values are defined. Messages are compared by the wrapped Int, so another
     * value matches neither.
     */
    public companion object {
        /**
         * The message is a plain text.
         */
        public val Plain: MessageType = MessageType(0)

        /**
         * The message is a Speech Synthesis Markup Language.
         */
        public val Ssml: MessageType = MessageType(1)
    }
}
