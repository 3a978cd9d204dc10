package eflow.mail;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;

/**
 * One shared outbox; every email goes through a single background sender thread.
 */
public class GerenciaEmail {

    private ThreadEmail threadEmail;

    private Thread thread;

    // Padrão de projeto Singleton
    private static final GerenciaEmail instancia = new GerenciaEmail();

    public static GerenciaEmail getInstancia() {
        return instancia;
    }

    /**
     * The sender thread starts when the class is initialised and loops for the life of the JVM.
     */
    private GerenciaEmail() {
        threadEmail = new ThreadEmail();
        thread = new Thread(threadEmail, "threadEmail");
        // Corre com baixa prioridade
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public void addMailCaixaSaida(BeanMensagem beanEmail) {
        try {
            Email email = BuilderEmail.criaEmail(beanEmail);
            addMailCaixaSaida(email);
        } catch (EmailException e) {
            e.printStackTrace();
        }

    }

    /**
     * Emails queued here skip BuilderEmail and go out as given, so they must be built already
     * (buildMimeMessage).
     */
    public void addMailCaixaSaida(Email email) {
        threadEmail.addMail(email);
    }

}
