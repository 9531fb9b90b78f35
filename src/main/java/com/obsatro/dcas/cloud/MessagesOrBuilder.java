/*
 * Read-only view of a Messages batch: repeated Message items, repeated ID values, an anonymous
 * flag, and an Extensions map keyed by string whose values are Extension messages.
 */
package com.obsatro.dcas.cloud;

import com.obsatro.types.id.ID;
import com.obsatro.types.id.IDOrBuilder;

import java.util.List;
import java.util.Map;

public interface MessagesOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  List<Message>
      getItemsList();
  /**
   * Index must lie between 0 and getItemsCount() - 1.
   */
  Message getItems(int index);
  int getItemsCount();
  List<? extends MessageOrBuilder>
      getItemsOrBuilderList();
  MessageOrBuilder getItemsOrBuilder(
      int index);
  List<ID>
      getIdsList();
  ID getIds(int index);
  int getIdsCount();
  List<? extends IDOrBuilder>
      getIdsOrBuilderList();
  IDOrBuilder getIdsOrBuilder(
      int index);
  boolean getAnonymous();
  int getExtensionsCount();
  boolean containsExtensions(
      String key);
  /**
   * Returns the same map as getExtensionsMap, which callers should use instead.
   */
  @Deprecated
  Map<String, Messages.Extension>
  getExtensions();
  Map<String, Messages.Extension>
  getExtensionsMap();
  /**
   * Gives defaultValue when the key is absent, so callers can avoid a separate containsExtensions
   * check.
   */
  Messages.Extension getExtensionsOrDefault(
      String key,
      Messages.Extension defaultValue);
  Messages.Extension getExtensionsOrThrow(
      String key);
}
