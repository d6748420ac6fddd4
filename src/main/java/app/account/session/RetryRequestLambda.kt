/*
 * Handles a permission request result: -1 reports success, and any other value counts one more
 * attempt and either shows the permission fragment again or reports false.
 */
package app.account.session

import androidx.fragment.app.FragmentActivity
import app.media.model.ValueConsumer

class RetryRequestLambda(
  private val callback: ValueConsumer<Boolean>,
  private val activity: FragmentActivity
) : Function1<Any?, Unit> {

  override fun invoke(result: Any?) {
    if (result as Int? == -1) {
      callback.accept(true)
    } else {
      // 更新请求次数
      val count = ++PermissionRequester.requestCount
      // The count lives in PermissionRequester and is shared across attempts; from 0, the first
      // failure makes it 1 and retries, and the second makes it 2 and reports false.
      if (count >= 2) {
        // 请求次数达到2次，返回失败
        callback.accept(false)
      } else {
        PermissionRequester.showPermissionFragment(activity, callback)
      }
    }
  }
}
