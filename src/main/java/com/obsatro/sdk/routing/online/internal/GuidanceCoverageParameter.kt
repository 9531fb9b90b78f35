/*
 * Adds the guidanceCoverage query parameter for a route information mode to an OkHttp URL builder,
 * as a singleton SectionTypeParameters.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.request.ParametersAssembler
import com.obsatro.sdk.routing.online.common.request.toParameterString
import com.obsatro.sdk.routing.options.RouteInformationMode
import okhttp3.HttpUrl

internal object GuidanceCoverageParameter : SectionTypeParameters() {

    public override fun addSectionTypeParameter(
        urlBuilder: HttpUrl.Builder,
        sectionType: RouteInformationMode,
    ) {
        // Both the mode's parameter string and Complete's string go to ParametersAssembler, with
        // Complete's string as the default to compare against.
        ParametersAssembler.addStringParameterIfNotDefault(
            urlBuilder,
            "guidanceCoverage",
            sectionType.toParameterString(),
            RouteInformationMode.Complete.toParameterString(),
        )
    }
}
