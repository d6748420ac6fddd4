/*
 * Reports whether the keyguard is currently locked. A null service, or one that is not a
 * KeyguardManager, is treated as unlocked.
 */
package app.helper2

import android.app.KeyguardManager
import android.content.Context
import core.text.StringDecoder

/** 锁屏帮助类 */
object KeyguardHelper
{
    /**
     * 判断设备是否已锁屏。
     * @param context 应用程序上下文
     * @return 如果设备当前已锁屏返回true，否则返回false。
     */
    fun isDeviceLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 149)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
