/*
 * Loads study models, and the files they include, from the class path by unmarshalling XML with
 * one JAXB context shared by all instances. A model is found by study code and year. An included
 * file's url is resolved against that year's model folder. Model reads throw checked JAXB and IO
 * exceptions, while include reads wrap any failure in a RuntimeException that names the path.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ChiaveType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Legge dal class path i modelli XML degli studi (zallavo/IDTE/studi{anno}/risorse/xml/modelli/{codiceStudio}.xml)
 * e i file che questi includono, con url relativi alla cartella dei modelli.
 */
public class ReaderXML {

	/**
	 * Built once, when the class is initialised, from the package of the generated types. If it
	 * fails, the IllegalStateException makes class initialisation fail.
	 */
	private static final JAXBContext CONTEXT = creaContesto();

	private static JAXBContext creaContesto() {
		try {
			return JAXBContext.newInstance(ModelloType.class.getPackage().getName());
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}

	public ModelloType getModelloType(String codiceStudio, String anno) throws JAXBException, IOException {
		return leggi(getCartellaModelli(anno) + codiceStudio + ".xml", ModelloType.class);
	}

	/*
	 * Restituisce i campi (models) di un file di chiave incluso.
	 */
	public List<ModelType> getListModelTypeFromInclude(String url, String anno) {
		List<ModelType> models = new ArrayList<ModelType>();
		// Only ModelType entries are kept; include entries inside the key file are skipped, not
		// followed.
		for (Object obj : leggiInclude(url, anno, ChiaveType.class).getIncludeOrModels()) {
			if (obj instanceof ModelType)
				models.add((ModelType) obj);
		}
		return models;
	}

	public GridType getGridFromInclude(String url, String anno) {
		return leggiInclude(url, anno, GridType.class);
	}

	private <T> T leggiInclude(String url, String anno, Class<T> tipo) {
		// Example: anno "2013" and url "quadro.xml" give
		// "zallavo/IDTE/studi2013/risorse/xml/modelli/quadro.xml", while "../x.xml" resolves one
		// folder up, to ".../risorse/xml/x.xml".
		String path = URI.create(getCartellaModelli(anno)).resolve(url).getPath();
		try {
			return leggi(path, tipo);
		} catch (Exception e) {
			throw new RuntimeException("Errore nella lettura del file incluso " + path, e);
		}
	}

	private <T> T leggi(String path, Class<T> tipo) throws JAXBException, IOException {
		// Class-loader resource paths take no leading slash, which is why the folder path starts
		// with "zallavo/".
		InputStream is = ReaderXML.class.getClassLoader().getResourceAsStream(path);
		if (is == null)
			throw new IOException("File XML non trovato: " + path);
		try {
			// A fresh Unmarshaller is made for each read while the context is shared.
			// Unmarshalling by declared type binds the root to tipo whatever its element name, and
			// the finally block closes the stream even when parsing fails.
			return CONTEXT.createUnmarshaller().unmarshal(new StreamSource(is), tipo).getValue();
		} finally {
			is.close();
		}
	}

	private String getCartellaModelli(String anno) {
		return "zallavo/IDTE/studi" + anno + "/risorse/xml/modelli/";
	}
}
