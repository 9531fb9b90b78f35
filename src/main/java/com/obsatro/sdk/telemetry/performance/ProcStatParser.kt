package com.obsatro.sdk.telemetry.performance

import com.obsatro.sdk.logging.logger.Logger
import java.io.File
import java.io.IOException

/**
 * Reads the CPU times of the current process from /proc/self/stat.
 */
internal object ProcStatParser {
    private val TAG = ProcStatParser::class

    private const val PROC_STAT_PATH = "/proc/self/stat"

    /**
     * Field positions (0-based) after the command name, which may itself contain spaces and is
     * therefore cut off at its closing parenthesis: the state is field 0 there, utime field 11.
     */
    private const val UTIME_INDEX = 11
    private const val STIME_INDEX = 12
    private const val CUTIME_INDEX = 13
    private const val CSTIME_INDEX = 14
    private const val STARTTIME_INDEX = 19

    /**
     * CPU times of a process, in clock ticks.
     *
     * @property utime Time spent in user mode.
     * @property stime Time spent in kernel mode.
     * @property cutime User-mode time of waited-for children.
     * @property cstime Kernel-mode time of waited-for children.
     * @property starttime Start of the process after system boot.
     */
    data class ProcStat(
        val utime: Long,
        val stime: Long,
        val cutime: Long,
        val cstime: Long,
        val starttime: Long,
    )

    /**
     * Returns the current CPU times, or null when the file cannot be read or parsed.
     */
    fun parse(): ProcStat? =
        try {
            parse(File(PROC_STAT_PATH).readText())
        } catch (e: IOException) {
            Logger.w(TAG) { "Failed to read $PROC_STAT_PATH: ${e.message}" }
            null
        }

    private fun parse(content: String): ProcStat? {
        val fields = content.substringAfterLast(')').trim().split(' ')
        if (fields.size <= STARTTIME_INDEX) return null
        return ProcStat(
            utime = fields[UTIME_INDEX].toLongOrNull() ?: return null,
            stime = fields[STIME_INDEX].toLongOrNull() ?: return null,
            cutime = fields[CUTIME_INDEX].toLongOrNull() ?: return null,
            cstime = fields[CSTIME_INDEX].toLongOrNull() ?: return null,
            starttime = fields[STARTTIME_INDEX].toLongOrNull() ?: return null,
        )
    }
}
