/*
 * Koin definition function that builds an EtcOrderViewModel from the BillRepository and
 * DispatcherProvider resolved, in that order, from the calling scope; both must be registered.
 */
package app.di

import app.account.remote.BillRepository
import app.core.DispatcherProvider
import app.etc.order.EtcOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EtcOrderViewModelDefinition : Function2<Scope, ParametersHolder, EtcOrderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EtcOrderViewModel {
        return EtcOrderViewModel(scope.get<BillRepository>(), scope.get<DispatcherProvider>())
    }
}
