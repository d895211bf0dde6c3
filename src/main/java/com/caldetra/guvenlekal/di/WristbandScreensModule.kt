package com.caldetra.guvenlekal.di

import app.client.core.data.repository.AppRepository
import app.client.core.data.repository.WristbandInteractor
import app.di.AppComponentImpl
import app.di.RetrofitUtils
import app.di.ServerSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.viewmodel.ReportWristbandIssueVM
import com.caldetra.guvenlekal.viewmodel.WristbandVM
import com.caldetra.guvenlekal.data.model.wristband.TemperatureRepository
import java.util.concurrent.Executors
import dagger.hilt.internal.GeneratedComponentManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin definitions for the wristband screens' view models and repositories, started by Application.onCreate. */
val wristbandScreensModule = module {
    // The screens' wristband calls go through the app's own Retrofit builder (its HTTP client, token and error handling).
    single {
        val component = (androidContext() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        RetrofitUtils.createService(component.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl,
            WristbandInteractor::class.java, "wristbandInteractor") as WristbandInteractor
    }
    single { AppRepository((androidContext() as Application).repository, get(), get()) }
    // The wristband service posts its readings into the one TemperatureRepository; the screen reads them there.
    single { TemperatureRepository.getInstance(androidContext(), Executors.newSingleThreadExecutor()) }
    viewModel { ReportWristbandIssueVM(get()) }
    viewModel { WristbandVM(get(), get()) }
}
