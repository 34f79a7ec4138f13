/*
 * Holds the 2015 year and the study codes as string constants. It also has two static checks that
 * flag activity codes 731102 and 731200 when they are declared with certain declaration models or
 * a given income type. Each check returns true only when both the activity code and the second
 * value match. The message builder formats the Italian text for a flagged activity code.
 */
package zallavo.IDTE.studi2015.libreria.common;

public class Scolpiture {
	
	public static final int ANNO_2015 = 2015;
	public static final String 	 
	CODICE_STUDIO_WG36U = "WG36U",
	CODICE_STUDIO_VG40U = "VG40U",
	CODICE_STUDIO_VG46U = "VG46U",
	CODICE_STUDIO_WG58U = "WG58U",
	CODICE_STUDIO_VG69U = "VG69U",
	CODICE_STUDIO_VG72A = "VG72A",
	CODICE_STUDIO_VG73A = "VG73A",
	CODICE_STUDIO_VG73B = "VG73B",
	CODICE_STUDIO_VG77U = "VG77U",
	CODICE_STUDIO_VG79U = "VG79U",
	CODICE_STUDIO_VG82U = "VG82U",
	CODICE_STUDIO_VG87U = "VG87U",
	CODICE_STUDIO_VK08U = "VK08U",
	CODICE_STUDIO_VK10U = "VK10U",
	CODICE_STUDIO_VK16U = "VK16U",
	CODICE_STUDIO_VK19U = "VK19U",
	CODICE_STUDIO_VK20U = "VK20U",
	CODICE_STUDIO_VK22U = "VK22U",
	CODICE_STUDIO_VK23U = "VK23U",
	CODICE_STUDIO_VK24U = "VK24U",
	CODICE_STUDIO_VK25U = "VK25U",
	CODICE_STUDIO_VK28U = "VK28U",
	CODICE_STUDIO_VK29U = "VK29U",
	CODICE_STUDIO_VK56U = "VK56U",
	CODICE_STUDIO_VM13U = "VM13U",
	CODICE_STUDIO_VM40B = "VM40B",
	CODICE_STUDIO_VM80U = "VM80U",
	CODICE_STUDIO_VM81U = "VM81U",
	CODICE_STUDIO_VM85U = "VM85U",
	CODICE_STUDIO_WG44U = "WG44U",
	CODICE_STUDIO_WG61F = "WG61F",
	CODICE_STUDIO_WG68U = "WG68U",
	CODICE_STUDIO_WG70U = "WG70U",
	CODICE_STUDIO_WG72B = "WG72B",
	CODICE_STUDIO_WK01U = "WK01U",
	CODICE_STUDIO_WK02U = "WK02U",
	CODICE_STUDIO_WK03U = "WK03U",
	CODICE_STUDIO_WK04U = "WK04U",
	CODICE_STUDIO_WK05U = "WK05U",
	CODICE_STUDIO_WK06U = "WK06U",
	CODICE_STUDIO_WK17U = "WK17U",
	CODICE_STUDIO_WK18U = "WK18U",
	CODICE_STUDIO_WK21U = "WK21U",
	CODICE_STUDIO_WM04U = "WM04U";
	

	/**
	 * True only when both tests pass, e.g. ("731102", 4) gives true, while ("731102", 2) and
	 * ("123456", 1) give false; a null activity code throws NullPointerException because equals is
	 * called on it.
	 */
	public final static boolean controllaCodiciAttivitaSoloImpresaConModDic(String codiceAttivita, int modelloDichiarazione) {
		
		// Codici attività previsti solo in forma d'impresa
		if (!(codiceAttivita.equals("731102") || codiceAttivita.equals("731200")))
			return false;
		
		// Modelli di dichiarazione controllabili
		if (!(modelloDichiarazione == 1 || modelloDichiarazione == 4 
				|| modelloDichiarazione == 8))
			return false;
		
		return true; 
	}
	
	/**
	 * Uses the same activity-code test but needs income type 2, so ("731200", 2) gives true and
	 * ("731200", 1) gives false.
	 */
	public static final boolean controllaCodiciAttivitaSoloImpresaConTipRedd(String codiceAttivita, int tipoReddito) {
		
		if (!(codiceAttivita.equals("731102") || codiceAttivita.equals("731200")))
			return false;
		
		if (tipoReddito != 2)
			return false;
		
		return true; 
	}
	
	/**
	 * The Unicode escapes produce the accented letters à and è while keeping the source ASCII.
	 */
	public static final String creaMessaggioPerControlloCodiceAttivitaReddito(String codiceAttivita) {	
		StringBuilder sbMsg = new StringBuilder();
		sbMsg.append("Il codice attivit\u00e0 ");
		sbMsg.append(codiceAttivita);
		sbMsg.append(" \u00e8 previsto solo per le attivit\u00e0 svolte in forma d'impresa");
		return sbMsg.toString();
	}

}
