/*
 * Exposes the choiceMediaLibraryState field of GalleryUiState as a reusable Kotlin property
 * reference, shared through INSTANCE; get casts its argument to GalleryUiState and returns that
 * field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChoiceMediaLibraryStateProperty extends PropertyReference1Impl {
    public static final ChoiceMediaLibraryStateProperty INSTANCE = new ChoiceMediaLibraryStateProperty();

    public ChoiceMediaLibraryStateProperty() {
        super(GalleryUiState.class, "choiceMediaLibraryState", "getChoiceMediaLibraryState()Lcom/pelnodor/luma/ui/screens/gallery/ChoiceMediaLibraryState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).choiceMediaLibraryState;
    }
}
