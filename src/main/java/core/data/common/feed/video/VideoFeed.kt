package core.data.common.feed.video

import androidx.fragment.app.Fragment

/** A short-video feed that a content plug-in made: its page. */
interface VideoFeed {
    val fragment: Fragment
}
