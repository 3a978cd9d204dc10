/*
 * Turns a filled BeanMensagem into a commons-mail HtmlEmail with SMTP host, port and login,
 * subject, sender, each recipient in list order and the HTML body. It then builds the MIME message
 * so the email can be sent later with sendMimeMessage.
 */
package eflow.mail;

import java.util.Iterator;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;

public class BuilderEmail {

    public static Email criaEmail(BeanMensagem mensagem) throws EmailException {
        HtmlEmail emailSimples = new HtmlEmail();

        emailSimples.setHostName(mensagem.getHostSmtp());
        // Both the user and the password are trimmed, so neither may be null.
        emailSimples.setAuthentication(mensagem.getUsuario().trim(), mensagem
                .getSenha().trim());
        emailSimples.setSmtpPort(mensagem.getSmtpPort());
        
        emailSimples.setSubject(mensagem.getAssunto());

        emailSimples.setFrom(mensagem.getRemetente());
        Iterator it = mensagem.getListaDestinatario().iterator();
        while (it.hasNext()) {
            String email = (String) it.next();
            emailSimples.addTo(email);
        }
        emailSimples.setHtmlMsg(mensagem.getTextoMensagem());

        emailSimples.setDebug(false);
        // Built once here, so a retried send goes out with the same message.
        emailSimples.buildMimeMessage();

        return emailSimples;
    }

}
