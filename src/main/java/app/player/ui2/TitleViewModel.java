/*
 * Holds the title preview state and replaces it whenever a new title asset arrives.
 */
package app.player.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import app.export.files.TitleBitmapRenderer;
import app.viewmodel.StateViewModel;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.title.TitleModel;

public final class TitleViewModel extends StateViewModel {

    public TitleViewModel() {
        super(new ViewState());
    }

    public final void updateTitle(MediaAsset.Title titleContent, Context context, int panelSize) {
        ViewState viewState = (ViewState) getCurrentValue();
        TitleModel titleModel;

        // Renders at 16:9 with the panel size as the height, using integer math; for example,
        // panelSize 540 gives 960 by 540. A null title or title model stores a null bitmap.
        Bitmap bitmap = (titleContent == null || (titleModel = titleContent.getTitleModel()) == null)
                ? null
                : TitleBitmapRenderer.render(titleModel, context, panelSize * 16 / 9, panelSize, false, 24);

        // Mask 12 keeps both display flags and replaces the bitmap and the title.
        setViewState(ViewState.copy(viewState, bitmap, titleContent, false, false, 12));
    }

    public final boolean isFullScreen() {
        return ((ViewState) getCurrentValue()).isFullScreenMode;
    }
}
