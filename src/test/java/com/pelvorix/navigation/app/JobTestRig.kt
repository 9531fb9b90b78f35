package com.pelvorix.navigation.app

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.manager.LicenseManager
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the job tests share: the app started as MainActivity starts it, a local stand-in for the
 * app's own servers (licence, update and documents server) that the app reaches through its own
 * settings, and a guard that keeps every other connection on this machine.
 */
object JobTestRig {

    /** Decodes as Base64, so it passes the local pre-check; every server in these tests refuses it. */
    const val KEY = "dGVzdC1rZXktcmVmdXNlZA=="

    /**
     * Stands in for the internet: every connection to a host other than this machine is sent here
     * as to a proxy, and refused (502). So the SDK's and the app's fixed online addresses are never
     * reached; their calls fail as without a network.
     */
    val outside: MockWebServer by lazy {
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(502)
            }
            start()
        }
    }

    /** Call before the application is created (in @BeforeClass): clients read the selector when built. */
    fun keepOffTheInternet() {
        val deadEnd = Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), outside.port))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host in LOCAL_HOSTS) listOf(Proxy.NO_PROXY) else listOf(deadEnd)

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
    }

    private val LOCAL_HOSTS = setOf("localhost", "127.0.0.1", "::1", "[::1]", null)

    val app: PTVApplication get() = RuntimeEnvironment.getApplication() as PTVApplication

    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Starts the local server: a request whose path starts with one of the prefixes gets that
     * answer, any other 404. The app's licence server, update check and documents addresses
     * point at it (/licenses/, /version.json, /resources/).
     */
    fun serve(vararg answers: Pair<String, () -> MockResponse>): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers.firstOrNull { request.path.orEmpty().startsWith(it.first) }?.second?.invoke()
                    ?: MockResponse().setResponseCode(404)
        }
        server.start()
        prefs.edit()
            .putString(PreferenceKeys.LICENSE_SERVER_URL.keyName, server.url("/licenses/").toString())
            .putString(PreferenceKeys.UPDATE_CHECK_URL.keyName, server.url("/version.json").toString())
            .putString(PreferenceKeys.UPDATE_DOWNLOAD_BASE_URL.keyName, server.url("/resources/").toString())
            .commit()
        return server
    }

    /**
     * Resets what the app keeps in statics between two tests of one sandbox, and gives the device
     * its shared storage (Robolectric starts without one).
     */
    fun freshStart() {
        ShadowEnvironment.addExternalDir("sdcard")
        serveNavigationService()
        // A light theme on a device in day mode: the start does not recreate the activity.
        RuntimeEnvironment.setQualifiers("+notnight")
        prefs.edit().putString(PreferenceKeys.SETTINGS_THEME.keyName, "light").commit()
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO)
        PTVApplication.appInitialized.value = false
        PTVApplication.skipIntroOverRI = false
        // androidx keeps the first application in its view model factory: MainViewModel would get it.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The device's network: Robolectric's active network has no capabilities.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        startProviders()
    }

    private var providersStarted = false

    /**
     * The system's part at the process start (Robolectric leaves it out): the content providers of
     * the merged manifest (the libraries' init providers among them) are created, highest initOrder
     * first. Once, as what they set up (ML Kit's context) lives in statics that outlast a test.
     */
    private fun startProviders() {
        if (providersStarted) return
        providersStarted = true
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty().sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    fun acceptLegalTerms() {
        prefs.edit().putBoolean(PreferenceKeys.STATUS_LEGAL_ACCEPTED.keyName, true).commit()
    }

    fun grantPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    fun launch(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        launched = controller
        return controller.setup().get().also { idle() }
    }

    /** Closes the activity launched last for good, as the system does when it is left (no configuration change). */
    fun destroy() {
        launched!!.pause().stop().destroy()
        idle()
    }

    private var launched: ActivityController<MainActivity>? = null

    /**
     * The system ends the app's process in the background, then the user comes back: the stopped
     * activity's state, saved and parcelled as it leaves the process, makes a new activity.
     */
    fun restoreAfterProcessEnd(): MainActivity {
        val saved = Bundle()
        launched!!.pause().stop().saveInstanceState(saved).destroy()
        idle()
        val parcel = Parcel.obtain().apply { saved.writeToParcel(this, 0); setDataPosition(0) }
        launched = Robolectric.buildActivity(MainActivity::class.java)
        return launched!!.setup(Bundle.CREATOR.createFromParcel(parcel)).get().also { idle() }
    }

    /**
     * Starts the app behind the licence check through its own offline same-day rule: a stored key,
     * the licence server setting at a closed local port (unless [serve] pointed it at the local
     * server), and the last successful check today; legal terms accepted, permissions granted.
     * Returns once the map is ready (PTVApplication.appInitialized) and the start's check answered,
     * with the licence state of a check passed today.
     */
    fun launchReady(intent: Intent? = null): MainActivity =
        launchWithLicence(intent).also { activity ->
            val licence = activity.mainViewModel.licenseManager
            awaitUntil("the map ready") {
                PTVApplication.appInitialized.value == true && !activity.getLicenseFragment()!!.isVisible &&
                    licence.errorLastCheck != LicenseManager.LicenseErrorType.LICENSE_NOT_CHECKED_YET
            }
            passedToday(licence)
        }

    /**
     * What a check passed today leaves in the licence manager (every licence server here refuses):
     * no error, and the last success that the rig stored after the manager had read its state.
     */
    private fun passedToday(licence: LicenseManager) {
        val lastSuccess = prefs.getLong(PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS.keyName, 0)
        for ((name, value) in listOf("errorLastCheck" to LicenseManager.LicenseErrorType.NO_ERROR, "deviceTimestampLastSuccess" to lastSuccess))
            LicenseManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(licence, value)
    }

    /** As [launchReady], without waiting: the licence check's answers decide what follows. */
    fun launchWithLicence(intent: Intent? = null): MainActivity {
        acceptLegalTerms()
        grantPermissions()
        val edit = prefs.edit()
            .putString(PreferenceKeys.LICENSE_KEY.keyName, KEY)
            .putLong(PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS.keyName, System.currentTimeMillis())
        if (!prefs.contains(PreferenceKeys.LICENSE_SERVER_URL.keyName)) {
            val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            edit.putString(PreferenceKeys.LICENSE_SERVER_URL.keyName, "http://127.0.0.1:$closedPort/licenses/")
        }
        edit.commit()
        return launch(intent)
    }

    /** The screen the licence fragment shows now. */
    fun licenceChild(activity: MainActivity): Fragment = activity.getLicenseFragment()!!.visibleFragment

    /** The activity shown now (after a recreation, the new one): its map's GL thread is the rig's part. */
    val current: MainActivity? get() = app.currentActivity

    /** The GLSurfaceViews whose renderer has had its surface. */
    private val surfaces = WeakHashMap<GLSurfaceView, Boolean>()

    private val gl = java.lang.reflect.Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10

    /** Runs the main looper, then the GL thread's part a device does (a frame when one was asked for), then the looper again. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        current?.let { drawFrames(it.window.decorView) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * What a device's GL thread does: once a GLSurfaceView is laid out, its renderer gets the
     * surface (onSurfaceCreated, onSurfaceChanged), then a frame each time requestRender() asked.
     */
    private fun drawFrames(view: View) {
        if (view is ViewGroup) for (i in 0 until view.childCount) drawFrames(view.getChildAt(i))
        if (view !is GLSurfaceView || view.width == 0 || view.height == 0) return
        val renderer = field(view, GLSurfaceView::class.java, "mRenderer") as GLSurfaceView.Renderer? ?: return
        val thread = field(view, GLSurfaceView::class.java, "mGLThread") ?: return
        if (surfaces.put(view, true) == null) {
            renderer.onSurfaceCreated(gl, null)
            renderer.onSurfaceChanged(gl, view.width, view.height)
        }
        val requested = thread.javaClass.getDeclaredField("mRequestRender").apply { isAccessible = true }
        val asked = synchronized(field(null, GLSurfaceView::class.java, "sGLThreadManager")!!) {
            requested.getBoolean(thread).also { requested.setBoolean(thread, false) }
        }
        if (asked) renderer.onDrawFrame(gl)
    }

    private fun field(owner: Any?, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /**
     * A finger on the middle of view: the touch goes to the window's decor view at the view's place
     * on the screen, so whatever lies on top there takes it, as on a device.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val decor = view.rootView
        val down = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // A list row clicks once its pressed state has shown: let the clock run past that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        idle()
    }

    /**
     * A finger drags view up or down by dy px: down on the middle of the view's part inside the
     * window, moved in 20 px steps (one per 10 ms), then lifted; the clock then runs a second for settling.
     */
    fun drag(view: View, dy: Int) {
        val visible = Rect().also { view.getGlobalVisibleRect(it) }
        val x = visible.exactCenterX()
        val y = visible.exactCenterY()
        val decor = view.rootView
        val down = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        val steps = abs(dy) / 20
        for (i in 1..steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0))
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    /** Runs the main looper until condition holds; answers from servers arrive on other threads. */
    fun awaitUntil(what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until value gives an answer (at most 10 s) and returns it. */
    fun <T> await(value: () -> T?): T {
        repeat(500) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no answer")
        throw IllegalStateException()
    }

    /** The next request whose path starts with prefix (others, such as the update check, are skipped). */
    fun MockWebServer.takeRequestTo(prefix: String): RecordedRequest {
        while (true) {
            val request = takeRequest(15, TimeUnit.SECONDS) ?: throw AssertionError("no request to $prefix")
            if (request.path.orEmpty().startsWith(prefix)) return request
        }
    }

    fun status(code: Int, body: String = ""): () -> MockResponse = { MockResponse().setResponseCode(code).setBody(body) }

    /**
     * The system's part when the SDK binds its navigation service (Robolectric connects a bind
     * without a binder): the service is created and its binder handed to the connection. Again
     * before a recreation during guidance: the activity that leaves closes the service it bound.
     */
    fun serveNavigationService() {
        val service = Class.forName("com.obsatro.sdk.navigation.service.TomTomNavigationService").asSubclass(Service::class.java)
        val intent = Intent(app, service)
        val binder = Robolectric.buildService(service, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service), binder)
    }
}
