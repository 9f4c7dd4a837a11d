package app.gallery;

import lambdas.PropertyReference2;

/**
 * Property reference for GalleryUiState.choiceMediaLibraryState, shared through INSTANCE.
 */
public final class ChoiceMediaLibraryStateProperty extends PropertyReference2 {
    public static final ChoiceMediaLibraryStateProperty INSTANCE = new ChoiceMediaLibraryStateProperty();

    public ChoiceMediaLibraryStateProperty() {
        super(GalleryUiState.class, "choiceMediaLibraryState", "getChoiceMediaLibraryState()Lcom/pelnodor/luma/ui/screens/gallery/ChoiceMediaLibraryState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).choiceMediaLibraryState;
    }
}
