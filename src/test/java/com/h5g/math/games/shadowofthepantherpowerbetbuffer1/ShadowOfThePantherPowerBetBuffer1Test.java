package com.h5g.math.games.shadowofthepantherpowerbetbuffer1;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Gaffe;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class ShadowOfThePantherPowerBetBuffer1Test {
    @Test
    public void gaffedSpin() {
        var response = Example.engine().doSpin(new EngineRequest(2, new Gaffe(new int[]{3, 3, 0, 4, 7}, new byte[]{1, 2, 1, 1, 0}, new Gaffe(new int[]{4, 4, 4, 4, 4}, null)), 2));
        var spins = response.getSpins();
        assertArrayEquals(new byte[][]{{1, 1, 3}, {2, 1, 3}, {0, 0, 0}, {1, 3, 2}, {0, 0, 0}}, spins.get(0).getVisibleWindow());
        assertEquals(Arrays.asList(new EvalStruct(1, 3, 1, 10, 0), new EvalStruct(-1, 3, -1, 0, 2)), spins.get(0).getOutcomes());
        assertEquals(Arrays.asList(new EvalStruct(1, 5, 0, 40, 0), new EvalStruct(2, 5, 2, 20, 0)), spins.get(1).getOutcomes());
        // Bonus symbols: 3 in the base spin, 5 in the gaffed bonus spin, then the random one's.
        assertEquals(8 + Arrays.deepToString(spins.get(2).getVisibleWindow()).chars().filter(c -> c == '3').count(), response.getCriteriaCount());
    }

    @Test
    public void calculate() {
        // Symbol 2 per schema, a = p2 + pWild: four (a^4 - pWild^4)(1 - a), five a^5 - pWild^5.
        String tables = Example.engine().calculate();
        assertTrue(tables.contains(" 0.01507500 0.01015250\n") && tables.contains(" 0.01485000 0.01007500\n"));
    }
}
