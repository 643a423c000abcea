/*
 * Runs a password reset by sending the captured phone, types, code, version and new password to
 * PasswordRepository.registerUser rather than through a separate reset call.
 */
package app.account.remote

import app.core.ApiResult

class ResetPasswordLambda(
    private val repository: PasswordRepository,
    private val tel: String,
    private val types: Int,
    private val securityCode: String,
    private val versionNo: String,
    private val password: String,
) {
    /**
     * Values are fixed at construction, so each invoke repeats the same call; the four Strings
     * must keep this order.
     */
    suspend operator fun invoke(): ApiResult<*> {
        return repository.registerUser(
            tel,
            types,
            securityCode,
            versionNo,
            password
        )
    }
}
