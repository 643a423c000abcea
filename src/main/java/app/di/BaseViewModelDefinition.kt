/*
 * Koin definition that builds a new app.ui.base.BaseViewModel on each call from the scope's
 * RequestWrapper and DispatcherProvider, ignoring any parameters passed in.
 */
package app.di

import app.account.remote.RequestWrapper
import app.core.DispatcherProvider
import app.ui.base.BaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseViewModelDefinition : Function2<Scope, ParametersHolder, BaseViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseViewModel {
        return BaseViewModel(scope.get<RequestWrapper>(), scope.get<DispatcherProvider>())
    }
}
