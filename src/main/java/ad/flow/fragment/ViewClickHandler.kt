/*
 * Click listener that finishes its owning page, whatever view was clicked.
 */
package ad.flow.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewClickHandler(val owner: PageFragment):(View)->Unit,Lambda<Unit>(1){
    override fun invoke(v: View) {
        owner.finishPage()
    }
}
