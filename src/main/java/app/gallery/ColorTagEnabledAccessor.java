/*
 * Stateless singleton: every caller shares instance, and get only reads the flag and never writes
 * it.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for GalleryUiState.isColorTagButtonEnabled, boxed as a Boolean.
 */
public final class ColorTagEnabledAccessor extends PropertyReference1Impl {
    public static final ColorTagEnabledAccessor instance = new ColorTagEnabledAccessor();

    public ColorTagEnabledAccessor() {
        // ()Z is the JVM descriptor of a getter that returns a boolean, and the trailing 0 is
        // passed unchanged.
        super(GalleryUiState.class, "isColorTagButtonEnabled", "isColorTagButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GalleryUiState) obj).isColorTagButtonEnabled);
    }
}
