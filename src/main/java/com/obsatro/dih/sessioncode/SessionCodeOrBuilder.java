package com.obsatro.dih.sessioncode;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.obsatro.types.id.ID;
import com.obsatro.types.id.IDOrBuilder;

import java.util.List;
import java.util.Map;

/**
 * Read-only view shared by a SessionCode message and its builder, so callers can read either one
 * without building. If session_id or device_id is unset, the getter returns an empty ByteString,
 * never null. getIds and getIdsOrBuilder need 0 <= index < getIdsCount(). The extensions map is
 * keyed by string. getExtensionsOrThrow throws IllegalArgumentException for an absent key, and
 * getExtensions is a deprecated alias of getExtensionsMap.
 */
public interface SessionCodeOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     * Session ID.
     * </pre>
     *
     * <code>bytes session_id = 1;</code>
     *
     * @return The sessionId.
     */
    ByteString getSessionId();

    /**
     * <pre>
     * Device ID.
     * </pre>
     *
     * <code>bytes device_id = 2;</code>
     *
     * @return The deviceId.
     */
    ByteString getDeviceId();

    /**
     * <pre>
     * List of IDs.
     * </pre>
     *
     * <code>repeated .tomtom.protobuf.types.ID ids = 3;</code>
     */
    List<ID>
    getIdsList();

    /**
     * <pre>
     * List of IDs.
     * </pre>
     *
     * <code>repeated .tomtom.protobuf.types.ID ids = 3;</code>
     */
    ID getIds(int index);

    /**
     * <pre>
     * List of IDs.
     * </pre>
     *
     * <code>repeated .tomtom.protobuf.types.ID ids = 3;</code>
     */
    int getIdsCount();

    /**
     * <pre>
     * List of IDs.
     * </pre>
     *
     * <code>repeated .tomtom.protobuf.types.ID ids = 3;</code>
     */
    List<? extends IDOrBuilder>
    getIdsOrBuilderList();

    /**
     * <pre>
     * List of IDs.
     * </pre>
     *
     * <code>repeated .tomtom.protobuf.types.ID ids = 3;</code>
     */
    IDOrBuilder getIdsOrBuilder(
            int index);

    /**
     * <pre>
     * Key-value pairs with additional string information about the session code.
     * </pre>
     *
     * <code>map&lt;string, .tomtom.protobuf.dih.SessionCode.Extension&gt; extensions = 4;</code>
     */
    int getExtensionsCount();

    /**
     * <pre>
     * Key-value pairs with additional string information about the session code.
     * </pre>
     *
     * <code>map&lt;string, .tomtom.protobuf.dih.SessionCode.Extension&gt; extensions = 4;</code>
     */
    boolean containsExtensions(
            String key);

    /**
     * Use {@link #getExtensionsMap()} instead.
     */
    @Deprecated
    Map<String, SessionCode.Extension>
    getExtensions();

    /**
     * <pre>
     * Key-value pairs with additional string information about the session code.
     * </pre>
     *
     * <code>map&lt;string, .tomtom.protobuf.dih.SessionCode.Extension&gt; extensions = 4;</code>
     */
    Map<String, SessionCode.Extension>
    getExtensionsMap();

    /**
     * <pre>
     * Key-value pairs with additional string information about the session code.
     * </pre>
     *
     * <code>map&lt;string, .tomtom.protobuf.dih.SessionCode.Extension&gt; extensions = 4;</code>
     */

    SessionCode.Extension getExtensionsOrDefault(
            String key,
            SessionCode.Extension defaultValue);

    /**
     * <pre>
     * Key-value pairs with additional string information about the session code.
     * </pre>
     *
     * <code>map&lt;string, .tomtom.protobuf.dih.SessionCode.Extension&gt; extensions = 4;</code>
     */

    SessionCode.Extension getExtensionsOrThrow(
            String key);
}
