package app.di

import app.account.remote.VehicleRepository
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleRepositoryDefinition : Function2<Scope, ParametersHolder, VehicleRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleRepository {
        return VehicleRepository(scope.get<ApiService>())
    }
}
