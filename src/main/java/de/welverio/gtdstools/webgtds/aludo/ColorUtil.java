package de.welverio.gtdstools.webgtds.aludo;

import java.awt.Color;
import java.lang.reflect.Field;

/**
 * Farbe aus einem String: "#rrggbb", "0xrrggbb", eine Dezimalzahl oder ein Name einer
 * Konstanten von java.awt.Color ("red", "DARK_GRAY"); null fuer "" und Unbekanntes.
 */
public class ColorUtil {
  public Color stringToColor(String s) {
    if (s == null) {
      return null;
    }
    s = s.trim();
    if (s.length() == 0) {
      return null;
    }
    try {
      return Color.decode(s);
    } catch (NumberFormatException e) {
      // no number: try a name
    }
    try {
      Field f = Color.class.getField(s.replace(' ', '_'));
      if (f.getType() == Color.class) {
        return (Color) f.get(null);
      }
    } catch (NoSuchFieldException e) {
      // unknown name
    } catch (IllegalAccessException e) {
      // public fields only
    }
    return null;
  }
}
