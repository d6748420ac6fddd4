/*
 * Declares a view model with no members of its own; loading its companion object runs one decode
 * call.
 */
package app.guide.holder

import support.text.StringDecoder
import ui.base.binding.BaseViewModel

class GuideHolder : BaseViewModel() {

    companion object {
        // 类加载时执行一次解码，结果不使用
        init {
            StringDecoder.decode(byteArrayOf(), 220)
        }
    }


}
