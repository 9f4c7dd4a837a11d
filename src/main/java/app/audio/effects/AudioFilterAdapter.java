/*
 * Feeds a RecyclerView of audio filter preset tiles from a list of AudioFilterThumbModel items.
 * Lists arrive through setItems or submitItems, both handed to ListAdapter's submitList, which
 * compares them with the static diffCallback. onCreateViewHolder wraps each tile's
 * RelativeImageTextBinding in an AudioFilterViewHolder2, and onBindViewHolder passes the item at a
 * position to that holder's bind. The holder keeps this adapter and reads glideRequests from it to
 * load each tile's image.
 */
package app.audio.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.RelativeImageTextBinding;
import app.fontpicker.MultiTypeDiffCallback;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import app.audio.effects2.AudioFilterThumbModel;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

public final class AudioFilterAdapter extends ListAdapter {
   public final RequestManager glideRequests;
   /**
    * A single instance, created when the class loads, is shared by every adapter of this class and
    * handed to ListAdapter in the constructor.
    */
   public static final MultiTypeDiffCallback diffCallback = new MultiTypeDiffCallback(2);
   /**
    * Public and null until assigned from outside, so anything that reads it must allow for there
    * being no listener.
    */
   public Function1<AudioFilterThumbModel, kotlin.Unit> onItemClick;
   public Function3 onItemLongClick;
   /** The screen's loading flag and its preset tab, as the audio filters screen hands them on. */
   public boolean isLoading;
   public app.audio.effects2.FilterSourceType selectedTab;

   /** Shows {@code items} (the preset tiles) in place of the current list. */
   public final void setItems(java.util.List items) {
      submitList(items);
   }

   /**
    * Has the same effect as setItems: either name reaches submitList, which diffs the new list
    * against the one shown before.
    */
   public final void submitItems(java.util.List items) {
      submitList(items);
   }

   public AudioFilterAdapter(RequestManager glideRequests) {
      super(diffCallback);
      this.glideRequests = glideRequests;
      this.onItemClick = null;
      this.onItemLongClick = null;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder has no return path other than an
      // AudioFilterViewHolder2, whatever the view type.
      AudioFilterViewHolder2 viewHolder = (AudioFilterViewHolder2) holder;
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
      viewHolder.bind((AudioFilterThumbModel) item);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The result is cast to RelativeLayout below, so the root of audio_filter_item must be one
      // or the cast throws ClassCastException.
      View view = g6_2.f(parent, R.layout.audio_filter_item, parent, false);
      RelativeLayout root = (RelativeLayout) view;
      // missingId always holds the ID of the lookup in progress, so a failed lookup names the
      // absent view: a layout with no ivAudioFilter reports ivAudioFilter, and one with the image
      // but no tvTitle reports tvTitle.
      int missingId = R.id.ivAudioFilter;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAudioFilter);
      if (image != null) {
         missingId = R.id.tvTitle;
         TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
         if (title != null) {
            RelativeImageTextBinding binding = new RelativeImageTextBinding(root, root, image, title, 0);
            return new AudioFilterViewHolder2(this, binding);
         }
      }

      // Reached only when a child lookup returned null; the ID is turned into its full resource
      // name for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

}
