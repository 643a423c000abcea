/*
 * Koin definition function that builds a CardRepository around the ApiService resolved from the
 * calling scope; an ApiService definition must be resolvable there.
 */
package app.di

import app.account.remote.CardRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardRepositoryDefinition : Function2<Scope, ParametersHolder, CardRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardRepository {
        return CardRepository(scope.get<ApiService>())
    }
}
