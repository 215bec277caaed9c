// Stand-in for Alibaba's network SDK (anet.channel.GlobalAppRuntimeInfo): the running application's
// context, read from ActivityThread.currentApplication().
package anet.channel;

import android.content.Context;

public class GlobalAppRuntimeInfo {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
