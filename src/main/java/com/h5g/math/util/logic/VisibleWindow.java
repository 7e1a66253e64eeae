/*
 * Builds the window by reading numberOfStops consecutive symbols from each strip, starting at that
 * reel's stop and wrapping at the strip's end.
 */
package com.h5g.math.util.logic;

public class VisibleWindow {
    public static byte[][] generateVisibleWindow(int[] stops, byte[][] reelStrips, int numberOfReels, int numberOfStops) {
        byte[][] visibleWindow = new byte[numberOfReels][numberOfStops];
        for (int reel = 0; reel < numberOfReels; reel++) {
            for (int stop = 0; stop < numberOfStops; stop++) {
                // Stop 8 on a ten-stop strip with three rows reads positions 8, 9 and 0.
                visibleWindow[reel][stop] = reelStrips[reel][(stops[reel] + stop) % reelStrips[reel].length];
            }
        }
        return visibleWindow;
    }
}
