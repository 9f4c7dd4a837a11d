package collectors

import app.player4.PlayerViewModel
import base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A fragment's collector of a view model stream, by kind (app.player3.PlayerProxyCustomerCollector: kind 7, the
 * player's UI media assets: the player loads the audio oscillograms its clips still lack).
 */
class FragmentFlowCollector(private val fragment: BaseFragment<*, *>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> (fragment.viewModel as PlayerViewModel).loadMissingAudioOscillograms()
        }
    }
}
