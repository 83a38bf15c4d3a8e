/*
 * Immutable holder for an ability's tag, starting level, level cap and score per level. The score
 * field keeps the constructor's scorePerLevel, and AbilityHelper multiplies it by the level stored
 * on the item.
 */
package com.calrolix.gearoftheancients.ability;

public class Ability {
    private final String tag;
    private final int level;
    private final int maxLevel;
    private final int score;

    public Ability(String tag, int level, int maxLevel, int scorePerLevel) {
        this.tag = tag;
        this.level = level;
        this.maxLevel = maxLevel;
        this.score = scorePerLevel;
    }

    public String getTag() {
        return tag;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getScore() {
        return score;
    }
}
