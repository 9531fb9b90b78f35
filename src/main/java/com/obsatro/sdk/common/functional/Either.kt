package com.obsatro.sdk.common.functional

/**
 * A value of one of two types: [Left] (by convention the failure) or [Right] (the success).
 * The transforming functions work on the right value and pass a left value on unchanged.
 */
sealed class Either<out L, out R> {
    /**
     * The left (failure) side.
     *
     * @property leftValue The held value.
     */
    class Left<out L>(val leftValue: L) : Either<L, Nothing>() {
        override fun equals(other: Any?): Boolean = other is Left<*> && other.leftValue == leftValue

        override fun hashCode(): Int = leftValue.hashCode()

        override fun toString(): String = "Left($leftValue)"
    }

    /**
     * The right (success) side.
     *
     * @property rightValue The held value.
     */
    class Right<out R>(val rightValue: R) : Either<Nothing, R>() {
        override fun equals(other: Any?): Boolean = other is Right<*> && other.rightValue == rightValue

        override fun hashCode(): Int = rightValue.hashCode()

        override fun toString(): String = "Right($rightValue)"
    }

    /**
     * Applies [ifLeft] to a left value or [ifRight] to a right value and returns its result.
     */
    inline fun <T> fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = when (this) {
        is Left -> ifLeft(leftValue)
        is Right -> ifRight(rightValue)
    }

    /**
     * Maps the right value; a left value is passed on unchanged.
     */
    inline fun <T> map(transform: (R) -> T): Either<L, T> = when (this) {
        is Left -> this
        is Right -> Right(transform(rightValue))
    }

    /**
     * Maps the right value; the same as [map].
     */
    inline fun <T> mapRight(transform: (R) -> T): Either<L, T> = map(transform)

    /**
     * Maps the left value; a right value is passed on unchanged.
     */
    inline fun <T> mapLeft(transform: (L) -> T): Either<T, R> = when (this) {
        is Left -> Left(transform(leftValue))
        is Right -> this
    }

    /**
     * Maps the right value to another [Either]; a left value is passed on unchanged.
     */
    inline fun <T> flatMap(transform: (R) -> Either<@UnsafeVariance L, T>): Either<L, T> = when (this) {
        is Left -> this
        is Right -> transform(rightValue)
    }

    /**
     * Runs [action] with the left value, if any.
     *
     * @return This [Either], unchanged.
     */
    inline fun onLeft(action: (L) -> Unit): Either<L, R> {
        if (this is Left) action(leftValue)
        return this
    }

    /**
     * Runs [action] with the right value, if any.
     *
     * @return This [Either], unchanged.
     */
    inline fun onRight(action: (R) -> Unit): Either<L, R> {
        if (this is Right) action(rightValue)
        return this
    }

    companion object {
        /**
         * Creates a [Left] holding [value].
         */
        @JvmStatic
        fun <L> left(value: L): Either<L, Nothing> = Left(value)

        /**
         * Creates a [Right] holding [value].
         */
        @JvmStatic
        fun <R> right(value: R): Either<Nothing, R> = Right(value)
    }
}

/**
 * Creates a [Either.Left] holding [value].
 */
fun <L> left(value: L): Either<L, Nothing> = Either.Left(value)

/**
 * Creates a [Either.Right] holding [value].
 */
fun <R> right(value: R): Either<Nothing, R> = Either.Right(value)

/**
 * Wraps this value in a [Either.Left].
 */
@JvmName("asLeft")
fun <L> L.left(): Either<L, Nothing> = Either.Left(this)

/**
 * Wraps this value in a [Either.Right].
 */
@JvmName("asRight")
fun <R> R.right(): Either<Nothing, R> = Either.Right(this)

/**
 * @return The right value, or `null` for a left value.
 */
fun <L, R> Either<L, R>.orNull(): R? = (this as? Either.Right)?.rightValue

/**
 * @return The right value.
 * @throws L the left value.
 */
fun <L : Throwable, R> Either<L, R>.getOrThrow(): R = when (this) {
    is Either.Left -> throw leftValue
    is Either.Right -> rightValue
}

/**
 * Converts this [Either] to a [Result]: a left value becomes a failure and a right value a
 * success.
 */
fun <L, R> Either<L, R>.toResult(): com.obsatro.sdk.common.Result<R, L> = when (this) {
    is Either.Left -> com.obsatro.sdk.common.Result.failure(leftValue)
    is Either.Right -> com.obsatro.sdk.common.Result.success(rightValue)
}

/**
 * Converts this [Result] to an [Either]: the exception of a failure becomes [Either.Left] and a
 * value [Either.Right].
 */
fun <T> Result<T>.toEither(): Either<Throwable, T> = fold(
    onSuccess = { Either.Right(it) },
    onFailure = { Either.Left(it) },
)

/**
 * Converts this [Result] to an [Either]: the exception of a failure, mapped by [transform],
 * becomes [Either.Left] and a value [Either.Right].
 */
inline fun <T, L> Result<T>.toEither(transform: (Throwable) -> L): Either<L, T> = fold(
    onSuccess = { Either.Right(it) },
    onFailure = { Either.Left(transform(it)) },
)
