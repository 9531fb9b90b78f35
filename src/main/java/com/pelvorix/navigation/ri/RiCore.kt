/*
 * Handles remote-interface requests that arrive as Android Messages and act on the navigator app.
 * Each request handler first asks the RiCommunication whether that request id has a license error,
 * then works through the PTVApplication singleton and its current activity. It replies through
 * communication.sendMessageBack with a result code and the same request id. Subclasses reuse the
 * shared helpers: the null-bundle check, the road-type-to-integer mapping and copying a URI source
 * into a subfolder of the external files directory.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.LicenseFragment
import com.pelvorix.navigation.app.ui.MainFragment
import com.obsatro.sdk.location.road.RoadType
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * An implementation of the [RiCommunication] has to be passed in the [RiCore] constructor to get the core
 * working. This abstraction allows to exchange the communication channel while the
 * structure of the [RiCore] class remains.
 *
 */
@Suppress("PropertyName")
open class RiCore (val context: Context, val communication: RiCommunication) {

    /**
     * Starts MainActivity as single-top in a new task, so an instance already on top is reused
     * rather than stacked. It replies with code 0 for id 601 only when sendMessageBack is true,
     * which lets goToStartFragment call it without sending a second reply.
     */
    fun bringNavigatorToFront(msg: Message, sendMessageBack: Boolean, skipLicenseCheck: Boolean = false ) {

        // A license error ends the request before any activity is started.
        if(hasLicenseError (msg, 601)) {
            return
        }

        val startNavigatorIntent =  Intent(context, MainActivity::class.java)
        startNavigatorIntent.addFlags ( (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) )
        context.startActivity (startNavigatorIntent)
        if(sendMessageBack)
            communication.sendMessageBack(msg, 0, 601)
    }

    /**
     * Refuses with code 2 while a routing calculation is running. Otherwise it resets crash-boot
     * state, brings the app to the front and switches to the start screen.
     */
    fun goToStartFragment (msg: Message) {

        if(hasLicenseError (msg, 600)) {
            return
        }

        if(PTVApplication.appInstance().routingManager.routingCancellable.running) {
            communication.sendMessageBack (msg, 2, 600)
            return
        }

        // Requires the current activity to be a MainActivity, since the cast is made before any UI
        // work is scheduled.
        val currentActivity = PTVApplication.appInstance().currentActivity as MainActivity

        PTVApplication.appInstance().crashBootManager.reset()
        bringNavigatorToFront (msg, false)
        // The fragment work runs on the main thread 300 ms later, after the activity start has
        // already been requested.
        Handler(Looper.getMainLooper()).postDelayed({

                currentActivity.goToStartFragment()

                PTVApplication.appInstance().routingManager.reset()
                getMainFragmentForRI()?.closeSettings()
                // If the license fragment was visible before the switch, it is shown again so the
                // start fragment does not hide it.
                if (getLicenseFragmentForRI()?.isVisible == true)
                    currentActivity.showLicenseFragment()
        }, 300)
        // Code 0 is sent right away, before the delayed block runs, so it means the request was
        // accepted, not that the screen has already changed.
        communication.sendMessageBack (msg, 0, 600)
    }

    /**
     * Starts the main activity by class name within the app's own package. It makes no license
     * check and sends no reply, and a failed start is only logged.
     */
    fun startNavigator() {
        val startNavigatorIntent = Intent()
        startNavigatorIntent.action = "android.intent.action.MAIN"
        startNavigatorIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startNavigatorIntent.setClassName(context.packageName, "com.pelvorix.navigation.app.activity.MainActivity")
        try {
            context.startActivity(startNavigatorIntent)
        }  catch (e: Exception)  {
            Timber.e (e.message + "\n" + e.printStackTrace())
        }
    }

    // "Interface" to communication
    fun isBundleEmpty (bundle: Bundle?, msg: Message, messageCode: Int) : Boolean {

        // A null bundle is answered with 113 for the given message code, and true is returned so
        // the caller can simply return.
        if(bundle==null) {
            communication.sendMessageBack(msg, 113, messageCode)
            return true
        }
        return false
    }

    /**
     * Gives each SDK road type a fixed integer from 0 to 13. These are the values fromRoadType
     * hands out, so renumbering an entry changes what callers receive.
     */
    enum class PTVRoadType (val value: Int) {
        Regular (0),
        Ramp (1),
        Roundabout (2),
        Parallel (3),
        Service (4),
        Main (5),
        Square (6),
        ServiceAccess (7),
        PedestrianZone (8),
        Pedestrian (9),
        RoundaboutInterior (10),
        Slip (11),
        SpecialTrafficFigure (12),
        Boundary (13);

        companion object {
            fun fromRoadType (roadType: RoadType ) : Int {

                // For example, RoadType.Slip gives 11; any RoadType not listed falls through to
                // Regular, giving 0.
                return when (roadType) {
                    RoadType.Regular ->             Regular.value
                    RoadType.Ramp ->                Ramp.value
                    RoadType.Roundabout ->          Roundabout.value
                    RoadType.Parallel ->            Parallel.value
                    RoadType.Service ->             Service.value
                    RoadType.Main ->                Main.value
                    RoadType.Square ->              Square.value
                    RoadType.ServiceAccess ->       ServiceAccess.value
                    RoadType.PedestrianZone ->      PedestrianZone.value
                    RoadType.Pedestrian ->          Pedestrian.value
                    RoadType.RoundaboutInterior ->  RoundaboutInterior.value
                    RoadType.Slip ->                Slip.value
                    RoadType.SpecialTrafficFigure -> SpecialTrafficFigure.value
                    RoadType.Boundary ->            Boundary.value
                    else ->                         Regular.value
                }
            }
        }
    }

    /**
     * Subclass handlers call this first, passing their own request id.
     */
    fun hasLicenseError (msg: Message, id: Int) : Boolean {
        return communication.hasLicenseError(msg, id)
    }

    @Throws(IOException::class)
    fun copyFileToInternalDir  (src: String?, destPath: String, destName: String?) : String {

        val imageUri = Uri.parse(src)
        // A file the app may not read fails as an IOException, which every caller answers.
        val inputStream = try {
            context.contentResolver.openInputStream (imageUri)
        } catch (e: SecurityException) {
            throw IOException (e)
        }
        // An empty or null destName falls back to the URI's last path segment; for example, source
        // ".../images/logo.png" with destName "" gives "logo.png".
        var filename = destName

        if(filename?.isEmpty() != false)
            filename = imageUri.lastPathSegment

        if(filename!!.isEmpty())
            throw IOException ("filename is empty")

        // Create the destination folder within the external files folder if it does not already exist
        val imageFileFolder = File (PTVApplication.appInstance().getExternalFilesDir (null), destPath)
        // mkdir creates only this one folder level inside the external files directory.
        if (!imageFileFolder.exists ()) {
            imageFileFolder.mkdir ()
        }

        // Copy the file into the destination folder:
        val imageFile = File (imageFileFolder, filename)
        // Rejects names that resolve outside the folder. For example, "../a.png" inside
        // ".../icons" canonicalises to ".../a.png", which lacks the ".../icons/" prefix.
        if (!imageFile.canonicalPath.startsWith (imageFileFolder.canonicalPath + File.separator))
            throw IOException ("filename is outside of the destination folder")
        // Reads the whole source into memory, overwrites any existing file of the same name and
        // returns the new file's path.
        imageFile.writeBytes( inputStream!!.readBytes() )
        return imageFile.toString()
    }

    /**
     * Null when there is no current activity.
     */
    fun getLicenseFragmentForRI (): LicenseFragment? = PTVApplication.appInstance().currentActivity?.getLicenseFragment()

    fun getMainFragmentForRI (): MainFragment? = PTVApplication.appInstance().currentActivity?.getMainFragment()
}
