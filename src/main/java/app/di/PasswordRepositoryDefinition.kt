/*
 * Koin definition that creates a PasswordRepository around the scope's ApiService, the repository
 * that ResetPasswordLambda and ResetPasswordSmsLambda call.
 */
package app.di

import app.account.remote.PasswordRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordRepositoryDefinition : Function2<Scope, ParametersHolder, PasswordRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordRepository {
        return PasswordRepository(scope.get<ApiService>())
    }
}
