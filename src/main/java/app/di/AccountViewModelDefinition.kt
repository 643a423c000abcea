/*
 * Koin definition function that builds an AccountViewModel from the UserRepository and
 * DispatcherProvider resolved, in that order, from the calling scope; both must be registered.
 */
package app.di

import app.account.password.AccountViewModel
import app.account.remote.UserRepository
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel {
        return AccountViewModel(scope.get<UserRepository>(), scope.get<DispatcherProvider>())
    }
}
