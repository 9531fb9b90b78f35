// Stand-in for the SWIG proxy of the native HTTP framework's request credentials (the native
// library is not available here).
package com.obsatro.sdk.common.httpframework.bindings;

public class SwigCredentials {
}
