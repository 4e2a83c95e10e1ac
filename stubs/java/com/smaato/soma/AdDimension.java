// Stand-in for the Smaato SDK (ad service, not rebuilt): only what this project calls.
package com.smaato.soma;

public enum AdDimension {
    DEFAULT,
    LEADERBOARD,
    MEDIUMRECTANGLE
}
