/*
 * Resolves the standard style URIs, light and dark, into remote style URLs or bundled satellite
 * layer-mapping asset files, and passes every other URI through unchanged. invoke delegates to
 * mapUriTemplate, which matches the incoming URI against the StandardStyles constants. Style
 * matches go through buildFromTemplate, which picks the Orbis or Genesis template from the
 * TomTomOrbisMapFeature toggle and puts the auth key in place of the placeholder. The toggle is
 * read on every call, so the same input can resolve differently if the toggle changes between
 * calls.
 */
package com.obsatro.sdk.map.display.style.infrastructure

import android.net.Uri
import com.obsatro.sdk.common.android.Uris
import com.obsatro.sdk.featuretoggle.FeatureToggle
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.map.display.style.StandardStyles

/**
 * DefaultStyleURITransformer transforms the styles defined in [StandardStyles] to suitable URI for the style loader component.
 * It conditionally attaches satellite layer mappings and replaces key placeholders with the api key in the provided style URIs.
 *
 * @property authKey The api key.
 * @property featureToggleController Decides whether the Orbis or the Genesis templates are used.
 */
internal class DefaultStyleUriTransformer(
    private val authKey: String,
    private val featureToggleController: FeatureToggle = FeatureToggleController,
) : UriTransformer {

    /**
     * Branches are tried in order and the first equal URI wins. Satellite light and dark both
     * resolve to the same imagery template. Any URI not listed, such as a custom style, is
     * returned as is.
     */
    private fun mapUriTemplate(uri: Uri) =
        when (uri) {
            StandardStyles.BROWSING.uri -> buildFromTemplate(browsingStyleURL)
            StandardStyles.BROWSING.darkUri -> buildFromTemplate(browsingDarkStyleURL)
            StandardStyles.DRIVING.uri -> buildFromTemplate(drivingStyleURL)
            StandardStyles.DRIVING.darkUri -> buildFromTemplate(drivingDarkStyleURL)
            StandardStyles.SATELLITE.uri -> buildFromTemplate(satelliteImageryURL)
            StandardStyles.SATELLITE.darkUri -> buildFromTemplate(satelliteImageryURL)
            StandardStyles.SATELLITE.layerMappingUri -> buildSatelliteLayerMappingUri()
            StandardStyles.SATELLITE.darkLayerMappingUri -> buildSatelliteLayerMappingUri()
            StandardStyles.VEHICLE_RESTRICTIONS.uri -> buildFromTemplate(vehicleRestrictionsStyleURL)
            StandardStyles.VEHICLE_RESTRICTIONS.darkUri -> buildFromTemplate(vehicleRestrictionsDarkStyleURL)
            StandardStyles.DRIVING_LANE_LEVEL.uri -> buildFromTemplate(drivingLaneLevelStyleURL)
            StandardStyles.DRIVING_LANE_LEVEL.darkUri -> buildFromTemplate(drivingLaneLevelDarkStyleURL)
            else -> uri
        }

    /**
     * Returns an asset-file URI rather than a remote URL. Only the bundled file name differs
     * between Orbis and Genesis.
     */
    private fun buildSatelliteLayerMappingUri() =
        if (featureToggleController.isEnabled(TomTomOrbisMapFeature)) {
            Uris.forAssetFile(ORBIS_SATELLITE_MAPPING_FILE)
        } else {
            Uris.forAssetFile(GENESIS_SATELLITE_MAPPING_FILE)
        }

    /**
     * Example: with Orbis enabled and authKey "abc", the browsing holder yields ORBIS_BASE_URL +
     * "?key=abc" + its Orbis query + "&apiVersion=1", which is then parsed. replace swaps every
     * occurrence of the placeholder, although each template contains it only once.
     */
    private fun buildFromTemplate(templateHolder: StyleUriTemplateHolder): Uri =
        Uri.parse(
            templateHolder.getUriTemplate(featureToggleController.isEnabled(TomTomOrbisMapFeature)).replace(
                KEY_PLACEHOLDER,
                authKey,
            ),
        )

    override fun invoke(uri: Uri) = mapUriTemplate(uri)

    /**
     * Every query fragment must begin with "&", because it is concatenated directly after the key
     * parameter in both templates.
     */
    private class StyleUriTemplateHolder(private val genesisQuery: String, private val orbisQuery: String) {
        val genesisTemplate: String = "$GENESIS_BASE_URL?key=$KEY_PLACEHOLDER$genesisQuery"
        // The apiVersion query is appended last, so it always follows the style-specific
        // parameters.
        val orbisTemplate: String = "$ORBIS_BASE_URL?key=$KEY_PLACEHOLDER$orbisQuery$ORBIS_VERSION_QUERY"

        // Builds a new holder instead of mutating this one, so the holder being extended keeps its
        // own templates. The empty defaults let a caller extend just one backend.
        fun appendQuery(
            genesisQuery: String = "",
            orbisQuery: String = "",
        ): StyleUriTemplateHolder = StyleUriTemplateHolder(this.genesisQuery + genesisQuery, this.orbisQuery + orbisQuery)

        // Callers pass the current toggle state, so the backend is chosen per call and not stored
        // in the holder.
        fun getUriTemplate(isOrbis: Boolean) =
            if (isOrbis) {
                this.orbisTemplate
            } else {
                this.genesisTemplate
            }
    }

    /**
     * The version constants are internal while the other members are private, so other code in the
     * module can read them.
     */
    internal companion object {
        const val GENESIS_VERSION = "25.2.*"
        const val ORBIS_VERSION = "0.4.*"
        const val ORBIS_API_VERSION = "1"

        /**
         * For Genesis the version is part of the path, and the key and style parameters follow as
         * the query.
         */
        private const val GENESIS_BASE_URL = "https://api.obsatro.com/style/1/style/$GENESIS_VERSION"
        private const val ORBIS_VERSION_QUERY = "&apiVersion=$ORBIS_API_VERSION"

        // base url is placed specifically like this to make sure version query can be added at the end of the final url
        private const val ORBIS_BASE_URL = "https://api.obsatro.com/maps/orbis/assets/styles/$ORBIS_VERSION/style.json"

        /**
         * This literal must not appear inside any query fragment, or buildFromTemplate would
         * replace it there too.
         */
        private const val KEY_PLACEHOLDER = "[key_placeholder]"
        private const val GENESIS_SATELLITE_MAPPING_FILE = "layer_mapping_standard_style_satellite.json"
        private const val ORBIS_SATELLITE_MAPPING_FILE = "layer_mapping_standard_style_satellite_orbis.json"

        private val browsingStyleURL =
            StyleUriTemplateHolder(
                "&map=gosdk/basic_street-light&traffic_incidents=gosdk/incidents_light&traffic_flow=gosdk/flow_relative-light&hillshade=2-test/hillshade_dem-light",
                "&map=basic_street-light&trafficIncidents=incidents_light&trafficFlow=flow_relative-light&hillshade=hillshade_light",
            )

        private val browsingDarkStyleURL =
            StyleUriTemplateHolder(
                "&map=gosdk/basic_street-dark&traffic_incidents=gosdk/incidents_dark&traffic_flow=gosdk/flow_relative-dark&hillshade=2-test/hillshade_dem-dark",
                "&map=basic_street-dark&trafficIncidents=incidents_dark&trafficFlow=flow_relative-dark&hillshade=hillshade_dark",
            )

        private val drivingStyleURL =
            StyleUriTemplateHolder(
                "&map=gosdk/basic_street-light-driving&traffic_incidents=gosdk/incidents_light&traffic_flow=gosdk/flow_relative-light&hillshade=2-test/hillshade_dem-light",
                "&map=basic_street-light-driving&trafficIncidents=incidents_light&trafficFlow=flow_relative-light&hillshade=hillshade_light",
            )

        private val drivingDarkStyleURL =
            StyleUriTemplateHolder(
                "&map=gosdk/basic_street-dark-driving&traffic_incidents=gosdk/incidents_dark&traffic_flow=gosdk/flow_relative-dark&hillshade=2-test/hillshade_dem-dark",
                "&map=basic_street-dark-driving&trafficIncidents=incidents_dark&trafficFlow=flow_relative-dark&hillshade=hillshade_dark",
            )

        private val satelliteImageryURL =
            StyleUriTemplateHolder(
                "&map=gosdk/basic_street-satellite&traffic_incidents=gosdk/incidents_light&traffic_flow=gosdk/flow_relative-light&hillshade=2-test/hillshade_dem-light",
                "&map=basic_street-satellite&trafficIncidents=incidents_light&trafficFlow=flow_relative-light&hillshade=hillshade_satellite",
            )

        /**
         * Reuses the browsing queries and adds a restrictions parameter at the end, so edits to
         * the browsing fragments carry over here. Companion properties initialise in textual
         * order, so this must stay below browsingStyleURL; otherwise it would read an
         * uninitialised value.
         */
        private val vehicleRestrictionsStyleURL =
            browsingStyleURL.appendQuery(
                genesisQuery = "&restrictions=gosdk2-test/restrictions_light",
                orbisQuery = "&restrictions=restrictions_light",
            )

        /**
         * Derived from the dark browsing holder in the same way, with the same ordering
         * requirement relative to browsingDarkStyleURL.
         */
        private val vehicleRestrictionsDarkStyleURL =
            browsingDarkStyleURL.appendQuery(
                genesisQuery = "&restrictions=gosdk2-test/restrictions_dark",
                orbisQuery = "&restrictions=restrictions_dark",
            )

        /**
         * The lane-level holders are built directly rather than through appendQuery, so they do
         * not follow changes to the driving fragments.
         */
        private val drivingLaneLevelStyleURL =
            StyleUriTemplateHolder(
                "&map=2-test/basic_street-light-driving-llv&traffic_incidents=gosdk/incidents_light&traffic_flow=2-test/flow_relative-light-llv&hillshade=2-test/hillshade_dem-light",
                "&map=2-test/basic_street-light-driving-llv&traffic_incidents=gosdk/incidents_light&traffic_flow=2-test/flow_relative-light-llv&hillshade=2-test/hillshade_dem-light",
            )

        private val drivingLaneLevelDarkStyleURL =
            StyleUriTemplateHolder(
                "&map=2-test/basic_street-dark-driving-llv&traffic_incidents=gosdk/incidents_dark&traffic_flow=2-test/flow_relative-dark-llv&hillshade=2-test/hillshade_dem-dark",
                "&map=2-test/basic_street-light-driving-llv&traffic_incidents=gosdk/incidents_light&traffic_flow=2-test/flow_relative-light-llv&hillshade=2-test/hillshade_dem-light",
            )
    }
}
