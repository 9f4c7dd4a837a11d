/*
 * Inflates fit_mode_frame_fit_settings_view into this LinearLayout and holds its four option
 * labels tvFit, tvFill, tvFocus and tvStretch, found once in the constructor and returned
 * unchanged by the getters for callers to style or attach listeners to.
 */
package ui.sylevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luma_touch.lumafusion.edu.R;

public final class FitModeVeldaDexSettingsView extends LinearLayout {
    public final TextView tvFit;
    public final TextView tvFill;
    public final TextView tvFocus;
    public final TextView tvStretch;
    
    public FitModeVeldaDexSettingsView(Context context) {
        super(context, null, 0);
        
        // Because attachToRoot is true the inflated views become children of this layout; a
        // missing id leaves a null field, and another view type throws ClassCastException.
        View root = LayoutInflater.from(context).inflate(R.layout.fit_mode_frame_fit_settings_view, this, true);
        View requireView = root.findViewById(R.id.tvFit);
        tvFit = (TextView) requireView;
        View requireView1 = root.findViewById(R.id.tvFill);
        tvFill = (TextView) requireView1;
        View requireView2 = root.findViewById(R.id.tvFocus);
        tvFocus = (TextView) requireView2;
        View requireView3 = root.findViewById(R.id.tvStretch);
        tvStretch = (TextView) requireView3;
    }
    
    public final TextView getTvFill() {
        return tvFill;
    }
    
    public final TextView getTvFit() {
        return tvFit;
    }
    
    public final TextView getTvFocus() {
        return tvFocus;
    }
    
    public final TextView getTvStretch() {
        return tvStretch;
    }
}
