package com.dravono.bnext.common.di

import javax.inject.Qualifier

/** Qualifies the CoroutineDispatcher for CPU-bound work (Dispatchers.Default). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

/** Qualifies the CoroutineDispatcher for blocking I/O (Dispatchers.IO). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** Qualifies the CoroutineDispatcher of the main thread (Dispatchers.Main). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
