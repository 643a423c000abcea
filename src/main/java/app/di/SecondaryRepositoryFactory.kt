package app.di

import app.net.remote.IssueApplyRepository as IssueRepository2
import app.core.DispatcherProvider
import app.vehicle.action.VehicleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new VehicleViewModel on each call from the scope's unqualified IssueRepository2 and
 * DispatcherProvider bindings.
 */
object SecondaryRepositoryFactory : (Scope, ParametersHolder) -> VehicleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleViewModel {
        val repository = scope.get<IssueRepository2>(IssueRepository2::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return VehicleViewModel(repository, dispatchers)
    }
}
