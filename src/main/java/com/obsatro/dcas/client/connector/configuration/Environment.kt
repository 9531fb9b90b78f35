package com.obsatro.dcas.client.connector.configuration

/**
 * Environment could be either [PROD] or [TEST]
 * @param value name of related environment
 */
enum class Environment(val value: String) {
    PROD("prod"),
    TEST("test");

    internal companion object {
        fun parse(environment: String): Environment {
            // The value is matched ignoring case, and unknown text throws NoSuchElementException.
            return entries.first { it.value.equals(environment, true) }
        }
    }
}
