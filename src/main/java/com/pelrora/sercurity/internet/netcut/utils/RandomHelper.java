/*
 * Wraps one shared static Random. setSeed makes later draws repeatable, and nextFloatBetween
 * scales a draw from [0, 1), so nextFloatAround(5, 2) returns values in [3, 7).
 */
package com.pelrora.sercurity.internet.netcut.utils;

import java.util.Random;

public class RandomHelper {
    private static Random random = new Random();

    public static void setSeed(long seed) {
        random.setSeed(seed);
    }

    public static float nextFloat() {
        return random.nextFloat();
    }

    public static float nextFloatAround(float mid, float range) {
        return nextFloatBetween(mid - range, mid + range);
    }

    public static float nextFloatBetween(float min, float max) {
        return nextFloat() * (max - min) + min;
    }

}
