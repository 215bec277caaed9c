/*
 * Forwards Aria download events for task completion and progress to a MainActivity, with an
 * optional per-event filter on task keys. setListener must run before any event arrives, because
 * both callbacks call methods on obj without a null check.
 */
package student.gotoschool.bamboo;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

//download文件生成的代理类
public final class MainActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
	private MainActivity obj;
	/**
	 * Maps an event name to the task keys it accepts. When no set is stored for a name, every
	 * task's event for it is forwarded.
	 */
	private Map<String, Set<String>> keyMapping = new HashMap<>();
	@Override public void onTaskComplete(DownloadTask task) {
		Set<String> key = keyMapping.get("taskComplete");
if (key != null) {
	String targetKey = task.getKey();
if (key.contains(targetKey)) {
	obj.taskComplete(task);
	}
} else {
	obj.taskComplete(task);
	}


	}
	@Override public void onTaskRunning(DownloadTask task) {
		Set<String> key = keyMapping.get("running");
if (key != null) {
	String targetKey = task.getKey();
if (key.contains(targetKey)) {
	obj.running(task);
	}
} else {
	obj.running(task);
	}


	}
	@Override public void setListener(final Object obj) {
		this.obj = (MainActivity) obj;

}

	}
