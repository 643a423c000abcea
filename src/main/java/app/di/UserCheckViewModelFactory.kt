/*
 * Koin definition function for UserCheckViewModel. Koin passes the resolving scope and any
 * injection parameters, and the parameters are not read.
 */
package app.di

import app.net.remote.IssueApplyRepository
import app.core.DispatcherProvider
import app.usercert.UserCheckViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new UserCheckViewModel on each call from the scope's unqualified IssueApplyRepository and
 * DispatcherProvider.
 */
object UserCheckViewModelFactory : (Scope, ParametersHolder) -> UserCheckViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserCheckViewModel {
        // The explicit class with a null qualifier matches the reified scope.get<T>() lookups that
        // the Definition objects use.
        val repository = scope.get<IssueApplyRepository>(IssueApplyRepository::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return UserCheckViewModel(repository, dispatchers)
    }
}
