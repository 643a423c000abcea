/*
 * Koin definition that builds a FeedbackRepository around the scope's ApiService; Koin throws if
 * no ApiService is bound.
 */
package app.di

import app.account.remote.FeedbackRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackRepositoryDefinition : Function2<Scope, ParametersHolder, FeedbackRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackRepository {
        return FeedbackRepository(scope.get<ApiService>())
    }
}
