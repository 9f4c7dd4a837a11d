/*
 * Property reference for ViewState's selectedMarker: the shared INSTANCE casts the receiver to
 * ViewState and returns getSelectedMarker(), which may be a GalleryMarker or null.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class SelectedMarkerProperty extends PropertyReference2 {
   public static final SelectedMarkerProperty INSTANCE = new SelectedMarkerProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ViewState)receiver).getSelectedMarker();
   }

   public SelectedMarkerProperty() {
      super(ViewState.class, "selectedMarker", "getSelectedMarker()Lcom/pelnodor/luma/domain/entity/gallery/GalleryMarker;");
   }
}
