package com.lorvevia.ddtx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URI;

import stubs.backend.StubBackend;

/**
 * Runs the app under Robolectric against the backend stand-in: one StubBackend per JVM, started
 * before any app class reads AppConstants ("ddtx.server" is pointed at it), and shared by every
 * test and sandbox. When "ddtx.server" names a port where something already answers, that server
 * is used instead.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        String url = System.getProperty("ddtx.server");
        if (url == null || url.isEmpty() || portFree(URI.create(url).getPort())) {
            try {
                StubBackend.shared();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** The backend the app talks to (null when an outside one is used). */
    public static StubBackend backend() {
        try {
            return StubBackend.shared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.backend")
                .build();
    }

    private static boolean portFree(int port) {
        try (ServerSocket s = new ServerSocket(port, 1, java.net.InetAddress.getLoopbackAddress())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
