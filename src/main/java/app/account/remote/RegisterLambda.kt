package app.account.remote

internal class RegisterLambda(private val repository: AccountService, private val tel: String,
                              private val types: Int, private val securityCode: String,
                              private val versionNo: String, private val password: String) : suspend () -> Any? {

    /**
     * Arguments go to registerUser in constructor order, so keep both lists aligned when editing.
     */
    override suspend operator fun invoke(): Any? {
        return repository.registerUser(tel, types, securityCode, versionNo, password)
    }
}
