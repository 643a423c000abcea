/*
 * Koin definition that builds RegisterViewModel from the scope's AccountService and
 * DispatcherProvider, the same two dependencies LoginViewModelFactory resolves.
 */
package app.di

import app.account.remote.AccountService
import app.core.DispatcherProvider
import app.ui.account.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterViewModelDefinition : Function2<Scope, ParametersHolder, RegisterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterViewModel {
        return RegisterViewModel(scope.get<AccountService>(), scope.get<DispatcherProvider>())
    }
}
