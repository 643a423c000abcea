/*
 * Defers loading a user's cards filtered by a status code, so the call can be passed where a
 * suspend () -> Any? is expected.
 */
package app.account.remote

internal class CardsByStatusLambda(private val repository: CardRepository, private val srcUser: String,
                                      private val status: Int) : suspend () -> Any? {

    /**
     * Calls loadCardsByStatus, passing status as its second argument.
     */
    override suspend operator fun invoke(): Any? {
        return repository.loadCardsByStatus(srcUser, status)
    }
}
