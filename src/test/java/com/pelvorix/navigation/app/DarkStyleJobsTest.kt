package com.pelvorix.navigation.app

import androidx.appcompat.app.AppCompatDelegate
import com.obsatro.sdk.map.display.style.StyleMode
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 26 and 31 with the app started in the dark style (theme Night). A class of its own: the
 * night mode set before the start would recreate the activities that earlier tests of a class left.
 */
@RunWith(RobolectricTestRunner::class)
class DarkStyleJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    @Before
    fun setUp() = JobTestRig.freshStart()

    /** Jobs 26, 31: 3D buildings stored off are hidden after the start and stay hidden; the switch shows and hides them. */
    @Test
    fun buildingsStoredOffStayHiddenAndTheSwitchShowsAndHidesThem() {
        prefs.edit().putStringPTV(PreferenceKeys.SETTINGS_THEME, "dark").putBooleanPTV(PreferenceKeys.MAP_SHOW_3D_BUILDINGS, false).commit()
        RuntimeEnvironment.setQualifiers("+night")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        val viewModel = JobTestRig.launchReady().mainViewModel
        assertEquals(StyleMode.DARK, viewModel.styleMode)
        fun buildings() = viewModel.mapManager.tomtomMap.layers.single { it.name == "3D - Building" }
        repeat(75) { idle(); Thread.sleep(20); assertFalse(buildings().isVisible) }

        prefs.edit().putBooleanPTV(PreferenceKeys.MAP_SHOW_3D_BUILDINGS, true).commit()
        idle()
        assertTrue(buildings().isVisible)
        prefs.edit().putBooleanPTV(PreferenceKeys.MAP_SHOW_3D_BUILDINGS, false).commit()
        idle()
        assertFalse(buildings().isVisible)
    }
}
