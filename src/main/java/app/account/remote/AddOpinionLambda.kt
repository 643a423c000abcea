/*
 * Lets submitFeedback send a user's feedback later by passing this object's invoke as a suspend
 * function reference.
 */
package app.account.remote

class AddOpinionLambda(
    private val repository: FeedbackRepository,
    private val srcUser: String,
    private val context: String,
) {
    /**
     * Passes only the bound user and context to FeedbackRepository.addOpinion.
     */
    suspend operator fun invoke() = repository.addOpinion(srcUser, context)
}
