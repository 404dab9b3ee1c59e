package com.lorvevia.ddtx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void appStarts() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MyApp);
        assertFalse(AppPrefs.canInitSdks());
        AppPrefs.setPrivacyAgreed(true);
        assertTrue(AppPrefs.canInitSdks());
    }
}
