/*
 * Holds a one-entry array of resource ids as a public static constant.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int styleIds[] = new int[]{
            2130903312
    };
}
