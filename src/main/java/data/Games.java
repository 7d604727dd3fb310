package data;

/**
 * The games of the game menu, in the order of its views level1 to level6. Each name is the id of
 * the view that opens the game and the prefix of its letter images and sounds; "mix" opens the
 * letter-form game.
 */
public final class Games {
    public static final String[] NAMES = {"elif", "bas", "mix", "ustun", "esre", "otre"};

    private Games() {
    }
}
