package com.obsatro.dcas.client.connector

/**
 * Time to wait for next connection creation accepted
 **/
const val IOT_MAX_TIME_TO_CALL_NEW_CONNECTIONS_IN_SECONDS: Long = 600

/**
 * Time to wait for next reconnect to happen
 **/
const val RECONNECT_DELAY_SECONDS: Long = 15

/**
 * Max time to wait for next reconnect to happen
 **/
const val MAX_TIME_BEFORE_RECONNECT_SECONDS: Long = 60

/**
 * Max messages count to restore at a time
 **/
const val MESSAGE_RESTORE_LIMIT: Int = 500

/**
 * Max attempts to reconnect
 **/
const val MAX_RECONNECT_TRIES_COUNT = 4

/**
 * Max sent value counter increment value
 **/
const val MAX_SENT_VALUE_TO_COUNT = 1073741824

/**
 * Initial batch process worker delay, in seconds
 **/
const val BATCH_PROCESSOR_WORKER_INITIAL_DELAY: Long = 1

/**
 * Delay between two batch process worker loops, in seconds
 **/
const val BATCH_PROCESSOR_WORKER_REPEAT_DELAY: Long = 1

/**
 * Max time the batch can wait before being set for upload, in seconds
 **/
const val BATCH_MAX_WAITING_TIME: Long = 3 * 60

/**
 * Delay to retry enrollment, in seconds
 */
const val ENROLLMENT_RETRY_DELAY_SECONDS: Long = 60 + 30

/**
 * Max message size in bytes
 **/
const val MAX_MESSAGE_SIZE_BYTES = 256_000

/**
 * Min byte limit acceptable error
 **/
const val BYTES_LIMIT_ACCEPTABLE_ERROR: Int = 50

/**
 * Max byte limit acceptable error
 **/
const val ACCEPTABLE_SIZE_ERROR: Int = 500

/**
 * Compression modulation rate
 * **/
const val COMPRESSION_MODULATION_RATE: Float = 0.7f

/**
 * Limit of old saved batches to process at a time
 * **/
const val LIMIT_OLD_BATCHES_PROCESS_SIMULTANEOUSLY = 6
