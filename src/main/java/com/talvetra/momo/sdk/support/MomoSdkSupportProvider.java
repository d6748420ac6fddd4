/*
 * Serves files through BaseFileProvider; openFile passes the uri, mode and cancellation signal
 * straight to the parent implementation and adds no behavior of its own.
 */
package com.talvetra.momo.sdk.support;

import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

import lib.content.provider.BaseFileProvider;

/**
 * SDK support file provider.
 */

public class MomoSdkSupportProvider extends BaseFileProvider {

    public static final int NO_FLAGS = 0x0;

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        return super.openFile(uri, mode, signal);
    }
}
