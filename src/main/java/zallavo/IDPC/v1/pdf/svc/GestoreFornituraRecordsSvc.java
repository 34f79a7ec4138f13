/*
 * Reads a fixed-width supply file and turns each position into a field-code map ready for
 * printing. init groups the lines into blocks, each made of one line starting with S, the T lines
 * that follow it and an optional X line. Each block is then decoded: the S record gives personal
 * and study fields at fixed offsets, plus year-specific extra fields; each T record gives
 * code/amount pairs; the X record gives the notes text. Every block and its map are wrapped as a
 * StudioDaStampare in file order, and the getter returns that list.
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.datamodel.StudioDaStampare;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.CampoDettaglioAnag;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2012AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2013AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2014AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2015AnagSpecifico;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GestoreFornituraRecordsSvc {
	
	/**
	 * Built once by the constructor and returned directly by the getter.
	 */
	List<StudioDaStampare> listaStudiDaStampare;

	public GestoreFornituraRecordsSvc(String pathFornitura) throws Exception {
		init(pathFornitura);
	}	
	private void init(String pathFornitura) throws IOException {
		listaStudiDaStampare=new ArrayList<StudioDaStampare>();
		
		
		BufferedReader br=new BufferedReader(new FileReader(new File(pathFornitura)));
		String recordS=null;
		List<String> recordsT=new ArrayList<String>();
		String recordX=null;
		
		// One line of lookahead is held in rigaGericout, and each inner loop stops on the first
		// line that does not belong to the current block.
		String rigaGericout=br.readLine();
		Vector<ContenitoreRecordsInput> vContenitoreRecordsInput=new Vector<ContenitoreRecordsInput>();
		while(rigaGericout!=null){
			// Lines before an S record, or left over after a block, are dropped here one per pass
			// of the outer loop.
			if(!rigaGericout.startsWith("S")){
				//salto
				rigaGericout=br.readLine();
			}
			while(rigaGericout!=null && rigaGericout.startsWith("S")){
				// A new S line starts a new block, so the T list and the X record are reset so
				// that nothing carries over from the previous block.
				recordS=rigaGericout;
				recordsT=new ArrayList<String>();
				recordX=null;
				rigaGericout=br.readLine();					
				while(rigaGericout!=null && rigaGericout.startsWith("T")){
					recordsT.add( rigaGericout);
					rigaGericout=br.readLine();	
				}
				// Only a single X line right after the T lines is taken; a second X line is
				// dropped by the skip branch above.
				if(rigaGericout!=null && rigaGericout.startsWith("X")){
					recordX=rigaGericout;
					rigaGericout=br.readLine();	
				}
				ContenitoreRecordsInput contenitoreRecordsInput=new ContenitoreRecordsInput(recordS, recordsT, recordX);
				vContenitoreRecordsInput.add(contenitoreRecordsInput);				
			}						
		}
		br.close();
			// Decoding runs only after the file is closed, with one StudioDaStampare per block in
			// reading order.
			for(ContenitoreRecordsInput contenitoreRecords:vContenitoreRecordsInput){
				Map<String, String> posizione=	valorizzaMapDaRecords(contenitoreRecords);
				StudioDaStampare datiStudio=new StudioDaStampare(contenitoreRecords, posizione);
				listaStudiDaStampare.add(datiStudio);
			}
		}
		
	/**
	 * Treats the whole file as one position: every T line is collected, and for S and X the last
	 * line read wins.
	 */
	private ContenitoreRecordsInput creaContenitoreRecords(String pathFornitura) throws IOException
	{
		BufferedReader br=new BufferedReader(new FileReader(new File(pathFornitura)));
		
		String rigaGerout=br.readLine();
		
		String recordS=null;
		String recordX=null;
		List<String> recordsT=new ArrayList<String>();
		
		while(rigaGerout!=null){

			if(rigaGerout.startsWith("S")){
				recordS=rigaGerout;
			}else if(rigaGerout.startsWith("T")){
				recordsT.add(rigaGerout);
			}else if(rigaGerout.startsWith("X")){
				recordX=rigaGerout;
			}
			rigaGerout=br.readLine();		
		}
		br.close();
		ContenitoreRecordsInput contenitore=new ContenitoreRecordsInput(recordS, recordsT, recordX);
		return contenitore;
		
	}
	/**
	 * The S fields are written first, then T pairs and the H00101 notes, so a later code
	 * overwrites an earlier one with the same key.
	 */
	private Map<String,String> valorizzaMapDaRecords(ContenitoreRecordsInput contenitoreRecordsInput) throws IOException {
		
		Map <String,String> posizione=new HashMap<String,String>();
		
		elaboraRecordAnagrafico(contenitoreRecordsInput.getRecordS(),posizione);
			for(String recT:contenitoreRecordsInput.getRecordsT() ){
				elaboraRecordTabellare(recT,posizione);				
			}
			if(contenitoreRecordsInput.getRecordsX()!=null)
				elaboraRecordsX(contenitoreRecordsInput.getRecordsX(),posizione);
			
			return posizione;
	}
	/**
	 * Legge le coppie codice/valore del record T: a partire dalla posizione 101 si susseguono
	 * 6 caratteri di codice campo e 11 caratteri di importo, fino alla coda del record
	 * lunga 15 caratteri che viene ignorata.
	 * 
	 * @param recordT
	 * @param posizione
	 */
	private void elaboraRecordTabellare(String recordT,Map<String, String> posizione) {
		int inizio=101;
		int CODA_RECORD=15;
		// Worked example: with a record of length 150, the limit is 135; pairs are read at 101
		// (code 101 to 107, amount 107 to 118) and at 118, and then inizio reaches 135 and the
		// loop stops.
		while(recordT.length()-CODA_RECORD >inizio){
			String codice=recordT.substring(inizio,inizio+6);
			inizio+=6;
			String valore=recordT.substring(inizio,inizio+11);
			inizio+=11;

			// Amounts are trimmed but codes are stored as read, padding included.
			posizione.put(codice,valore.trim());
			
		}
	}
	/**
	 * Offsets are zero-based and the end index is exclusive, and the S record must reach at least
	 * index 1880 or substring throws.
	 */
	private void elaboraRecordAnagrafico(String recordS,Map<String, String> posizione) throws IOException {

		String cf = recordS.substring(1, 17).trim();
		String codiceAttivita = recordS.substring(89, 95);
		
		String descrCodAtt = "";
		

		String anno=recordS.substring(95, 99);
		
		String nome = recordS.substring(104, 134);
		String cognome = recordS.substring(134, 164);
		String denominazione = recordS.substring(164, 224);				

		
		// Name fields are left padded unless they are entirely blank, in which case they become
		// "-".
		if(nome.trim().length()==0){
			nome="-";
		}
		if(cognome.trim().length()==0){
			cognome="-";
		}
		if(denominazione.trim().length()==0){
			denominazione="-";
		}
		posizione.put("CodiceFiscale",cf);
		posizione.put("CodiceAttivita",codiceAttivita);
		posizione.put("DescrCodAtt",descrCodAtt);
		
		
		posizione.put("Cognome",cognome);
		posizione.put("Nome",nome);
		posizione.put("Denominazione",denominazione);
		
		
		String flagOmocodiceAsseverazione=recordS.substring(280, 281);
		String cfAsseverazione = recordS.substring(73, 89);
		// The two CAF code blocks lie far apart in the record, at 73 to 89 for asseverazione and
		// at 1768 to 1785 for attestazione.
		String flagOmocodiceAttestazione=recordS.substring(1768, 1769);
		String cfAttestazione = recordS.substring(1769, 1785);
		if(cfAsseverazione.trim().equals("")){
			cfAsseverazione="-";
		}
		if(cfAttestazione.trim().equals("")){
			cfAttestazione="-";
		}
		posizione.put("CodiceFiscaleCAF",cfAsseverazione);
		posizione.put("OmocodiceCAF",flagOmocodiceAsseverazione);
		posizione.put("CodiceFiscaleCAF2",cfAttestazione);
		posizione.put("OmocodiceCAF2",flagOmocodiceAttestazione);
		
		// The same four CAF values are also stored under Y field codes so that form fields can
		// reference them.
		posizione.put("Y00201",flagOmocodiceAsseverazione);
		posizione.put("Y00301",cfAsseverazione);
		posizione.put("Y00401",flagOmocodiceAttestazione);
		posizione.put("Y00501",cfAttestazione);
		
		
		// Up to four study codes, each with an 11-character revenue amount, follow the
		// attestazione data, and all of them are stored without trimming.
		String codStudio1 		=recordS.substring(1763, 1768);
		String flagInizioCessazione=recordS.substring(1785, 1786);
		String mesiAttivitaPeriodoImposta=recordS.substring(1786, 1788);
		
		String codStudio1Ricavi   =recordS.substring(1788, 1799);
		
		String codStudio2       =recordS.substring(1799, 1804);
		String codStudio2Ricavi =recordS.substring(1804, 1815);
		
		String codStudio3       =recordS.substring(1815, 1820);
		String codStudio3Ricavi =recordS.substring(1820, 1831);
		
		String codStudio4       =recordS.substring(1831, 1836);
		String codStudio4Ricavi =recordS.substring(1836, 1847);
		
		String ricaviAltreAttivitaStudi   =recordS.substring(1847, 1858);
		String ricaviAltreAttivitaNoStudi =recordS.substring(1858, 1869);
		String ricaviDaAggi               =recordS.substring(1869, 1880);
		
		
		posizione.put("Y03801",codStudio1);
		posizione.put("Y01901",flagInizioCessazione);
		posizione.put("Y02001",mesiAttivitaPeriodoImposta);
		posizione.put("Y02201",codStudio1Ricavi);
		posizione.put("Y02301",codStudio2);
		posizione.put("Y02401",codStudio2Ricavi);
		posizione.put("Y02501",codStudio3);
		posizione.put("Y02601",codStudio3Ricavi);
		posizione.put("Y02701",codStudio4);
		posizione.put("Y02801",codStudio4Ricavi);
		posizione.put("Y02901",ricaviAltreAttivitaStudi);
		posizione.put("Y03001",ricaviAltreAttivitaNoStudi);
		posizione.put("Y03101",ricaviDaAggi);
		
		
		AnagSpecifico ulterioriCampiAnagSpecifici=null;
		// The four-character year picks the layout of the extra fields, and only 2012 to 2015 have
		// one.
		if(anno.equals("2012")) {
			ulterioriCampiAnagSpecifici=new StudiGerico2012AnagSpecifico();
		}else if(anno.equals("2013")) {
			ulterioriCampiAnagSpecifici=new StudiGerico2013AnagSpecifico();
		}else if(anno.equals("2014")) {
			ulterioriCampiAnagSpecifici=new StudiGerico2014AnagSpecifico();			
		}else if(anno.equals("2015")) {
			ulterioriCampiAnagSpecifici=new StudiGerico2015AnagSpecifico();
		}
		
		List<CampoDettaglioAnag> campiAnagraficoSpecificiStudio=ulterioriCampiAnagSpecifici.getListaCampiDettaglio(codStudio1);
		// A null list means this study has no extra S-record fields, so only the common fields are
		// stored.
		if(campiAnagraficoSpecificiStudio==null) {
			
			return ;
		}
		for(CampoDettaglioAnag campoDettaglioAnag : campiAnagraficoSpecificiStudio) {
			// Byte positions are one-based and inclusive; for example, bytes 10 to 15 become
			// substring(9, 15), which is six characters.
			int byteIniz=campoDettaglioAnag.getByteIniziale()-1;
			int byteFin=campoDettaglioAnag.getByteFinale();
			String campoY=campoDettaglioAnag.getCodiceCampo();
			String valore=recordS.substring(byteIniz,byteFin);
			posizione.put(campoY,valore);
		}		
	}
	private void elaboraRecordsX(String recordsX,Map<String, String> posizione) {
		int inizio=101;
		int CODA_RECORD=15;
		// The notes are the X record text from position 101 up to the last 15 characters,
		// untrimmed, stored as H00101.
		posizione.put("H00101",recordsX.substring(inizio,recordsX.length() - CODA_RECORD));
	}
	public List<StudioDaStampare> getListaDatiRicavatiDaFornitura() {
		return this.listaStudiDaStampare;		
	}
	

}
