package eflow.util;

/**
 * <p>Classe de utilitários para a camada web de apresentação, auxilia na formatação dos dados.</p>
 */
public class WebUtil {

	//---------- Métodos ----------
	
	/**
	 * Método genérico que formata o campo recebido baseado no limite de caracteres passados
	 * @param field Campo que será aplicado a formatação
	 * @param max Limite máximo de caracteres
	 * @return String formatada
	 */
	public static String format(String field, int max) {
		if (field == null || field.equals("")) return "";
		
		// max must not be negative when the field is longer. The result can reach max + 3
		// characters: max 10 on a 12-character field gives 13.
		if (field.length() > max) {
			return field.substring(0, max) + "...";
		} else {
			return field;
		}
	}
}
