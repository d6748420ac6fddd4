/*
 * Asks for the server time in the background and, when the request does not give a positive value,
 * enqueues a fresh copy of itself as unique work so attempts repeat until one gets it. Every run
 * reports success; the repetition comes only from the new request, not from WorkManager's retry.
 */
package com.dn.vi.openapi.time.work

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import app.base.api.time.server.ServerTimeManager

import java.util.concurrent.TimeUnit

class ServerTimeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (ServerTimeManager.getInstance().requestServerTime() > 0) {
            // 如果获取到服务端时间，就停止执行
            return Result.success()
        }
        // 如果没有获取到服务端时间，就继续执行
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The next attempt waits five minutes and, with the constraint above, starts only once a
        // network connection is available.
        val work = OneTimeWorkRequest.Builder(ServerTimeWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(5, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
            .build()
        // REPLACE under the fixed name cancels any earlier pending attempt, so the latest request
        // is the one kept.
        WorkManager.getInstance(ServerTimeManager.CONTEXT)
            .enqueueUniqueWork("ServerTimeWorker", ExistingWorkPolicy.REPLACE, work)
        return Result.success()
    }
}
