package com.caldetra.guvenlekal.di

import org.koin.dsl.module

/** Koin definitions for the wristband screens' view models and repositories, started by Application.onCreate. */
val wristbandScreensModule = module {
}
