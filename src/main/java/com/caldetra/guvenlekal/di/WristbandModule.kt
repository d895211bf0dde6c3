package com.caldetra.guvenlekal.di

import app.core.common.data.repository.WristbandApi
import app.core.common.data.repository.WristbandRepository
import app.di.AppComponentImpl
import app.di.RetrofitUtils
import app.di.ServerSettings
import com.caldetra.guvenlekal.data.prefs.WristbandPreferences
import dagger.hilt.internal.GeneratedComponentManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions for the wristband service, its receiver and repositories, started by Application.onCreate. */
val wristbandModule = module {
    single { WristbandPreferences(androidContext()) }
    // The wristband calls go through the app's own Retrofit builder (its HTTP client, token and error handling).
    single {
        val component = (androidContext() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        RetrofitUtils.createService(component.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl,
            WristbandApi::class.java, "wristbandApi") as WristbandApi
    }
    single { WristbandRepository(get(), get()) }
}
