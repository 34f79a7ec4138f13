/*
 * Builds, from a study's XML model and a map of field codes to string values, the data a printed
 * outcome report reads: coherence and normality index entries, cluster membership probabilities,
 * adjustment amounts and the correction info returned by CrisiSvc. Each value is found by building
 * a map key, either an index code plus a one-letter suffix or a fixed prefix plus a number.
 * Declared data and recomputed data are handled side by side. Recomputed keys start with "W" where
 * declared ones start with "K", and each result is kept in a separate list or bean. All results
 * are computed once in the full constructor and only read afterwards through the getters and the
 * isCoerente/isNormale checks.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.svc.CrisiSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClusterType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClustersType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndiceType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class InformazioniDaEsito {

	/**
	 * Each suffix is appended to an index code to form the map key of one of that index's values;
	 * for an index code c, the calculability flag is read from key c + "A" and the computed value
	 * from c + "D".
	 */
	private final String SUFFISSO_FLAG_CALCOLABILE 		= "A";
	private final String SUFFISSO_FLAG_COERENTE 		= "B";
	private final String SUFFISSO_FLAG_SEGNO 			= "C";
	private final String SUFFISSO_VALORE_CALCOLATO 		= "D";
	private final String SUFFISSO_VALORE_MINIMO 		= "E";
	private final String SUFFISSO_VALORE_MASSIMO 		= "F";
	private final String SUFFISSO_VALORE_RIFERIMENTO 	= "G";
	private final String SUFFISSO_VALORE_NORMALE 		= "H";
	private final String SUFFISSO_COEFFICIENTE 			= "I";
	private final String SUFFISSO_MAGGIOR_RICAVO 		= "L";
	private final String SUFFISSO_FLAG_SEGNO_VALORE_NORMALE = "S";
	private final String SUFFISSO_VALORE_CALCOLATO_RF       = "T";
	private final String SUFFISSO_VALORE_RIFERIMENTO_RF     = "U";
	private final String SUFFISSO_FLAG_CALCOLABILITA_RF     = "V";

	/**
	 * Supplies the income type used to filter indicators, plus the study code and tax year passed
	 * to CrisiSvc.
	 */
	private ChiavePosizione 			chiavePosizione;
	
	private ClustersType 				clustersType;
	private List<IndicatoriType> 		indicatoriType;
	
	/**
	 * Each entry holds the declared index and, through getStessoIndiceRicalcolato, its recomputed
	 * twin; filled by creaIndici.
	 */
	private List<FakeIndiceGerico> 		indicatoriCoerenzaList;
	private List<FakeIndiceGerico> 		indicatoriNormalitaList;
	/**
	 * Declared cluster probabilities read from "KP" keys; the W list below comes from "WP" keys.
	 */
	private List<ClusterBean> 			elencoProbabilitaAppartenenzaCluster;
    private List<ClusterBean> 			elencoProbabilitaAppartenenzaClusterW;
	private InfoCrisiBean				infoCrisiBean;

	private ValoriAdeguamentoBean       valoriAdeguamentoBean;
    private ValoriAdeguamentoBean       valoriAdeguamentoBeanRicalcoloW;
	
	public InformazioniDaEsito(ModelloType xmlStudio, Map<String, String> hashcampi, ChiavePosizione chiave) {
		
		this.chiavePosizione = chiave;
		
		// init must run first: it reads clustersType and indicatoriType and creates the lists that
		// creaIndici and impostaSezioneClusterAD iterate and append to.
		this.init(xmlStudio);
		
		this.creaIndici(hashcampi);
		this.impostaSezioneClusterAD(hashcampi);
		
		String codiceStudio = chiavePosizione.getCodiceStudio().toUpperCase();	
		// The tax year must be numeric text, or Integer.parseInt throws NumberFormatException out
		// of the constructor.
		int annoImposta = Integer.parseInt(chiavePosizione.getAnnoImposta());
		CrisiSvc crisiSvc = new CrisiSvc();

		this.infoCrisiBean = crisiSvc.getListCorrettivi(codiceStudio, annoImposta);
		
        this.valoriAdeguamentoBean = new ValoriAdeguamentoBean(hashcampi, TIPO_DATO_ANALIZZATO.dichiarato);
        this.valoriAdeguamentoBeanRicalcoloW = new ValoriAdeguamentoBean(hashcampi, TIPO_DATO_ANALIZZATO.ricalcolatoW);
	}
	
	public ValoriAdeguamentoBean getValoriAdeguamentoBean() {
        return this.valoriAdeguamentoBean;
    }
	
	public ValoriAdeguamentoBean getValoriAdeguamentoBeanRicalcoloW() {
        return this.valoriAdeguamentoBeanRicalcoloW;
    }
	
	public InfoCrisiBean getInfoCrisiBean() {
		return infoCrisiBean;
	}
	
	//****************** Indici Cor.Ne.
	
	private void creaIndici(Map<String, String> hashcampi){
		
		List<IndiceType> indiciCoList = null;
		List<IndiceType> indiciNeList = null;

		FakeIndiceGerico fakeIndice = null;

		String tipoReddito = this.chiavePosizione.getTipoReddito();
		
		// si considerano solo gli indicatori del tipo reddito della posizione: coerenza / normalità
		
		for (IndicatoriType indicType : indicatoriType) {
			
			// Indicator groups whose income type, as a string, differs from the position's are
			// skipped; if none match, both lists stay empty and isCoerente/isNormale return true.
			if(!(indicType.getTipoReddito().toString().equals(tipoReddito)))
				continue;
			
			indiciCoList = indicType.getCoerenza().getIndice();
			indiciNeList = indicType.getNormalita().getIndice();
			
			for (IndiceType indiceType : indiciCoList) {
			    
			    // The entry is filled twice from the same model index: once for itself and once
			    // for its recomputed twin. Each call passes its own provenance, and any provenance
			    // other than dichiarato makes valorizzaIndiceFake use the "W" code.
			    fakeIndice = new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.dichiarato);
				this.valorizzaIndiceFake(fakeIndice, indiceType, hashcampi, fakeIndice.getProvenienzaDatiContenuti());
				this.valorizzaIndiceFake(fakeIndice.getStessoIndiceRicalcolato(), indiceType, hashcampi, fakeIndice.getStessoIndiceRicalcolato().getProvenienzaDatiContenuti());
				
				indicatoriCoerenzaList.add(fakeIndice);
			}
			
			// Normality indices get the same two-pass filling as the coherence ones, into their
			// own list.
			for (IndiceType indiceType : indiciNeList) {
				
			    fakeIndice = new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.dichiarato);
				this.valorizzaIndiceFake(fakeIndice, indiceType, hashcampi, fakeIndice.getProvenienzaDatiContenuti());
				this.valorizzaIndiceFake(fakeIndice.getStessoIndiceRicalcolato(), indiceType, hashcampi, fakeIndice.getStessoIndiceRicalcolato().getProvenienzaDatiContenuti());
				
				indicatoriNormalitaList.add(fakeIndice);
			}
		}
	}

	//*************************************************
	
	private void valorizzaIndiceFake(FakeIndiceGerico indiceFake, IndiceType indiceType, Map<String, String> hashcampi, TIPO_DATO_ANALIZZATO tipologia_dato_fake_indice) {
		
		// per i dati ricalcolati il primo carattere del codice indice diventa "W"
		String idIndice = (tipologia_dato_fake_indice.equals(TIPO_DATO_ANALIZZATO.dichiarato)) ? indiceType.getId() : "W".concat(indiceType.getId().substring(1));
		
		// For a non-declared provenance the first character is replaced, e.g. "K01234" becomes
		// "W01234", so every key below is read with that code.
		indiceFake.setCodiceIndice(idIndice);
		indiceFake.setNome(indiceType.getNome());
		indiceFake.setDescrizione(indiceType.getDescrizione());
		
		// For KE/WE codes "-" is only a default: the D, E and F keys below overwrite it when
		// present.
		if(idIndice.startsWith("KE") || idIndice.startsWith("WE")){
		    indiceFake.setValoreCalcolato("-");
            indiceFake.setSogliaMinima("-");
            indiceFake.setSogliaMassima("-");
		}
		
		// The flag is trimmed and parsed as an integer: 0 means calculable, 2 means indeterminate,
		// and any other number leaves both false. Non-numeric text throws NumberFormatException.
		// When the key is absent, neither setter is called.
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_CALCOLABILE))){
			String flagCalcolabile = hashcampi.get(idIndice.concat(SUFFISSO_FLAG_CALCOLABILE)).trim();
			int iFlagCalcolabile = Integer.parseInt(flagCalcolabile);
			
			indiceFake.setCalcolabile(iFlagCalcolabile == 0);
			
			indiceFake.setIndeterminato(iFlagCalcolabile == 2);
		}
		
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_COERENTE))){
			
			String flagCoerente = hashcampi.get(idIndice.concat(SUFFISSO_FLAG_COERENTE)).trim();
			int iFlagCoerente = Integer.parseInt(flagCoerente);
			
			// Only flag value 1 marks the index as not coherent; 0, 2 or any other number count as
			// coherent.
			indiceFake.setCoerente(iFlagCoerente != 1);
		}

		// Sign, computed value, thresholds, reference value and extra revenue are copied as raw
		// strings, untrimmed.
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_SEGNO))){			
			String flagSegno = hashcampi.get(idIndice.concat(SUFFISSO_FLAG_SEGNO));			
			indiceFake.setSegno(flagSegno);
		}
		
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_CALCOLATO))){			
			String valoreCalcolato = hashcampi.get(idIndice.concat(SUFFISSO_VALORE_CALCOLATO));
			indiceFake.setValoreCalcolato(valoreCalcolato);
		}

		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_MINIMO))){			
			String valoreMinimo = hashcampi.get(idIndice.concat(SUFFISSO_VALORE_MINIMO));
			indiceFake.setSogliaMinima(valoreMinimo);
		}
				

		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_MASSIMO))){			
			String valoreMassimo = hashcampi.get(idIndice.concat(SUFFISSO_VALORE_MASSIMO));
			indiceFake.setSogliaMassima(valoreMassimo);
		}

		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO))){			
			String valoreRiferimento = hashcampi.get(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO));
			indiceFake.setValoreRiferimento(valoreRiferimento);
		}

		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_MAGGIOR_RICAVO))){			
			String maggiorRicavo = hashcampi.get(idIndice.concat(SUFFISSO_MAGGIOR_RICAVO));
			indiceFake.setMaggioriRicavi(maggiorRicavo);
		}
		// T and U each set the RF calculability to "0". V is checked last, so when present its
		// flag wins and both RF values are reset to "0", dropping any T/U values just read.
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_CALCOLATO_RF))){ 
            String valoreCalcolatoRF = hashcampi.get(idIndice.concat(SUFFISSO_VALORE_CALCOLATO_RF));
            indiceFake.setValoreCalcolatoRF(valoreCalcolatoRF);
            indiceFake.setCalcolabilitaRF("0");
        }
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO_RF))){
            String valoreRiferimentoRF = hashcampi.get(idIndice.concat(SUFFISSO_VALORE_RIFERIMENTO_RF));
            indiceFake.setValoreRiferimentoRF(valoreRiferimentoRF);
            indiceFake.setCalcolabilitaRF("0");
        }
		if(hashcampi.containsKey(idIndice.concat(SUFFISSO_FLAG_CALCOLABILITA_RF))){
            String calcolabilitaRF = hashcampi.get(idIndice.concat(SUFFISSO_FLAG_CALCOLABILITA_RF));
            indiceFake.setCalcolabilitaRF(calcolabilitaRF);
            indiceFake.setValoreCalcolatoRF("0");
            indiceFake.setValoreRiferimentoRF("0");
        }
		
		// Called after every setter so the outcome derived inside the entry uses the values set
		// above.
		indiceFake.setEsitoCalcoloIndice();
	}
	
	/**
	 * Leaves every field null: no lists are created and nothing is read.
	 */
	public InformazioniDaEsito(){
		
	}
	
	
	//****************** Cluster
	
	
	private void setElencoCluster(Map<String, String> hashcampi, List<ClusterBean> elencoProbabilitaCluster, TIPO_DATO_ANALIZZATO tipo_dato_analizzato) {
		
	    // Declared clusters are read from "KP" keys, any other provenance from "WP" keys.
	    String prefissoCampo =  tipo_dato_analizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? "KP" : "WP";
	    				    
		try{
				
			List<ClusterType> elencoClusterStudio = this.clustersType.getCluster();

			// The cluster at position i uses field number i + 1, so the third cluster reads
			// "KP0003".
			for(int i = 0; i <  elencoClusterStudio.size(); i++){
				
				ClusterType cluster = elencoClusterStudio.get(i);
				
				// A null cluster is skipped but still uses up its number, keeping field numbers
				// aligned with model positions.
				if(cluster == null) continue;
				
				String codiceCampo = this.costruisciCodiceCampoProbabilitaCluster(prefissoCampo, i + 1);
				
				String descrizione = cluster.getContent(); 
				// A missing key defaults to "000000", which the filter below then drops.
				String valore = hashcampi.containsKey(codiceCampo) ? hashcampi.get(codiceCampo): "000000";
				
				// Values longer than six characters keep only the part from index 5 on. For
				// example, "1234567890" becomes "67890", and ClusterBean then formats it as
				// "6.7890".
				valore = valore.length() > 6 ? valore.substring(5) : valore;
				
				ClusterBean clusterBean = new ClusterBean(codiceCampo, descrizione, valore);
				
				// Only clusters whose value is not exactly "000000" are listed; the comparison
				// runs before ClusterBean trims the value.
				if(!valore.equals("000000"))
					elencoProbabilitaCluster.add(clusterBean);
			}
		
		}catch(NullPointerException e){
			// Entries added before the exception stay in the list, and the error entry is appended
			// after them.
			this.setErrore(elencoProbabilitaCluster);
		}
		
		
	}
	
	private void impostaSezioneClusterAD(Map<String, String> hashcampi) {
        
        this.setElencoCluster(hashcampi, this.elencoProbabilitaAppartenenzaCluster, TIPO_DATO_ANALIZZATO.dichiarato);
        // Both lists are filled from the same map; only the key prefix differs.
        this.setElencoCluster(hashcampi, this.elencoProbabilitaAppartenenzaClusterW, TIPO_DATO_ANALIZZATO.ricalcolatoW);
    }
	
	private void setErrore(List<ClusterBean> elencoProbabilitaCluster) {
		
		// The value "100" is formatted by setValore as "1.00".
		ClusterBean clusterBean = new ClusterBean("000000", "Errore nella creazione della sezione. Contattare assistenza", "100");
		elencoProbabilitaCluster.add(clusterBean);

	}	

	private void init(ModelloType xmlStudio) {
		
		this.clustersType = xmlStudio.getClusters();
		this.indicatoriType = xmlStudio.getIndicatori();
		
		this.indicatoriCoerenzaList = new ArrayList<FakeIndiceGerico>();
		this.indicatoriNormalitaList = new ArrayList<FakeIndiceGerico>();
		this.elencoProbabilitaAppartenenzaCluster = new Vector<ClusterBean>();
		this.elencoProbabilitaAppartenenzaClusterW = new Vector<ClusterBean>();
	}
	
	// prefisso seguito dall'indice completato a 4 cifre con zeri a sinistra
	private String costruisciCodiceCampoProbabilitaCluster(String prefissoCampo, int i){
		// Example: ("KP", 7) gives "KP0007"; with four or more digits zeriDaAgg is not positive,
		// so 12345 gives "KP12345" unpadded.
		StringBuilder sb = new StringBuilder(prefissoCampo);
		
		String s = Integer.toString(i);
		
		int zeriDaAgg = 4 - s.length();
		
		for(int j = 0; j < zeriDaAgg; j++)
			sb.append("0");
		
		sb.append(i);
		
		return sb.toString();
	}
	
    /**
     * An inner, non-static class, so each instance is tied to an outer instance. The outer
     * constructor builds one for declared data and one for recomputed data.
     */
    public class ValoriAdeguamentoBean {
        
        String valore;
        String valoreStorno = "0";
        
        String descrizione = "Maggior ricavo ai fini dell'adeguamento";
        String descrizioneStorno = "";
        
        public ValoriAdeguamentoBean(Map<String, String> h, TIPO_DATO_ANALIZZATO tipo_dato_analizzato) {
            
            // Only the NRIST/ARIST/NMACV/NNUCV/NCARB keys take the prefix; W02401 is read for both
            // provenances.
            String prefissoCampi = tipo_dato_analizzato.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? "K" : "W";
            String KNRIST = prefissoCampi.concat("NRIST");
            String KARIST = prefissoCampi.concat("ARIST");
            String W02401 = "W02401";
            String KNMACV = prefissoCampi.concat("NMACV");
            String KNNUCV = prefissoCampi.concat("NNUCV");
            String KNCARB = prefissoCampi.concat("NCARB");
            
            double v = 0.0D;
            double puntuale = 0.0D;
            double dichiarato = 0.0D;
            double storno = 0.0D;
            
            if (h.containsKey(KNRIST)) {
                puntuale = Double.parseDouble(h.get(KNRIST));
            }
            // When both the NRIST and ARIST keys exist, ARIST is read last and its value is used.
            if (h.containsKey(KARIST)) {
                puntuale = Double.parseDouble(h.get(KARIST));
            }
            if (h.containsKey(W02401)) {
                dichiarato = Double.parseDouble(h.get(W02401));
            }
            // Each of NMACV, NNUCV and NCARB adds to storno and switches both descriptions.
            // Without any of them, descrizione keeps its default and descrizioneStorno stays
            // empty.
            if (h.containsKey(KNMACV)) {
                storno += Double.parseDouble(h.get(KNMACV));
                descrizione = "Maggior ricavo / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA";
                descrizioneStorno = "Maggior ricavo ai fini delle Imposte Dirette e dell'IRAP";
            }
            if (h.containsKey(KNNUCV)) {
                storno += Double.parseDouble(h.get(KNNUCV));
                descrizione = "Maggior ricavo / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA";
                descrizioneStorno = "Maggior ricavo ai fini delle Imposte Dirette e dell'IRAP";
            }
            if (h.containsKey(KNCARB)) {
                storno += Double.parseDouble(h.get(KNCARB));
                descrizione = "Maggior ricavo / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA";
                descrizioneStorno = "Maggior ricavo ai fini delle Imposte Dirette e dell'IRAP";
            }
            
            // Example: puntuale 1000, dichiarato 800, storno 300 gives -100, clamped to 0, so
            // valore is "0.0" and valoreStorno "300.0". Double.toString uses exponent form from
            // 10^7 up, such as "1.0E7".
            v = puntuale - dichiarato - storno;
            if (v < 0.0D) {
                v = 0.0D;
            }
            
            valore = Double.toString(v);
            valoreStorno = Double.toString(storno);
        }
        
        public String getValore() {
            return valore;
        }

        public String getValoreStorno() {
            return valoreStorno;
        }

        public String getDescrizione() {
            return descrizione;
        }

        public String getDescrizioneStorno() {
            return descrizioneStorno;
        }
        
    }

	
	public  List<ClusterBean> getElencoProbabilitaAppartenenzaCluster() {
		return elencoProbabilitaAppartenenzaCluster;
	}
	
	
	
	public  List<ClusterBean> getElencoProbabilitaAppartenenzaClusterW() {
        return elencoProbabilitaAppartenenzaClusterW;
    }

    /**
     * Holds a cluster's field code, its description from the model and its probability with a
     * decimal point inserted.
     */
    public class ClusterBean{

		private String codice;
		private String descrizione;
		private String valore;
		
		public ClusterBean(String codice, String descrizione, String valore){
			super();
			
			this.codice = codice;
			this.descrizione = descrizione;
			// The value is trimmed before formatting, e.g. "012345" becomes "0.12345".
			this.setValore(valore.trim());
		}
		
		public String getCodice() {
			return codice;
		}


		public String getDescrizione() {
			return descrizione;
		}
		

		public String getValore() {
			return valore;
		}
		
		// inserisce il punto decimale dopo la prima cifra
		private void setValore(String valore) {
			
			String valoreMod="";
			
			if(valore != null)
				
			{ StringBuilder sb = new StringBuilder();
			  sb.append(valore.substring(0, 1));
			  sb.append(".");
			  sb.append(valore.substring(1));
			  
			  valoreMod = sb.toString();
			 }
			this.valore = valoreMod;
			
		}
		
	}
	
	//********************* Esito Stampe
	
	public List<FakeIndiceGerico> getIndicatoriCoerenzaList() {
		return indicatoriCoerenzaList;
	}
	


	public List<FakeIndiceGerico> getIndicatoriNormalitaList() {
		return indicatoriNormalitaList;
	}
	


	/**
	 * True only when every coherence entry reports coherent; an empty list gives true.
	 */
	public boolean isCoerente() {
		
		for(FakeIndiceGerico fakeIndiceCo : indicatoriCoerenzaList){
			
			if(!fakeIndiceCo.isCoerente())
				return false;
		}
		
		return true;
	}
	
	/**
	 * Normality is judged by each entry's isCoerente flag, the one set from the "B" key.
	 */
	public boolean isNormale() {
		
		for(FakeIndiceGerico fakeIndiceNE : indicatoriNormalitaList){
			
			if(!fakeIndiceNE.isCoerente())
				return false;
		}
		
		return true;
	}
	
	
}
