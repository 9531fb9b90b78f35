/*
 * Base for log messages that fills the log part of the inherited messagesBuilder with an optional
 * module and a level, and exposes that builder to subclasses.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.obsatro.dcas.cloud.MsgLog

open class Log(
    module: String? = null,
    level: Level = Level.DEBUG,
    fsid: String? = null
) : Message(fsid = fsid) {

    protected val logBuilder: MsgLog.Builder

    init {
        logBuilder = messagesBuilder.logBuilder.also {
            if (module != null) it.setModule(module)
            // The level goes in by ordinal, so EMERGENCY gives 0 and DEBUG gives 7, and the
            // constant order must match the wire numbers.
            it.setLevel(MsgLog.Level.forNumber(level.ordinal))
        }
    }

    enum class Level(level: Int) {
        EMERGENCY(0),
        ALERT(1),
        CRITICAL(2),
        ERROR(3),
        WARNING(4),
        NOTICE(5),
        INFO(6),
        DEBUG(7)
    }
}
