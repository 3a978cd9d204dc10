/*
 * Static helpers that feed a collection of JavaBeans to JasperReports and deliver the result as
 * PDF bytes, a PDF or HTML file, a PDF servlet response or a Swing preview window. Every method
 * wraps the beans in a JRBeanCollectionDataSource, so each bean is one report row whose properties
 * supply the fields. The compileAndGenerate variants compile the design file on each call, and the
 * others expect an already compiled report file. main builds sample rows and runs two of the
 * exports.
 */
package eflow.reports;

import eflow.reports.model.TimeProcessReport;

import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JasperManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.view.JasperViewer;

public class UtilReport {

    public static byte[] compileAndGeneratePdfReport(String caminho,
            Collection beanCollection, Map parametros) throws Exception{

        JRBeanCollectionDataSource jrDataSource = new JRBeanCollectionDataSource(
			beanCollection);
		// Here caminho is the source design rather than a compiled report, and the compiled report
		// lives only for this call.
		JasperReport jr = JasperManager.compileReport(caminho);
		byte[] relatorio = JasperRunManager.runReportToPdf(jr, parametros,
				jrDataSource);
		return relatorio;
	}

    public static byte[] generatePdfReport(String caminho,
            Collection beanCollection, Map parametros) throws Exception{
		JRBeanCollectionDataSource jrDataSource = new JRBeanCollectionDataSource(
				beanCollection);
		byte[] relatorio = JasperRunManager.runReportToPdf(caminho, parametros,
				jrDataSource);
		return relatorio;
	}

    public static void generatePdfReportFile(String caminho, String arquivo,
            Collection beanCollection, Map parametros) throws Exception{
		JRBeanCollectionDataSource jrDataSource = new JRBeanCollectionDataSource(
				beanCollection);
		JasperRunManager.runReportToPdfFile(caminho, arquivo, parametros,
				jrDataSource);
	}

    /**
     * The report is rendered to bytes in full before anything is written, so a failed fill throws
     * before the response gets a content type.
     */
    public static void generatePdfReport(String caminhoArquivo,
            HttpServletResponse resposta, Collection beanCollection,
			Map parametros) throws Exception{
        byte[] bytes;
		bytes = generatePdfReport(caminhoArquivo, beanCollection, parametros);
		// Looks up the MIME type mapped to the .pdf extension; the file name is only a key for
		// that lookup.
		resposta.setContentType(URLConnection.getFileNameMap().getContentTypeFor(
				"test.pdf"));
        OutputStream out = resposta.getOutputStream();
		out.write(bytes, 0, bytes.length);
		out.flush();
		// Closing the response stream ends the response, so nothing can be added to it after this
		// call.
		out.close();
	}

    public static void compileAndGeneratePdfReport(String caminhoArquivo,
            HttpServletResponse resposta, Collection beanCollection,
			Map parametros) throws Exception{
        byte[] bytes;
		bytes = compileAndGeneratePdfReport(caminhoArquivo, beanCollection,
				parametros);
		resposta.setContentType(URLConnection.getFileNameMap().getContentTypeFor(
				"test.pdf"));
        OutputStream out = resposta.getOutputStream();
		out.write(bytes, 0, bytes.length);
		out.flush();
		out.close();
	}

    public static String generateHtmlReportFile(String caminho,
            Collection beanCollection, Map parametros) throws Exception{
		JRBeanCollectionDataSource jrDataSource = new JRBeanCollectionDataSource(
				beanCollection);
		// Returns the name of the HTML file the library writes, which it derives from the report
		// file name.
		return JasperRunManager.runReportToHtmlFile(caminho, parametros,
				jrDataSource);
	}

    public static void generateHtmlReportFile(String caminho, String arquivo,
            Collection beanCollection, Map parametros) throws Exception{
		JRBeanCollectionDataSource jrDataSource = new JRBeanCollectionDataSource(
				beanCollection);
		JasperRunManager.runReportToHtmlFile(caminho, arquivo, parametros,
				jrDataSource);

	}

    /**
     * Fills a compiled report and shows it in a JasperViewer. The false flag keeps the JVM running
     * when the window closes, and DISPOSE_ON_CLOSE frees the frame. Errors are printed, not
     * thrown.
     */
    public static void viewReport(String caminhoArquivo,
            Collection beanCollection, Map parametros){
		try {
            JRBeanCollectionDataSource jrDataSource = new JRBeanCollectionDataSource(
				beanCollection);
            JasperPrint impressao = JasperManager.fillReport(caminhoArquivo,
					parametros, jrDataSource);
            JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.show();
			jrviewer
					.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * Sample data: two rows per process, a Total and an Estouro category with string values. They
     * are rendered from a fixed absolute Windows path with no report parameters.
     */
    public static void main(String[] args) throws Exception{
        List fields = new ArrayList();
        TimeProcessReport t = new TimeProcessReport();
		t.setProcesso("Processo 1");
		t.setCategoria("Total");
		t.setValor("10");
		fields.add(t);
		t = new TimeProcessReport();
		t.setProcesso("Processo 1");
		t.setCategoria("Estouro");
		t.setValor("3");
		fields.add(t);
		t = new TimeProcessReport();
		t.setProcesso("Processo 2");
		t.setCategoria("Total");
		t.setValor("15");
		fields.add(t);
		t = new TimeProcessReport();
		t.setProcesso("Processo 2");
		t.setCategoria("Estouro");
		t.setValor("7");
		fields.add(t);
		t = new TimeProcessReport();
		t.setProcesso("Processo 3");
		t.setCategoria("Total");
		t.setValor("53");
		fields.add(t);
		t = new TimeProcessReport();
		t.setProcesso("Processo 3");
		t.setCategoria("Estouro");
		t.setValor("17");
		fields.add(t);
        String path = "D:\\eclipse\\workspace\\eflow\\web\\WEB-INF\\classes\\";
        generatePdfReport(path + "timeProcessReport.jasper", fields, null);
        generateHtmlReportFile(path + "timeProcessReport.jasper", fields, null);
	}
}
