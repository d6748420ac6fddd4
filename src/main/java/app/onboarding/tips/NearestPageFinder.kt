/*
 * Inserts a Span, removes the repository records that getSince returns for the cutoff, and reports
 * how far the longest stored length exceeds the inserted one.
 */
package app.onboarding.tips

import app.cache.dao.Span
import kotlin.jvm.internal.Ref

//写入新记录并删除 getSince 查到的记录，返回最大 length 与 overrideNext 的差值，没有记录时返回 -1
internal suspend fun NearestPageFinder.find(
    start: Ref.LongRef,
    overrideNext: Ref.IntRef,
    readyForGravity: Ref.LongRef,
): Int {
    repository.insertAll(Span(start.element, overrideNext.element))
    repository.getSince(readyForGravity.element)
        .forEach { repository.delete(it) }
    val items = repository.getAll()
    if (!items.isNullOrEmpty()) {
        var right = items[0]
        // Linear scan that keeps the first Span with the greatest length; on a tie the earlier
        // Span stays.
        for (i in items) {
            if (right.length < i.length) {
                right = i
            }
        }
        return right.length - overrideNext.element
    }
    return -1
}
