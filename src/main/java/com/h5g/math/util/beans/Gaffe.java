/*
 * Fixes a base spin's stops and blank replacement, with nested Gaffes for successive bonus spins;
 * a bonus Gaffe with a null replacement gets a random one.
 */
package com.h5g.math.util.beans;

import lombok.Getter;

@Getter
public class Gaffe {
    private final int[] stops;
    private final byte[] replacement;
    private final Gaffe[] bonusSpins;

    public Gaffe(int[] stops, byte[] replacement, Gaffe... bonusSpins) {
        this.stops = stops;
        this.replacement = replacement;
        this.bonusSpins = bonusSpins;
    }
}
