/*
 * Koin definition function that assembles LoginViewModel from the scope; its ParametersHolder
 * argument is ignored, so values passed at injection have no effect.
 */
package app.di

import app.account.remote.AccountService
import app.core.DispatcherProvider
import app.ui.account.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new LoginViewModel on each call. The null qualifier picks the unqualified
 * AccountService and DispatcherProvider.
 */
object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        // The third null is the parameters definition, so AccountService is resolved without
        // forwarding this call's parameters.
        val accountService = scope.get<AccountService>(AccountService::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return LoginViewModel(accountService, dispatchers)
    }
}
