// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served): asks the system for runtime permissions
// through the activity's result registry and emits whether all of them were granted.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The result registry does the work of the library's hidden fragment here; the launcher
        // unregisters on its result, so each key serves one request.
        launcher = activity.activityResultRegistry.register(
            "rxpermissions#" + requests.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            launcher.unregister()
            emitter.onNext(permissions.all { granted[it] == true })
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        val requests = AtomicInteger()
    }
}
