/*
 * Koin definition that resolves CardRepository and DispatcherProvider from the scope and passes
 * them to a new EtcDetailViewModel, ignoring any parameters.
 */
package app.di

import app.account.remote.CardRepository
import app.bindcard.EtcDetailViewModel
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EtcDetailViewModelDefinition : Function2<Scope, ParametersHolder, EtcDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EtcDetailViewModel {
        return EtcDetailViewModel(scope.get<CardRepository>(), scope.get<DispatcherProvider>())
    }
}
