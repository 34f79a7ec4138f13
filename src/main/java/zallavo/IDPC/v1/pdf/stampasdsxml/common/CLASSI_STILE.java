/*
 * Lists the cell style classes of the print, each fixing a font size and weight, an alignment, the
 * border sides and a background colour. The fields are package-private and final, and
 * CreatoreCelle reads them when it builds a cell.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;

import java.awt.Color;

/**
 * Classi di stile delle celle: dimensione e peso del carattere, allineamento, bordo e sfondo.
 */
public enum CLASSI_STILE {

	/**
	 * A null background leaves the cell without fill. Only the quadro name, section titles and row
	 * codes get a colour, taken from MyColor.
	 */
	CLASSE_UNITA(7, Font.NORMAL, Element.ALIGN_CENTER, Rectangle.NO_BORDER, null),
	CLASSE_NOME_QUADRO(11, Font.BOLD, Element.ALIGN_LEFT, Rectangle.NO_BORDER, MyColor.AZZURRO_SCURO),
	CLASSE_TITOLO_SEZIONE(9, Font.BOLD, Element.ALIGN_LEFT, Rectangle.BOTTOM, MyColor.AZZURRO_CHIARO),
	CLASSE_TITOLO_COLONNA(7, Font.BOLD, Element.ALIGN_CENTER, Rectangle.NO_BORDER, null),
	CLASSE_CODICE_RIGO(8, Font.BOLD, Element.ALIGN_CENTER, Rectangle.BOX, MyColor.AZZURRO_CHIARO),
	CLASSE_DICITURA_RIGO(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.NO_BORDER, null),
	CLASSE_UNITA_PERCENTO(7, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.NO_BORDER, null),
	CLASSE_ALLINEAMENTO_DESTRA(8, Font.NORMAL, Element.ALIGN_RIGHT, Rectangle.NO_BORDER, null),
	CLASSE_ALLINEAMENTO_SINISTRA(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.NO_BORDER, null),
	CLASSE_CELLA_DATO_ESITO(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.BOTTOM, null),
	/**
	 * The text-field classes all use size 8 and a box border and differ only in alignment: right
	 * for decimals and amounts, centred for widths 3 and 6, and left for 30 and 60.
	 */
	CLASSE_TEXTFIELD_DECIMALE(8, Font.NORMAL, Element.ALIGN_RIGHT, Rectangle.BOX, null),
	CLASSE_TEXTFIELD_11_VALUTA(8, Font.NORMAL, Element.ALIGN_RIGHT, Rectangle.BOX, null),
	CLASSE_TEXTFIELD_3(8, Font.NORMAL, Element.ALIGN_CENTER, Rectangle.BOX, null),
	CLASSE_TEXTFIELD_6(8, Font.NORMAL, Element.ALIGN_CENTER, Rectangle.BOX, null),
	CLASSE_TEXTFIELD_30(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.BOX, null),
	CLASSE_TEXTFIELD_60(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.BOX, null),
	CLASSE_COMBOBOX(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.BOX, null),
	CLASSE_CHECKBOX(8, Font.BOLD, Element.ALIGN_CENTER, Rectangle.BOX, null),
	CLASSE_TEXTAREA(8, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.BOX, null),
	/**
	 * The cover style is the only one at size 10, and cover cells use it for both labels and
	 * values.
	 */
	CLASSE_CELLA_COPERTINA(10, Font.NORMAL, Element.ALIGN_LEFT, Rectangle.BOTTOM, null);

	/**
	 * A float, because FontFactory.getFont takes the size as a float.
	 */
	final float dimensioneCarattere;
	final int pesoCarattere;
	final int allineamento;
	final int bordo;
	final Color sfondo;

	CLASSI_STILE(float dimensioneCarattere, int pesoCarattere, int allineamento, int bordo, Color sfondo) {
		this.dimensioneCarattere = dimensioneCarattere;
		this.pesoCarattere = pesoCarattere;
		this.allineamento = allineamento;
		this.bordo = bordo;
		this.sfondo = sfondo;
	}
}
