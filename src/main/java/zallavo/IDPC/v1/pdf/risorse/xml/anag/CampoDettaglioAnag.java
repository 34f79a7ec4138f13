package zallavo.IDPC.v1.pdf.risorse.xml.anag;

import java.util.StringTokenizer;

/**
 * CampoDettaglioAnag rappresenta il dettaglio di un campo dell'anagrafica:
 * byte iniziale, byte finale e codice del campo (ad esempio Y00601).
 * 
 * La specifica testuale ha la forma "byteIniziale"*"byteFinale"*"codiceCampo".
 */
public class CampoDettaglioAnag {

	int byteIniziale;
	int byteFinale;
	String codiceCampo;

	public CampoDettaglioAnag(int byteIniziale, int byteFinale, String codiceCampo) {
		this.byteIniziale = byteIniziale;
		this.byteFinale = byteFinale;
		this.codiceCampo = codiceCampo;
	}

	/**
	 * Example: "225*228*Y00601" gives 225, 228 and Y00601. Fewer than three tokens or a
	 * non-numeric byte value throws; extra tokens are ignored.
	 */
	public CampoDettaglioAnag(String specifica) {
		StringTokenizer st = new StringTokenizer(specifica, "*");
		byteIniziale = Integer.parseInt(st.nextToken());
		byteFinale = Integer.parseInt(st.nextToken());
		codiceCampo = st.nextToken();
	}

	public int getByteIniziale() {
		return byteIniziale;
	}

	public int getByteFinale() {
		return byteFinale;
	}

	public String getCodiceCampo() {
		return codiceCampo;
	}
}
