/*
 * Forwards Aria download events to a SettingActivity: completion goes to taskComplete and progress
 * goes to running. Each event is first filtered by the task-key set stored under its event name,
 * and passes through unfiltered when no set exists. setListener must bind the activity before any
 * event arrives.
 */
package student.gotoschool.bamboo.ui.mine.view;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 代理类，请不要修改该类的任何代码。
 */
public final class SettingActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity>{

    /**
     * Maps an event name ("taskComplete" or "running") to the task keys it accepts. A missing
     * entry means every task is forwarded.
     */
    private Map<String, Set<String>> keyMapping = new HashMap<>();

    private SettingActivity obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        Set<String> keys = keyMapping.get("taskComplete");
        if (keys != null) {
            // A task whose key is not in the set is dropped silently.
            if (keys.contains(task.getKey()))
                obj.taskComplete(task);
         } else {
            obj.taskComplete(task);
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        Set<String> keys = keyMapping.get("running");
        if (keys != null) {
            if (keys.contains(task.getKey()))
                obj.running(task);
         } else {
            obj.running(task);
        }
    }

    @Override
    public void setListener(Object obj){
        // Throws ClassCastException for anything other than a SettingActivity.
        this.obj = (SettingActivity) obj;
    }
}
