/*
 * A single shared INSTANCE exposes GalleryUiState's successSubscriptionDialogState as a
 * one-argument Kotlin property reference; the super call passes owner class, property name, getter
 * signature and flag 0, and get casts its argument to GalleryUiState before reading it.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to successSubscriptionDialogState on GalleryUiState, read directly from the
 * field in get.
 */
public final class SuccessSubscriptionDialogStateRef extends PropertyReference1Impl {
    public static final SuccessSubscriptionDialogStateRef INSTANCE = new SuccessSubscriptionDialogStateRef();

    public SuccessSubscriptionDialogStateRef() {
        super(GalleryUiState.class, "successSubscriptionDialogState", "getSuccessSubscriptionDialogState()Lcom/pelnodor/luma/domain/entity/storyblocks/SuccessSubscriptionDialogState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).successSubscriptionDialogState;
    }
}
