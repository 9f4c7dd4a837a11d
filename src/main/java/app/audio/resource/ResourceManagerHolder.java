/*
 * Holds one ResourceManager that cannot be changed; the Kotlin check throws at construction when
 * it is null.
 */
package app.audio.resource;

import kotlin.jvm.internal.Intrinsics;

import result.ResourceManager;

public final class ResourceManagerHolder {
    public final ResourceManager resourceManager;

    public ResourceManagerHolder(ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.resourceManager = resourceManager;
    }
}
