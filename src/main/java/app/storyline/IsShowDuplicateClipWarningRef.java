package app.storyline;

import references.PropertyRef;

/**
 * Property reference that reads the boolean isShowDuplicateClipWarning from a ViewState.
 */
public final class IsShowDuplicateClipWarningRef extends PropertyRef {
    public static final IsShowDuplicateClipWarningRef INSTANCE = new IsShowDuplicateClipWarningRef();

    public IsShowDuplicateClipWarningRef() {
        super(ViewState.class, "isShowDuplicateClipWarning", "isShowDuplicateClipWarning()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isShowDuplicateClipWarning;
    }
}
