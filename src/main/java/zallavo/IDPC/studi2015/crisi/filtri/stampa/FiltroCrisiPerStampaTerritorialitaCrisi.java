/*
 * Appends a crisis-corrective territoriality section to a PDF table, but only when the position
 * has a KACOR3 field and the study code yields a territoriality file name. The file list is
 * resolved through Esito, and just the first resulting description/value pair is written, below a
 * heading and a thin dark-blue rule.
 */
package zallavo.IDPC.studi2015.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.studi2015.modelSession.Esito;
import zallavo.IDPC.studi2015.viewReport.RptTesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2015.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

public class FiltroCrisiPerStampaTerritorialitaCrisi implements Filtro {

	/**
	 * Arguments are positional: index 0 the target PdfPTable, 1 the Calcolo supplying fields and
	 * study code, 2 an Integer column width.
	 */
	public void filtra(Object... objsDaFiltrare) {

		final PdfPTable tabTerritorialitaCrisi = (PdfPTable) objsDaFiltrare[0];
		final Calcolo calcolo = (Calcolo) objsDaFiltrare[1];
		final Hashtable campi = calcolo.getPosizione();

		final int larghezzaColonne = (Integer) objsDaFiltrare[2];
		
		// Null-check only: any value stored under KACOR3, even empty, enables the section.
		final boolean isCorr3 = (campi.get("KACOR3")!=null);
		if(isCorr3){
			boolean isTerrCorr3 = false;
			final Properties listTerrCorrettivo3 = new Properties();
			final List<String> listaFileTerr = new ArrayList<String>();
			final String codiceStudio = calcolo.getCodiceStudio();
			String terrCorrettivo3 = listTerrCorrettivo3.getProperty(codiceStudio);
			if(terrCorrettivo3 !=null){
				StringTokenizer st =
		            new StringTokenizer(terrCorrettivo3, "*");
		            // Only the text before the first "*" is kept as the code; for example "ABC*x"
		            // gives "ABC.txt".
		            terrCorrettivo3 = st.nextToken();// codice
				if (terrCorrettivo3 != null && !terrCorrettivo3.equals("")) {
					listaFileTerr.add(terrCorrettivo3.concat(".txt"));
					isTerrCorr3 = true;
				}
			}
			// Returning here leaves the table untouched.
			if(!isTerrCorr3)return;//no correttivo 3

			final Esito es = new Esito(calcolo, campi);
			Esito.myDescrzioniDue[] arrayTerrCorrCrisi = es.setTerrSoloDescr(listaFileTerr);
			final Font font8 = new Font("dialog", Font.PLAIN, 8);
			final float hRigaTerrCorrettivi = RptTesto.getAltezza(font8);

			// An empty result adds nothing, not even the heading.
			if (arrayTerrCorrCrisi.length >= 1) {
				final CreatoreCelle cc = new CreatoreCelle();
				cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,"TERRITORIALITA' CORRETTIVI CRISI","2");
				cc.inserisciRighetta(tabTerritorialitaCrisi,MyColor.AZZURRO_SCURO,0.5f);//colore,spessore

					// Later entries are ignored; only index 0 is printed.
					cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,arrayTerrCorrCrisi[0].miaDescrizione);
					cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,arrayTerrCorrCrisi[0].mioDescValore);

			}
		}
	}
}
