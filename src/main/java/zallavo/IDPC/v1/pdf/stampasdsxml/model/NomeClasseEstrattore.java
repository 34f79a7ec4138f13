package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Classi (del package zallavo.IDPC.v1.pdf.stampasdsxml.model) che estraggono i valori da stampare.
 */
public enum NomeClasseEstrattore {

	INTERPRETE_VALORE("InterpreteValore");

	private String className;

	NomeClasseEstrattore(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}
}
