/*
 * Inflates size_position_frame_fit_settings_view into this LinearLayout and keeps its controls:
 * position X and Y sliders, an AngleTunerControlView for rotation, and three size sliders named
 * size, sizeX and sizeY. Every view is resolved once in the constructor and the getters return
 * those fields, so listeners set through them stay on the inflated views.
 */
package ui.sylevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

public final class SizePositionVeldaDexSettingsView extends LinearLayout {
    public final FilterSliderView positionX;
    public final FilterSliderView positionY;
    public final AngleTunerControlView rotation;
    public final FilterSliderView size;
    public final FilterSliderView sizeX;
    public final FilterSliderView sizeY;
    
    public SizePositionVeldaDexSettingsView(Context context) {
        super(context, null, 0);
        
        // With attachToRoot true this layout becomes the parent, so lookups search its children; a
        // missing id leaves a null field, and a wrong view type throws ClassCastException.
        View root = LayoutInflater.from(context).inflate(R.layout.size_position_frame_fit_settings_view, this, true);
        View requireView = root.findViewById(R.id.positionX);
        positionX = (FilterSliderView) requireView;
        View requireView1 = root.findViewById(R.id.positionY);
        positionY = (FilterSliderView) requireView1;
        View requireView2 = root.findViewById(R.id.rotation);
        // rotation is the only control here that is not a FilterSliderView, and getRotationControl
        // is the getter that returns it.
        rotation = (AngleTunerControlView) requireView2;
        View requireView3 = root.findViewById(R.id.size);
        size = (FilterSliderView) requireView3;
        View requireView4 = root.findViewById(R.id.sizeX);
        sizeX = (FilterSliderView) requireView4;
        View requireView5 = root.findViewById(R.id.sizeY);
        sizeY = (FilterSliderView) requireView5;
    }
    
    public final FilterSliderView getPositionX() {
        return positionX;
    }
    
    public final FilterSliderView getPositionY() {
        return positionY;
    }
    
    public final AngleTunerControlView getRotationControl() {
        return rotation;
    }
    
    public final FilterSliderView getSize() {
        return size;
    }
    
    public final FilterSliderView getSizeX() {
        return sizeX;
    }
    
    public final FilterSliderView getSizeY() {
        return sizeY;
    }
}
