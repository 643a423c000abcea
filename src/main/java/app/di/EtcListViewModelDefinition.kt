/*
 * Koin definition function that builds an EtcListViewModel from the CardRepository and
 * DispatcherProvider resolved, in that order, from the calling scope; both must be registered.
 */
package app.di

import app.account.remote.CardRepository
import app.bindcard.EtcListViewModel
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EtcListViewModelDefinition : Function2<Scope, ParametersHolder, EtcListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EtcListViewModel {
        return EtcListViewModel(scope.get<CardRepository>(), scope.get<DispatcherProvider>())
    }
}
