/*
 * Binds the preset picker's layout: inflate builds it, and bind finds the seven required views and
 * fails if any is absent. Those views are five tab icons, the close icon and the presets list. The
 * getter methods give the tab icons a second set of names, each returning the same field object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.preset_tabs; fields as the code that reads them names them.
 */
public final class PresetTabsBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivTitles;

  @NonNull
  public final ImageView ivVeldaDex;

  @NonNull
  public final ImageView ivAudioEffects;

  @NonNull
  public final RecyclerView rvPresets;

  @NonNull
  public final ImageView ivClipTransition;

  @NonNull
  public final ImageView ivClose;

  /** The tab buttons under the names the presets dialog's tab rules (PresetStateHandler 1, 2) read. */
  public ImageView getVideoPresetTab() { return ivVideo; }
  public ImageView getTitlePresetTab() { return ivTitles; }
  public ImageView getVeldaDexPresetTab() { return ivVeldaDex; }
  public ImageView getAudioPresetTab() { return ivAudioEffects; }
  public ImageView getClipTransitionPresetTab() { return ivClipTransition; }

  /**
   * The constructor takes rvPresets between ivAudioEffects and ivClipTransition, and bind passes
   * its arguments in this order. Six of the arguments are ImageView, so a swapped pair would still
   * compile.
   */
  public PresetTabsBinding(@NonNull View rootView, @NonNull ImageView ivVideo, @NonNull ImageView ivTitles, @NonNull ImageView ivVeldaDex, @NonNull ImageView ivAudioEffects, @NonNull RecyclerView rvPresets, @NonNull ImageView ivClipTransition, @NonNull ImageView ivClose)
  {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.ivTitles = ivTitles;
    this.ivVeldaDex = ivVeldaDex;
    this.ivAudioEffects = ivAudioEffects;
    this.rvPresets = rvPresets;
    this.ivClipTransition = ivClipTransition;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static PresetTabsBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PresetTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates without attaching, then adds to parent only if asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.preset_tabs, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetTabsBinding bind(@NonNull View rootView)
  {
    // id tracks the lookup in progress, so the exception after the block names the first view that
    // was not found.
    int id;
    missingId:
    {
      // Lookups follow the constructor's order. For example, if ivVeldaDex is absent, ivVideo and
      // ivTitles are found and the block breaks with id set to R.id.ivVeldaDex. The remaining four
      // views are then never searched.
      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null)
      {
        break missingId;
      }

      id = R.id.ivTitles;
      ImageView ivTitles = ViewBindings.findChildViewById(rootView, id);
      if (ivTitles == null)
      {
        break missingId;
      }

      id = R.id.ivVeldaDex;
      ImageView ivVeldaDex = ViewBindings.findChildViewById(rootView, id);
      if (ivVeldaDex == null)
      {
        break missingId;
      }

      id = R.id.ivAudioEffects;
      ImageView ivAudioEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioEffects == null)
      {
        break missingId;
      }

      id = R.id.rvPresets;
      RecyclerView rvPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvPresets == null)
      {
        break missingId;
      }

      id = R.id.ivClipTransition;
      ImageView ivClipTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivClipTransition == null)
      {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null)
      {
        break missingId;
      }

      return new PresetTabsBinding(rootView, ivVideo, ivTitles, ivVeldaDex, ivAudioEffects, rvPresets, ivClipTransition, ivClose);
    }
    // Resolves the id to its resource name for the message; reaching this line always means a
    // required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
