/*
 * Outcome of one request, which callers branch on by subclass: a success holding a possibly null
 * module, a failure holding an AppException, or a loading state with a message.
 */
package app.core

import app.error.AppException

/**
 * Result of one request, built by app.net.api.ApiCaller from the server's envelope.
 */
sealed class ApiResult<out T> {

    /**
     * The envelope's module. It may be null (endpoints that return no module), although data is
     * typed T.
     */
    class Success<out T>(private val module: T?) : ApiResult<T>() {
        /**
         * The cast is unchecked, so a null module passes through and data returns null even when T
         * is non-null.
         */
        @Suppress("UNCHECKED_CAST")
        val data: T get() = module as T
        val value: T get() = data

        override fun toString(): String = "Success(data=$module)"
    }

    class Failure(val error: AppException) : ApiResult<Nothing>() {
        val exception: AppException get() = error
        val errorResponse: AppException get() = error

        override fun toString(): String = "Failure(error=${error.message})"
    }

    class Loading(val message: String) : ApiResult<Nothing>()
}
