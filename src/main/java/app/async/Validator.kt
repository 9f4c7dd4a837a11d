package app.async

import com.pelnodor.luma.domain.entity.AppVersion

/** Checks of the app build that the licence check makes before it asks for a licence. */
class Validator(private val appVersion: AppVersion) {
    @JvmField val observeBaseUiUseCase = ObserveBaseUiUseCase()

    fun isEduVersion(): Boolean = appVersion.isEduVersion
}

/** Holds the duration value the licence check sets before it goes on (SignInValidationCoroutine). */
class ObserveBaseUiUseCase {
    var duration: Int = 0
        private set

    fun setDuration(value: Int) {
        duration = value
    }
}
