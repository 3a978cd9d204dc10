/*
 * Serializable bean pairing a file name with the file's raw bytes and a Long id, exposed through
 * plain accessors.
 */
package eflow.FormsFrameWork.forms.veiculo;

import java.io.Serializable;

/**
 * File attached to a form record (FormRegistro.arquivos); saved with the record.
 */
public class Arquivo implements Serializable {

    private Long id;
    private String nome;
    private byte[] arquivo;

    /** default constructor */
    public Arquivo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public byte[] getArquivo() {
        return this.arquivo;
    }

    /**
     * Stores the caller's array reference as given, so later changes to that array show through
     * here and through getArquivo.
     */
    public void setArquivo(byte[] arquivo) {
        this.arquivo = arquivo;
    }
}
