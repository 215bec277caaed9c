/*
 * Tests the click-read screen against the reset server, with a scripted microphone and media
 * player. Each test opens a task by id and optional type, waits for the region buttons laid over
 * the page, taps a region, and records through a fake AudioRecord source. That source emits a loud
 * square wave for as many samples as the speech counter holds, then silence. Private fields are
 * read by reflection to check the player and stored answers. A TestScheduler swapped in for
 * RxJava's io scheduler holds an upload until released.
 */
package student.gotoschool.bamboo.ui.self.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.api.model.ClickReadModel;
import student.gotoschool.bamboo.api.result.ClickReadQuestResult;

/** Click-read: regions on the page, the sheet, playing, recording with a score, pages, submitting, the score view. */
@RunWith(RobolectricTestRunner.class)
public class SelfLessonTaskActivityTest {
    /** 1.5 s of speech at 16 kHz: 75 frames of 20 ms, about 3 words' worth. */
    private static final int WORDS_3 = 24000;
    /** The samples of speech that the microphone has yet to hear; after them it hears silence. */
    private final AtomicInteger speech = new AtomicInteger();

    /**
     * Runs before each test: a fresh server and login, media that plays for any source, and a
     * microphone that is silent until speech is set.
     */
    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        // Every data source reports 60000 ms of length and no preparation delay, so any URL or
        // recorded file can be prepared and started on the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Speech is a loud square wave: every 20 ms frame of it counts as speech.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each step writes one 16-bit little-endian sample: low byte 0, high byte 0x20
                // (+8192) or 0xe0 (-8192). The sign flips every 20 samples, so one period is 40
                // samples, or 2.5 ms at 16 kHz.
                for (int i = 0; i + 1 < size; i += 2) {
                    // Every sample uses up one unit of speech; the counter stops at 0, after which
                    // all samples are 0.
                    boolean loud = speech.getAndUpdate(n -> Math.max(0, n - 1)) > 0;
                    data[offset + i] = 0;
                    data[offset + i + 1] = loud ? (byte) ((i / 2) % 40 < 20 ? 0x20 : 0xe0) : 0;
                }
                // Always reports the full requested size, so a read never comes up short or
                // blocks.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the fake microphone and undoes any io scheduler swap, so the next test records
        // and uploads normally.
        ShadowAudioRecord.clearSource();
        RxJavaPlugins.reset();
    }

    private static ActivityController<SelfLessonTaskActivity> open(Intent intent) {
        return Robolectric.buildActivity(SelfLessonTaskActivity.class, intent).setup();
    }

    private static Intent task(String id, String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelfLessonTaskActivity.class)
                .putExtra("id", id).putExtra("title", "T");
        // A null type leaves the extra out altogether, which is how homework 102 is opened.
        return type == null ? i : i.putExtra("type", type);
    }

    /** The region buttons over the page, in answer order, once the page has come. */
    private static Button[] regions(SelfLessonTaskActivity a, int count) {
        RelativeLayout page = a.findViewById(R.id.rl_layout);
        // Child 0 of the page layout is not a region, so the page is ready once it holds count + 1
        // children; the buttons start at index 1.
        TestSupport.await(() -> page.getChildCount() == count + 1);
        Button[] out = new Button[count];
        for (int i = 0; i < count; i++) {
            out[i] = (Button) page.getChildAt(i + 1);
        }
        return out;
    }

    private static String text(SelfLessonTaskActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper by 2 s of fake time so posted work, such as the sheet expanding or
     * the player starting, has finished before asserting.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Compares backgrounds by the drawable resource they were inflated from, not by drawable
     * identity.
     */
    private static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Reads the activity's private mediaPlayer field. Renaming that field makes this fail with
     * NoSuchFieldException.
     */
    private static MediaPlayer player(SelfLessonTaskActivity a) throws Exception {
        Field f = SelfLessonTaskActivity.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(a);
    }

    /** The answers of a page of the task as the screen keeps them. */
    private static List<ClickReadModel.Answer> answers(SelfLessonTaskActivity a, int page) throws Exception {
        // mResult holds the loaded task; getList() gives its pages in order and getAnswer() the
        // answers of one page.
        Field f = SelfLessonTaskActivity.class.getDeclaredField("mResult");
        f.setAccessible(true);
        return ((ClickReadQuestResult) f.get(a)).getList().get(page).getAnswer();
    }

    /** Presses next, and again once the wait for a recording still being uploaded has gone, as a pupil would. */
    private static void next(SelfLessonTaskActivity a) {
        a.findViewById(R.id.next_step).performClick();
        Fragment wait = a.getSupportFragmentManager().findFragmentByTag("upload");
        // The "upload" fragment appears only while a recording is still uploading, and that first
        // press does not move on. The helper waits for the fragment to go and presses again.
        if (wait != null && wait.isAdded()) {
            TestSupport.await(() -> !wait.isAdded());
            a.findViewById(R.id.next_step).performClick();
        }
    }

    /** Records the current region saying about 3 words and waits for its score. */
    private void record(SelfLessonTaskActivity a) {
        // Speech must be set before the tap so the recorder reads 24000 loud samples first. This
        // assumes the microphone permission is already granted.
        speech.set(WORDS_3);
        a.findViewById(R.id.iv_record).performClick();
        stop(a);
    }

    /** Ends the recording once the microphone has heard all the speech, and waits for its score. */
    private void stop(SelfLessonTaskActivity a) {
        // The counter reaches 0 only after the recorder has read every speech sample. The second
        // tap ends the recording, and iv_play turns enabled once a score has arrived.
        TestSupport.await(() -> speech.get() == 0);
        a.findViewById(R.id.iv_record).performClick();
        TestSupport.await(() -> a.findViewById(R.id.iv_play).isEnabled());
        settle();
    }

    @Test
    public void placesRegionsFromTheirPointsAndReadsOneAloud() throws Exception {
        SelfLessonTaskActivity a = open(task("501", "1")).get();
        Button[] regions = regions(a, 2);
        // Page 400 px wide shown across the screen; region 1 spans (20,170)-(380,280) in page pixels.
        double ratio = 400 / (double) a.getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) regions[1].getLayoutParams();
        // Each page coordinate is divided by ratio and truncated by the int cast. On an 800 px
        // wide screen ratio is 0.5, so (20,170) with size 360 x 110 becomes margins 40 and 340 and
        // size 720 x 220.
        assertEquals(Arrays.asList((int) (20 / ratio), (int) (170 / ratio), (int) (360 / ratio), (int) (110 / ratio)),
                Arrays.asList(lp.leftMargin, lp.topMargin, lp.width, lp.height));

        // The sheet waits below the screen until a region is tapped.
        View sheet = a.findViewById(R.id.bottom_sheet);
        // A top at or below the parent's height means the sheet is entirely off screen.
        assertTrue(sheet.getTop() >= ((View) sheet.getParent()).getHeight());
        regions[1].performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        assertEquals("Hi, I'm Sam.", text(a, R.id.tv_en));
        assertEquals("你好，我是萨姆。", text(a, R.id.tv_cn));
        // The tapped region switches to the bg2 drawable, and its reference audio becomes the
        // player's source.
        assertEquals(R.drawable.main_task_click_read_bg2, bg(regions[1]));
        DataSource reference = DataSource.toDataSource("http://127.0.0.1:18080/media/tone2.wav");
        assertEquals(reference, shadowOf(player(a)).getDataSource());

        // The microphone permission is asked first; the grant goes on to the recording.
        speech.set(WORDS_3);
        // Without the permission, the first tap only requests RECORD_AUDIO. The test grants it and
        // forwards the result by hand with the activity's own request code.
        a.findViewById(R.id.iv_record).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Play is disabled while the recording runs and stays so until the score comes.
        assertFalse(a.findViewById(R.id.iv_play).isEnabled());
        stop(a);
        // The evaluator's total_score 5.0 is shown as 5 x 20.
        assertEquals("100", text(a, R.id.tv_score));
        assertTrue(a.findViewById(R.id.iv_play).isEnabled());
        assertEquals(R.drawable.main_self_task_listen_retry, bg(a.findViewById(R.id.iv_retry)));

        // The replay is the pupil's own recording, kept under <external storage>/swt/.
        a.findViewById(R.id.iv_retry).performClick();
        settle();
        // After retry the source is no longer the reference audio. One recording leaves exactly
        // one file in the swt folder.
        assertNotEquals(reference, shadowOf(player(a)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(a)).getState());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "swt").list().length);
    }

    @Test
    public void submitsOnlyWhenEveryRegionIsPractised() throws Exception {
        // Granting beforehand lets record() start recording on the first tap, with no permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SelfLessonTaskActivity a = open(task("501", "1")).get();
        Button[] regions = regions(a, 2);
        // Task 501 has a single page, so its only button submits rather than turning the page.
        assertEquals("提交", text(a, R.id.next_step));
        regions[1].performClick();
        settle();
        record(a);

        // Region 0 was never recorded, so submitting shows a toast and starts nothing.
        next(a);
        assertEquals("做完所有的题才能提交。", ShadowToast.getTextOfLatestToast());
        // The page is laid anew with the unpractised region marked.
        regions = regions(a, 2);
        // The unpractised region is marked with its own drawable, while the practised one returns
        // to the plain bg.
        assertEquals(R.drawable.main_task_click_unprictice_bg, bg(regions[0]));
        assertEquals(R.drawable.main_task_click_read_bg, bg(regions[1]));
        assertNull(shadowOf(a).getNextStartedActivity());

        regions[0].performClick();
        settle();
        record(a);
        next(a);
        // The score screen starts asynchronously after submitting, so the test peeks without
        // consuming the intent until it appears.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // The score "100" and classtype "1" follow the evaluator's score and the type extra, and
        // the task screen finishes itself.
        assertEquals("100", score.getStringExtra("score"));
        assertEquals("1", score.getStringExtra("classtype"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSlowUploadHoldsTheNextPageAndKeepsToItsAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Homework 102, opened without a type, has two pages.
        SelfLessonTaskActivity a = open(task("102", null)).get();
        Button[] regions = regions(a, 2);
        regions[1].performClick();
        settle();
        // The recording's upload waits until the test lets it go.
        TestScheduler uploads = new TestScheduler();
        // Uploads subscribed on io now run only when triggerActions is called. The swap must come
        // before record() so that upload is scheduled on the TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler(io -> uploads);
        record(a);
        regions[0].performClick();
        settle();

        // While the upload is held, next shows the "upload" wait instead of starting page 1.
        a.findViewById(R.id.next_step).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        Fragment wait = a.getSupportFragmentManager().findFragmentByTag("upload");
        assertTrue(wait.isAdded());
        uploads.triggerActions();
        TestSupport.await(() -> !wait.isAdded());
        // The server names the recording of page 301, answer 2, by those numbers.
        List<ClickReadModel.Answer> page = answers(a, 0);
        // Region 0 was only tapped, not recorded, so its answer has no recording URL; answer 2 has
        // one once the upload lands.
        assertNull(page.get(0).getUserSoundsUrl());
        assertTrue(page.get(1).getUserSoundsUrl().contains("_301_2_"));
        a.findViewById(R.id.next_step).performClick();
        // After the upload, next starts the same screen again with page 1.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("page", -1));
    }

    @Test
    public void turnsPagesOfAHomeworkForwardAndBack() {
        // The controller is kept so the next-page intent can be delivered to this same activity
        // through newIntent.
        ActivityController<SelfLessonTaskActivity> c = open(task("102", null));
        SelfLessonTaskActivity a = c.get();
        regions(a, 2);
        assertEquals("下一页", text(a, R.id.next_step));

        a.findViewById(R.id.next_step).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("page", -1));
        // Page 1 has one region and is the last page, so the button now reads submit.
        c.newIntent(next);
        regions(a, 1)[0].performClick();
        assertEquals("Goodbye!", text(a, R.id.tv_en));
        assertEquals("提交", text(a, R.id.next_step));

        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        // The toolbar's back control is its ImageButton child. Clicking it starts page 0 again,
        // going back rather than finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("page", -1));
    }

    @Test
    public void theScoreViewShowsTheStoredScoresAndRecordings() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("type", 1).putExtra("id", "105").putExtra("title", "Starter 听说训练");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, open).setup().get();
        // Review is tapped again on every poll until the score screen starts something, because it
        // can start the review only once its data has loaded.
        TestSupport.await(() -> {
            score.findViewById(R.id.tv_review).performClick();
            return shadowOf(score).peekNextStartedActivity() != null;
        });
        // The review intent opens the task with its stored answers. Region 1 shows the stored
        // score 90, and the record button is greyed out.
        SelfLessonTaskActivity a = open(shadowOf(score).getNextStartedActivity()).get();
        Button[] regions = regions(a, 2);
        regions[1].performClick();
        settle();
        assertEquals("90", text(a, R.id.tv_score));
        assertEquals(R.drawable.main_self_gray_bg, bg(a.findViewById(R.id.fl_iv_record)));
        a.findViewById(R.id.iv_record).performClick();
        // In review, tapping record asks for no permission and records nothing.
        assertNull(shadowOf(a).getLastRequestedPermission());
        a.findViewById(R.id.iv_play).performClick();
        // Play leaves the player idle, while retry plays the stored recording.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player(a)).getState());
        a.findViewById(R.id.iv_retry).performClick();
        settle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(a)).getState());
    }
}
