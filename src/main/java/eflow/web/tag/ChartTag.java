/*
 * Sends the byte array held in the request attribute "chart" straight to the response, with the
 * content type the JDK file name map gives for a .png name; any failure is printed and the body is
 * still included.
 */
package eflow.web.tag;

import java.io.OutputStream;
import java.net.URLConnection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ChartTag extends TagSupport {
	public int doStartTag() throws JspException {
		try {
			byte[] bytes = (byte[]) pageContext.getRequest()
					.getAttribute("chart");
			String contentType = URLConnection.getFileNameMap().getContentTypeFor("teste.png");
			pageContext.getResponse().setContentType(contentType);
			OutputStream out = pageContext.getResponse().getOutputStream();
			out.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}
}
