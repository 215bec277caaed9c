// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the view
// above the content that follows the pull and shows a running refresh.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /**
     * The view the layout puts above its content, full width and height pixels high.
     */
    View getView();

    /**
     * The content moved down to offset (0..maxDragHeight); percent = offset / height, and a release
     * at percent >= 1 starts a refresh. isDragging is false while the layout animates by itself.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * A refresh started (pull released or autoRefresh): animate until onFinish.
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * The refresh ended; returns how many milliseconds to wait before the header slides away.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
