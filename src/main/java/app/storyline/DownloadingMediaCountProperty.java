/*
 * Property reference that reads the downloadingMediaCount int from a storyline ViewState and
 * returns it boxed from get.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class DownloadingMediaCountProperty extends PropertyReference2 {
    public static final DownloadingMediaCountProperty INSTANCE = new DownloadingMediaCountProperty();

    public DownloadingMediaCountProperty() {
        super(ViewState.class, "downloadingMediaCount", "getDownloadingMediaCount()I");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).downloadingMediaCount;
    }
}
