/*
 * Checks that DefaultFilter's "and" evaluates both selectors: with a false and b true, the result
 * must be false.
 */
package com.obsatro.dcas.filter.parser

import org.junit.Assert.assertFalse
import org.junit.Test

class DefaultFilterTest {

    @Test
    fun andUsesBothSelectors() {
        val message = DefaultSubScriptable(mapOf<String, Any>("a" to false, "b" to true))

        assertFalse(DefaultFilter("a and b").evaluate(message))
    }
}
