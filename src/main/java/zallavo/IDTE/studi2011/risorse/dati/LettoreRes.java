/*
 * Opens a classpath text resource as a BufferedReader for one year's package. The three-argument
 * form puts the lower-cased study code in front of the name as a folder, then calls the
 * two-argument form.
 */
package zallavo.IDTE.studi2011.risorse.dati;

import zallavo.IDPC.v1.pdf.risorse.ILettoreRes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LettoreRes implements ILettoreRes {

	@Override
	public BufferedReader getFile(final String fileName, final String anno) {
		
		// Class.getResourceAsStream resolves a name without a leading slash against this class's
		// package, so each year's class looks in its own folder. The year argument is not used.
		InputStream is = LettoreRes.class.getResourceAsStream(fileName);
		InputStreamReader isr  = new InputStreamReader(is);
		BufferedReader br  = new BufferedReader(isr );
		return br;
		
	}

	@Override
	public BufferedReader getFile(final String fileName, final String anno, final String codiceStudio) {
		// For example, study "AB1" and file "f.txt" give "ab1/f.txt", which is resolved under this
		// package.
		StringBuilder path = new StringBuilder();
		path.append(codiceStudio.toLowerCase());
		path.append("/");
		path.append(fileName);

		BufferedReader br = getFile(path.toString(), anno);
		return br;
	}
}
