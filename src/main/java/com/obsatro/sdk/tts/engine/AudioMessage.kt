package com.obsatro.sdk.tts.engine

import com.obsatro.sdk.common.UniqueId

/**
 * Message to be played as speech.
 *
 * @property message Content of the message which will be played as speech, might be plain text or
 * ssml.
 * @property messageType Type of [message].
 */
public data class AudioMessage(
    val message: String,
    val messageType: MessageType,
) {
    /**
     * The id and priority are declared in the body, so they are outside equals, hashCode, toString
     * and copy. A copy gets a fresh id and priority 0.
     */
    @ExperimentalAudioMessageSchedulerApi
    public var id: UniqueId = UniqueId()
        private set

    @ExperimentalAudioMessageSchedulerApi
    public var priority: Int = 0
        private set

    /**
     * Constructor providing possibility to set [AudioMessage] id and priority.
     */
    @ExperimentalAudioMessageSchedulerApi
    public constructor(
        message: String,
        messageType: MessageType,
        id: UniqueId = UniqueId(),
        priority: Int = 0,
    ) : this(message, messageType) {
        this.id = id
        this.priority = priority
    }
}
