package app.di

import app.account.remote.VehicleRepository2
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleRepository2Definition : Function2<Scope, ParametersHolder, VehicleRepository2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleRepository2 {
        return VehicleRepository2(scope.get<ApiService>())
    }
}
