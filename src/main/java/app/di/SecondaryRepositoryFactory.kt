package app.di

import app.account.remote.IssueRepository2
import app.core.DispatcherProvider
import app.vehicle.action.VehicleViewModel
import org.koin.core.scope.Scope

/**
 * Builds a new VehicleViewModel on each call from the scope's unqualified IssueRepository2 and
 * DispatcherProvider bindings.
 */
object SecondaryRepositoryFactory : (Scope, l.b.c.l.a) -> VehicleViewModel {
    override fun invoke(scope: Scope, parameters: l.b.c.l.a): VehicleViewModel {
        val repository = scope.get<IssueRepository2>(IssueRepository2::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return VehicleViewModel(repository, dispatchers)
    }
}
