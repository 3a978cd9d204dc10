package org.jbpm.par;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import org.jbpm.DefinitionService;
import org.jbpm.ExecutionReadService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.impl.DefinitionImpl;

/**
 * Process archives for tests: the bytes of an archive built from a processdefinition.xml text and
 * extra entries, and its deployment through DefinitionService.
 */
public class TestArchive {

    /** entries: archive path to byte[] or String (written as UTF-8); may be null. */
    public static byte[] build(String processDefinitionXml, Map entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        JarOutputStream jar = new JarOutputStream(bytes);
        jar.putNextEntry(new JarEntry(ArchiveParser.PROCESS_DEFINITION));
        jar.write(processDefinitionXml.getBytes("UTF-8"));
        if (entries != null) {
            for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                jar.putNextEntry(new JarEntry((String) entry.getKey()));
                Object content = entry.getValue();
                jar.write(content instanceof String ? ((String) content).getBytes("UTF-8") : (byte[]) content);
            }
        }
        jar.close();
        return bytes.toByteArray();
    }

    public static JarInputStream stream(byte[] archive) throws IOException {
        return new JarInputStream(new ByteArrayInputStream(archive));
    }

    /**
     * Deploys as a new version in the company of def's process group (def also carries status,
     * date, swimlanes, registers, as EflowDelegate.insertProcess takes them) and returns the
     * deployed definition.
     */
    public static DefinitionImpl deploy(byte[] archive, DefinitionImpl def) throws Exception {
        DefinitionService definitionService = JbpmServiceFactory.getInstance().openDefinitionService();
        try {
            definitionService.deployProcessArchive(stream(archive), def);
        } finally {
            definitionService.close();
        }
        String name = new ArchiveParser(stream(archive)).getDefinition().getName();
        ExecutionReadService reader = JbpmServiceFactory.getInstance().openExecutionService();
        try {
            return (DefinitionImpl) reader.getLatestDefinitionByCompany(name, def.getProcessGroup().getCompany().getId());
        } finally {
            reader.close();
        }
    }
}
