/*
 * Koin definition that creates a DispatcherProvider with no dependencies, ignoring the scope and
 * parameters it receives.
 */
package app.di

import app.core.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DispatcherProviderDefinition : Function2<Scope, ParametersHolder, DispatcherProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DispatcherProvider {
        return DispatcherProvider()
    }
}
