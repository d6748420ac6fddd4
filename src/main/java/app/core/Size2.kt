package app.core

/**
 * 存储屏幕参数.
 */
class Size2 {
    var widthPixels: Int = 0//宽(像素)
    var heightPixels: Int = 0//高（像素）
    var scale: Float = 0f//缩放比例
}
