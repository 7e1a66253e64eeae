/*
 * Builds a small five-reel, three-row engine by setting every field and then initializing it, and
 * the main method prints one unforced spin with its bonus follow-ups, the criteria count and the
 * calculation tables.
 */
package com.h5g.math.games.shadowofthepantherpowerbetbuffer1;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.evaluators.LinesEvaluation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stands in for the game server that loads an engine. Symbol 0 is a wild that also expands, 1 and
 * 2 pay, 3 is the bonus and 4 the blank.
 */
public class Example {
    public static ShadowOfThePantherPowerBetBuffer1 engine() {
        var engine = new ShadowOfThePantherPowerBetBuffer1();
        // Ten stops shared by all five reels; the two 4s are blanks that get replaced.
        byte[] strip = {0, 1, 2, 4, 1, 3, 2, 4, 1, 1};
        byte[][] reelStrips = {strip, strip, strip, strip, strip};
        // Schema 0 uses perturb row 0 on every reel and schema 1 uses row 1.
        byte[][] schemas = {{0, 0, 0, 0, 0}, {1, 1, 1, 1, 1}};
        // Row 0 turns blanks into symbol 1 or 2 with equal weight, row 1 into symbol 0 or 3.
        short[][][] perturbs = {{{0, 1, 1, 0, 0}, {1, 0, 0, 1, 0}}, {{0, 1, 1, 0, 0}, {1, 0, 0, 1, 0}}};
        // Types by index: 0 is wild, 3 has the bonus type 2, the rest are plain.
        engine.setSymbols(new int[]{LinesEvaluation.WILD, 0, 0, 2, 0});
        engine.setReelStrips(reelStrips);
        engine.setBonusReelStrips(reelStrips);
        engine.setPaylines(new byte[][]{{0, 0, 0, 0, 0}, {1, 1, 1, 1, 1}, {2, 2, 2, 2, 2}});
        engine.setDefaultReelStops(new int[5]);
        engine.setNumberOfStops(3);
        // Rows are symbol indices and columns counts one to five, so three, four or five of symbol
        // 1 pay 5, 10 or 20.
        engine.setPays(new short[][]{new short[5], {0, 0, 5, 10, 20}, {0, 0, 2, 5, 10}, new short[5], new short[5]});
        engine.setSchemas(schemas);
        engine.setBonusSchemas(schemas);
        engine.setPerturbs(perturbs);
        engine.setBonusPerturbs(perturbs);
        // Schema 0 is chosen three times in four.
        engine.setSchemaWeights(new ArrayList<>(Arrays.asList(3, 1)));
        engine.setVerticalExpandWildSymbol(0);
        engine.setBonusSymbolType(2);
        engine.setBlankSymbolIndex(4);
        // Indexed by bonus-symbol count and capped at the last entry, so three or more award two
        // spins.
        engine.setBonusSpinAwards(new int[]{0, 0, 0, 2});
        engine.initializeEngine();
        return engine;
    }

    public static void main(String[] args) {
        var engine = engine();
        System.out.println("DEFAULT WINDOW: " + Arrays.deepToString(engine.getDefaultVisibleWindow()));
        // Bet 1, no gaffe, with the bonus type as the criterion, so the count is the number of
        // visible bonus symbols.
        var response = engine.doSpin(new EngineRequest(1, null, engine.getBonusSymbolType()));
        for (var spin : response.getSpins()) {
            System.out.println((spin.isBonus() ? "BONUS" : "BASE") + " stops " + Arrays.toString(spin.getStops()) + " replacement " + Arrays.toString(spin.getReplacement()) + " window " + Arrays.deepToString(spin.getVisibleWindow()) + " outcomes " + spin.getOutcomes());
        }
        System.out.println("CRITERIA COUNT: " + response.getCriteriaCount());
        System.out.print(engine.calculate());
    }
}
