/*
 * Sends a registration SMS for a phone and plate through CardRepository.sendRegisterMessage when
 * invoked; types goes last, and callers cast the untyped Any? result.
 */
package app.account.remote

/**
 * Holds fixed arguments so the fetch can be passed as a plain suspend function and repeated.
 */
internal class CardSmsLambda(private val repository: CardRepository, private val tel: String,
                                  private val vehiclePlateNo: String, private val vehiclePlateColor: Int,
                                  private val types: Int) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return repository.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)
    }
}
