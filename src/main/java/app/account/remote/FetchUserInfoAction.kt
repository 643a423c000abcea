/*
 * Queries a user from UserRepository with the srcUser fixed at construction.
 */
package app.account.remote

class FetchUserInfoAction(private val userRepository: UserRepository, private val srcUser: String) {
    suspend operator fun invoke() = userRepository.queryUser(srcUser)
}
