// Stand-in for Aria (com.arialyy.aria.core.scheduler.AbsSchedulerListener): the base of the
// generated *$$DownloadListenerProxy classes, which forward the task events to the registered screen.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsNormalEntity;

public abstract class AbsSchedulerListener<TASK, SUB_ENTITY extends AbsNormalEntity> {

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public abstract void setListener(Object obj);
}
