/*
 * Settings panel for a chroma key. The constructor inflates chroma_key_filter_settings_view into
 * this LinearLayout and stores ten child views in final fields: a key-colour swatch, a dropper and
 * their container, six sliders (hue, saturation, brightness, erosion, blur, spill) and a reverse
 * switch. The getters hand out these stored instances. The class sets no values or listeners
 * itself, so whoever holds the view has to attach any behaviour.
 */
package app.ui.keying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.CustomSwitch;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class ChromaKeySettingsView extends LinearLayout {
    public final CustomSwitch reverse;
    public final FilterSliderView spill;
    public final FilterSliderView blur;
    public final FilterSliderView erosion;
    public final FilterSliderView brightness;
    public final FilterSliderView saturation;
    public final FilterSliderView hue;
    public final ImageView ivKeyColorSwatch;
    public final View keyColorLayout;
    public final ImageView ivKeyColorDropper;

    public ChromaKeySettingsView(@NonNull Context context) {
        // A null AttributeSet and style 0 give default styling. Only this code-built constructor
        // exists, so the view cannot be inflated from XML.
        super(context, null, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot=true, the layout's children are added to this view and inflate returns
        // this view, so the lookups below search its subtree.
        View root = inflater.inflate(R.layout.chroma_key_filter_settings_view, this, true);

        // Each lookup is cast to its expected type. An absent id gives null, and a view of another
        // type throws ClassCastException here, at construction rather than at first use.
        View findViewById = root.findViewById(R.id.ivKeyColorSwatch);

        this.ivKeyColorSwatch = (ImageView) findViewById;
        View findViewById2 = root.findViewById(R.id.ivKeyColorDropper);

        this.ivKeyColorDropper = (ImageView) findViewById2;
        View findViewById3 = root.findViewById(R.id.keyColorLayout);
        // The (View) cast has no effect, so keyColorLayout may be any view type.
        this.keyColorLayout = (View) findViewById3;
        View findViewById4 = root.findViewById(R.id.chromaKeyHue);
        this.hue = (FilterSliderView) findViewById4;
        View findViewById5 = root.findViewById(R.id.chromaKeySaturation);
        this.saturation = (FilterSliderView) findViewById5;
        View findViewById6 = root.findViewById(R.id.chromaKeyBrightness);
        this.brightness = (FilterSliderView) findViewById6;
        View findViewById7 = root.findViewById(R.id.chromaKeyErosion);
        this.erosion = (FilterSliderView) findViewById7;
        View findViewById8 = root.findViewById(R.id.chromaKeyBlur);
        this.blur = (FilterSliderView) findViewById8;
        View findViewById9 = root.findViewById(R.id.chromaKeySpill);
        this.spill = (FilterSliderView) findViewById9;
        View findViewById10 = root.findViewById(R.id.chromaKeyReverse);
        this.reverse = (CustomSwitch) findViewById10;
    }

    /**
     * Each getter returns the field stored in the constructor; repeated calls return the same
     * instance.
     */
    @NonNull
    public final FilterSliderView getHue() {
        return this.hue;
    }

    @NonNull
    public final FilterSliderView getSaturation() {
        return this.saturation;
    }

    @NonNull
    public final FilterSliderView getBrightness() {
        return this.brightness;
    }

    @NonNull
    public final FilterSliderView getErosion() {
        return this.erosion;
    }

    @NonNull
    public final FilterSliderView getBlur() {
        return this.blur;
    }

    @NonNull
    public final FilterSliderView getSpill() {
        return this.spill;
    }

    @NonNull
    public final CustomSwitch getReverse() {
        return this.reverse;
    }

    @NonNull
    public final ImageView getIvKeyColorSwatch() {
        return this.ivKeyColorSwatch;
    }

    @NonNull
    public final View getKeyColorLayout() {
        return this.keyColorLayout;
    }

    @NonNull
    public final ImageView getIvKeyColorDropper() {
        return this.ivKeyColorDropper;
    }
}
