/*
 * Koin definition function that builds an InvoiceService around the ApiService resolved from the
 * calling scope; an ApiService definition must be resolvable there.
 */
package app.di

import app.account.remote.InvoiceService
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoiceServiceDefinition : Function2<Scope, ParametersHolder, InvoiceService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InvoiceService {
        return InvoiceService(scope.get<ApiService>())
    }
}
