package com.caldetra.guvenlekal.di

import app.di.AppComponentImpl
import app.di.RetrofitUtils
import app.di.ServerSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.service.HesService
import com.caldetra.guvenlekal.viewmodel.RecordViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin definitions for the voice and face recording screens, started by Application.onCreate. */
val recordModule = module {
    // The voice and face calls go through the app's own Retrofit builder (its client, converter
    // and interceptors) from the Dagger component, to the main API like every other service.
    single<HesService> {
        val component = (androidContext() as Application).generatedComponent() as AppComponentImpl
        RetrofitUtils.createService(component.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl,
            HesService::class.java, "hesService") as HesService
    }
    viewModel { RecordViewModel() }
}
