/*
 * Abstract base for charts that render themselves to PNG bytes. Subclasses such as BarChart
 * implement encodeAsPng(), and the private helpers encode a given chart at 600 by 400 pixels.
 */
package eflow.reports.charts;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;

public abstract class EflowChart {

    public abstract byte[] encodeAsPng() throws Exception;

	private byte[] encodeAsPng(JFreeChart jfreechart) throws Exception {

		return (encodeAsPng(jfreechart, 600, 400));
	}

	private byte[] encodeAsPng(JFreeChart jfreechart, int width, int height)
			throws Exception {

		ChartRenderingInfo info = new ChartRenderingInfo();

		return (ChartUtilities.encodeAsPNG(jfreechart.createBufferedImage(600, 400)));
	}

}
