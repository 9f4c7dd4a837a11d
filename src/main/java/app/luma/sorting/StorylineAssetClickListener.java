/*
 * Function0 callback that routes a click on a StorylineAssetView to one of the view's four asset
 * listeners, chosen by the clickKind fixed at construction. invoke always delegates to
 * dispatchClick. dispatchClick reads the view's current asset and the matching listener at call
 * time and does nothing when either is null.
 */
package app.luma.sorting;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StorylineAssetClickListener extends Lambda implements Function0 {

    public final int clickKind;
    public final StorylineAssetView view;

    public StorylineAssetClickListener(StorylineAssetView view, int clickKind) {
        // Arity 0 matches the no-argument invoke required by Function0.
        super(0);
        this.clickKind = clickKind;
        this.view = view;
    }

    // 0 single click, 1 double click, 2 triple click, any other a two-finger click
    public final void dispatchClick() {

        int clickKind = this.clickKind;
        StorylineAssetView view = this.view;
        Function1 listener;
        MediaAsset asset;
        switch(clickKind)
        {
        case 0:
            // The asset is read on each click, so a view that has been rebound passes its new
            // asset. A view without an asset drops the click before any listener is looked up.
            asset = view.getAssetCanNull();
            if (asset != null)
            {
                listener = view.getOnAssetClick();
                if (listener != null)
                    listener.invoke(asset);
            }
            break;


        case 1:
            asset = view.getAssetCanNull();
            if (asset != null)
            {
                listener = view.getOnDoubleAssetClick();
                if (listener != null)
                    listener.invoke(asset);
            }
            break;

        case 2:
            asset = view.getAssetCanNull();
            if (asset != null)
            {
                listener = view.getOnTripleAssetClick();
                if (listener != null)
                    listener.invoke(asset);
            }
            break;

        // This branch catches every clickKind other than 0, 1 or 2, including negative values, and
        // sends it to the two-finger listener.
        default:
            asset = view.getAssetCanNull();
            if (asset != null)
            {
                listener = view.getOnTwoFingersClick();
                if (listener != null)
                    listener.invoke(asset);
            }
            break;
        }

    }

    public Object invoke()
    {
        // Returning Unit.INSTANCE satisfies the Function0 contract, since callers receive an
        // Object from invoke.
        Unit unit = Unit.INSTANCE;

        switch(this.clickKind)
        {

        case 0:
        	dispatchClick();
        	return unit;

        case 1:
        	dispatchClick();
        	return unit;

        case 2:
        	dispatchClick();
        	return unit;

        default:
        	dispatchClick();
            return unit;
        }
    }

}
