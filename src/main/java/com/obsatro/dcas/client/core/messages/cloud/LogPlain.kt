/*
 * Sets plain text as the content of a log message, with module and level handled by Log.
 */
package com.obsatro.dcas.client.core.messages.cloud

class LogPlain(
    level: Log.Level = Log.Level.DEBUG,
    plain: String,
    module: String? = null,
    fsid: String? = null
) : Log(module, level, fsid) {

    init {
        logBuilder.plain = plain
    }
}
