/*
 * Holds the inputs for one doSpin call: the bet, an optional Gaffe and the criteria symbol types.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Gaffe;
import lombok.Getter;

@Getter
public class EngineRequest {
    private final int bet;
    private final Gaffe gaffe;
    /**
     * Stored as passed, so the varargs array is shared with the caller rather than copied.
     */
    private final int[] criteria;

    public EngineRequest(int bet, Gaffe gaffe, int... criteria) {
        this.bet = bet;
        this.gaffe = gaffe;
        this.criteria = criteria;
    }
}
