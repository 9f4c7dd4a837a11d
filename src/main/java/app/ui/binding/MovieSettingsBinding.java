/*
 * Bundles nineteen child views, which its caller has already found, under a ConstraintLayout root.
 * Unlike the inflating bindings, it has no inflate or bind. The single constructor stores whatever
 * it is given, with no lookups and no null checks, so any field is null if the caller passed null.
 * getRoot narrows the return type to ConstraintLayout, so callers get layout methods without a
 * cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class MovieSettingsBinding implements ViewBinding
{
  /**
   * Not annotated and not checked, so it holds whatever root the caller passed.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBack;
  public final ImageView ivExport;
  public final ImageView ivLogout;
  public final TextView tvAudioQualitySelector;
  public final TextView tvAvailableSpace;
  public final TextView tvExportDurationValue;
  public final TextView tvFileSizeValue;
  public final TextView tvFramerateSelector;
  public final TextView tvHiddenTracks;
  public final TextView tvIncludesSelector;
  public final TextView tvInformation;
  public final TextView tvMutedTracks;
  public final TextView tvResolutionSelector;
  public final TextView tvRestoreSettingsType;
  public final TextView tvSpaceNeededForExportValue;
  public final TextView tvTitle;
  public final TextView tvUserName;
  public final TextView tvVideoCodecSelector;
  public final TextView tvVideoQualitySelector;

  /**
   * Arguments are positional and most share the TextView type, so swapping two of them compiles
   * silently and wires the wrong view to a field; keep to the order of the field list.
   */
  public MovieSettingsBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivExport, ImageView ivLogout, TextView tvAudioQualitySelector, TextView tvAvailableSpace, TextView tvExportDurationValue, TextView tvFileSizeValue, TextView tvFramerateSelector, TextView tvHiddenTracks, TextView tvIncludesSelector, TextView tvInformation, TextView tvMutedTracks, TextView tvResolutionSelector, TextView tvRestoreSettingsType, TextView tvSpaceNeededForExportValue, TextView tvTitle, TextView tvUserName, TextView tvVideoCodecSelector, TextView tvVideoQualitySelector)
  {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivLogout = ivLogout;
    this.tvAudioQualitySelector = tvAudioQualitySelector;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvExportDurationValue = tvExportDurationValue;
    this.tvFileSizeValue = tvFileSizeValue;
    this.tvFramerateSelector = tvFramerateSelector;
    this.tvHiddenTracks = tvHiddenTracks;
    this.tvIncludesSelector = tvIncludesSelector;
    this.tvInformation = tvInformation;
    this.tvMutedTracks = tvMutedTracks;
    this.tvResolutionSelector = tvResolutionSelector;
    this.tvRestoreSettingsType = tvRestoreSettingsType;
    this.tvSpaceNeededForExportValue = tvSpaceNeededForExportValue;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVideoCodecSelector = tvVideoCodecSelector;
    this.tvVideoQualitySelector = tvVideoQualitySelector;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
