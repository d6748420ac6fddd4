// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (not served): holds the screen and design sizes.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    /**
     * Zero until set in this stub, unlike AutoSizeConfig, whose init reads the device's screen
     * size.
     */
    var screenWidth = 0
    var screenHeight = 0
    var designWidthInDp = 360
    var designHeightInDp = 640

    fun setScreenWidth(width: Int): AutoSizeConfig = apply { screenWidth = width }
    fun setScreenHeight(height: Int): AutoSizeConfig = apply { screenHeight = height }
    fun setDesignWidthInDp(width: Int): AutoSizeConfig = apply { designWidthInDp = width }
    fun setDesignHeightInDp(height: Int): AutoSizeConfig = apply { designHeightInDp = height }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
