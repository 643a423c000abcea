/*
 * Holds the login form bindings and the repository and dispatchers that LoginTask reads; the
 * account starts as the decrypted TEL value that LoginTask stores.
 */
package app.ui.account

import androidx.databinding.ObservableField
import app.core.DispatcherProvider
import app.account.remote.AccountService
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel as CoreViewModel

class LoginViewModel(val repository: AccountService, val dispatchers: DispatcherProvider) :
    CoreViewModel() {

    val account: ObservableField<String> = ObservableField(SecurePrefs.getDecryptedString("TEL", ""))
    val password: ObservableField<String> = ObservableField("")
}
