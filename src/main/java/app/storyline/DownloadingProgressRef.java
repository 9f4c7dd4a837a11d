/*
 * Kotlin property reference to ViewState's int downloadingProgress, shared as INSTANCE; get reads
 * the field from a ViewState receiver and returns it boxed as an Object.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DownloadingProgressRef extends PropertyReference1Impl {
    public static final DownloadingProgressRef INSTANCE = new DownloadingProgressRef();

    public DownloadingProgressRef() {
        super(ViewState.class, "downloadingProgress", "getDownloadingProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).downloadingProgress;
    }
}
