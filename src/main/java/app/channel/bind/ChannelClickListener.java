package app.channel.bind;

import android.view.View;

import app.ui.pagedata.LifecycleHandler;
import app.ui.pagedata.TypedItem;

import app.webpage.WebPageActivity;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelAdapter.ItemHolder request;

    @Override
    public final void onClick(View view) {
        ChannelAdapter.ItemHolder itemHolder = request;
        WebPageActivity.Launcher launcher = WebPageActivity.launcher;
        TypedItem typedItem = itemHolder.item;
        String str = typedItem.author;
        if (str == null) {
            str = "";
        }
        String str2 = typedItem.footer;
        launcher.startActivity(itemHolder.context, str, str2 != null ? str2 : "", 1, new FeedbackCoroutine(itemHolder));
        LifecycleHandler lifecycleHandler = itemHolder.liveData.getValue();
        if (lifecycleHandler != null) {
            lifecycleHandler.onAttach(itemHolder.context, typedItem);
        }
    }

    public ChannelClickListener(ChannelAdapter.ItemHolder request) {
        this.request = request;
    }
}
