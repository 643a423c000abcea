/*
 * Koin definition function that builds a RequestWrapper around the ApiService resolved from the
 * calling scope; an ApiService definition must be resolvable there.
 */
package app.di

import app.account.remote.RequestWrapper
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestWrapperDefinition : Function2<Scope, ParametersHolder, RequestWrapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestWrapper {
        return RequestWrapper(scope.get<ApiService>())
    }
}
