/*
 * Checks that Perception equality takes road signs into account: two perceptions alike except for
 * a sign value of 50 versus 80 must not be equal.
 */
package com.obsatro.sdk.location.perception

import org.junit.Assert.assertNotEquals
import org.junit.Test

class PerceptionTest {

    @Test
    fun perceptionsWithDifferentRoadSignsDiffer() {
        val speed50 = Perception(3, 1, emptyList(), listOf(RoadSign(value = "50")), emptyList())
        val speed80 = Perception(3, 1, emptyList(), listOf(RoadSign(value = "80")), emptyList())

        assertNotEquals(speed50, speed80)
    }
}
