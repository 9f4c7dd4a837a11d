/*
 * Reacts to video load results in the player. For a StartAssetProxyRendering result, it asks the
 * player view model to replace the video asset, passing true, but only when the original
 * resolution's pixel area is no larger than the asset's area. Other result types are ignored.
 */
package app.player3;

import app.obvidor.StartAssetProxyRendering;
import app.obvidor.VideoLoadResult;
import app.player4.PlayerViewModel;
import kotlin.Unit;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class VideoAssetHandler extends Lambda implements Function1 {

    public final PlayerFragment fragment;

    public VideoAssetHandler(PlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        VideoLoadResult videoLoadResult = (VideoLoadResult)p1;
        if (videoLoadResult instanceof StartAssetProxyRendering) {
            MediaAsset.Video videoAsset = ((StartAssetProxyRendering)videoLoadResult).videoAsset;
            // Example: an original of 1920 by 1080, or 2073600 pixels, against an asset of 1280 by
            // 720, or 921600 pixels, leads to no replacement.
            if(videoAsset.getOrigResolutionHeight()*videoAsset.getOrigResolutionWidth() <= videoAsset.getAssetHeight()*videoAsset.getAssetWidth()) {
                ((PlayerViewModel)fragment.getViewModel()).replaceVideoAsset(videoAsset, true);
            }
        }
        return Unit.INSTANCE;
    }
}
