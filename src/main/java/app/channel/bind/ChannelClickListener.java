/*
 * Opens a web page for a channel item when its view is clicked and tells the item's lifecycle
 * handler, if any, through onAttach. A FeedbackCoroutine bound to the same holder is passed along
 * as the page's result callback, so the handler's onDetach can follow later.
 */
package app.channel.bind;

import android.view.View;

import app.ui.pagedata.LifecycleHandler;
import app.ui.pagedata.TypedItem;

import app.webpage.WebPageActivity;

public final class ChannelClickListener implements View.OnClickListener {
    public final News360Impl.ItemHolder request;

    @Override
    public final void onClick(View view) {
        News360Impl.ItemHolder itemHolder = request;
        TypedItem typedItem = itemHolder.getItem();
        String str = typedItem.author;
        // A null author or footer is replaced by an empty string, so the activity always receives
        // two non-null strings.
        if (str == null) {
            str = "";
        }
        String str2 = typedItem.footer;
        WebPageActivity.Companion.startActivity(itemHolder.getContext(), str, str2 != null ? str2 : "", 1, new FeedbackCoroutine(itemHolder));
        LifecycleHandler lifecycleHandler = itemHolder.getRoute();
        if (lifecycleHandler != null) {
            lifecycleHandler.onAttach(itemHolder.getContext(), typedItem);
        }
    }

    public ChannelClickListener(News360Impl.ItemHolder request) {
        this.request = request;
    }
}
