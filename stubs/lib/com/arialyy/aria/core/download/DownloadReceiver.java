// Stand-in for Aria (com.arialyy.aria.core.download.DownloadReceiver): what Aria.download(obj)
// returns. register() finds the object's generated <Class>$$DownloadListenerProxy by name, as the
// real library does; every registered proxy hears the events of every task.
package com.arialyy.aria.core.download;

import android.util.Log;

import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadReceiver {
    /**
     * Touched on the main thread only.
     */
    static final Map<Object, AbsSchedulerListener<DownloadTask, AbsNormalEntity>> LISTENERS = new LinkedHashMap<>();
    /**
     * Running tasks; guarded by itself.
     */
    static final List<DownloadTask> TASKS = new ArrayList<>();

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    /**
     * A newer object of the same class replaces the older one, as the real library keys by class.
     */
    @SuppressWarnings("unchecked")
    public void register() {
        if (LISTENERS.containsKey(obj)) {
            return;
        }
        String name = obj.getClass().getName() + "$$DownloadListenerProxy";
        try {
            Class<?> proxyClass = Class.forName(name, true, obj.getClass().getClassLoader());
            AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener =
                    (AbsSchedulerListener<DownloadTask, AbsNormalEntity>) proxyClass.newInstance();
            listener.setListener(obj);
            for (Iterator<Object> it = LISTENERS.keySet().iterator(); it.hasNext(); ) {
                if (it.next().getClass() == obj.getClass()) {
                    it.remove();
                }
            }
            LISTENERS.put(obj, listener);
        } catch (ReflectiveOperationException e) {
            Log.e("Aria", "no listener proxy " + name, e);
        }
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    /**
     * Stops every running task; what was written so far stays in its file.
     */
    public void stopAllTask() {
        synchronized (TASKS) {
            for (DownloadTask task : TASKS) {
                task.stop();
            }
            TASKS.clear();
        }
    }

    public void destroy() {
        LISTENERS.remove(obj);
    }
}
