/*
 * Defines an onboarding tip page that supplies an icon, a fragment and a default Suggestion whose
 * body text has its trailing part tinted. createFragment wraps the caller's callback so the
 * completion flag reaching it is always false. shouldShow ignores its argument, so the page is
 * offered in every case.
 */
package app.onboarding.tips

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.common.security.strings.ByteStringDecoder
import app.common.text.ByteArrayTextReaderC
import app.media.model.BiConsumer
import app.ui.dialog.listener.ResultFragment
import app.cache.dao.Suggestion
import app.onboarding.AdRequest
import codec.strings.StringDecoder
import net.gandroidkuj.ujbctseasy.R

class HighlightIntroPage : AdRequest() {
  override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
    // The third result argument is dropped, and fragment and done go through FragmentCallback,
    // which replaces done with false.
    return ResultFragment.newInstance { fragment, done, _ -> FragmentCallback(callback).accept(fragment, done) }
  }

  override val iconRes: Int
    get() {
      return R.drawable.l_u
    }

  override fun createDefaultConfig(): Suggestion {
      val title = ByteStringDecoder.decode(byteArrayOf(), 66)
      val summary = ByteStringDecoder.decode(byteArrayOf(), 9)
      val primaryLabel = ByteStringDecoder.decode(byteArrayOf(), 55)
      val secondaryLabel = ByteStringDecoder.decode(byteArrayOf(), 1)
      val leadingText = ByteStringDecoder.decode(byteArrayOf(), 203)
      val highlightPart = ByteStringDecoder.decode(byteArrayOf(), 17)
      // The span offsets below rely on readText placing highlightPart directly after leadingText.
      val highlightText =
          SpannableString(ByteArrayTextReaderC.readText(leadingText, highlightPart)).apply {
            val highlightSpan =
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 34)))
            // Colors only the appended part that follows the leading text.
            val highlightStart = leadingText.length
            // With a 10-character leading text and a 4-character highlight part, the span covers
            // 10 to 14, end excluded; INCLUSIVE_EXCLUSIVE extends it over text inserted at its
            // start but not at its end.
            val highlightEnd = highlightPart.length + leadingText.length
            setSpan(
                highlightSpan,
                highlightStart,
                highlightEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
          }
      val suggestion =
          Suggestion(
              2,
              title,
              summary,
              "",
              primaryLabel,
              secondaryLabel,
              highlightText,
              "",
              "",
          )
      suggestion.index = 26
      return suggestion
    }

  override fun shouldShow(o: Any?): Boolean {
    return true
  }

  // Passes every result on with the flag forced to false.
  private class FragmentCallback<T, O>(private val delegate: BiConsumer<T, O>) : BiConsumer<T, O> {
    public override fun accept(t: T, o: O) {
      // The cast is unchecked under erasure, so it holds only where O is Boolean, as in
      // createFragment.
      delegate.accept(t, false as O)
    }
  }
}
