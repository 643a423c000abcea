/*
 * Defers loading a user's card list as a suspend () -> Any?, so callers can pass it as a plain
 * function.
 */
package app.account.remote

internal class LoadCardListLambda(private val repository: CardRepository, private val srcUser: String) : suspend () -> Any? {

    /**
     * Calls loadCardList on every invoke, and no result is cached.
     */
    override suspend operator fun invoke(): Any? {
        return repository.loadCardList(srcUser)
    }
}
