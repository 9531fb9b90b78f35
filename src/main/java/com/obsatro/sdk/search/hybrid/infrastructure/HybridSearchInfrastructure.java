/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package com.obsatro.sdk.search.hybrid.infrastructure;

public final class HybridSearchInfrastructure {
}
