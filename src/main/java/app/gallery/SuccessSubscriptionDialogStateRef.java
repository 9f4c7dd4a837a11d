package app.gallery;

import ol.t_2;

/**
 * Property reference to successSubscriptionDialogState on GalleryUiState, read directly from the
 * field in get.
 */
public final class SuccessSubscriptionDialogStateRef extends t_2 {
    public static final SuccessSubscriptionDialogStateRef INSTANCE = new SuccessSubscriptionDialogStateRef();

    public SuccessSubscriptionDialogStateRef() {
        super(GalleryUiState.class, "successSubscriptionDialogState", "getSuccessSubscriptionDialogState()Lcom/pelnodor/luma/domain/entity/storyblocks/SuccessSubscriptionDialogState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).successSubscriptionDialogState;
    }
}
