package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.voiceover.VoiceoverScaleView;

/**
 * Holds the views of R.layout.voice_over; fields as the code that reads them names them.
 */
public final class VoiceOverBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final VoiceoverScaleView voiceoverScale;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View btnPlay;

  public VoiceOverBinding(@NonNull View rootView, @NonNull VoiceoverScaleView voiceoverScale, @NonNull TextView tvState, @NonNull View btnPlay)
  {
    this.rootView = rootView;
    this.voiceoverScale = voiceoverScale;
    this.tvState = tvState;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.voice_over, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceOverBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.voiceoverScale;
      VoiceoverScaleView voiceoverScale = ViewBindings.findChildViewById(rootView, id);
      if (voiceoverScale == null)
      {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null)
      {
        break missingId;
      }

      id = R.id.btnPlay;
      View btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null)
      {
        break missingId;
      }

      return new VoiceOverBinding(rootView, voiceoverScale, tvState, btnPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
