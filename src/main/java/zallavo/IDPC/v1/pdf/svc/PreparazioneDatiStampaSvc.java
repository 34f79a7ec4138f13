/*
 * Prepares print inputs: it builds position keys from a CICS bean or from a supply S record,
 * merges bean data into one field map, and picks the value manager for a print context. The
 * S-record offsets match those used when parsing the supply file. The value manager class is
 * loaded by name from a fixed package, and InterpreteValore is used if that fails.
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.BeanColloquioCICS;
import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.GestoreValoriStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InterpreteValore;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AtecoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AttivitaType;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class PreparazioneDatiStampaSvc {
	
	public ChiavePosizione creaChiavePosizione(BeanColloquioCICS b) {
		return new ChiavePosizione(b.getCodiceStudio(),
				 b.getCodiceFiscale(),
				 b.getCodiceAttivita(),
				 b.getProgressivoUnita(),
				 b.getAnno(),
				 b.getMatricolaDichiarazione_modello(),
				 b.getMatricolaDichiarazione_progressivo());
	}
	/**
	 * Same as the overload above, with the declaration protocol added to the key.
	 */
	public ChiavePosizione creaChiavePosizione(BeanColloquioCICS b,String protocolloDichiarazione) {
		return new ChiavePosizione(b.getCodiceStudio(),
				 b.getCodiceFiscale(),
				 b.getCodiceAttivita(),
				 b.getProgressivoUnita(),
				 b.getAnno(),
				 b.getMatricolaDichiarazione_modello(),
				 b.getMatricolaDichiarazione_progressivo(),
				 protocolloDichiarazione);
	}
	
	public ChiavePosizione creaChiavePosizione(ContenitoreRecordsInput contenitoreRecordsInput) {

		String recordS=contenitoreRecordsInput.getRecordS();
		// Every key field comes from the fixed S-record offsets, and only the tax code is trimmed.
		String codiceStudio=recordS.substring(1763, 1768);
		String codiceFiscale=recordS.substring(1, 17).trim();
		String codiceAttivita=recordS.substring(89, 95);
		String progressivoUnita=recordS.substring(99, 101);
		String anno=recordS.substring(95, 99);
		String modelloDichiar=recordS.substring(101, 103);
		// Both matricola arguments receive the same two characters taken from offsets 101 to 103.
		String modelloDichiarPr=modelloDichiar;
		
		return new ChiavePosizione(codiceStudio,
									codiceFiscale,
									codiceAttivita,
									progressivoUnita,
									anno,
									modelloDichiar,
									modelloDichiarPr);
	}
	
	public String getDescrCodiceAttivita(String codiceAttivita,AttivitaType elencoCodiciAttivita){
		String descrizioneCodice="";
		for(AtecoType ateco:elencoCodiciAttivita.getAteco()){
			// The comparison ignores case, and the last matching entry wins; the result is an
			// empty string if no code matches.
			if(ateco.getCodice().equalsIgnoreCase(codiceAttivita)){
				descrizioneCodice=ateco.getValue();	
			}				
		} 
		return descrizioneCodice;
	}
	
	/**
	 * 
	 * crea hash con i campi necessari al creatore della stampa dai dati ricevuti;
	 * IN particolare il metodo esegue un merge dei dati compilati nel quadro anagrafico e dei dati compilati da tutti gli altri quadri.
	 * Inoltre aggiunge le note e nome, cognome e denominazione del contribuente.
	 * 
	 * @param bCics
	 * @return mappa codice campo/valore
	 */
	public Map<String, String> creaHashCampiDaBeanColloquioCics(BeanColloquioCICS bCics) {
		Map<String, String> myHashcampi=new HashMap<String,String>();
		Map<String, String> campiAnagrafico=bCics.getMapDatiQuadroAnagrafico();		
		Map<String, String> tuttiQuadri=bCics.getMapDatiTuttiQuadri();		
		// The anagraphic fields are copied first, so a value from tuttiQuadri replaces one with
		// the same key.
		for(String chiave:campiAnagrafico.keySet()){
			myHashcampi.put(chiave,campiAnagrafico.get(chiave));
		}
		for(String chiave:tuttiQuadri.keySet()){
			myHashcampi.put(chiave,tuttiQuadri.get(chiave));
		}
		// The notes go under H00101, the same code the supply parser uses for the X record.
		myHashcampi.put("H00101",bCics.getDatiAreaNote());
		
		valorizzaNomeCognomeDenominazione(myHashcampi,bCics.getDenominazioneNomeCognome(),bCics.getCodiceFiscale());
		return myHashcampi;
		
	}
	private void valorizzaNomeCognomeDenominazione(Map<String, String> myHashcampi,String denominazioneNomeCognome,String cf){
		String denominazione="-";
		String nome="-";
		String cognome="-";

		// A tax code starting with a digit is treated as an entity and gets characters 0 to 58 as
		// denominazione. Otherwise cognome is characters 0 to 29 and nome is 30 to 58, and the
		// fields not filled in stay "-". The input must be at least 59 characters long.
		if( Character.isDigit(cf.charAt(0))){
			denominazione=denominazioneNomeCognome.substring(0,59);
		}else{
			cognome = denominazioneNomeCognome.substring(0, 30);
			nome = denominazioneNomeCognome.substring(30, 59);
		} 			
		
		myHashcampi.put("Nome",nome.trim());
		myHashcampi.put("Cognome",cognome.trim());
		myHashcampi.put("Denominazione",denominazione.trim());
	}
	
	public GestoreValoriStampa inizializzaGestoreValoriDaContesto(Contesto contesto,Map<String, String> map){
		GestoreValoriStampa gestore=null;
		
		String nomeClasseEstrattore = contesto.getNomeClasseEstrattore();		
		String packageEstrattore="zallavo.IDPC.v1.pdf.stampasdsxml.model";
		
		StringBuilder classNameSb=new StringBuilder();
		classNameSb.append(packageEstrattore);
		classNameSb.append(".");
		classNameSb.append(nomeClasseEstrattore);
		
		
		try {
			// Any failure falls back to InterpreteValore, whether the class is missing, has no
			// public Map constructor, fails when constructed or is not a GestoreValoriStampa,
			// since the cast error is caught too.
			Class c=Class.forName(classNameSb.toString());
			Constructor co=c.getConstructor(Map.class);
			gestore=(GestoreValoriStampa)co.newInstance(map);

		} catch (Exception e) {
			gestore=new InterpreteValore(map);
		}
		return gestore;
	}
	
}
