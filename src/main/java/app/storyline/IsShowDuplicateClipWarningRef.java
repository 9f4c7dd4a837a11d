/*
 * Kotlin property reference to ViewState's isShowDuplicateClipWarning flag, shared as INSTANCE;
 * the constructor names ViewState as owner along with the is-prefixed getter, and get returns the
 * field boxed.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsShowDuplicateClipWarningRef extends PropertyReference1Impl {
    public static final IsShowDuplicateClipWarningRef INSTANCE = new IsShowDuplicateClipWarningRef();

    public IsShowDuplicateClipWarningRef() {
        super(ViewState.class, "isShowDuplicateClipWarning", "isShowDuplicateClipWarning()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isShowDuplicateClipWarning;
    }
}
