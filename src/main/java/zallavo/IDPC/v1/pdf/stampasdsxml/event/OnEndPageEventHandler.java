/*
 * A page event that, at the end of each page, centres the page number below the bottom margin and,
 * when the static flag in StampaSdsSvc is set, strokes a rectangle along the margins.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.event;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.stampasdsxml.StampaSdsSvc;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;

/**
 * A fine pagina scrive il numero di pagina e, se richiesto (StampaSdsSvc.stampaBordo), il bordo del foglio.
 */
public class OnEndPageEventHandler extends PdfPageEventHelper {

	/**
	 * Page size and margins come from this document, given at construction, not from the one iText
	 * passes to onEndPage.
	 */
	private Document document;

	public OnEndPageEventHandler(Document document) {
		this.document = document;
	}

	@Override
	public void onEndPage(PdfWriter writer, Document doc) {
		PdfContentByte cb = writer.getDirectContent();
		Rectangle pagina = document.getPageSize();
		ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase("Pagina " + writer.getPageNumber()),
				(pagina.getLeft() + pagina.getRight()) / 2, document.bottom() - 20, 0);

		// The static flag is read on every page, so changing it affects the pages ended
		// afterwards, for every handler.
		if (StampaSdsSvc.stampaBordo) {
			cb.setColorStroke(MyColor.AZZURRO_SCURO);
			cb.rectangle(document.left(), document.bottom(), document.right() - document.left(), document.top() - document.bottom());
			cb.stroke();
		}
	}
}
