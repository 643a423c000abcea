/*
 * Koin definition function that builds a ResetPasswordViewModel from the PasswordRepository and
 * DispatcherProvider resolved, in that order, from the calling scope; both definitions must be
 * registered there.
 */
package app.di

import app.account.password.ResetPasswordViewModel
import app.account.remote.PasswordRepository
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResetPasswordViewModel {
        return ResetPasswordViewModel(scope.get<PasswordRepository>(), scope.get<DispatcherProvider>())
    }
}
