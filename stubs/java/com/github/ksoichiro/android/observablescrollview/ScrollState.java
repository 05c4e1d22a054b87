// Stand-in for android-observablescrollview (com.github.ksoichiro): the direction of the last scroll.
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}
