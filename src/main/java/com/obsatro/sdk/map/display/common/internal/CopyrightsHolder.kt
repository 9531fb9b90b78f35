package com.obsatro.sdk.map.display.common.internal

internal class CopyrightsHolder(
    val copyrightsServer: MapCopyrightHolder,
    val thirdPartyLicenseProvider: LicenseTemplateLoader,
    val copyrightsComposer: CopyrightReplacer,
)
