package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * The app-wide view model factory: each view model class maps to the provider that builds it
 * (AppComponent.viewModelFactory()). A class with no entry of its own is built by the entry of a
 * subclass registered for it; a class with neither is refused.
 */
class ViewModelFactory(private val creators: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
