/*
 * Handles remote-interface requests that load a BCR file into the current tour, or that download
 * one and start navigation with it. Each request arrives as a Message whose Bundle carries a file
 * name or a URL. The handler checks the license, the app state and the arguments, then answers
 * through communication.sendMessageBack with a numeric code. A local file is copied in, parsed by
 * BCRFile as ISO-8859-1, saved as JSON and reloaded through the tour manager. A download stores
 * the caller's Messenger in startNavigationClient, and the routing callback and the download error
 * path later reply to it.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.bcr.BCRFile
import com.pelvorix.navigation.app.fragment.StartFragment
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RiBCR(context: Context, communication: RiCommunication) : RiCore(context, communication) {

    /**
     * Reply target of the latest download request; a newer request overwrites it, so routing
     * results go to the most recent caller.
     */
    private var startNavigationClient: Messenger? = null

    /**
     * Resolved on every access, so a recreated activity is always the one used.
     */
    val mainActivity: MainActivity
        get() = PTVApplication.appInstance().currentActivity as MainActivity

    /**
     * Acts only when the app is not navigating and the float fragment shows StartFragment; each
     * branch ends in one reply that pairs its code with 303.
     */
    fun riLoadBCRFromExternalDir(msg: Message) {
        if (hasLicenseError(msg, 303)) {
            return
        }
        val activity = PTVApplication.appInstance().currentActivity as MainActivity
        val currentFragment = getMainFragmentForRI()?.getFloatFragment()?.getCurrentSubFragment()
        if (activity.currentAppState != AppState.NAVIGATION && currentFragment is StartFragment) {
            val data = msg.data
            if (data != null) {
                //get filename
                val bcrFileName = data.getString("FileName")
                if (!bcrFileName.isNullOrEmpty()) {
                    //copy bcr file from external dir to internal
                    val fileCopiedAbsolutePath = try {
                        // A failed copy is answered with the same 301 code as a missing file name.
                        copyFileToInternalDir(bcrFileName, "bcr", "")
                    } catch (e: IOException) {
                        communication.sendMessageBack(
                            msg,
                            301,
                            303
                        )
                        return
                    }

                    // A null copy path skips straight to the 104 reply below.
                    if (fileCopiedAbsolutePath != null) {
                        val file = File(fileCopiedAbsolutePath)
                        //read bcr file content
                        val bcrFile =
                            BCRFile(file.absolutePath, Charsets.ISO_8859_1)
                        //store as json file to access from tour directory
                        val jsonPath = bcrFile.saveAsJsonFile()
                        //delete copied bcr file
                        file.delete()
                        // The copied BCR file is deleted before this check, so only the JSON in
                        // the tour directory remains.
                        if (jsonPath != null) {
                            val tourManager =
                                PTVApplication.appInstance().tourManager

                            //clear current tour
                            tourManager.currentTour.clear()

                            //load tour from tours directory
                            val idxLastDot: Int = File(jsonPath).name.lastIndexOf(".")
                            // The tour name is the JSON file name up to its last dot; for example
                            // "route.v2.json" gives idxLastDot 8 and the name "route.v2".
                            val fileName = File(jsonPath).name.substring(0, idxLastDot)
                            val newTour = tourManager.loadFromTourDirectory(fileName)

                            //set waypoints to current tour
                            if (newTour != null) {
                                // The current tour was cleared above and now takes copies of the
                                // loaded waypoints, with the first waypoint serving as origin.
                                tourManager.currentTour.wayPoints = newTour.getCopiedWayPoints()
                                tourManager.currentTour.useFirstWaypointAsOrigin = true
                                //set supporting points based on guided navigation
                                if (PreferenceKeys.isGuidedNavigationEnabled())
                                    // With guided navigation on, the loaded supporting points
                                    // replace entry 0 of supportingPointsWithHeading.
                                    tourManager.currentTour.supportingPointsWithHeading[0] =
                                        newTour.getCopiedSupportingPoints()
                                // Returning here keeps the 104 fallback below from also being
                                // sent.
                                communication.sendMessageBack(
                                    msg,
                                    0,
                                    303
                                )
                                return
                            }
                        }
                    }
                    // Reached when the copy path, the JSON path or the loaded tour is null.
                    communication.sendMessageBack(
                        msg,
                        104,
                        303
                    )
                } else {
                    communication.sendMessageBack(
                        msg,
                        301,
                        303
                    )
                }
            } else {
                // A message without a Bundle gets 113.
                communication.sendMessageBack(
                    msg,
                    113,
                    303
                )
            }
        } else {
            // Sent while navigating, or when the current sub-fragment is not the start screen.
            communication.sendMessageBack(
                msg,
                5,
                303
            )
        }
    }

    /**
     * Downloads and starts a BCR file from a given URL.
     *
     * @param msg a Message object that contains the Bundle data to be processed.
     * Keys:
     *      "bcrUrl"?: String,
     *      "bcrFileName"?: String,
     *
     * saves the file in the app's files directory, converts it to json and starts navigation
     */
    fun riDownloadAndStartBCRFromUrl(msg: Message) {
        if (hasLicenseError(msg, 307)) {
            return
        }
        // A route calculation that is already running is refused with 2 before the bundle is read.
        if (PTVApplication.appInstance().routingManager.routingCancellable.running) {
            communication.sendMessageBack(
                msg,
                2,
                307
            )
            return
        }
        val data = msg.data
        // The caller is stored before validation, so even a rejected request replaces the reply
        // target that the routing callback uses.
        startNavigationClient = msg.replyTo
        if (data != null) {
            if (mainActivity.currentAppState == AppState.NAVIGATION) {
                communication.sendMessageBack(
                    msg,
                    5,
                    307
                )
                return
            }

            val bcrUrl = data.getString("bcrUrl")
            val bcrFileName = data.getString("bcrFileName")
            // Both values must be non-empty. The first else below belongs to the URL check and the
            // second to the file-name check, and both reply 113.
            if (!bcrFileName.isNullOrEmpty()) if (!bcrUrl.isNullOrEmpty()) {
                PTVApplication.appInstance().networkManager.performGet(bcrUrl,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            handleBCRDownloadError(msg)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Only status 200 counts, so another 2xx status such as 204 is handled
                            // as a download error.
                            if (response.isSuccessful && response.code == 200) {
                                response.body?.let { body ->
                                    val byteArray =
                                        BufferedInputStream(body.byteStream()).readBytes()
                                    body.close()
                                    // Registering the routing callback, bringing the navigator
                                    // forward and starting the tour all run on the main looper;
                                    // the conversion waits a further 300 ms after
                                    // bringNavigatorToFront.
                                    Handler(Looper.getMainLooper()).post {
                                        PTVApplication.appInstance().routingManager.addRoutingCallback(
                                            routingCallback
                                        )
                                        bringNavigatorToFront(msg, false)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            val bcrJsonFileName =
                                                convertAndSaveBcr(byteArray, bcrFileName)
                                            // startTourFromJson gets the base name of the saved
                                            // JSON, not a path.
                                            if (bcrJsonFileName != null) {
                                                mainActivity.startTourFromJson(
                                                    bcrJsonFileName,
                                                    true,
                                                    true
                                                )
                                            }
                                        }, 300)
                                    }
                                } ?: handleBCRDownloadError(msg)
                            } else {
                                // A response that is not successful or is not exactly 200 ends in
                                // the same error reply as a network failure.
                                handleBCRDownloadError(msg)
                            }
                        }
                    })
            } else {
                communication.sendMessageBack(
                    msg,
                    113,
                    307
                )
            } else {
                communication.sendMessageBack(
                    msg,
                    113,
                    307
                )
            }
        } else {
            communication.sendMessageBack(
                msg,
                113,
                307
            )
        }
    }

    /**
     * Reports routing results to startNavigationClient with 0 on success or 105 on failure, each
     * paired with 300; onRoutePlanned sends nothing.
     */
    private val routingCallback = object : RoutePlanningCallback {

        override fun onSuccess(result: RoutePlanningResponse) {
            communication.sendMessageBack(
                startNavigationClient,
                0,
                300
            )
        }

        override fun onRoutePlanned(route: Route) {}

        override fun onFailure(failure: RoutingFailure) {
            communication.sendMessageBack(
                startNavigationClient,
                105,
                300
            )
        }
    }

    /**
     * The message's replyTo is set to the stored client before the reply of 3 and 307, so the
     * error reaches the caller held in startNavigationClient.
     */
    private fun handleBCRDownloadError(msg: Message) {
        msg.replyTo = startNavigationClient
        communication.sendMessageBack(
            msg,
            3,
            307
        )
    }

    /**
     * Writes the downloaded bytes into a bcr folder under the app's external files dir, parses
     * them, deletes the raw file and saves JSON. It returns the JSON base name, for example
     * "x.json" gives "x", or null for a rejected name, a null JSON path or any exception.
     */
    private fun convertAndSaveBcr(byteArray: ByteArray, bcrFileName: String): String? {
        try {
            //store BCR byte array as file
            val bcrInternalDir = File(
                PTVApplication.appInstance().getExternalFilesDir(null),
                "bcr"
            )
            if (!bcrInternalDir.exists()) {
                // mkdir creates only the bcr level, so its parent directory must already exist.
                bcrInternalDir.mkdir()
            }
            val bcrFile = File(bcrInternalDir, bcrFileName)
            // The separator is appended so the name must resolve strictly inside bcr; for example
            // "../bcrX/a" reaches a sibling directory whose path starts with ".../bcr" but not
            // ".../bcr/".
            if (!bcrFile.canonicalPath.startsWith(bcrInternalDir.canonicalPath + File.separator)) {
                return null
            }
            bcrFile.writeBytes(byteArray)
            //read bcr file content
            val bcrContent = BCRFile(bcrFile.absolutePath, Charsets.ISO_8859_1)
            //delete bcr file
            bcrFile.delete()
            //store as json file to access from tour directory
            val jsonPath = bcrContent.saveAsJsonFile()

            if (jsonPath != null) {
                return File(jsonPath).nameWithoutExtension
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
