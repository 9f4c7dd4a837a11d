package assetcontainer

import android.util.Log
import listeners.AssetViewErrorListener

/** The storyline's asset container as its track rows see it: the error listener of their asset views. */
interface StoryLineContainer : AssetViewErrorListener {
    override fun onError(e: Exception) {
        Log.e("StoryLineContainer", "asset view error", e)
    }
}
