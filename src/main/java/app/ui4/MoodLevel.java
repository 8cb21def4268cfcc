/*
 * Pairs each mood level with the emoji and display label passed to its constructor, listed from
 * NONE up to MUCH_BETTER.
 */
package app.ui4;

public enum MoodLevel {
    NONE("", ""),
    WORSE("😬", "Stressed"),
    SAME("☀️", "Energetic"),
    BETTER("🙂", "Calm"),
    MUCH_BETTER("😁", "Happy");

    public final String emoji;
    public final String label;

    MoodLevel(String emoji, String label) {
        this.emoji = emoji;
        this.label = label;
    }
}
