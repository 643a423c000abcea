package app.vehicle.action

import app.net.remote.IssueApplyRepository as IssueRepository2
import mvvm.base.BaseViewModel
import app.core.DispatcherProvider

/**
 * Shared by the vehicle coroutines: repository runs requests, appDependencies supplies the main
 * dispatcher.
 */
class VehicleViewModel(val repository: IssueRepository2,
                       val appDependencies: DispatcherProvider) : BaseViewModel()
