/*
 * Static lookup from stored int settings to the player enums; the application uses it when it
 * builds its player config.
 */
package com.jalterel.live.util;

import com.jalterel.player.config.PlayerType;
import com.jalterel.player.config.ScaleType;
import com.jalterel.player.config.ViewType;

/**
 * Maps the ordinals kept in the stored settings back to the player config enums. An ordinal out
 * of range gives the first constant, which is also the stored default.
 */
public class PlayerFactory {

    private PlayerFactory() {
    }

    public static PlayerType playerTypeFromOrdinal(int ordinal) {
        return pick(PlayerType.values(), ordinal);
    }

    public static ScaleType scaleTypeFromOrdinal(int ordinal) {
        return pick(ScaleType.values(), ordinal);
    }

    public static ViewType viewTypeFromOrdinal(int ordinal) {
        return pick(ViewType.values(), ordinal);
    }

    private static <T> T pick(T[] values, int ordinal) {
        // Any ordinal outside 0 to length-1, such as -1 or 5 with three constants, gives
        // values[0], so the enum must have at least one constant.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : values[0];
    }
}
