/*
 * Loads a four-column resource file for a given year through a year-specific ILettoreRes found by
 * reflection. Each line is split on "*", and the lines are returned in a map keyed by the trimmed
 * value of the requested column (1 to 4).
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.exception.ErroreLetturaFileDiRisorsaException;
import zallavo.IDPC.v1.pdf.risorse.ILettoreRes;
import zallavo.IDPC.v1.pdf.risorse.RigaFile4ColonneBeans;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Legge un file di risorsa a quattro colonne dell'anno indicato, tramite il LettoreRes dell'anno,
 * e lo restituisce indicizzato sulla colonna richiesta (da 1 a 4).
 */
public class LettoreRisorseGericoSvc {

	public Map<String, RigaFile4ColonneBeans> getFile(String nomeFile, String anno, int colonnaEstrazione)
			throws ErroreLetturaFileDiRisorsaException {
		Map<String, RigaFile4ColonneBeans> righe = new HashMap<String, RigaFile4ColonneBeans>();
		try {
			// The class name embeds the year, e.g. "2012" gives
			// zallavo.IDTE.studi2012.risorse.dati.LettoreRes; a year without such a class fails
			// here.
			Class<?> c = Class.forName("zallavo.IDTE.studi" + anno + ".risorse.dati.LettoreRes");
			ILettoreRes lettoreRes = (ILettoreRes) c.getConstructor().newInstance();
			try (BufferedReader br = lettoreRes.getFile(nomeFile, anno)) {
				String riga;
				while ((riga = br.readLine()) != null) {
					String[] colonne = riga.split("\\*");
					// Lines with fewer than four fields are skipped. When two lines share a key,
					// the later line replaces the earlier one.
					if (colonne.length < 4)
						continue;
					righe.put(colonne[colonnaEstrazione - 1].trim(), new RigaFile4ColonneBeans(colonne));
				}
			}
		} catch (Exception e) {
			// Any failure becomes this single exception, including a missing class or file or a
			// column outside 1-4; a partly filled map is never returned.
			throw new ErroreLetturaFileDiRisorsaException("Impossibile leggere il file di risorsa " + nomeFile + " dell'anno " + anno, e);
		}
		return righe;
	}
}
