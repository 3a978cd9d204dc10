/*
 * Prints a one-line user status into the page: name and login with a logoff link, or a login link
 * when the user can't be resolved.
 */
package eflow.web.tag;

import eflow.model.user.User;
import eflow.web.struts.action.Authentication;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class UserInfoTag extends TagSupport {
	public int doStartTag() throws JspException {
		JspWriter jspOut = pageContext.getOut();
		try {
			try
			{
				// Name and login are HTML-escaped, so markup in them is shown as text, not
				// rendered.
				User user = Authentication.getUser((HttpServletRequest) pageContext.getRequest());
				jspOut.println("Usuário: " + StringEscapeUtils.escapeHtml(user.getName()) + " [" + StringEscapeUtils.escapeHtml(user.getLogin()) + "] | <a href=\"loginPage.do\">logoff</a>");
			} catch(SecurityException e) {
				jspOut.println("Você não está logado | <a href=\"loginPage.do\">login</a>");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}
}
