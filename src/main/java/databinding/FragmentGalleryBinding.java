package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

  public FragmentGalleryBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull FrameLayout layRefreshMedia, @NonNull RecyclerView rvMedia, @NonNull FrameLayout layRoot)
  {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layRefreshMedia = layRefreshMedia;
    this.rvMedia = rvMedia;
    this.layRoot = layRoot;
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

      return new FragmentGalleryBinding(rootView, tvTitle, layRefreshMedia, rvMedia, layRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
