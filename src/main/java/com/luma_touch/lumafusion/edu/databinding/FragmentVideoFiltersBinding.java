/*
 * Inflates or binds the video filters fragment layout and holds its tabs, lists, thumbnail views,
 * complexity views and import buttons. The inflate overloads all go through the three-argument
 * one, which passes the root to bind. bind looks up each required child in field order and either
 * builds the binding or throws NullPointerException naming the first missing id. The constructor
 * then derives two more fields: rvFilterSettings as filtersList seen as a RecyclerView, and
 * ivThumbsOverlay from a lookup that bind does not require and that may give null.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_video_filters; fields as the code that reads them names them.
 */
public final class FragmentVideoFiltersBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View exportWindow;

  @NonNull
  public final View container;

  @NonNull
  public final TextView tvThumbsError;

  @NonNull
  public final View colorTab;

  @NonNull
  public final View lutTab;

  @NonNull
  public final View styleTab;

  @NonNull
  public final View blurTab;

  @NonNull
  public final View distortionTab;

  @NonNull
  public final View keyTab;

  @NonNull
  public final View userTab;

  /**
   * The settings list; the constructor also exposes it as rvFilterSettings, so both fields refer
   * to one view.
   */
  @NonNull
  public final View filtersList;

  @NonNull
  public final View complexityView;

  @NonNull
  public final View complexityWarning;

  /**
   * Holds null when the binding comes from bind; only a direct caller of the constructor can
   * supply a window.
   */
  @NonNull
  public final SavePresetWindow savePresetWindow;

  @NonNull
  public final RenamePresetWindow renamePresetWindow;

  @NonNull
  public final RecyclerView rvFilterThumbs;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivAddUserPresets;

  /** The settings rows list (filtersList) under the fragment's name. */
  @NonNull
  public final RecyclerView rvFilterSettings;

  /** Shown over the preset tiles while their thumbnails load. */
  public final ImageView ivThumbsOverlay;

  /**
   * Stores the nineteen values passed in and derives the last two fields from them.
   */
  public FragmentVideoFiltersBinding(@NonNull View rootView, @NonNull View exportWindow, @NonNull View container, @NonNull TextView tvThumbsError, @NonNull View colorTab, @NonNull View lutTab, @NonNull View styleTab, @NonNull View blurTab, @NonNull View distortionTab, @NonNull View keyTab, @NonNull View userTab, @NonNull View filtersList, @NonNull View complexityView, @NonNull View complexityWarning, @NonNull SavePresetWindow savePresetWindow, @NonNull RenamePresetWindow renamePresetWindow, @NonNull RecyclerView rvFilterThumbs, @NonNull ImageView ivImport, @NonNull ImageView ivAddUserPresets)
  {
    this.rootView = rootView;
    this.exportWindow = exportWindow;
    this.container = container;
    this.tvThumbsError = tvThumbsError;
    this.colorTab = colorTab;
    this.lutTab = lutTab;
    this.styleTab = styleTab;
    this.blurTab = blurTab;
    this.distortionTab = distortionTab;
    this.keyTab = keyTab;
    this.userTab = userTab;
    this.filtersList = filtersList;
    this.complexityView = complexityView;
    this.complexityWarning = complexityWarning;
    this.savePresetWindow = savePresetWindow;
    this.renamePresetWindow = renamePresetWindow;
    this.rvFilterThumbs = rvFilterThumbs;
    this.ivImport = ivImport;
    this.ivAddUserPresets = ivAddUserPresets;
    // filtersList must be a RecyclerView, or construction fails here with ClassCastException; bind
    // only checked that it exists.
    this.rvFilterSettings = (RecyclerView) filtersList;
    // Unlike the bind lookups this one is not required. findViewById searches the tree from the
    // root and returns null when the id is absent, which leaves the overlay field null.
    this.ivThumbsOverlay = rootView.findViewById(R.id.ivThumbsOverlay);
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFiltersBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflates with no parent, so the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentVideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent only provides layout params. With attachToParent true the root is added
    // afterwards, so a null parent then throws from addView.
    View root = inflater.inflate(R.layout.fragment_video_filters, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFiltersBinding bind(@NonNull View rootView)
  {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first view not found. The
    // order of checks decides which id the error names when several are missing.
    missingId:
    {
      id = R.id.exportWindow;
      // findChildViewById searches below the root for the id and returns null when none matches,
      // which is what sends control to the throw.
      View exportWindow = ViewBindings.findChildViewById(rootView, id);
      if (exportWindow == null)
      {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null)
      {
        break missingId;
      }

      id = R.id.tvThumbsError;
      TextView tvThumbsError = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsError == null)
      {
        break missingId;
      }

      id = R.id.colorTab;
      View colorTab = ViewBindings.findChildViewById(rootView, id);
      if (colorTab == null)
      {
        break missingId;
      }

      id = R.id.lutTab;
      View lutTab = ViewBindings.findChildViewById(rootView, id);
      if (lutTab == null)
      {
        break missingId;
      }

      id = R.id.styleTab;
      View styleTab = ViewBindings.findChildViewById(rootView, id);
      if (styleTab == null)
      {
        break missingId;
      }

      id = R.id.blurTab;
      View blurTab = ViewBindings.findChildViewById(rootView, id);
      if (blurTab == null)
      {
        break missingId;
      }

      id = R.id.distortionTab;
      View distortionTab = ViewBindings.findChildViewById(rootView, id);
      if (distortionTab == null)
      {
        break missingId;
      }

      id = R.id.keyTab;
      View keyTab = ViewBindings.findChildViewById(rootView, id);
      if (keyTab == null)
      {
        break missingId;
      }

      id = R.id.userTab;
      View userTab = ViewBindings.findChildViewById(rootView, id);
      if (userTab == null)
      {
        break missingId;
      }

      id = R.id.filtersList;
      View filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null)
      {
        break missingId;
      }

      id = R.id.complexityView;
      View complexityView = ViewBindings.findChildViewById(rootView, id);
      if (complexityView == null)
      {
        break missingId;
      }

      id = R.id.complexityWarning;
      View complexityWarning = ViewBindings.findChildViewById(rootView, id);
      if (complexityWarning == null)
      {
        break missingId;
      }

      // The fragment builds its preset windows itself (ScreenViewFactory); the layout holds none.
      SavePresetWindow savePresetWindow = null;

      // The fragment builds its preset windows itself (ScreenViewFactory); the layout holds none.
      RenamePresetWindow renamePresetWindow = null;

      // The preset windows need no lookup, so the checks resume with the thumbnail list.
      id = R.id.rvFilterThumbs;
      RecyclerView rvFilterThumbs = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterThumbs == null)
      {
        break missingId;
      }

      id = R.id.ivImport;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null)
      {
        break missingId;
      }

      id = R.id.ivAddUserPresets;
      ImageView ivAddUserPresets = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUserPresets == null)
      {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view; the constructor then casts
      // filtersList and looks up the overlay.
      return new FragmentVideoFiltersBinding(rootView, exportWindow, container, tvThumbsError, colorTab, lutTab, styleTab, blurTab, distortionTab, keyTab, userTab, filtersList, complexityView, complexityWarning, savePresetWindow, renamePresetWindow, rvFilterThumbs, ivImport, ivAddUserPresets);
    }
    // getResourceName gives the full name, for example package:id/keyTab, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
