/*
 * Checks that the outgoing mail queue resends a message whose first send failed, and still
 * delivers the message queued after it. A plain ServerSocket first holds a free port and drops the
 * first SMTP connection. A GreenMail SMTP server without authentication is then started on that
 * same port to receive both messages.
 */
package eflow.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.net.ServerSocket;
import javax.mail.internet.MimeMessage;
import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class GerenciaEmailTest {

    @Test
    public void mailWhoseSendFailedIsSentAgainAndTheNextOneToo() throws Exception {
        // Port 0 asks the system for a free port, which the refusing socket uses first and
        // GreenMail uses after it.
        ServerSocket refusing = new ServerSocket(0);
        int port = refusing.getLocalPort();
        GerenciaEmail.getInstancia().addMailCaixaSaida(mensagem(port, "primeira tentativa"));
        // the first send fails: its connection is closed at once
        refusing.setSoTimeout(120000);
        // Waits up to two minutes for the sender's first attempt, then closes that connection
        // before any SMTP exchange.
        refusing.accept().close();
        // Freeing the port lets GreenMail bind it.
        refusing.close();
        GreenMail greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
        try {
            GerenciaEmail.getInstancia().addMailCaixaSaida(mensagem(port, "seguinte"));
            // Two messages must arrive within two minutes: the resent first one and the next one.
            assertTrue(greenMail.waitForIncomingEmail(120000, 2));
            MimeMessage[] received = greenMail.getReceivedMessages();
            // the retry may go out before or after the next mail, which can be queued before the
            // sender puts the failed one back
            String bodies = GreenMailUtil.getBody(received[0]) + GreenMailUtil.getBody(received[1]);
            // Exactly one copy of the first text shows it was sent again once, not twice.
            assertEquals(1, StringUtils.countMatches(bodies, "primeira tentativa"));
            assertTrue(bodies.contains("seguinte"));
        } finally {
            greenMail.stop();
        }
    }

    /**
     * Builds a message aimed at the local test server on the given port.
     */
    private static BeanMensagem mensagem(int port, String texto) {
        BeanMensagem mensagem = new BeanMensagem();
        mensagem.setHostSmtp("127.0.0.1");
        mensagem.setSmtpPort(port);
        mensagem.setUsuario("eflow");
        mensagem.setSenha("senha");
        mensagem.setRemetente("eflow@empresa.example");
        mensagem.addDestinatario("gestor@empresa.example");
        mensagem.setAssunto("Teste");
        mensagem.setTextoMensagem(texto);
        return mensagem;
    }
}
