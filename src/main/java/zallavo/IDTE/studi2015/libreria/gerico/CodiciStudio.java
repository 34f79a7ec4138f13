package zallavo.IDTE.studi2015.libreria.gerico;

/**
 * Because CodiciStudioService is declared inside an interface, it is implicitly public and static,
 * so its methods are called on the class without an instance.
 */
public interface CodiciStudio {
	
	/**
	 * The double-accounting and self-employment lists are lowercase, while the year lists and the
	 * others are uppercase. Every lookup ignores case, so either form matches.
	 */
	public final static String[] 
		CODICI_STUDIO_DOPPIO_CONTABILE = {
		"ug99u", "uk30u", "vg41u", "vg53u", "vg73b", "vg82u", "vg87u", "vg91u",
		"vg93u", "vg94u", "vk19u", "vk23u", "vk26u", "vk28u", "wg74u", "wk08u",
		"wk16u", "wk21u"
	},
	
	CODICI_STUDIO_LAVORO_AUTONOMO = {
		"vk10u", "vk22u", "vk24u", "vk25u", "vk27u", "vk29u", "wk01u", "wk02u", "wk03u", 
		"wk04u", "wk05u", "wk06u", "wk17u", "wk18u", "wk20u", "wk56u"
	},

	CODICI_STUDIO_2013 = {
		   "UG98U", "UG99U","UK30U","UM87U","UM88U",
		   "VD05U", "VD11U", "VD15U", "VD17U", "VD22U", "VD23U", "VD25U", "VD29U", "VD30U", "VD31U", 
		   "VD36U", "VD37U", "VG38U", "VG40U", "VG46U", 
		   "VG48U", "VG52U", "VG53U", "VG54U", "VG69U", "VG73A", "VG73B", 
		   "VG76U", "VG77U", "VG78U", "VG79U", "VG81U", "VG82U", "VG83U", "VG85U", "VG87U",
		   "VG88U", "VG89U", "VK10U", "VK19U", "VK22U", "VK23U",
		   "VK24U", "VK25U", "VM11U", "VM12U", "VM13U", 
		   "VM17U", "VM23U", "VM24U", "VM31U", "VM33U", "VM34U", "VM36U", 
		   "VM37U", "VM39U", "VM40B", "VM42U", "VM43U", "VM44U", "VM45U", "VM46U", "VM48U",
		   "WK03U", "WK04U", "WK05U","WK18U","WK21U"		   
	},
	
	CODICI_STUDIO_2014 = {		   
		    "VD39U", "VD40U", "VD41U", "VD42U", "VD43U", "VD44U", "VD45U", "VD46U", "VD49U", 
		    "VG41U", "VG90U", "VG91U", "VG92U", "VG93U", "VG94U","VG95U", "VK26U", "VK27U", "VK28U", 
			"VM41U", "VM80U", "VM82U", "VM83U", "VM84U", "VM85U", "VM86U",	
			"WD01U", "WD02U", "WD06U", "WD07A", "WD07B", "WD08U", "WD10U", "WD12U", "WD13U", "WD14U", "WD18U", "WD34U",	
			"WG37U", "WG39U", "WG44U", "WG61A", "WG61B", "WG61C", "WG61D", "WG61E", "WG61F", "WG61G", "WG61H", "WG66U", "WG67U", "WG74U",
			"WK02U", "WK06U", "WK17U",
			"WM01U", "WM02U", "WM03A", "WM03B", "WM03C", "WM03D", "WM04U", "WM05U", "WM07U", "WM15A", "WM27A", "WM27B", "WM28U", "WM40A"
	},
		
	
	CODICI_STUDIO_2015 = {
        "VG57U", "VG96U", "VK29U", "VM47U", "VM81U",
        "WD03U", "WD04A", "WD04B", "WD09A", "WD09B", "WD16U", "WD19U", "WD20U", "WD21U", "WD24U", "WD26U", "WD27U", "WD28U", "WD32U", "WD33U", "WD35U", "WD38U", "WD47U",
        "WG31U", "WG33U", "WG34U", "WG36U", "WG50U", "WG51U", "WG55U", "WG58U", "WG60U", "WG68U", "WG70U", "WG72A", "WG72B", "WG75U", 
        "WK01U", "WK08U", "WK16U", "WK20U", "WK56U", 
        "WM06A", "WM06B", "WM08U", "WM09A", "WM09B", "WM10U", "WM15B", "WM16U", "WM18A", "WM18B", "WM19U", "WM20U", "WM21A", "WM21B", "WM21C", "WM21D", "WM21E", "WM22A", "WM22B", "WM22C", "WM25A", "WM25B", "WM29U", "WM30U", "WM32U", "WM35U"
     },

	CODICI_STUDIO_FATTORE_CORRETTIVO_2010 = {"VK23U", "VG40U", "VG69U"
	},
	
	CODICI_STUDIO_NO_NORMALITA = {}, 
	
	CODICI_STUDIO_NORMALITA_SOLO_IMPRESA = {},
	
	CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF = {
		 "UG98U", "VD05U", "VD11U", "VD17U", "VD22U", "VD25U", "VD29U", "VD30U", 
		 "VD36U", "VD37U", "VD40U", "VD41U", "VD42U", "VD43U", "VD46U", "VG52U", "VG89U", "WD04B", "WD07B", "WD08U", 
		 "WD09A", "WD09B", "WD13U", "WD14U", "WD16U", "WD18U", "WD19U", "WD20U", "WD21U", "WD27U", 
		 "WD32U", "WD33U", "WD34U", "WD35U", "WD47U"
	},
	
	CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF = {
			 "VD05U", "VD11U", "VD17U", "VD22U", "VD25U", "VD29U", "VD30U",
			 "VD36U", "VD37U", "VD40U", "VD41U", "VD42U", "VD43U", "VD46U", "VG52U", "VG89U", "WD04B", "WD07B", 
			 "WD08U", "WD09A", "WD09B", "WD13U", "WD14U", "WD16U", "WD18U", "WD19U", "WD20U", "WD21U", "WD27U", 
			 "WD32U", "WD33U", "WD34U", "WD35U", "WD47U"
	},

	CODICI_STUDIO_ALERT_2013_AMMBENINE_SENZA_AL_NETTO_DI_IMPRESA = {
		 "UG57U", "UG96U", "UM47U", "UM81U", "VD03U", "VD04A", "VD04B", "VD09A", "VD09B", "VD16U", "VD19U", "VD20U", "VD21U", 
		 "VD24U", "VD26U", "VD27U", "VD28U", "VD32U", "VD33U", "VD35U", "VD38U", "VD47U","VG31U", "VG33U", "VG34U", "VG36U", "VG50U", "VG51U", "VG55U", "VG58U", 
		 "VG60U", "VG70U", "VG72A", "VG75U", "VM06A", "VM06B", "VM08U", "VM09A", "VM09B", "VM10U", "VM15B", "VM16U", "VM18A", 
		 "VM18B", "VM19U", "VM20U", "VM21A", "VM21B", "VM21C", "VM21D", "VM21E", "VM22A", "VM22B", "VM22C", 
		 "VM25A", "VM25B", "VM29U", "VM30U", "VM32U", "VM35U"

	},

	CODICI_STUDIO_ALERT_2013_AMMBENINE_AL_NETTO_DI_AUTONOMO = {
	 "VK10U", "VK56U", "WK21U"
	},
	
	CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_AL_NETTO_DI ={
		 "UG99U", "UK30U", "VG53U", "VG73B", "VG82U", "VG87U", "VK10U", "VK19U", "VK22U", "VK23U", 
		 "VK24U", "VK25U", "VK29U", "WK01U", "WK02U", "WK03U", "WK04U", "WK05U", "WK06U", "WK17U", 
		 "WK18U", "WK21U", "WK24U"
	},

	CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_PESO ={
		"WK02U", "WK03U", "WK04U", "WK05U", "WK06U", "WK17U", "WK18U", "VK24U", "VK23U", "VK25U", "VK29U", "WK01U"
	},

	CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_COEFF_PRIV_A ={
		"VK10U", "VK19U", "VK22U", "WK21U"	
	},
	
	CODICI_STUDIO_ALERT_2013_AMMBENINE_COEFF_PRIV_A ={
		"VK10U", "VK19U", "WK21U"	
	},
	
	CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I ={
		"VG95U", "VK19U", "WK21U"
	},
	
	CODICI_STUDIO_OLD_NEW_TXT ={
		"VG46U", "VG69U", "VG77U", "VG79U"
	};
	
	
	
	
/**
 * Classe per gestire la funzione di ricerca del codice studio.
 */
public final class CodiciStudioService {
	
	public static boolean isStudioEvolutoAnno(String codiceStudio, int anno) {

		// Only 2013, 2014 and 2015 have lists; any other year gives false.
		if (anno == 2013)
			return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2013);
		else if (anno == 2014)
			return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2014);
		else if (anno == 2015)
			return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2015);
		else
			return false;
	}

	/**
	 * Effettua un controllo per stabilire se il codice dello studio passato con
	 * parametro ha il doppio quadro contabile ed in tal caso risponde true. In
	 * tutti gli altri casi risponde false.
	 * 
	 * @param codiceStudio
	 *            : il codice dello studio da testare.
	 * @return true : se il codice passato con parametro ha un doppio quadro
	 *         contabile.
	 * @return false : se il codice passato con parametro non ha un doppio
	 *         quadro contabile
	 */
	public static boolean hasDoppioQuadroContabile(String codiceStudio) {
		// Case is ignored, so "VG73B" matches the entry "vg73b". A null code throws
		// NullPointerException.
		for (int i = 0; i < CODICI_STUDIO_DOPPIO_CONTABILE.length; i++) {
			if (codiceStudio.equalsIgnoreCase( CODICI_STUDIO_DOPPIO_CONTABILE[i]))
				return true;
		}

		return false;
	}
	
	
	/**
	 * Effettua un controllo per stabilire se il codice dello studio passato con
	 * parametro è previsto per i lavoratori autonomi.
	 * 
	 * @param codiceStudio
	 *            : il codice dello studio da testare.
	 * @return true : se il codice passato con parametro è previsto per lavoratori autonomi.
	 * @return false : se il codice passato con parametro NON è previsto per lavoratori autonomi.
	 */
	public static boolean isLavoroAutonomo(String codiceStudio) {
		
		// This is the same case-insensitive match against the self-employment list, so "WK01U"
		// matches "wk01u".
		for (int i = 0; i < CODICI_STUDIO_LAVORO_AUTONOMO.length; i++) {
			if (codiceStudio.equalsIgnoreCase( CODICI_STUDIO_LAVORO_AUTONOMO[i]))
				return true;
		}

		return false;
		
	}

	public static boolean isNoNormalita(String codiceStudio, int tipoReddito) {
		// The second list is checked only for income type 2, while a code in the first list
		// matches for every income type.
		if (ricercaCodStudio(codiceStudio, CODICI_STUDIO_NO_NORMALITA) ||
			(tipoReddito == 2 &&
				ricercaCodStudio(codiceStudio, CODICI_STUDIO_NORMALITA_SOLO_IMPRESA))) {
			return true;
		}
		return false;
	}

	/**
	 * Se lo studio indicato ha il fattore correttivo, restituisce <i><b>true</b></i>.
	 * @param codStudio da cui decidere l'assegnazione del fattore correttivo
	 * @return
	 */
	
public static boolean isStudioFattoreCorrettivo2010(String codStudio) {
	
	// True exactly for VK23U, VG40U and VG69U, in any case.
	return ricercaCodStudio(codStudio, CODICI_STUDIO_FATTORE_CORRETTIVO_2010);

	}	
	

	/**
	 * A linear scan that stops at the first match and ignores case. An empty array returns false
	 * without touching codiceStudio, so null passes there; with a non-empty array a null code
	 * throws NullPointerException.
	 */
	public static boolean ricercaCodStudio(String codiceStudio, String[] arrayCodiciStudio) {		
		for (int i = 0; i < arrayCodiciStudio.length; i++){
			if (codiceStudio.equalsIgnoreCase(arrayCodiciStudio[i]))
				return true;
		}	
		return false;
	}
	
	public static boolean isStudioXmlV1(String codiceStudio){
		// Checks only the 2013 and 2014 lists, so codes listed only for 2015 return false.
		if(CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2013) ||	CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014))
			return true;
		else
			return false;
	}
	
	public static boolean isStudioOldNewTxt(String codiceStudio){
		
	return 	ricercaCodStudio(codiceStudio, CODICI_STUDIO_OLD_NEW_TXT);
		


	}

}

}
