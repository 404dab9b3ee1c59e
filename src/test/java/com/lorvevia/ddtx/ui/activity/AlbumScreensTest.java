/*
 * Exercises the cartoon world, album, video and player screens by their ARouter routes against the
 * stub backend's data file. Tests set the current user with user(vip), open the album with
 * openAlbum and read playback through AlbumActivity fields and the AnimViewModel. Playback time
 * passes through settle, waitFor and, for a long jump, idleFor on the main looper. Rows of lists
 * and right-side pickers are reached by row, which settles and fails if the row has no view
 * holder.
 */
package com.lorvevia.ddtx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.http.common.interfaces.AnimService;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAlbumBinding;
import com.lorvevia.ddtx.databinding.ActivityAlbumBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.VideoViewModel;
import com.lorvevia.ddtx.ui.fragment.AnimAlbumFragment;
import com.lorvevia.lib_common.mvvm.MvvmAccess;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.http.ApiClient;
import stubs.backend.StubBackend;

/**
 * The cartoon world and album jobs, each from the app's start (MyApp) and its routes,
 * against the backend stand-in. Album 101 of its data file holds episodes 1001 (05:10, a
 * breakpoint at 15 s), 1002 (05:32) and 1003 (VIP only); its qualities are 1, 2 and 3 (VIP only).
 */
@RunWith(AppTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AlbumScreensTest {
    /** The player stand-in plays a stream only when the backend gives its length (StandInPlayer). */
    private static final String STREAMS = " (media URLs with ?duration=<ms> or an X-Media-Duration header)";
    /**
     * hits for a media path show which file was fetched, e.g. media/1001_2.mp4 for episode 1001 at
     * quality 2.
     */
    private final StubBackend backend = AppTestRunner.backend();

    /** Each test's screens go down with it: no player of one plays on into the next. */
    @After
    public void tearDown() {
        AppDriver.closeStarted();
    }

    @Test
    public void browseShowsCategoriesAndAlbumsAndOpensAnAlbum() {
        ARouter.getInstance().build("/app/aty/animworld").navigation();
        AnimWorldActivity world = AppDriver.follow(AnimWorldActivity.class);
        // Three categories come from the data file, and the first is selected.
        AppDriver.waitFor("the categories", () -> world.categories.size() == 3);
        assertTrue(world.categories.get(0).isSelect());
        AnimAlbumFragment first = (AnimAlbumFragment) world.fragments.get(0);
        AppDriver.waitFor("the albums", () -> first.albums.size() == 3);
        assertEquals(101, first.albums.get(0).getId());
        // fewer than a page of 20: the list says its end is reached and asks for no more
        assertTrue(first.adapterHelper.getTrailingLoadState().getEndOfPaginationReached());
        // The page counter stays at 1, since the first page held all three albums.
        assertEquals(1, first.page);
        // play_permission 1 shows the limited-free tag, 2 none
        assertEquals(View.VISIBLE, row(first.getView().findViewById(R.id.rv_anim_album), 0).findViewById(R.id.iv_album_tag).getVisibility());
        assertEquals(View.GONE, row(first.getView().findViewById(R.id.rv_anim_album), 1).findViewById(R.id.iv_album_tag).getVisibility());

        // Tapping the first album starts AlbumActivity with its id, name and type 0.
        row(first.getView().findViewById(R.id.rv_anim_album), 0).performClick();
        Intent album = AppDriver.nextStarted(AlbumActivity.class);
        assertEquals(101, album.getIntExtra("albumId", 0));
        assertEquals("小熊过河", album.getStringExtra("albumName"));
        assertEquals(0, album.getIntExtra("type", -1));
    }

    @Test
    public void albumResumesTenSecondsBackThenSkipsTheVipEpisodeAndKeepsThePlaceOnLeave() {
        // A non-VIP user, so episode 1003 and quality 3 are closed.
        User.setCurrent(user(false));
        // Last episode 1002 saved at 60 s: the album resumes 10 s back, so the position lands
        // between 50000 and 51000 ms.
        com.lorvevia.api.util.AppPrefs.setLastAlbumPlayId(101, 1002);
        AppPrefs.savePlayPosition(101, 60_000);
        ActivityController<AlbumActivity> screen = openAlbum(101);
        AlbumActivity album = screen.get();
        AnimViewModel vm = MvvmAccess.viewModel(album);
        AppDriver.waitFor("episode 1002 to play" + STREAMS, () -> album.currentPosition > 0);
        assertEquals(1, (int) vm.currentIndex.get());
        assertTrue("" + album.currentPosition, album.currentPosition >= 50_000 && album.currentPosition <= 51_000);
        // 05:32 is 332 s, the length of 1002.
        assertEquals("/05:32", vm.durationText.get());
        assertTrue(vm.hasRecommend.get());
        // 立即开通 is the VIP button text for a non-VIP user.
        assertEquals("立即开通", vm.vipButtonText.get());

        // at the end of 1002 the next episode, 1003, is for VIPs only: playback goes round to 1001
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(332_000 - 50_000));
        AppDriver.waitFor("episode 1001", () -> vm.currentIndex.get() == 0 && album.currentPosition > 0);
        // The last played episode is saved as it changes, now 1001.
        assertEquals(1001, com.lorvevia.api.util.AppPrefs.getLastAlbumPlayId(101));

        AppDriver.settle(3_000);
        long position = album.currentPosition;
        screen.pause().stop().destroy();
        // Destroying the screen saves its current position for album 101.
        assertEquals(position, AppPrefs.getPlayPosition(101));
    }

    @Test
    public void pickersSwitchQualityAndEpisodeAndGateVipEntriesBothWays() {
        User.setCurrent(user(false));
        ActivityController<AlbumActivity> screen = openAlbum(101);
        AlbumActivity album = screen.get();
        AnimViewModel vm = MvvmAccess.viewModel(album);
        ActivityAlbumBindingImpl binding = (ActivityAlbumBindingImpl) MvvmAccess.binding(album);
        AppDriver.waitFor("episode 1001" + STREAMS, () -> album.currentPosition > 0);
        AppDriver.settle(4_000);

        // The title action opens the quality picker; row 2 is quality 3, VIP only, so it opens the
        // VIP dialog with source video.
        binding.ivTitleAction.performClick();
        QualityDialogActivity quality = AppDriver.follow(QualityDialogActivity.class);
        AppDriver.settle(600);
        row(quality.findViewById(R.id.rv_video_right_popup), 2).performClick();
        assertEquals("video", AppDriver.nextStarted(VipDialogActivity.class).getStringExtra("source"));
        AppDriver.settle(600);
        long before = album.currentPosition;
        // Row 1 is quality 2: the player fetches 1001_2.mp4 and keeps its place, so the position
        // is not behind the one before.
        row(quality.findViewById(R.id.rv_video_right_popup), 1).performClick();
        AppDriver.waitFor("the second quality", () -> !backend.hits("media/1001_2.mp4").isEmpty() && album.currentPosition > 0);
        assertEquals(2, (int) vm.currentQuality.get());
        assertTrue(album.currentPosition >= before);

        AppDriver.settle(600);
        // ivCollect opens the episode picker; row 2 is 1003, VIP only, so the first episode keeps
        // playing.
        binding.ivCollect.performClick();
        EpisodeDialogActivity episodes = AppDriver.follow(EpisodeDialogActivity.class);
        AppDriver.settle(600);
        row(episodes.findViewById(R.id.rv_video_right_popup), 2).performClick();
        assertNotNull(AppDriver.nextStarted(VipDialogActivity.class));
        assertEquals(0, (int) vm.currentIndex.get());
        // Once the user is VIP, tapping the same row plays 1003.
        User.setCurrent(user(true));
        AppDriver.settle(600);
        row(episodes.findViewById(R.id.rv_video_right_popup), 2).performClick();
        AppDriver.waitFor("episode 1003", () -> vm.currentIndex.get() == 2 && !backend.hits("media/1003_1.mp4").isEmpty());
    }

    @Test
    public void aBreakpointInFullScreenPausesAndTheAiPartnerStarts() {
        // past the privacy consent, which starts the SDKs that a spoken answer reports to
        AppDriver.startAgreed(MainActivity.class);
        User.setCurrent(user(false));
        AlbumActivity album = openAlbum(101).get();
        AnimViewModel vm = MvvmAccess.viewModel(album);
        ActivityAlbumBinding binding = MvvmAccess.binding(album);
        AppDriver.waitFor("episode 1001" + STREAMS, () -> album.currentPosition > 0 && vm.selectedCartoon.get() != null);
        // only in full screen
        album.checkBreakpoints(15_000);
        assertNull(vm.currentBreakpoint.get());
        // A tap on the player view enters full screen.
        binding.playerView.performClick();
        AppDriver.waitFor("full screen", () -> vm.isFullMode.get());
        // the window is 500 ms either side, both ends left out
        album.checkBreakpoints(14_500);
        assertNull(vm.currentBreakpoint.get());

        // Normal playback then enters the window: chat mode starts and the video pauses at a
        // position inside it.
        AppDriver.waitFor("the breakpoint", () -> vm.isChatMode.get());
        assertTrue(album.currentPosition > 14_500 && album.currentPosition < 15_500);
        // playState 2 is paused and 1 playing, as the later wait shows.
        assertEquals(2, (int) vm.playState.get());
        AppDriver.waitFor("the partner", () -> !backend.hits("chat/partner").isEmpty());
        String body = backend.hits("chat/partner").get(0).body;
        assertTrue(body, body.contains("\"video_id\":1001") && body.contains("开始") && body.contains("\"breakpoints_type\":\"2\""));
        // the partner opens with the breakpoint's own prompt, and waits for the child
        AppDriver.waitFor("the breakpoint's prompt", () -> "小熊走到了河边，你猜它会怎么过河呢？".equals(vm.replyText.get()));
        // A second on, the video is still paused, waiting for the child.
        AppDriver.settle(1000);
        assertEquals(2, (int) vm.playState.get());
        // the child answers; the reply says "继续": once it has been spoken, the video goes on in full screen
        shadowOf(album.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        System.setProperty("ddtx.speech.heard", "坐小船");
        AppDriver.press(binding.ivVoice, 10, 10, 500);
        AppDriver.waitFor("the answer", () -> backend.hits("chat/partner").size() == 2);
        // The heard answer 坐小船 goes in the second partner request.
        assertTrue(backend.hits("chat/partner").get(1).body.contains("坐小船"));
        AppDriver.waitFor("the video to go on", () -> vm.isFullMode.get() && vm.playState.get() == 1);
        // The breakpoint is marked triggered, which the later window check relies on to avoid
        // pausing again.
        assertTrue(vm.currentBreakpoint.get().isTrigger());
    }

    @Test
    public void videoAndPlayerScreensOpenAndPlay() {
        // The album is fetched from AnimService with blockingFirst and passed to the video route
        // as a serializable, with currentIndex 1.
        Album album = (Album) ApiClient.getInstance().create(AnimService.class).getAlbumDetail(101, 0).blockingFirst().data;
        ARouter.getInstance().build("/app/aty/video").withSerializable("album", album).withInt("currentIndex", 1).navigation();
        VideoActivity video = AppDriver.follow(VideoActivity.class);
        VideoViewModel vm = MvvmAccess.viewModel(video);
        AppDriver.waitFor("the video" + STREAMS, () -> "/05:32".equals(vm.totalTime.get()));
        // Index 1 is the second episode, 木桥, of length 05:32.
        assertEquals("第2集 木桥", vm.title.get());
        assertEquals(1, (int) vm.playMode.get());
        // playMode goes from 1 to 2 on a play or pause tap.
        vm.onPlayPauseClick();
        assertEquals(2, (int) vm.playMode.get());

        ARouter.getInstance().build("/app/aty/player").navigation();
        PlayerActivity player = AppDriver.follow(PlayerActivity.class);
        assertFalse(player.isFinishing());
    }

    /**
     * Opens the album route with a fixed name and type 0, then returns a controller built from the
     * started intent so a test can pause, stop and destroy the screen.
     */
    private static ActivityController<AlbumActivity> openAlbum(int id) {
        ARouter.getInstance().build("/app/aty/album").withInt("albumId", id).withString("albumName", "小熊过河")
                .withString("description", "").withInt("type", 0).navigation();
        return AppDriver.controller(AlbumActivity.class, AppDriver.nextStarted(AlbumActivity.class));
    }

    /**
     * Settles 100 ms so the list lays out, then returns the row's item view; fails naming the
     * position when no view holder exists for it.
     */
    private static View row(RecyclerView list, int position) {
        AppDriver.settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * A VIP user has id vip-1 and member_status 1, any other user-1 and 0; tests set it with
     * User.setCurrent before opening a screen.
     */
    private static User user(boolean vip) {
        User user = new User();
        user.setUser_id(vip ? "vip-1" : "user-1");
        user.setMember_status(vip ? 1 : 0);
        return user;
    }
}
