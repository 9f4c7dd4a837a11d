package app.gallery;

/** The parent of GarvaToTypeOption's two instances (Primary, Secondary), told apart by reference only. */
public abstract class BaseOption extends com.pelnodor.luma.ui.screens.gallery.ChoiceMediaLibraryState {
}
