/*
 * Inflates or binds the shortcuts info dialog layout and holds its shortcut list, tab bar, filter
 * field and key card. Every inflate overload ends in bind, which looks up the four children in
 * order. It throws NullPointerException naming the first one absent, so any binding it returns has
 * all four set.
 */
package com.luma_touch.lumafusion.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.dialog_shortcuts_info; fields as the code that reads them names them.
 */
public final class DialogShortcutsInfoBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvShortcuts;

  @NonNull
  public final TabLayout layTabs;

  @NonNull
  public final SearchView svFilter;

  /** The card around the shortcut list (ShortcutTabsCollector hides it while the list is empty). */
  @NonNull
  public final CardView cardKeys;

  public DialogShortcutsInfoBinding(@NonNull View rootView, @NonNull RecyclerView rvShortcuts, @NonNull TabLayout layTabs, @NonNull SearchView svFilter, @NonNull CardView cardKeys)
  {
    this.cardKeys = cardKeys;
    this.rootView = rootView;
    this.rvShortcuts = rvShortcuts;
    this.layTabs = layTabs;
    this.svFilter = svFilter;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogShortcutsInfoBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogShortcutsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The parent, when given, only supplies layout params here; attaching is done by hand below,
    // and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_shortcuts_info, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutsInfoBinding bind(@NonNull View rootView)
  {
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    // rvShortcuts is checked first and cardKeys last, so if both are absent the message names
    // rvShortcuts.
    missingId:
    {
      id = R.id.rvShortcuts;
      RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcuts == null)
      {
        break missingId;
      }

      id = R.id.layTabs;
      TabLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null)
      {
        break missingId;
      }

      id = R.id.svFilter;
      SearchView svFilter = ViewBindings.findChildViewById(rootView, id);
      if (svFilter == null)
      {
        break missingId;
      }

      id = R.id.cardKeys;
      CardView cardKeys = ViewBindings.findChildViewById(rootView, id);
      if (cardKeys == null)
      {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new DialogShortcutsInfoBinding(rootView, rvShortcuts, layTabs, svFilter, cardKeys);
    }
    // The message carries the full resource name of the missing id rather than its integer, for
    // example package:id/cardKeys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
