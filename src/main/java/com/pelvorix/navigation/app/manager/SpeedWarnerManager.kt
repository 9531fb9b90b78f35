package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Speed

/**
 * Caches the speed warner settings and reloads them on preference changes. Decides whether the
 * over-speed sign shows and limits how often the warning sound repeats.
 */
class SpeedWarnerManager(val context: Context, val mainViewModel: MainViewModel) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    private var prefType =
        preferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE)
    private var speedWarnerEnabled =
        preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF)
    private var velocityThresholdKmh =
        preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH)
    private var velocityThresholdMph =
        preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_MPH)
    private var percentThreshold =
        preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT)
    private var playSound =
        preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_PLAY_SOUND)

    /**
     * Preferences keep only a weak reference to listeners, so this instance must stay referenced
     * to keep receiving changes.
     */
    init {
        PreferenceManager.getDefaultSharedPreferences(context)
            .registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Time in milliseconds that has to pass between two consecutive calls of play sound
     */
    private val speedWarnerSoundRefreshInterval = 20000
    /**
     * Zero lets the first throttled call play at once, because the current time is far beyond the
     * 20000 ms interval.
     */
    private var lastTimeSpeedWarnerSoundPlayed: Long = 0

    /**
     * Check whether it is needed to show in app sign that warns about speed exceeding
     *
     * @param currentSpeed current speed of the car
     * @param speedLimit current speed limit, or null when unknown
     * @return true when sign should be shown, false when should be hidden
     */
    fun showOverSpeedSign(currentSpeed: Speed, speedLimit: Speed?): Boolean {
        if (speedWarnerEnabled && speedLimit != null) {
            // Any threshold type other than "velocity" or "percent" falls through and hides the
            // sign.
            when (prefType) {
                "velocity" -> {
                    // Each unit system uses its own threshold. For example, a 50 km/h limit with a
                    // threshold of 5 warns above 55 km/h, but not at 55.
                    if (mainViewModel.localizationManager.isImperial) {
                        if (currentSpeed.inMilesPerHour() > speedLimit.inMilesPerHour() + velocityThresholdMph) {
                            return true
                        }
                    } else {
                        if (currentSpeed.inKilometersPerHour() > speedLimit.inKilometersPerHour() + velocityThresholdKmh) {
                            return true
                        }
                    }
                }

                "percent" -> {
                    // Dividing by 100.0 keeps the fraction: 10 / 100 in integers would be 0. For
                    // example, a 100 km/h limit at 10 percent warns above 110 km/h.
                    return currentSpeed > (speedLimit + (speedLimit * (percentThreshold / 100.0)))
                }
            }
        }

        // The sign is hidden when the warner is off, the limit is unknown or the speed is within
        // the threshold.
        return false
    }

    /**
     * playSound plays the speed warning sound if the sound is enabled and
     * if the specified sound refresh interval has elapsed.
     *
     * @param waitBetweenConsecutiveCalls If true, the sound will only be played
     *        if the sound refresh interval has elapsed since the last sound
     *        was played. If false, the sound will always be played, regardless
     *        of the time elapsed.
     */
    fun playSound(waitBetweenConsecutiveCalls: Boolean) {
        if (!playSound) return
        if (waitBetweenConsecutiveCalls) {
            val currentTime = System.currentTimeMillis()
            // Only throttled calls update the timestamp, so unthrottled plays never delay the next
            // throttled one.
            if (currentTime - lastTimeSpeedWarnerSoundPlayed < speedWarnerSoundRefreshInterval) {
                return
            }
            lastTimeSpeedWarnerSoundPlayed = currentTime
        }
        // The sound name is read on every call rather than cached, so a new choice takes effect
        // immediately.
        val soundName = PreferenceManager.getDefaultSharedPreferences(context)
            .getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_SOUND)
        // getIdentifier returns 0 when no raw resource has this name.
        val resourceId = context.resources.getIdentifier(
            soundName,
            "raw",
            context.packageName
        )
        mainViewModel.soundManager.playSound(resourceId)
    }

    /**
     * Only the listed keys reload the cache, and the play-sound key is one of them.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (prefs != null) {
            when (key) {
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_MPH.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_PLAY_SOUND.keyName -> {
                    // Also update when changing SETTINGS_ASSISTANT_SPEEDWARNER_PLAY_SOUND
                    updateValues()
                }
            }
        }
    }

    /**
     * Update the speed warner states of app after preferences change
     */
    private fun updateValues() {
        prefType =
            preferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE)
        speedWarnerEnabled =
            preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF)
        velocityThresholdKmh =
            preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH)
        velocityThresholdMph =
            preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_MPH)
        percentThreshold =
            preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT)
        playSound =
            preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_PLAY_SOUND)
    }
}
