/*
 * Runs a stored task through the shared request queue. A new request's code is written into the
 * held bundle under the queue's request-code key, the task becomes that request's callback, and
 * the request is enqueued.
 */
package app.cache.store;

import android.os.Bundle;

import app.cache.store.queue.QueueRequest;
import app.cache.store.queue.RequestQueue;
import app.util.text.codec.impl.StringCodec;
import kotlin.jvm.internal.Intrinsics;
import strings.codec.StringDecoder;

public final class BundleRunnable implements Runnable {
    public final Bundle bundle;
    public final Runnable task;

    public BundleRunnable(Bundle bundle, Runnable task) {
        this.bundle = bundle;
        this.task = task;
    }

    @Override
    public final void run() {
        Bundle extras = this.bundle;
        Runnable action = this.task;
        QueueRequest request = new QueueRequest(StringCodec.decode(new byte[]{}, 13), 2);
        RequestQueue queue = RequestQueue.INSTANCE;
        // The bundle is changed in place, so anyone holding it sees this code, and it is set
        // before the request is enqueued.
        extras.putInt(RequestQueue.KEY_REQUEST_CODE, request.requestCode);
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(new byte[]{}, 17));
        request.callback = action;
        queue.enqueue(request);
    }
}
