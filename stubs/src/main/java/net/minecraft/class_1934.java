// Stand-in for Minecraft 1.20.1's GameMode (intermediary class_1934).
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9220("creative"), field_9219("spectator");

    public final String name;

    class_1934(String name) {
        this.name = name;
    }

    public static class_1934 byName(String name) {
        for (class_1934 mode : values()) {
            if (mode.name.equals(name)) return mode;
        }
        // The game's byName returns survival instead of throwing.
        throw new IllegalArgumentException("unknown game mode: " + name);
    }
}
