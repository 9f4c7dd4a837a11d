/*
 * Supplies the rows of a band equalizer list, one per BandEQ, through the EqItemsAdapter base. i
 * builds each row from band_eq_item: it requires five child sliders, packs them into a
 * GroupViewBinding and wraps that in an ItemViewHolder tied to this adapter. BandEqValueAction
 * reads the per-band callbacks at event time, ResetCallbackAction reads onAddBandClick and
 * ToggleAction reads onResetClick. Each of these actions does nothing while its callback is null.
 */
package app.audio.effects;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView;

import java.util.ArrayList;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ;

import app.ui.adapters.ItemViewHolder;
import app.ui.binding.GroupViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;

public final class BandEqAdapter extends EqItemsAdapter<BandEQ> {
    /**
     * Null until assigned; the actions read this field on each event, so assigning it later takes
     * effect without rebinding any rows.
     */
    public Function0 onAddBandClick = null;

    public Function0 onResetClick = null;

    public Function2 onBypassChanged = null;
    public Function2 onTypeChanged = null;
    public Function2 onBandwidthChanged = null;
    public Function2 onFrequencyChanged = null;
    public Function2 onGainChanged = null;


    public BandEqAdapter() {
        // Starts from a fresh empty list, so a new adapter shows no bands.
        super(new ArrayList(), null);
    }

    @Override
    public final ItemViewHolder i(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = g6_2.f(parent, R.layout.band_eq_item, parent, false);
        // id tracks the lookup in progress so the exception names the first absent child; for
        // example, a layout with bandwidth but no bypass ends with id = R.id.bypass.
        int id = R.id.bandwidth;
        FilterSliderView bandwidth = (FilterSliderView)ViewBindings.findChildViewById(view, R.id.bandwidth);
        if (bandwidth != null) {
            id = R.id.bypass;
            FilterSliderView bypass = (FilterSliderView)ViewBindings.findChildViewById(view, R.id.bypass);
            if (bypass != null) {
                id = R.id.freq;
                FilterSliderView freq = (FilterSliderView)ViewBindings.findChildViewById(view, R.id.freq);
                if (freq != null) {
                    id = R.id.gain;
                    FilterSliderView gain = (FilterSliderView)ViewBindings.findChildViewById(view, R.id.gain);
                    if (gain != null) {
                        id = R.id.type;
                        NBandEQTypeSliderView type = (NBandEQTypeSliderView)ViewBindings.findChildViewById(view, R.id.type);
                        if (type != null) {
                            // The cast runs only once all five children exist, and the layout's
                            // root must be a LinearLayout.
                            LinearLayout root = (LinearLayout)view;
                            // Four of the arguments are FilterSliderViews of the same type, so
                            // their order must match GroupViewBinding's constructor; a swap would
                            // compile and wire sliders to the wrong fields.
                            GroupViewBinding binding = new GroupViewBinding(root, bandwidth, bypass, freq, gain, type, 0);
                            return new ItemViewHolder(this, binding);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

}
