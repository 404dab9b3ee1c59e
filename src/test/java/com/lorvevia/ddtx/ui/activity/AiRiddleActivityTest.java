/*
 * Plays the riddle game from the home screen's game entry. start grants the mic and opens home
 * with a character, and openGame taps into AiRiddleActivity and waits for categories. The category
 * dialog is built by hand with Robolectric from the intent the riddle screen started, and
 * tapAndEnd takes it down. answer sets the heard text, presses the voice button and waits for the
 * verdict in hintText. events records logged event numbers; stop ends it, clears the heard text
 * and calls FreshProcessApp.forget.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.app;
import static com.lorvevia.ddtx.AppDriver.press;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAiRiddleBinding;
import com.lorvevia.ddtx.databinding.ActivityAiRiddleBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityMainBindingImpl;
import com.lorvevia.ddtx.databinding.ActivitySelectCategoryDialogBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The riddle game from the home's game entry, against the backend and speech stand-ins:
 * the speech stand-in hears what "ddtx.speech.heard" says. The stand-in's first category (动物)
 * poses 公鸡 and then 兔子.
 */
@RunWith(AppTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AiRiddleActivityTest {

    private MainActivity home;
    private AiRiddleActivity riddle;
    private AiChatViewModel vm;
    private ActivityAiRiddleBindingImpl b;
    private EventLog events;
    /**
     * Controller of the current category dialog; dialog() replaces it and tapAndEnd tears it down.
     */
    private ActivityController<SelectCategoryDialogActivity> dialog;

    @Before
    public void start() {
        System.setProperty("ddtx.speech.heard", "");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home = AppDriver.startAgreed(MainActivity.class);
        waitFor("a character", () -> viewModel(home).currentCartoon.get() != null);
        events = EventLog.listen();
    }

    @After
    public void stop() {
        events.stop();
        System.setProperty("ddtx.speech.heard", "");
        FreshProcessApp.forget();
    }

    /** The home's game entry, then the riddle screen with its categories loaded. */
    private void openGame() {
        AppDriver.freshTaps();
        ((ActivityMainBindingImpl) binding(home)).speakContainer.performClick();
        riddle = AppDriver.follow(AiRiddleActivity.class);
        vm = viewModel(riddle);
        // Cast through the binding interface to its Impl to reach the generated view fields.
        b = (ActivityAiRiddleBindingImpl) (ActivityAiRiddleBinding) binding(riddle);
        // A non-null cartoonList marks the categories as loaded.
        waitFor("the categories", () -> vm.cartoonList.get() != null);
    }

    /** The category dialog the riddle screen opened. */
    private SelectCategoryDialogActivity dialog() {
        // The started intent is turned into a real dialog activity and set up so its views exist.
        dialog = Robolectric.buildActivity(SelectCategoryDialogActivity.class,
                AppDriver.nextStarted(SelectCategoryDialogActivity.class)).setup();
        // Rows must be laid out, since pick taps a child by index.
        waitFor("the category list", () -> binding(dialog.get()).categoryRecycler.getChildCount() > 0);
        return dialog.get();
    }

    /** A tap that ends the dialog; Android then takes the finished dialog down. */
    private void tapAndEnd(View view) {
        AppDriver.freshTaps();
        view.performClick();
        // Every tap passed here must finish the dialog; the controller then pauses, stops and
        // destroys it, and settle lets the riddle screen react.
        assertTrue(dialog.get().isFinishing());
        dialog.pause().stop().destroy();
        AppDriver.settle(100);
    }

    private void pick(int category) {
        // category is a child index among the laid-out rows, 0 being the first category, 动物.
        tapAndEnd(binding(dialog()).categoryRecycler.getChildAt(category));
    }

    private void close(SelectCategoryDialogActivity dialog) {
        tapAndEnd(((ActivitySelectCategoryDialogBindingImpl) binding(dialog)).mboundView1);
    }

    private void answer(String heard, String shown) {
        // A riddle is ready when the view model is not busy and the image hint is visible; only
        // then is the heard text set and the button pressed.
        waitFor("a riddle", () -> !vm.isBusy.get() && b.imageModeHintText.getVisibility() == View.VISIBLE);
        System.setProperty("ddtx.speech.heard", heard);
        press(b.voiceButton, 10, 10, 500);
        // hintText shows the right answer with its pinyin whether the heard word was right or
        // wrong.
        waitFor("the verdict", () -> shown.equals(vm.hintText.get()));
    }

    @Test
    public void categoryRiddleRightAnswerSucceedsWrongAnswerStays() {
        openGame();
        riddle.findViewById(R.id.iv_riddle_guide_finish).performClick();
        pick(0);
        // Picking a category logs event 49.
        assertTrue(events.has(49));

        waitFor("the first riddle", () -> "红帽子\n花衣裳\n每天早上把歌唱\n".equals(vm.imageModeHint.get()));
        assertEquals("打一动物", b.hintTextView.getText().toString());
        answer("公鸡", "公鸡(gōng jī)");
        // A right answer plays the success sound, starts the confetti and shows the success
        // animation.
        assertTrue(shadowOf(riddle.soundPool).wasResourcePlayed(R.raw.riddlesuccess));
        assertTrue(b.konfettiView.isActive());
        assertEquals(View.VISIBLE, b.successAnimation.getVisibility());
        assertEquals(View.VISIBLE, b.centerImageLayout.getVisibility());

        // Cleared so the next check sees only sounds from the second riddle.
        shadowOf(riddle.soundPool).clearPlayed();
        AppDriver.freshTaps();
        b.keyboardButton.performClick(); // 换一题
        waitFor("the next riddle", () -> vm.imageModeHint.get().startsWith("耳朵长"));
        // 大象 is wrong for 兔子: no success sound, the answer is told in inputText and the screen
        // stays open.
        answer("大象", "兔子(tù zi)");
        assertFalse(shadowOf(riddle.soundPool).wasResourcePlayed(R.raw.riddlesuccess));
        assertEquals("不对哦，答案是兔子。", vm.inputText.get());
        assertFalse(riddle.isFinishing());
    }

    @Test
    public void aLaterCloseStaysTheFirstCloseLeavesAndTheGuideRunsOnce() {
        openGame();
        assertEquals(View.VISIBLE, b.guideView.getVisibility());
        riddle.findViewById(R.id.iv_riddle_guide_finish).performClick();
        pick(1);
        waitFor("a riddle", () -> !vm.isBusy.get());
        AppDriver.freshTaps();
        b.photoButton.performClick(); // 换类别
        SelectCategoryDialogActivity again = dialog();
        // A dialog opened by 换类别 is not the first, so closing it only ends the dialog and logs no
        // 53.
        assertFalse(again.isFirst);
        close(again);
        assertFalse(events.has(53));
        assertFalse(riddle.isFinishing());

        // A second game: the guide was already finished so it stays gone, and closing the first
        // dialog logs 53 and finishes the riddle screen.
        openGame();
        assertEquals(View.GONE, b.guideView.getVisibility());
        close(dialog());
        assertTrue(events.has(53));
        assertTrue(riddle.isFinishing());
    }
}
