/*
 * Adds a new layer to the title being edited when a layer type is picked in the type selector
 * popup, then dismisses that popup. The action type fixed at construction picks the layer. Code 0
 * adds a default image layer. Code 1 adds a shape layer decoded from the bundled rectangle shape
 * asset. Any other code adds a default text layer. invoke calls addSelectedLayer for every code
 * and returns Unit. Checked exceptions raised while reading the asset pass out unchanged through
 * sneakyThrow.
 */
package app.titles;

import app.media2.ListFactory;
import app.media3.TitleShapesStore;
import app.title.TitleEditorViewModel;
import app.titlepopup.TitleTypeSelectorView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.ShapePath;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import com.pelnodor.luma.domain.entity.title.TitleShape;
import kotlin.jvm.functions.Function0;
import java.io.InputStream;
import java.io.InputStreamReader;
import kotlin.jvm.internal.Lambda;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class AddLayerAction extends Lambda implements Function0 {
    public final int actionType;
    public final TitleTypeSelectorView sheet;
    public final TitleSettingsFragment owner;

    public AddLayerAction(TitleSettingsFragment fragment, TitleTypeSelectorView titleTypeSelectorView, int i) {
        super(0);
        actionType = i;
        owner = fragment;
        sheet = titleTypeSelectorView;
    }

    /**
     * Each branch gets the fragment's view model, adds a layer and only then dismisses the popup,
     * so a failure while reading or decoding the asset leaves the popup open.
     */
    public final void addSelectedLayer() {
        try {
            switch (actionType) {
                case 0:
                    TitleSettingsFragment fragment = owner;
                    TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) fragment.getViewModel();
                    titleEditorViewModel.getClass();
                    titleEditorViewModel.addLayer(TitleLayer.TitleImageLayer.Companion.getDefaultImageLayer());
                    sheet.popupWindow.dismiss();
                    break;
                case 1:
                    TitleSettingsFragment fragment2 = owner;
                    TitleEditorViewModel titleEditorViewModel2 = (TitleEditorViewModel) fragment2.getViewModel();
                    titleEditorViewModel2.getClass();
                    TitleShapesStore shapeStore = titleEditorViewModel2.titlesInteractor.shapesStore;
                    shapeStore.getClass();
                    // Opens the rectangle shape from the app assets through the shapes store's
                    // context; an IOException here leaves through the outer catch.
                    InputStream inputStreamOpen = shapeStore.context.getAssets().open("shapes/Rectangle.titleShape");
                    Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "context.assets.open(\"shapes/Rectangle.titleShape\")");
                    // Reads the asset text as UTF-8 before it goes to the shape path converter.
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, Charsets.UTF_8);
                    TitleShape shape;
                    try {
                        shape = new TitleShape(0, null, (ShapePath) shapeStore.shapePathConverter.decode(TextStreamsKt.readText(inputStreamReader)), 3, null);
                    } catch (Throwable e) {
                        // On failure the reader is handed to closeFinally together with the cause
                        // before the same throwable is rethrown; on success it is handed over with
                        // null instead.
                        ListFactory.closeFinally(inputStreamReader, e);
                        throw e;
                    }
                    ListFactory.closeFinally(inputStreamReader, null);
                    // The new shape layer carries the decoded rectangle shape; the other literals
                    // are passed to the constructor as given.
                    TitleLayer.TitleShapeLayer layer = new TitleLayer.TitleShapeLayer(0, false, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, null, true, shape, 511, null);
                    titleEditorViewModel2.addLayer(layer);
                    sheet.popupWindow.dismiss();
                    break;
                default:
                    TitleSettingsFragment fragment3 = owner;
                    TitleEditorViewModel titleEditorViewModel3 = (TitleEditorViewModel) fragment3.getViewModel();
                    titleEditorViewModel3.getClass();
                    titleEditorViewModel3.addLayer(TitleLayer.TitleTextLayer.Companion.getDefaultTextLayer());
                    sheet.popupWindow.dismiss();
                    break;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from the asset read leave this lambda without wrapping, even
            // though Function0.invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All three branches behave the same; the actual layer choice happens inside
        // addSelectedLayer.
        switch (actionType) {
            case 0:
                addSelectedLayer();
                return unit;
            case 1:
                addSelectedLayer();
                return unit;
            default:
                addSelectedLayer();
                return unit;
        }
    }

    // Rethrows checked exceptions (such as IOException from asset reading) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
