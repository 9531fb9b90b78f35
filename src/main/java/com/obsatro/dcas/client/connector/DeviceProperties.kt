/*
 * Keeps the reported properties of a device twin and offers a fluent builder that assembles them
 * into nested maps. setupDeviceProperties must run first: it stores a DcasDeviceClient, subscribes
 * the property callback to twin updates, then invokes onCommunicationReady. Until then, send does
 * nothing. The Builder owns one instance of each property group. Callers change them through its
 * getters and then call build, which turns them into a map of plain values. Each group is a
 * HashMap subclass whose setters store values under fixed keys and return the receiver for
 * chaining, while itemize and array turn nested groups into plain maps and lists.
 */
package com.obsatro.dcas.client.connector

import com.microsoft.azure.sdk.iot.device.exceptions.IotHubClientException
import com.obsatro.dcas.client.connector.iothub.DcasDeviceClient
import com.obsatro.dcas.client.connector.iothub.OpenConnectionException
import java.io.IOException
import mu.KLogger
import mu.KotlinLogging
import org.eclipse.paho.client.mqttv3.MqttException

class DeviceProperties {

    /**
     * Each constant carries an integer code; UNRECOGNIZED uses -1, outside the non-negative range
     * of the other codes.
     */
    enum class Connectivity(val type: Int) {
        UNDEFINED(0), CELLULAR(1), WIFI(2), WIRED(3), UNRECOGNIZED(-1);
    }
    enum class DisplayTpe(val type: Int) {
        UNDEFINED(0), MAIN(1), CLUSTER(2), HUD(3), RSE(4)
    }
    enum class Orientation(val value: Int) {
        UNDEFINED(0), LANDSCAPE(1), PORTRAIT(2)
    }
    enum class DeviceType(val type: Int) {
        UNDEFINED(0), PHONE(1), TABLET(2), CAR(3), VAN(4), TRUCK(5), BUS(6), TAXI(7), BICYCLE(8)
    }

    /**
     * Set only by setupDeviceProperties; while it is null, send is a no-op and
     * isCommunicationReady returns false.
     */
    private var deviceClient: DcasDeviceClient? = null
    private var isCommunicationReady = false

    /**
     * Read once, during setupDeviceProperties, so it must be assigned before that call; a null
     * value is replaced by an empty lambda when subscribing.
     */
    internal var onDevicePropertiesCallback: ((DeviceProperty) -> Unit)? = null

    /**
     * A lambda that is invoked once the device properties are set up and communication is ready.
     */
    var onCommunicationReady: (() -> Unit)? = null

    private val logger: KLogger = KotlinLogging.logger {}

    /**
     * Return current status of communication to DCAS device.
     * @return True, if DCAS device registered and communication is ready.
     */
    fun isCommunicationReady() : Boolean {
        // Delegates to the client, so the result follows the client's own state rather than
        // anything tracked here.
        return deviceClient?.isCommunicationReady() ?: false
    }

    /***
     * Setup device property sending and receiving methods.
     */
    @Throws(OpenConnectionException::class)
    internal fun setupDeviceProperties(deviceClient: DcasDeviceClient) {
        logger.info {
            "DeviceProperties: Setup device properties"
        }

        // Stored before subscribing, so even when the subscription fails, later send calls still
        // reach this client.
        this.deviceClient = deviceClient
        try {
            deviceClient.subscribeOnTwinDevice(onDevicePropertiesCallback ?: {})
        } catch (e: Exception) {
            // Any subscription failure is wrapped in OpenConnectionException with a first argument
            // of true and rethrown, so onCommunicationReady is not invoked.
            throw OpenConnectionException(true, e)
        }
        try {
            // Listener exceptions are caught and only logged, so a faulty subscriber cannot fail
            // setup after the subscription has succeeded.
            onCommunicationReady?.invoke()
        } catch (e: Exception) {
            logger.info { "DeviceProperties: communication ready subscriber throws exception, ${e.message}." }
        }

        logger.info {
            "DeviceProperties: Twin successfully initialized."
        }
    }

    /**
     * Send property batch of device properties (Reported properties). Does nothing while no
     * device client is set up.
     * @param batch object key property mapped with key(Reported property name) and value (any of Serializable object)
     */
    @Synchronized
    @Throws(IOException::class, IotHubClientException::class, InterruptedException::class, MqttException::class)
    fun send(batch: Map<String, Any>) {
        // @Synchronized serializes concurrent sends on this instance; the batch is passed to
        // sendProperties unchanged.
        deviceClient?.sendProperties(batch)
    }

    class Builder {
        /**
         * Each builder gets fresh groups. These keys must match the casts in the getters and the
         * branches in build, or a getter's cast fails on the missing entry.
         */
        private val properties = mutableMapOf(
            "applications" to AppsProperty(),
            "os" to OSProperty(),
            "device" to DeviceInfoProperty(),
            "connectivity" to ConnectivityProperty(),
            "custom" to CustomProperty(),
            "rules" to RulesProperty()
        )

        /**
         * Each getter returns the same stored instance every time, so changes made through it show
         * up in build.
         */
        val apps: AppsProperty
            get() = properties["applications"] as AppsProperty
        val OS: OSProperty
            get() = properties["os"] as OSProperty
        val connectivity: ConnectivityProperty
            get() = properties["connectivity"] as ConnectivityProperty
        val device: DeviceInfoProperty
            get() = properties["device"] as DeviceInfoProperty
        val customProperty: CustomProperty
            get() = (properties["custom"] as CustomProperty)
        val rules: RulesProperty
            get() = (properties["rules"] as RulesProperty)

        /**
         * Groups whose isEmpty is true are left out. The map keeps insertion order, so custom
         * entries are written after os, device and connectivity. For example, OS.type("x") plus
         * customProperty["os"] = "y" gives "os" = "y", while a custom "rules" key is overwritten
         * by a non-empty rules group.
         */
        fun build(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            properties.forEach { (key, v) ->
                if (!v.isEmpty()) {
                    // "applications" and "rules" keep their data in private lists rather than map
                    // entries, so only array() yields it; the other groups use itemize().
                    when (key) {
                        "custom" -> v.itemize().forEach {
                            map[it.key] = it.value
                        }
                        "applications", "rules" -> map[key] = v.array()
                        else -> map[key] = v.itemize()
                    }
                }
            }
            // Returns a copy, so later builder changes do not alter a map that has already been
            // built.
            return map.toMap()
        }
    }

    /**
     * Returns builder instance for easy property building.
     */
    fun builder(): Builder = Builder()

    /**
     * Base of every group: itemize returns a shallow copy of the entries, and array returns them
     * as a list of key-value pairs.
     */
    open class CustomProperty: HashMap<String, Any?>() {
        open fun itemize(): Map<String, Any?> = this.toMap()
        open fun array(): List<Any?> = this.toList()
    }
    /**
     * Rules live in their own list rather than as map entries; isEmpty is overridden to check that
     * list, so build includes the group only after at least one rule is added.
     */
    class RulesProperty(): CustomProperty() {
        private val rules = mutableListOf<RuleProperty>()

        fun rule(rule: RuleProperty): RulesProperty {
            rules.add(rule)
            return this
        }
        /**
         * Unlike rule(), this returns the new rule so the caller can keep configuring it.
         */
        fun newRule(rule: String, allowed: Boolean): RuleProperty {
            val newRule = RuleProperty(rule, allowed)
            rules.add(newRule)
            return newRule
        }
        /**
         * Each rule is itemized so nested send and try values become plain maps. For example,
         * newRule("a", true).newSend(10, 0) yields a map with expression=a, allowed=true and
         * send={frequency=10, discard=0}.
         */
        override fun array(): List<Any> {
            val list = mutableListOf<Any>()
            rules.forEach {
                list.add(it.itemize())
            }
            return list
        }
        override fun isEmpty() = rules.isEmpty()

        class RuleProperty(expression: String, allowed: Boolean): CustomProperty() {
            private val expressionKey = "expression"
            private val allowedKey = "allowed"
            private val sendKey = "send"

            // Both required entries are stored at construction, so every rule carries them even if
            // no setter is called.
            init {
                super.put(expressionKey, expression)
                super.put(allowedKey, allowed)
            }

            fun expression(value: String): RuleProperty {
                super.put(expressionKey, value)
                return this
            }
            fun allowed(value: Boolean): RuleProperty {
                super.put(allowedKey, value)
                return this
            }
            // Replaces any earlier send entry; a rule holds at most one.
            fun send(value: SendProperty): RuleProperty {
                super.put(sendKey, value)
                return this
            }

            override fun itemize(): Map<String, Any?> {
                val map = this.toMutableMap()
                // The cast relies on the "send" entry holding a SendProperty; any other value put
                // there directly makes itemize throw ClassCastException.
                if (containsKey(sendKey)) {
                    map[sendKey] = (this[sendKey] as SendProperty).itemize()
                }
                return map
            }

            // Attaches the child and returns it, so further chained calls configure the
            // SendProperty, not the rule.
            fun newSend(frequency: Int, discard: Int): SendProperty {
                val newSend = SendProperty(frequency, discard)
                send(newSend)
                return newSend
            }

            class SendProperty(frequency: Int, discard: Int): CustomProperty() {
                private val frequencyKey = "frequency"
                private val onFailureKey = "discard"
                private val tryKey = "try"

                /**
                 * Both values are stored at construction, so a send entry always has frequency and
                 * discard.
                 */
                init {
                    super.put(frequencyKey, frequency)
                    super.put(onFailureKey, discard)
                }

                fun frequency(value: Int): SendProperty {
                    super.put(frequencyKey, value)
                    return this
                }
                fun discard(value: Int): SendProperty {
                    super.put(onFailureKey, value)
                    return this
                }
                fun `try`(value: TryProperty): SendProperty {
                    super.put(tryKey, value)
                    return this
                }
                /**
                 * A null fallbackToCellular is still stored as an entry, so itemize outputs the
                 * key with a null value.
                 */
                fun newTry(forCount: Int, each: Int, fallbackToCellular: Int?): TryProperty {
                    val newTry = TryProperty(forCount, each, fallbackToCellular)
                    `try`(newTry)
                    return newTry
                }

                /**
                 * Converts a nested TryProperty the same way rules convert their send entry.
                 */
                override fun itemize(): Map<String, Any?> {
                    val map = this.toMutableMap()
                    if (this.containsKey(tryKey)) {
                        map[tryKey] = (this[tryKey] as TryProperty).itemize()
                    }
                    return map
                }

                /**
                 * Leaf group: it keeps the inherited itemize, a shallow copy of its three entries.
                 */
                class TryProperty(forCount: Int, each: Int, fallbackToCellular: Int?): CustomProperty() {
                    private val forKey = "for"
                    private val eachKey = "each"
                    private val fallbackToCellularKey = "fallbackToCellular"

                    init {
                        super.put(forKey, forCount)
                        super.put(eachKey, each)
                        super.put(fallbackToCellularKey, fallbackToCellular)
                    }

                    /**
                     * The names are backticked because for and try are Kotlin keywords.
                     */
                    fun `for`(value: Int): TryProperty {
                        super.put(forKey, value)
                        return this
                    }
                    fun each(value: Int): TryProperty {
                        super.put(eachKey, value)
                        return this
                    }
                    fun fallbackToCellular(value: Int?): TryProperty {
                        super.put(fallbackToCellularKey, value)
                        return this
                    }
                }
            }
        }
    }
    /**
     * Scalar fields are map entries, while locale and displays are kept outside the map and merged
     * in only by itemize.
     */
    class DeviceInfoProperty(): CustomProperty() {
        private val deviceTypeKey = "deviceType"
        private val brandKey = "brand"
        private val modelKey = "model"
        private val yearKey = "year"
        private val displayKey = "display"
        private val localeKey = "locale"

        /**
         * Stores the enum constant itself, not its integer type code; the same holds for the other
         * enum setters.
         */
        fun deviceType(value: DeviceType): DeviceInfoProperty {
            super.put(deviceTypeKey, value)
            return this
        }
        fun brand(value: String): DeviceInfoProperty {
            super.put(brandKey, value)
            return this
        }
        fun model(value: String): DeviceInfoProperty {
            super.put(modelKey, value)
            return this
        }
        fun year(value: Int): DeviceInfoProperty {
            super.put(yearKey, value)
            return this
        }

        val locale = LocaleProperty()
        val displays = mutableListOf<DisplayProperty>()
        /**
         * The new display is not added to displays; callers must add it there for it to appear in
         * itemize.
         */
        fun newDisplay(type: DisplayTpe): DisplayProperty {
            return DisplayProperty(type)
        }

        /**
         * Locale is copied to a plain map, but displays are copied as a list of the
         * DisplayProperty objects themselves, which are maps.
         */
        override fun itemize(): Map<String, Any?> {
            val map = this.toMutableMap()
            if (!locale.isEmpty()) {
                map[localeKey] = locale.toMap()
            }

            if (!displays.isEmpty()) {
                map[displayKey] = displays.toList()
            }
            return map.toMap()
        }

        /**
         * displayType is stored at construction (UNDEFINED by default), so a display is never
         * empty.
         */
        class DisplayProperty (private val displayType: DisplayTpe = DisplayTpe.UNDEFINED
        ): CustomProperty() {
            private val sizeKey = "size"
            private val resolutionKey = "resolution"
            private val dpiKey = "dpi"
            private val orientationKey = "orientation"

            init {
                this.put("displayType", displayType)
            }

            fun size(value: String): DisplayProperty {
                super.put(sizeKey, value)
                return this
            }
            fun resolution(value: String): DisplayProperty {
                super.put(resolutionKey, value)
                return this
            }
            fun dpi(value: Int): DisplayProperty {
                super.put(dpiKey, value)
                return this
            }
            fun orientation(value: Orientation): DisplayProperty {
                super.put(orientationKey, value)
                return this
            }
        }
    }
    /**
     * Stays empty until a setter is called, and parent groups check exactly that before including
     * it.
     */
    class LocaleProperty(): CustomProperty() {
        private val countryKey = "country"
        private var languageKey = "language"
        private var regionKey = "region"

        fun country(value: String) : LocaleProperty {
            super.put(countryKey, value)
            return this
        }

        fun language(value: String) : LocaleProperty {
            super.put(languageKey, value)
            return this
        }

        fun region(value: String) : LocaleProperty {
            super.put(regionKey, value)
            return this
        }
    }
    /**
     * Values are accepted as Any and stored as given, with no conversion.
     */
    class OSProperty(): CustomProperty() {
        private val typeKey = "type"
        private val versionKey = "version"
        fun type(value: Any): OSProperty {
            super.put(typeKey, value)
            return this
        }
        fun version(value: Any): OSProperty {
            super.put(versionKey, value)
            return this
        }
    }
    /**
     * Apps live in a private list; appInfo only creates an AppProperty, and addApp must be called
     * for it to be included.
     */
    class AppsProperty(): CustomProperty() {
        private val applications = mutableListOf<AppProperty>()

        fun appInfo(id: String, version: String): AppProperty {
            return AppProperty(id, version)
        }

        fun addApp(appProperty: AppProperty): AppsProperty {
            applications.add(appProperty)
            return this
        }
        /**
         * Each app is itemized, so its locale is nested as a plain map.
         */
        override fun array(): List<Any> {
            val list = mutableListOf<Any>()
            applications.forEach {
                list.add(it.itemize())
            }
            return list
        }
        override fun isEmpty() = applications.isEmpty()

        /**
         * id and version are always present from construction.
         */
        class AppProperty(id: String, version: String) :CustomProperty() {
            private val idKey = "id"
            private val versionKey = "version"
            private val localeKey = "locale"

            init {
                super.put(idKey, id)
                super.put(versionKey, version)
            }

            val locale = LocaleProperty()

            // The locale is added only when it has entries, so an app without locale data has no
            // "locale" key.
            override fun itemize(): Map<String, Any?> {
                val map = this.toMutableMap()
                if (!locale.isEmpty()) {
                    map[localeKey] = locale.toMap()
                }
                return map.toMap()
            }
        }
    }
    /**
     * type stores the Connectivity constant itself, not its integer code.
     */
    class ConnectivityProperty(): CustomProperty() {
        private val typeKey = "type"
        private val carrierKey = "carrier"

        fun type(value: Connectivity): ConnectivityProperty {
            super.put(typeKey, value)
            return this
        }
        fun carrier(value: String): ConnectivityProperty {
            super.put(carrierKey, value)
            return this
        }
    }
}
