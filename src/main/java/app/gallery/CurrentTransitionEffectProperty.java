/*
 * Kotlin property reference for GalleryUiState.currentTransitionEffect, shared through INSTANCE;
 * get throws ClassCastException for a receiver that is not a GalleryUiState and otherwise returns
 * the field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentTransitionEffectProperty extends PropertyReference1Impl {
    public static final CurrentTransitionEffectProperty INSTANCE = new CurrentTransitionEffectProperty();

    public CurrentTransitionEffectProperty() {
        super(GalleryUiState.class, "currentTransitionEffect", "getCurrentTransitionEffect()Lcom/pelnodor/luma/domain/entity/TransitionEffect;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).currentTransitionEffect;
    }
}
