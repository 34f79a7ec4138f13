package zallavo.IDPC.v1.pdf.risorse;

/**
 * Una riga di un file di risorsa a quattro colonne separate da "*"
 * (per gentr.txt: COMUNE*PROVINCIA*REGIONE*CODICE CATASTALE).
 */
public class RigaFile4ColonneBeans {

	private String colonna1;
	private String colonna2;

	public RigaFile4ColonneBeans(String[] colonne) {
		this.colonna1 = colonne[0].trim();
		this.colonna2 = colonne[1].trim();
	}

	public String getColonna1() {
		return colonna1;
	}

	public String getColonna2() {
		return colonna2;
	}
}
