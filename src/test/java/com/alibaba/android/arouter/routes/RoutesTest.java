/*
 * Checks the routes table generated for the app group. It loads every path into a map and asserts
 * the map is not empty, so the loop cannot pass vacuously. Each path is navigated in turn, the
 * main looper is drained, and the started activity's class must equal the route's destination.
 */
package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvevia.ddtx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

/** Every route of the app's generated group starts its activity from the app's start. */
@RunWith(AppTestRunner.class)
public class RoutesTest {
    @Test
    public void everyRouteOpensItsActivity() {
        Map<String, RouteMeta> routes = new HashMap<>();
        new ARouter$$Group$$app().loadInto(routes);
        assertFalse(routes.isEmpty());
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            ARouter.getInstance().build(route.getKey()).navigation();
            // Navigation can post the start to the main looper; idling runs it before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            // The route path is the failure message, so a failing assertion names the route that
            // opened the wrong activity.
            assertEquals(route.getKey(), route.getValue().getDestination().getName(), next.getComponent().getClassName());
        }
    }
}
