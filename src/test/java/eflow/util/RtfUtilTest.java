/*
 * Checks that rtf2text keeps only the document's text, drops the control words and turns each \par
 * into a newline.
 */
package eflow.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RtfUtilTest {

	@Test
	public void rtfBecomesItsText() {
		String rtf = "{\\rtf1\\ansi{\\fonttbl\\f0\\fnil Arial;}\\f0\\b Primeira\\b0  linha\\par\nSegunda\\par\n}";
		assertEquals("Primeira linha\nSegunda\n", RtfUtil.rtf2text(rtf));
	}
}
