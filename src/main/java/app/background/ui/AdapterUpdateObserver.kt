/*
 * LiveData observer that replaces the ListFragment adapter's whole list with each emitted value,
 * cast unchecked to a list of FaceRecord.
 */
package app.background.ui

import androidx.lifecycle.Observer
import app.camera.face.result.FaceRecord

class AdapterUpdateObserver<T>(
    private val holder: ListFragment
) : Observer<Any> {
    override fun onChanged(o: Any) {
        val adapter = holder.adapter
        adapter.setList(o as List<FaceRecord>)
    }
}
