package eflow.reports.model;

/**
 * Classe que cria o formato do relatorio que 
 * verifica qual o tempo de atraso nos processos
 */
public class TimeProcessReport {

	/**
	 * Report row for a category, process, version and activity. No field is validated or
	 * defaulted.
	 */
	private String categoria;
	private String processo;
	/**
	 * versao is a boxed Integer and stays null until it is set.
	 */
	private Integer versao;
	private String atividade;
	/**
	 * valor is held as a String, so it is shown as given and is not summed or compared as a number
	 * here.
	 */
	private String valor ;
	
	/**
	 * @return Returns the categoria.
	 */
	public String getCategoria() {
		return categoria;
	}
	/**
	 * @param categoria The categoria to set.
	 */
	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}
	/**
	 * @return Returns the processo.
	 */
	public String getProcesso() {
		return processo;
	}
	/**
	 * @param processo The processo to set.
	 */
	public void setProcesso(String processo) {
		this.processo = processo;
	}
	/**
	 * @return Returns the valor.
	 */
	public String getValor() {
		return valor;
	}
	/**
	 * @param valor The valor to set.
	 */
	public void setValor(String valor) {
		this.valor = valor;
	}
	/**
	 * @return Returns the atividade.
	 */
	public String getAtividade() {
		return atividade;
	}
	/**
	 * @param atividade The atividade to set.
	 */
	public void setAtividade(String atividade) {
		this.atividade = atividade;
	}
	/**
	 * @return Returns the versao.
	 */
	public Integer getVersao() {
		return versao;
	}
	/**
	 * @param versao The versao to set.
	 */
	public void setVersao(Integer versao) {
		this.versao = versao;
	}
}
