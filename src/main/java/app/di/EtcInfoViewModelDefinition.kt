/*
 * Koin definition function that builds an EtcInfoViewModel from the CardRepository and
 * DispatcherProvider resolved, in that order, from the calling scope; both must be registered.
 */
package app.di

import app.account.remote.CardRepository
import app.bindcard.EtcInfoViewModel
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EtcInfoViewModelDefinition : Function2<Scope, ParametersHolder, EtcInfoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EtcInfoViewModel {
        return EtcInfoViewModel(scope.get<CardRepository>(), scope.get<DispatcherProvider>())
    }
}
