package eflow.reports.model;

/**
 * Classe que cria o formato do relatorio que 
 * verifica qual processo/atividade esta em alerta.
 */
public class ActivityAlertByProcess {

	/**
	 * Report row for one process and activity pair. Every field starts null and is set only
	 * through the setters.
	 */
	private String processo ;
	private String atividade ;
	/**
	 * Boxed Integers, so an unset count stays null rather than 0. Check for null before unboxing.
	 */
	private Integer valorAlerta;
	private Integer valorTotal;
	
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
	 * @return Returns the valorAlerta.
	 */
	public Integer getValorAlerta() {
		return valorAlerta;
	}
	/**
	 * @param valorAlerta The valorAlerta to set.
	 */
	public void setValorAlerta(Integer valorAlerta) {
		this.valorAlerta = valorAlerta;
	}
	/**
	 * @return Returns the valorTotal.
	 */
	public Integer getValorTotal() {
		return valorTotal;
	}
	/**
	 * @param valorTotal The valorTotal to set.
	 */
	public void setValorTotal(Integer valorTotal) {
		this.valorTotal = valorTotal;
	}
}
