/*
 * Repeating countdown that asks the store manager to check automatic map updates.
 */
package com.pelvorix.navigation.app.manager

import android.os.CountDownTimer

class StoreUpdateTimer(time: Long, private val manager: StoreManager) :
    CountDownTimer(time, 10000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        manager.checkAutoUpdate()
        // Restarting after each check makes the period repeat.
        start()
    }
}
