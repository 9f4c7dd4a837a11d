package app.storyline;

import references.PropertyRef;

/**
 * Property reference that reads the integer downloadingProgress from a ViewState.
 */
public final class DownloadingProgressRef extends PropertyRef {
    public static final DownloadingProgressRef INSTANCE = new DownloadingProgressRef();

    public DownloadingProgressRef() {
        super(ViewState.class, "downloadingProgress", "getDownloadingProgress()I");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).downloadingProgress;
    }
}
