/*
 * Lists the application kinds, each with a lowercase name, and converts the XML NomeType enum into
 * the matching constant by name.
 */
package zallavo.IDTE.studi2015.libreria.gerico;

import zallavo.IDTE.studi2015.libreria.xml.controlli.NomeType;

public enum Applicazioni {
	
	GERICO ("gerico"),
	GERICOINVISIBILE ("gericoinvisibile"),
	GERICOW ("gericow"),
	TELEMATICOGERICO ("telematicogerico"),
	PARAMETRI ("parametri");
	
	private String nome;
	
	Applicazioni (String nomeApplicazione){
		nome = nomeApplicazione;
	}
	
	public String getNome(){
		 return nome;
	}
	
	/**
	 * Any NomeType constant not listed here throws IllegalArgumentException, and a null argument
	 * makes the switch throw NullPointerException.
	 */
	public static Applicazioni impostaNome (NomeType nt) throws IllegalArgumentException{
		switch (nt){
		case GERICO: return GERICO;
		case GERICOINVISIBILE: return GERICOINVISIBILE;
		case GERICOW: return GERICOW;
		case TELEMATICOGERICO: return TELEMATICOGERICO;
		case PARAMETRI: return PARAMETRI;
		default: throw new IllegalArgumentException();
		}
	}

}
