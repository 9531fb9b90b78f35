package com.pelvorix.navigation.app.manager

/**
 * The documents the [DocumentsManager] downloads and keeps. serverFileName is the name on the
 * documents server, localFileName the name in the local documents directory. Language-dependent
 * documents get the language in front of both.
 */
enum class DocumentFileType(val serverFileName: String, val localFileName: String) {
    DataPrivacy("data_privacy_statement.pdf", "data_privacy_statement.pdf"),
    Imprint("imprint.txt", "imprint.txt"),
    QuickstartGuide("quickstart_guide.pdf", "quickstart_guide.pdf"),

    /**
     * Downloaded as JSON and kept as the markdown made from it.
     */
    VersionHistory("version_history.json", "version_history.md")
}
