/*
 * A view model built from a card repository and dispatchers, adding no members.
 */
package app.bindcard

import app.core.DispatcherProvider
import app.account.remote.CardRepository
import mvvm.base.BaseViewModel

class EtcDetailViewModel(
    repository: CardRepository,
    dispatchers: DispatcherProvider
) : BaseViewModel() {
}
