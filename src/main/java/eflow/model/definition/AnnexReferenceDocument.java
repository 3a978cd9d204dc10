/*
 * Annex document contract: exposes its file name and raw content bytes.
 */
package eflow.model.definition;

public interface AnnexReferenceDocument {

    public abstract byte[] getBytes();

    public abstract String getFileName();

}
