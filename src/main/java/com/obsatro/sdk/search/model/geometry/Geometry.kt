package com.obsatro.sdk.search.model.geometry

/**
 * A search area: a geometry that restricts where results are searched.
 *
 * @see CircleGeometry
 * @see RectangleGeometry
 * @see PolygonGeometry
 */
public abstract class Geometry
