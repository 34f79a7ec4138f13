package zallavo.IDTE.studi2015.libreria.xml.controlli;

/**
 * Nomi delle applicazioni indicati nei file dei controlli.
 */
public enum NomeType {
	GERICO, GERICOINVISIBILE, GERICOW, TELEMATICOGERICO, PARAMETRI
}
