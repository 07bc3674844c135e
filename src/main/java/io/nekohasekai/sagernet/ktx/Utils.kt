/*
 * Shared helpers for the application instance, background coroutines, and resuming a continuation
 * so that a repeated resume does not throw.
 */
package io.nekohasekai.sagernet.ktx

import io.nekohasekai.sagernet.SagerNet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

val app get() = SagerNet.application

/**
 * GlobalScope binds the job to no lifecycle, so it keeps running after the caller is gone.
 */
fun runOnDefaultDispatcher(block: suspend () -> Unit) = GlobalScope.launch(Dispatchers.Default) { block() }

/** Resumes c unless it was resumed already. */
fun <T> tryResume(c: Continuation<T>, value: T) {
    runCatching { c.resume(value) }
}

fun <T> tryResumeWithException(c: Continuation<T>, e: Throwable) {
    runCatching { c.resumeWithException(e) }
}
