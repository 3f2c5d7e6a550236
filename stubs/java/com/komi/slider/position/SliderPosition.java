package com.komi.slider.position;

/** Stand-in for Slider's swipe directions: only the one the app uses (up or down). */
public enum SliderPosition {
    VERTICAL
}
