/*
 * Checks ScaledContainer's measuring. In mode 4 it scales a 200 by 100 content to fit the width
 * inside its padding and centres it. In any other mode it measures like a plain frame.
 */
package app.ui.image

import android.view.View
import android.view.View.MeasureSpec
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScaledContainerTest {

    @Test
    fun scalesTheTemplateContentToTheWidthAndCentersIt() {
        // set up as AdViewFactory does: the content's padding on the container, its size and mode 4
        val container = ScaledContainer(Host.application())
        container.setPadding(10, 10, 10, 10)
        container.contentWidth = 200
        container.contentHeight = 100
        container.contentMode = 4
        val content = View(container.context)
        container.addView(content)

        container.measure(
            MeasureSpec.makeMeasureSpec(420, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // The width inside the padding is 420 - 10 - 10 = 400, and 400 / 200 gives a scale of 2.
        assertEquals(2f, container.scale)
        assertEquals(420, container.measuredWidth)
        // The scaled content is 100 * 2 = 200 tall, and adding 10 + 10 of padding gives 220.
        assertEquals(220, container.measuredHeight)
        // The content is measured at its unscaled size; the scale is applied afterwards as scaleX
        // and scaleY.
        assertEquals(200, content.measuredWidth)
        assertEquals(100, content.measuredHeight)

        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        // Centred in 420 by 220, left = (420 - 200) / 2 = 110 and top = (220 - 100) / 2 = 60. A 2x
        // scale about the view's centre then covers 10 to 410 across and 10 to 210 down.
        assertEquals(110, content.left)
        assertEquals(60, content.top)
        assertEquals(310, content.right)
        assertEquals(160, content.bottom)
        assertEquals(2f, content.scaleX)
        assertEquals(2f, content.scaleY)

        // any other mode measures as a plain frame
        container.contentMode = 1
        container.requestLayout()
        container.measure(
            MeasureSpec.makeMeasureSpec(420, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Without the scaling, a plain View measured with no height limit is 0 tall, so only the
        // 10 + 10 of padding remains.
        assertEquals(20, container.measuredHeight)
    }
}
