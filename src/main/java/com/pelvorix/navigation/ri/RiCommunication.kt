package com.pelvorix.navigation.ri

import android.os.Bundle
import android.os.DeadObjectException
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.pelvorix.navigation.app.PTVApplication

/**
 * Tracks clients by their reply Messenger and answers each request to that Messenger, using the
 * request's message id as the reply's what.
 */
class RiCommunication {
    /**
     * Holds at most one entry per Messenger because registration reuses a matching entry. It is
     * read and pruned on the UI thread in sendMessageToClients.
     */
    private val clients = ArrayList<ClientInfo>()
    private var singletonOperationSender // Messenger for the single long time operation in progress
            : Messenger? = null
    private var singletonOperationBundle // Bundle for the single long time operation in progress
            : Bundle? = null
    private var singletonOperationInProgress = false
    /* SET_COMPATIBILITY_MODE */
    // compatibility mode is active by default
    // if only current ids and versions shall be in use, disable compatibility mode with a RI call
    var compatibilityMode = true

    /*
     * Generates client info for registered events used in sending information.
     */
    fun registerEventListener(msg: Message) {
        // The license check runs before any lookup, so an unlicensed caller is never added and
        // gets RI_ERROR_NO_LICENSE with this request id.
        if (hasLicenseError(msg, RiConstants.MSG_RI_REGISTER_EVENT_LISTENER)) return
        // A known Messenger keeps its entry, so repeated registrations add events to one
        // ClientInfo.
        var info = getClientInfoFromMessenger(msg.replyTo)
        if (info == null) {
            info = ClientInfo(msg.replyTo)
            clients.add(info)
        }
        // Bundle.getInt returns 0 for a missing key, so an absent EventType is rejected the same
        // way as an explicit 0.
        val events = msg.data.getInt("EventType")
        if (events != 0) {
            info.addEvent(events)
            val data = Bundle()
            data.putInt("EventType", events)
            sendMessageBack(msg, RiConstants.RI_ERROR_NONE, RiConstants.MSG_RI_REGISTER_EVENT_LISTENER, data)
        } else {
            sendMessageBack(msg, RiConstants.RI_ERROR_UNSUPPORTED_EVENT_TYPE, RiConstants.MSG_RI_REGISTER_EVENT_LISTENER)
        }
    }

    /*
     * Unregister this client/event combination, where no events are present the whole client info gets removed.
     */
    fun unregisterEventListener(msg: Message) {
        if (hasLicenseError(msg, RiConstants.MSG_RI_UNREGISTER_EVENT_LISTENER)) return
        val clientInfo = getClientInfoFromMessenger(msg.replyTo)
        // A Messenger that never registered gets no reply.
        if (clientInfo != null) {
            val events = msg.data.getInt("EventType")
            if (events != 0) {
                clientInfo.removeEvent(events)
                // Once a client's last event is removed, the client is dropped from the list.
                if (!clientInfo.hasEventsRegistered()) {
                    clients.remove(clientInfo)
                }
                val data = Bundle()
                data.putInt("EventType", events)
                sendMessageBack(msg, RiConstants.RI_ERROR_NONE, RiConstants.MSG_RI_UNREGISTER_EVENT_LISTENER, data)
            } else {
                sendMessageBack(msg, RiConstants.RI_ERROR_UNSUPPORTED_EVENT_TYPE, RiConstants.MSG_RI_UNREGISTER_EVENT_LISTENER)
            }
        }
    }

    fun setCompatibilityMode(msg: Message) {
        val data = msg.data
        if (data == null) {
            sendMessageBack(msg, RiConstants.RI_ERROR_INVALID_PARAMETER, RiConstants.MSG_RI_SET_COMPATIBILITY_MODE)
            return
        }
        // Bundle.getBoolean returns false for a missing key, so a request without
        // "CompatibilityMode" switches the mode off.
        compatibilityMode = data.getBoolean("CompatibilityMode")
        // send a reply with the value as argument to confirm that the message was received
        sendMessageBack(msg, RiConstants.RI_ERROR_NONE, RiConstants.MSG_RI_SET_COMPATIBILITY_MODE, data)
    }

    /*
     * Iterate over all clients, find the one listening to the given event and send the message to this client, if invalid, remove it.
     * The client list is accessed on the UI thread.
     */
    fun sendMessageToClients(eventTypeFilter: Int, msg: Message) {
        // With no current activity the event is not delivered to anyone.
        val mainActivity = PTVApplication.appInstance().currentActivity
        mainActivity?.runOnUiThread {
            val deadObjects = ArrayList<ClientInfo>()
            // Dead clients are collected and removed after the loop, because removing from the
            // ArrayList while iterating it would throw ConcurrentModificationException.
            for (client in clients) {
                if (client.isEventRegistered(eventTypeFilter)) {
                    try {
                        client.messenger.send(msg)
                    } catch (e: DeadObjectException) {
                        // mark the remote object as invalid when detected
                        deadObjects.add(client)
                    } catch (e: Exception) {
                        // Only DeadObjectException unregisters a client; any other failure keeps
                        // it registered.
                        e.printStackTrace()
                    }
                }
            }
            // remove all "dead" (invalid) remote objects
            if (!deadObjects.isEmpty()) {
                clients.removeAll(deadObjects)
            }
        }
    }

    /*
     * Use the original message to resolve the return address.
     */
    fun sendMessageBack(msg: Message, errorType: Int, id: Int) {
        // Without replyTo there is no return address, so the reply is dropped.
        if (msg.replyTo == null) return
        // what carries the request id, arg1 the error code, and arg2 stays 0.
        val reply = Message.obtain(null, id, 0, 0)
        try {
            reply.arg1 = errorType
            msg.replyTo.send(reply)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Overload for cases where only the Messenger is at hand, such as the stored
     * long-time-operation sender.
     */
    fun sendMessageBack(mes: Messenger?, errorType: Int, id: Int) {
        if (mes == null) return
        val reply = Message.obtain(null, id, 0, 0)
        try {
            reply.arg1 = errorType
            mes.send(reply)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /*
     * Use the original message to resolve the return address, in addition pass a payload.
     */
    fun sendMessageBack(msg: Message, errorType: Int, id: Int, bundle: Bundle) {
        if (msg.replyTo == null) return
        val reply = Message.obtain(null, id, 0, 0)
        try {
            reply.arg1 = errorType
            reply.data = bundle
            msg.replyTo.send(reply)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun sendMessageBack(mes: Messenger?, errorType: Int, id: Int, bundle: Bundle) {
        if (mes == null) return
        val reply = Message.obtain(null, id, 0, 0)
        try {
            reply.arg1 = errorType
            reply.data = bundle
            mes.send(reply)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /*
     * Iterate over all clients to find out if the reply to messenger matches an existing client.
     */
    fun getClientInfoFromMessenger(replyTo: Messenger?): ClientInfo? {
        if (replyTo == null) return null
        for (info in clients) {
            // Messenger equality compares the underlying binder, so a client sending through a new
            // Messenger for the same handler still matches.
            if (info.messenger == replyTo) return info
        }
        return null
    }

    /**
     * Only one long-time operation is tracked; a second call overwrites the previous sender and
     * bundle.
     */
    fun setLongTimeOperationSender(replyTo: Messenger, bundle: Bundle) {
        singletonOperationSender = replyTo
        singletonOperationBundle = bundle
    }

    /*
     * Checks if there are license errors and sends a message back with the id of failed RI call.
     */
    fun hasLicenseError(msg: Message, id: Int): Boolean {
        // The check reads the error stored by the last license check. Callers must return when
        // this is true, since the error reply has already been sent.
        if (PTVApplication.appInstance().licenseManager.hasLicenseError(PTVApplication.appInstance().licenseManager.errorLastCheck)) {
            sendMessageBack(msg, RiConstants.RI_ERROR_NO_LICENSE, id)
            return true
        }
        return false
    }
}
