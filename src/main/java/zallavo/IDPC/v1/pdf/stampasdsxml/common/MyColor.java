/*
 * Shared java.awt.Color constants: two light-blue shades given as RGB values and four standard
 * colours.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import java.awt.Color;

public interface MyColor {
public final static Color AZZURRO_CHIARO = new Color (216, 239, 245);
public final static Color AZZURRO_SCURO = new Color(32, 192, 219);
public final static Color NERO = Color.black;
public final static Color GRIGIO = Color.gray;
public final static Color GRIGIO_SCURO = Color.darkGray;
public final static Color ROSSO = Color.red;
}
