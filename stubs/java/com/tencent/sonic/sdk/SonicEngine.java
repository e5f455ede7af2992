// Stand-in for VasSonic's SonicEngine (com.tencent.sonic.sdk), written from this app's callers. A plain
// stand-in: one engine per process that makes a session for each url the runtime accepts.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine instance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    /** true once createInstance has run. */
    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /** null when the runtime does not accept the url. */
    public SonicSession createSession(String url, SonicSessionConfig config) {
        return runtime.isSonicUrl(url) ? new SonicSession(url) : null;
    }
}
