/*
 * Collects category values and renders them as a 3D vertical bar chart, either as 600 by 400 PNG
 * bytes or as a JPEG file of the same size. The dataset fills through addValue and is read again
 * on each render, since createChart builds a new chart every time.
 */
package eflow.reports.charts;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class BarChart extends EflowChart {

	private DefaultCategoryDataset defaultcategorydataset = null;

	private String titulo = null;

	public BarChart(String titulo) {
		this.titulo = titulo;
		defaultcategorydataset = new DefaultCategoryDataset();
	}

	public byte[] encodeAsPng() throws Exception {
		JFreeChart jfreechart = createChart();
		return ChartUtilities.encodeAsPNG(jfreechart.createBufferedImage(600, 400));
	}

	/**
	 * DefaultCategoryDataset takes the row key second and the column key third, so columnKey
	 * becomes the series and rowKey the category. In main, Total and Estouros become two bars in
	 * category Compra.
	 */
	public void addValue(double frequency, String columnKey, String rowKey) {
		defaultcategorydataset.addValue(frequency, columnKey, rowKey);
	}

	private JFreeChart createChart() {

		JFreeChart jfreechart = ChartFactory.createBarChart3D(titulo, "Processo", "Valor",
				defaultcategorydataset, PlotOrientation.VERTICAL, true, true, false);

		CategoryPlot categoryplot = jfreechart.getCategoryPlot();
		CategoryAxis categoryaxis = categoryplot.getDomainAxis();
		// Category labels tilt up by PI/8, which is 22.5 degrees, and no bar grows wider than 5
		// percent of the axis.
		categoryaxis.setCategoryLabelPositions(CategoryLabelPositions
				.createUpRotationLabelPositions(Math.PI / 8D));
		CategoryItemRenderer categoryitemrenderer = categoryplot.getRenderer();
		categoryitemrenderer.setItemLabelsVisible(true);
		BarRenderer barrenderer = (BarRenderer) categoryitemrenderer;
		barrenderer.setMaximumBarWidth(0.05);

		return jfreechart;
	}

	public void createImage(String caminho) throws IOException {
		JFreeChart chart = createChart();
		ChartUtilities.saveChartAsJPEG(new File(caminho), chart, 600, 400);
	}

	public static void main(String[] args) throws IOException {
		new HashMap();
		BarChart bar = new BarChart("TESTE");
		bar.addValue(15, "Total", "Compra");
		bar.addValue(7, "Estouros", "Compra");
		bar.createImage("c:\\bar.jpg");

	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
}
