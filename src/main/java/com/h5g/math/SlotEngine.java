/*
 * Base state for a slot engine: symbol types, reel strips, paylines and default stops are set
 * through setters, while subclasses supply initialization, spinning and the calculation report.
 * One SecureRandom instance is held for the engine's draws.
 */
package com.h5g.math;

import lombok.Getter;
import lombok.Setter;

import java.security.SecureRandom;
import java.util.Random;

@Getter
@Setter
public abstract class SlotEngine {
    private final Random rng = new SecureRandom();
    /**
     * Protected so subclasses can fill in the window shown before any spin.
     */
    protected byte[][] defaultVisibleWindow;
    private int[] symbols;
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private byte[][] paylines;
    private int[] defaultReelStops;
    private int numberOfStops;

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract String calculate();

    public int getNumberOfSymbols() {
        return symbols.length;
    }

    public int getNumberOfReels() {
        return reelStrips.length;
    }

    /**
     * A line can match at most one symbol per reel, so the longest win equals the reel count.
     */
    public int getMaxOfAKind() {
        return getNumberOfReels();
    }
}
