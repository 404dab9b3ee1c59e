/*
 * One test of switching the AI character, from the home screen's head frame. It opens the picker
 * dialog, checks that the grid shows four to a row and leaves out the hidden character, and checks
 * that tapping a character that has not arrived yet speaks an announcement and keeps the dialog
 * open. Tapping an online character then closes the dialog, saves its id and restarts speech in
 * its voice with a new greeting. engineOption reads back what the app passed to SpeechEngine
 * through the engine's private "options" map.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.databinding.ActivityMainBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.backend.StubBackend;

/**
 * Switching the AI character from the home screen against the backend stand-in:
 * 豆豆 and 咪咪 are online (status 1), 乐乐 arrives in 5 days (status 3), 旺财 is hidden (status 2).
 */
@RunWith(AppTestRunner.class)
@Config(application = FreshProcessApp.class)
public class SelectAiRoleTest {

    @AfterClass
    public static void leaveAFreshProcess() {
        FreshProcessApp.forget();
    }

    /** An option the app gave the speech engine (its stand-in keeps them as the vendor's does). */
    static Object engineOption(SpeechEngine engine, String key) {
        try {
            // Reads the private "options" map by reflection; a missing key gives null, and a
            // missing field is rethrown as IllegalStateException.
            java.lang.reflect.Field f = SpeechEngine.class.getDeclaredField("options");
            f.setAccessible(true);
            return ((Map<?, ?>) f.get(engine)).get(key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aCharacterOnItsWayIsAnnouncedAndAnOnlineOneReplacesTheHomeCharacter() {
        MainActivity main = AppDriver.startAgreed(MainActivity.class);
        MainViewModel vm = viewModel(main);
        // Both the current character and the role list must be loaded before the head frame can
        // open the picker.
        waitFor("the character", () -> vm.currentCartoon.get() != null && vm.roleList.get() != null);
        assertEquals(1, vm.currentCartoon.get().id);
        StubBackend.Hit list = AppDriver.lastHit("chat/cartoons");
        // The character list is requested as its first page of 20.
        assertTrue(list.query.contains("page=1") && list.query.contains("limit=20"));

        ((ActivityMainBindingImpl) binding(main)).headFrame.performClick();
        SelectAiRoleDialogActivity dialog = AppDriver.follow(SelectAiRoleDialogActivity.class);
        RecyclerView grid = binding(dialog).selectAiRoleRecycler;

        // status 2 is not listed; four to a row
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Four characters minus the hidden one leaves 3 items, and index 2 is the one still on its
        // way.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("乐乐", dialog.onlineRoles.get(2).name);

        // Taps that come too soon after the dialog opens are ignored, so the test lets 500 ms pass
        // first.
        AppDriver.settle(500); // past the double-tap guard
        grid.getChildAt(2).performClick();
        // Real time lets the speech engine receive the announcement text before it is read back.
        AppDriver.realTime(400);
        assertEquals("检测到小探险家超能力！乐乐正在时空隧道穿梭中，预计5天后到达基地",
                engineOption(dialog.chatHelper.ttsEngine, "tts_text"));
        assertFalse(dialog.isFinishing());

        AppDriver.settle(500);
        // Index 1 is 咪咪, id 2, an online character, so this tap should close the dialog.
        grid.getChildAt(1).performClick();
        AppDriver.settle(200);
        assertTrue(dialog.isFinishing());
        ChatCartoonsModel mimi = vm.currentCartoon.get();
        assertEquals(2, mimi.id);
        assertEquals(2, AppPrefs.getCartoonId());
        // speech starts again in the new character's voice, and it greets
        assertEquals("child_boy", engineOption(main.speechManager.ttsEngine, "tts_voice_type_online"));
        waitFor("the new greeting", () -> binding(main).subtitleView.getText().toString().contains("咪咪"));
    }
}
