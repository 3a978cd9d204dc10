/*
 * Fills two placeholders of email_eflow.html with sample text so the template can be checked by
 * running main, which prints the result or the read error.
 */
package eflow.mail;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

public class MailUtil {

    public static String emailTemplate() throws IOException {
        // Relative path, resolved against the working directory.
        File file = new File("email_eflow.html");
        String texto = FileUtils.readFileToString(file, "iso-8859-1");
        texto = StringUtils.replace(texto, "**user**", "Fulano");
        texto = StringUtils.replace(texto, "**linkatividade**", "Fulano \u00e9 Lindo");
        return texto;
    }
    
    public static void main(String[] args) {
        try {
            System.out.println(MailUtil.emailTemplate());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
}
