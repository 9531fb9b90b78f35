/*
 * Holds the state of an EV search screen and runs EV searches through an optional Search instance.
 * runEvSearch hands each request to a fresh EvSearchCallbackAdapter, which writes the outcome back
 * into searchResultLiveData and errorMessageLiveData. If evSearch throws NotImplementedError, the
 * view model writes the same failure state itself. The companion object holds fixed lookup tables
 * that turn display strings into connector types, charge point operators and e-mobility service
 * providers, plus a screen size helper. It also holds the class reference used as the log tag here
 * and in the callback adapter.
 */
package com.obsatro.sdk.search.ui.internal

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.ChargePointOperatorId
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProviderId
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.ui.SearchFragmentListener
import com.obsatro.sdk.vehicle.ConnectorType
import kotlin.reflect.KClass

internal class EvSearchViewModel(internal val application: Application) : AndroidViewModel(application) {
    /**
     * While this is null, runEvSearch makes no call and changes no LiveData.
     */
    internal var search: Search? = null
    internal var boundingBox: GeoBoundingBox? = null
    internal var defaultLocation: GeoPoint = GeoPoint(52.3759379, 4.9070979)
    internal var onlineConfiguration: Boolean = false
    internal var fragmentListener: SearchFragmentListener? = null

    /**
     * The options of the EV search to run; null while EV search is off.
     */
    val stateLiveData: MutableLiveData<EvSearchOptions?> = MutableLiveData<EvSearchOptions?>(null)
    /**
     * Starts as null. It holds the response after a success and is set back to null after any
     * failure path, either in the adapter or in the catch below.
     */
    val searchResultLiveData: MutableLiveData<EvSearchResponse?> = MutableLiveData<EvSearchResponse?>(null)
    /**
     * Only failures write this field, and nothing shown here resets it to null.
     */
    val errorMessageLiveData: MutableLiveData<String?> = MutableLiveData<String?>(null)

    /**
     * Each call creates its own callback adapter, but every adapter writes to the same LiveData.
     * If calls overlap, the response that arrives last decides the shown result.
     */
    internal fun runEvSearch(evSearchOptions: EvSearchOptions) {
        // Only NotImplementedError is caught, and it is treated as a configuration that does not
        // support EV search. Any other exception thrown by evSearch goes to the caller.
        try {
            search?.evSearch(
                options = evSearchOptions,
                callback = EvSearchCallbackAdapter(this)
            )
        } catch (e: NotImplementedError) {
            // The application context is used because the view model holds no activity.
            Toast.makeText(
                this.application.applicationContext,
                "EV Search is only supported with online configuration.",
                Toast.LENGTH_LONG
            ).show()
            // These two writes repeat what EvSearchCallbackAdapter.onFailure does, so observers
            // see this case the same way as a reported search failure.
            errorMessageLiveData.value = "EV Search is only supported with online configuration."
            searchResultLiveData.value = null
            // The log message template is built only when debug logging is enabled.
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    viewModelClass,
                    LogLevel.DEBUG,
                    "Chosen configuration does not work with evSearch. Failure message: ${e.message}",
                    null
                )
            }
        }
    }

    /**
     * The lookup tables are getters, so every read builds a new map. Each lookup, including those
     * made by getEMobilityServiceProviders, pays for building the whole map.
     */
    companion object {
        /**
         * Each key is the exact name of the enum constant it maps to. For example, "Chademo" gives
         * ConnectorType.Chademo. Any other string, including a name that differs only in letter
         * case, gives null from get.
         */
        val connectorTypeMap: Map<String, ConnectorType>
            get() = mapOf(
                "StandardHouseholdCountrySpecific" to ConnectorType.StandardHouseholdCountrySpecific,
                "Iec62196Type1" to ConnectorType.Iec62196Type1,
                "Iec62196Type1Ccs" to ConnectorType.Iec62196Type1Ccs,
                "Iec62196Type2CableAttached" to ConnectorType.Iec62196Type2CableAttached,
                "Iec62196Type2Outlet" to ConnectorType.Iec62196Type2Outlet,
                "Iec62196Type2Ccs" to ConnectorType.Iec62196Type2Ccs,
                "Iec62196Type3" to ConnectorType.Iec62196Type3,
                "Chademo" to ConnectorType.Chademo,
                "Gbt20234Part2" to ConnectorType.Gbt20234Part2,
                "Gbt20234Part3" to ConnectorType.Gbt20234Part3,
                "Iec60309Ac3PhaseRed" to ConnectorType.Iec60309Ac3PhaseRed,
                "Iec60309Ac1PhaseBlue" to ConnectorType.Iec60309Ac1PhaseBlue,
                "Iec60309DcWhite" to ConnectorType.Iec60309DcWhite,
                "Tesla" to ConnectorType.Tesla,
            )

        /**
         * Keys are display names. In each entry, the brand name equals the key and the operator id
         * is a separate fixed string. Code that has a name needs this map to find the id.
         */
        val chargePointOperatorMap: Map<String, ChargePointOperator>
            get() = mapOf(
                "EQUANS" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "EQGY65OM"
                    ),
                    brand = Brand(
                        name = "EQUANS"
                    )
                ),
                "Allego" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "ALZFFQCR"
                    ),
                    brand = Brand(
                        name = "Allego"
                    )
                ),
                "Community by Shell Recharge" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "CB65FZ6P"
                    ),
                    brand = Brand(
                        name = "Community by Shell Recharge"
                    )
                ),
                "Fastned" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "FAYIICIP"
                    ),
                    brand = Brand(
                        name = "Fastned"
                    )
                ),
                "Vattenfall InCharge" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "VI7NLMFD"
                    ),
                    brand = Brand(
                        name = "Vattenfall InCharge"
                    )
                ),
                "TotalEnergies" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "TO26JCYC"
                    ),
                    brand = Brand(
                        name = "TotalEnergies"
                    )
                ),
                "EVBox" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "EVHP5FLV"
                    ),
                    brand = Brand(
                        name = "EVBox"
                    )
                ),
                "E-Flux" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "EFKJYRY5"
                    ),
                    brand = Brand(
                        name = "E-Flux"
                    )
                ),
                "Ecotap" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "ECFNCTW6"
                    ),
                    brand = Brand(
                        name = "Ecotap"
                    )
                ),
                "Eneco eMobility" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "EEKINXI3"
                    ),
                    brand = Brand(
                        name = "Eneco eMobility"
                    )
                ),
                "Road B.V." to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "RBZL75UZ"
                    ),
                    brand = Brand(
                        name = "Road B.V."
                    )
                ),
                "Qwello GmbH" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "QGX7JQJ6"
                    ),
                    brand = Brand(
                        name = "Qwello GmbH"
                    )
                ),
                "Shell Recharge" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "SRIEKF53"
                    ),
                    brand = Brand(
                        name = "Shell Recharge"
                    )
                ),
                "Qwello Benelux BV" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "QB2JUKMF"
                    ),
                    brand = Brand(
                        name = "Qwello Benelux BV"
                    )
                ),
                "ChargePoint" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "CHLYKLEE"
                    ),
                    brand = Brand(
                        name = "ChargePoint"
                    )
                ),
                "chargecloud" to ChargePointOperator(
                    id = ChargePointOperatorId(
                        id = "CHGEMGUU"
                    ),
                    brand = Brand(
                        name = "chargecloud"
                    )
                ),
            )

        /**
         * In each entry, the key, the provider id and the brand name are the same string. A lookup
         * by display name therefore also gives the id.
         */
        val eMobilityServiceProviderMap: Map<String, EMobilityServiceProvider>
            get() = mapOf(
                "Eneco" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Eneco"
                    ),
                    brand = Brand(
                        name = "Eneco"
                    )
                ),
                "F2M Charge" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "F2M Charge"
                    ),
                    brand = Brand(
                        name = "F2M Charge"
                    )
                ),
                "Plugsurfing" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Plugsurfing"
                    ),
                    brand = Brand(
                        name = "Plugsurfing"
                    )
                ),
                "Vattenfall InCharge - Incharge" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Vattenfall InCharge - Incharge"
                    ),
                    brand = Brand(
                        name = "Vattenfall InCharge - Incharge"
                    )
                ),
                "Vandebron" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Vandebron"
                    ),
                    brand = Brand(
                        name = "Vandebron"
                    )
                ),
                "Maserati Charge" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Maserati Charge"
                    ),
                    brand = Brand(
                        name = "Maserati Charge"
                    )
                ),
                "FISKER FLEX" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "FISKER FLEX"
                    ),
                    brand = Brand(
                        name = "FISKER FLEX"
                    )
                ),
                "MyEasyCharge" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "MyEasyCharge"
                    ),
                    brand = Brand(
                        name = "MyEasyCharge"
                    )
                ),
                "Nissan Energy" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Nissan Energy"
                    ),
                    brand = Brand(
                        name = "Nissan Energy"
                    )
                ),
                "eSolutions Charging" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "eSolutions Charging"
                    ),
                    brand = Brand(
                        name = "eSolutions Charging"
                    )
                ),
                "EVBox Charge" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "EVBox Charge"
                    ),
                    brand = Brand(
                        name = "EVBox Charge"
                    )
                ),
                "Shell Recharge" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "Shell Recharge"
                    ),
                    brand = Brand(
                        name = "Shell Recharge"
                    )
                ),
                "FrCS" to EMobilityServiceProvider(
                    id = EMobilityServiceProviderId(
                        id = "FrCS"
                    ),
                    brand = Brand(
                        name = "FrCS"
                    )
                ),
            )

        /**
         * This is the tag passed to Logger both here and by EvSearchCallbackAdapter.
         */
        val viewModelClass: KClass<EvSearchViewModel> = EvSearchViewModel::class

        /**
         * Returns the size in pixels as a pair of width first, then height. For example, display
         * metrics of 1080 by 2340 give Pair(1080, 2340). The cast fails if the context does not
         * supply a WindowManager.
         */
        fun getScreenSize(context: Context): Pair<Int, Int> {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            // The metrics come from the default display at the moment of the call, so the values
            // depend on the current orientation.
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            return Pair(screenWidth, screenHeight)
        }

        /**
         * Keeps the order of keys and drops keys that are not in the map. For example, keys [k,
         * "x", k], where k is a map key and "x" is not, give two providers for k. An empty list
         * gives an empty list.
         */
        fun getEMobilityServiceProviders(keys: List<String>): List<EMobilityServiceProvider> {
            return keys.mapNotNull { eMobilityServiceProviderMap[it] }.toList()
        }
    }
}
