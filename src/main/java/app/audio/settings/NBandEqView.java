/*
 * Builds the multi-band equalizer panel from a global gain slider and a RecyclerView whose rows
 * come from a BandEqAdapter. The constructor installs callback objects on the adapter that hold a
 * reference back to this view. The start and stop callbacks read onStartUserUpdating and
 * onStopUserUpdating only when they fire, so those listeners can be set or replaced at any time
 * after construction. setItems replaces the adapter's list and then calls its refresh.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ;
import com.pelnodor.luma.widget.filters.FilterSliderView;

import app.audio.effects.BandEqAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class NBandEqView extends LinearLayout {

    public final FilterSliderView globalGainView;
    public final BandEqAdapter bandAdapter;
    /**
     * Listener slots, each null until set; when the start or stop listener is null,
     * UpdatingCallback calls nothing.
     */
    public Function0 onStartUserUpdating;
    public Function0 onStopUserUpdating;
    public Function1 onBandListChanged;

    public NBandEqView(final @NonNull Context context) {
        super(context, null, 0);
        this.bandAdapter = new BandEqAdapter();
        final View root = LayoutInflater.from(context).inflate(R.layout.n_band_eq_audio_settings_view, this, true);

        final View globalGain = root.findViewById(R.id.nBandEQGlobalGain);
        Intrinsics.checkNotNullExpressionValue(globalGain, "root.findViewById(R.id.nBandEQGlobalGain)");
        this.globalGainView = (FilterSliderView) globalGain;

        final View bandListView = root.findViewById(R.id.rvBandEQ);
        Intrinsics.checkNotNullExpressionValue(bandListView, "root.findViewById(R.id.rvBandEQ)");
        final RecyclerView list = (RecyclerView) bandListView;
        list.setAdapter(this.bandAdapter);
        // No item animations are run when rows change.
        list.setItemAnimator(null);
        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the order unreversed, so
        // bands stack top to bottom in list order.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));

        // Index 0 makes an add-band click fire onStartUserUpdating, and index 1 makes a reset
        // click fire onStopUserUpdating.
        this.bandAdapter.onAddBandClick = new UpdatingCallback(this, 0);
        this.bandAdapter.onResetClick = new UpdatingCallback(this, 1);
        // Each BandEqUpdater gets this view and its own index from 0 to 4. The indices do not
        // follow the order of these assignments (gain is 2, frequency 3, bandwidth 4), so match
        // callbacks by index, not by position.
        this.bandAdapter.onBypassChanged = new BandEqUpdater(this, 0);
        this.bandAdapter.onTypeChanged = new BandEqUpdater(this, 1);
        this.bandAdapter.onBandwidthChanged = new BandEqUpdater(this, 4);
        this.bandAdapter.onFrequencyChanged = new BandEqUpdater(this, 3);
        this.bandAdapter.onGainChanged = new BandEqUpdater(this, 2);
    }

    public final @NonNull FilterSliderView getNBandEQGlobalGain() {
        return globalGainView;
    }

    public final @Nullable Function1 getOnBandListChanged() {
        return onBandListChanged;
    }

    public final @Nullable Function0 getOnStartUserUpdating() {
        return onStartUserUpdating;
    }

    public final @Nullable Function0 getOnStopUserUpdating() {
        return onStopUserUpdating;
    }

    /** The bands shown (the adapter's rows). */
    public final List<BandEQ> getItems() {
        // Returns the adapter's own list reference, so edits made through it change the adapter's
        // data directly and trigger no refresh.
        return this.bandAdapter.items;
    }

    public final void setItems(final @NonNull List<BandEQ> itemList) {
        // A null list throws here, before the adapter is touched.
        Intrinsics.checkNotNullParameter(itemList, "items");
        final ArrayList list = ListUtils.toArrayList(itemList);
        final BandEqAdapter adapter = this.bandAdapter;
        // The list is assigned before refresh runs so that the refresh works on the new bands.
        adapter.items = list;
        adapter.refresh();
    }

    public final void setOnBandListChanged(final @Nullable Function1 function1) {
        this.onBandListChanged = function1;
    }

    public final void setOnStartUserUpdating(final @Nullable Function0 function0) {
        this.onStartUserUpdating = function0;
    }

    public final void setOnStopUserUpdating(final @Nullable Function0 function0) {
        this.onStopUserUpdating = function0;
    }
}
