package zallavo.IDPC.v1.pdf.stampasdsxml.common;

/**
 * Larghezze delle tabelle della stampa: in percentuale della pagina e relative fra le colonne.
 */
public interface DimensioniTabelle {

	float LARGHEZZA_TABELLA = 100f;

	float[] LARGHEZZA_COLONNE_COPERTINA = { 35, 65 };

	float[] LARGHEZZA_COLONNE_INTESTAZIONE = { 20, 30, 20, 30 };

	float[] LARGHEZZA_COLONNE_CONGRUITA = { 75, 25 };

	float[] LARGHEZZA_COLONNE_COERENZA = { 40, 12, 12, 12, 12, 12 };

	float[] LARGHEZZA_COLONNE_NORMALITA = { 24, 9, 8, 8, 8, 9, 9, 25 };

	float[] LARGHEZZA_COLONNE_CLUSTER = { 15, 65, 20 };

	float[] LARGHEZZA_COLONNE_ELENCO = { 24, 36, 14, 12, 14 };
}
