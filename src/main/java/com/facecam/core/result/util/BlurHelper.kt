/*
 * Box-blurs ARGB pixels with callable tasks, each of which takes a band of rows or columns; a
 * shared daemon pool sized to the cores is there to run them.
 */
package com.facecam.core.result.util

import android.graphics.Bitmap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Blurs [source] (a box blur of its pixels, split over worker threads); the blurred picture goes in [result]. */
class BlurHelper(val source: Bitmap) {
    var result: Bitmap? = null

    object Processor {
        /**
         * Blurs the share [index] of [threads] of the ARGB [pixels] ([width] x [height]) in place, with [radius]:
         * pass 1 its rows, pass 2 its columns.
         */
        class Task(
            private val pixels: IntArray, private val width: Int, private val height: Int, private val radius: Int,
            private val threads: Int, private val index: Int, private val pass: Int
        ) : Callable<Unit> {
            override fun call() {
                // Pass 1 walks rows that are width long, with step 1; pass 2 walks columns that
                // are height long, with step width.
                val lines = if (pass == 1) height else width
                val length = if (pass == 1) width else height
                val step = if (pass == 1) 1 else width
                // Each line is copied first so that every average reads unblurred values, not ones
                // already written back.
                val line = IntArray(length)
                // Bands split evenly: 10 lines over 4 threads give [0,2), [2,5), [5,7) and [7,10),
                // with no overlap, so the tasks can write in parallel.
                for (l in lines * index / threads until lines * (index + 1) / threads) {
                    val start = if (pass == 1) l * width else l
                    for (i in 0 until length) line[i] = pixels[start + i * step]
                    for (i in 0 until length) {
                        // The window is clipped at the edges: with length 5 and radius 2, i=0
                        // averages indices 0 to 2, so n=3.
                        val from = maxOf(0, i - radius)
                        val to = minOf(length - 1, i + radius)
                        var a = 0; var r = 0; var g = 0; var b = 0
                        for (j in from..to) {
                            val c = line[j]
                            // ushr keeps alpha unsigned; each channel is summed on its own and
                            // averaged with integer division.
                            a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                        }
                        val n = to - from + 1
                        pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
                    }
                }
            }
        }
    }

    companion object {
        val THREAD_COUNT: Int = Runtime.getRuntime().availableProcessors()

        /**
         * Daemon threads, so the pool does not keep the process alive.
         */
        val EXECUTOR: ExecutorService = Executors.newFixedThreadPool(THREAD_COUNT) { runnable ->
            Thread(runnable).apply { isDaemon = true }
        }
    }
}
