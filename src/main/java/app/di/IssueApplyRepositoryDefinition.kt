/*
 * Koin definition that wraps the scope's ApiService in a new IssueApplyRepository, the repository
 * that the address, user-check and vehicle view model factories resolve.
 */
package app.di

import app.net.remote.IssueApplyRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IssueApplyRepositoryDefinition : Function2<Scope, ParametersHolder, IssueApplyRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueApplyRepository {
        return IssueApplyRepository(scope.get<ApiService>())
    }
}
