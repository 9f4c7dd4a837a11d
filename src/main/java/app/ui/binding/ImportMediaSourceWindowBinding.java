/*
 * Wraps the inflated import-media-source window so callers reach its thirteen child views through
 * typed fields instead of repeated id lookups. The inflate overloads build the view tree from
 * R.layout.import_media_source_window and hand its root to bind. bind looks up every required
 * child by id in a fixed order. It either returns a fully populated binding or throws, naming the
 * first id it did not find. The constructor also fills four alias fields that point at the same
 * tvUserName and ivSearch objects, so text or listeners set through an alias show on the primary
 * field too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.ChainTextView;
import com.pelnodor.luma.widget.SpinnerView;

/**
 * Holds the views of R.layout.import_media_source_window; fields as the code that reads them names them.
 */
public final class ImportMediaSourceWindowBinding implements ViewBinding
{
  /**
   * The view handed to bind; getRoot returns it unchanged, and every lookup in bind searches only
   * beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCloseImportMediaWindow;

  @NonNull
  public final RecyclerView rvImportMedia;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ChainTextView tvImportMediaWindowName;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EditText etSearchMedia;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivImportMedia;

  @NonNull
  public final ImageView ivMediaSorting;

  /**
   * Typed as plain View, so callers get only View methods on it and need a cast for anything more.
   */
  @NonNull
  public final View tilSearchMedia;

  @NonNull
  public final TextView tvAvailableSize;

  @NonNull
  public final SpinnerView progress;

  @NonNull
  public final TextView tvUserName;

  /** [tvUserName] and [ivSearch] under the names the gallery's import-state handler reads. */
  public final TextView usernameView;
  public final ImageView searchButton;
  /** The same two under the names the video filter pane's import-state handler reads. */
  public final TextView username;
  public final ImageView searchIcon;

  /**
   * Takes the views bind has already found and does no null checks of its own, so a direct caller
   * must supply non-null views itself to honour the annotations.
   */
  public ImportMediaSourceWindowBinding(@NonNull View rootView, @NonNull ImageView ivCloseImportMediaWindow, @NonNull RecyclerView rvImportMedia, @NonNull ImageView ivSignOut, @NonNull ChainTextView tvImportMediaWindowName, @NonNull ImageView ivSearch, @NonNull EditText etSearchMedia, @NonNull ImageView ivProgress, @NonNull ImageView ivImportMedia, @NonNull ImageView ivMediaSorting, @NonNull View tilSearchMedia, @NonNull TextView tvAvailableSize, @NonNull SpinnerView progress, @NonNull TextView tvUserName)
  {
    this.rootView = rootView;
    this.ivCloseImportMediaWindow = ivCloseImportMediaWindow;
    this.rvImportMedia = rvImportMedia;
    this.ivSignOut = ivSignOut;
    this.tvImportMediaWindowName = tvImportMediaWindowName;
    this.ivSearch = ivSearch;
    this.etSearchMedia = etSearchMedia;
    this.ivProgress = ivProgress;
    this.ivImportMedia = ivImportMedia;
    this.ivMediaSorting = ivMediaSorting;
    this.tilSearchMedia = tilSearchMedia;
    this.tvAvailableSize = tvAvailableSize;
    this.progress = progress;
    this.tvUserName = tvUserName;
    // The four alias assignments copy references, not views: usernameView and username are the
    // very object stored in tvUserName, and searchButton and searchIcon the one in ivSearch.
    this.usernameView = tvUserName;
    this.searchButton = ivSearch;
    this.username = tvUserName;
    this.searchIcon = ivSearch;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to generate layout params from, so the root's
   * layout attributes from the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static ImportMediaSourceWindowBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportMediaSourceWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ImportMediaSourceWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates with attachToParent false even when the caller asks to attach, so here the parent
    // only supplies layout params; attaching happens next, by hand, and the view passed to bind is
    // always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.import_media_source_window, parent, false);
    if (attachToParent)
    {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportMediaSourceWindowBinding bind(@NonNull View rootView)
  {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below.
    missingId:
    {
      id = R.id.ivCloseImportMediaWindow;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so either case ends in the throw.
      ImageView ivCloseImportMediaWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImportMediaWindow == null)
      {
        break missingId;
      }

      id = R.id.rvImportMedia;
      RecyclerView rvImportMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvImportMedia == null)
      {
        break missingId;
      }

      id = R.id.ivSignOut;
      ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null)
      {
        break missingId;
      }

      id = R.id.tvImportMediaWindowName;
      ChainTextView tvImportMediaWindowName = ViewBindings.findChildViewById(rootView, id);
      if (tvImportMediaWindowName == null)
      {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null)
      {
        break missingId;
      }

      id = R.id.etSearchMedia;
      EditText etSearchMedia = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMedia == null)
      {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null)
      {
        break missingId;
      }

      id = R.id.ivImportMedia;
      ImageView ivImportMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivImportMedia == null)
      {
        break missingId;
      }

      id = R.id.ivMediaSorting;
      ImageView ivMediaSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSorting == null)
      {
        break missingId;
      }

      id = R.id.tilSearchMedia;
      View tilSearchMedia = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchMedia == null)
      {
        break missingId;
      }

      id = R.id.tvAvailableSize;
      TextView tvAvailableSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSize == null)
      {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup result is cast to SpinnerView on assignment, so a view with this id but
      // of another class fails with ClassCastException here rather than with the missing-id
      // message.
      SpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null)
      {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null)
      {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every @NonNull field of the result is
      // set.
      return new ImportMediaSourceWindowBinding(rootView, ivCloseImportMediaWindow, rvImportMedia, ivSignOut, tvImportMediaWindowName, ivSearch, etSearchMedia, ivProgress, ivImportMedia, ivMediaSorting, tilSearchMedia, tvAvailableSize, progress, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing ivSignOut is reported under that entry name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any required id fails at bind time
    // rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
