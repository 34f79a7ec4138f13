package zallavo.IDPC.v1.pdf.stampasdsxml.common;

public class Utility {

	/**
	 * Restituisce il codice del campo con le ultime due cifre aumentate dell'incremento
	 * (ad esempio "Y03501" con incremento 2 diventa "Y03503").
	 */
	public static String incrementaCodiceCampoPerMultiplo(String codiceCampo, int incremento) {
		int lunghezza = codiceCampo.length();
		int progressivo = Integer.parseInt(codiceCampo.substring(lunghezza - 2)) + incremento;
		return codiceCampo.substring(0, lunghezza - 2) + String.format("%02d", progressivo);
	}
}
