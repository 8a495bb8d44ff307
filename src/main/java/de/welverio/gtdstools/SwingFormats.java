/*
 * Holds shared Swing fonts, sizes and a toolbar border, and builds icons by path through the
 * SpinneApp singleton.
 */
package de.welverio.gtdstools;

import de.welverio.gtdstools.enu.spinneenu.ICON_COLOR;
import de.welverio.spinne.SpinneApp;

import java.awt.Font;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class SwingFormats implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public static int iconWidth = 16;
	public static int iconHeight = 16;
	public static int tfHight = 20;
	
	public static final Font font = new Font("Dialog", Font.PLAIN, 11);
	public static final Font font_bold = new Font("Dialog", Font.BOLD, 11);
	/**
	 * An empty border that pads 2 pixels at the top and bottom and 4 at the left and right.
	 */
	public static final Border TOOLBAR_BUTTON_BORDER = BorderFactory.createEmptyBorder(2, 4, 2, 4);

	public static final int ANIM_PICTUERE_CNT = 22;
	
	/**
	 * Sets the text color and the icon, then returns the same label so calls can be chained. The
	 * path is /icons/, the color's string form, /96/, the png name and .png: color BLUE and png
	 * save give /icons/BLUE/96/save.png, which getScaledImageIcon loads.
	 */
	public static JLabel setMyIconOnLabel(JLabel l, String png, ICON_COLOR iconcolor, ICON_COLOR fontcolor) {
		l.setForeground(fontcolor.getColor());
		l.setIcon(SpinneApp.getInstance().getScaledImageIcon("/icons/" + iconcolor + "/96/" + png + ".png"));
		return l;
	}

	/**
	 * Does the same for any button without returning it; color picks the icon folder and fontcolor
	 * the text color.
	 */
	public static void setMyIconOnButton(AbstractButton b, String png, ICON_COLOR color, ICON_COLOR fontcolor) {
		b.setForeground(fontcolor.getColor());
		b.setIcon(SpinneApp.getInstance().getScaledImageIcon("/icons/" + color + "/96/" + png + ".png"));
	}
	
	/**
	 * Returns only the icon, built by the same path scheme, for callers that place it themselves.
	 */
	public static Icon getIcon(String png, ICON_COLOR color){
		return SpinneApp.getInstance().getScaledImageIcon("/icons/" + color + "/96/" + png + ".png");
	}
}
