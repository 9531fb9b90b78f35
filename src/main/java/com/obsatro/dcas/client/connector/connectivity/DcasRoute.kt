/*
 * Fixed endpoints a request can target; each carries the base URI a Request starts from.
 */
package com.obsatro.dcas.client.connector.connectivity

import java.net.URI

enum class DcasRoute(val uri: URI) {
    DCAS_APIM(URI.create("https://api.example/dcas")),
    DEVICE_CONFIGURATION(URI.create("https://api.example/dcas/1/device/registration")),
    DIH_SESSION_CODE(URI.create("https://api.example/dih/1/enc/session-code"))
}
