/*
 * Function1 callback that forwards a volume change from an AllTrackVolumeView to one of that
 * view's two listeners, chosen by the index fixed at construction. invoke reads its argument as a
 * Number and calls notifyVolumeChanged. That method sends the listener the view's current
 * all-tracks volume state, not the raw float it was given.
 */
package app.luma.sorting;

import com.pelnodor.luma.ui.custom.AllTrackVolumeView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AllTrackVolumeListener extends Lambda implements Function1 {

    public final int index;
    public final AllTrackVolumeView view;

    public AllTrackVolumeListener(AllTrackVolumeView view, int index) {
        super(1);
        this.index = index;
        this.view = view;
    }

    // Index 0 reports a finished change, any other index a change in progress
    public final void notifyVolumeChanged(float volume) {

        int index = this.index;
        AllTrackVolumeView view = this.view;
        switch (index)
      {
         case 0:
            // The listener is fetched from the view on every call, so one set after this object
            // was built still gets the change; a null listener drops it silently.
            Function1 onStateChangedListener = view.getOnStateChangedListener();
            if (onStateChangedListener != null) {
               onStateChangedListener.invoke(view.getAllTracksVolumeState());
            }
            break;

         default:
            Function1 onStateChangingListener = view.getOnStateChangingListener();
            if (onStateChangingListener != null) {
               onStateChangingListener.invoke(view.getAllTracksVolumeState());
            }
            break;
      }

   }

   public Object invoke(Object p1) {
      Unit unit = Unit.INSTANCE;

      switch (this.index)
      {
      case 0:
    	  notifyVolumeChanged(((Number) p1).floatValue());
    	  return unit;

      default:
    	  notifyVolumeChanged(((Number) p1).floatValue());
    	  return unit;
      }
   }

}
