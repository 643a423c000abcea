package app.account.remote

class ChangePasswordAction(
    private val passwordRepository: PasswordRepository,
    private val tel: String,
    private val oldPassword: String,
    private val newPassword: String
) {
    /**
     * Passes tel, oldPassword and newPassword to modifyPassword in that order.
     */
    suspend operator fun invoke() = passwordRepository.modifyPassword(tel, oldPassword, newPassword)
}
