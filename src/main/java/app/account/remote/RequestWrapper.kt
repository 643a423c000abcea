/*
 * Declares an internal ApiCaller subclass that takes an ApiService when constructed.
 */
package app.account.remote

import app.net.api.ApiCaller
import app.net.api.ApiService

internal class RequestWrapper(apiService: ApiService) : ApiCaller()
