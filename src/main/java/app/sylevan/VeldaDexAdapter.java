/*
 * RecyclerView ListAdapter that shows VeldaDexThumbModel rows. onCreateViewHolder inflates the
 * frame_fit_item layout and checks that its image and title views exist. It then wraps them in a
 * binding and a VeldaDexViewHolder that keeps a reference to this adapter. onBindViewHolder passes
 * the item at each position to that holder's bind. The adapter also holds the Glide RequestManager
 * and two callbacks, which start as null until assigned.
 */
package app.sylevan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.fontpicker.MultiTypeDiffCallback;
import app.model.transform.VeldaDexThumbModel;
import app.ui.binding.RelativeImageTextBinding;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import com.bumptech.glide.RequestManager;

public final class VeldaDexAdapter extends ListAdapter {

    /**
     * A single static diff callback is shared by every adapter instance and passed to ListAdapter
     * in the constructor.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK =
            new MultiTypeDiffCallback(3);

    /**
     * Reached by view holders through their adapter reference to load row images.
     */
    public final RequestManager glide;

    /**
     * Null until assigned after construction, so code that calls it must check for null.
     */
    public Function1 onItemSelected;

    public Function3 onItemLongPressed;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns VeldaDexViewHolder, whatever
        // the view type.
        VeldaDexViewHolder viewHolder = (VeldaDexViewHolder) holder;
        Object item = getItem(position);
        // A null list entry throws here, so bind is never given null.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bind((VeldaDexThumbModel) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rootView = g6_2.f(parent, R.layout.frame_fit_item, parent, false);
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout root = (RelativeLayout) rootView;

        // missingId follows the id being looked up, so the exception names the first absent view,
        // in the order image then title.
        int missingId = R.id.ivVeldaDex;
        ImageView ivVeldaDex = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVeldaDex);

        if (ivVeldaDex != null) {
            missingId = R.id.tvTitle;

            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {

                // The root is passed twice, once as the binding root and once as a second
                // reference to the same layout.
                RelativeImageTextBinding binding = new RelativeImageTextBinding((RelativeLayout) root, root, ivVeldaDex, tvTitle, 1);
                // The holder gets this adapter so that binding can reach the Glide RequestManager
                // and the callbacks.
                return new VeldaDexViewHolder(this, binding);
            }
        }

        // Only reached when a required child is missing, and the message includes that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public VeldaDexAdapter(RequestManager glide) {
        // Hands the shared diff callback to ListAdapter, which uses it to compare submitted lists.
        super(DIFF_CALLBACK);
        this.glide = glide;

        this.onItemSelected = null;
        this.onItemLongPressed = null;
    }
}
