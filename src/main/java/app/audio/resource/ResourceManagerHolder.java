package app.audio.resource;

import com.google.gson.internal.r_2;

import result.ResourceManager;

/**
 * Wraps a required ResourceManager; construction rejects a null one.
 */
public final class ResourceManagerHolder {
    public final ResourceManager resourceManager;

    public ResourceManagerHolder(ResourceManager resourceManager) {
        r_2.m(resourceManager, "resourceManager");
        this.resourceManager = resourceManager;
    }
}
