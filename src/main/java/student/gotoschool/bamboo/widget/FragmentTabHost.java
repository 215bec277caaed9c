/*
 * Shows one fragment per tab inside the container given to setup, switching tabs in a single
 * FragmentTransaction that hides the previous tab's fragment and adds or shows the next one. Call
 * setup before addTab, because the placeholder content views use mContext. mLastTab records whose
 * fragment is on screen, and doTabChanged compares against it, so choosing the same tab again does
 * nothing. Fragment work runs only while the host is attached. onAttachedToWindow first hides
 * fragments that the manager restored for other tabs, then applies the current tab.
 */
package student.gotoschool.bamboo.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * Like the support library's FragmentTabHost: each tab is a fragment class shown in the container
 * given to setup; changing tabs hides the old fragment and adds or shows the new one, so a tab keeps
 * its view and what it has loaded.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Tab records in the order they were added, looked up by tag.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is shown now, or null before the first switch.
     */
    private TabInfo mLastTab;
    /**
     * While false, onTabChanged leaves the fragments alone; onAttachedToWindow later applies
     * whichever tab is current.
     */
    private boolean mAttached;

    /**
     * The fragment stays null until the tab is first shown or a restored one is found by its tag.
     */
    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup looks up a child with the id android.R.id.tabs, so one is created here
        // when the layout has none.
        if (findViewById(android.R.id.tabs) == null) {
            TabWidget tabs = new TabWidget(context);
            tabs.setId(android.R.id.tabs);
            addView(tabs, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // This host becomes the framework's only listener; the override below stores outside
        // listeners instead, so they cannot replace it.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for every spec; an empty view is enough, since the visible content
        // is the fragment in the container.
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(mContext);
            }
        });
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        // Adding the first tab makes it current and calls onTabChanged, which looks the tag up in
        // mTabs, so the record must be added before this call.
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // Fragments restored by the manager stay only for the current tab.
        for (TabInfo tab : mTabs) {
            // ft.add used the tab tag, so a fragment the manager restored is found by that same
            // tag.
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            // A visible restored fragment of the current tab becomes mLastTab, so doTabChanged
            // does not add a second copy. Any other visible one is hidden.
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        mAttached = true;
        // The hides above and the current tab's add or show go into one transaction; it comes back
        // null only when nothing needed to change.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the committed transaction now rather than on a later pass of the main loop.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attach, TabHost only records the new tab, and onAttachedToWindow applies it.
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Example: "a" is shown and "b" has never been shown, so b's fragment is hidden or created:
     * a's fragment is hidden, b's class is instantiated with its args and added under tag "b".
     * Going back hides b and shows a. An unknown tag yields null, which hides the last fragment
     * and shows nothing.
     */
    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            // There is no break, so if two tabs share a tag, the last one wins.
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        if (mLastTab != newTab) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Fragment.instantiate creates the class by reflection and sets args as the
                    // fragment's arguments.
                    newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            mLastTab = newTab;
        }
        return ft;
    }
}
