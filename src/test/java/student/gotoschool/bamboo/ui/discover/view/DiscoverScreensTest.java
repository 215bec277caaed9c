/*
 * Robolectric tests for the discover tab and the screens it opens: the latest notice, the notice
 * history, notice detail, paged news and the news web page. Each test starts from a reset server
 * and a pupil logged in by setUp. It then builds MainActivity and clicks the tab at index 2, or
 * builds one screen directly from an intent. Asynchronous loads are waited out through
 * TestSupport.await before assertions. Private fields of the refresh layout and the fragment are
 * reached by reflection: one to read the no-more-data flag, one to swap the presenter for a
 * scripted one.
 */
package student.gotoschool.bamboo.ui.discover.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.databinding.MainDiscoverFragmentBinding;
import student.gotoschool.bamboo.ui.discover.presenter.DiscoverPresenter;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;
import student.gotoschool.bamboo.widget.FragmentTabHost;

/** The 发现 tab, the notice history, a notice and a news page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {
    /**
     * Set by openTab and read afterwards to get the intents the tab starts, so openTab must run
     * before any shadowOf(main) call.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /**
     * The fragment is looked up by its tag "发现" only after waiting, because the tab click adds it
     * asynchronously; its data binding gives the tests direct access to the views.
     */
    private MainDiscoverFragmentBinding openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        host.getTabWidget().getChildTabViewAt(2).performClick();
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("发现") != null);
        return ((DiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("发现")).getBinding();
    }

    /**
     * Collects the text of every visible TextView depth-first, Buttons included since they extend
     * TextView; hidden views are skipped so a GONE label cannot satisfy a contains check.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns -1 while no adapter is set, so waiting for a count such as 5 cannot succeed early on
     * a list that is merely unbound.
     */
    private static int rows(RecyclerView recy) {
        return recy.getAdapter() == null ? -1 : recy.getAdapter().getItemCount();
    }

    /**
     * Waits for the row's view holder because a row has no view until the RecyclerView lays it
     * out, and clicking earlier would dereference null.
     */
    private static void tapRow(RecyclerView recy, int position) {
        TestSupport.await(() -> recy.findViewHolderForAdapterPosition(position) != null);
        recy.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Idling the main looper runs the work the activity posted during create, start and resume, so
     * views are filled before the caller asserts.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void theLatestNoticeShowsAndOpensItsDetailAndTheHistory() {
        MainDiscoverFragmentBinding b = openTab();
        TestSupport.await(() -> b.tvContent.getText().toString().equals("请按时完成 Unit 1 听说训练。"));
        assertTrue(texts(b.getRoot()).contains("2024-05-22 08:30"));

        b.tvContent.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call at
        // the history click sees only the intent that follows.
        Intent detail = shadowOf(main).getNextStartedActivity();
        NoticeDetailActivity d = open(NoticeDetailActivity.class, detail);
        List<String> shown = texts(d.findViewById(android.R.id.content));
        assertTrue(shown.containsAll(List.of("王老师", "2024-05-22 08:30", "请按时完成 Unit 1 听说训练。")));

        // The notice area itself, as opposed to its content text, opens the history list.
        b.llNotice.performClick();
        assertEquals(HistoryNoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPupilWithoutClassesIsToldThereIsNoNotice() {
        TestSupport.loginAs(TestSupport.NEW_PUPIL, TestSupport.NEW_PUPIL_PASS);
        MainDiscoverFragmentBinding b = openTab();
        // A pupil with no class gets a toast and no notice; the content must stay empty, not keep
        // stale text.
        TestSupport.await(() -> "暂时没有通知！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", b.tvContent.getText().toString());
    }

    /** 7 news at 5 a page: refresh loads page 1, load-more page 2, then there is no more until a refresh. */
    @Test
    public void newsPagesLoadUntilTheLastAndARefreshStartsOver() throws Exception {
        MainDiscoverFragmentBinding b = openTab();
        TestSupport.await(() -> rows(b.recy) == 5);
        assertEquals(View.GONE, b.tvTip.getVisibility());
        // Scrolling far past the end reaches the bottom in one call, which triggers load-more for
        // page 2 and takes the count from 5 to 7.
        b.recy.scrollBy(0, 100000);
        TestSupport.await(() -> rows(b.recy) == 7);
        b.recy.scrollBy(0, 100000);
        // The refresh layout's no-more-data flag is private, so it is read by reflection; waiting
        // for it to become true proves the third load-more returned nothing.
        Field noMore = SmartRefreshLayout.class.getDeclaredField("mNoMoreData");
        noMore.setAccessible(true);
        TestSupport.await(() -> {
            try {
                return noMore.getBoolean(b.refresh);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(7, rows(b.recy));

        // A refresh drops the two extra rows and starts again from page 1, so the count goes back
        // to 5 and the first news title is shown again.
        b.refresh.autoRefresh();
        TestSupport.await(() -> rows(b.recy) == 5);
        assertTrue(texts(b.recy).contains("新学期开学典礼"));
    }

    /** A load-more that fails leaves its page to the next load-more instead of skipping it. */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        MainDiscoverFragmentBinding b = openTab();
        TestSupport.await(() -> rows(b.recy) == 5);
        DiscoverFragment f = (DiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("发现");
        List<Integer> asked = new ArrayList<>();
        Field presenter = DiscoverFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        // The scripted presenter records each requested page, fails the first request through
        // onFail with the same position, and passes later ones to the real presenter.
        presenter.set(f, new DiscoverPresenter(main, f) {
            @Override
            public void getNews(int i, NoticeListener listener, int pos) {
                asked.add(i);
                if (asked.size() == 1) {
                    listener.onFail("网络连接失败，请稍后再试", pos);
                } else {
                    super.getNews(i, listener, pos);
                }
            }
        });
        b.recy.scrollBy(0, 100000);
        TestSupport.await(() -> asked.size() == 1);
        // Scrolling up a little and back down leaves and re-enters the bottom, which is what makes
        // the list ask for more a second time.
        b.recy.scrollBy(0, -50);
        b.recy.scrollBy(0, 100000);
        TestSupport.await(() -> rows(b.recy) == 7);
        // Both requests asked for page 2: the failed page was not counted as loaded, so the retry
        // did not move on to page 3.
        assertEquals(List.of(2, 2), asked);
    }

    @Test
    public void aNewsRowOpensItsPageFromTheServer() throws Exception {
        MainDiscoverFragmentBinding b = openTab();
        TestSupport.await(() -> rows(b.recy) == 5);
        tapRow(b.recy, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        String url = page.getStringExtra("url");
        // Row 0 links to news 7 of the 7 on the server, so the list shows the highest-numbered
        // item first.
        assertEquals("http://127.0.0.1:18080/news/7.html", url);

        DiscoverDetailActivity d = open(DiscoverDetailActivity.class, page);
        assertEquals("校园新闻", ((Toolbar) d.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(url, shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Reads the page straight from the local test server to confirm the URL handed to the
        // WebView serves that news item.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("新学期开学典礼"));
        }
        ((Toolbar) d.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void theDailyPracticeShowsItsTitle() {
        // Built by hand with a "title" extra, so the toolbar title comes from the intent rather
        // than a fixed label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverDetailActivity.class)
                .putExtra("title", "每日一练").putExtra("url", "http://127.0.0.1:18080/SchoolApi/Practice/practice?id=1");
        DiscoverDetailActivity d = open(DiscoverDetailActivity.class, intent);
        assertEquals("每日一练", ((Toolbar) d.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void theHistoryListsEveryNoticeAndOpensOne() {
        HistoryNoticeActivity h = open(HistoryNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryNoticeActivity.class));
        RecyclerView recy = h.findViewById(R.id.recy);
        // The history lists both notices on the server; tapping row 1 must pass that notice as a
        // parcelable "notice" extra.
        TestSupport.await(() -> rows(recy) == 2);
        tapRow(recy, 1);
        Intent detail = shadowOf(h).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("本周五下午三点召开家长会。", ((NoticeVm) detail.getParcelableExtra("notice")).getContent());
    }

    @Test
    public void aLostSessionInTheHistoryLogsOut() {
        // Storing id 999 makes the history request fail the session check, as the assertions below
        // require.
        RuntimeEnvironment.getApplication().getSharedPreferences(TestSupport.PREFS, 0).edit().putString("id", "999").commit();
        HistoryNoticeActivity h = open(HistoryNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryNoticeActivity.class));
        TestSupport.await(h::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(h).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The token is set to an empty string, not removed, which is why the default of null tells
        // the two cases apart.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences(TestSupport.PREFS, 0).getString("token", null));
    }
}
