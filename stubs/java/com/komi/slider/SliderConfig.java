/*
 * The builder setters all fill one config object, which build returns; position starts as
 * VERTICAL.
 */
package com.komi.slider;

import com.komi.slider.position.SliderPosition;

/** Stand-in for Slider's configuration: only the builder calls the app makes. */
public class SliderConfig {
    int secondaryColor;
    SliderPosition position = SliderPosition.VERTICAL;
    boolean edge;

    public static class Builder {
        private final SliderConfig config = new SliderConfig();

        public Builder secondaryColor(int color) {
            config.secondaryColor = color;
            return this;
        }

        public Builder position(SliderPosition position) {
            config.position = position;
            return this;
        }

        public Builder edge(boolean edge) {
            config.edge = edge;
            return this;
        }

        public SliderConfig build() {
            return config;
        }
    }
}
