package app.di

import app.account.remote.CardRepository
import app.bindcard.SmsPresenter
import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmsPresenterDefinition : Function2<Scope, ParametersHolder, SmsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmsPresenter {
        return SmsPresenter(scope.get<CardRepository>(), scope.get<DispatcherProvider>())
    }
}
