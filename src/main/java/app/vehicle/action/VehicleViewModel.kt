package app.vehicle.action

import app.net.remote.IssueApplyRepository
import mvvm.base.BaseViewModel
import app.core.DispatcherProvider

/**
 * Shared by the vehicle coroutines: repository runs requests, appDependencies supplies the main
 * dispatcher.
 */
class VehicleViewModel(val repository: IssueApplyRepository,
                       val appDependencies: DispatcherProvider) : BaseViewModel()
