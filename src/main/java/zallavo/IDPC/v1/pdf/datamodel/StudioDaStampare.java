/*
 * Pairs a ContenitoreRecordsInput with a posizione string map, storing both given references, so
 * the caller's later changes to the map show through getPosizione.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import java.util.Map;

public class StudioDaStampare {
	ContenitoreRecordsInput contenitoreRecordsInput;
	Map<String, String> posizione;

	public StudioDaStampare(ContenitoreRecordsInput contenitoreRecordsInput, Map<String, String> posizione) {
		this.contenitoreRecordsInput = contenitoreRecordsInput;
		this.posizione = posizione;
	}

	public ContenitoreRecordsInput getContenitoreRecordsInput() {
		return contenitoreRecordsInput;
	}

	public Map<String, String> getPosizione() {
		return posizione;
	}
}
