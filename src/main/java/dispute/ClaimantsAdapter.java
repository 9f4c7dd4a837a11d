/*
 * Recycler adapter that keeps claimants in a mutable list built from the given one. For each row,
 * i passes the claimant row layout to g6_2.f and requires a TextView root. It wraps that view in a
 * TextPairBinding and an ItemViewHolder.
 */
package dispute;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.audio.effects.EqItemsAdapter;

import app.datastore.CallbackAdapter;
import app.ui.adapters.ItemViewHolder;
import app.ui.binding.TextPairBinding;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import java.util.List;

public final class ClaimantsAdapter extends EqItemsAdapter {

	public ClaimantsAdapter(List claimants, CallbackAdapter callbackAdapter) {
		// The base adapter receives a new mutable list, so changes made inside the adapter do not
		// touch the caller's list.
		super(CollectionsKt.toMutableList(claimants), callbackAdapter);
		Intrinsics.checkNotNullParameter(claimants, "claimants");
	}

	@Override
	public ItemViewHolder i(RecyclerView parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = g6_2.f(parent, R.layout.item_dispute_claimant, parent, false);
		// A missing root stops creation with a NullPointerException whose message is "rootView".
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		// The layout's root must itself be the TextView, or this cast throws.
		TextView textView = (TextView) view;
		// The same TextView is given as both the root and the text view.
		TextPairBinding binding = new TextPairBinding(textView, textView, 1);
		return new ItemViewHolder(this, binding);
	}
	
}
