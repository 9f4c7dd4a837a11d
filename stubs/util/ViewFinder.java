package util;

import java.util.ArrayList;
import java.util.List;

import luma.media.PlayAsset;

/** The class the files name util.ViewFinder: only the app helper merged into it. */
public final class ViewFinder {

    /**
     * App helper merged into this class (AudioPlayer.updateTrack): a copy of the list with the first
     * asset of the same assetId replaced by the given one; the list is returned unchanged in content
     * when none matches.
     */
    public static List<PlayAsset> replaceItem(List<PlayAsset> list, PlayAsset asset) {
        ArrayList<PlayAsset> result = new ArrayList<>(list);
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).assetId == asset.assetId) {
                result.set(i, asset);
                break;
            }
        }
        return result;
    }
}
