package app.di

import app.account.remote.IssueRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IssueRepositoryDefinition : Function2<Scope, ParametersHolder, IssueRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueRepository {
        return IssueRepository(scope.get<ApiService>())
    }
}
