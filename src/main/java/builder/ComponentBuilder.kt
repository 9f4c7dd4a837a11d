package builder

import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import support.ContextHolder

/**
 * Collects the instances LumaApp binds into the app component; each must be set before the
 * component is built.
 */
class ComponentBuilder(@JvmField val kind: Int) {
    var contentResolver: ContentResolver? = null
    var context: Context? = null
    var chromeOsDevice: ChromeOSDevice? = null
    var contextHolder: ContextHolder? = null
    var appVersion: AppVersion? = null
    var lifecycleScope: LifecycleCoroutineScope? = null
}
