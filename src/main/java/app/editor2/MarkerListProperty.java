package app.editor2;

import lambdas.PropertyReference2;

/**
 * Reflective reference to ViewState.markerList, the list that the marker jobs rewrite.
 */
public final class MarkerListProperty extends PropertyReference2 {
    public static final MarkerListProperty INSTANCE = new MarkerListProperty();
    
    public MarkerListProperty() {
        super(ViewState.class, "markerList", "getMarkerList()Ljava/util/List;");
    }
    
    @Override public final Object get(Object obj) {
        return ((ViewState) obj).markerList;
    }
}
