/*
 * Gathers what one print run needs from the XML model, the field values map and the study key,
 * computing derived data once in the constructor. The constructor writes the activity description
 * back into the given ChiavePosizione, builds the esito information, loads header models from the
 * key's includes, builds the value handler for the context and finally copies the K-prefixed
 * values. The getters return the stored fields; only the value handler can be replaced afterwards.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ChiaveType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DatiStampa {
	
	String codiceStudio = null;
	String cf = null;
	FormsType forms = null;
	ModelloType xmlCompleto = null;
	ChiavePosizione campiChiave = null;
	Map<String, String> valoriCampi = null;
	Map<String, String> valoriCampiEsitoUtente = null; // Map<codice, valore> dei solo SOLO quelli esito utente
	InformazioniDaEsito infoEsito = null;
	Map<String, ModelType> modelBeansTesta = null; // set di ModelType per la testata
	Contesto contesto = null;
	GestoreValoriStampa gestoreValoriStampa = null;

	/**
	 * chiaveStudio and modelloXml are dereferenced at once, so both must be non-null.
	 */
	public DatiStampa (ModelloType modelloXml, Map<String, String> valori, ChiavePosizione chiaveStudio, Contesto contesto) {
	
		this.xmlCompleto = modelloXml;
		this.codiceStudio = chiaveStudio.getCodiceStudio();
		this.forms = modelloXml.getForms();
		this.cf = chiaveStudio.getCodiceFiscale();
		this.valoriCampi = valori;
		this.campiChiave = chiaveStudio;
		String codiceAttivitaDescrizione = new PreparazioneDatiStampaSvc().getDescrCodiceAttivita(campiChiave.getCodiceAttivita(), modelloXml.getAttivita());
		// This changes the caller's ChiavePosizione object, so the description is visible to
		// anyone else holding it.
		this.campiChiave.setCodiceAttivitaDescrizione(codiceAttivitaDescrizione);
		this.infoEsito = new InformazioniDaEsito(this.xmlCompleto, valori, this.campiChiave);
		// Runs before contesto is assigned but reads only xmlCompleto and campiChiave, both
		// already set.
		impostaModelBeansTesta();
		this.contesto=contesto;
		//inizializzo il il gestore in base al contesto
		this.gestoreValoriStampa = new PreparazioneDatiStampaSvc().inizializzaGestoreValoriDaContesto(contesto, valori);
		// popola Map valoriCampiEsitoUtente
		initValoriCampiEsitoUtente();
	}
	
	/**
	 * Leaves modelBeansTesta null when the model has no chiave, so callers of getModelBeansTesta
	 * must handle null. Every element of the include list is cast to IncludeType; each include URL
	 * is read for the key's year and its models are indexed by id, a later duplicate id replacing
	 * an earlier one.
	 */
	private void impostaModelBeansTesta() {
		if(xmlCompleto.getChiave() != null){ 
			this.modelBeansTesta = new HashMap<String, ModelType>();
		ChiaveType chiaveType = xmlCompleto.getChiave();
		List<Object> list = chiaveType.getIncludeOrModels();
		Iterator<Object> irt = list.iterator();
		
		while(irt.hasNext()){
			Object object = irt.next();
			String url = ((IncludeType)object).getUrl();
			
			List<ModelType> listModelTypes = new ReaderXML().getListModelTypeFromInclude(url,getCampiChiave().getAnno());
			Iterator<ModelType> irt2 = listModelTypes.iterator();
			while(irt2.hasNext()){
				ModelType modelType = irt2.next();
				String chiave = modelType.getId();
				this.modelBeansTesta.put(chiave, modelType);
			}
		}
	}
		}

	public Map<String, String> getValoriCampi() {
		return valoriCampi;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getCf() {
		return cf;
	}

	public ChiavePosizione getCampiChiave() {
		return campiChiave;
	}

	public FormsType getForms() {
		return forms;
	}

	public InformazioniDaEsito getInfoEsito() {
		return infoEsito;
	}
	
	public Map<String, ModelType> getModelBeansTesta() {
		return modelBeansTesta;
	}

	public GestoreValoriStampa getGestoreValoriStampa() {
		return this.gestoreValoriStampa;
	}
	
	public void setGestoreValoriStampa(GestoreValoriStampa gestoreValoriStampa) {
		this.gestoreValoriStampa = gestoreValoriStampa;
	}
	public Contesto getContesto() {
		return contesto;
	}

	public Map<String, String> getValoriCampiEsitoUtente() {
		return valoriCampiEsitoUtente;
	}
	
	
	/**
	 * Keeps entries whose code starts with an uppercase K, so K01 is copied while k01 and A01 are
	 * not; it reads valoriCampi, so it must run after that field is set.
	 */
	private void initValoriCampiEsitoUtente () {
		this.valoriCampiEsitoUtente = new HashMap<String, String>();
		Set<Entry<String, String>> set = valoriCampi.entrySet();
		Iterator<Entry<String, String>> i = set.iterator();
		while (i.hasNext()) {
			Map.Entry<String, String> me = i.next();
			String codice = me.getKey();
			if (codice.startsWith("K"))
				valoriCampiEsitoUtente.put(codice, valoriCampi.get(codice));
		}
	}
}
