package app.di

import app.account.remote.IssueRepository2
import app.address.viewmodel.AddressViewModel
import app.core.DispatcherProvider
import org.koin.core.scope.Scope

/**
 * Builds a new AddressViewModel on each call from the scope's unqualified IssueRepository2 and
 * DispatcherProvider bindings.
 */
object TertiaryRepositoryFactory : (Scope, l.b.c.l.a) -> AddressViewModel {
    override fun invoke(scope: Scope, parameters: l.b.c.l.a): AddressViewModel {
        val repository = scope.get<IssueRepository2>(IssueRepository2::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return AddressViewModel(repository, dispatchers)
    }
}
