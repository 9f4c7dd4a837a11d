/*
 * Supplies the rows of a graphic equalizer list through the EqItemsAdapter base, starting from an
 * empty list. i builds each row from graphic_eq_item: it needs a single gain slider, wraps it
 * together with the root in a GesturesBinding and returns an ItemViewHolder tied to this adapter.
 * The public callbacks stay null until assigned from outside.
 */
package app.audio.effects;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

import java.util.ArrayList;

import app.ui.adapters.ItemViewHolder;
import app.ui.binding.GesturesBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;

public final class GraphicEqAdapter extends EqItemsAdapter {
    public Function0 onAddBandClick = null;
    public Function0 onResetClick = null;

    public Function2 onGainChanged = null;

    public GraphicEqAdapter() {
        super(new ArrayList(), null);
    }

    @Override
    public final ItemViewHolder i(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = g6_2.f(parent, R.layout.graphic_eq_item, parent, false);
        FilterSliderView gain = (FilterSliderView)ViewBindings.findChildViewById(view, R.id.gain);
        // A missing gain slider throws with the full resource name of R.id.gain, since gain is the
        // only child looked up.
        if (gain == null) {
            String resourceName = view.getResources().getResourceName(R.id.gain);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout)view;
            GesturesBinding binding = new GesturesBinding(2, gain, root);
            return new ItemViewHolder(this, binding);
        }
    }
}
