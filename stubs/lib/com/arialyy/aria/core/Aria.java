// Stand-in for Aria (com.arialyy.aria.core.Aria) in the API the app calls: the entry point that
// hands out a download receiver for a screen.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public final class Aria {

    private Aria() {
    }

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
