package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class TitleEditorBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvTitleAssets;

  @NonNull
  public final RecyclerView rvTitleLayers;

  @NonNull
  public final View lTitleSettingsTabs;

  @NonNull
  public final View contentView;

  @NonNull
  public final View container;

  @NonNull
  public final View imageTab;

  @NonNull
  public final View presetTab;

  @NonNull
  public final View shapeTab;

  @NonNull
  public final View styleTab;

  @NonNull
  public final View firstControl;

  @NonNull
  public final View secondControl;

  @NonNull
  public final View textControl;

  @NonNull
  public final View nameInput;

  public TitleEditorBinding(@NonNull View rootView, @NonNull RecyclerView rvTitleAssets, @NonNull RecyclerView rvTitleLayers, @NonNull View lTitleSettingsTabs, @NonNull View contentView, @NonNull View container, @NonNull View imageTab, @NonNull View presetTab, @NonNull View shapeTab, @NonNull View styleTab, @NonNull View firstControl, @NonNull View secondControl, @NonNull View textControl, @NonNull View nameInput)
  {
    this.rootView = rootView;
    this.rvTitleAssets = rvTitleAssets;
    this.rvTitleLayers = rvTitleLayers;
    this.lTitleSettingsTabs = lTitleSettingsTabs;
    this.contentView = contentView;
    this.container = container;
    this.imageTab = imageTab;
    this.presetTab = presetTab;
    this.shapeTab = shapeTab;
    this.styleTab = styleTab;
    this.firstControl = firstControl;
    this.secondControl = secondControl;
    this.textControl = textControl;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
