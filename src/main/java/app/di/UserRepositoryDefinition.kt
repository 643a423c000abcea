/*
 * Koin definition that builds a UserRepository around the scope's ApiService, ignoring parameters;
 * Koin throws if ApiService is unbound.
 */
package app.di

import app.account.remote.UserRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        return UserRepository(scope.get<ApiService>())
    }
}
