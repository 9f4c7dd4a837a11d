package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class TitleEditorBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ImageView ivAddTitleLayer;
  public final ImageView ivAddTitlePreset;
  public final ImageView ivDuplicateTitleLayer;
  public final ImageView ivEditTitleText;
  public final ImageView ivSaveTitleStyle;
  public final ImageView ivTitleImagesTab;
  public final ImageView ivTitlePresetsTab;
  public final ImageView ivTitleShapesTab;
  public final ImageView ivTitleStylesTab;
  public final LinearLayout lTitleSettingsTabs;
  public final RecyclerView rvTitleAssets;
  public final RecyclerView rvTitleLayers;

  // The same views under the names other users read them by.
  public final ImageView imageTab;
  public final ImageView presetTab;
  public final ImageView shapeTab;
  public final ImageView styleTab;
  // The layer controls under the names the title callbacks read them by: the two that need a
  // selected layer (duplicate, save style), the text editing one, and the root as container.
  public final ImageView firstControl;
  public final ImageView secondControl;
  public final ImageView textControl;
  public final ConstraintLayout container;
  // The root under the name the export-state listener posts on (ExportStateListener).
  public final ConstraintLayout contentView;

  public TitleEditorBinding(ConstraintLayout rootView, ImageView ivAddTitleLayer, ImageView ivAddTitlePreset, ImageView ivDuplicateTitleLayer, ImageView ivEditTitleText, ImageView ivSaveTitleStyle, ImageView ivTitleImagesTab, ImageView ivTitlePresetsTab, ImageView ivTitleShapesTab, ImageView ivTitleStylesTab, LinearLayout lTitleSettingsTabs, RecyclerView rvTitleAssets, RecyclerView rvTitleLayers)
  {
    this.rootView = rootView;
    this.ivAddTitleLayer = ivAddTitleLayer;
    this.ivAddTitlePreset = ivAddTitlePreset;
    this.ivDuplicateTitleLayer = ivDuplicateTitleLayer;
    this.ivEditTitleText = ivEditTitleText;
    this.ivSaveTitleStyle = ivSaveTitleStyle;
    this.ivTitleImagesTab = ivTitleImagesTab;
    this.ivTitlePresetsTab = ivTitlePresetsTab;
    this.ivTitleShapesTab = ivTitleShapesTab;
    this.ivTitleStylesTab = ivTitleStylesTab;
    this.lTitleSettingsTabs = lTitleSettingsTabs;
    this.rvTitleAssets = rvTitleAssets;
    this.rvTitleLayers = rvTitleLayers;
    this.imageTab = ivTitleImagesTab;
    this.presetTab = ivTitlePresetsTab;
    this.shapeTab = ivTitleShapesTab;
    this.styleTab = ivTitleStylesTab;
    this.firstControl = ivDuplicateTitleLayer;
    this.secondControl = ivSaveTitleStyle;
    this.textControl = ivEditTitleText;
    this.container = rootView;
    this.contentView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
