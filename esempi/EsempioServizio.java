/*
 * Builds two sample positions in memory, then writes one PDF per position and a final list PDF
 * into a folder. Each position goes through the same steps. PreparazioneDatiStampaSvc turns the
 * bean into a key and a value map, a StampaSdsSvc writes the model-with-outcome print to a file
 * stream, and an ElementoElencoPosizioni row is collected. The two services differ only in the
 * caller type: the person goes through the WEB one, and the company through the GERICO one, whose
 * returned document the example extends and closes itself. The collected rows are printed last,
 * through the WEB service.
 */
import com.lowagie.text.Paragraph;

import zallavo.IDPC.v1.pdf.datamodel.BeanColloquioCICS;
import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.ScatolaCinese;
import zallavo.IDPC.v1.pdf.stampasdsxml.StampaSdsSvc;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.tipologiastampe.impl.PdfModelloConEsitoSintetico;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Esempio del chiamante online: consegna i dati di due posizioni come BeanColloquioCICS e ne stampa
 * modello ed esito (la societa' nel contesto GERICO, dove il documento resta aperto al chiamante),
 * poi l'elenco delle posizioni. Argomento: la cartella dei PDF (default "output").
 */
public class EsempioServizio {

	public static void main(String[] args) throws Exception {
		// With no argument the folder is "output", relative to the working directory. The result
		// of mkdirs is ignored, so a folder that cannot be created shows up only when the first
		// FileOutputStream fails.
		File cartella = new File(args.length > 0 ? args[0] : "output");
		cartella.mkdirs();
		String estrattore = NomeClasseEstrattore.INTERPRETE_VALORE.getClassName();
		// Both contexts carry the same extractor class name and differ only in the caller type.
		StampaSdsSvc servizioWeb = new StampaSdsSvc(new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(), estrattore));
		StampaSdsSvc servizioGerico = new StampaSdsSvc(new Contesto(TipoApplicazioneChiamante.GERICO.getTipoApplicazione(), estrattore));
		PreparazioneDatiStampaSvc preparazione = new PreparazioneDatiStampaSvc();

		//	Persona fisica: cognome nei primi 30 caratteri, nome nei successivi.
		Map<String, String> anagrafico = mappa("Y01901", "1", "Y02001", "9", "Y02201", "120000", "Y03501", "D612", "Y03801", "TG99U", "Y00601", "0001", "Y00701", "0");
		// Frame values for the person. No key here repeats one in esito(), so the putAll below
		// only adds outcome codes to this map.
		Map<String, String> quadri = mappa("A00101", "2,00", "A00201", "38000", "X00301", "95000", "X00302", "120000");
		quadri.putAll(esito());
		// The format gives "VERDI" plus 25 spaces plus "LUIGI", 35 characters in all, which the
		// constructor then pads with 24 more spaces to 59.
		BeanColloquioCICS persona = new BeanColloquioCICS("TG99U", "VRDLGU75B12D612K", "561011", "01", "2012", "01", "01",
				String.format("%-30s%s", "VERDI", "LUIGI"), "Apertura del locale ad aprile", anagrafico, quadri);

		//	Societa': denominazione nei 59 caratteri.
		anagrafico = mappa("Y01901", "0", "Y02001", "12", "Y02201", "3100000", "Y03501", "F839", "Y03801", "VD01U");
		// Frame values for the company, again without keys shared with esito().
		quadri = mappa("D00101", "950", "D00201", "2400000", "D00301", "2", "D00401", "1", "D00501", "1");
		quadri.putAll(esito());
		BeanColloquioCICS societa = new BeanColloquioCICS("VD01U", "05566778899", "471110", "01", "2013", "01", "01",
				"GAMMA MARKET SRL", "Nuovo punto vendita", anagrafico, quadri);

		List<ElementoElencoPosizioni> elenco = new ArrayList<ElementoElencoPosizioni>();
		// The beans are compared by reference below, so the array holds the very objects built
		// above.
		for (BeanColloquioCICS bean : new BeanColloquioCICS[] { persona, societa }) {
			ChiavePosizione chiave = preparazione.creaChiavePosizione(bean);
			Map<String, String> valori = preparazione.creaHashCampiDaBeanColloquioCics(bean);
			// The file name comes from the fiscal code, so two positions with the same code would
			// write the same file, the later replacing the earlier.
			OutputStream os = new FileOutputStream(new File(cartella, "Esito_" + bean.getCodiceFiscale() + ".pdf"));
			// Identity check: the person goes to the WEB service, whose return value is not used,
			// and every other bean goes to the GERICO service.
			if (bean == persona) {
				servizioWeb.getPdf(os, chiave, valori, new PdfModelloConEsitoSintetico());
			} else {
				ScatolaCinese scatola = servizioGerico.getPdf(os, chiave, valori, new PdfModelloConEsitoSintetico());
				// The returned document still accepts content after the service has written its
				// part, so this paragraph lands after it in the same PDF.
				scatola.getDocument().add(new Paragraph("Stampa completata dal chiamante Gerico"));
				// The document is closed through the service before os.close(), so iText finishes
				// writing the PDF while the stream is still open.
				servizioGerico.close(scatola.getDocument());
			}
			os.close();
			// A Denominazione of "-" marks a position without a company name; the row then shows
			// Cognome, a space and Nome as the prepared map holds them.
			String nominativo = valori.get("Denominazione").equals("-") ? valori.get("Cognome") + " " + valori.get("Nome") : valori.get("Denominazione");
			// Studio, year and progressive for the row are taken from the bean, not from the key.
			elenco.add(new ElementoElencoPosizioni(bean.getCodiceFiscale(), nominativo, bean.getCodiceStudio(), bean.getAnno(), bean.getProgressivoUnita()));
		}

		OutputStream os = new FileOutputStream(new File(cartella, "Elenco.pdf"));
		// The list is printed only after every position is done, with rows in loop order: the
		// person first, then the company.
		servizioWeb.stampaElenco(os, elenco);
		os.close();
		System.out.println("PDF scritti in " + cartella.getAbsolutePath());
	}

	/**
	 * Returns a new map on every call, so the two positions never share one, though both get the
	 * same outcome values.
	 */
	private static Map<String, String> esito() {
		return mappa("KC001A", "0", "KC001B", "0", "KC001D", "1480", "KC001E", "1000", "KC001F", "2000",
				"KN001A", "0", "KN001B", "1", "KN001D", "900", "KN001G", "700", "KN001L", "4500",
				"KP0001", "100000", "KARIST", "130000", "W02401", "120000");
	}

	/**
	 * Reads the arguments as code/value pairs, so mappa("A","1","B","2") gives {A=1, B=2}. A
	 * repeated code keeps its last value, and an odd count throws ArrayIndexOutOfBoundsException
	 * at the unpaired code.
	 */
	private static Map<String, String> mappa(String... codiciValori) {
		Map<String, String> mappa = new HashMap<String, String>();
		for (int i = 0; i < codiciValori.length; i += 2)
			mappa.put(codiciValori[i], codiciValori[i + 1]);
		return mappa;
	}
}
