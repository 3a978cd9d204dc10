/*
 * Static helpers that turn lists of domain objects into maps keyed by id or login, plus small
 * response and string helpers. Most list helpers first put a placeholder String under key -1, or
 * under the empty string for users, so the values mix that String with objects or names. The
 * TreeMap-based helpers iterate in ascending key order, which puts the placeholder first when real
 * ids are non-negative. A later element with the same key replaces an earlier one, the placeholder
 * included.
 */
package eflow.FormsFrameWork.util;

import eflow.FormsFrameWork.forms.nConf.Natureza;
import eflow.FormsFrameWork.forms.nConf.Status;
import eflow.FormsFrameWork.forms.nConf.Tipo;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.forms.nConf.TipoCausa;
import eflow.FormsFrameWork.forms.nConf.TipoRisco;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.StatusCampo;
import eflow.model.organisation.Area;
import eflow.model.user.User;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.http.HttpServletResponse;

import org.jbpm.model.definition.Definition;

public class FormsUtil {

	private FormsUtil() {
		
	}

	/**
	 * Values are the Natureza objects themselves. The TreeMap compares keys, so each getId() must
	 * be non-null and comparable with the Long -1 key, or put throws.
	 */
	public static Map listNat2Map(List l) {
		Map mapa = new TreeMap();
		
		mapa.put(new Long(-1), "Selecione...");
		Iterator iter = l.iterator();
		while (iter.hasNext()) {
			Natureza element = (Natureza) iter.next();
			mapa.put(element.getId(), element);
		}
		return mapa;
	}
	
	public static Map listStatus2Map(List l) {
		Map mapa = new TreeMap();
		
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = l.iterator();
		while (iter.hasNext()) {
			Status element = (Status) iter.next();
			mapa.put(element.getId(), element);
		}
		return mapa;
	}
	
	public static Map listTipo2Map(List allTipoNConf) {
		Map mapa = new TreeMap();
		 
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = allTipoNConf.iterator();
		while (iter.hasNext()) {
			Tipo element = (Tipo) iter.next();
			mapa.put(element.getId(), element);
		}
		return mapa;
	}

	/**
	 * Maps each Definition's id to its name, not to the Definition itself.
	 */
	public static Map collectionProc2Map(Collection processos) {
		Map mapa = new TreeMap();
		 
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = processos.iterator();
		while (iter.hasNext()) {
			Definition element = (Definition) iter.next();
			mapa.put(element.getId(), element.getName());
		}
		return mapa;
	}
	
	public static Map listTiposAcao2Map(List allTipoAcao) {
		// Backed by a HashMap, as are the two helpers below, so the placeholder is not guaranteed
		// to come first when the map is iterated.
		Map mapa = new HashMap();
		 
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = allTipoAcao.iterator();
		while (iter.hasNext()) {
			TipoAcao element = (TipoAcao) iter.next();
			mapa.put(element.getId(), element);
		}
		return mapa;
	}
	
	public static Map listTipoCausa2Map(List allTipoCausa) {
		Map mapa = new HashMap();
		 
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = allTipoCausa.iterator();
		while (iter.hasNext()) {
			TipoCausa element = (TipoCausa) iter.next();
			mapa.put(element.getId(), element);
		}
		return mapa;
	}
	
	public static Map listTiposRisco2Map(List allTipoRisco) {
		Map mapa = new HashMap();
		 
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = allTipoRisco.iterator();
		while (iter.hasNext()) {
			TipoRisco element = (TipoRisco) iter.next();
			mapa.put(element.getId(), element);
		}
		return mapa;
	}
	
	/**
	 * Puts in no placeholder, so every value is a Form and callers may cast all of them.
	 */
	public static Map listForm2Map(List forms) {
		Map mapa = new TreeMap();
		
		Iterator iter = forms.iterator();
		while (iter.hasNext()) {
			Form element = (Form) iter.next();
			mapa.put(element.getIdForm(), element);
		}
		return mapa;
	}
	
	public static Map listFormString2Map(List forms) {
		Map mapa = new TreeMap();
		
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = forms.iterator();
		while (iter.hasNext()) {
			Form element = (Form) iter.next();
			mapa.put(element.getIdForm(), element.getNome());
		}
		return mapa;
	}

	/**
	 * A null list yields an empty map. Keys are the linked form's id, so for two records of one
	 * form only the last stays, and a record with no form throws NullPointerException.
	 */
	public static Map listRegForm2Map(List allFormsRegGrupo) {
		Map mapa = new TreeMap();
		 
		if (allFormsRegGrupo == null) {
			return mapa;
		}
		Iterator iter = allFormsRegGrupo.iterator();
		while (iter.hasNext()) {
			FormRegistro element = (FormRegistro) iter.next();
			mapa.put(element.getForm().getIdForm(), element);
		}
		return mapa;
	}

	/**
	 * Writes a script that focuses the opener window and closes the current one when the opener is
	 * still open. The content type is set before getWriter so that it applies to the writer.
	 */
	public static void closeWindow(HttpServletResponse response) throws Exception {
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		out.println("<script language='JavaScript'>");
		out.println("if (!window.opener.closed) {");
		out.println("\twindow.opener.focus();");
		out.println("\twindow.close();");
		out.println("}");
		out.println("</script>"); 
		
	}

	public static Map setAreas2Map(Set set) {
		Map mapa = new TreeMap();
		
		mapa.put(new Long(-1), "------Selecione-----");
		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			Area element = (Area) iter.next();
			mapa.put(element.getId(), element.getName());
		}
		return mapa;
	}
	
	/**
	 * Keys are logins, and the placeholder's empty-string key sorts before any non-empty login. A
	 * null list still returns the placeholder, unlike listRegForm2Map.
	 */
	public static Map listUsr2Map(List list) {
		Map mapa = new TreeMap();
		
		mapa.put("", "------Selecione-----");
		if(list == null){
			return mapa;
		}
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			User element = (User) iter.next();
			mapa.put(element.getLogin(), element.getName());
		}
		return mapa;
	}

	/**
	 * Returns true at the first entry whose name equals campo and whose status is STATUS_ENABLED.
	 * A matching entry with another status does not stop the search, and an empty list gives
	 * false.
	 */
	public static boolean isStatusCampoEnabled(List list, String campo) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			StatusCampo element = (StatusCampo) it.next();
			if (element.getNomeCampo().equals(campo)) {
				if (element.getStatus().intValue() == StatusCampo.STATUS_ENABLED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * For example, "fulano" becomes "Fulano". An empty string throws
	 * StringIndexOutOfBoundsException, null throws NullPointerException, and toUpperCase uses the
	 * default locale.
	 */
	public static String uppercaseFirstLetter(String s){
		String first = String.valueOf(s.charAt(0)).toUpperCase();
		return first + s.substring(1, s.length());
	}
	
	public static void main(String[] ar) {
		System.out.println(uppercaseFirstLetter("fulano"));
	}
	
}
