/*
 * Defers a registration SMS request for a phone number and plate, sending the captured values to
 * AccountService.sendRegisterMessage as a suspend () -> Any? whose result callers must cast.
 */
package app.account.remote

internal class RegisterSmsLambda(private val repository: AccountService, private val tel: String,
                                 private val vehiclePlateNo: String, private val vehiclePlateColor: Int,
                                 private val types: Int) : suspend () -> Any? {

    /**
     * Uses AccountService.sendRegisterMessage, unlike CardSmsLambda, which goes through CardRepository.
     */
    override suspend operator fun invoke(): Any? {
        return repository.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)
    }
}
