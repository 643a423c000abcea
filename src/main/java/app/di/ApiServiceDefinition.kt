/*
 * Koin definition function that creates the ApiService through the shared ApiClient instance
 * against AppConfig.API_URL, without resolving anything from the scope.
 */
package app.di

import app.net.api.ApiClient
import app.net.api.ApiService
import lib.common.base.config.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        return ApiClient.instance.createService(ApiService::class.java, AppConfig.API_URL)
    }
}
