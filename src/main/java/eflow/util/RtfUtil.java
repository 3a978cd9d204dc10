package eflow.util;

import java.io.StringReader;

import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * <p>Classe com métodos que auxiliam na conversão de atributos texto rtf para texto puro, aparentemente não faz formatação.</p>
 */
public class RtfUtil {

	//---------- Métodos ----------
	
	/**
	 * Remove a formatação de uma string em rtf, retornando a respectiva string em texto
	 * @param txt String que será removida a formatação
	 * @return null se houve algum erro ou a string texto
	 */
	public static String rtf2text( String txt ){
	    //---------- Cria classes e objetos básicos para formatação do Text ----------
	    RTFEditorKit rtf_edit = new RTFEditorKit();
	    // The result is read from rtf_doc alone, and the pane setup does not change it.
	    JTextPane    jtp_rtf  = new JTextPane();
	    StyleContext rtf_context = new StyleContext();
	    DefaultStyledDocument rtf_doc = new DefaultStyledDocument(rtf_context);
	    
	    //---------- Configura os objetos ----------
	    jtp_rtf.setEditorKit(rtf_edit);
	    jtp_rtf.setContentType("text/rtf");
	    
	    // Formatting is dropped and paragraph marks become newlines. Any failure, including a null
	    // txt, is printed and returns null.
	    try {
	        //---------- Ler o StringReader dentro do StyledDocument ----------
	        rtf_edit.read(new StringReader(txt), rtf_doc, 0);
	        
	        //---------- Seta o documento no JTextPane ----------
	        jtp_rtf.setDocument(rtf_doc);
	        
	        //---------- Pega o texto do StyledDocument ----------
	        return rtf_doc.getText(0, rtf_doc.getLength());
	    } catch( Exception ex ) {
	    	ex.printStackTrace();
	        return null;
	    } 
	}
	
	/**
	 * This sample prints the two text lines of a small RTF body, followed by the empty paragraphs
	 * as blank lines.
	 */
	public static void main(String[] args) {
		System.out.println(rtf2text("{\\rtf1\\ansi\n" + 
				"{\\fonttbl\\f0\\fnil Monospaced;\\f1\\fnil Microsoft Sans Serif;\\f2\\fnil Arial;}\n" + 
				"\\margl1701\\margr1701\\margt1417\\margb1417\\widowctrl\n" + 
				"\\li0\\ri0\\fi0\\ql\\f2\\fs28\\i0\\b\\ul0\\cf0 linha21\\par\n" + 
				"linha2\\par\n" + 
				"\\f1\\fs22\\b0\\par\n" + 
				"\\par\n" + 
				"\\li0\\ri0\\fi0\\ul0\\par\n" + 
				"}"));
	}
}
