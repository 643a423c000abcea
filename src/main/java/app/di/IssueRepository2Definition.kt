package app.di

import app.net.remote.IssueApplyRepository as IssueRepository2
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IssueRepository2Definition : Function2<Scope, ParametersHolder, IssueRepository2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueRepository2 {
        return IssueRepository2(scope.get<ApiService>())
    }
}
