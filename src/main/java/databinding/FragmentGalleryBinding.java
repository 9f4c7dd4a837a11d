package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_gallery; fields as the code that reads them names them.
 */
public final class FragmentGalleryBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout layRefreshMedia;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final FrameLayout layRoot;

  @NonNull
  public final ImageView ivSelectedSource;

  @NonNull
  public final ImageView ivViewAndSort;

  @NonNull
  public final ImageView ivColorTag;

  @NonNull
  public final ImageView ivSelectionType;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvMediaLibrarySource;

  @NonNull
  public final EditText etSearchMedia;

  @NonNull
  public final ImageView ivImportMedia;

  @NonNull
  public final View vGalleryError;

  public FragmentGalleryBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull FrameLayout layRefreshMedia, @NonNull RecyclerView rvMedia, @NonNull FrameLayout layRoot, @NonNull ImageView ivSelectedSource, @NonNull ImageView ivViewAndSort, @NonNull ImageView ivColorTag, @NonNull ImageView ivSelectionType, @NonNull ImageView ivAllSelect, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch, @NonNull TextView tvMediaLibrarySource, @NonNull EditText etSearchMedia, @NonNull ImageView ivImportMedia, @NonNull View vGalleryError)
  {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layRefreshMedia = layRefreshMedia;
    this.rvMedia = rvMedia;
    this.layRoot = layRoot;
    this.ivSelectedSource = ivSelectedSource;
    this.ivViewAndSort = ivViewAndSort;
    this.ivColorTag = ivColorTag;
    this.ivSelectionType = ivSelectionType;
    this.ivAllSelect = ivAllSelect;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.tvMediaLibrarySource = tvMediaLibrarySource;
    this.etSearchMedia = etSearchMedia;
    this.ivImportMedia = ivImportMedia;
    this.vGalleryError = vGalleryError;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null)
      {
        break missingId;
      }

      id = R.id.layRefreshMedia;
      FrameLayout layRefreshMedia = ViewBindings.findChildViewById(rootView, id);
      if (layRefreshMedia == null)
      {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null)
      {
        break missingId;
      }

      id = R.id.layRoot;
      FrameLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null)
      {
        break missingId;
      }

      id = R.id.ivSelectedSource;
      ImageView ivSelectedSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSource == null)
      {
        break missingId;
      }

      id = R.id.ivViewAndSort;
      ImageView ivViewAndSort = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAndSort == null)
      {
        break missingId;
      }

      id = R.id.ivColorTag;
      ImageView ivColorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivColorTag == null)
      {
        break missingId;
      }

      id = R.id.ivSelectionType;
      ImageView ivSelectionType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionType == null)
      {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null)
      {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null)
      {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null)
      {
        break missingId;
      }

      id = R.id.tvMediaLibrarySource;
      TextView tvMediaLibrarySource = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLibrarySource == null)
      {
        break missingId;
      }

      id = R.id.etSearchMedia;
      EditText etSearchMedia = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMedia == null)
      {
        break missingId;
      }

      id = R.id.ivImportMedia;
      ImageView ivImportMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivImportMedia == null)
      {
        break missingId;
      }

      id = R.id.vGalleryError;
      View vGalleryError = ViewBindings.findChildViewById(rootView, id);
      if (vGalleryError == null)
      {
        break missingId;
      }

      return new FragmentGalleryBinding(rootView, tvTitle, layRefreshMedia, rvMedia, layRoot, ivSelectedSource, ivViewAndSort, ivColorTag, ivSelectionType, ivAllSelect, ivDelete, ivSearch, tvMediaLibrarySource, etSearchMedia, ivImportMedia, vGalleryError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
