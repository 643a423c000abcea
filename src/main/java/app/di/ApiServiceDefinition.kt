package app.di

import app.net.api.ApiClient
import app.net.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        return ApiClient.instance.createService(ApiService::class.java, "http://203.0.113.10:8089/issue-xz/api/")
    }
}
