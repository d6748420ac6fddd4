/*
 * A no-argument callback that does nothing when invoked.
 */
package app.ad.net

object ReportCompleteCallback : () -> Unit {
    override fun invoke() = Unit
}
