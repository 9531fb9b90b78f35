package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.options.RouteInformationMode
import okhttp3.HttpUrl

/**
 * [SectionTypeParameters] that adds no section type parameter.
 */
internal object NoOpUrlBuilderCustomizer : SectionTypeParameters() {

    /**
     * Leaves the builder unchanged for every section type, so no section type parameter is ever
     * added.
     */
    override fun addSectionTypeParameter(
        builder: HttpUrl.Builder,
        sectionType: RouteInformationMode,
    ) {
        // Intentionally does nothing.
    }
}
