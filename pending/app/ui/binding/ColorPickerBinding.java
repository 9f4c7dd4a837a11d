package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnodor.luma.ui.screens.gallery.custom.KeywordValsaraPanel;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class ColorPickerBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView ivImportMedia;

  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView mediaSearchIcon;

  @NonNull
  public final TextInputEditText etSearchMedia;

  @NonNull
  public final TextView searchTooltip;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View ivSelectionType;

  @NonNull
  public final View dropdownView;

  @NonNull
  public final View selectionToggle;

  @NonNull
  public final View clearButton;

  @NonNull
  public final View searchBarView;

  @NonNull
  public final View ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KeywordValsaraPanel keywordPanel;

  @NonNull
  public final View vGalleryError;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final ImageView ivViewAndSort;

  @NonNull
  public final ImageView ivSelectedSource;

  @NonNull
  public final View contentView;

  @NonNull
  public final View usernameView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final View ivAllSelect;

  @NonNull
  public final View multiSelectToggle;

  @NonNull
  public final View searchIcon;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final View notFoundPanelView;

  public ColorPickerBinding(@NonNull View rootView, @NonNull ImageView sortIcon, @NonNull ImageView ivImportMedia, @NonNull ConstraintLayout bottomToolbar, @NonNull ImageView colorButton, @NonNull View container, @NonNull ImageView mediaSearchIcon, @NonNull TextInputEditText etSearchMedia, @NonNull TextView searchTooltip, @NonNull FrameLayout listContainer, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTitle, @NonNull View ivSelectionType, @NonNull View dropdownView, @NonNull View selectionToggle, @NonNull View clearButton, @NonNull View searchBarView, @NonNull View ivDelete, @NonNull RecyclerView recyclerView, @NonNull KeywordValsaraPanel keywordPanel, @NonNull View vGalleryError, @NonNull RecyclerView rvGallery, @NonNull ImageView ivViewAndSort, @NonNull ImageView ivSelectedSource, @NonNull View contentView, @NonNull View usernameView, @NonNull ImageView searchButton, @NonNull View ivAllSelect, @NonNull View multiSelectToggle, @NonNull View searchIcon, @NonNull ImageView folderIcon, @NonNull View notFoundPanelView)
  {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.ivImportMedia = ivImportMedia;
    this.bottomToolbar = bottomToolbar;
    this.colorButton = colorButton;
    this.container = container;
    this.mediaSearchIcon = mediaSearchIcon;
    this.etSearchMedia = etSearchMedia;
    this.searchTooltip = searchTooltip;
    this.listContainer = listContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
    this.ivSelectionType = ivSelectionType;
    this.dropdownView = dropdownView;
    this.selectionToggle = selectionToggle;
    this.clearButton = clearButton;
    this.searchBarView = searchBarView;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.keywordPanel = keywordPanel;
    this.vGalleryError = vGalleryError;
    this.rvGallery = rvGallery;
    this.ivViewAndSort = ivViewAndSort;
    this.ivSelectedSource = ivSelectedSource;
    this.contentView = contentView;
    this.usernameView = usernameView;
    this.searchButton = searchButton;
    this.ivAllSelect = ivAllSelect;
    this.multiSelectToggle = multiSelectToggle;
    this.searchIcon = searchIcon;
    this.folderIcon = folderIcon;
    this.notFoundPanelView = notFoundPanelView;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
