/*
 * Koin definition function that builds an AccountService around the ApiService resolved from the
 * calling scope; an ApiService definition must be resolvable there.
 */
package app.di

import app.account.remote.AccountService
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountServiceDefinition : Function2<Scope, ParametersHolder, AccountService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountService {
        return AccountService(scope.get<ApiService>())
    }
}
