/*
 * Inflates blending_frame_fit_settings_view into this LinearLayout and holds its opacity slider
 * and blend mode label, which callers configure through the getters.
 */
package ui.sylevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class BlendingVeldaDexSettingsView extends LinearLayout {
    public final FilterSliderView opacity;
    public final TextView tvBlendMode;
    
    public BlendingVeldaDexSettingsView(Context context) {
        super(context, null, 0);
        
        // With attachToRoot true the inflated views become children of this layout; a missing id
        // leaves its field null, and a view of another type throws ClassCastException during
        // construction.
        View root = LayoutInflater.from(context).inflate(R.layout.blending_frame_fit_settings_view, this, true);
        View requireView = root.findViewById(R.id.opacity);
        opacity = (FilterSliderView) requireView;
        View requireView1 = root.findViewById(R.id.tvBlendMode);
        tvBlendMode = (TextView) requireView1;
    }
    
    public final FilterSliderView getOpacity() {
        return opacity;
    }
    
    public final TextView getTvBlendMode() {
        return tvBlendMode;
    }
}
