/*
 * Builds the outcome section of a study printout by adding a bold heading and then five OpenPDF
 * tables to the given document: adjustment (declared, then recalculated), coherence indices,
 * economic normality indices, cluster membership probabilities and business-cycle correctives.
 * stampaEsito fixes that order, and private helpers create each table, add section titles and add
 * rows, passing every cell through one shared CreatoreCelle. Cells fill a table row by row, so
 * each row the helpers build must supply exactly as many cells as the table's width array has
 * columns. Implementing DimensioniTabelle puts its width constants in scope without qualification.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito.ClusterBean;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito.ValoriAdeguamentoBean;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

/**
 * Crea la stampa dell'esito dell'applicazione dello studio: congruita', coerenza, normalita' economica,
 * cluster e correttivi congiunturali.
 */
public class CreatoreStruttureEsito implements DimensioniTabelle {

	/**
	 * One instance serves every helper, so every cell in the section is styled and built the same
	 * way.
	 */
	private CreatoreCelle creatoreCelle = new CreatoreCelle();

	/**
	 * All data comes from datiStampa.getInfoEsito(); the order of the document.add calls is the
	 * order of the sections in the PDF.
	 */
	public void stampaEsito(Document document, DatiStampa datiStampa, PdfWriter writer)
			throws MalformedURLException, DocumentException, IOException {
		InformazioniDaEsito infoEsito = datiStampa.getInfoEsito();

		document.add(new Paragraph("Esito dell'applicazione dello studio " + datiStampa.getCodiceStudio(),
				FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
		// An empty paragraph, used only as vertical space before the first table.
		document.add(new Paragraph(" "));

		//	Congruita'
		PdfPTable congruita = creaTabella(LARGHEZZA_COLONNE_CONGRUITA);
		// One two-column table holds both sections: each section is a full-width title followed by
		// the one or two rows from aggiungiAdeguamento.
		aggiungiTitoloSezione(congruita, "Congruit\u00e0 (dati dichiarati)");
		aggiungiAdeguamento(congruita, infoEsito.getValoriAdeguamentoBean());
		aggiungiTitoloSezione(congruita, "Congruit\u00e0 (dati ricalcolati)");
		aggiungiAdeguamento(congruita, infoEsito.getValoriAdeguamentoBeanRicalcoloW());
		document.add(congruita);

		//	Coerenza e normalita' economica
		document.add(creaTabellaIndici("Coerenza", infoEsito.getIndicatoriCoerenzaList(), false,
				infoEsito.isCoerente() ? "Coerente" : "Non coerente"));
		// Passing true selects the eight-column layout with the reference value and higher-revenue
		// columns; the last argument is the section verdict printed in the closing row.
		document.add(creaTabellaIndici("Normalit\u00e0 economica", infoEsito.getIndicatoriNormalitaList(), true,
				infoEsito.isNormale() ? "Normale" : "Non normale"));

		//	Cluster
		PdfPTable cluster = creaTabella(LARGHEZZA_COLONNE_CLUSTER);
		aggiungiTitoloSezione(cluster, "Probabilit\u00e0 di appartenenza ai cluster (dati dichiarati)");
		aggiungiCluster(cluster, infoEsito.getElencoProbabilitaAppartenenzaCluster());
		aggiungiTitoloSezione(cluster, "Probabilit\u00e0 di appartenenza ai cluster (dati ricalcolati)");
		aggiungiCluster(cluster, infoEsito.getElencoProbabilitaAppartenenzaClusterW());
		document.add(cluster);

		//	Correttivi congiunturali
		InfoCrisiBean crisi = infoEsito.getInfoCrisiBean();
		// A single relative width gives a one-column table, so each corrective below takes a full
		// row of its own.
		PdfPTable correttivi = creaTabella(new float[] { 100 });
		aggiungiTitoloSezione(correttivi, "Correttivi congiunturali");
		// The checks are independent: when the study has crisis data, any combination of the four
		// correctives prints (for TG99U in 2011 only the third one).
		if (!crisi.isStudioConCrisi())
			creatoreCelle.aggiungiCella(correttivi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Nessun correttivo congiunturale applicabile");
		if (crisi.isCorr1Presente())
			creatoreCelle.aggiungiCella(correttivi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, crisi.getCorr1Descr());
		if (crisi.isCorr2Presente())
			creatoreCelle.aggiungiCella(correttivi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, crisi.getCorr2Descr());
		if (crisi.isCorr3Presente())
			creatoreCelle.aggiungiCella(correttivi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, crisi.getCorr3Descr());
		if (crisi.isCorr4Presente())
			creatoreCelle.aggiungiCella(correttivi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, crisi.getCorr4Descr());
		document.add(correttivi);
	}

	/**
	 * Every table spans LARGHEZZA_TABELLA percent of the page width and leaves 10 points after it,
	 * which separates consecutive tables.
	 */
	private PdfPTable creaTabella(float[] larghezzaColonne) {
		PdfPTable tabella = new PdfPTable(larghezzaColonne);
		tabella.setWidthPercentage(LARGHEZZA_TABELLA);
		tabella.setSpacingAfter(10);
		return tabella;
	}

	/**
	 * Passes the table's column count, as text, as the extra argument, so the title cell matches
	 * the table's full width of columns.
	 */
	private void aggiungiTitoloSezione(PdfPTable tabella, String titolo) {
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_SEZIONE, titolo,
				Integer.toString(tabella.getNumberOfColumns()));
	}

	/**
	 * Adds one cell per text and does not close the row itself; for example, in the normality
	 * table three calls with 5, 2 and 1 texts together make one 8-cell row.
	 */
	private void aggiungiRiga(PdfPTable tabella, CLASSI_STILE stile, String... testi) {
		for (String testo : testi)
			creatoreCelle.aggiungiCella(tabella, stile, testo);
	}

	/**
	 * Each row is two cells, a description and a value. An empty storno description means no
	 * second row: in the recalculated case of EsitoTest, with the point revenue below the declared
	 * one, only the first row is added.
	 */
	private void aggiungiAdeguamento(PdfPTable tabella, ValoriAdeguamentoBean adeguamento) {
		aggiungiRiga(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, adeguamento.getDescrizione(), adeguamento.getValore());
		if (!adeguamento.getDescrizioneStorno().equals(""))
			aggiungiRiga(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, adeguamento.getDescrizioneStorno(), adeguamento.getValoreStorno());
	}

	/*
	 * Una riga per indice con i dati dichiarati e, sotto, quella con i dati ricalcolati; in coda l'esito della sezione.
	 */
	private PdfPTable creaTabellaIndici(String titolo, List<FakeIndiceGerico> indici, boolean normalita, String esitoSezione) {
		// Coherence widths {40,12,12,12,12,12} give 6 columns and normality widths give 8. The
		// header and data rows below add 5+1 and 5+2+1 cells to match.
		PdfPTable tabella = creaTabella(normalita ? LARGHEZZA_COLONNE_NORMALITA : LARGHEZZA_COLONNE_COERENZA);
		// Kept as text because CreatoreCelle takes it in the same form as aggiungiTitoloSezione
		// does, for the RF row and the closing row.
		String colonne = Integer.toString(tabella.getNumberOfColumns());
		aggiungiTitoloSezione(tabella, titolo);
		aggiungiRiga(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Indice", "Dati", "Valore calcolato", "Soglia minima", "Soglia massima");
		if (normalita)
			aggiungiRiga(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Valore di riferimento", "Maggiori ricavi");
		aggiungiRiga(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Esito");

		for (FakeIndiceGerico indice : indici) {
			// Two passes per index: first the declared index, then its recalculated counterpart
			// returned by getStessoIndiceRicalcolato.
			for (FakeIndiceGerico dato : new FakeIndiceGerico[] { indice, indice.getStessoIndiceRicalcolato() }) {
				// An identity check marks the first pass. Only the declared row shows the
				// description, and the recalculated row gets an empty first cell, so the pair
				// reads as one group ("Durata delle scorte dichiarati ..." followed by
				// "ricalcolati ...").
				boolean dichiarato = dato == indice;
				aggiungiRiga(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dichiarato ? dato.getDescrizione() : "",
						dichiarato ? "dichiarati" : "ricalcolati", dato.getValoreCalcolato(), dato.getSogliaMinima(), dato.getSogliaMassima());
				if (normalita)
					aggiungiRiga(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dato.getValoreRiferimento(), dato.getMaggioriRicavi());
				aggiungiRiga(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dato.getEsitoCalcoloIndice());
				// Only indices with RF data get an extra cell listing the RF value, RF reference
				// value and RF calculability.
				if (dato.isIndiceConRf())
					creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
							"Valore calcolato RF " + dato.getValoreCalcolatoRF() + " - valore di riferimento RF "
									+ dato.getValoreRiferimentoRF() + " - calcolabilit\u00e0 RF " + dato.getCalcolabilitaRF(), colonne);
			}
		}
		// Closes the table with the lower-cased title and the verdict, for example "Esito
		// coerenza: Coerente".
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Esito " + titolo.toLowerCase() + ": " + esitoSezione, colonne);
		return tabella;
	}

	/**
	 * One three-cell row per cluster (code, description, probability). An empty list adds nothing,
	 * which leaves just the section title.
	 */
	private void aggiungiCluster(PdfPTable tabella, List<ClusterBean> elencoCluster) {
		for (ClusterBean cluster : elencoCluster)
			aggiungiRiga(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, cluster.getCodice(), cluster.getDescrizione(), cluster.getValore());
	}
}
