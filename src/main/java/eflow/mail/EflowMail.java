/*
 * Notifies users when a process reaches a state. For each user it fills the web application's
 * email_eflow.html template with the user's name, a link back to the task and the token's message
 * and observation variables. It then queues the result with GerenciaEmail, whose background thread
 * sends it later, and finally sends the whole user list an SMS naming the state. Send failures are
 * handled on that thread and do not reach the caller.
 */
package eflow.mail;

import eflow.Configuration;
import eflow.OrganisationService;
import eflow.atarde.AtardeSMS;
import eflow.model.user.User;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.execution.impl.TokenImpl;
import org.jbpm.model.execution.impl.VariableInstanceImpl;
import org.jbpm.model.log.StateLog;

public class EflowMail {

	/**
	 * Users are handled one at a time; an exception for any user stops the loop, so later users
	 * and the SMS are skipped.
	 */
	public static void enviarEmail(HttpServletRequest request,Collection listUser, StateLog stateLog) throws Exception{
		Iterator it = listUser.iterator();
		while(it.hasNext()){
			User user = (User)it.next();
			enviarEmail(request, user,stateLog);
		}
		
		// Envia também o SMS aos usuários
		AtardeSMS sms = new AtardeSMS(stateLog.getState().getName());
		sms.enviar(listUser);
	}
	
	/**
	 * Looks up every user holding the role and notifies them through the collection overload, SMS
	 * included.
	 */
	private static void enviarEmail(HttpServletRequest request, Long roleId, StateLog stateLog) throws Exception{
		OrganisationService organisationService = JbpmServiceFactory.getInstance().openOrganisationService();
		Collection listUser = organisationService.findUserByRole(roleId);
		enviarEmail(request, listUser,stateLog);
	}
	
    private static void enviarEmail(HttpServletRequest request, User user, StateLog stateLog) throws Exception{
        
		JbpmServiceFactory.getInstance().openExecutionService(user.getLogin());
		
        String url = getUrl(request);
		// The template comes from the web application root, read as ISO-8859-1 (as MailUtil reads
		// it). If it is absent, this user's email fails with FileNotFoundException.
		InputStream in = request.getSession().getServletContext().getResourceAsStream("/email_eflow.html");
		if (in == null) {
		    throw new FileNotFoundException("/email_eflow.html");
		}
		
		String texto;
		try {
		    texto  = IOUtils.toString(in, "ISO-8859-1");
		}
		finally {
		    IOUtils.closeQuietly(in);
		}
		
        StringBuffer sb = new StringBuffer();
        sb.append(StringEscapeUtils.escapeHtml(user.getName()));
        
        StringBuffer href = new StringBuffer();
        href.append(url);
        href.append("/email.do?method=prepare&login=");
        href.append(URLEncoder.encode(user.getLogin(), "UTF-8"));
        href.append("&tokenId=");
        href.append(stateLog.getInvocationLog().getToken().getId());
        href.append("&snm=");
        // snm carries the hash code of the state name, not the name itself.
        href.append(stateLog.getState().getName().hashCode());
        
        StringBuffer link = new StringBuffer();
        link.append("<a href=\"");
        // The href is escaped after URL-encoding the login, so the "&" separators become "&amp;"
        // inside the attribute.
        link.append(StringEscapeUtils.escapeHtml(href.toString()));
        link.append("\" >");
        link.append(StringEscapeUtils.escapeHtml(stateLog.getState().getName()));
        link.append("</a>");        
        
        StringBuffer message = new StringBuffer();
        StringBuffer obs = new StringBuffer();
        
        TokenImpl token = (TokenImpl) stateLog.getInvocationLog().getToken();
		// Only the variables named message and observation are used. String.valueOf turns a null
		// serialized value into the text null, and a missing variable leaves its placeholder
		// replaced by an empty string.
		Map variableInstances = token.findVariableInstances();
		for (Iterator iter = variableInstances.values().iterator(); iter.hasNext();) {
			VariableInstanceImpl variableInstance = (VariableInstanceImpl) iter.next();
			
			if (variableInstance.getName().equals("message")) { 
				message.append(StringEscapeUtils.escapeHtml(String.valueOf(variableInstance.getSerializedValue())));
			} else if (variableInstance.getName().equals("observation")) {
				obs.append(StringEscapeUtils.escapeHtml(String.valueOf(variableInstance.getSerializedValue())));
			}
			
			
		} 

        
        // StringUtils.replace substitutes every occurrence of each placeholder, and all inserted
        // values are already HTML-escaped.
        texto = StringUtils.replace(texto, "**user**", sb.toString());
        texto = StringUtils.replace(texto, "**linkatividade**", link.toString());
        texto = StringUtils.replace(texto, "**message**", message.toString());
        texto = StringUtils.replace(texto, "**obs**", obs.toString());
        // Any failure to read or parse the configured port, such as a missing or non-numeric
        // value, keeps the default of 25.
        int smtpPort = 25;
        try {
        	smtpPort = Integer.parseInt(Configuration.getSMTPPort());
        } catch (Exception e) {}
        
        BeanMensagem beanMensagem = new BeanMensagem();
        beanMensagem.setSmtpPort(smtpPort);
        beanMensagem.setAssunto("Portal - Atividade");
        beanMensagem.setAutenticar(true);
        beanMensagem.setHostSmtp("smtp.mailhost.example");
        // The configured host replaces the default only when it is non-null; an exception from
        // Configuration keeps the default.
        try {
        	if (Configuration.getSMTPHost() != null) beanMensagem.setHostSmtp(Configuration.getSMTPHost());
        } catch (Exception e) {}
        beanMensagem.setRemetente("notifier@mailhost.example");
        beanMensagem.setSenha("CHANGE_ME");
        beanMensagem.setUsuario("notifier@mailhost.example");
        beanMensagem.setTextoMensagem(texto);
        beanMensagem.addDestinatario(user.getEmail());
        
		// Queuing returns at once: GerenciaEmail builds the message now, and its thread sends it
		// later with up to three retries.
		GerenciaEmail.getInstancia().addMailCaixaSaida(beanMensagem);
    }
    
    /**
     * Returns the request URL up to where the servlet path starts. For example, a URL ending in
     * /app/task.do with servlet path /task.do gives the part ending in /app. The path must occur
     * in the URL, or substring throws.
     */
    private static String getUrl(HttpServletRequest request) {
        String path = request.getServletPath();
        String url = request.getRequestURL().toString();
        String ret =  url.substring(0, url.indexOf(path));
        return ret;
        
    }
    
}
