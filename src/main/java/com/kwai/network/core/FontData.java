/*
 * Immutable holder of a font's family, style and file path, each set once in the constructor.
 */
package com.kwai.network.core;

public class FontData {
    public final String family;
    public final String fontPath;
    public final String style;

    public FontData(String family, String style, String fontPath, float metric) {
        this.family = family;
        this.style = style;
        this.fontPath = fontPath;
    }
}
