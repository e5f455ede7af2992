// Stand-in for VasSonic's SonicSessionConfig (com.tencent.sonic.sdk), written from this app's callers. A plain
// stand-in: its sessions serve nothing locally, so the local-server switch has no effect.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    private SonicSessionConfig() {
    }

    public static class Builder {
        public Builder setSupportLocalServer(boolean enable) {
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
