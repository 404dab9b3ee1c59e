package com.lorvevia.ddtx.mvvm.viewmodel;

import static com.lorvevia.ddtx.AppDriver.realTime;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvevia.api.entity.video.Album;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.backend.StubBackend;

/**
 * The cartoon world's paging (AnimAlbumFragment's loadAlbums ≈ loadAlbumList) against the backend
 * stand-in: the request carries page, limit and category_id in their places, a full page means
 * more may follow, a short page ends the paging, and an empty page is told as null (the end).
 */
@RunWith(AppTestRunner.class)
public class AnimViewModelTest {

    @Test
    public void albumPagesAskPageLimitAndCategoryAndEndOnAShortPage() {
        StubBackend backend = AppTestRunner.backend();
        Application app = RuntimeEnvironment.getApplication();
        AnimViewModel vm = MainViewModelFactory.getInstance(app).create(AnimViewModel.class);
        vm.injectLifecycleProvider(Robolectric.buildActivity(Screen.class).setup().get());

        // category 1 of the data file holds 3 albums (101, 102, 103)
        int[] expectedIds = {101, 102, 103};
        for (int page = 1; page <= 3; page++) {
            int before = backend.hits("video/albums").size();
            vm.loadAlbumList(1, page, 2);
            waitFor("the request", () -> backend.hits("video/albums").size() > before);
            // the answer of a request that has reached the server comes back to the main thread
            realTime(500);
            String query = backend.hits("video/albums").get(before).query;
            assertTrue(query, query.contains("page=" + page) && query.contains("limit=2") && query.contains("category_id=1"));
            List<Album> albums = (List<Album>) vm.getChatListEvent().getValue();
            if (page == 1) {
                assertEquals(2, albums.size());
                assertEquals(expectedIds[0], albums.get(0).getId());
                assertEquals(expectedIds[1], albums.get(1).getId());
                assertTrue(vm.hasMore);
            } else if (page == 2) {
                assertEquals(1, albums.size());
                assertEquals(expectedIds[2], albums.get(0).getId());
                assertFalse(vm.hasMore);
            } else {
                assertEquals(null, albums);
                assertFalse(vm.hasMore);
            }
        }
    }

    /** A started screen to bind the requests to. */
    public static class Screen extends RxAppCompatActivity {
    }
}
