/*
 * Defers a login with a user name and password through AccountService.login, typed as suspend ()
 * -> Any? so callers cast the result.
 */
package app.account.remote

/**
 * Keeps the password in a field for this object's whole lifetime.
 */
internal class UserLoginLambda(private val repository: AccountService, private val userName: String,
                            private val passWord: String) : suspend () -> Any? {

        override suspend operator fun invoke(): Any? {
            return repository.login(userName, passWord)
        }
    }
