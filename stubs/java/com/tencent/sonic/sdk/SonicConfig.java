// Stand-in for VasSonic's SonicConfig (com.tencent.sonic.sdk), written from this app's callers. A plain
// stand-in: the engine it configures keeps no cache, so there is nothing to set.
package com.tencent.sonic.sdk;

public class SonicConfig {
    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
