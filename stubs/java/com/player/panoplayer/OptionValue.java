package com.player.panoplayer;

/** Stand-in for PanoPlayer's play option. */
public class OptionValue {
    public final OptionType type;
    public final String name;
    public final String value;

    public OptionValue(OptionType type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
