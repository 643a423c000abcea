/*
 * Koin definition function that builds an ElteRaRepository around the ApiService resolved from the
 * calling scope; an ApiService definition must be resolvable there.
 */
package app.di

import app.account.remote.ElteRaRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ElteRaRepositoryDefinition : Function2<Scope, ParametersHolder, ElteRaRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ElteRaRepository {
        return ElteRaRepository(scope.get<ApiService>())
    }
}
