/*
 * Binds a card for a user by deferring CardRepository.bindCard with arguments captured at
 * construction; as a suspend () -> Any? it can be handed to code expecting a plain suspend
 * function.
 */
package app.account.remote

internal class BindCardLambda(private val repository: CardRepository, private val srcUser: String, private val vehiclePlateNo: String,
                                       private val vehiclePlateColor: Int, private val securityCode: String,
                                       private val versionNo: String) : suspend () -> Any? {

    /**
     * The result is typed Any?, so callers must cast it to whatever bindCard returns.
     */
    override suspend operator fun invoke(): Any? {
        return repository.bindCard(srcUser, vehiclePlateNo, vehiclePlateColor, securityCode, versionNo)
    }
}
