package app.ui;

/**
 * Marker interface of the app's activities (BaseActivity implements it); it declares no members.
 */
public interface GalleryMediaFactory {
}
