/*
 * Manual check that opens an EflowDelegate, asks it to remove the process definition with one
 * fixed id, and closes the delegate in the finally block.
 */
package eflow.client.test;

import eflow.client.EflowDelegate;

import org.jbpm.model.definition.impl.DefinitionImpl;

public class Test01 {
    public static void main(String[] args) {
        EflowDelegate delegate = null;
        try {
            delegate = new EflowDelegate();
           
            // Only the id is set on this definition before it is handed to removeProcess.
            DefinitionImpl def = new DefinitionImpl();
            def.setId(new Long(314572833L));
            delegate.removeProcess(def);
            
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            delegate.close();
        }
    }
}
