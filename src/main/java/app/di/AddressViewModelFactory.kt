/*
 * Koin definition function for AddressViewModel. Koin calls it with the resolving scope and the
 * caller's parameters, and this function ignores the parameters.
 */
package app.di

import app.net.remote.IssueApplyRepository
import app.address.viewmodel.AddressViewModel
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new AddressViewModel on each call from the scope's unqualified IssueApplyRepository and
 * DispatcherProvider bindings.
 */
object AddressViewModelFactory : (Scope, ParametersHolder) -> AddressViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddressViewModel {
        // Koin throws if no unqualified IssueApplyRepository or DispatcherProvider is bound in
        // this scope.
        val repository = scope.get<IssueApplyRepository>(IssueApplyRepository::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return AddressViewModel(repository, dispatchers)
    }
}
