/*
 * Mutable holder for one outgoing email: subject, HTML body, sender, recipient list and SMTP
 * settings. Callers fill it through setters, and BuilderEmail reads it through getters to build
 * the message, so every value it needs must be set before the bean is queued.
 */
package eflow.mail;

import java.util.ArrayList;

public class BeanMensagem {

    private String textoMensagem;
    private String assunto;
    private String remetente;

    private String hostSmtp;
    /**
     * Stays 0 unless setSmtpPort is called; EflowMail sets it on every bean it builds, with 25 as
     * its fallback.
     */
    private int smtpPort;
    private String usuario;
    private String senha;
    private String erro;
    private boolean autenticar;

    /**
     * Starts empty and is filled by addDestinatario; BuilderEmail casts each element to String, so
     * only strings belong here.
     */
    private ArrayList listaDestinatario = new ArrayList();

    public BeanMensagem() {}

    /**
     * Returns the subject, so it is null until setAssunto is called.
     */
    public String toString() {
        return assunto;
    }
    
    public void addDestinatario(String email) {
        listaDestinatario.add(email);
        
    }

    public void setRemetente(String email) {
        remetente = email;

    }

    public void setHostSmtp(String hostSmtp) {
        this.hostSmtp = hostSmtp;

    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;

    }

    public void setSenha(String senha) {
        this.senha = senha;

    }

    public String getRemetente() {
        return this.remetente;
    }

    public String getHostSmtp() {
        return this.hostSmtp;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setTextoMensagem(String textoMensagem) {
        this.textoMensagem = textoMensagem;
    }

    public String getTextoMensagem() {
        return this.textoMensagem;
    }

    public void setAssunto(String assunto) {
        this.assunto = assunto;
    }

    public String getAssunto() {
        return this.assunto;
    }

    /**
     * Replaces the list by reference, so later addDestinatario calls add to the list passed in.
     */
    public void setListaDestinatario(ArrayList listaDestinatario) {
        this.listaDestinatario = listaDestinatario;
    }

    public ArrayList getListaDestinatario() {
        return listaDestinatario;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public String getErro() {
        return erro;
    }

    public void setAutenticar(boolean autenticar) {
        this.autenticar = autenticar;
    }

    public int getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    public boolean isAutenticar() {
        return autenticar;
    }
}
