/*
 * Robolectric tests that drive the home screen from a real start: each test calls openHome, which
 * launches MainActivity with the privacy terms agreed, then waits for the greeting subtitle and
 * for its voice to stop. After that the test acts on the binding or the MainViewModel and checks
 * the StubBackend's recorded hits, the chat rows stored in AiFriendDB or the intents that were
 * started. The backend is shared by every test in the class and its hit lists only grow, so
 * request counts are taken as a baseline before acting and compared as differences. Talk tests set
 * "ddtx.speech.heard" to the text the speech engine should report.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.app;
import static com.lorvevia.ddtx.AppDriver.backend;
import static com.lorvevia.ddtx.AppDriver.press;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lorvevia.api.db.AiFriendDB;
import com.lorvevia.api.db.entity.chat.ChatMsgModel;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.databinding.ActivityMainBinding;
import com.lorvevia.ddtx.databinding.ActivityMainBindingImpl;
import com.lorvevia.ddtx.listener.br.VolumeChangeReceiver;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.service.AppUseService;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.data.AppContainer;
import app.model.AiModel;
import io.reactivex.rxjava3.core.Observable;
import stubs.backend.StubBackend;

/**
 * The home screen, each from the app's start (launcher, privacy agreed) against the
 * backend stand-in, with the speech engine stand-in hearing what "ddtx.speech.heard" says.
 */
@RunWith(AppTestRunner.class)
@Config(application = FreshProcessApp.class)
public class MainActivityTest {

    /**
     * Static and fetched once per class, so hits from earlier tests stay in its lists; compare
     * against a baseline count, never against zero.
     */
    private static StubBackend backend;
    /**
     * These three are set by openHome and stay null until it runs, so each test calls it first.
     */
    private MainActivity main;
    private MainViewModel vm;
    private ActivityMainBinding b;

    @BeforeClass
    public static void theBackend() {
        backend = backend();
    }

    @AfterClass
    public static void leaveAFreshProcess() {
        FreshProcessApp.forget();
    }

    @Before
    public void nothingHeard() {
        // System properties outlive a test within the JVM, so this reset stops text heard in one
        // talk test from being sent in the next.
        System.setProperty("ddtx.speech.heard", "");
    }

    /** Starts the app and waits for the character's greeting. */
    private void openHome() {
        main = AppDriver.startAgreed(MainActivity.class);
        vm = viewModel(main);
        b = binding(main);
        // A non-empty subtitle is the sign that the greeting has arrived; the tests then rely on
        // the view model's character being loaded.
        waitFor("the greeting", () -> b.subtitleView.getText().length() > 0);
        // the greeting is spoken; its voice ends before the test goes on
        waitFor("the greeting's voice", () -> !main.speechManager.isPlaying());
    }

    private int chats() {
        // Counts every chat request recorded so far; used as the baseline for later chatsSince
        // calls.
        return backend.hits("api/v1/chat").size();
    }

    private List<StubBackend.Hit> chatsSince(int n) {
        List<StubBackend.Hit> all = backend.hits("api/v1/chat");
        // Returns only the hits made after the baseline: with a baseline of 4 and 6 hits now, it
        // returns indexes 4 and 5. The result is a subList view, so it reflects later hits only
        // through the backing list.
        return all.subList(n, all.size());
    }

    private static ArrayList<ChatMsgBean> say(String text) {
        ChatMsgBean m = new ChatMsgBean();
        // Role 1 is the child's side of the chat; the stored rows use 1 for the question and 2 for
        // the character's answer.
        m.role = 1;
        m.content = text;
        ArrayList<ChatMsgBean> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    @Test
    public void homeOpensWithTheSavedCharacterItsGreetingHintsAndAffection() {
        // Saved before the start so the home screen loads character 2, whose greeting must contain
        // its name.
        AppPrefs.setCartoonId(2);
        openHome();

        assertEquals(2, vm.currentCartoon.get().id);
        assertTrue(b.subtitleView.getText().toString().contains("咪咪"));
        assertFalse(backend.hits("chat/greeting").isEmpty());
        waitFor("the hints", () -> "和我聊聊天吧".equals(vm.point1.get()));
        // the eye shows the hint bubbles
        ((ActivityMainBindingImpl) b).eyeIcon.performClick();
        settle(100);
        assertEquals(View.VISIBLE, ((ActivityMainBindingImpl) b).bottomContainer.getVisibility());
        waitFor("the affection level", () -> vm.likeInfoEvent().getValue() != null);
        assertEquals("1", vm.likeLevel.get());
        assertFalse(backend.hits("trust/task").isEmpty());

        boolean serviceStarted = false;
        for (Intent i : shadowOf(app()).getAllStartedServices()) {
            // The flag is OR-ed over all started services, so any one start of AppUseService is
            // enough, whatever else was started.
            serviceStarted |= i.getComponent().getClassName().equals(AppUseService.class.getName());
        }
        assertTrue(serviceStarted);
        boolean volumeHeard = false;
        // Reads the receivers registered for the volume-change broadcast and looks for a
        // VolumeChangeReceiver among them.
        for (Object r : shadowOf(app()).getReceiversForIntent(new Intent("android.media.VOLUME_CHANGED_ACTION"))) {
            volumeHeard |= r instanceof VolumeChangeReceiver;
        }
        assertTrue(volumeHeard);
        // The talk guide is still shown before any talk; the talk test checks that it is hidden
        // and marked as shown afterwards.
        assertEquals(View.VISIBLE, b.talkGuide.getVisibility());
    }

    @Test
    public void holdingTheTalkButtonSendsWhatWasHeardAndSpeaksTheReply() {
        openHome();
        // Set after openHome and before the press, so the speech engine reports this text when the
        // recording ends.
        System.setProperty("ddtx.speech.heard", "我喜欢恐龙");
        // Without the granted microphone permission, the hold would not start a recording.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int before = chats();
        int uploads = backend.hits("chat/upload/audio").size();

        press(b.btnTalk, 100, 600, 300);

        waitFor("the reply", () -> b.subtitleView.getText().toString().contains("我喜欢恐龙"));
        assertTrue(chatsSince(before).get(0).body.contains("我喜欢恐龙"));
        // the child's recording and the reply's voice both go to the backend
        waitFor("the audio uploads", () -> backend.hits("chat/upload/audio").size() == uploads + 2);
        assertTrue(AppPrefs.isTalkGuideShown());
        assertEquals(View.GONE, b.talkGuide.getVisibility());
    }

    @Test
    public void aSwipeOfOver150PxCancelsTheQuestion() {
        openHome();
        System.setProperty("ddtx.speech.heard", "不要发送");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int before = chats();

        // Same hold, with two extra offsets whose first is -160, more than the 150 in the test
        // name, so releasing should not send the question.
        press(b.btnTalk, 300, 600, 300, -160f, -10f);
        settle(1000);

        // The cancel shows both in the view model's flag and in the absence of any new chat
        // request.
        assertFalse(vm.sendOnRelease.get());
        assertEquals(before, chats());
    }

    @Test
    public void aPresetQuestionIsAskedAndBothSidesAreStored() {
        openHome();
        waitFor("the hints", () -> vm.point1.get() != null);
        String question = vm.point1.get();

        ((ActivityMainBindingImpl) b).topContainer.performClick();

        waitFor("the answer", () -> b.subtitleView.getText().toString().contains(question));
        int role = vm.currentCartoon.get().id;
        // Reads up to 50 stored rows for the current character's id.
        List<ChatMsgModel> stored = AiFriendDB.getInstance(app()).chatDao().getChatMsgWithRoleId(role, 50);
        ChatMsgModel asked = null;
        ChatMsgModel answered = null;
        for (ChatMsgModel m : stored) {
            if (m.getRole() == 1 && question.equals(m.getContent())) asked = m;
            // The question must match exactly, while the answer only needs to contain it, since
            // the reply echoes the question inside longer text.
            if (m.getRole() == 2 && m.getContent().contains(question)) answered = m;
        }
        assertNotNull(asked);
        assertNotNull(answered);
        assertFalse(asked.getDevice_key().isEmpty());
    }

    @Test
    public void aReplyCutForLengthAsksToGoOnOnceItHasBeenSpoken() {
        openHome();
        int before = chats();
        ChatResult cut = new ChatResult();
        cut.role = 2;
        cut.content = "从前有一只小兔子";
        // A finish_reason of "length" marks the reply as cut off, which should trigger a follow-up
        // request.
        cut.finish_reason = "length";

        // Posted straight to the event, with no network call, so the follow-up is the only chat
        // this test causes.
        vm.chatResultEvent().setValue(cut);
        settle(300);
        // After 300 ms the reply's voice is still playing, so no follow-up may have been sent yet.
        assertEquals("not before the voice ends", before, chats());

        waitFor("继续", () -> chats() > before);
        assertTrue(chatsSince(before).get(0).body.contains("继续"));
        // A further 3 s with no second request shows the follow-up is sent once per cut reply.
        settle(3000);
        assertEquals("once", before + 1, chats());
    }

    @Test
    public void code5000009OpensTheVipDialog() {
        openHome();
        // A separate view model whose AiModel answers every chat with code 5000009, so the paywall
        // path runs without the backend.
        MainViewModel paywalled = new MainViewModel(app(), new AiModel(AppContainer.getInstance(AiFriendDB.getInstance(app()))) {
            @Override
            public Observable aiChat(int cartoonsId, String sessionId, int actionType, ArrayList messages) {
                BaseRep<ChatResult> rep = new BaseRep<>();
                rep.code = 5000009;
                rep.msg = "今天的聊天次数用完啦";
                return Observable.just(rep);
            }
        });
        // Gives it the activity as its lifecycle provider and the home's current character, which
        // aiChatRequest uses.
        paywalled.injectLifecycleProvider(main);
        paywalled.currentCartoon.set(vm.currentCartoon.get());

        paywalled.aiChatRequest(vm.currentCartoon.get().id, "s", 0, say("你好"), "");

        Intent vip = AppDriver.nextStarted(VipDialogActivity.class);
        assertNotNull(vip);
        assertEquals("aichat", vip.getExtras().getString("source"));
        // The paywall code opens the VIP dialog with source "aichat" and publishes no chat result.
        assertNull(paywalled.chatResultEvent().getValue());
    }

    @Test
    public void tapsOnTheCharacterWithin350MsGoAsOneRequest() {
        openHome();
        int before = backend.hits("chat/click/prompt").size();

        for (int i = 0; i < 3; i++) {
            // Three taps in a row, well inside the 350 ms window, should be merged into one
            // request.
            b.frameLayoutG.performClick();
        }

        waitFor("the click prompt", () -> backend.hits("chat/click/prompt").size() > before);
        // Waits in real time past the window to show that no second request follows the first.
        AppDriver.realTime(500);
        List<StubBackend.Hit> hits = backend.hits("chat/click/prompt");
        assertEquals(before + 1, hits.size());
        // The single request carries the merged count, click_count=3.
        assertTrue(hits.get(before).query.contains("click_count=3"));
    }

    @Test
    public void anAlbumIntentFillsTheSearchStripAndOpensTheAlbum() {
        openHome();

        // A question asking for a story album; the backend's answer carries one search result.
        vm.aiChatRequest(vm.currentCartoon.get().id, "s", 0, say("我想看小熊过河"), "");

        waitFor("the search strip", () -> vm.searchListVisible.get());
        assertEquals(1, b.rvSearch.getAdapter().getItemCount());
        ((ActivityMainBindingImpl) b).audioContainer.performClick();
        settle(300);
        b.rvSearch.getChildAt(0).performClick();

        Intent album = AppDriver.nextStarted(AlbumActivity.class);
        assertNotNull(album);
        // Album id 101 and type 1 come from that search result through the row's click.
        assertEquals(101, album.getExtras().getInt("albumId"));
        assertEquals(1, album.getExtras().getInt("type"));
    }
}
