/*
 * Checks that starting the application installs CrashHandler.UncaughtHandler as the default
 * uncaught-exception handler and keeps the handler it replaced. A second install must leave that
 * kept handler as it was.
 */
package app.helper2

import host.Host
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    /**
     * Captured when the test instance is built, so restore can put the process-wide handler back
     * after each test.
     */
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(before)

    @Test
    fun theStartInstallsTheCrashWriterOnceKeepingThePreviousHandler() {
        Host.application()
        assertSame(CrashHandler.UncaughtHandler, Thread.getDefaultUncaughtExceptionHandler())
        val previous = CrashHandler.defaultHandler
        assertNotSame(CrashHandler.UncaughtHandler, previous)
        // A repeated install must not replace defaultHandler with UncaughtHandler itself.
        CrashHandler.install()
        assertSame(previous, CrashHandler.defaultHandler)
    }
}
