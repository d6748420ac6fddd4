/*
 * Displays a screen whose close view finishes the activity when tapped.
 */
package app.dismiss

import android.os.Bundle
import android.view.View
import app.account.session.setOnClickDebounced
import net.gandroidkuj.ujbctseasy.R
import ui.base.BaseActivity

class DismissActivity : BaseActivity() {

   override fun onContentViewSet() {
        closeView = findViewById(R.id.w6o)
        closeView.setOnClickDebounced { finish() }
   }

    override fun initialize(savedInstanceState: Bundle?) {
        
    }

    /**
     * Assigned in onContentViewSet; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeView: View



    override fun getLayoutId(): Int = R.layout.xji
}
