package app.battery

/**
 * Suspend body that hands [BatteryMonitor.chargeCallback] to [BatteryMonitor.callbackHolder].
 */
suspend fun BatteryRefreshLambda(): Unit {
    BatteryMonitor.callbackHolder.update(BatteryMonitor.chargeCallback)
}
