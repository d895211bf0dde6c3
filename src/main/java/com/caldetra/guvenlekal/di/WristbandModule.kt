package com.caldetra.guvenlekal.di

import org.koin.dsl.module

/** Koin definitions for the wristband service, its receiver and repositories, started by Application.onCreate. */
val wristbandModule = module {
}
