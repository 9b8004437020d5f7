/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    final String posId;

    private InterstitialAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(posId);
        }
    }
}
