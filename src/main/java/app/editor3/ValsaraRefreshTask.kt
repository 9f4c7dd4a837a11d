/*
 * Loads Valsara subscriptions through ValsaraSubscriptionsLoader, which is built over the view
 * model's subscription repository and run on the IO dispatcher.
 */
package app.editor3

import app.media3.ValsaraSubscriptionsLoader
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubscriptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ValsaraRefreshTask(private val viewModel: EditorViewModel) {

    suspend operator fun invoke(): ValsaraSubscriptions = withContext(Dispatchers.IO) {
        ValsaraSubscriptionsLoader(viewModel.storyblocksSubscriptionRepo)()
    }

}
