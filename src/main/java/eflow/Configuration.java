/*
 * Reads settings from a properties file whose path comes from the CONFIGURATION system property,
 * falling back to a fixed Windows path; each getter reopens and reparses the file, so edits to it
 * take effect on the next call.
 */
package eflow;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class Configuration {

    public static final String CONFIGURATION_FILE = "c:\\configuration.properties";


    /**
     * A missing or unreadable file throws out of here as FileNotFoundException or IOException.
     */
    public static Properties readProperties() throws Exception {
        String caminho = System.getProperty("CONFIGURATION");
        if (caminho == null) {
            caminho = CONFIGURATION_FILE;
        }
        FileInputStream arquivo = null;
        arquivo = new FileInputStream(new File(caminho));
        Properties xConfig = new Properties();
        xConfig.load(arquivo);
        arquivo.close();
        return xConfig;
    }

    public static String getXMLBaseLocation() throws Exception {
        // Returns null when the key is absent from the file.
        return readProperties().getProperty("XML_BASELOCATION");
    }

    public static String getXSLBaseLocation() throws Exception {
        return readProperties().getProperty("XSL_BASELOCATION");
    }

    public static String getSMTPPort() throws Exception {
        return readProperties().getProperty("SMTP_PORT");
    }

    public static String getSMTPHost() throws Exception {
        return readProperties().getProperty("SMTP_HOST");
    }

    public static void main(String[] args) {
        try {
            System.out.println(Configuration.getXMLBaseLocation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
