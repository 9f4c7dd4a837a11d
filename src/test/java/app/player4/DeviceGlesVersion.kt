package app.player4

import android.content.pm.ConfigurationInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's GLES version (3.2), which the shader creator reads; Robolectric's device reports none. */
@Implements(ConfigurationInfo::class)
class DeviceGlesVersion {
    @Implementation
    fun getGlEsVersion(): String = "3.2"
}
