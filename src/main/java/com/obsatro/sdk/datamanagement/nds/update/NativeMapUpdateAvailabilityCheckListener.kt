/*
 * Receives map update availability check results from native code as serialized protobuf bytes and
 * stores the last success timestamp. Notifications are posted to a TaskHandler for the listeners
 * held here. Each listener added later also gets its own notification, built from this object.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.common.TaskHandler
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.datamanagement.nds.update.internal.AvailabilityCheckedNotification
import com.obsatro.sdk.datamanagement.nds.update.internal.SingleListenerAvailabilityNotification
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Native class for the map update availability check listener.
 */
@AccessedByNative
internal class NativeMapUpdateAvailabilityCheckListener {
    val taskHandler = TaskHandler()
    /**
     * A copy-on-write set lets listeners be added or removed while a posted notification iterates
     * over them.
     */
    val listeners: CopyOnWriteArraySet<MapUpdateAvailabilityCheckListener> = CopyOnWriteArraySet()
    var lastSuccessTimestamp: Long? = null

    fun addListener(listener: MapUpdateAvailabilityCheckListener) {
        listeners.addOrThrow(listener)
        // The notification receives this object as well as the new listener, so it can read state
        // such as lastSuccessTimestamp.
        taskHandler.post(SingleListenerAvailabilityNotification(listener, this))
    }

    fun onUpdatesAvailabilityChecked(protoInfo: ByteArray) {
        // Absent optional proto fields become null rather than the protobuf default, so an unset
        // result is not confused with false or 0.
        val resultPair = MapUpdate.MapUpdateAvailabilityCheckInfo.parseFrom(protoInfo).let {
            val isUpdateCheckSuccessful = if (it.hasIsUpdateCheckSuccessful()) {
                it.isUpdateCheckSuccessful
            } else {
                null
            }
            val lastSuccessTimestamp = if (it.hasLastSuccessTimestamp()) {
                it.lastSuccessTimestamp
            } else {
                null
            }

            isUpdateCheckSuccessful to lastSuccessTimestamp
        }
        // Overwritten on every result even when the timestamp is absent. For example, a stored
        // value of 1000 becomes null if the next message has no timestamp.
        lastSuccessTimestamp = resultPair.second
        taskHandler.post(
            AvailabilityCheckedNotification(this, resultPair.first, resultPair.second),
        )
    }

    fun removeListener(listener: MapUpdateAvailabilityCheckListener) {
        listeners.remove(listener)
    }
}
