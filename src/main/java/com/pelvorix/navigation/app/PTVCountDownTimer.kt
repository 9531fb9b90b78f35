/*
 * Wraps Android's CountDownTimer so a countdown can be paused and resumed. A CountDownTimer's
 * duration is fixed at construction, so start, reset and resume each build a new one. Each tick
 * records the remaining time, which resume then uses for its next timer. Subclasses receive ticks
 * through onProgress and completion through onEnd.
 */
package com.pelvorix.navigation.app

import android.os.CountDownTimer

/**
 * This class is a wrapper class for the CountDownTimer. Its control methods are @Synchronized,
 * so only one of them runs at a time.
 */
abstract class PTVCountDownTimer(millisInFuture: Long, countDownInterval: Long) {

    private var millisInFuture = 0L
    private var countDownInterval : Long = 250L
    private var timerRunning = false
    private var isPaused = false
    /**
     * Set only on each tick, so resume counts down from the last tick's value. With a 250 ms
     * interval, pausing 100 ms after the tick at 5000 resumes from 5000.
     */
    private var remainingTime: Long = 0

    private var currentTimer : CountDownTimer? = null

    init {
        this.millisInFuture = millisInFuture
        this.countDownInterval = countDownInterval
        this.remainingTime = millisInFuture
    }

    abstract fun onProgress(millisUntilFinished: Long)
    abstract fun onEnd()

    private fun createTimer(timeLeft : Long): CountDownTimer {
        return object : CountDownTimer(timeLeft, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                onProgress(millisUntilFinished)
            }
            /**
             * Clears both flags so isRunning and isPaused report false once the countdown
             * completes.
             */
            override fun onFinish() {
                timerRunning = false
                isPaused = false
                onEnd()
            }
        }
    }

    @Synchronized open fun prepare()
    {

    }

    @Synchronized open fun reset()
    {
        currentTimer?.cancel()
        remainingTime = millisInFuture
        isPaused = false
        currentTimer = createTimer(remainingTime)
        currentTimer?.start()
        timerRunning = true
    }

    @Synchronized open fun cancel()
    {
        timerRunning = false
        isPaused = false
        currentTimer?.cancel()
    }

    /**
     * Always restarts from the full duration and discards any pause. The previous timer is
     * cancelled first so that two timers never tick together.
     */
    @Synchronized open fun start()
    {
        currentTimer?.cancel()
        remainingTime = millisInFuture
        isPaused = false
        currentTimer = createTimer(remainingTime)
        currentTimer?.start()
        timerRunning = true
    }

    @Synchronized fun pause()
    {
        if(timerRunning && !isPaused)
        {
            currentTimer?.cancel()
            isPaused = true
            timerRunning = false
        }
    }

    @Synchronized fun resume()
    {
        // Does nothing unless pause ran first. After cancel or finish, isPaused is false, so
        // resume cannot restart the countdown.
        if(isPaused)
        {
            currentTimer = createTimer(remainingTime)
            currentTimer?.start()
            isPaused = false
            timerRunning = true
        }
    }

    fun isRunning(): Boolean {
        return timerRunning
    }

    fun isPaused(): Boolean {
        return isPaused
    }
}
