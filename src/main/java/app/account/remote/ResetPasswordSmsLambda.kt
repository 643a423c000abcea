/*
 * Requests a reset-password SMS by reusing PasswordRepository.sendRegisterMessage with the
 * captured phone, plate, colour and types.
 */
package app.account.remote

/**
 * Each invoke repeats the request with the values fixed at construction.
 */
class ResetPasswordSmsLambda(
    private val repository: PasswordRepository,
    private val tel: String,
    private val vehiclePlateNo: String,
    private val vehiclePlateColor: Int,
    private val types: Int,
) {
    suspend operator fun invoke() = repository.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)
}
