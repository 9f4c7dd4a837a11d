/*
 * Binds the views of R.layout.color_picker. The inflate overloads inflate the layout and hand its
 * root to bind, which looks up the required children by id in a fixed order and passes them, with
 * the root, to the constructor. If a lookup finds nothing, bind stops at that id and throws a
 * NullPointerException naming its resource, so no instance is built with a missing view. The
 * fields are final, so they keep the views found at bind time. The recyclerView and rvGallery
 * fields come from the same id and hold one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.screens.gallery.custom.KeywordValsaraPanel;
import com.pelnodor.luma.ui.screens.gallery.custom.NotFoundPanelView;

/**
 * Holds the views of R.layout.color_picker; fields as the code that reads them names them.
 */
public final class ColorPickerBinding implements ViewBinding
{
  /**
   * The view bind received, returned by getRoot. bind never matches the root's own id: its
   * searches run over the root's children and their subtrees, so if the root is not a ViewGroup
   * every lookup finds nothing and bind throws at R.id.sortIcon.
   */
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

  /**
   * Typed only as View, like the other plain View fields, so the cast in bind accepts any view
   * found under its id.
   */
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
  public final ImageView ivSelectionType;

  @NonNull
  public final View dropdownView;

  @NonNull
  public final View selectionToggle;

  @NonNull
  public final View clearButton;

  @NonNull
  public final View searchBarView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The same view as rvGallery: bind finds both under R.id.rvGallery in an unchanged tree, so a
   * change made through either field shows in both.
   */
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
  public final ImageView ivAllSelect;

  @NonNull
  public final View multiSelectToggle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final NotFoundPanelView notFoundPanelView;

  /**
   * Stores each reference as given, with no check of its own. bind is the path that ensures they
   * are non-null, so a caller building a binding by hand must supply every view itself.
   */
  public ColorPickerBinding(@NonNull View rootView, @NonNull ImageView sortIcon, @NonNull ImageView ivImportMedia, @NonNull ConstraintLayout bottomToolbar, @NonNull ImageView colorButton, @NonNull View container, @NonNull ImageView mediaSearchIcon, @NonNull TextInputEditText etSearchMedia, @NonNull TextView searchTooltip, @NonNull FrameLayout listContainer, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTitle, @NonNull ImageView ivSelectionType, @NonNull View dropdownView, @NonNull View selectionToggle, @NonNull View clearButton, @NonNull View searchBarView, @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerView, @NonNull KeywordValsaraPanel keywordPanel, @NonNull View vGalleryError, @NonNull RecyclerView rvGallery, @NonNull ImageView ivViewAndSort, @NonNull ImageView ivSelectedSource, @NonNull View contentView, @NonNull View usernameView, @NonNull ImageView searchButton, @NonNull ImageView ivAllSelect, @NonNull View multiSelectToggle, @NonNull ImageView searchIcon, @NonNull ImageView folderIcon, @NonNull NotFoundPanelView notFoundPanelView)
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

  /**
   * Inflates with no parent and no attachment, so the XML layout_ attributes of the layout's root
   * are not kept.
   */
  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build the root's layout params and never adds the root to it; the caller
   * adds the view itself if it should be shown.
   */
  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false here so that inflate returns the inflated root, not parent; with a
    // non-null parent the root still gets layout params generated from it.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    // Attaching is done by hand and only on request, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent)
    {
      parent.addView(root);
    }
    // bind searches only the inflated root's subtree, not the parent's other children.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all are found,
   * so the order decides which id is reported when several are absent. It inflates nothing, so it
   * also takes a view inflated elsewhere from the same layout.
   */
  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView)
  {
    // Set to each id just before its lookup, so after a break it still holds the id that failed,
    // which the code after the block reads.
    int id;
    // Labelled block: a failed lookup breaks out to the throw, and full success leaves through the
    // return inside, so the code after the block runs only when a view is absent.
    missingId:
    {
      id = R.id.sortIcon;
      // findChildViewById is generic, so the result is cast to the variable's type here; a view of
      // another class under the id throws ClassCastException instead of reaching the null check.
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null)
      {
        break missingId;
      }

      id = R.id.ivImportMedia;
      ImageView ivImportMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivImportMedia == null)
      {
        break missingId;
      }

      id = R.id.bottomToolbar;
      ConstraintLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null)
      {
        break missingId;
      }

      id = R.id.colorButton;
      ImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null)
      {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null)
      {
        break missingId;
      }

      id = R.id.mediaSearchIcon;
      ImageView mediaSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaSearchIcon == null)
      {
        break missingId;
      }

      id = R.id.etSearchMedia;
      // Typed TextInputEditText, so the view under this id must be that Material class or a
      // subclass of it.
      TextInputEditText etSearchMedia = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMedia == null)
      {
        break missingId;
      }

      id = R.id.searchTooltip;
      TextView searchTooltip = ViewBindings.findChildViewById(rootView, id);
      if (searchTooltip == null)
      {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null)
      {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null)
      {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null)
      {
        break missingId;
      }

      id = R.id.ivSelectionType;
      ImageView ivSelectionType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionType == null)
      {
        break missingId;
      }

      id = R.id.dropdownView;
      View dropdownView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownView == null)
      {
        break missingId;
      }

      id = R.id.selectionToggle;
      View selectionToggle = ViewBindings.findChildViewById(rootView, id);
      if (selectionToggle == null)
      {
        break missingId;
      }

      id = R.id.clearButton;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null)
      {
        break missingId;
      }

      id = R.id.searchBarView;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null)
      {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null)
      {
        break missingId;
      }

      // The gallery list, as the span lookup, the scroll lock and the multi-select touch listener read it.
      id = R.id.rvGallery;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // Because this id is R.id.rvGallery, this check and the later one for rvGallery pass or fail
      // together.
      if (recyclerView == null)
      {
        break missingId;
      }

      id = R.id.keywordPanel;
      KeywordValsaraPanel keywordPanel = ViewBindings.findChildViewById(rootView, id);
      if (keywordPanel == null)
      {
        break missingId;
      }

      id = R.id.vGalleryError;
      View vGalleryError = ViewBindings.findChildViewById(rootView, id);
      if (vGalleryError == null)
      {
        break missingId;
      }

      id = R.id.rvGallery;
      // Second lookup of R.id.rvGallery. Nothing changes the tree between the two lookups, so it
      // returns the view already held in recyclerView.
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null)
      {
        break missingId;
      }

      id = R.id.ivViewAndSort;
      ImageView ivViewAndSort = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAndSort == null)
      {
        break missingId;
      }

      id = R.id.ivSelectedSource;
      ImageView ivSelectedSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSource == null)
      {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null)
      {
        break missingId;
      }

      id = R.id.usernameView;
      View usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null)
      {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null)
      {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null)
      {
        break missingId;
      }

      id = R.id.multiSelectToggle;
      View multiSelectToggle = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectToggle == null)
      {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null)
      {
        break missingId;
      }

      id = R.id.folderIcon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null)
      {
        break missingId;
      }

      id = R.id.notFoundPanelView;
      NotFoundPanelView notFoundPanelView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundPanelView == null)
      {
        break missingId;
      }

      // The constructor's arguments are positional and many share a type, so this order must match
      // its parameter list; two same-typed views swapped here would compile and end up in the
      // wrong fields.
      return new ColorPickerBinding(rootView, sortIcon, ivImportMedia, bottomToolbar, colorButton, container, mediaSearchIcon, etSearchMedia, searchTooltip, listContainer, swipeRefresh, tvTitle, ivSelectionType, dropdownView, selectionToggle, clearButton, searchBarView, ivDelete, recyclerView, keywordPanel, vGalleryError, rvGallery, ivViewAndSort, ivSelectedSource, contentView, usernameView, searchButton, ivAllSelect, multiSelectToggle, searchIcon, folderIcon, notFoundPanelView);
    }
    // Reached only through a break; getResourceName gives the id in its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException for a layout that lacks a required id, never a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
