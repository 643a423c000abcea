/*
 * Koin definition function that builds a BillRepository around the ApiService resolved from the
 * calling scope; an ApiService definition must be resolvable there.
 */
package app.di

import app.account.remote.BillRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillRepositoryDefinition : Function2<Scope, ParametersHolder, BillRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillRepository {
        return BillRepository(scope.get<ApiService>())
    }
}
