/*
 * Runs an HQL query through Hibernate after pruning the conditions whose named parameters have no
 * value. getClausula scans the query text for :name tokens and picks those the caller's map leaves
 * null or absent. It uses regular expressions built from the constants below to cut each such
 * comparison out, together with its neighbouring and/or or with the where keyword. executar then
 * compiles the pruned text, binds each remaining named parameter from the same map and returns the
 * result list.
 */
package eflow.persistence.hibernate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.hibernate.Query;
import net.sf.hibernate.Session;

public class FiltroHQL {

	/**
	 * Building blocks for the removal patterns. Keywords are matched in lower case only, so
	 * conditions joined by AND, OR, WHERE or IN in upper case are not recognised.
	 */
	private static final String espaco = "(\\s*)";

	private static final String espacoObrigatorio = "(\\s+)";

	private static final String palavra = "(\\p{Alpha}\\w*)";

	/**
	 * A dotted property path such as p.cliente.nome, where each segment starts with a letter.
	 */
	private static final String atributo = "(" + palavra + "(\\." + palavra
			+ ")*)";

	private static final String parametro = "(:" + palavra + ")";

	private static final String operador = "(<|>|<=|>=|=|<>|(like))";

	private static final String opIn = espacoObrigatorio + "(in)" + espaco;

	/**
	 * Whitespace is required on both sides, so the connector cannot match the letters or inside a
	 * word such as order.
	 */
	private static final String opRelacional = espacoObrigatorio
			+ "(or|and)(\\s+)";

	private static final String where = espaco + "where" + espaco;

	private String nome;

	private String consulta;

	public FiltroHQL() {
		super();
	}

	public FiltroHQL(String nome, String consulta) {
		super();
		this.setNome(nome);
		this.setConsulta(consulta);
	}

	public String getConsulta() {
		return consulta;
	}

	public void setConsulta(String consulta) {
		this.consulta = consulta;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * The map serves both steps: a null or missing entry removes the condition from the text, and
	 * any other value is bound. Collections go through setParameterList so they can fill an in
	 * (:lista) list. A null the patterns could not remove reaches setParameter unchanged.
	 */
	public List executar(Object conexao, Map listaParametro) throws Exception {
		String clausula = this.getClausula(listaParametro);
		Session session = (Session) conexao;
		Query query = session.createQuery(clausula);
		String[] listaParametroQuery = query.getNamedParameters();
		for (int i = 0; i < listaParametroQuery.length; i++) {
			Object param = listaParametro.get(listaParametroQuery[i]);
			if (param instanceof Collection) {
				query.setParameterList(listaParametroQuery[i], (Collection) param);
			} else {
				query.setParameter(listaParametroQuery[i], param);
			}
		}
		return query.list();
	}

	/**
	 * Each null parameter is cut in two passes: first the form with at most one pair of
	 * parentheses, then the form wrapped in one or more pairs. Example: for 'where a.x = :x and
	 * b.y = :y' with only y null, the pattern matches ' and b.y = :y', leaving 'where a.x = :x '.
	 * The where patterns run once, with the last name taken from the list.
	 */
	private String getClausula(Map listaParametro) {
		List listaParametroQuery = this.getListaParametroQuery();
		List listaParametroNulo = this.getListaParametroNulo(
				listaParametroQuery, listaParametro);
		String consulta = this.getConsulta();
		String parametro = null;
		while (listaParametroNulo.size() > 0) {
			parametro = (String) listaParametroNulo.remove(0);
			consulta = consulta
					.replaceAll(this.getPatternRelacionalSimples(parametro), " ");
			consulta = consulta
					.replaceAll(this.getPatternRelacionalCompleto(parametro), " ");
		}
		if (parametro != null) {
			consulta = consulta.replaceAll(this.getPatternWhereSimples(parametro), " ");
			consulta = consulta.replaceAll(this.getPatternWhereCompleto(parametro), " ");
		}
		return consulta;
	}

	private List getListaParametroQuery() {
		Pattern p = Pattern.compile(parametro);
		Matcher m = p.matcher(this.getConsulta());
		List lista = new ArrayList();
		while (m.find()) {
			// Duplicate names are kept, and a repeated null name just makes a later pass find
			// nothing to replace.
			lista.add(m.group().replaceAll(":", ""));
		}
		return lista;
	}

	private List getListaParametroNulo(List listaParametroQuery, Map listaParametro) {
		List listaParametroNulo = new ArrayList();
		Iterator it = listaParametroQuery.iterator();
		while (it.hasNext()) {
			String parametroQuery = (String) it.next();
			Object valorParametro = listaParametro.get(parametroQuery);
			if (valorParametro == null) {
				listaParametroNulo.add(parametroQuery);
			}
		}
		return listaParametroNulo;
	}

	private String getPatternRelacionalSimples(String parametro) {
		String clausula = this.getExpressaoSimples(parametro);
		return "((" + opRelacional + clausula + ")|(" + clausula + opRelacional + "))";
	}

	private String getPatternRelacionalCompleto(String parametro) {
		String clausula = this.getExpressaoCompleta(parametro);
		return "((" + opRelacional + clausula + ")|(" + clausula + opRelacional + "))";
	}

	private String getPatternWhereSimples(String parametro) {
		return "(" + where + getExpressaoSimples(parametro) + ")";
	}

	private String getPatternWhereCompleto(String parametro) {
		return "(" + where + getExpressaoCompleta(parametro) + ")";
	}

	private String getExpressaoSimples(String parametro) {
		// The word boundary keeps :id from also matching the start of :idade.
		String param = "(:" + parametro + "\\b)";
		String expr1 = espaco + atributo + espaco + operador + espaco + param + espaco;
		String expr2 = espaco + param + espaco + operador + espaco + atributo + espaco;
		String expr3 = espaco + atributo + opIn + "\\(" + espaco + param + espaco + "\\)"
				+ espaco;
		String expr = "((" + expr1 + ")|(" + expr2 + ")|(" + expr3 + "))";
		return "(" + expr + "|(" + espaco + "\\(" + expr + "\\)" + espaco + "))";
	}

	private String getExpressaoCompleta(String parametro) {
		String param = "(:" + parametro + "\\b)";
		String expr1 = espaco + atributo + espaco + operador + espaco + param + espaco;
		String expr2 = espaco + param + espaco + operador + espaco + atributo + espaco;
		String expr3 = espaco + atributo + opIn + "\\(" + espaco + param + espaco + "\\)"
				+ espaco;
		String expr = "((" + expr1 + ")|(" + expr2 + ")|(" + expr3 + "))";
		return "((\\((" + espaco + "|\\()*)+" + expr + "(("
				+ espaco + "|\\))*\\))+)";
	}
}
