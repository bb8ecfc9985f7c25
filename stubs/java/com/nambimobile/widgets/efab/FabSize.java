// A small stand-in for com.nambimobile.widgets:efab (FabSize), not the real library: that artifact
// is not served here. The sizes a fab option can take.
package com.nambimobile.widgets.efab;

public enum FabSize {
    MINI, NORMAL, CUSTOM
}
