/*
 * A JSP tag that runs when the request has a non-blank "mensagem" attribute. It uses that value as
 * a key in the ApplicationResources bundle, with the locale taken from the session under Struts'
 * locale key, and writes a script that shows the resulting text in a browser alert. The tag body
 * is evaluated in every case.
 */
package eflow.web.dwr;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class AlertMsg extends TagSupport {

	private static final long serialVersionUID = 1L;

	public int doStartTag() throws JspException {

		JspWriter jspOut = pageContext.getOut();

		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();

		String mensagem = (String) request.getAttribute("mensagem");

		if (mensagem != null && mensagem.trim().length() > 0) {
			String texto = ResourceBundle.getBundle("ApplicationResources",
					(Locale) request.getSession().getAttribute(
							"org.apache.struts.action.LOCALE"))
					.getString(mensagem);

			texto = (texto != null) ? texto : mensagem;

			StringBuffer sb = new StringBuffer();

			sb.append("<script language=\"JavaScript\" type=\"text/javascript\">\n");
			// Assigning window.onload holds the alert until the page finishes loading, and it
			// replaces any earlier onload handler on the page.
			sb.append("window.onload=function() { \n");
			sb.append("alert('" + texto + "'); \n");
			sb.append("} \n");
			sb.append("</script>");

			try {
				jspOut.println(sb.toString());

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return EVAL_BODY_INCLUDE;
	}
}
