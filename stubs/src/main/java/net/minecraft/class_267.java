// Stand-in for the game's ScoreboardPlayerScore (yarn name): one player's score in one objective.
package net.minecraft;

public class class_267 {
    public final String playerName;
    public final class_266 objective;
    private int score;

    public class_267(String playerName, class_266 objective) {
        this.playerName = playerName;
        this.objective = objective;
    }

    public int method_1126() {
        return score;
    }

    /**
     * Only stores the value; the game also tells its scoreboard of the change.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void method_1124(int amount) {
        score += amount;
    }
}
