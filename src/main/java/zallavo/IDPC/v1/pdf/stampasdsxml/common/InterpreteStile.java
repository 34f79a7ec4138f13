/*
 * Maps style hints from the XML model to CLASSI_STILE values for table cells: one static method
 * reads a styleClass name, another reads a field tag's class and model, and an instance method
 * splits a semicolon-separated styleClass into parts. Neither static mapping fails on unknown
 * input; each prints a message to standard output and returns a fixed default.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextareaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;

import java.util.StringTokenizer;
import java.util.Vector;

public class InterpreteStile {

	enum TIPI {
		textfield, combobox, checkbox
	}

	/**
	 * Names are compared ignoring case, in a fixed order, and the first match wins; for example
	 * "titolo3Colonne" and "TITOLOCOLONNA" both give CLASSE_TITOLO_COLONNA.
	 */
	protected static CLASSI_STILE getClasseStileDaStyleClass(String styleClass) {

		String style_titolopannello = "titolopannello";
		String style_titolo = "titolo";
		String style_titolosezione = "titolosezione";
		String style_titolocolonna = "titolocolonna";
		String style_titolo2colonna = "titolo2Colonne";
		String style_titolo3colonna = "titolo3Colonne";
		String style_titolo4colonna = "titolo4Colonne";
		String style_codice = "codice";
		String style_dicitura = "dicitura";
		String style_posizionecentro = "posizionecentro";
		String style_percentuale = "percentuale";
		String style_sottotitolo = "sottotitolo";
		String style_a_destra = "a_destra";
		String style_a_sinistra = "a_sinistra";
		String style_centrato_oriz = "centrato_oriz";
		String style_unitaDiMisura = "unitaDiMisura";
		String style_dicituraEsito = "dicituraEsito";

		// A null or blank style is not an error: it maps to CLASSE_UNITA, the same value as
		// unitaDiMisura.
		if (styleClass == null || styleClass.trim().equals(""))
			return CLASSI_STILE.CLASSE_UNITA;

		if (styleClass.equalsIgnoreCase(style_titolopannello))
			return CLASSI_STILE.CLASSE_NOME_QUADRO;
		if (styleClass.equalsIgnoreCase(style_titolo) || styleClass.equalsIgnoreCase(style_titolosezione))
			return CLASSI_STILE.CLASSE_TITOLO_SEZIONE;

		if (styleClass.equalsIgnoreCase(style_titolocolonna) || styleClass.equalsIgnoreCase(style_titolo2colonna)
				|| styleClass.equalsIgnoreCase(style_titolo3colonna) || styleClass.equalsIgnoreCase(style_titolo4colonna))
			return CLASSI_STILE.CLASSE_TITOLO_COLONNA;

		if (styleClass.equalsIgnoreCase(style_codice))
			return CLASSI_STILE.CLASSE_CODICE_RIGO;

		if (styleClass.equalsIgnoreCase(style_dicitura))
			return CLASSI_STILE.CLASSE_DICITURA_RIGO;

		// posizionecentro and centrato_oriz share CLASSE_TITOLO_COLONNA with the column titles,
		// and sottotitolo shares CLASSE_TITOLO_SEZIONE with titolo.
		if (styleClass.equalsIgnoreCase(style_posizionecentro))
			return CLASSI_STILE.CLASSE_TITOLO_COLONNA;

		if (styleClass.equalsIgnoreCase(style_percentuale))
			return CLASSI_STILE.CLASSE_UNITA_PERCENTO;

		if (styleClass.equalsIgnoreCase(style_sottotitolo))
			return CLASSI_STILE.CLASSE_TITOLO_SEZIONE;
		
		if (styleClass.equalsIgnoreCase(style_a_destra))
			return CLASSI_STILE.CLASSE_ALLINEAMENTO_DESTRA;

		if (styleClass.equalsIgnoreCase(style_a_sinistra))
			return CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA;

		if (styleClass.equalsIgnoreCase(style_centrato_oriz))
			return CLASSI_STILE.CLASSE_TITOLO_COLONNA;
		
		
		// These last two names are compared with equals, so only exact case matches;
		// "unitadimisura" falls through to the default.
		if (styleClass.equals(style_unitaDiMisura)) 
			return CLASSI_STILE.CLASSE_UNITA;
		if (styleClass.equals(style_dicituraEsito)) 
			return CLASSI_STILE.CLASSE_CELLA_DATO_ESITO;

		// Any other name is logged and mapped to CLASSE_DICITURA_RIGO, so an unrecognised style
		// still yields a usable cell style.
		System.out.println("CreatoreCelle.InterpreteStile.getClasseStileDaStyleClass: non \ufffd stato gestito lo style ("
				+ styleClass + ")" + " . verr\u00e0 impostato uno style di default");

		return CLASSI_STILE.CLASSE_DICITURA_RIGO;

	}

	/*
	 * METODO CHE IN BASE AL tipo (text, selct, ec...) ed al formato cerca di
	 * capire quale stile applicare al campo delle colonne della tabella.
	 */
	protected static CLASSI_STILE getClasseStileDaType(TagType tag) {
		String modelType_Decimale = "Decimale";
		String modelType_importo = "importo";
		String modelType_CodiceFiscale = "CodiceFiscale";
		String modelType_Provincia = "Provincia";

		// The model of a textfield and its formato are dereferenced without checks, so both must
		// be non-null.
		if (tag instanceof TextfieldType) {
			ModelType model = ((TextfieldType) tag).getModel();
			// Decimale is tested before the length is read, so a Decimale field of length 3 still
			// gets CLASSE_TEXTFIELD_DECIMALE.
			if (model.getFormato().equalsIgnoreCase(modelType_Decimale)) {
				return CLASSI_STILE.CLASSE_TEXTFIELD_DECIMALE;
			}
			Integer lunghezzaModel = model.getLunghezza();
			// Without a length the format decides: importo and any unlisted format give the 11
			// currency style, CodiceFiscale gives 30 and Provincia gives 3.
			if (lunghezzaModel == null) {
				String formato = model.getFormato();
				if (formato.equalsIgnoreCase(modelType_importo)) 
					return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA;
				else if (formato.equalsIgnoreCase(modelType_CodiceFiscale)) 
					return CLASSI_STILE.CLASSE_TEXTFIELD_30;
				else if (formato.equalsIgnoreCase(modelType_Provincia)) 
					return CLASSI_STILE.CLASSE_TEXTFIELD_3;
				else return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA;
			} else {
				// Lengths are bucketed: 1 to 3 give 3, 4 to 6 give 6, 30 and 60 map to themselves,
				// and 0, 11 and 16 give the currency style; any other length, such as 7, leaves
				// the switch and reaches the logged default below.
				switch (lunghezzaModel) {
				case 1:
				case 2:
				case 3:
					return CLASSI_STILE.CLASSE_TEXTFIELD_3;

				case 4:
				case 5:
				case 6:
					return CLASSI_STILE.CLASSE_TEXTFIELD_6;

				case 30:
					return CLASSI_STILE.CLASSE_TEXTFIELD_30;

				case 60:
					return CLASSI_STILE.CLASSE_TEXTFIELD_60;


				case 16:
				case 11:
				case 0:
					return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA;
				}
			}

		} else if (tag instanceof ComboboxType)
			return CLASSI_STILE.CLASSE_COMBOBOX;

		else if (tag instanceof CheckboxType)
			return CLASSI_STILE.CLASSE_CHECKBOX;

		else if (tag instanceof TextareaType)
			return CLASSI_STILE.CLASSE_TEXTAREA;

		// Reached by tags of any other class and by textfield lengths not in the switch; both get
		// CLASSE_TEXTFIELD_6.
		System.out.println("InterpreteStile.getClasseStileDaType: non \ufffd stato gestito il tipo (" + tag + ")"
				+ " . verr\u00e0 impostato uno style di default");
		return CLASSI_STILE.CLASSE_TEXTFIELD_6;

	}

	/* parser di stringhe del tipo struttura15;nomecampo1 */
	protected Vector<String> parserStyleClassMultiplo(String styleClass) {
		// When styleClass is null the result is an empty vector, not null.
		Vector<String> v = new Vector<String>();
		if (styleClass != null) {
			// StringTokenizer skips empty tokens, so "struttura15;;nomecampo1" gives the same two
			// elements as "struttura15;nomecampo1".
			StringTokenizer st = new StringTokenizer(styleClass, ";");
			while (st.hasMoreTokens())
				v.addElement(st.nextToken());
			return v;
		} else
			return v;

	}

}
