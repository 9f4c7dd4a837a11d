/*
 * Provides an extension registration hook that adds nothing to the registry.
 */
package com.pelnodor.luma.data.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Scoring {
  private Scoring() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
