/*
 * Shows a graphic equaliser as a vertical RecyclerView list driven by a GraphicEqAdapter. The
 * constructor wires the adapter's add-band and reset clicks to BandEqCallbackAction objects, which
 * call this view's start and stop user-updating callbacks. It also hands the adapter's gain
 * changes to a CallbackAdapter. Callers set those callbacks and the band list, and setItems copies
 * the list into the adapter and refreshes it.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;

import app.player.CallbackAdapter;

import app.audio.effects.GraphicEqAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class GraphicEqSettingsView extends LinearLayout {
    /**
     * This adapter is created with the view and never replaced, so the band list, the click hooks
     * and the list display all go through it.
     */
    public final GraphicEqAdapter adapter = new GraphicEqAdapter();
    /**
     * These may stay null, because BandEqCallbackAction checks for null before invoking either
     * callback.
     */
    public Function0 onStartUserUpdating;
    public Function0 onStopUserUpdating;
    public Function1 onBandListChanged;

    public GraphicEqSettingsView(Context context) {
        super(context, null, 0);
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.graphic_eq_audio_settings_view,
                        this, true
                ).findViewById(R.id.rvGraphicEQ);
        Intrinsics.checkNotNullExpressionValue(root, "root.findViewById(R.id.rvGraphicEQ)");

        RecyclerView recyclerView = (RecyclerView) root;
        recyclerView.setAdapter(adapter);
        // A null item animator turns off RecyclerView's change animations.
        recyclerView.setItemAnimator(null);
        // Orientation 1 is LinearLayoutManager's vertical, and false keeps the first band at the
        // top.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

        // Action 0 runs onStartUserUpdating on an add-band click, and action 1 runs
        // onStopUserUpdating on a reset click. The callbacks are read at click time, so setters
        // called after construction still apply.
        adapter.onAddBandClick = new BandEqCallbackAction(this, 0);
        adapter.onResetClick = new BandEqCallbackAction(this, 1);

        adapter.onGainChanged = new CallbackAdapter(this, 4);
    }

    public final Function1 getOnBandListChanged() {
        return this.onBandListChanged;
    }

    public final Function0 getOnStartUserUpdating() {
        return this.onStartUserUpdating;
    }

    public final Function0 getOnStopUserUpdating() {
        return this.onStopUserUpdating;
    }

    /** The bands shown, as the adapter holds them. */
    public final List<GraphicBandEQ> getItems() {
        return adapter.items;
    }

    public final void setItems(List<GraphicBandEQ> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // toMutableList builds a new ArrayList, so the adapter never shares the caller's list and
        // later edits to it are not seen; the cast relies on that return type.
        ArrayList list = (ArrayList) CollectionsKt.toMutableList(items);
        GraphicEqAdapter graphicEqAdapter = adapter;
        graphicEqAdapter.items = list;
        graphicEqAdapter.refresh();
    }

    public final void setOnBandListChanged(Function1 function1) {
        this.onBandListChanged = function1;
    }

    public final void setOnStartUserUpdating(Function0 function0) {
        this.onStartUserUpdating = function0;
    }

    public final void setOnStopUserUpdating(Function0 function0) {
        this.onStopUserUpdating = function0;
    }
}
