/*
 * Icon colors: each constant wraps a fixed java.awt.Color, mostly custom RGB values, with black
 * taken from Color.black.
 */
package de.welverio.gtdstools.enu.spinneenu;

import java.awt.Color;

public enum ICON_COLOR {
	
	blue(new Color(45, 98, 150)),
	blue_light(new Color(170, 205, 240)),
	black(Color.black),
	red(new Color(186, 4, 4)),
	grey(new Color(172, 167, 147)),
	green(new Color(30,125,84)),
	institution(new Color(102,0,102)),
	gold(new Color(176,154,11)),
	lila(new Color(194,50,199));
	
	private Color color;
	
	private ICON_COLOR(Color color) {
		this.color=color;
	}
	
	public Color getColor() {
		return this.color;
	}

}
