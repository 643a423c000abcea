/*
 * Wraps one profile update as an invokable object: calling it passes the stored user, sex, age and
 * address to the repository's modifyUserInfo.
 */
package app.account.remote

// Suspend block that submits the user's record through the repository
class UserSubmitLambda(
    private val repository: UserRepository,
    private val srcUser: String?,
    private val sex: Int,
    private val age: Int, // 年龄
    private val address: String // 地址
) {
    suspend operator fun invoke() = repository.modifyUserInfo(
        srcUser,
        sex,
        age,
        address
    )
}
