// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Creates and holds the renderer's map with its event manager, surface and interaction.
 */
public class MapHolder {
    private final Object environment;
    private final DataSource dataSource;
    private final EventManager eventManager = new EventManager();
    private final Map map = new Map(eventManager);
    private final SurfaceAdapter surfaceAdapter = new SurfaceAdapter(map);
    private final Interaction interaction = new Interaction(map);

    private MapHolder(Object environment, DataSource dataSource) {
        this.environment = environment;
        this.dataSource = dataSource;
    }

    /**
     * Creates a map for the Environment that gives the renderer its platform values (typed as
     * Object here, because the Environment proxy is part of the project sources) and the data
     * source that supplies its tiles.
     */
    public static MapHolder createInstance(Object environment, DataSource dataSource) {
        return new MapHolder(environment, dataSource);
    }

    public Map getMap() {
        return map;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public SurfaceAdapter getSurfaceAdapter() {
        return surfaceAdapter;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}
