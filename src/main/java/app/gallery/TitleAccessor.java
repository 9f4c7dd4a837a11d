/*
 * Stateless reference whose get reads the title field of a GalleryUiState and returns it without
 * copying or checking it.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for GalleryUiState.title, used as a shared singleton.
 */
public final class TitleAccessor extends PropertyReference1Impl {
    public static final TitleAccessor instance = new TitleAccessor();

    public TitleAccessor() {
        // The descriptor declares a getter that returns a String.
        super(GalleryUiState.class, "title", "getTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryUiState) obj).title;
    }
}
