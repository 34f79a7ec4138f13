/*
 * Declares two ways to obtain a BufferedReader for a study code and year, one also taking a PDF
 * name.
 */
package zallavo.IDPC.v1.pdf.risorse;

import java.io.BufferedReader;

public interface ILettoreRes {

	BufferedReader getFile(final String codiceStudio, final String anno, final String nomePdf);

	BufferedReader getFile(final String codiceStudio, final String anno);
}
