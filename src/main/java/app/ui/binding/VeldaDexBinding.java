/*
 * Gathers a root ConstraintLayout and ten child views that the caller hands in. It exposes each
 * child under its id-style name, and six of them again under alias names. Nothing is inflated or
 * looked up here: the constructor only stores references, and getRoot hands the root back for the
 * ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class VeldaDexBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ConstraintLayout layout;
  public final ImageView ivAddUserVeldaDexPresets;
  public final ImageView ivFitResetPresets;
  public final ImageView ivFitRotate90Presets;
  public final ImageView ivFlipHorizontalPresets;
  public final ImageView ivVeldaDexPreset;
  public final ImageView ivVeldaDexUserPreset;
  public final RecyclerView rvVeldaDex;
  public final RecyclerView rvVeldaDexSettings;
  public final TextView tvThumbsError;

  // The same views under the names other users read them by.
  public final ImageView rotateButton;
  public final ImageView flipButton;
  public final ImageView tabVeldaDex;
  public final ImageView tabUser;
  public final ConstraintLayout contentLayout;
  /** The fit-reset button, as app.effects.ui.GlobalTransformationBinder names it (enabled by isEnabledFitReset). */
  public final ImageView enabledView;

  /**
   * Each alias field gets the very same object as its id-named field. A listener or visibility
   * change made through rotateButton, for example, also affects ivFitRotate90Presets. Because
   * every field is final, the two names cannot drift apart after construction. No argument is
   * checked for null.
   */
  public VeldaDexBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView ivAddUserVeldaDexPresets, ImageView ivFitResetPresets, ImageView ivFitRotate90Presets, ImageView ivFlipHorizontalPresets, ImageView ivVeldaDexPreset, ImageView ivVeldaDexUserPreset, RecyclerView rvVeldaDex, RecyclerView rvVeldaDexSettings, TextView tvThumbsError)
  {
    this.rootView = rootView;
    this.layout = layout;
    this.ivAddUserVeldaDexPresets = ivAddUserVeldaDexPresets;
    this.ivFitResetPresets = ivFitResetPresets;
    this.ivFitRotate90Presets = ivFitRotate90Presets;
    this.ivFlipHorizontalPresets = ivFlipHorizontalPresets;
    this.ivVeldaDexPreset = ivVeldaDexPreset;
    this.ivVeldaDexUserPreset = ivVeldaDexUserPreset;
    this.rvVeldaDex = rvVeldaDex;
    this.rvVeldaDexSettings = rvVeldaDexSettings;
    this.tvThumbsError = tvThumbsError;
    this.rotateButton = ivFitRotate90Presets;
    this.flipButton = ivFlipHorizontalPresets;
    this.tabVeldaDex = ivVeldaDexPreset;
    this.tabUser = ivVeldaDexUserPreset;
    this.contentLayout = layout;
    this.enabledView = ivFitResetPresets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    // Returns the rootView given to the constructor, not the layout argument, which is passed and
    // stored separately.
    return rootView;
  }
}
