// Stand-in for com.rd.draw.data.Orientation of the page indicator library
// (com.romandanylyk:pageindicatorview, which no registry serves): only the constants the app reads.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
