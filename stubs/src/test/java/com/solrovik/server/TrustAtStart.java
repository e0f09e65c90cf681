package com.solrovik.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Part of the server replacement: before the first test of a run, has the JVM trust the
 * replacement's certificate, so that the app's HTTP client, made when the app starts, reaches it
 * over HTTPS too.
 */
public class TrustAtStart extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        EsbServer.trustItsCertificate();
    }
}
