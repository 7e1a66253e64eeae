/*
 * Chooses reel stops either uniformly at random per reel or from a Gaffe; gaffed bonus spins
 * beyond the Gaffe's list fall back to random stops on the bonus strips.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;
import java.util.stream.IntStream;

public class ReelStops {
    public static int[] randomStops(Random rng, int numberOfReels, byte[][] reelStrips) {
        // Each stop is uniform in zero to strip length minus one.
        return IntStream.range(0, numberOfReels).map(reel -> rng.nextInt(reelStrips[reel].length)).toArray();
    }

    /**
     * Returns the Gaffe's own stops array; the strips are not read.
     */
    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
        return gaffe.getStops();
    }

    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusReelStrips, int spin, Random rng, int numberOfReels) {
        return spin < gaffe.getBonusSpins().length ? gaffe.getBonusSpins()[spin].getStops() : randomStops(rng, numberOfReels, bonusReelStrips);
    }
}
