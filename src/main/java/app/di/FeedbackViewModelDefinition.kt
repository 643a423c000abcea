/*
 * Koin definition function that builds a FeedbackViewModel from the FeedbackRepository and
 * DispatcherProvider resolved, in that order, from the calling scope; both must be registered.
 */
package app.di

import app.account.remote.FeedbackRepository
import app.core.DispatcherProvider
import app.feedback.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackViewModelDefinition : Function2<Scope, ParametersHolder, FeedbackViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackViewModel {
        return FeedbackViewModel(scope.get<FeedbackRepository>(), scope.get<DispatcherProvider>())
    }
}
