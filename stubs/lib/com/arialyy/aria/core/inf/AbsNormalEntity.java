// Stand-in for Aria (com.arialyy.aria.core.inf.AbsNormalEntity): only the type that the generated
// *$$DownloadListenerProxy classes name as the listener's entity type.
package com.arialyy.aria.core.inf;

public abstract class AbsNormalEntity {
}
