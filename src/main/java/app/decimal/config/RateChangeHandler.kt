/*
 * Pushes each numeric value it receives into the gauge's state as a Float.
 */
package app.decimal.config

import kotlin.jvm.internal.Lambda

class RateChangeHandler(val holder: Gauge) : Lambda<Unit>(1), Function1<Any, Unit> {
   override fun invoke(v: Any) {
      val inner = (v as Number).toFloat()
      holder.state.value = inner
   }
}
