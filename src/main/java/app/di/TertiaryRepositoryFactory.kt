package app.di

import app.net.remote.IssueApplyRepository as IssueRepository2
import app.address.viewmodel.AddressViewModel
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new AddressViewModel on each call from the scope's unqualified IssueRepository2 and
 * DispatcherProvider bindings.
 */
object TertiaryRepositoryFactory : (Scope, ParametersHolder) -> AddressViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddressViewModel {
        val repository = scope.get<IssueRepository2>(IssueRepository2::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return AddressViewModel(repository, dispatchers)
    }
}
