// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map the renderer draws: its camera, style, GeoJSON sources, layers and location marker. The
 * stand-in keeps all of it, projects with Web Mercator over the surface size it is given, and
 * draws nothing.
 */
public class Map {
    private static final double TILE_SIZE = 256.0;
    private static final double MIN_ZOOM = 0.0;
    private static final double MAX_ZOOM = 22.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final EventManager eventManager;
    private final CopyOnWriteArrayList<CameraListener> cameraListeners = new CopyOnWriteArrayList<>();
    private final java.util.Map<String, Layer> layers = new LinkedHashMap<>();
    private final java.util.Map<String, String> geoJsonSources = new LinkedHashMap<>();
    private final java.util.Map<String, Boolean> layerVisibility = new LinkedHashMap<>();

    private CameraProperties camera = new CameraProperties(0.0, 0.0, 0.0, 0.0, 0.0, 45.0);
    private CameraOperatorMode cameraOperatorMode = CameraOperatorMode.kNone;
    private double cameraOffset;
    private int width;
    private int height;
    private Margins margins = new Margins(0, 0, 0, 0);
    private String style;
    private String preferredLanguage = "";
    private boolean ready;
    private boolean cameraSteadyPending = true;
    SurfaceAdapter surfaceAdapter;

    private String locationMarkerModelUri;
    private double locationMarkerScale = 1.0;
    private boolean locationMarkerVisible;
    private Coordinate locationMarkerCoordinate;
    private double locationMarkerCourse;
    private int haloColor;
    private double haloRadius;
    private double haloStrokeWidth;
    private boolean locationMarkerLaneLevel;

    Map(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    // region camera

    public CameraProperties getCamera() {
        return camera;
    }

    /**
     * Moves the camera at once, reports the change and asks for a frame; the rest is reported from
     * the next frame drawn. The stand-in does not animate.
     */
    public void setCamera(CameraProperties camera) {
        double zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, camera.getZoom()));
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, camera.getLatitude()));
        double longitude = ((camera.getLongitude() + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double rotation = (camera.getRotation() % 360.0 + 360.0) % 360.0;
        this.camera = new CameraProperties(latitude, longitude, zoom, camera.getTilt(), rotation, camera.getFieldOfView());
        for (CameraListener listener : cameraListeners) {
            listener.onCameraChanged();
        }
        cameraSteadyPending = true;
        if (surfaceAdapter != null) {
            surfaceAdapter.requestDraw();
        }
    }

    /**
     * Called after a frame is drawn: reports the camera at rest once per camera change (the
     * initial camera counts as one), when there are listeners to hear it.
     */
    void onFrameDrawn() {
        if (cameraSteadyPending && !cameraListeners.isEmpty()) {
            cameraSteadyPending = false;
            for (CameraListener listener : cameraListeners) {
                listener.onCameraSteady();
            }
        }
    }

    /**
     * Stops running camera animations; the stand-in runs none, so the camera stays where it is.
     */
    public void cancelCameraAnimations() {
    }

    public double getMinZoom() {
        return MIN_ZOOM;
    }

    public double getMaxZoom() {
        return MAX_ZOOM;
    }

    public void setCameraOffset(double cameraOffset) {
        this.cameraOffset = cameraOffset;
    }

    public double getCameraOffset() {
        return cameraOffset;
    }

    public void setCameraOperatorMode(CameraOperatorMode mode) {
        this.cameraOperatorMode = mode;
    }

    public CameraOperatorMode getCameraOperatorMode() {
        return cameraOperatorMode;
    }

    /**
     * Adds a listener; while the camera's rest is unreported, asks for a frame to report it.
     */
    public void addCameraListener(CameraListener listener) {
        cameraListeners.addIfAbsent(listener);
        if (cameraSteadyPending && surfaceAdapter != null) {
            surfaceAdapter.requestDraw();
        }
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    // endregion

    // region surface and projection

    void setSurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
        updateReady();
    }

    public void setSafeAreaMargins(Margins margins) {
        this.margins = margins;
    }

    public Viewport getViewport() {
        return new Viewport(
            new Point(margins.getLeft(), margins.getTop()),
            new Point(Math.max(margins.getLeft(), width - margins.getRight()), Math.max(margins.getTop(), height - margins.getBottom())));
    }

    public Bounds getBounds() {
        if (width <= 0 || height <= 0) {
            Coordinate none = new Coordinate(0.0, 0.0, false);
            return new Bounds(new CoordinateRegion(none, none, false));
        }
        Coordinate topLeft = toWorldCoordinate(new Point(0, 0));
        Coordinate bottomRight = toWorldCoordinate(new Point(width, height));
        return new Bounds(new CoordinateRegion(
            new Coordinate(topLeft.getLatitude(), bottomRight.getLongitude()),
            new Coordinate(bottomRight.getLatitude(), topLeft.getLongitude()),
            topLeft.isValid() && bottomRight.isValid()));
    }

    public Point toScreenPoint(Coordinate coordinate) {
        double scale = worldSize();
        double dx = mercatorX(coordinate.getLongitude()) * scale - mercatorX(camera.getLongitude()) * scale;
        double dy = mercatorY(coordinate.getLatitude()) * scale - mercatorY(camera.getLatitude()) * scale;
        return new Point((int) Math.round(centerX() + dx), (int) Math.round(centerY() + dy));
    }

    public Coordinate toWorldCoordinate(Point point) {
        if (width <= 0 || height <= 0) {
            return new Coordinate(0.0, 0.0, false);
        }
        double scale = worldSize();
        double x = mercatorX(camera.getLongitude()) + (point.getX() - centerX()) / scale;
        double y = mercatorY(camera.getLatitude()) + (point.getY() - centerY()) / scale;
        if (y < 0.0 || y > 1.0) {
            return new Coordinate(0.0, 0.0, false);
        }
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
        return new Coordinate(latitude, ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0);
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2.0, camera.getZoom());
    }

    private double centerX() {
        return margins.getLeft() + (width - margins.getLeft() - margins.getRight()) / 2.0;
    }

    private double centerY() {
        return margins.getTop() + (height - margins.getTop() - margins.getBottom()) / 2.0;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1.0 - Math.log(Math.tan(clamped) + 1.0 / Math.cos(clamped)) / Math.PI) / 2.0;
    }

    // endregion

    // region style

    /**
     * Takes the style to draw. The map is ready once it has a style and a surface.
     */
    public void setStyle(String style) {
        this.style = style;
        layerVisibility.clear();
        updateReady();
        eventManager.publish(EventType.kStyleChanged);
    }

    public String getStyle() {
        return style;
    }

    public void setLayerVisible(String layerName, boolean visible) {
        layerVisibility.put(layerName, visible);
    }

    public boolean isLayerVisible(String layerName) {
        Boolean visible = layerVisibility.get(layerName);
        return visible == null || visible;
    }

    public void setPreferredLanguage(String languageTag) {
        this.preferredLanguage = languageTag;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    private void updateReady() {
        boolean nowReady = style != null && width > 0 && height > 0;
        if (nowReady != ready) {
            ready = nowReady;
            eventManager.publish(nowReady ? EventType.kMapReady : EventType.kMapNotReady);
        }
    }

    // endregion

    // region GeoJSON sources and layers

    public void setGeoJsonSource(String sourceId, String content, boolean persistent) {
        geoJsonSources.put(sourceId, content);
    }

    public void clearGeoJsonSource(String sourceId) {
        geoJsonSources.remove(sourceId);
    }

    public String getGeoJsonSource(String sourceId) {
        return geoJsonSources.get(sourceId);
    }

    /**
     * The layer named [name], created on first use.
     */
    public synchronized Layer getLayer(String name) {
        Layer layer = layers.get(name);
        if (layer == null) {
            layer = new Layer(name);
            layers.put(name, layer);
        }
        return layer;
    }

    /**
     * The features drawn at the coordinate. The stand-in draws nothing, so there are none.
     */
    public List<String> queryRenderedFeatures(Coordinate coordinate, double radiusInPixels) {
        return Collections.emptyList();
    }

    /**
     * The features drawn within the area. The stand-in draws nothing, so there are none.
     */
    public List<String> queryRenderedFeatures(Coordinate northEast, Coordinate southWest) {
        return new ArrayList<>();
    }

    // endregion

    // region location marker

    public void setLocationMarkerModel(String modelUri, double scale) {
        this.locationMarkerModelUri = modelUri;
        this.locationMarkerScale = scale;
    }

    public void setLocationMarkerVisible(boolean visible) {
        this.locationMarkerVisible = visible;
    }

    public boolean isLocationMarkerVisible() {
        return locationMarkerVisible;
    }

    /**
     * Moves the location marker; the stand-in places it at once, whatever the animation time.
     */
    public void setLocationMarkerPosition(Coordinate coordinate, double course, long animationMillis) {
        this.locationMarkerCoordinate = coordinate;
        this.locationMarkerCourse = course;
    }

    public Coordinate getLocationMarkerPosition() {
        return locationMarkerCoordinate;
    }

    public double getLocationMarkerCourse() {
        return locationMarkerCourse;
    }

    public void setLocationMarkerHalo(int color, double radius, double strokeWidth) {
        this.haloColor = color;
        this.haloRadius = radius;
        this.haloStrokeWidth = strokeWidth;
    }

    public void setLocationMarkerLaneLevel(boolean laneLevel) {
        this.locationMarkerLaneLevel = laneLevel;
    }

    // endregion
}
