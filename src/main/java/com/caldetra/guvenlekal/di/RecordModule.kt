package com.caldetra.guvenlekal.di

import org.koin.dsl.module

/** Koin definitions for the voice and face recording screens, started by Application.onCreate. */
val recordModule = module {
}
