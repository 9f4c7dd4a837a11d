/*
 * Inflates cropping_frame_fit_settings_view into this LinearLayout and holds the controls a crop
 * setting needs: four edge sliders, edge softness and corner radius sliders, and an invert switch.
 * The constructor resolves all seven views once, and the getters hand out those same instances, so
 * callers can attach listeners and set values without repeated lookups.
 */
package ui.sylevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.CustomSwitch;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class CroppingVeldaDexSettingsView extends LinearLayout {
    public final FilterSliderView left;
    public final FilterSliderView top;
    public final FilterSliderView right;
    public final FilterSliderView bottom;
    public final FilterSliderView edgeSoftness;
    public final FilterSliderView cornerRadius;
    public final CustomSwitch invert;
    
    public CroppingVeldaDexSettingsView(Context context) {
        super(context, null, 0);
        
        // Inflating with this as root and attachToRoot true makes this layout the parent of the
        // inflated content, so each findViewById below searches its children.
        View root = LayoutInflater.from(context).inflate(R.layout.cropping_frame_fit_settings_view, this, true);
        // A missing id yields a null field; a view of another type throws ClassCastException
        // during construction.
        View requireView = root.findViewById(R.id.left);
        left = (FilterSliderView) requireView;
        View requireView1 = root.findViewById(R.id.top);
        top = (FilterSliderView) requireView1;
        View requireView2 = root.findViewById(R.id.right);
        right = (FilterSliderView) requireView2;
        View requireView3 = root.findViewById(R.id.bottom);
        bottom = (FilterSliderView) requireView3;
        View requireView4 = root.findViewById(R.id.edgeSoftness);
        edgeSoftness = (FilterSliderView) requireView4;
        View requireView5 = root.findViewById(R.id.cornerRadius);
        cornerRadius = (FilterSliderView) requireView5;
        View requireView6 = root.findViewById(R.id.invert);
        invert = (CustomSwitch) requireView6;
    }
    
    /**
     * getLeftSlider, getTopSlider, getRightSlider and getBottomSlider each return the edge field
     * of the matching name.
     */
    public final FilterSliderView getBottomSlider() {
        return bottom;
    }
    
    public final FilterSliderView getCornerRadius() {
        return cornerRadius;
    }
    
    public final FilterSliderView getEdgeSoftness() {
        return edgeSoftness;
    }
    
    public final CustomSwitch getInvert() {
        return invert;
    }
    
    public final FilterSliderView getLeftSlider() {
        return left;
    }
    
    public final FilterSliderView getRightSlider() {
        return right;
    }
    
    public final FilterSliderView getTopSlider() {
        return top;
    }
}
