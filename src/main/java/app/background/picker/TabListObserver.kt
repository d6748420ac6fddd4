package app.background.picker

import app.background.edit.BackgroundEditActivity
import support.lifecycle.LiveDataObserver

/**
 * LiveData 观察者：当 Tab 列表的标题更新时，动态创建并添加 Tab 到 TabLayout 中。
 *
 * 1. 遍历传入的标题列表，为每个标题创建一个 TabLayout 的 Tab 项。
 * 2. 设置 Tab 的文本，并添加到 `tabLayout`。
 * 3. 注册 Tab 选中监听器。
 */
class TabListObserver<T>(private val activity: BackgroundEditActivity) :
    LiveDataObserver<List<String>> {
    override fun onChanged(types: List<String>) { // types 非 null

        for (i in types) {
            activity.binding.tabBar.tabLayout
                .addTab(activity.binding.tabBar.tabLayout.newTab().setText(i))
        }

        activity.binding.tabBar.tabLayout.addOnTabSelectedListener(GalleryTabListener(activity))

    }
}
