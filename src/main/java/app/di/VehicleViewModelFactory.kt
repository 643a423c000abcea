/*
 * Koin definition function for VehicleViewModel. It ignores the injection parameters, so each
 * instance is built from scope bindings alone.
 */
package app.di

import app.net.remote.IssueApplyRepository
import app.core.DispatcherProvider
import app.vehicle.action.VehicleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new VehicleViewModel on each call from the scope's unqualified IssueApplyRepository and
 * DispatcherProvider bindings.
 */
object VehicleViewModelFactory : (Scope, ParametersHolder) -> VehicleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleViewModel {
        // Both lookups use the null qualifier and no parameters, so a qualified binding of either
        // type is never picked.
        val repository = scope.get<IssueApplyRepository>(IssueApplyRepository::class, null, null)
        val dispatchers = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        return VehicleViewModel(repository, dispatchers)
    }
}
