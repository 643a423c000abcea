package app.ui.base

import app.core.DispatcherProvider
import app.account.remote.RequestWrapper
import lib.mvvm.core.CoreViewModel

class BaseViewModel(repository: RequestWrapper, dispatchers: DispatcherProvider) : CoreViewModel() {

}
