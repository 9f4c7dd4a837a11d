package app.gallery;

import lambdas.PropertyReference2;

/**
 * Property reference for GalleryUiState.currentTransitionEffect, shared through INSTANCE.
 */
public final class CurrentTransitionEffectProperty extends PropertyReference2 {
    public static final CurrentTransitionEffectProperty INSTANCE = new CurrentTransitionEffectProperty();

    public CurrentTransitionEffectProperty() {
        super(GalleryUiState.class, "currentTransitionEffect", "getCurrentTransitionEffect()Lcom/pelnodor/luma/domain/entity/TransitionEffect;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).currentTransitionEffect;
    }
}
