/*
 * Static helpers that turn a map of labels to numbers into a 3D pie chart with a legend and
 * tooltips. The chart is written at 600 by 400 pixels as a JPEG file, as PNG to a stream or as PNG
 * bytes. Each call builds a fresh dataset and chart from the map.
 */
package eflow.reports.charts;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class PizzaChart {

	public static void createImage(String titulo, Map values, String caminho)
			throws IOException {

		JFreeChart chart = createChart(titulo, values);


        ChartUtilities.saveChartAsJPEG(new File(caminho), chart, 600, 400);
	}
	
	public static void createOutputImage(OutputStream out, String titulo, Map values) throws IOException{
		JFreeChart chart = createChart(titulo, values);
		
		ChartUtilities.writeChartAsPNG(out, chart, 600, 400);
	}
	
	public static byte[] encodeAsPng(String titulo, Map values) throws IOException{
		
		JFreeChart chart = createChart(titulo, values);
		
		ChartRenderingInfo info = new ChartRenderingInfo();
		
		return (ChartUtilities.encodeAsPNG(chart.createBufferedImage(600, 400)));
	}
	
	private static JFreeChart createChart(String titulo, Map values){
		
		PieDataset dataset = createSampleDataset(values);

		return( ChartFactory.createPieChart3D(titulo, dataset, true,
               true, false ));
	}
	
	/**
	 * Keys must be Strings and values Doubles, or the casts throw ClassCastException. Slices
	 * follow the map's iteration order, which a HashMap leaves unspecified.
	 */
	private  static PieDataset createSampleDataset(Map values) {
        DefaultPieDataset result = new DefaultPieDataset();

        for (Iterator iterator = values.keySet().iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Double _double = (Double) values.get(key);
			result.setValue(key, _double);
		}
      

        return result;
    }
	
	/**
	 * Writes the PNG bytes of a two-slice chart with an empty title to standard output.
	 */
	public static void main(String[] args) {
		Map values = new HashMap();
		values.put("Procedimento", new Double(42));
		values.put("Normativo", new Double(26));
		try {
			createOutputImage(System.out, "", values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
