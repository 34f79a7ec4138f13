/*
 * Reads PDF bytes with OpenPDF and joins the text of every page, numbered from 1, adding a newline
 * after each page so tests can search a printout with contains.
 */
package zallavo.IDPC.v1.pdf;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.IOException;

/**
 * Estrae il testo di tutte le pagine di un PDF.
 */
public class TestoPdf {

	public static String estrai(byte[] pdf) throws IOException {
		PdfReader reader = new PdfReader(pdf);
		PdfTextExtractor estrattore = new PdfTextExtractor(reader);
		StringBuilder testo = new StringBuilder();
		for (int pagina = 1; pagina <= reader.getNumberOfPages(); pagina++)
			testo.append(estrattore.getTextFromPage(pagina)).append('\n');
		return testo.toString();
	}
}
