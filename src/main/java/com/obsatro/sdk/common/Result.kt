package com.obsatro.sdk.common

import com.obsatro.sdk.common.functional.Either

/**
 * The outcome of an operation: either a [Success] holding a value of type [T] or a [Failure]
 * holding a failure of type [E].
 */
sealed class Result<out T, out E> {
    /**
     * A successful outcome.
     *
     * @property value The value produced by the operation.
     */
    class Success<out T>(val value: T) : Result<T, Nothing>() {
        override fun equals(other: Any?): Boolean = other is Success<*> && other.value == value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Success($value)"
    }

    /**
     * A failed outcome.
     *
     * @property failure The reason of the failure.
     */
    class Failure<out E>(val failure: E) : Result<Nothing, E>() {
        override fun equals(other: Any?): Boolean = other is Failure<*> && other.failure == failure

        override fun hashCode(): Int = failure.hashCode()

        override fun toString(): String = "Failure($failure)"
    }

    /**
     * @return `true` if this is a [Success].
     */
    fun isSuccess(): Boolean = this is Success

    /**
     * @return `true` if this is a [Failure].
     */
    fun isFailure(): Boolean = this is Failure

    /**
     * Returns the value of a successful result.
     *
     * @throws IllegalStateException if this is a [Failure].
     */
    fun value(): T = when (this) {
        is Success -> value
        is Failure -> throw IllegalStateException("Result is a failure: $failure")
    }

    /**
     * Returns the failure of a failed result.
     *
     * @throws IllegalStateException if this is a [Success].
     */
    fun failure(): E = when (this) {
        is Success -> throw IllegalStateException("Result is a success: $value")
        is Failure -> failure
    }

    /**
     * @return The value of a successful result, or `null` for a failure.
     */
    fun getOrNull(): T? = (this as? Success)?.value

    /**
     * Maps the value of a successful result; a failure is passed on unchanged.
     */
    inline fun <R> map(transform: (T) -> R): Result<R, E> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /**
     * Maps the failure of a failed result; a success is passed on unchanged.
     */
    inline fun <F> mapFailure(transform: (E) -> F): Result<T, F> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(failure))
    }

    /**
     * Applies [onSuccess] to the value or [onFailure] to the failure and returns its result.
     */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(failure)
    }

    /**
     * Runs [action] with the value if this is a [Success].
     *
     * @return This result, unchanged.
     */
    inline fun onSuccess(action: (T) -> Unit): Result<T, E> {
        if (this is Success) action(value)
        return this
    }

    /**
     * Runs [action] with the failure if this is a [Failure].
     *
     * @return This result, unchanged.
     */
    inline fun onFailure(action: (E) -> Unit): Result<T, E> {
        if (this is Failure) action(failure)
        return this
    }

    companion object {
        /**
         * Creates a successful result holding [value].
         */
        @JvmStatic
        fun <T> success(value: T): Result<T, Nothing> = Success(value)

        /**
         * Creates a failed result holding [failure].
         */
        @JvmStatic
        fun <E> failure(failure: E): Result<Nothing, E> = Failure(failure)
    }
}

/**
 * Converts this result to an [Either]: a failure becomes [Either.Left] and a value
 * [Either.Right].
 */
fun <T, E> Result<T, E>.toEither(): Either<E, T> = when (this) {
    is Result.Success -> Either.right(value)
    is Result.Failure -> Either.left(failure)
}
