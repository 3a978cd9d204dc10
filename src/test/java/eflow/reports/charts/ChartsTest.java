/*
 * Renders a pie chart from an ordered map of values and a bar chart built value by value. Each
 * result is decoded as a PNG and checked to be 600 by 400 pixels.
 */
package eflow.reports.charts;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ChartsTest {

	private static void assertPng600x400(byte[] png) throws Exception {
		// ImageIO.read returns null for bytes it cannot decode, so a bad PNG fails here with a
		// NullPointerException.
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(600, image.getWidth());
		assertEquals(400, image.getHeight());
	}

	@Test
	public void pizzaChartEncodesAPng() throws Exception {
		// LinkedHashMap keeps the slices in insertion order.
		Map values = new LinkedHashMap();
		values.put("Compra", new Double(3));
		values.put("Venda", new Double(5));
		assertPng600x400(PizzaChart.encodeAsPng("Processos por tipo", values));
	}

	@Test
	public void barChartEncodesAPng() throws Exception {
		BarChart bar = new BarChart("Tempo");
		bar.addValue(15, "Total", "Compra");
		bar.addValue(7, "Estouros", "Compra");
		assertPng600x400(bar.encodeAsPng());
	}
}
