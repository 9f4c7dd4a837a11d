/*
 * Feeds the list of audio filter settings rows from AudioFilterSettingsModel items. setItems hands
 * a list to ListAdapter's submitList, which diffs it with the static diffCallback.
 * onCreateViewHolder needs twelve child views, puts eleven of them into an AudioFilterItemBinding
 * and wraps that in an AudioFilterViewHolder. onBindViewHolder passes each row's model to that
 * holder's bindItem. The holder is given this adapter, whose public callbacks and screen values
 * stay null or zero until assigned from outside. FilterValueAction reads onSettingChanged from
 * this adapter whenever a row's value changes.
 */
package app.audio.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.AudioFilterItemBinding;
import app.fontpicker.MultiTypeDiffCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;
import app.audio.effects2.AudioFilterSettingsModel;
import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

public final class AudioSettingsAdapter extends ListAdapter {
   /**
    * A single static instance serves every adapter of this class and is handed to ListAdapter by
    * the constructor.
    */
   public static final MultiTypeDiffCallback diffCallback = new MultiTypeDiffCallback(1);
   /**
    * Both counters start at 0 and are public; the getters below return whatever was last written,
    * with no range check.
    */
   public int selectedCount = 0;
   public int selectedIndex = 0;
   /**
    * The screen's values the audio filters screen hands on to the rows' adapter: the message, the
    * player position (ms), the clip's keyframes, the seek state, the keyframes of the state and
    * the oscillogram level points.
    */
   public app.model.InfoMessage infoMessage;
   public long currentPosition;
   public app.model.EffectPoints effectPoints;
   public app.player4.EditorState seekState;
   public app.model.EffectPoints stateEffectPoints;
   public java.util.List oscillogramTimeLevelPoints;

   /** Shows {@code items} (the settings rows) in place of the current list. */
   public final void setItems(java.util.List items) {
      submitList(items);
   }

   /**
    * Every callback starts null until assigned from outside; the raw Function1 and Function2 types
    * put no compile-time check on the arguments passed to them.
    */
   public Function1<AudioFilterSettingsModel, kotlin.Unit> onAudioToggle = null;
   public Function1<AudioFilterSettingsModel, kotlin.Unit> onAudioSettingClick = null;
   public Function2 onAudioReset = null;
   public Function1<AudioFilterSettingsModel, kotlin.Unit> onAudioFilterClick = null;
   public Function1<com.pelnodor.luma.domain.entity.filters.audio.AudioFilter, kotlin.Unit> onAudioDelete = null;

   /**
    * FilterValueAction reads this field at the moment a value changes, so assigning it after rows
    * are bound still takes effect.
    */
   public Function1 onSettingChanged = null;
   public Function1 onFilterChanged = null;

   public Function2 onEqChanged = null;
   public Function2 onAudioValueChanged = null;
   public Function1 onSwitchChanged = null;
   public Function2 onDisplayChanged = null;
   public Function2 onDeleteRequested = null;

   public AudioSettingsAdapter() {
      super(diffCallback);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder has no return path other than an
      // AudioFilterViewHolder.
      AudioFilterViewHolder viewHolder = (AudioFilterViewHolder) holder;
      Object item = this.getItem(position);
      // Throws at once, with "getItem(position)" in the message, if the submitted list holds a
      // null at this position.
      Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
      viewHolder.bindItem((AudioFilterSettingsModel) item);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The view is cast to RelativeLayout only after every child has been found, so a wrong root
      // type fails after the lookups and not before them.
      View view = g6_2.f(parent, R.layout.filters_audio_settings_item, parent, false);
      // missingId is set before each lookup, so the first check that fails leaves its own ID here;
      // for example, a layout that has every earlier view but lacks ivDelete ends with missingId =
      // R.id.ivDelete.
      int missingId = R.id.audioExpandableLayout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(view, R.id.audioExpandableLayout);
      if (expandableLayout != null) {
         missingId = R.id.audioSettingContainer;
         RelativeLayout settingContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.audioSettingContainer);
         if (settingContainer != null) {
            missingId = R.id.audioShowHideLayout;
            LinearLayout showHideLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.audioShowHideLayout);
            if (showHideLayout != null) {
               missingId = R.id.audioToggleLayout;
               RelativeLayout toggleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.audioToggleLayout);
               if (toggleLayout != null) {
                  missingId = R.id.audioTopLayout;
                  // audioTopLayout must be present, even though the binding below does not take
                  // it.
                  if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.audioTopLayout) != null) {
                     missingId = R.id.ivArrow;
                     ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
                     if (arrow != null) {
                        missingId = R.id.ivDelete;
                        ImageView delete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
                        if (delete != null) {
                           missingId = R.id.ivDisabled;
                           ImageView disabled = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDisabled);
                           if (disabled != null) {
                              missingId = R.id.ivEnabled;
                              ImageView enabled = (ImageView) ViewBindings.findChildViewById(view, R.id.ivEnabled);
                              if (enabled != null) {
                                 missingId = R.id.ivReset;
                                 ImageView reset = (ImageView) ViewBindings.findChildViewById(view, R.id.ivReset);
                                 if (reset != null) {
                                    missingId = R.id.tvIsModified;
                                    TextView isModified = (TextView) ViewBindings.findChildViewById(view, R.id.tvIsModified);
                                    if (isModified != null) {
                                       missingId = R.id.tvTitle;
                                       TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                       if (title != null) {
                                          RelativeLayout root = (RelativeLayout) view;
                                          // The argument order must match AudioFilterItemBinding's
                                          // constructor; five of the arguments are ImageViews, so
                                          // swapping two of them would still compile and wire the
                                          // row's icons wrongly.
                                          AudioFilterItemBinding binding = new AudioFilterItemBinding(root, expandableLayout, settingContainer, showHideLayout, toggleLayout, arrow, delete, disabled, enabled, reset, isModified, title);
                                          return new AudioFilterViewHolder(this, binding);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup; getResourceName turns the ID into its full
      // package:type/entry name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   public final int getSelectedCount() {
      return this.selectedCount;
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }
}
