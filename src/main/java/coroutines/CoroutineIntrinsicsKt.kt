@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates an unintercepted coroutine with receiver type [R] and result of type [T].
 *
 * The [completion] continuation is invoked when the coroutine completes with a result or an exception.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    // Debug probes may wrap the completion, so the wrapped one is used from here on.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas can build their own state machine through create.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else
        createCoroutineFromSuspendFunction(probeCompletion) {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, it)
        }
}

/**
 * Wraps [block] in a continuation that runs it on the first resume; a restricted continuation
 * is used for an empty context, otherwise one that carries the context.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T> createCoroutineFromSuspendFunction(
    completion: Continuation<T>,
    crossinline block: (Continuation<T>) -> Any?,
): Continuation<Unit> {
    val context = completion.context
    // A restricted continuation only accepts the empty context, so the other branch carries the
    // context.
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // The first resume runs the block. An exceptional start throws here before the
                    // block runs.
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        block(this as Continuation<T>)
                    }
                    // The block suspended earlier. Its result now goes on to the completion.
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        } as Continuation<Unit>
    } else {
        // Same three states as the restricted branch, but this one keeps the context so it can be
        // intercepted.
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        block(this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        } as Continuation<Unit>
    }
}

/**
 * Returns the intercepted form of this continuation when it is a [ContinuationImpl], else this continuation.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
