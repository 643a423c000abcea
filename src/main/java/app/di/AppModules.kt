/*
 * Declares the Koin dependency graph: one module holds app-wide singletons (the API service, a
 * dispatcher provider and the repositories and services built on them), and the other holds
 * ViewModel definitions whose constructor arguments are pulled from those singletons. Nothing is
 * built when the modules load. Koin runs each block only when its type is first requested, so a
 * missing binding shows up as an error at injection time, not at startup.
 */
package app.di

import app.account.password.AccountViewModel
import app.account.password.ResetPasswordViewModel
import app.account.remote.AccountService
import app.account.remote.ElteRaRepository
import app.account.remote.BillRepository
import app.account.remote.CardRepository
import app.account.remote.InvoiceService
import app.account.remote.UserRepository
import app.net.remote.IssueApplyRepository
import app.account.remote.RequestWrapper
import app.account.remote.PasswordRepository
import app.account.remote.FeedbackRepository
import app.address.viewmodel.AddressViewModel
import app.bank.sign.BidSignViewModel
import ui.torvirex.product.select.ProductSelectViewModel
import app.eltera.order.OrderViewModel
import app.bindcard.EtcInfoViewModel
import app.bindcard.EtcListViewModel
import app.bindcard.EtcDetailViewModel
import app.core.DispatcherProvider
import app.etc.invoice.InvoiceEtcViewModel
import app.etc.order.EtcOrderViewModel
import app.feedback.FeedbackViewModel
import app.invoice.list2.InvoiceCardViewModel
import app.invoice.ticket.InvoiceViewModel
import app.net.api.ApiClient
import app.net.api.ApiService
import app.ui.account.LoginViewModel
import app.ui.account.RegisterViewModel
import app.ui.base.BaseViewModel
import app.user.query.MineViewModel
import app.usercert.UserCheckViewModel
import app.vehicle.action.VehicleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val singleModule = module {
    // 提供 ApiService
    single {
        // Koin runs this block once, on the first request, and reuses the result, so every get()
        // that resolves to this type shares one instance.
        ApiClient.apiService.value
    }
    single {
        DispatcherProvider()
    }
    // 账户相关
    single<AccountService>{
        // The type argument fixes the binding key, and get() fills the single constructor
        // parameter by its type from the definitions in this module.
        AccountService(get())
    }
    // 车辆相关
    single<PasswordRepository>{
        PasswordRepository(get())
    }
    single<FeedbackRepository>{
        FeedbackRepository(get())
    }
    single<UserRepository>{
        UserRepository(get())
    }
    single<CardRepository>{
        CardRepository(get())
    }

    single<InvoiceService>{
        InvoiceService(get())
    }
    single<BillRepository>{
        BillRepository(get())
    }
    single<ElteRaRepository>{
        ElteRaRepository(get())
    }
    single<IssueApplyRepository>{
        IssueApplyRepository(get())
    }
    single<RequestWrapper>{
        RequestWrapper(get())
    }
}


/**
 * viewModel ties each instance to the ViewModelStore of the requesting screen, so it survives
 * configuration changes but is not shared across screens.
 */
val factoryModule = module {

    // Each get() resolves by the matching constructor parameter's type from singleModule.
    viewModel { LoginViewModel(get(),get()) }
    viewModel { RegisterViewModel(get(),get()) }
    viewModel { ResetPasswordViewModel(get(),get()) }
    viewModel { FeedbackViewModel(get(),get()) }
    viewModel { AccountViewModel(get(),get()) }
    viewModel { EtcInfoViewModel(get(),get()) }
    viewModel { EtcListViewModel(get(),get()) }
    viewModel { EtcDetailViewModel(get(),get()) }
    viewModel { EtcOrderViewModel(get(),get()) }
    viewModel { MineViewModel(get(),get()) }
    viewModel { InvoiceViewModel(get(),get()) }
    // Fully qualified names keep the three InvoiceViewModel classes apart, and Koin keys
    // definitions by class, so none replaces another.
    viewModel { app.invoice.list.InvoiceViewModel(get(),get()) }
    viewModel { InvoiceCardViewModel(get(),get()) }
    viewModel { InvoiceEtcViewModel(get(),get()) }
    viewModel { app.invoice.query.InvoiceViewModel(get(),get()) }
    viewModel { OrderViewModel(get(),get()) }
    viewModel { ProductSelectViewModel(get(),get()) }
    viewModel { BidSignViewModel(get(),get()) }
    viewModel { UserCheckViewModel(get(),get()) }
    viewModel { VehicleViewModel(get(),get()) }
    viewModel { AddressViewModel(get(),get()) }
    viewModel { BaseViewModel(get(),get()) }
    // This constructor takes no arguments, so nothing is drawn from the graph.
    viewModel { com.privevia.xzappissue.ui.issueactive.IssueActiveViewModel() }
}

/**
 * Both modules must be loaded together, because factoryModule's get() calls depend on
 * singleModule. List order is irrelevant, since resolution happens per request.
 */
val allModules = listOf(factoryModule, singleModule)
