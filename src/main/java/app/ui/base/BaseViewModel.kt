/*
 * An internal view model adding no members beyond what CoreViewModel provides.
 */
package app.ui.base

import app.core.DispatcherProvider
import app.account.remote.RequestWrapper
import mvvm.base.BaseViewModel as CoreViewModel

internal class BaseViewModel(repository: RequestWrapper, dispatchers: DispatcherProvider) : CoreViewModel() {

}
