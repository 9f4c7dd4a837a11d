/*
 * Kotlin property reference to ViewState's clipStyle, kept as a shared INSTANCE; get casts its
 * argument to ViewState and returns that field.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClipStyleRef extends PropertyReference1Impl {
    public static final ClipStyleRef INSTANCE = new ClipStyleRef();

    public ClipStyleRef() {
        super(ViewState.class, "clipStyle", "getClipStyle()Lcom/pelnodor/luma/domain/entity/ClipStyle;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).clipStyle;
    }
}
