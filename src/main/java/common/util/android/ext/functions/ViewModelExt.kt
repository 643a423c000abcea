/*
 * View model lookup through Koin. The extension resolves the class in the owner's ViewModelStore
 * with Koin's resolveViewModel in the global root scope. It passes the owner's default creation
 * extras when the owner has them, and empty extras otherwise. The other two functions only forward
 * to it. Koin must be started before any call, because GlobalContext.get() is read on every
 * lookup.
 */
package common.util.android.ext.functions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * The view model of [clazz] from the owner's ViewModelStore, built from the Koin viewModel{}
 * definition the first time (app/di/AppModules.kt). Asking again returns the same instance.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T = resolveViewModel(
    clazz,
    viewModelStore,
    extras = (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty,
    qualifier = qualifier,
    scope = GlobalContext.get().scopeRegistry.rootScope,
    parameters = parameters
)

/**
 * JvmName gives Java a separate method name; this function and the extension above would otherwise
 * compile to the same JVM signature.
 */
@JvmName("getViewModelOf")
fun <T : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T = owner.getViewModel(clazz, qualifier, parameters)

/**
 * The same lookup under another name; qualifier and parameters pass through unchanged.
 */
fun <T : ViewModel> ViewModelStoreOwner.obtainViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T = getViewModel(clazz, qualifier, parameters)
