package app.editor2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Singleton property reference to ViewState.markerList. get casts its argument to ViewState and
 * returns the list field itself.
 */
public final class MarkerListProperty extends PropertyReference1Impl {
    public static final MarkerListProperty INSTANCE = new MarkerListProperty();
    
    public MarkerListProperty() {
        super(ViewState.class, "markerList", "getMarkerList()Ljava/util/List;", 0);
    }
    
    @Override public final Object get(Object obj) {
        return ((ViewState) obj).markerList;
    }
}
