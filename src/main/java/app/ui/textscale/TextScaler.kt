package app.ui.textscale

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.zoom.ZoomViewModel
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * Manages font scaling for the text views of a view hierarchy
 * Listens to ZoomViewModel's zoom scale and applies scaled text sizes
 */
class TextScaler {
    val viewSizes = LinkedHashMap<View, Float>()
    var scale = 1f
    var depth = 0
    var listener: ScaleListener? = null
    var attachListener: ViewAttachListener? = null

    /**
     * Observer for scale changes - rescales all collected text views
     */
    val observer: Observer<Float> = object : Observer<Float> {
        override fun onChanged(newScale: Float) {

                if (scale != newScale) {
                    scale = newScale

                    // Update all registered text views
                    viewSizes.entries.forEach { entry ->
                        val view = entry.key
                        if (view is TextView) {
                            val newTextSize = entry.value * scale
                            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
                            listener?.onTextSizeSet(view, newTextSize)
                        }
                    }

                    listener?.onScaleApplied()

            }
        }
    }

    /**
     * Recursively collects all TextViews in a view hierarchy
     */
    fun collectTextViews(view: View, isChild: Boolean) {
        if (!isChild) depth++

        when (view) {
            is ViewGroup -> {
                // Iterate children
                for (i in 0 until view.childCount) {
                    collectTextViews(view.getChildAt(i), true)
                }
            }

            is TextView -> {
                // Store original text size
                val originalSize = view.textSize
                view.id
                viewSizes[view] = originalSize
            }
        }
    }

    /**
     * Attach to a view hierarchy tied to an activity
     */
    fun attachTo(rootView: View) {
        // Collect all text views if not already done
        if (depth <= 0) {
            collectTextViews(rootView, false)
        }

        // Get current value from LiveData
        val initialValue =
            ZoomViewModel.instance.zoomScale.value ?: 1f

        observer.onChanged(initialValue)

        // Register a new attach listener unless one already tracks this rootView
        val rootViewRef = attachListener?.viewRef?.get()
        if (rootViewRef != rootView) {
            val newAttachListener = ViewAttachListener(rootView)
            attachListener = newAttachListener
            rootView.addOnAttachStateChangeListener(newAttachListener)
            // If already attached, start observing immediately
            if (rootView.isAttachedToWindow) {
                newAttachListener.onViewAttachedToWindow(rootView)
            }
        }
    }

    /**
     * Interface for scale event callbacks
     */
    interface ScaleListener {
        fun onTextSizeSet(textView: TextView, newSize: Float)
        fun onScaleApplied()
    }

    /**
     * Listener for view attach/detach to manage observers
     */
    inner class ViewAttachListener(
        view: View
    ) : View.OnAttachStateChangeListener {
        val viewRef: WeakReference<View> = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            val activity = when (v.context) {
                is FragmentActivity -> v.context as FragmentActivity
                is ContextWrapper -> (v.context as ContextWrapper).baseContext as? FragmentActivity
                else -> null
            }

            if (activity != null) {
                activity as LifecycleOwner
                // Use lifecycle-aware observation for activities
                ZoomViewModel.instance.zoomScale.observe(activity, observer)
            } else {
                // Fall back to observation without an owner for non-activity contexts
                ZoomViewModel.instance.zoomScale.observeForever(observer)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Stop observing scale changes
            ZoomViewModel.instance.zoomScale.removeObserver(observer)
        }
    }
}
