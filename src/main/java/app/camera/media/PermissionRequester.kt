package app.camera.media

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import android.content.pm.PackageManager

/** Asks for runtime permissions from a page and tells whether all of them are granted. */
object PermissionRequester {
    private var requests = 0

    fun requestPermissions(fragment: Fragment, permissions: Array<String>, resultCallback: (Boolean) -> Unit) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            resultCallback(true)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = fragment.requireActivity().activityResultRegistry
            .register("permissions#${requests++}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher.unregister()
                resultCallback(result.values.all { it })
            }
        launcher.launch(permissions)
    }
}
