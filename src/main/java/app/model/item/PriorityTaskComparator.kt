package app.model.item

import java.util.Comparator

/**
 * 比较两个 [NamedItem]，按任务项类型优先排序，
 * 类型级别较高的任务（即 [NamedItem.type] 较大的）优先执行。
 * 若类型相同，返回 0，表示排序关系无影响。
 */
object PriorityTaskComparator : Comparator<NamedItem> {
    override fun compare(a: NamedItem, b: NamedItem): Int {
        return b.type - a.type
    }
}
