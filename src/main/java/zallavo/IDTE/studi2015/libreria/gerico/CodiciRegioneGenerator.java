package zallavo.IDTE.studi2015.libreria.gerico;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Contiene la tabella delle regioni con il relativo codice a due cifre.
 */
public class CodiciRegioneGenerator {

public static Hashtable<String, String> htRegioni = new Hashtable<String, String>();


	/**
	 * Carica la tabella delle regioni e restituisce il codice regionale,
	 * attualmente sempre vuoto.
	 * 
	 * @param codiceStudio
	 *            Il codice dello studio.
	 * @param ht, può essere interrogato passando la classe hashtable
	 * @return Il codice della regione (stringa vuota)
	 * @throws IOException
	 */
	public static String generaCodiciRegione(String codiceStudio,
			Hashtable<String, String> ht) throws IOException {

		// Refills htRegioni on every call. Since put overwrites, the table always holds the same
		// twenty entries, and the result depends on neither argument.
		caricaHtRegioni();

		return "";
	}

	private static void caricaHtRegioni(){

		
		// Keys are uppercase region names and values are two-digit strings from "01" to "20".
		htRegioni.put("PIEMONTE","01"); 
		htRegioni.put("VALLE D'AOSTA","02");
		htRegioni.put("LOMBARDIA","03");
		htRegioni.put("TRENTINO ALTO ADIGE","04");
		htRegioni.put("VENETO","05");
		htRegioni.put("FRIULI VENEZIA GIULIA","06");
		htRegioni.put("LIGURIA","07");
		htRegioni.put("EMILIA ROMAGNA","08");
		htRegioni.put("TOSCANA","09");
		htRegioni.put("UMBRIA","10");
		htRegioni.put("MARCHE","11");
		htRegioni.put("LAZIO","12");
		htRegioni.put("ABRUZZO","13");
		htRegioni.put("MOLISE","14");
		htRegioni.put("CAMPANIA","15");
		htRegioni.put("PUGLIA","16");
		htRegioni.put("BASILICATA","17");
		htRegioni.put("CALABRIA","18");
		htRegioni.put("SICILIA","19");
		htRegioni.put("SARDEGNA","20");

	}
	
	private static double max(double[] valori){
		// Starts from 0, so an empty array or all-negative values give 0; for example {-2, -5}
		// returns 0.
		double maggiore = 0;
		for (int i = 0; i < valori.length; i++) {
			maggiore = Math.max(maggiore, valori[i]);
		}
		
		return maggiore;
	}
	
	
	
}
